// Stand-in for OkGo (not served by any registry): a request sent with OkHttp, retried as set on OkGo, answered on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request request = generateRequest().url(url).tag(tag).build();
        delivery.post(() -> callback.onStart(this));
        enqueue(request, callback, delivery, OkGo.getInstance().getRetryCount());
    }

    private void enqueue(final okhttp3.Request request, final Callback<T> callback, final Handler delivery,
                         final int retriesLeft) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here while retries remain; OkGo itself retries only
                // when the failure is a SocketTimeoutException.
                if (retriesLeft > 0 && !call.isCanceled()) {
                    enqueue(request, callback, delivery, retriesLeft - 1);
                } else {
                    deliver(callback, delivery, new Response<T>(null, e, null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    // Every non-2xx code becomes an error here, whereas OkGo reports only 404 and
                    // codes of 500 and up as errors and passes other codes to convertResponse.
                    if (!rawResponse.isSuccessful()) {
                        response = new Response<>(null, new IOException("HTTP " + rawResponse.code()), rawResponse);
                    } else {
                        response = new Response<>(callback.convertResponse(rawResponse), null, rawResponse);
                    }
                } catch (Throwable t) {
                    response = new Response<>(null, t, rawResponse);
                } finally {
                    rawResponse.close();
                }
                deliver(callback, delivery, response);
            }
        });
    }

    private void deliver(final Callback<T> callback, Handler delivery, final Response<T> response) {
        delivery.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
