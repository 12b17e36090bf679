/*
 * On a save failure, shows a toast from a string resource, then runs the caller's failure
 * callback.
 */
package com.ixvivio.community.activity

import com.hjq.toast.ToastUtils
import com.ixvivio.community.R

class SaveFailureAction(
    private val activity: PublishWorkActivity,
    private val failed: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        ToastUtils.show(activity.getString(R.string.com_publishsb))
        failed.invoke()
    }
}
