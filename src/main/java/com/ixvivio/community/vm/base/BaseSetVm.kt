/*
 * Runs a Retrofit response stream through a shared mapping step, works on the IO scheduler and
 * delivers results on the main thread, and stops delivery at the lifecycle provider's ON_DESTROY.
 * Results with code 200, 201 or 204 go to onNext; other codes become toasts or go to errCall, and
 * thrown errors get a default network toast or go to onError. An optional loading popup, shared
 * through one weak reference, is shown before subscribing and dismissed on either outcome. The
 * companion turns server error keys into localized text when a failed result has no message.
 */
package com.ixvivio.community.vm.base

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.base.BaseViewModel
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.net.UnknownHostException

import retrofit2.HttpException
import retrofit2.Response

/**
 * Subclasses supply the lifecycle provider whose ON_DESTROY ends every subscription made by
 * setData, and the context used by default for strings and the popup.
 */
open class BaseSetVm(val rxLifeBase: LifecycleProvider<Lifecycle.Event>,val context: Context): BaseViewModel() {

    /**
     * The Disposable is returned so callers can cancel early. With errNomal true, failures are
     * shown as toasts; with it false, they go only to errCall. failedAction runs on any
     * non-success code, but on thrown errors only when onError is null.
     * The callers name the same arguments in other words too: the success, failure, final and
     * loading/toast switches after mContext are folded into the ones above. isForceFailed runs the
     * failure callbacks on thrown errors even when onError is given; ifLocationNet leaves thrown
     * errors to the caller's callbacks without the default toast; onNextNull takes a success whose
     * body is null; isLimit is taken as given.
     */
    fun <T : Any?> setData(obser: Observable<Response<T>>,onNext:Consumer<in Response<T>>?=null,onError: Consumer<in Throwable>?=null,errCall:((SetDataRes<T>)->Unit)?=null,errNomal:Boolean=true,failedAction:(()->Unit)?=null,waitPop:Boolean=false,mContext:Context?=context,
        success:Consumer<in Response<T>>?=null,onSuccess:Consumer<in Response<T>>?=null,loadSuccess:Consumer<in Response<T>>?=null,successAction:Consumer<in Response<T>>?=null,
        onErr:(()->Unit)?=null,fail:(()->Unit)?=null,failedEvent:(()->Unit)?=null,callError:(()->Unit)?=null,callback:((SetDataRes<T>)->Unit)?=null,net:(()->Unit)?=null,netErr:(()->Unit)?=null,netErrorCallback:(()->Unit)?=null,errFunc:(()->Unit)?=null,errorCb:(()->Unit)?=null,
        onComplete:(()->Unit)?=null,finalAction:(()->Unit)?=null,hideLoading:(()->Unit)?=null,
        showLoading:Boolean=waitPop,isShowLoading:Boolean=showLoading,isdialog:Boolean=isShowLoading,autoHideDialog:Boolean=isdialog,isBus:Boolean=autoHideDialog,showToast:Boolean=errNomal,isLogin:Boolean=showToast,
        onOK:Consumer<in Response<T>>?=null,failed:(()->Unit)?=null,onNetErr:(()->Unit)?=null,onServerFailed:(()->Unit)?=null,ifNetError:(()->Unit)?=null,error:Consumer<in Throwable>?=null,dataRes:((SetDataRes<T>)->Unit)?=null,isShowToast:Boolean=isLogin,
        isLimit:Boolean=false,isForceFailed:Boolean=false,ifLocationNet:Boolean=false,onNextNull:(()->Unit)?=null):Disposable{
        val onNext: Consumer<in Response<T>>? = onNext ?: success ?: onSuccess ?: loadSuccess ?: successAction ?: onOK
        val onError: Consumer<in Throwable>? = onError ?: error
        val errCall = errCall ?: dataRes ?: callback
        val failed = listOfNotNull(failedAction, onErr, fail, failedEvent, callError, net, netErr, netErrorCallback, errFunc, errorCb, failed, onNetErr, onServerFailed, ifNetError)
        val failedAction: (() -> Unit)? = if (failed.isEmpty()) null else { { failed.forEach { it() } } }
        val finalAction = listOfNotNull(onComplete, finalAction, hideLoading)
        val waitPop = isBus
        val errNomal = isShowToast
        val mContext = mContext ?: context
        if (waitPop){
            ApiObject.apply {
                when {
                    // One popup is kept behind a weak reference in ApiObject, so overlapping calls
                    // reuse the visible one; a new popup is built only when none is alive.
                    weakReference?.get()==null-> {
                        weakReference=WeakReference( XPopuptwo.Builder(mContext)
                            .isViewMode(true)
                            .dismissOnBackPressed(false)
                                .autoDismiss(true)
                                .isDestroyOnDismiss(true)
                            .isDarkTheme(UiUtils.isDarkMode(mContext))
                            .asLoading()
                            .show())
                    }

                    // A popup that still exists but is no longer showing is replaced rather than
                    // reopened, since it was built with isDestroyOnDismiss.
                    weakReference?.get()?.isShow == false->{
                        weakReference=WeakReference(
                            XPopuptwo.Builder(mContext)
                                .isViewMode(true)
                                .dismissOnBackPressed(false)
                                .autoDismiss(true)
                                .isDarkTheme(UiUtils.isDarkMode(mContext))
                                .isDestroyOnDismiss(true)
                                .asLoading()
                                .show())
                    }
                }
            }
        }
        // mapRes turns the raw Response into a SetDataRes carrying code, res, err and strCode.
        // bindUntilEvent stops callbacks from reaching a destroyed screen; a call disposed early
        // or stopped that way runs neither callback, so doOnDispose takes the popup down.
        return obser.map(ApiResUtil::mapRes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { if (waitPop) ApiObject.weakReference?.get()?.dismiss() }
            .compose(rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                if (waitPop){
                    // Dismisses whichever popup the shared reference holds at this moment.
                    ApiObject.weakReference?.get()?.dismiss()
                }
                when(it.code){
                    // Only these three codes count as success, and onNext receives the mapped
                    // result's res field.
                    HttpStatusCode.STATUS_200, HttpStatusCode.STATUS_201, HttpStatusCode.STATUS_204-> { if (onNextNull != null && it.res.body() == null) onNextNull() else onNext?.accept(it.res) }

                    else->{
                        failedAction?.invoke()
                        if (errNomal){
                            // The server's err text comes first and the localized strCode text
                            // second; for example, with err null and strCode "sms_interval", the
                            // com_sms_interval string is shown.
                            var str=it.err
                            if (str==null){
                                getStringCode(it.strCode)?.let { it1->
                                    str=it1
                                }
                            }
                            str?.let { it1->
                                if (!(it1.equals(mContext.getString(R.string.com_user_deny))) && it.code!=401) {
                                    ToastUtils.show(it1)
                                }
                            }?:run {
                                // This is reached only when err and strCode are both null, because
                                // getStringCode returns text for any non-null key.
                                errCall?.invoke(it)
                                ToastUtils.show(R.string.com_request_failed)
                            }
                        }else{
                            // Quiet mode: errCall handles every failure and no toast is shown.
                            errCall?.invoke(it)
                        }
                    }
                }
                finalAction.forEach { it() }
            },{
                if (waitPop){
                    ApiObject.weakReference?.get()?.dismiss()
                }
                // Default handling applies only when the caller passed no onError; otherwise the
                // throwable is passed on unchanged.
                if (onError==null || isForceFailed){
                    failedAction?.invoke()
                }
                if (onError==null && !ifLocationNet){
                    it?.let {its->
                        if(its is HttpException){
                            if (its.code()==503){
                                ToastUtils.show(context.getString(R.string.com_no_net))
                            }else{
                                ToastUtils.show(context.getString(R.string.com_no_net))
                            }
                        }else if(its is UnknownHostException){
                            // A host lookup failure gets the no-network toast; other throwables
                            // get no toast, but their stack trace is still printed.
                            ToastUtils.show(context.getString(R.string.com_no_net))
                        }
                    }
                    it?.printStackTrace()
                }
                onError?.accept(it)
                finalAction.forEach { it() }
            })
    }

    /**
     * setData written on the request itself: onNext or succ takes a success, onError or err a
     * thrown error, finish runs after either, and isLoadingShow shows the loading popup.
     */
    fun <T : Any?> Observable<Response<T>>.setData(onNext: Consumer<in Response<T>>? = null, onError: Consumer<in Throwable>? = null,
        succ: Consumer<in Response<T>>? = null, err: Consumer<in Throwable>? = null, finish: (() -> Unit)? = null, isLoadingShow: Boolean = false): Disposable =
        this@BaseSetVm.setData(obser = this, onNext = onNext, success = succ, onError = onError, error = err, waitPop = isLoadingShow, finalAction = finish)

    /** Shows a short tip to the user. */
    fun toastTip(tip: String) {
        ToastUtils.show(tip)
    }

    /**
     * Null input gives null, which lets setData fall back to the generic failure toast. An unknown
     * key is logged and gives the request-failed text, so any non-null key yields non-null text.
     */
    companion object{
        //服务端错误码转换为本地化提示文字
        fun getStringCode(strCode:String?):String?{
            if (strCode==null)return null
            return AppApplication.getInstance()
                .getString(when( strCode ){
                    "register_validate" ->     R.string.com_register_validate
                    "ban_user" ->              R.string.com_ban_user
                    "user_update_error" ->     R.string.com_user_update_error
                    "upload_error" ->          R.string.com_upload_error
                    "rest_pwd_failed" ->       R.string.com_rest_pwd_failed
                    "sms_interval" ->          R.string.com_sms_interval
                    "user_has_mobile" ->       R.string.com_user_has_mobile
                    "file_not_allow" ->        R.string.com_file_not_allow
                    "invalid_emoji_path" ->    R.string.com_invalid_emoji_path
                    "register_failed" ->       R.string.com_register_failed
                    "mobile_is_already_bind" ->R.string.com_mobile_is_already_bind
                    "email_verify_error" ->    R.string.com_email_verify_error
                    "content_banned" ->        R.string.com_content_banned
                    "validate_ignore" ->       R.string.com_validate_ignore
                    "permission_denied" ->     R.string.com_permission_denied
                    "user_deny" ->             R.string.com_user_deny
                    "validate_reject" ->       R.string.com_validate_reject
                    "censor_not_passed" ->     R.string.com_censor_not_passed
                    "login_failures_times_toplimit" -> R.string.com_login_failures_times_toplimit
                    "register_type_error" ->   R.string.com_register_type_error
                    "register_account_exists" ->R.string.com_register_account_exists
                    "not_authenticated"->      R.string.com_not_authenticated
                    "sms_verify_error"->       R.string.com_sms_verify_error
                    else->{
                        // Logging the unmatched key keeps new server codes visible while the user
                        // sees the generic message.
                        PLog.e(strCode)
                        R.string.com_request_failed}
                })
        }
    }

}
