/*
 * Bottom sheet that offers four kinds of content to publish and passes the tapped kind to a
 * listener set by the caller, while the close icon dismisses it. The layout is inflated in
 * createImplLayoutView, and onCreate then wires the rows and applies the seek-spot flag, so
 * disableSeekSpot must be called before the popup is first created for that row to be hidden.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.databinding.ZDialogCreateBinding

class CreateDialog(context: Context) : BottomPopupView(context) {
    private lateinit var mBinding: ZDialogCreateBinding

    private var clickListener: ClickListener? = null

    /**
     * Read in initView, which runs from onCreate, so changing it after the popup is created does
     * not change the row's visibility.
     */
    private var disableSeekSpot = false

    override fun createImplLayoutView(): View {
        mBinding = ZDialogCreateBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()

        initView()
    }

    private fun initView() {
        mBinding.clWork.setOnClickListener { clickListener?.onPublishClicked(PublishType.WORK) }
        mBinding.clIdea.setOnClickListener { clickListener?.onPublishClicked(PublishType.IDEA) }
        mBinding.clQuestion.setOnClickListener { clickListener?.onPublishClicked(PublishType.QUESTION) }
        mBinding.clSeekSpot.setOnClickListener { clickListener?.onPublishClicked(PublishType.SEEK_SPOT) }
        mBinding.ivDismiss.setOnClickListener { dismiss() }

        mBinding.clSeekSpot.isVisible = !disableSeekSpot
    }

    fun disableSeekSpot() {
        disableSeekSpot = true
    }

    fun setPublishClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onPublishClicked(type: PublishType)
    }

    enum class PublishType {
        WORK, IDEA, QUESTION, SEEK_SPOT
    }
}
