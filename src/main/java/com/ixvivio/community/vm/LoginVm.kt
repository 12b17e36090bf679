/*
 * Hands a login request stream and its callbacks to the inherited setData, adding a completion
 * handler that toasts the com_login_fail string.
 */
package com.ixvivio.community.vm

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import retrofit2.Response

class LoginVm(private val rxLife: LifecycleProvider<Lifecycle.Event>, context: Context) : BaseSetVm(rxLife, context) {

    /**
     * Generic in the body type, so any Response stream fits.
     */
    fun <T> requestLogin(obser: Observable<Response<T>>, onNext: Consumer<Response<T>>, onError: Consumer<Throwable>) {

        setData(obser, onNext, onError, failedAction = { ToastUtils.show(context.getString(R.string.com_login_fail)) })
    }
}
