/*
 * Shows a centered popup with a title, an optional message and a progress bar with a percentage
 * label, for work whose progress the caller reports. Text and visibility are set once when the
 * popup is created, and the bar starts at zero; after that the caller pushes updates through
 * postProcess.
 */
package com.ixvivio.asiair.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixvivio.asiair.R

@SuppressLint("ViewConstructor")
class ProcessPopupView(
    context: Context,
    val titleStr: String,
    val contentStr: String? = null
) : CenterPopupView(context) {

    /**
     * The views are looked up lazily on first access, and that first access happens in initView.
     */
    val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }

    val tvContent: TextView by lazy {findViewById<TextView>(R.id.tv_content)!!}

    val mProcess: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_process)!! }

    val tvProcess: TextView by lazy { findViewById<TextView>(R.id.tv_process)!! }

    val actionLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.action_layout)!! }

    override fun getImplLayoutId(): Int {
        return R.layout.c_dialog_normal_layout_process
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        tvTitle.text = titleStr
        actionLayout.visibility = View.GONE
        // Null, empty or whitespace-only content such as "  " hides the message row instead of
        // leaving a blank line.
        if (contentStr == null || contentStr.isBlank()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = contentStr
        }
        postProcess(0)
    }

    fun postProcess(value: Int) {
        mProcess.progress = value
        // The label shows the value as given, so 42 becomes "42%".
        tvProcess.text =  value.toString() + "%"
    }

}
