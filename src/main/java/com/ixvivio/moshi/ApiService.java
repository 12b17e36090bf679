/*
 * Declares one GET call on the first client's base URL; Retrofit leaves any null query argument
 * out of the URL.
 */
package com.ixvivio.moshi;

import com.ixvivio.moshi.entity.BaikeBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
	
	@GET("common/v1/object")
	Observable<Response<BaikeBean>> getBaikeList(@Query("id") Integer id, @Query("title") String title, @Query("lang") String lang);
	
}
