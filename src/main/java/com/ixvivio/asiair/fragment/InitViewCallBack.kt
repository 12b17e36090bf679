/*
 * Handles the server's reply to a live-image save started from StackInPreviewFragment. On an error
 * or a closed connection, it shows the save button again, hides the loading view, and on errors
 * reacts to the returned code.
 */
package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class InitViewCallBack(private val fragment: StackInPreviewFragment) : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
    }

    override fun onError(cmd: String, json: String) {
        // The callback may arrive off the main thread, so all view changes are posted to the UI
        // thread.
        ThreadUtils.runOnUiThread {
            fragment.liveSaveBtn?.visibility = View.VISIBLE
            fragment.saveLoadView?.visibility = View.GONE
            try {
                val jsonObject = JSONObject(json)
                // A missing or non-numeric code reads as 0 and falls to the else branch. Malformed
                // JSON throws and is only logged.
                when (jsonObject.optInt("code")) {
                    // image already saved
                    213 -> {
                        val saveName = jsonObject.optString("fullname")
                        fragment.myParentFragment?.guide2ShareAfterImageSave(
                            fragment.getString(R.string.tip_image_save_already_saved), saveName
                        )
                    }
                    // no image to save
                    267 -> {
                        ToastUtil.showToast(R.string.tip_image_save_no_image)
                    }
                    else -> {
                        (fragment.activity as AirActivity?)?.parseMainJson(cmd, json)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            fragment.liveSaveBtn?.visibility = View.VISIBLE
            fragment.saveLoadView?.visibility = View.GONE
        }
    }
}
