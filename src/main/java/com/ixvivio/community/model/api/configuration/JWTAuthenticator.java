/*
 * Answers an OkHttp authentication challenge by logging in again with the stored username and
 * password, then retrying the rejected request with the new bearer token. If the credentials are
 * missing, or the chain already holds three responses, it wipes the stored session and sends the
 * user to the login screen. In that case it returns null so OkHttp delivers the failure.
 * getNewToken runs a blocking login and, as a side effect, writes the token into
 * ApiConfig.sessionToken and preferences. authenticate builds the retry headers from the returned
 * token, and JWTInterceptor reads the shared field for later requests.
 */
package com.ixvivio.community.model.api.configuration;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.orhanobut.logger.LogUtil;
import com.valsanor.basemode.log.PLog;
import com.ixvivio.community.AppApplication;
import com.ixvivio.community.all.StatusLogic;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.BaseRequest;
import com.ixvivio.community.model.api.entity.BaseResponse;
import com.ixvivio.community.model.api.entity.model.LoginModel;
import com.ixvivio.community.model.api.entity.model.TokenModel;
import com.ixvivio.community.model.api.service.SyncApiService;
import com.ixvivio.community.model.repository.preference.PreferenceHelper;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JWTAuthenticator implements Authenticator {

    /**
     * Log tag
     */
    private static final String TAG = JWTAuthenticator.class.getSimpleName();

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Credentials are read fresh on every challenge, and both must be non-empty before a
        // re-login is tried.
        String userName = PreferenceHelper.getLoginUsername();
        String userPassword = PreferenceHelper.getLoginPassword();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword)) {
            // The password is cleared along with the memory token, preference token and user id,
            // so any later challenge also lands in this branch until the user logs in again. The
            // empty in-memory token stops JWTInterceptor from attaching Authorization headers.
            PreferenceHelper.setToken("");
            ApiConfig.sessionToken = "";
            AppApplication.getInstance().setUser(null);
            PreferenceHelper.setToken("");
            PreferenceHelper.setUserId("");
            PreferenceHelper.setLoginPassword("");
            redirectLogin();
            // Null tells OkHttp not to retry, so the caller receives the original unauthorized
            // response.
            return null;
        }
        // Counts this response plus its predecessors. The first rejection gives 1 and the
        // rejection of the first retry gives 2. The rejection of the second retry gives 3 and
        // stops here, so at most two re-login attempts are made per call.
        if (responseCount(response) >= 3) {
            PreferenceHelper.setToken("");
            ApiConfig.sessionToken = "";
            AppApplication.getInstance().setUser(null);
            PreferenceHelper.setToken("");
            PreferenceHelper.setUserId("");
            PreferenceHelper.setLoginPassword("");
            redirectLogin();
            return null; // If we've failed 3 times, give up.
        }
        LogUtil.i(TAG, "Authenticating for response: " + response);
        LogUtil.i(TAG, "Challenges: " + response.challenges());
        String jwtToken = "";
        // Any exception from the login call is swallowed, so jwtToken stays empty and the redirect
        // branch below handles it.
        try {
            jwtToken = getNewToken(userName, userPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers both a null result from an unsuccessful login and an empty token. Unlike the
        // branches above, this one leaves the stored credentials in place.
        if (TextUtils.isEmpty(jwtToken)) {
            redirectLogin();
            return null;
        }
        // Add new header to rejected request and retry it
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + jwtToken)
                .header("X-Astroimg-Authorization", "Bearer " + jwtToken)
                .build();
    }

    //此处当前连续请求的重发次数
    private int responseCount(Response response) {
        // Starts at 1 for the response in hand. priorResponse links back through earlier redirects
        // and authentication retries of the same call.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    /**
     * Redirect user to login
     */
    private void redirectLogin() {
        StatusLogic.INSTANCE.gotoLoginAc(AppApplication.getInstance(), true);
    }

    /**
     * Redirect user to application launch
     */
    private void restartApp() {
        StatusLogic.INSTANCE.restartAc(AppApplication.getInstance());
    }

    /**
     * 获取新token
     */
    private String getNewToken(String userName, String userPassword) throws IOException {

        // The login body is nested as request, then data, then attributes, with LoginModel as the
        // attributes.
        BaseRequest<BaseData<LoginModel>> loginModelBaseRequest = new BaseRequest<>();
        LoginModel loginModel = new LoginModel();
        loginModel.setUsername(userName);
        loginModel.setPassword(userPassword);
        // Usernames that fully match RegexUtils' mobile-number pattern are sent as type mobile.
        // Anything else, including a phone number that fails the exact match, is sent as email.
        if (RegexUtils.isMobileExact(userName)) {
            loginModel.setType("mobile");
        } else {
            loginModel.setType("email");
        }

        BaseData<LoginModel> loginModelBaseData = new BaseData<>();
        loginModelBaseData.setAttributes(loginModel);
        loginModelBaseRequest.setData(loginModelBaseData);

        // A Retrofit built without a client uses a default OkHttpClient. The login request
        // therefore carries none of JWTInterceptor's headers, and a rejected login does not
        // re-enter this authenticator.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<BaseResponse<BaseData<TokenModel>>> loginCall = retrofit.create(SyncApiService.class)
                .login(loginModelBaseRequest);

        // execute() blocks the thread OkHttp called authenticate on until the login finishes.
        retrofit2.Response<BaseResponse<
                BaseData<TokenModel>>> response = loginCall.execute();
        if (response.isSuccessful()) {
            BaseData<TokenModel> data = response.body().getData();
            // The token is stored in ApiConfig.sessionToken before returning, because
            // JWTInterceptor reads that field for later requests.
            ApiConfig.sessionToken = data.getAttributes().getAccessToken();
            PreferenceHelper.setToken(ApiConfig.sessionToken);
            PLog.INSTANCE.e("getNewToken" + data.getId());
            PreferenceHelper.setUserId(data.getId());
            return ApiConfig.sessionToken;
        } else {
            // A non-2xx login returns null, which authenticate treats as an empty token.
            return null;
        }
    }
}
