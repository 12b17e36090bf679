package com.ixvivio.asiair.vm

import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class AirMainViewModel(val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>) :
    ViewModel() {
    var disposableDelayMainGain: WeakReference<Disposable>? = null
    var disposableDelayGuideGain: WeakReference<Disposable>? = null
    var disposableDelayMainCooler: WeakReference<Disposable>? = null

    fun showDelayTime(time: Long, call: () -> Unit): Disposable {
        return Observable.just(1)
            .delay(time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                call()
            }, {
                it.printStackTrace()
            })
    }

    // call receives 1 when the value is below min, 2 when it is above max
    fun textLimit(min: Int, max: Int, call: (limitState: Int) -> Unit): Array<InputFilter> = arrayOf<InputFilter>(
        object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                PLog.e("filter source=${source} start=${start} end=${end}  dest=${dest} dstart=${dstart} dend=${dend}")
                // Deletions arrive as an empty source and pass unchecked, so removing digits can
                // leave a value below min.
                if (start == end && start == 0) {
                    return source
                }
                if (end > start) {
                    // Candidate value is the current text with the new characters put in place of
                    // the selection, e.g. dest "12" plus source "3" at the end gives 123.
                    val destTxt = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                    // Non-numeric text, or text beyond the Int range, is rejected without invoking
                    // call.
                    val input = destTxt.toIntOrNull() ?: return ""
                    when {
                        // Out-of-range input is reported through call, then dropped by the final
                        // return, except a value below min that more digits can still bring into range.
                        input < min -> {
                            if (input > 0 && input.toLong() * 10 <= max) return source
                            call(1)
                        }

                        input > max -> {
                            call(2)
                        }

                        else -> {
                            return source
                        }
                    }
                }
                return ""
            }
        })
}
