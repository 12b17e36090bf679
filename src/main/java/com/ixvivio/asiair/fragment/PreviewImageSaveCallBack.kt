/*
 * Handles the reply to an image-save request: successful RPC replies do nothing, while errors and
 * a closed connection restore the save button and hide the loading view on the UI thread. Error
 * JSON is sorted by code into a toast, a share prompt with the saved file name, or the activity's
 * general handler.
 */
package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class PreviewImageSaveCallBack(private val fragment: PreviewInPreviewFragment) : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            fragment.saveBtn?.visibility = View.VISIBLE
            fragment.saveLoadView?.visibility = View.GONE
            try {
                val rObj = JSONObject(json)
                // optInt returns 0 when code is missing, so such replies fall through to the
                // activity's general parser.
                when (rObj.optInt("code")) {
                    267 -> {
                        ToastUtil.showToast(R.string.tip_image_save_no_image)
                    }
                    213 -> {
                        val fullname = rObj.optString("fullname")
                        if (fragment.myParentFragment != null) {
                            fragment.myParentFragment?.guide2ShareAfterImageSave(fragment.getString(R.string.tip_image_save_already_saved), fullname)
                        }
                    }
                    else -> (fragment.activity as AirActivity?)?.parseMainJson(cmd, json)
                }
            } catch (err: Exception) {
                // Malformed JSON is only logged; the button has already been restored above.
                err.printStackTrace()
            }
        }
    }

    override fun onClosed() {
        ThreadUtils.runOnUiThread {
            fragment.saveBtn?.visibility = View.VISIBLE
            fragment.saveLoadView?.visibility = View.GONE
        }
    }
}
