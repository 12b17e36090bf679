/*
 * Privacy settings view model built on BaseSetVm with the given lifecycle provider and context;
 * openViewExport starts ViewExportShowActivity from that stored context.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.activity.export.ViewExportShowActivity
import com.ixvivio.community.vm.base.BaseSetVm

class PrivacySetVM(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseSetVm(rxLife, mContext) {


    public fun openViewExport() {
        mContext.startActivity(
            Intent(
                mContext,
                ViewExportShowActivity::class.java
            )
        );


    }

}
