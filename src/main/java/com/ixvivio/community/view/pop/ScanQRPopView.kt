/*
 * A popup that shows the bitmap it was given in imageView19. createInnerView inflates the layout
 * via data binding, and onCreate places the image. onDestroy recycles the bitmap, so the caller
 * must not display or reuse that bitmap afterwards.
 */
package com.ixvivio.community.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.effective.android.panel.PanelSwitchHelper
import com.lxj.xpopup.core.BasePopupView
import com.ixvivio.community.R
import com.ixvivio.community.databinding.PopScanQrBinding

@SuppressLint("ViewConstructor")
class ScanQRPopView(context: Context,val bitmap:Bitmap): BasePopupView(context) {
    var binding: PopScanQrBinding? = null
    override fun createInnerView(): View {
        // this is passed only as the parent for layout parameters; attachToParent is false, so the
        // view is not added here.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            innerLayoutId,
            this,
            false
        )
        return binding!!.root
    }
    override fun getInnerLayoutId(): Int {
        return R.layout.pop_scan_qr
    }

    override fun onCreate() {
        super.onCreate()

        binding?.imageView19?.setImageBitmap(bitmap)

    }

    protected var helper: PanelSwitchHelper? = null

    override fun onDestroy() {
        super.onDestroy()
        // Frees the bitmap's pixels, so the same Bitmap cannot back a second ScanQRPopView.
        bitmap.recycle()
    }
}
