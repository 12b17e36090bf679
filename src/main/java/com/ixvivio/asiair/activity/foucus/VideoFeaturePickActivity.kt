/*
 * Lets the user drag a selection box over a still preview of a video, then asks the bound service
 * to start a planet stack on that video with the chosen region. Startup runs in order: onCreate
 * binds ASIService, and the connection callback registers a do-nothing control callback and calls
 * initView, which reads the video path and mode extras and looks for a local preview JPEG. If no
 * preview exists, it posts a type 3 socket event and waits for type 6 progress and type 4 ready
 * events naming the same file before loading the image. Loading waits for the image view to be
 * laid out, decodes the bitmap off the main thread and hands the sizes to the view model, whose
 * invert maps the box back into image coordinates when the user confirms. Shared stack state lives
 * in StackEntity, which this activity resets and updates around the start and cancel commands.
 */
package com.ixvivio.asiair.activity.foucus

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.databinding.ActivityVideoFeaturePickBinding
import com.ixvivio.asiair.entity.FileNameBean
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.logic.startStackSuccess
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.vm.VideoFeaturePickViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFeaturePickActivity : BaseActivity(), View.OnClickListener {
    /**
     * First access inflates the layout and also installs it as the content view; onCreate touches
     * it first, so every later use shares this one binding.
     */
    val mBinding: ActivityVideoFeaturePickBinding by lazy {
        DataBindingUtil.setContentView<ActivityVideoFeaturePickBinding>(
            this,
            R.layout.activity_video_feature_pick
        )
    }
    val rxLifecycleProvider by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val mViewModel:VideoFeaturePickViewModel by lazy { VideoFeaturePickViewModel(this,rxLifecycleProvider) }
    /**
     * Comes from the video_path extra; while it is null no preview is looked up and the complete
     * button sends nothing.
     */
    private var inVideoPath:String?=null
    var mBinder: ASIService.AirBinder? = null
    /**
     * Set by getFitResourceFile even when the JPEG does not exist yet, because the same path is
     * decoded once the ready event arrives.
     */
    var filePath:String?=null
    var endFilePath:String?=null

    var drawable:FastBitmapDrawable?=null

    private var width = 1
    private var height = 1
    /**
     * Holds the full video path and is set only when a preview has to be requested; type 4 and 6
     * events are matched against it, so it stays null when a local preview was found.
     */
    var realFileName:String?=null
    private var bean:FileBean?=null
    /**
     * Empty when the mode extra is absent; sent unchanged as the command's mode and used for the
     * progress dialog title.
     */
    private var stackMode:String = ""
    private var mainCb: ServerCallBack? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        mBinding.vm = mViewModel
        mBinding.click = this
        mBinding.executePendingBindings()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val it = Intent(this, ASIService::class.java)
        // initView runs only from onServiceConnected, so extras, preview lookup and the touch
        // handler are all set up after the service connects.
        bindService(it, serverConnection, BIND_AUTO_CREATE)
        // The view has usually not been laid out yet, so these sizes are normally zero;
        // initToolBar polls for the same reason.
        PLog.e("imageView width ="+ (mBinding.ivVideo.width)
                + " height=" + (mBinding.ivVideo.height))
    }
    private fun initView() {
        val intent = intent
        val extras = intent.extras
        inVideoPath = extras?.getString("video_path")
        stackMode = intent.getStringExtra("mode") ?: ""
        PLog.e(inVideoPath.toString())
        getFitResourceFile()
        val chooseBox = mBinding.chooseBox

        // 定义移动的相关变量
        var downX = 0f
        var downY = 0f
        var tranx = 0f
        var trany = 0f
        // Returning true consumes ACTION_DOWN, which is what lets the box receive the following
        // MOVE and UP events. The new translation is the translation at press time plus the
        // finger's raw screen offset: box at (30, 40), finger down at raw (100, 200) and moved to
        // (150, 260) gives trans(80, 100). Raw coordinates are used because the box moves under
        // the finger, so view-local ones would shift while dragging.
        chooseBox.setOnTouchListener { v, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    tranx = chooseBox.translationX
                    trany = chooseBox.translationY
                    downX = ev.rawX
                    downY = ev.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    //获取相对距离
                    val xx = (ev.rawX - downX).toInt()
                    val yy = (ev.rawY - downY).toInt()
                    mViewModel.trans(chooseBox, (tranx + xx), (trany + yy))
                }

                MotionEvent.ACTION_UP -> {
                    // MOVE truncates the offset to whole pixels, while UP uses the float offset so
                    // the final position is exact.
                    val xx = ev.rawX - downX
                    val yy = ev.rawY - downY
                    mViewModel.trans(chooseBox, (tranx + xx), (trany + yy))

                }
            }
            true
        }
    }
    private fun initToolBar() {
        PLog.e("imageView width ="+ (mBinding.ivVideo.width)
                + " height=" + (mBinding.ivVideo.height))
        // Retries every 100 ms until the image view has a width; binding to ON_DESTROY stops the
        // retry chain once the activity is gone.
        if(mBinding.ivVideo.width==0) {
           // the view is not laid out yet, try again shortly
           Observable.just(1).delay(100,TimeUnit.MILLISECONDS)
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    initToolBar()
                }, {
                    it.printStackTrace()
                })
       }else {
           ThreadUtils.runOnUiThread {
               // Moves the view model's state from 0, which is set while a preview is being
               // requested, to 1.
               mViewModel.fileTopEntity.state.set(1)
               Observable.just(1)
                   .map {
                       PLog.e("filePath =${filePath}")
                       // A null result from decodeFile ends in the error handler, because RxJava 2
                       // rejects null values, so no image is shown.
                       BitmapFactory.decodeFile(filePath)
                   }
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                   .subscribe({ bitmap ->
                       drawable = FastBitmapDrawable(bitmap)
                       PLog.e("bitmap width=${drawable?.intrinsicWidth} height=${drawable?.intrinsicHeight}")
                       mBinding.ivVideo.setImageDrawable(drawable)

                       // Passes the bitmap's intrinsic size together with the laid-out view size;
                       // the zero fallbacks never apply because drawable was just assigned.
                       mViewModel.resetMatix(
                           drawable?.intrinsicWidth ?: 0,
                           drawable?.intrinsicHeight ?: 0,
                           mBinding,
                           mBinding.ivVideo.width,
                           mBinding.ivVideo.height
                       )
                   }, {
                       it.printStackTrace()
                   })
           }
       }
    }


    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.back_btn_ruihua -> {
                    finish()
                }

                R.id.tv_complete -> {
                    // Builds the box's on-screen rectangle from its translation and size, and the
                    // view model maps it into image coordinates.
                    val rect = mViewModel.invert(
                        RectF(
                            mBinding.chooseBox.translationX,
                            mBinding.chooseBox.translationY,
                            mBinding.chooseBox.translationX + mBinding.chooseBox.width,
                            mBinding.chooseBox.translationY + mBinding.chooseBox.height
                        )
                    )
                    PLog.e("rect=${v}")
                    inVideoPath?.let { path ->
                        val jobj = JsonObject()
                        jobj.addProperty("file", path)
                        jobj.addProperty("mode", stackMode)
                        // Sent as [left, top, width, height], with width and height taken from the
                        // truncated edges: left 10.6 and right 110.4 give 110 − 10 = 100, not 99.8
                        // truncated to 99.
                        jobj.add("rect", JsonArray().apply {
                            add(rect.left.toInt())
                            add(rect.top.toInt())
                            add(rect.right.toInt() - rect.left.toInt())
                            add(rect.bottom.toInt() - rect.top.toInt())
                        })
                        // If the binder is still null the command is skipped without any message.
                        mBinder?.sendMainCmdObj(object : RequestSimpleCallBack() {
                            override fun onSuccess(json: String?) {
                                // Switched to the UI thread because it dismisses and shows
                                // dialogs.
                                ThreadUtils.runOnUiThread {
                                    // Any earlier progress popup is closed before it is replaced.
                                    StackEntity.popStackProcess?.run {
                                        if (isShow) dismiss()
                                    }
                                    StackEntity.stackState.postValue(0)
                                    StackEntity.stackProcess.set(0)
                                    StackEntity.stackProcessString
                                        .set(getStackDialogTitle(stackMode))
                                    // The first lambda finishes this activity. The int lambda
                                    // clears the planet stack through MainCameraManager on -1 and
                                    // runs doCancelStack for any other value.
                                    StackEntity.popStackProcess =
                                        startStackSuccess(this@VideoFeaturePickActivity, stackMode, {
                                        finish()
                                    }, mBinder) {
                                        if (it == -1) {
                                            MainCameraManager.getInstance()
                                                .clearPlanetStack(mBinder)
                                        } else {
                                            this@VideoFeaturePickActivity.doCancelStack()
                                        }
                                    }
                                }
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                                ThreadUtils.runOnUiThread { ToastUtil.showToast(R.string.cannot_stack) }
                            }
                        }, "start_planet_stack", jobj)
                    }
                }
            }
        }
    }
    /**
     * Asks StackEntity to cancel through the binder. Its callback sets the state to -1, then
     * dismisses and clears the popup on the UI thread, so a later start finds no popup.
     */
    fun doCancelStack(){
        StackEntity.cancelStack(mBinder){
            StackEntity.stackState.postValue(-1)
            ThreadUtils.runOnUiThread {
                StackEntity.popStackProcess?.run {
                    if (isShow) dismiss()
                }
                StackEntity.popStackProcess = null
            }
        }
    }
    private val serverConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, b: IBinder?) {
            // The cast throws if the binder is null or of another type, so mBinder is non-null
            // past this line.
            mBinder = b as ASIService.AirBinder
            mainCb = object : ServerCallBack {
                override fun onConnection() {
                }

                override fun onEvent(json: String) {
                }

                override fun onError(cmd: String, json: String) {
                }

                override fun onRPC(cmd: String, json: String) {
                }
            }
            // The instance is kept in mainCb so disconnectService can remove the same callback.
            mainCb?.let { mBinder?.addMainCtrlCb(it) }
            if (mBinder != null) {
                initView()
            }
        }
    }

    /**
     * Unbinds first, then removes the callback through the binder reference that is still held.
     */
    private fun disconnectService() {
        serverConnection?.let {
            unbindService(serverConnection)
        }
        mainCb?.let { mBinder?.removeMainCtrlCb(it) }
    }

    override fun onDestroy() {
            disconnectService()
            // Pairs with the registration in onCreate, so events stop reaching a destroyed
            // activity.
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN mode means initToolBar and the progress field update run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            // preview image for the current file is ready
            4 -> {
                PLog.e(event.message)
                PLog.e(realFileName)
                if(event.message == realFileName){
                        initToolBar()

                }
            }
            // progress of the preview image for the current file
            6 -> {
                PLog.e(event.message)
                PLog.e(realFileName)
                if(event.message == realFileName){
                        // For type 6 the event's obj carries the progress as an Int.
                        val process:Int = event.obj as Int
                        mViewModel.fileTopEntity.process.set(process)
                }
            }
            else -> {
                Logger.e("wss_ss", "else" + event.message)
            }
        }
    }
    /**
     * Maps a video to its preview JPEG: "/x/M42_001.avi" becomes "M42_001.jpg", looked up first
     * under filesDir/edit_img and then under filesDir/preview_img. The ".avi" replacement is
     * case-sensitive, so ".AVI" stays unchanged.
     */
    private fun getFitResourceFile(){
        inVideoPath?.let {s->
            val fileName =  File(s).name
            val replace = fileName.replace(".avi",".jpg")
            val basePath = AirApplication.getInstance().filesDir.toString()
            var newPath = "$basePath/preview_img/$replace"
            val editPath = "$basePath/edit_img/$replace"
            // An edited preview takes priority over the plain one.
            if(File(editPath).exists()){
                newPath = editPath
            }
            if(File(newPath).exists()) {
                filePath = newPath
                initToolBar()
            }else{
                // When neither file exists, this is the preview_img path, which the ready event
                // later loads.
                filePath = newPath
                val bean = FileNameBean()
                bean.fileName = s
                bean.realFileName = replace
                realFileName = s
                mViewModel.fileTopEntity.state.set(0)
                // request the preview image for this video
                EventBus.getDefault().post(SocketEventMessage("", 3, bean).also {
                    it.status = lifeStatus
                    it.tag = hashCode()
                })
            }
        }
    }
}
