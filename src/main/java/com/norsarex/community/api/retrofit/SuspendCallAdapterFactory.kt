/*
 * Lets Retrofit API methods declared as suspend functions returning HttpResult<X> get every
 * outcome back as a value instead of a thrown exception. Retrofit presents such a method to get as
 * Call<HttpResult<X>>; get then asks the converter for ZBaseResponse<X> and hands back a
 * SuspendCallAdapter. Its adapt wraps each call in SuspendHttpCall, whose enqueue maps each
 * outcome to an HttpResult passed through callback.onResponse inside Response.success. Those
 * outcomes are a wrapped success, an empty body, an HTTP error or a transport failure. A 401 also
 * logs the user out through the LoginService kept in the shared ServiceManager map.
 */
package com.norsarex.community.api.retrofit

import com.google.gson.Gson
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.service.LoginService
import com.norsarex.community.utils.ZLog
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SuspendCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A bare HttpResult return type means the method lacks the suspend modifier, because
        // Retrofit presents suspend methods to adapters as Call<...>.
        if (getRawType(returnType) == HttpResult::class.java) {
            throw IllegalArgumentException(
                "Method must be declare suspend, please check function declaration at API interface"
            )
        }
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (Call::class.java != getRawType(returnType)) return null
        check(returnType is ParameterizedType) {
            "return type must be HttpResult<*> or HttpResult<out *> for Call<*> check"
        }
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != HttpResult::class.java) return null
        check(callType is ParameterizedType) {
            "return type must be HttpResult<*> or HttpResult<out *> for HttpResult<*> check"
        }
        val successType = getParameterUpperBound(0, callType)
        // The server wraps every payload in ZBaseResponse, so Retrofit must deserialize ZBaseResponse<successType>
        val wrapType = Utils.ParameterizedTypeImpl(null,ZBaseResponse::class.java,successType)
        // Generic arguments are erased at runtime; only wrapType, returned through responseType,
        // tells the converter what to parse.
        return SuspendCallAdapter<ZBaseResponse<Any>, Any>(wrapType)
    }
    class SuspendCallAdapter<T: ZBaseResponse<R>, R>(
        private val successType: Type
    ): CallAdapter<T, Call<HttpResult<R>>> {

        /**
         * Retrofit passes this type to the converter, e.g. ZBaseResponse<User> rather than User.
         */
        override fun responseType(): Type {
            return successType
        }

        override fun adapt(call: Call<T>): Call<HttpResult<R>> {
            return SuspendHttpCall(call)
        }
    }
    class SuspendHttpCall<T: ZBaseResponse<R>, R>(
        private val delegate: Call<T>
    ) : Call<HttpResult<R>> {
        /**
         * Every branch below delivers Response.success, so a coroutine waiting on this call
         * resumes with an HttpResult value rather than an exception.
         */
        override fun enqueue(callback: Callback<HttpResult<R>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    val code = response.code()
                    val isSuccessful = response.isSuccessful
                    if(!isSuccessful){
                        // A 400 with a parsable error body reports the server's own code and msg;
                        // an empty or unparsable body falls through to the generic error built
                        // from the HTTP status.
                        if(code==400){
                            // The OkHttp error body is a stream that can be read only once, so it
                            // is read into a string before parsing.
                            val string = response.errorBody()?.string()
                            if(!string.isNullOrEmpty()){
                                val toString = string.toString()
                                // Malformed JSON yields null via runCatching and falls through to
                                // the generic error below; the raw ZBaseResponse class is used
                                // because only code and msg are read.
                                val data = runCatching { Gson().fromJson( toString, ZBaseResponse::class.java) }.getOrNull()
                                if(data != null){
                                    val result = HttpResult.apiError(
                                        data.code,
                                        data.msg,
                                        exception = HttpException(response),
                                        response.headers()
                                    )
                                    callback.onResponse(
                                        this@SuspendHttpCall,
                                        Response.success(result)
                                    )
                                    return
                                }
                            }

                        }
                        // Unauthorized: drop the current session
                        if(code==401){
                            // If no LoginService is registered yet, one is made with its no-arg
                            // constructor and stored, so later lookups get that same instance.
                            if(ServiceManager.serviceMap[LoginService::class.java]==null){
                                ServiceManager.serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
                            }
                            val loginService: LoginService = ServiceManager.serviceMap[LoginService::class.java] as LoginService
                            loginService.logout()
                        }
                        // This is also reached after a 401 logout and for a 400 with no or an
                        // unparsable error body.
                        val result = HttpResult.apiError(
                            response.code(),
                            response.message(),
                            exception = HttpException(response),
                            response.headers()
                        )
                        callback.onResponse(
                            this@SuspendHttpCall,
                            Response.success(result)
                        )
                        return
                    }
                    // A successful HTTP status passes the wrapper's own code through to
                    // HttpResult.success without checking it here.
                    val result = if (body != null) {
                        ZLog.log("onResponse success data:"+body.data)
                        HttpResult.success(body.code, body.data,response.headers())
                    } else {
                        ZLog.log("onResponse success body is empty")
                        HttpResult.unknownError(
                            throwable = IllegalArgumentException("response body is invalid"),
                            response.headers()
                        )
                    }
                    callback.onResponse(this@SuspendHttpCall, Response.success(result))
                }

                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    ZLog.log("onFailure "+throwable.message.toString())
                    // There are no headers to pass because no HTTP response was received.
                    val result = HttpResult.networkError(throwable,null)
                    callback.onResponse(this@SuspendHttpCall, Response.success(result))
                }
            })
        }

        override fun isExecuted() = delegate.isExecuted

        /**
         * The copy wraps a cloned delegate, so it keeps this same HttpResult conversion and can be
         * enqueued again.
         */
        override fun clone() = SuspendHttpCall(delegate.clone())

        override fun isCanceled() = delegate.isCanceled

        /**
         * Forwarding lets cancelling the wrapper cancel the underlying HTTP request.
         */
        override fun cancel() {
            delegate.cancel()
        }

        /**
         * Only enqueue is supported; calling execute on this wrapper always throws.
         */
        override fun execute():Response<HttpResult<R>> {
            throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
        }

        /**
         * The request and timeout are those of the wrapped call, since this wrapper adds no
         * network behaviour of its own.
         */
        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
