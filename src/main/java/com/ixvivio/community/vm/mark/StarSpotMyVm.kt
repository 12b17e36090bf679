/*
 * View model for a screen whose back action is handed to the host Activity's own back handling.
 */
package com.ixvivio.community.vm.mark

import android.app.Activity

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.vm.base.BaseSetVm

class StarSpotMyVm(val mContext: Activity, val rxLife: LifecycleProvider<Lifecycle.Event>): BaseSetVm(rxLife, mContext){

    /**
     * 返回
     */
    fun back(){
        mContext.onBackPressed()
    }
}
