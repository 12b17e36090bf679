/*
 * Shows a centered popup with a progress bar, a percentage label and a cancel control. The
 * constructor's percent fills the bar and label in onCreate, postProcess updates them later, and a
 * tap on the option text calls the listener's onCancel.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R

class DarkLibStackPopupView(context: Context, private var mPercent: Double) :
    CenterPopupView(context) {

    private var mListener: OnOptClickListener? = null
    override fun getImplLayoutId(): Int = R.layout.dark_lib_stack_layout

    private val stackProcessBar by lazy {
        findViewById<ProgressBar>(R.id.stack_process_bar)!!
    }

    private val tvDialogOpt by lazy { findViewById<TextView>(R.id.tv_dialog_opt)!! }

    private val tvPercent by lazy { findViewById<TextView>(R.id.tv_percent)!! }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        tvDialogOpt.setOnClickListener {
            mListener?.onCancel()
        }
        stackProcessBar.progress = mPercent.toInt()
        tvPercent.text = "${String.format("%.1f", mPercent)}%"
    }

    /**
     * Example: 42.76 sets the bar to 42 (toInt truncates) and the label to 42.8%. Call this only
     * after the layout exists, because the lazy lookups throw on null.
     */
    fun postProcess(process: Double) {
        stackProcessBar.progress = process.toInt()
        tvPercent.text = "${String.format("%.1f", process)}%"
    }

    fun setOptClickListener(listener: OnOptClickListener?) {
        mListener = listener
    }

    interface OnOptClickListener {

        fun onCancel()
    }

}
