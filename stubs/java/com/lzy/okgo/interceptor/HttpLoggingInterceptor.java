// Stand-in for OkGo (not served by any registry): logs each request and response through java.util.logging.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url()
                + (printLevel == Level.BASIC ? "" : "\n" + request.headers()));
        Response response = chain.proceed(request);
        String body = "";
        // At BODY level this stub logs only the response body, cut to its first 64 KiB, while
        // OkGo's interceptor also logs the request body.
        if (printLevel == Level.BODY && response.body() != null) {
            body = "\n" + response.peekBody(64 * 1024).string();
        }
        logger.log(colorLevel, "<-- " + response.code() + " " + response.message() + " " + request.url()
                + (printLevel == Level.BASIC ? "" : "\n" + response.headers()) + body);
        return response;
    }
}
