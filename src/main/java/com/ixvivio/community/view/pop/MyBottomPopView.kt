/*
 * A bottom popup offering three mutually exclusive visibility choices plus cancel, driven from its
 * data-bound layout. onCreate hands this object to the layout as pop, so the layout can call All,
 * friend, noBody and cancel and bind to the three ObservableBoolean flags. Each choice sets its
 * own flag and clears the other two before reporting index 0, 1 or 2 to onItemClickListener.
 * Cancel reports 3 and leaves the flags as they were.
 */
package com.ixvivio.community.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.lxj.xpopup.core.BottomPopupView
import com.ixvivio.community.R
import com.ixvivio.community.databinding.DialogPrivateBinding

@SuppressLint("ViewConstructor")
class MyBottomPopView(val mContext: Context, val onItemClickListener: OnItemClickListener) :
    BottomPopupView(mContext) {

    //全部
    var ischecked1: ObservableBoolean = ObservableBoolean()

    //好友
    var ischecked2: ObservableBoolean = ObservableBoolean()

    //所有好友不可见
    var ischecked3: ObservableBoolean = ObservableBoolean()

    var bind: DialogPrivateBinding? = null

    /**
     * Runs during construction, before any show, so the content is added as soon as the object
     * exists.
     */
    init {
        addInnerContent()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_private

    }

    override fun createImplLayoutView(): View {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId,
            bottomPopupContainer,
            false
        )
        return bind!!.root
    }

    override fun onCreate() {
        super.onCreate()
        // executePendingBindings applies the pop variable immediately rather than on the next
        // frame.
        bind?.pop = this
        bind?.executePendingBindings()
    }


    fun All() {
        ischecked1.set(true)
        ischecked2.set(false)
        ischecked3.set(false)
        onItemClickListener.OnItemClick(0)
    }

    fun friend() {
        ischecked1.set(false)
        ischecked2.set(true)
        ischecked3.set(false)
        onItemClickListener.OnItemClick(1)
    }

    fun noBody() {
        ischecked1.set(false)
        ischecked2.set(false)
        ischecked3.set(true)
        onItemClickListener.OnItemClick(2)
    }

    fun cancel() {
        // Cancel does not dismiss the popup itself; closing is left to the listener.
        onItemClickListener.OnItemClick(3)
    }

    interface OnItemClickListener {
        fun OnItemClick(position: Int)
    }
}
