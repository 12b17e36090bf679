/*
 * Shows the lines of one run log file in a scrolling list and lets the user share it or ask the
 * launching screen to delete it. onCreate reads a RunLogBean from the "log_list" intent extra,
 * shows its formatted name as the subtitle, reads the file at its path line by line and hands the
 * converted nodes to a RunLogAdapter. Confirming the delete dialog does not remove the file here;
 * it returns RESULT_OK with the log's path and name to the caller and closes the screen.
 */
package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.RunLogBean
import com.ixvivio.asiair.util.AutorunLogUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.RunLogAdapter
import com.ixvivio.baselibrary.widget.CustomDialog

/**
 * 运行日志查看页面
 */
class LogViewerActivity : BaseActivity() {
    /**
     * Views are looked up lazily on first use, so none may be touched before setContentView runs
     * in onCreate.
     */
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val deleteBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.delete_btn) }
    private val logDetRecycle: RecyclerView by lazy { findViewById<RecyclerView>(R.id.log_det_recycle) }
    private val shareBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.share_btn) }
    private val tvSubTitle: TextView by lazy { findViewById<TextView>(R.id.tv_sub_title) }

    private val TAG = "LogViewerActivity"

    var runLogAdapter: RunLogAdapter? = null
    /**
     * Stays null when the activity starts without extras; sharing then does nothing, and a
     * confirmed delete returns an empty path and name.
     */
    var runLogBean: RunLogBean?=null

    private var deleteLogDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_viewer)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        initView()

        if (intent.extras != null) {
            runLogBean = intent.getSerializableExtra("log_list") as RunLogBean
            tvSubTitle.text =
                runLogBean?.let { it.formatFileName } ?: ""

            runLogAdapter = RunLogAdapter()
            logDetRecycle.layoutManager = LinearLayoutManager(this)
            logDetRecycle.adapter = runLogAdapter
            // Reads the whole file into a list of lines, converts it with
            // AutorunLogUtils.transLog2Node and sets the result on the adapter.
            runLogAdapter?.setList(AutorunLogUtils.transLog2Node(FileIOUtils.readFile2List(runLogBean?.filePath
                ?: "") as ArrayList<String>))
        }
    }

    fun initView() {
        backBtn.setOnClickListener { onBackPressed() }
        deleteBtn.setOnClickListener { showDeleteLogDialog() }
        shareBtn.setOnClickListener {
            runLogBean?.let{
                Utils.shareTxtFileBySysApi(this, it.filePath)
            }

        }
    }

    private fun showDeleteLogDialog() {
        // Returns early while the activity is closing or while a dialog from an earlier tap is
        // still showing, so repeated taps don't stack dialogs.
        if (isFinishing) return
        deleteLogDialog?.let {
            if (it.isShowing) return
        }
        val builder = CustomDialog.Builder(this)
        deleteLogDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v: View? ->
                deleteLogDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { v: View? ->
                deleteLog()
                // deleteLog sets the result before finish so the caller receives the path and name
                // when this screen closes.
                deleteLogDialog?.dismiss()
                finish()
            }
            .build()
        // The title, message, red colour and delete label are set on the builder's view after
        // build and before show.
        val view = builder.customView
        val title = view.findViewById<TextView>(R.id.tv_title)
        val content = view.findViewById<TextView>(R.id.tv_content)
        title.text = getString(R.string.alert_files_capture_logs_delete_title)
        content.text = getString(R.string.alert_files_capture_logs_delete_content)
        view.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ContextCompat.getColor(this, R.color.color_15_function_red))
        view.findViewById<TextView>(R.id.dialog_positive_btn).setText(getString(R.string.common_delete))
        deleteLogDialog?.show()
    }

    private fun deleteLog() {
        // The extras "log_path" and "log_name" fall back to empty strings when no log was passed
        // in.
        val it = Intent()
        it.putExtra("log_path", runLogBean?.filePath?:"")
        it.putExtra("log_name", runLogBean?.fileName?:"")
        setResult(RESULT_OK, it)
    }
}
