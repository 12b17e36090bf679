package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Full-screen landscape pager over a list of image files, with optional star marking, HFD and goto
 * tools. It binds to ASIService to get the binder and to register a main-control callback.
 */
class ImagePreviewActivity : BaseActivity() {
    /**
     * Snaps scrolling so exactly one image page rests on screen at a time.
     */
    private val snapHelper = PagerSnapHelper()
    private var adapter: ImagePreviewAdapter? = null
    private var supportStarToolsFlag = true //mark显示工具
    private var supportEditFlag = true //编辑按钮显示
    private var path: String? = null
    private var fileName: String? = null
    private var fileInfo: ResImageFileInfo? = null
    internal var renameFlag = false
    internal var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    private var viewOnly = false

    internal var currentPos = 0
    private var currentPage = 0
    private var deleteFlag = false

    private var recycleView: RecyclerView? = null
    private var pageLayoutManager: LinearLayoutManager? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private var copyOrCutPopup: PopupWindow? = null

    internal var fileBeanList: List<FileBean>? = null

    private var imgWidth: Int = 0
    private var imgHeight: Int = 0

    private var convertedImgAngle: Double? = null
    private var imgAngle: Double? = null
    private var imgRa: Double? = null
    private var imgDec: Double? = null
    private var isSolved = false

    private var currentDisplay = true

    private var annotatingDialog: CustomDialog? = null
    private var annotationStateText: TextView? = null
    private var countAnnotate: Int = 0
    private var dispAnnotateTimer: Disposable? = null

    private var findStarDialog: CustomDialog? = null
    private var findStarStateText: TextView? = null
    private var countFindStar: Int = 0
    private var dispFindStarTimer: Disposable? = null

    private var gotoPlateSolveCount: Int = 0
    private var gotoPlateSolveDialog: CustomDialog? = null
    private var gotoPlateSolveSuccessDialog: CustomDialog? = null
    private var gotoPlateSolveTimerDisposable: Disposable? = null
    private var gotoPsDialogContentTv: TextView? = null

    private var editDialog: CustomDialog? = null
    private var exportDialog: CustomDialog? = null
    private var exportProcessProgressBar: ProgressBar? = null
    private var exportProcessTextView: TextView? = null
    private var tipDialog: CustomDialog? = null

    internal val TAG = "ImagePreviewActivity"
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    private val actionBarLl by lazy { findViewById<LinearLayout>(R.id.action_bar_ll) }
    private val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val btnEditPic by lazy { findViewById<ImageButton>(R.id.btn_edit_pic) }
    private val btnInfo by lazy { findViewById<ImageButton>(R.id.btn_info) }
    private val btnShare by lazy { findViewById<ImageButton>(R.id.btn_share) }
    private val btnMore by lazy { findViewById<ImageButton>(R.id.btn_more) }
    internal val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val titleLayout by lazy { findViewById<LinearLayout>(R.id.title_layout) }
    private val viewContainer by lazy { findViewById<FrameLayout>(R.id.view_container) }

    private val tvLoading by lazy { findViewById<LinearLayout>(R.id.tv_loading) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    private val tvFileSize by lazy { findViewById<TextView>(R.id.tv_file_size) }
    private val tvFileResolution by lazy { findViewById<TextView>(R.id.tv_file_resolution) }

    private val llImageOperate by lazy { findViewById<ConstraintLayout>(R.id.ll_image_operate) }
    private val linearLayout4 by lazy { findViewById<LinearLayout>(R.id.linearLayout4) }
    private val linearLayoutStarMarked by lazy { findViewById<LinearLayout>(R.id.linearLayout_star_marked) }
    private val llStarMarked by lazy { findViewById<LinearLayout>(R.id.ll_star_marked) }
    private val ivStarMarked by lazy { findViewById<ImageView>(R.id.iv_star_marked) }
    private val tvStarMarked by lazy { findViewById<TextView>(R.id.tv_star_marked) }
    private val llStarHfdMarked by lazy { findViewById<LinearLayout>(R.id.ll_star_hfd_marked) }
    private val ivStarHfdMarked by lazy { findViewById<ImageView>(R.id.iv_star_hfd_marked) }
    private val tvStarHfdMarked by lazy { findViewById<TextView>(R.id.tv_star_hfd_marked) }
    private val llImageGoto by lazy { findViewById<LinearLayout>(R.id.ll_image_goto) }
    private val ivImageGoto by lazy { findViewById<ImageView>(R.id.iv_image_goto) }
    private val tvImageGoto by lazy { findViewById<TextView>(R.id.tv_image_goto) }

    private var serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Throws ClassCastException if the bound binder is not an AirBinder.
            this@ImagePreviewActivity.mBinder = service as ASIService.AirBinder
            mainCb = object : ServerCallBack {
            }
            mainCb?.let { mBinder?.addMainCtrlCb(it) }
            // Resolution is refreshed only here, because it needs the bound service.
            refreshResolution()
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        // Sensor landscape allows either landscape direction but never portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // EventBus throws if the same subscriber registers twice, so check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Reset the shared plate-solve angle so a value left by a previously opened file does not
        // carry into this preview.
        Constants.plateSolveAngleInFile = 0.0
        // 获取传递过来的数据
        val intent = intent
        val bundle = intent.extras
        // A null bundle or a missing key leaves the flags false and the positions 0.
        supportStarToolsFlag = bundle?.getBoolean("support_star_tools") ?: false
        viewOnly = bundle?.getBoolean("view_only") ?: false
        path = bundle?.getString("path")
        fileName = bundle?.getString("fileName")
        currentPos = bundle?.getInt("pos") ?: 0
        currentPage = bundle?.getInt("currentPage") ?: 0
        fileBeanList = bundle?.getParcelableArrayList<FileBean>("fileList")
        val fileDate = bundle?.getString("fileDate")
        // Without a "fileList" extra, build a one-item list from path, fileName and fileDate. The
        // pager then always has at least one page, and the default position 0 points at it.
        if (fileBeanList == null) {
            fileBeanList =
                arrayListOf<FileBean>().apply { add(FileBean(path, fileName).apply { date = fileDate }) }
        }

        // Guiding dark library frames get neither editing nor star tools. In every other path,
        // star tools keep whatever the caller passed in the bundle.
        if (this.path?.contains("GuidingDarkLibrary") == true) {
            supportEditFlag = false
            supportStarToolsFlag = false
        } else {
            supportEditFlag = true
        }

        initView()
        // View-only mode hides both the operation bar and the action bar, whatever the star tools
        // flag says.
        if (viewOnly) {
            llImageOperate.visibility = View.GONE
            actionBarLl.visibility = View.GONE
        } else {
            if (supportStarToolsFlag) {
                llImageOperate.visibility = View.VISIBLE
            } else {
                llImageOperate.visibility = View.GONE
            }

        }

        val bindIntent = Intent(this, ASIService::class.java)
        // BIND_AUTO_CREATE starts ASIService if it is not running. The binder then arrives
        // asynchronously in onServiceConnected.
        bindService(bindIntent, serverConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // Detach the scroll listener before the activity goes away so the RecyclerView no longer
        // calls back into it.
        onScrollListener?.let { recycleView?.removeOnScrollListener(it) }
        EventBus.getDefault().unregister(this)
        disconnectService()
        super.onDestroy()
    }
}
