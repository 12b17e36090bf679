/*
 * Builds a new BaseSetVm from the activity and its lifecycle provider on every call.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.vm.base.BaseSetVm

class BaseSetVmProvider(private val activity: PublishWorkActivity) : Function0<BaseSetVm> {
    override fun invoke() = BaseSetVm(activity.rxLife, activity)
}
