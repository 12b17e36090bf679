/*
 * Popup that shows a bitmap supplied by the caller in a data-bound layout. The binding is created
 * when the inner view is built, the image is set in onCreate, and the bitmap is recycled when the
 * popup is destroyed.
 */
package com.drabenix.astronet.view.pop

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.effective.android.panel.PanelSwitchHelper
import com.lxj.xpopup.core.BasePopupView
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.PopScanQrBinding

class ScanQRPopView(context: Context, val bitmap: Bitmap) : BasePopupView(context) {
    protected var helper: PanelSwitchHelper? = null
    override fun getInnerLayoutId(): Int {
        return R.layout.pop_scan_qr
    }

    var binding: PopScanQrBinding? = null
    /**
     * Inflates without attaching, since the popup adds the returned root itself. The binding kept
     * here is what onCreate uses to set the image.
     */
    override fun createInnerView(): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            innerLayoutId,
            this,
            false
        )
        return binding!!.root
    }

    override fun onCreate() {
        super.onCreate()
        binding?.imageView19?.setImageBitmap(bitmap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the popup is gone, the bitmap can no longer be drawn. A caller needs a fresh
        // bitmap for every new popup instance.
        bitmap.recycle()
    }
}
