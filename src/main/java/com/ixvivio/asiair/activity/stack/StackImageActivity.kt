/*
 * Shows one stacked image and lets the user edit, export or share it. The editing covers histogram
 * levels, slider-driven tools, and crop, rotate and mirror. Start-up is a chain: onCreate binds
 * ASIService, the connection calls initView, and initView asks for the image's file info. Once a
 * local fit copy exists, either already cached or delivered later by an EventBus message,
 * initToolBar builds the tool list and hands the file to StackImageViewModel. Edits are rendered
 * through the view model's updateEventList, and the chosen steps are saved as JSON in preferences
 * keyed by the remote path. That JSON is read back to restore a previous edit and, on back, to
 * detect unsaved changes.
 */
package com.ixvivio.asiair.activity.stack

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.cropRect
import com.yalantis.ucrop.view.cropRectF
import com.yalantis.ucrop.view.currentRect
import com.yalantis.ucrop.view.getMatixArray
import com.yalantis.ucrop.view.imageCenter
import com.yalantis.ucrop.view.mRealImageHeight
import com.yalantis.ucrop.view.mRealImageWidth
import com.yalantis.ucrop.view.realScale
import com.yalantis.ucrop.view.reverse
import com.yalantis.ucrop.view.widget.VerticalProgressWheelView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.databinding.ActivityStackImageBinding
import com.ixvivio.asiair.entity.CropBeanDetail
import com.ixvivio.asiair.entity.DeatlEvent
import com.ixvivio.asiair.entity.FileNameBean
import com.ixvivio.asiair.entity.FitFileBean
import com.ixvivio.asiair.entity.StackJsonBean
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.pop.ActionMenuBean
import com.ixvivio.asiair.view.pop.ActionMenuPopupView
import com.ixvivio.asiair.view.pop.ConfirmThreePopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView
import com.ixvivio.asiair.vm.StackImageViewModel
import com.ixvivio.asiair.vm.entity.OptimizeEntity
import com.ixvivio.newstartmap.MyApp
import com.drabenix.baselibrary.widget.VerticalScaleView
import java.io.File
import java.io.Serializable
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so the data-binding layout can route all toolbar buttons (back,
 * share, complete, save, reset, rotate, mirror) into the single onClick dispatcher below.
 */
class StackImageActivity : BaseActivity() , View.OnClickListener {

    /**
     * Target file for the edited JPEG, taken from the "jpgPath" extra; when null, tv_complete
     * writes to a fresh random name under Constants.PATH_USER_FILE instead.
     */
    var jpgPath: String? = null
    /**
     * Local path of the fit file, set either when the cached copy under BASE_PATH/fit_img already
     * exists or when the event-type 15 message delivers it; initToolBar reads its length, so it
     * must be set before that call.
     */
    var fitPath: String? = null
    /**
     * Lazy findViewById lookups only work after mBinding has called setContentView, which happens
     * on the first mBinding access in onCreate.
     */
    private val horizonSlideView by lazy { findViewById(R.id.horizon_slideview) as VerticalSlideView? }

    private val mRec by lazy { findViewById(R.id.rec) as RecyclerView }
    private val scaleView0 by lazy { findViewById(R.id.scale_view_0) as VerticalScaleView }
    ///要显示的路径
    internal var inVideoPath : String?=null
    /**
     * Object type from the file info; initTab2 branches on it ("moon", "planet", "sun", null or
     * anything else) to choose tools and histogram mode.
     */
    var obj_type:String?=null

    /**
     * Set in onServiceConnected; every request for file info passes it to MainCameraManager, so
     * requests made before the service connects receive a null binder.
     */
    internal var mBinder: ASIService.AirBinder?=null
    /**
     * Metadata for the current file (path, name, size, dates), built in getFitResourceFile and
     * passed to initImageNew.
     */
    private var bean: FileBean?=null
    /**
     * Callback registered on the binder when the service connects and removed again in
     * disconnectService.
     */
    private var mainCb: ServerCallBack?=null

    val scaleView:VerticalScaleView get() = scaleView0

    /**
     * Lazy, so the first access (in onCreate) inflates activity_stack_image and sets it as the
     * content view; every findViewById-based lazy field depends on this having happened first.
     */
    val mBinding by lazy {
        DataBindingUtil.setContentView<ActivityStackImageBinding>(
            this,
            R.layout.activity_stack_image
        )
    }

    /**
     * Divisor for the rotation wheel: onScroll rotates by delta / 42, so a scroll delta of 84
     * turns the image by 2°.
     */
    private val ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42
    val rxLifecycleProvider by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        ) as LifecycleProvider<Lifecycle.Event>
    }

    /**
     * Built lazily with this activity and the lifecycle provider, so it first exists when onCreate
     * assigns it to the binding.
     */
    val mViewModel by lazy { StackImageViewModel(this, rxLifecycleProvider) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets the binding observe LiveData from the view model, and
        // executePendingBindings applies vm immediately instead of on the next frame.
        mBinding.lifecycleOwner = this
        mBinding.vm = mViewModel
        mBinding.executePendingBindings()
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val intent = Intent(this,ASIService::class.java)
        // Nothing else is initialised here; initView runs only from onServiceConnected, so the
        // whole screen setup waits for the service binding.
        bindService(intent,serverConnection, Context.BIND_AUTO_CREATE)

    }

    /**
     * Width and height start at 1 as an "unknown size" marker: the file-info and fit-ready
     * handlers fill them only while width is still 1, and initToolBar stops early while width is 1
     * or less.
     */
    var width = 1
    var height = 1
    var imgType = 1
    /**
     * Default sharpen value, replaced by the first entry of the file info's sharpen list and
     * passed to the horizontal slide view.
     */
    var sharpV1 = 5

    /**
     * Runs once the service is bound. It reads the extras, wires the histogram, sets up the crop
     * widgets, starts the file-info request and installs the tap handler.
     */
    private fun initView(){
        val bundle = intent.extras
        // The remote path serves both as the identifier sent to the service and as the preferences
        // key under which the edit steps are stored.
        inVideoPath = bundle?.getString("remote_path")
        jpgPath = bundle?.getString("jpgPath")

        PLog.e("bundle: inVideoPath="+inVideoPath +"   jpgPath="+jpgPath)

        mBinding.cameraImg.setMaxScale(Constants.maxScaleOfImage)
        mBinding.click = this
        mBinding.histLayout.setOnAdjustListener(object : PreviewHistNewView.OnAdjustListener{
            // While a handle is being dragged, the label shows the black value for the left handle
            // and the white value for the right one; changes from other sources update nothing
            // here.
            override fun onValueChange(fromTracking: Boolean, isLeftTracking: Boolean, black: Int, white: Int) {
                if (fromTracking){
                    mViewModel.showHistText.set(true)
                    if (isLeftTracking) {
                        mViewModel.histText.set(black.toString())
                    }else {
                        mViewModel.histText.set(white.toString())
                    }
                }
            }

            // When a drag ends the label is hidden and the image is re-rendered. This is skipped
            // while no bitmap has been posted yet, since there is nothing to apply it to.
            override fun onFinal() {
                mViewModel.showHistText.set(false)
                if (mViewModel.bitmapLv.lastPostValue == null){
                    return
                }
                mViewModel.updateEventList(true,false)
            }

            // Same guard as onFinal, but the second flag passed to updateEventList is true for the
            // auto button instead of false.
            override fun onAuto() {
                if (mViewModel.bitmapLv.lastPostValue == null){
                    return
                }
                mViewModel.updateEventList(true,true)
            }

        })

        initTab3()
        getFitResourceFile()
        initTouchEvent()
    }

    /**
     * Configures the crop view: scaling on, gesture rotation off, aspect ratio from cropNum[0]. It
     * also installs a listener that restores any saved crop once the image has loaded.
     */
    private fun initTab3(){
        mBinding.ucrop.cropImageView.run {
            setScaleEnabled(true)
            setRotateEnabled(false)
            setTargetAspectRatio(mViewModel.cropNum[0])
            setTransformImageListener(object : TransformImageView.TransformImageListener{
                // Restores the transform from the last saved crop entry unless that entry is
                // marked closed. The saved matrix is reapplied and, if the bin setting changed
                // since saving, scaled by (binStatus + 1) / (lastBin + 1); for example, saved at
                // bin 0 and now at bin 1 gives a factor of 2. Afterwards the image is wrapped back
                // into the crop bounds and the angle label is refreshed.
                override fun onLoadComplete() {
                    mViewModel.lastCrop?.run {
                        if (colse) return
                        cropBeanDetail?.run {
                            val matixNew = imageMatrix
                            // A null saved matrix keeps the view's current matrix, so only the bin
                            // scaling and the wrap are applied.
                            if (matix!=null){
                                matixNew.reset()
                                matixNew.setValues(matix)
                            }
                            if (lastBin!=mViewModel.binStatus.get()){
                                val factor = (mViewModel.binStatus.get() + 1).toFloat() / (lastBin + 1)
                                matixNew.preScale(factor,factor)
                            }
                            imageMatrix = matixNew
                            setImageToWrapCropBounds()
                            val viewAngle = mBinding.ucrop.cropImageView.currentAngle
                            val currentAngle = mViewModel.tabCrop.angle
                            mViewModel.tabCrop.rotationStr.set(String.format("%.1f°",mBinding.ucrop.cropImageView.currentAngle))
                        }
                    }
                }

                override fun onLoadFailure(e: Exception) {}

                // Keeps the view model's angle and its one-decimal label (for example "12.5°") in
                // step with every rotation of the crop view.
                override fun onRotate(currentAngle: Float) {
                    mViewModel.tabCrop.angle = currentAngle
                    mViewModel.tabCrop.rotationStr.set(String.format("%.1f°",currentAngle))
                }

                override fun onScale(currentScale: Float) {}

            })
        }
        // Overlay settings are read from intent extras under uCrop's option keys, each falling
        // back to the library's default colour or dimension resource, with a 2×2 grid when none is
        // given.
        mBinding.ucrop.overlayView.run {
            // Initialize cropping specs
            setFreestyleCropEnabled(false)

            // Initialize dimmed color for non-cropped area
            setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor",
                resources.getColor(R.color.ucrop_color_default_dimmed)))

            // Initialize circle dimmed layer
            setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false))

            // Initialize crop frame params
            setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true))
            setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor",
                resources.getColor(R.color.ucrop_color_default_crop_frame)))
            setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)))

            // Initialize crop grid params
            setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true))
            setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2))
            setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2))
            setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor",
                resources.getColor(R.color.ucrop_color_default_crop_grid)))
            setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)))
        }
    }

    /**
     * Single taps on the main image toggle showAll; the other gesture callbacks only defer to the
     * default behaviour.
     */
    private fun initTouchEvent(){
        val detector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return super.onSingleTapUp(e)
                }

                // onSingleTapConfirmed fires only after the double-tap timeout has passed, so a
                // double tap does not also toggle the overlay.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    super.onSingleTapConfirmed(e)
                    mViewModel.showAll.set(!mViewModel.showAll.get())
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {

                    return super.onDoubleTap(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
        )
        // The detector's return value is returned from the touch listener, so the view keeps
        // receiving the gesture only while the detector consumes it.
        mBinding.cameraImg.setOnTouchListener { view, motionEvent ->
            detector.onTouchEvent(motionEvent)
        }
    }

    /**
     * Builds the tool list for the current object type and wires the vertical ruler. The list
     * starts as [4, 6], gains 5 when a Bayer pattern was recognised, then is adjusted per type and
     * always ends with 8. For example, "sun" with a known pattern gives [2, 4, 6, 5, 3, 8], while
     * an unrecognised type without a pattern gives [4, 6, 8] and turns on middle mode. It relies
     * on debayerCode and obj_type having been set in getFitResourceFile.
     */
    private fun initTab2(){
        val toolList = arrayListOf<Int>().apply {
            add(4)
            add(6)
            if (mViewModel.debayerCode!=-1){
                add(5)
            }
        }
        when(obj_type){
            "moon","planet"->{
                mViewModel.canBin.set(false)
                toolList.add(0,2)
                mViewModel.needHistShow.set(false)
                mViewModel.needHistShow.set(false)
                mViewModel.needHistShowEnable.set(false)
            }
            "sun"->{
                mViewModel.canBin.set(false)
                toolList.add(0,2)
                toolList.add(3)
                mViewModel.needHistShow.set(false)
                mViewModel.needHistShowEnable.set(false)
            }
            // A null type leaves the list unchanged and keeps the default histogram mode.
            null->{}
            else->{
                // Any other type switches both the view model and the histogram view to middle
                // mode, which then sets tool 5's starting value to 30 below.
                mViewModel.useMiddle = true
                mBinding.histLayout.setMiddleMode(true)
            }
        }
        toolList.add(8)
        mViewModel.tab2Data.initData(toolList.toIntArray())
        // This must follow initData, because it edits the entry that initData just created for
        // type 5.
        if (mViewModel.useMiddle){
            mViewModel.tab2Data.list.firstOrNull { it.type == 5 }?.run {
                this.value.set(30)
            }
        }
        mViewModel.tab2Data.initRec(mRec)
        // The scroll is delayed by one second so it runs after the list has been laid out.
        mBinding.tab2.postDelayed({
            mRec.smoothScrollToPosition(0)
        },1000)

        scaleView0.run {
            min = -100
            max = 100
            interval = 10
            //刻度尺左边文字距离刻度尺的距离
            textOffset = 20
            // The ruler's tag holds the currently selected OptimizeEntity. While the ruler moves,
            // its value is copied to that entity and a closed entity is reopened; non-entity tags
            // and unchanged values are ignored. The return inside run leaves onRulerSelected,
            // since run is inline.
            ruleListener = object : VerticalScaleView.ScaleCallback{
                override fun onRulerSelected(length: Int, value: Int) {
                    PLog.e("scale_view_1 setOnValueChangeListener $value")
                    (scaleView0.tag)?.run {
                        PLog.e("scale_view_1 $this")
                        if (this !is OptimizeEntity) return
                        if (this.value.get() == value) return
                        this.value.set(value)
                        if (this.close.get()) this.close.set(false)
                    }
                }

                // Commits the final ruler value and re-renders, unless no bitmap has been posted
                // yet.
                override fun onRulerSelectedEnd(length: Int, value: Int) {
                    scaleView0.tag?.run {
                        if (this is OptimizeEntity){
                            this.value.set(value)
                        }
                        if (mViewModel.bitmapLv.lastPostValue == null){
                            return
                        }
                        mViewModel.updateEventList(false,false)
                    }
                }
            }
        }

    }

    /**
     * Called once a local fit file is available. The real image size is given to the crop view,
     * the tools are built, the view is marked as loaded, and the slider starts at sharpV1. It then
     * reads any saved edit steps, picks the bin level and starts image loading in the view model.
     */
    private fun initToolBar() {
        mBinding.ucrop.cropImageView.run {
            mRealImageHeight=this@StackImageActivity.height
            mRealImageWidth=this@StackImageActivity.width
        }
        initTab2()

        // State 1 marks loading as finished; onBackPressed treats state 0 as still loading and
        // simply closes.
        mViewModel.fileTopEntity.state.set(1)
        horizonSlideView?.initViewParam(sharpV1,100f,0f)
        // With the size still unknown, the tools are shown but no image is loaded and the rotation
        // wheel is not wired.
        if (width <= 1) {
            return
        }
        val toJson = PreferenceHelper.getStr(inVideoPath)
        PLog.e(toJson)
        // A missing or empty stored value gives null, which initImageNew receives as "no previous
        // edit".
        var tempArr = if (toJson.isNullOrEmpty()){
            null
        }else{
            GsonUtils.fromJson<Array<StackJsonBean>?>(toJson,object : TypeToken<Array<StackJsonBean>?>(){}.type)
        }
        // The fit file's byte length is passed as an Int. When needUseLocalBin accepts it, bin 1
        // is applied and also recorded in binStatusCan, which the reset action later restores.
        if (Utils.needUseLocalBin(File(fitPath).length().toInt())){
            mViewModel.bin = 1
            mViewModel.binStatusCan.set(1)
            mViewModel.binStatus.set(1)
        }else {
            mViewModel.bin = 0
        }
        mViewModel.initImageNew(fitPath,width,height,imgType,bean,tempArr)
        initTab3Rotation()
    }

    /**
     * Wires the rotation wheel and the reset and 90° buttons of the rotation tab. These controls
     * go through the crop view's postRotate, which does not trigger the gesture rotation disabled
     * in initTab3.
     */
    private fun initTab3Rotation(){
        mBinding.tab3Rotation.wheelView.scrollingListener = object : VerticalProgressWheelView.ScrollingListener {
            // Running animations are cancelled before the wheel starts, so a settling animation
            // does not fight the new rotation.
            override fun onScrollStart() {
                mBinding.ucrop.cropImageView.cancelAllAnimations()
            }

            override fun onScroll(delta: Float, totalDistance: Float) {
                mBinding.ucrop.cropImageView.postRotate((delta / ROTATE_WIDGET_SENSITIVITY_COEFFICIENT))
            }

            // Only at the end of a wheel scroll is the image pulled back to cover the crop frame;
            // the intermediate rotations leave it unwrapped.
            override fun onScrollEnd() {
                mBinding.ucrop.cropImageView.setImageToWrapCropBounds()

            }
        }
        mBinding.tab3Rotation.ivResetRotation.setOnClickListener {
                resetRotation()
        }
        // The flag is flipped first and then decides the direction: on gives +90°, off gives -90°,
        // so two presses return to the original orientation. change90CropType is called in both
        // cases.
        mBinding.tab3Rotation.ivRotation90.setOnClickListener {
            mViewModel.tabCrop.rotation90.set(!mViewModel.tabCrop.rotation90.get())
            if (mViewModel.tabCrop.rotation90.get()){
                rotateByAngleOnly(90)
                mViewModel.change90CropType()
            } else {
                rotateByAngleOnly(-90)
                mViewModel.change90CropType()
            }
        }
    }

    /**
     * Rotates by the negative of the current angle, bringing the crop view back to 0°, then refits
     * it to the crop bounds.
     */
    private fun resetRotation(){
        mBinding.ucrop.cropImageView.run {
            postRotate(-this.currentAngle)
            setImageToWrapCropBounds()
        }
    }
    private fun rotateByAngle(fixAngel:Int){
        mBinding.ucrop.cropImageView.run {
            postRotate(fixAngel.toFloat())
            setImageToWrapCropBounds()
        }
    }
    /**
     * Rotates without refitting to the crop bounds, unlike rotateByAngle.
     */
    private fun rotateByAngleOnly(fixAngel:Int){
        mBinding.ucrop.cropImageView.run {
            postRotate(fixAngel.toFloat())
        }
    }

    private val serverConnection = object : ServiceConnection {
        // The binder is stored and an empty ServerCallBack is registered before initView runs, so
        // mBinder is already set when getFitResourceFile sends its first request.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            mBinder = binder as ASIService.AirBinder
            mainCb = object : ServerCallBack{
                override fun onConnection() {

                }

                override fun onError(cmd: String, json: String) {
                }

                override fun onEvent(json: String) {

                }

                override fun onRPC(cmd: String, json: String) {

                }
            }
            mainCb?.run {
                mBinder?.addMainCtrlCb(this)
            }
            if (mBinder != null) {
                initView()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * Stops uCrop animations when the activity leaves the foreground, so none keep running while
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        mBinding.ucrop.cropImageView.cancelAllAnimations()
    }

    /**
     * Requests the file info for inVideoPath and sets state 0 so the back handler treats the
     * screen as still loading. On a success response (code 0) it builds the FileBean on the UI
     * thread and records size, type, sharpen and Bayer data. It then either uses an existing
     * cached fit file or asks for the file to be fetched. Failures are ignored, which leaves the
     * screen in state 0.
     */
    private fun getFitResourceFile() {
        mViewModel.fileTopEntity.state.set(0)
        MainCameraManager.getInstance().getImageFileInfo(mBinder, inVideoPath, object : RequestSimpleCallBack(){
            override fun onSuccess(json: String?) {
                val processResult = JSON.parseObject<BaseResponse<ResImageFileInfo>>(json, object: TypeReference<BaseResponse<ResImageFileInfo>>(){})
                if (processResult.code?.toInt() == 0){
                    processResult.result?.let { result ->
                        ThreadUtils.runOnUiThread {
                            val bean = FileBean()
                            inVideoPath?.let { remotePath ->
                                val split = remotePath.split("/")
                                if (split.size >=2){
                                    bean.path = split[0] + "/"
                                    bean.fileName = split[split.size-1]
                                }
                            }
                            imgType = result.img_type
                            // The size arrives as a list of numbers, taken as [width, height].
                            // cropNum[4] is their ratio with the height floored at 1, so 4000 ×
                            // 3000 gives about 1.333.
                            if (bean.width == 1){
                                bean.width = (result.size[0] as Number).toInt()
                                bean.height = (result.size[1] as Number).toInt()
                                mViewModel.cropNum[4] = bean.width/Math.max(bean.height.toFloat(),1f)
                            }
                            obj_type = result.obj_type
                            bean.date = result.date
                            bean.header_date = result.header_date
                            bean.fileSize = Utils.fmtSpace(result.size_k * 1024L)

                            this@StackImageActivity.bean = bean
                            // Uses the first sharpen value, or 5 when the list is missing or
                            // empty.
                            sharpV1 = result.sharpen?.let { if(it.size>0)it[0] else 5 } ?:5
                            imgType = result.img_type
                            // The activity's own size is filled only while it is still at the
                            // unknown marker 1, so a value that is already known is not
                            // overwritten.
                            if (width == 1){
                                width = (result.size[0] as Number).toInt()
                                height = (result.size[1] as Number).toInt()
                                obj_type = result.obj_type
                                mViewModel.cropNum[4] = width/Math.max(height.toFloat(),1f)
                            }

                            this@StackImageActivity.bean?.let { fileBean ->
                                mViewModel.debayerCode = result.bayer_pat?.let {
                                    when(it){
                                        "RGGB"->{
                                            0
                                        }
                                        "BGGR"->{
                                            1
                                        }
                                        "GRBG"->{
                                            2
                                        }
                                        "GBRG"->{
                                            3
                                        }
                                        else->{
                                            -1
                                        }
                                    }
                                } ?: 0
                                if (mBinder!=null){
                                    // The cache name is BASE_PATH/fit_img/ followed by the header
                                    // date (or the date when that is null), an underscore and the
                                    // file name.
                                    val path = Constants.BASE_PATH +"/fit_img/${fileBean.header_date ?: fileBean.date}_"+fileBean.fileName
                                    // An existing cache file is used straight away; otherwise
                                    // initToolBar waits for the event-type 15 message in
                                    // onMessageEvent.
                                    if (File(path).exists()){
                                        fitPath = path
                                        this@StackImageActivity.initToolBar()
                                    }else {
                                        //缓存文件的路径
                                        val mFileName = FileNameBean()
                                        mFileName.fileName = inVideoPath
                                        mFileName.realFileName = "${fileBean.header_date ?: fileBean.date}_"+fileBean.fileName
                                        // realFitName is what onMessageEvent compares incoming
                                        // progress and ready messages against, so it must be set
                                        // before the request is posted.
                                        mViewModel.realFitName = mFileName.realFileName
                                        // ask for the fit file; the result arrives in onMessageEvent
                                        EventBus.getDefault().post(SocketEventMessage("", 14, mFileName).also { it.status = this@StackImageActivity.lifeStatus;it.tag =this@StackImageActivity.hashCode() })
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
            }

        })
    }

    /**
     * Releases view-model resources before the standard finish.
     */
    override fun finish() {
        mViewModel.destory()
        super.finish()
    }


    /**
     * State 0 means the image is still loading and closes at once. While processing is running the
     * press is ignored. Otherwise the stored steps are compared with the current ones through
     * checkDiff, and a difference brings up the save, cancel or discard dialog.
     */
    override fun onBackPressed() {
        if(mViewModel.fileTopEntity.state.get()==0){
            finish()
            return
        }

        if (mViewModel.process.get())return
        val toJson = PreferenceHelper.getStr(inVideoPath)
        var tempArr = if (toJson.isNullOrEmpty()){
            null
        }else{
            GsonUtils.fromJson<Array<StackJsonBean>?>(toJson, object : TypeToken<Array<StackJsonBean>?>(){}.type)
        }
        if (!mViewModel.checkDiff(tempArr)){
            ConfirmThreePopupView(this).apply {
                setContentTxt(context.getString(R.string.alert_edit_cancel_title),context.getString(R.string.alert_edit_cancel_content),arrayOf(context.getString(R.string.common_save),context.getString(R.string.common_cancel),context.getString(R.string.common_do_not_save)),
                    arrayOf(Runnable {
                        dismiss()
                        this@StackImageActivity.onClick(mBinding.tvComplete)
                    },Runnable {
                        dismiss()
                    },Runnable {
                        // "Discard" performs the default back handling and then calls finish
                        // explicitly.
                        super.onBackPressed()
                        Logger.e(this::class.java.simpleName, "onBackPressed()")
                        this@StackImageActivity.finish()
                        })
                )
            }.run {
                DialogUtils.getInstance()?.showCustomDialog("air_left_edit",this@StackImageActivity,this)
            }
        }else{
            super.onBackPressed()
        }

    }
    /**
     * The current bitmap is handed to StackEntity.bitmapData before the view model is torn down,
     * so it can still be read after this activity is gone.
     */
    override fun onDestroy() {
        StackEntity.bitmapData = mViewModel.bitmapLv.value
        mViewModel.destory()
        disconnectService()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
    /**
     * Unbinds the service and detaches the main callback from the binder.
     */
    private fun disconnectService(){
        serverConnection?.run {

            unbindService(this)
        }
        mainCb?.run {
            mBinder?.removeMainCtrlCb(this)
        }
    }

    /**
     * Dispatches every bound button. The share, complete, save and reset buttons do nothing until
     * the first bitmap has been posted.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.back_btn -> {
                    onBackPressed()
                }

                R.id.iv_share -> {
                    if (mViewModel.bitmapLv.lastPostValue == null){
                        return
                    }
                        // The three menu entries are matched in the callback by their localised
                        // title text, so titles and branches must use the same string resources.
                        val array = arrayOf(
                            ActionMenuBean(getString(R.string.files_images_management_share_jpeg_community),
                                R.drawable.ic_action_bar_earth),
                            ActionMenuBean(getString(R.string.files_images_management_share_jpeg),
                                R.drawable.ic_action_bar_send),
                            ActionMenuBean(getString(R.string.files_images_management_share_fits),
                                R.drawable.ic_action_bar_send)
                        )
                        ActionMenuPopupView(this@StackImageActivity, array.toMutableList()).apply {
                            setCallback { position, actionMenuBean ->
                                when(actionMenuBean.title){
                                    // Renders to a random JPEG under PATH_USER_FILE, then fetches
                                    // the file info again so the publish screen can receive the
                                    // object type. If that request fails, publishing still goes
                                    // ahead with null info.
                                    getString(R.string.files_images_management_share_jpeg_community)->{
                                        val mCashPathFolder = File(Constants.PATH_USER_FILE)
                                        if (!mCashPathFolder.exists()) mCashPathFolder.mkdir()
                                        val saveFile = File(mCashPathFolder,"Share_jpeg_"+UUID.randomUUID() + ".jpg")
                                        mViewModel.updateEventList(true,false,false,saveFile.absolutePath,callback = {
                                            path->
                                            if (path!=null){
                                                MainCameraManager.getInstance().getImageFileInfo(mBinder, inVideoPath, object : RequestSimpleCallBack(){
                                                    override fun onSuccess(json: String?) {
                                                        val processResult = JSON.parseObject<BaseResponse<ResImageFileInfo>>(json, object: TypeReference<BaseResponse<ResImageFileInfo>>(){})
                                                        ThreadUtils.runOnUiThread {
                                                            shareImage2Com(path,processResult.result)
                                                        }
                                                    }

                                                    override fun onFail(errCode: Int, errMsg: String?) {
                                                        ThreadUtils.runOnUiThread {
                                                            shareImage2Com(path,null)
                                                        }
                                                    }

                                                })
                                            }

                                        })
                                    }
                                    // Renders to a random JPEG and passes it to the system share
                                    // sheet; a null path means rendering failed and nothing is
                                    // shared.
                                    getString(R.string.files_images_management_share_jpeg)->{
                                        val mCashPathFolder = File(Constants.PATH_USER_FILE)
                                        if (!mCashPathFolder.exists())
                                            mCashPathFolder.mkdir()
                                        val saveFile = File(mCashPathFolder,"Share_jpeg_"+UUID.randomUUID() + ".jpg")
                                        mViewModel.updateEventList(true,false,false,saveFile.absolutePath,callback = {
                                                path->
                                            if (path!=null){
                                            Utils.shareImageBySysApi(this@StackImageActivity, path)
                                        }

                                        })
                                    }
                                    // Shares the local fit file only if it exists on disk.
                                    getString(R.string.files_images_management_share_fits)->{
                                        if (File(fitPath).exists()){
                                            Utils.shareZipFileBySysApi(this@StackImageActivity, fitPath)
                                        }
                                    }
                                }

                            }
                        }.run {
                            DialogUtils.getInstance()?.showMsgPopAtView("iv_share",this@StackImageActivity,this,v)
                        }
                }
                // Saves the edit: ensures the target JPEG exists, records the crop if the crop
                // tool is active, renders, stores the step list as JSON under the remote path,
                // returns RESULT_OK and finishes. The loading pop-up is shown after the render is
                // started, and the callback only acts on a non-null path.
                R.id.tv_complete -> {
                    if (mViewModel.bitmapLv.lastPostValue == null){
                        return
                    }
                    prepareFilePath()
                    val mCashPathFolder = File(Constants.PATH_USER_FILE)
                    if (!mCashPathFolder.exists())
                        mCashPathFolder.mkdir()
                    // Overwrites jpgPath when it was provided; otherwise a new Edit_jpeg_ file
                    // with a random UUID name is used.
                    val saveFile = if (jpgPath !=null) File(jpgPath!!) else File(mCashPathFolder,"Edit_jpeg_"+UUID.randomUUID() + ".jpg")
                    PLog.e(saveFile.absolutePath)
                    // && binds tighter than ||, so crop data is captured in mode 3 always and in
                    // mode 4 only when the crop view is selected.
                    if (mViewModel.mode.get() == 3||mViewModel.mode.get()==4 && mBinding.ucrop.cropImageView.isSelected) {
                        val mCropRect = mBinding.ucrop.cropImageView.cropRectF
                        if (mCropRect != null){
                            PLog.e("cropRect x "+ mCropRect.left+" y "+ mCropRect.top)
                            PLog.e("cropRect x "+ mCropRect.right+" y "+ mCropRect.bottom)
                            PLog.e("cropRect width "+ mCropRect.width())
                            PLog.e("cropRect height "+ mCropRect.height())
                        }
                        val mCurrentCropRect = mBinding.ucrop.cropImageView.currentRect
                        if (mCurrentCropRect != null) {
                            PLog.e("currentRect x ${mCurrentCropRect.left} y ${mCurrentCropRect.top}")
                            PLog.e("currentRect x ${mCurrentCropRect.right} y ${mCurrentCropRect.bottom}")
                            PLog.e("cropRect width ${mCurrentCropRect.width()}")
                            PLog.e("cropRect height ${mCurrentCropRect.height()}")
                        }
                    val mFactor = mBinding.ucrop.cropImageView.realScale
                    val mRect = mBinding.ucrop.cropImageView.cropRectF
                        if (mRect != null){
                            val rectX = mRect.left
                            val rectY = mRect.top
                            val rectRight = mRect.right
                            val rectBottom = mRect.bottom

                            // A crop covering the whole image (0, 0, width, height) with no 90°
                            // turn, no mirror and angle 0 counts as no crop, and clears lastCrop.
                            // Anything else is stored as a type-7 step.
                            if (rectX.toInt() == 0&&rectY.toInt() == 0&&rectRight.toInt()==width&&rectBottom.toInt()==height&&!mViewModel.tabCrop.rotation90.get()&&!mViewModel.tabCrop.mirrorState.get()&&mViewModel.tabCrop.angle==0f){
                                mViewModel.lastCrop = null
                            }else{
                                // The output size is the crop rectangle divided by (currentScale ×
                                // realScale); for example, a 900-px-wide crop at scale 0.5 with
                                // realScale 2 gives 900.
                                val matixArray = FloatArray(9)
                                mBinding.ucrop.cropImageView.getMatixArray(matixArray)
                                val detail = CropBeanDetail(
                                    Rect(rectX.toInt(),rectY.toInt(),rectRight.toInt(),rectBottom.toInt()),
                                    matixArray,
                                   (mBinding.ucrop.cropImageView.cropRect.width()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                                    (mBinding.ucrop.cropImageView.cropRect.height()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                                    mViewModel.tabCrop.mirrorState.get(),
                                    mBinding.ucrop.cropImageView.currentAngle,
                                    mViewModel.tabCrop.rotation90.get(),
                                    mViewModel.binStatus.get()
                                )
                                mViewModel.lastCrop =   DeatlEvent(7,mViewModel.cropType.get(),0,cropBeanDetail = detail)
                            }
                        }
                    }

                    mViewModel.updateEventList(false,false,false,saveFile.absolutePath,callback = {
                        path->
                        if (path != null){
                            PLog.e(path)
                            val lastData = mViewModel.lastData
                            // Type codes 0–6 and 8 are saved with their flag and two values, and
                            // type 7 also keeps its crop detail. Any other code becomes null and
                            // is dropped by filterNotNull.
                            val saveData = lastData.map {
                                when(it.typeCode){
                                    0,1,2,3,4,5,6,8->{
                                        StackJsonBean(it.typeCode,it.colse,it.value1,it.value2)
                                    }
                                    7->{
                                        StackJsonBean(it.typeCode,it.colse,it.value1,it.value2,it.cropBeanDetail)
                                    }
                                    else->{
                                        null
                                    }
                                }
                            }.filterNotNull().toTypedArray()
                            val toJson = GsonUtils.toJson(saveData)
                            PLog.e(toJson)
                            PreferenceHelper.setStr(inVideoPath,toJson)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                    })
                    DialogUtils.getInstance()?.showLoadingPop(this@StackImageActivity)
                }
                // Renders the current edit to a new random JPEG and copies it to the album. Crop
                // data is recorded only in mode 3, and here every crop, even a full-image one, is
                // stored as a step.
                R.id.tv_savepic->{
                    if (mViewModel.bitmapLv.lastPostValue == null){
                        return
                    }
                    val mCashPathFolder = File(Constants.PATH_USER_FILE)
                    if (!mCashPathFolder.exists())
                        mCashPathFolder.mkdir()
                    val saveFile = File(mCashPathFolder,"Edit_jpeg_"+UUID.randomUUID() + ".jpg")
                    if (mViewModel.mode.get() == 3) {

                        val mFactor = mBinding.ucrop.cropImageView.realScale
                        val mRect = mBinding.ucrop.cropImageView.cropRectF

                        if (mRect != null) {

                            val rectX = mRect.left
                            val rectY = mRect.top
                            val rectRight = mRect.right
                            val rectBottom = mRect.bottom
                            val matixArray = FloatArray(9)
                            mBinding.ucrop.cropImageView.getMatixArray(matixArray)
                            val detail = CropBeanDetail(
                                Rect(rectX.toInt(),rectY.toInt(),rectRight.toInt(),rectBottom.toInt()),
                                matixArray,
                                (mBinding.ucrop.cropImageView.cropRect.width()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                                (mBinding.ucrop.cropImageView.cropRect.height()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                                mViewModel.tabCrop.mirrorState.get(),
                                mBinding.ucrop.cropImageView.currentAngle,
                                mViewModel.tabCrop.rotation90.get(),
                                mViewModel.binStatus.get()
                            )
                            mViewModel.lastCrop = DeatlEvent(7,mViewModel.cropType.get(),0,cropBeanDetail = detail)
                        }
                    }
                    mViewModel.updateEventList(false,false,false,saveFile.absolutePath,callback = { path->
                        if (path!=null){
                            PLog.e(path)
                            ZwoFileUtils.saveFile2Album(File(path), this@StackImageActivity)

                        }
                    })
                }
                // After the user confirms, the bin level and auto-histogram are restored and every
                // tool is reset to its default. Tool 2 goes to 5, tool 5 to 30 in middle mode or 0
                // otherwise, and all others to 0. Each tool is also reopened, and the ruler is
                // moved if that tool is selected. Then the image is re-rendered.
                R.id.tv_reset -> {
                    if (mViewModel.bitmapLv.lastPostValue == null){
                        return
                    }
                    DialogUtils.getInstance()?.run {
                        if (mViewModel.canRestore.get()){
                            showTwoBtnDialog("tv_reset",this@StackImageActivity,getString(R.string.alert_edit_revert_title),getString(
                                R.string.alert_edit_revert_content),getString(
                                R.string.common_cancel),getString(
                                R.string.alert_edit_revert_btn),null,{
                                mViewModel.binStatus.set(mViewModel.binStatusCan.get())
                                mViewModel.bin = mViewModel.binStatus.get()
                                mBinding.histLayout.autoChecked.isChecked = true
                                mViewModel.canRestore.set(false)
                                // The crop reset (crop type 4 and clearing lastCrop) is repeated
                                // for each list entry, so its result does not depend on which
                                // tools are present.
                                mViewModel.tab2Data.list.forEachIndexed { index, tab2Data ->
                                    when(tab2Data.type){
                                        2->{
                                            tab2Data.apply {
                                                value.set(5)
                                                close.set(false)
                                                if (select.get()){
                                                    scaleView0.setValue(5)
                                                }
                                                mViewModel.changeCropType(4)
                                                mViewModel.lastCrop = null
                                            }
                                        }
                                        5-> {
                                            tab2Data.apply {
                                                if (mViewModel.useMiddle){
                                                    value.set(30)
                                                }else{
                                                    value.set(0)
                                                }
                                                close.set(false)
                                                if (select.get()){
                                                    scaleView0.setValue(value.get())
                                                }
                                                mViewModel.changeCropType(4)
                                                mViewModel.lastCrop = null
                                            }
                                        }
                                        else -> {
                                            tab2Data.apply {
                                                value.set(0)
                                                close.set(false)
                                                if (select.get()){
                                                    scaleView0.setValue(0)
                                                }
                                                mViewModel.changeCropType(4)
                                                mViewModel.lastCrop = null
                                            }
                                        }
                                    }
                                }
                                mViewModel.updateEventList(true,true)
                            })
                        }

                    }
                }
                // Same toggle as the rotation tab's 90° button: +90° when switched on, -90° when
                // switched off, without refitting to the crop bounds.
                R.id.iv_rotation -> {
                    mViewModel.tabCrop.rotation90.set(!mViewModel.tabCrop.rotation90.get())
                    if (mViewModel.tabCrop.rotation90.get()){
                        rotateByAngleOnly(90)
                        mViewModel.change90CropType()
                    } else {
                        rotateByAngleOnly(-90)
                        mViewModel.change90CropType()
                    }
                }
                // Mirrors only when a bitmap is loaded. The image matrix is flipped horizontally
                // about the crop rectangle's centre, reverse gets the new mirror state, and the
                // image is refit. The stored flag is toggled afterwards, so the value written to
                // reverse is computed from the old state.
                R.id.iv_mirror -> {
                    if (mBinding.ucrop.cropImageView.viewBitmap != null) {
                        val currentImageCenter = mBinding.ucrop.cropImageView.imageCenter

                        if (currentImageCenter!=null){
                            val mCurrentCropRect = mBinding.ucrop.cropImageView.cropRect
                            val x: Float = currentImageCenter[0]
                            val y: Float = mCurrentCropRect.centerX()
                            val cx: Float = currentImageCenter[1]
                            val cy: Float = mCurrentCropRect.centerY()
                            val matrix = mBinding.ucrop.cropImageView.imageMatrix
                            matrix.postScale(-1f, 1f, mCurrentCropRect.centerX(), mCurrentCropRect.centerY())
                            val cropImageView = mBinding.ucrop.cropImageView
                            cropImageView.reverse = !mViewModel.tabCrop.mirrorState.get()
                            cropImageView.imageMatrix = matrix
                            cropImageView.setImageToWrapCropBounds()
                        }
                        mViewModel.tabCrop.mirrorState.set(!mViewModel.tabCrop.mirrorState.get())
                        mBinding.ucrop.cropImageView.invalidate()
                        // The angle is read back after mirroring and the label is refreshed.
                        mViewModel.tabCrop.angle = mBinding.ucrop.cropImageView.currentAngle
                        mViewModel.tabCrop.rotationStr.set(String.format("%.1f°",mViewModel.tabCrop.angle))
                    }
                }
            }
        }
    }

    /**
     * 水平镜像
     */
    fun toHorizontalMirror(bmp: Bitmap): Bitmap {
        // Builds a new filtered bitmap with the x axis negated; createBitmap moves the result back
        // to origin, so the output has the same size as the input.
        val w = bmp.width
        val h = bmp.height
        val matrix = Matrix()
        matrix.postScale(-1f, 1f) // 镜像水平翻转
        return Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true)
    }

    /**
     * Records the crop the same way tv_complete does and re-renders at once. It differs in that
     * the full-image test ignores the angle, and the update flags are (true, false) for no crop
     * versus (false, false) for a crop.
     */
    fun saveCropPic (){
        val mFactor = mBinding.ucrop.cropImageView.realScale
        val mRect = mBinding.ucrop.cropImageView.cropRectF
        if (mRect != null) {
            val rectX = mRect.left
            val rectY = mRect.top
            val rectRight = mRect.right
            val rectBottom = mRect.bottom
            if (rectX.toInt() == 0&&rectY.toInt() == 0&&rectRight.toInt()==width&&rectBottom.toInt()==height&&!mViewModel.tabCrop.rotation90.get()&&!mViewModel.tabCrop.mirrorState.get()){
                mViewModel.lastCrop = null
                mViewModel.updateEventList(true,false)
            }else {
                val matixArray = FloatArray(9)
                mBinding.ucrop.cropImageView.getMatixArray(matixArray)
                val detail = CropBeanDetail(
                    Rect(rectX.toInt(),rectY.toInt(),rectRight.toInt(),rectBottom.toInt()),
                    matixArray,
                    (mBinding.ucrop.cropImageView.cropRect.width()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                    (mBinding.ucrop.cropImageView.cropRect.height()/(mBinding.ucrop.cropImageView.currentScale * mFactor)).toInt(),
                    mViewModel.tabCrop.mirrorState.get(),
                    mBinding.ucrop.cropImageView.currentAngle,
                    mViewModel.tabCrop.rotation90.get(),
                    mViewModel.binStatus.get()
                )
                mViewModel.lastCrop = DeatlEvent(7,mViewModel.cropType.get(),0,cropBeanDetail = detail)
                mViewModel.updateEventList(false,false)
            }

        }
    }

    /**
     * 保存edit 最终结果必须要有一个存在
     */
    private fun prepareFilePath(){
        // Ensures that the edit target exists before rendering: when jpgPath is missing, the
        // same-named file from the preview_img folder is copied to it first.
        PLog.isExist(Constants.BASE_PATH+"/edit_img/")
        jpgPath?.run {
            if (!File(this@run).exists()){
                val listJpg = this@run.replace("/edit_img/","/preview_img/")
                val fileJpg = File(listJpg)
                FileUtils.copy(fileJpg, File(this@run))
            }
        }
    }

    /**
     * Delivered on the main thread, so the UI fields can be changed directly. Messages for other
     * files are told apart by comparing event.message with realFitName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when(event.eventType){
            6 ->{ // progress of the fit file
                if (event.message == mViewModel.realFitName){
                    // The progress value is cast straight to Int and shown on the top bar.
                    mViewModel.fileTopEntity.process.set(event.obj as Int)
                }
            }
            15->{ // fit file is ready
                if (event.message == mViewModel.realFitName){
                    val fitFileBean = event.obj as FitFileBean
                    // Takes the downloaded file's path, size and image type, keeping a size that
                    // is already known, then continues the start-up chain in initToolBar.
                    fitPath = fitFileBean.imgFie
                    if (width == 1){
                        width = fitFileBean.width
                        height = fitFileBean.height
                    }
                    imgType = fitFileBean.imgType
                    this@StackImageActivity.initToolBar()
                }
            }
            else ->{
                Logger.e("wss_ss","else" + event.message)
            }
        }
    }

    /**
     * Opens the publish screen whose class name comes from MyApp.instant.publishClass. It passes
     * the image path, a category and a device list; the device list stays empty when the info
     * request failed.
     */
    internal fun shareImage2Com(localFilePath: String, result: ResImageFileInfo?) {
        val workCategoryType = getPublishType(result?.obj_type)
        val workDeviceList = if (result == null) ArrayList() else getPublishExtendConfig(result)
        try {
            // The class is looked up by name at runtime; if it cannot be found or started, the
            // exception is caught and a short toast is shown instead.
            val intent = Intent(this@StackImageActivity, Class.forName(MyApp.instant.publishClass))
            intent.putExtra("intent_key_check_login", true)
            intent.putExtra("intent_key_image_path", localFilePath)
            intent.putExtra("intent_key_work_category_type", workCategoryType as Serializable)
            intent.putStringArrayListExtra("intent_key_work_device_list", workDeviceList)
            LogUtil.f("Extras", "StackImageActivity -> PublishWorkActivity => " + intent.extras)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请使用正式版！")
        }
    }


}
