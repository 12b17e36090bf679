/*
 * Holds the phone-number form state for a login screen: an observable number, a validity flag and
 * a resend countdown. The callback registered in init re-checks checkStatus on every phoneNum
 * change, using the rule chosen by type. onCleared removes that callback and disposes the running
 * countdown. doTimer counts sendTime down once per second on the main thread.
 */
package com.ixvivio.community.vm

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.orhanobut.logger.LogUtil
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.baselibrary.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class PhoneLoginViewModel(val type: String = "1") : BaseViewModel() {

    var dispose: Disposable? = null
    val phoneNum = ObservableField<String>("")
    var lastphone ="";
    val checkStatus = ObservableBoolean(true)
    val sendStatus = ObservableBoolean(false)
    val sendTime = ObservableInt(60)

    /**
     * Writes checkStatus only when the result differs, so bound views are notified only on a real
     * flip. Type "1" needs at least 11 characters after trimming, so a 10-character number gives
     * false; "2" and "3" need only a non-empty value; other types leave the flag unchanged.
     */
    val change = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val phone = phoneNum.get()
            when (type) {
                "1" -> {
                    if (StringUtils.isEmpty(phone) || phone!!.trim().length < 11) {
                        if(checkStatus.get()){
                            checkStatus.set(false)
                        }
                    } else {
                        if(!checkStatus.get()){
                            checkStatus.set(true)
                        }
                    }
                }
                "2", "3" -> {
                    if (StringUtils.isEmpty(phone)) {
                        if(checkStatus.get()){
                            checkStatus.set(false)
                        }
                    } else {
                        if(!checkStatus.get()){
                            checkStatus.set(true)
                        }
                    }
                }
            }
        }
    }

    init {
        phoneNum.addOnPropertyChangedCallback(change)
    }

    override fun onCleared() {
        dispose?.dispose()

        super.onCleared()
        phoneNum.removeOnPropertyChangedCallback(change)
    }

    /**
     * 发送验证码的定时器
     */
    fun doTimer() {
        // Cancels any earlier countdown so two timers never write sendTime together; a value of
        // zero starts nothing.
        dispose?.dispose()
        val sendSmsCodeTs = sendTime.get()
        if (sendSmsCodeTs == 0) {
            return
        }
        // With sendTime 60 this emits 0 through 60, the first at once, setting sendTime to 60, 59,
        // and so on down to 0.
        dispose = io.reactivex.Observable.intervalRange(0, (sendSmsCodeTs + 1).toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { l ->
                    LogUtil.d("doTimer", "sms count $this")
                    sendTime.set((sendSmsCodeTs - l).toInt())
                }
                .doOnComplete {

                }.subscribe()

    }

    fun clearPhoneNum() {
       phoneNum.set("")
    }
}
