/*
 * Declares the login endpoint as a Retrofit Call, which runs once via execute or enqueue.
 */
package com.ixvivio.community.model.api.service;

import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.BaseRequest;
import com.ixvivio.community.model.api.entity.BaseResponse;
import com.ixvivio.community.model.api.entity.model.LoginModel;
import com.ixvivio.community.model.api.entity.model.TokenModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * login attaches the fixed header No-Authentication: true to its request.
 */
public interface SyncApiService {
    // 登录
    @Headers("No-Authentication: true")
    @POST("api/login")
    Call<BaseResponse<BaseData<TokenModel>>> login(@Body BaseRequest<BaseData<LoginModel>> login);
}
