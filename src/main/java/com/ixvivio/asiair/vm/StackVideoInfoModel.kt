/*
 * Holds view state for an image (coordinates, size, fit progress) and manages the download popup
 * shared through StackEntity. startSharp shows that popup bound to fitProcess for progress, and
 * onCleared dismisses it and clears the shared reference.
 */
package com.ixvivio.asiair.vm

import android.content.Context

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.vm.filetop.FileTopEntity

import org.json.JSONObject

class StackVideoInfoModel : ViewModel() {
    /**
     * Created lazily on first access, starting at -1.
     */
    val state: ObservableInt by lazy { ObservableInt(-1) }
    var realFitName = ""
    var imgRa: Double? = null
    var imgDec: Double? = null
    val fileTopEntity: FileTopEntity = FileTopEntity()
    var imgWidth = 1
    var imgHeight = 1
    val fitProcess = ObservableInt(0)
    fun parseEvent(json:String) {
        val root = JSONObject(json)
        val event = root.optString("Event") ?: return
        val state = root.optString("state") ?: return
        val lapse = root.optInt("lapse")
        val total = root.optInt("total")
        ThreadUtils.runOnUiThread {
        }
    }

    internal fun startSharp(context: Context, mBinder: ASIService.AirBinder?, function: () -> Unit){
        val strContent=context.getString(R.string.ac_downloading)
        // The callback dismisses whichever popup StackEntity holds when it fires, normally the one
        // assigned here.
        StackEntity.downLoadPop = StackEntity.showDownLoadPop(context, strContent, fitProcess , function = {
            StackEntity.downLoadPop?.dismiss()
            function()
        })
    }

    override fun onCleared() {
        // Copied to a local so the null check and dismiss act on one instance.
        val pop = StackEntity.downLoadPop
        if (pop != null) {
            if (pop.isShow) {
                pop.dismiss()
            }
        }
        // Cleared even if the popup was already hidden, leaving no stale reference behind.
        StackEntity.downLoadPop = null
        super.onCleared()
    }

    internal fun refreshResolution(fileBean: FileBean, mBinder: ASIService.AirBinder) {

    }

}
