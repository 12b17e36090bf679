/*
 * Keeps the lab test threshold field within 1..100 as the user types and publishes valid entries
 * to ASIService.autogotoThreshold as a fraction. onTextChanged treats values below 1 as errors: it
 * shows a range toast and schedules a delayed action on the field. afterTextChanged rewrites
 * values above 100 to 100. The pending delayed action is stored in dispose and cancelled on every
 * new edit, so only the latest too-low entry reaches AutogotoThresholdResetter.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 功能/Function：lab_test_threshold watcher
 */
class LabTestThresholdWatcher(
    private val activity: AirActivity
) : TextWatcher {
    /**
     * Pending delayed action, or null until the first too-low entry.
     */
    private var dispose: Disposable? = null


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Cancelling first keeps an earlier too-low entry's delayed action from acting on a value
        // the user has since corrected.
        dispose?.dispose()
        //判断范围是否有误
        val inputValue = activity.labTestThresholdEt.text.toString().toIntOrNull() ?: 0
        // Empty text, a lone minus sign or any non-integer parses to 0 and lands here, for example
        // after clearing the field. The value is read from the field itself, not from s.
        if (inputValue < 1) {
            // After the toast, a weak reference to the field is handed to
            // AutogotoThresholdResetter two seconds later on the main thread. The chain is bound
            // to ON_DESTROY, and ThresholdErrorHandler receives any error.
            ToastUtil.showToast(
                activity.getString(
                    R.string.toast_common_input_range_limit_with_key,
                    activity.getString(R.string.setting_lab_test_threshold),
                    1.toString(),
                    100.toString()
                )
            )
            //延时2秒
            dispose = Observable.just(WeakReference(activity.labTestThresholdEt)).delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(AutogotoThresholdResetter, ThresholdErrorHandler)
            // Returning skips the post below, so autogotoThreshold keeps its previous value. A
            // valid entry is divided by 100, so 85 is posted as 0.85 through postNotSameValue.
            return
        }
        //输入值没有问题，执行下一步
        ASIService.autogotoThreshold.postNotSameValue(
            (activity.labTestThresholdEt.text.toString()
                .toIntOrNull() ?: 0) / 100.0
        )
    }

    /**
     * Only the upper bound is enforced here. Null from empty or non-numeric text skips the check
     * and is left to the lower-bound handling in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {
        //不能超过100
        val inputValue = s.toString().toIntOrNull()
        if (inputValue != null && inputValue > 100) {
            activity.setEditTextValue(activity.labTestThresholdEt, "100")
            ToastUtil.showToast(
                activity.getString(
                    R.string.toast_common_input_range_limit_with_key,
                    activity.getString(R.string.setting_lab_test_threshold),
                    1.toString(),
                    100.toString()
                )
            )
        }

    }

    /**
     * No work is needed before a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

}
