/*
 * Retrofit callback that also hears upload progress: a successful response goes to onSuccess,
 * and FileRequestBody reports each written chunk through onLoading (total bytes, bytes sent).
 */
package com.ixvivio.community.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFailure(call, new Throwable(response.message()));
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

    public void onLoading(long total, long progress) {
    }
}
