/*
 * Returns the activity-scoped PublishWorkVM, built by the factory on first request and reused
 * afterwards by ViewModelProvider.
 */
package com.ixvivio.community.activity

import androidx.lifecycle.ViewModelProvider
import com.ixvivio.community.vm.PublishWorkVM

class PublishVmProvider(private val activity: PublishWorkActivity) : Function0<PublishWorkVM> {
    override fun invoke(): PublishWorkVM {
        return ViewModelProvider(activity, PublishVmFactory(activity)).get(PublishWorkVM::class.java)
    }
}
