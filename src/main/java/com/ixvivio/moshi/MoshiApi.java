/*
 * Declares one GET call whose JSON:API body decodes into a list of PostType resources, filtered by
 * name.
 */
package com.ixvivio.moshi;

import com.ixvivio.moshi.entity.PostType;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MoshiApi {
	
	@GET("api/threads/astrometry")
	Observable<Response<List<PostType>>> getPostTypeList(@Query("name") String name);
	
}
