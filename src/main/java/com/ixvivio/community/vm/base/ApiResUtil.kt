/*
 * Turns a Retrofit Response into a SetDataRes that carries a message, the response itself, its
 * status code and an error code read from a JSON error body. normalErrDeal turns thrown errors
 * into toasts.
 */
package com.ixvivio.community.vm.base

import com.hjq.toast.ToastUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.page.MyException
import java.io.IOException
import java.net.UnknownHostException
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

object ApiResUtil {
    @Throws(IOException::class)
    fun <T> mapRes(it: Response<T>): SetDataRes<T> {
        val context = AppApplication.getInstance()

        // Only 200, 201 and 204 count as success; in that case msg and error stay null.
        val success = when (it.code()) {
            HttpStatusCode.STATUS_200, HttpStatusCode.STATUS_201, HttpStatusCode.STATUS_204 -> true
            else -> false
        }

        var msg: String? = null
        var error: String? = null
        if (!success) {
            val code = it.code()
            when {
                code == HttpStatusCode.STATUS_401 -> {
                    // A 401 always gets the same fixed message and no error code.
                    msg = context.getString(R.string.com_permission_fail_401)
                }
                code == HttpStatusCode.STATUS_403 -> {
                    // The error body is read as a string only once, and that read consumes it.
                    val body = it.errorBody()?.string()
                    try {
                        // Expects a body like {"errors":[{"code":"c","detail":["Too long"]}]},
                        // which gives error "c" and msg "Too long".
                        val dataError = body?.let { data -> JSONObject(data).getJSONArray("errors") }
                        val jsonObj = dataError?.getJSONObject(0)
                        code.run {
                            error = jsonObj?.getString("code")
                        }
                        // get("detail") throws if the key is missing; the exception is swallowed,
                        // so error may already be set while msg stays null.
                        val obj = jsonObj?.get("detail")
                        when (obj) {
                            is JSONObject -> msg = obj.getString("message")
                            is JSONArray -> msg = obj.getString(0)
                            else -> msg = obj?.toString()
                        }
                    } catch (ex: Exception) {

                    }
                    // A 403 whose body yields no message falls back to the 401 text.
                    if (msg == null) {
                        msg = context.getString(R.string.com_permission_fail_401)
                    }
                }
                // A 404 leaves both msg and error null.
                code == HttpStatusCode.STATUS_404 -> {
                }
                else -> {
                    // Other failures are parsed the same way as a 403, but with no fallback text,
                    // so msg can stay null.
                    try {
                        val dataError =
                            it.errorBody()?.string()
                                ?.let { data -> JSONObject(data).getJSONArray("errors") }
                        val jsonObj = dataError?.getJSONObject(0)
                        code.run {
                            error = jsonObj?.getString("code")
                        }
                        val obj = jsonObj?.get("detail")
                        msg = when (obj) {
                            is JSONObject -> obj.getString("message")
                            is JSONArray -> obj.getString(0)
                            else -> obj?.toString()
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }


        // The status code is returned for successful responses as well.
        return SetDataRes(msg, it, it.code(), error)
    }

    /**
     * MyException shows its own message, HttpException and UnknownHostException show the
     * no-network text, and any other throwable is ignored.
     */
    fun normalErrDeal(it: Throwable) {
        when {
            it is MyException -> {
                it.message?.let { message -> ToastUtils.show(message) }
            }
            it is HttpException || it is UnknownHostException -> {
                ToastUtils.show(R.string.com_no_net)
            }
        }
    }
}
