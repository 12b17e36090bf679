package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MediaUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.newstartmap.MyApp
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PreviewFragment : BaseFragment() {

    private var whichPage: AirLiveData<Int>? = null

    var mBinder: ASIService.AirBinder? = null
    private var autoFocusWindow: PopupWindow? = null
    private var cameraImageView: AirSubsamplingScaleImageView? = null

    private fun restoreAutoFocusLambda(bean: AppStateBean?, fragment: PreviewFragment) {
        bean?.let { appState ->
            appState.auto_focus?.let{autoFocus->
                if (autoFocus.is_working == true && autoFocus.focuser_opened == true) {
                    // The dialog is only shown when auto focus is working and the focuser is open;
                    // otherwise an open window is dismissed after the same one-second delay.
                    Observable.timer(1, TimeUnit.SECONDS)
                        .subscribe({
                            fragment.showAutoFocusDialog(autoFocus)
                        }) {
                            it.printStackTrace()
                        }

                } else {
                    // The delayed dismiss is only scheduled when the window is showing.
                    if (fragment.autoFocusWindow != null && fragment.autoFocusWindow!!.isShowing) {
                        Observable.timer(1, TimeUnit.SECONDS)
                            .subscribe({
                                fragment.autoFocusWindow?.dismiss()
                            }) {
                                it.printStackTrace()
                            }
                    }
                }
            }
        }
    }

    /**
     * 保存图片后显示提示，点击可分享
     */
    fun guide2ShareAfterImageSave(msg:String,fullName:String){
        toastLl?.visibility = View.VISIBLE
        toastLlMessage?.text = msg
        toastLlAction?.text = getString(R.string.toast_save_preview_image_part_2)
        toastLlAction?.setOnClickListener {
            val filePath = Constants.IMAGE_FILE_PATH_FOR_SHARE
            val file = File(filePath)
            // The file may not be written yet, so the click shows a wait message and does nothing
            // more.
            if(!file.exists()){
                ToastUtil.showToast(getString(R.string.please_waiting))
                return@setOnClickListener
            }
            MainCameraManager.getInstance().getImageFileInfo(mBinder,fullName,object : RequestCallBack<ResImageFileInfo>() {
                override fun onSuccess(fileInfo: ResImageFileInfo?) {
                    ThreadUtils.runOnUiThread {
                        shareImage2Com(filePath,fileInfo)
                    }
                }
            })
        }

        // The toast bar hides after 2000 ms whether or not the action was clicked. The no-argument
        // Handler binds to the calling thread's looper.
        Handler().postDelayed(Runnable {
            toastLl?.visibility = View.GONE
        }, 2000L);
    }

    internal fun shareImage2Com(localFilePath: String?,fileInfo:ResImageFileInfo?) {
        // The host activity must be an AirActivity, or this cast throws.
        val publishType = (mActivity as AirActivity).getPublishType(fileInfo?.obj_type)
        var publishExtendConfig = ArrayList<String>()
        if (fileInfo != null) {
            publishExtendConfig = (mActivity as AirActivity).getPublishExtendConfig(fileInfo)
        }
        try {
            // If the publish class name cannot be loaded, the catch below shows a toast and no
            // activity starts.
            val intent = Intent(activity, Class.forName(MyApp.getInstant().getPublishClass()))
            intent.putExtra("intent_key_check_login",true)
            intent.putExtra("intent_key_image_path",localFilePath)
            intent.putExtra("intent_key_work_category_type",publishType)
            intent.putStringArrayListExtra("intent_key_work_device_list", publishExtendConfig)
            LogUtil.f("Extras","PreviewFragment -> PublishWorkActivity => " + intent.getExtras())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请使用正式版！")
        }
    }

    /**
     * whichPage 为 3（极轴矫正）时保存屏幕截图，否则保存当前图像
     */
    fun saveImage(fileName: String) {
        whichPage?.let {
            // A page that was never posted counts as 0, so it takes the bitmap save path.
            val hasValue = it.lastPostValue ?: 0
            if (hasValue == 3) {
                savePaResult2Local(fileName)
                return
            }
        }
        saveBitmap2Local(fileName)
    }

    private fun saveBitmap2Local(fileName: String){
        var bitmap:Bitmap? = null
        cameraImageView?.let {

            // This leaves only the let block, so nothing is saved and nothing is logged when no
            // image is loaded.
            if(it.isImageLoaded == false){
                return@let
            }

            try {
                // The marked copy is chosen when either the star marker or the HFD marker overlay
                // is visible; otherwise the plain bitmap is saved.
                bitmap = if(cameraImageView?.isStarMarkedVisibility == true || cameraImageView?.isStarHFDMarkedVisibility == true){
                    cameraImageView?.starMarkedBitmap
                }else{
                    cameraImageView?.bitmap
                }
            } catch (e: Exception){
                e.printStackTrace()
            }

            bitmap?.let { bp ->
                val rtFile = Utils.tranBitmap2File(mActivity, bp, fileName)
                // The share path is published before the media-store save below completes, which
                // is why the share click checks that the file exists.
                Constants.IMAGE_FILE_PATH_FOR_SHARE = rtFile.absolutePath
                Single.create<String> { emitter ->
                    MediaUtil.savePictureFile(mActivity, rtFile)
                    emitter.onSuccess("")
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, {
                        it.printStackTrace()
                    })
            }?: run {
                Log.e("DHY__","保存失败，bitmap is null")
            }
        }
    }

    fun hasImgInUI():Boolean {
        return cameraImageView?.isImageLoaded == true
    }

    private fun savePaResult2Local(fileName: String){
        val bp = getCaptureScreen(requireActivity())
        bp?: return
        val rtFile = Utils.tranBitmap2File(mActivity, bp, fileName)
        Single.create<String> { emitter ->
            MediaUtil.savePictureFile(mActivity, rtFile)
            emitter.onSuccess("")
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    /**
     * 获取当前屏幕的截图
     */
    private fun getCaptureScreen(context: Activity): Bitmap? {
        val view = context.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bmp = view.drawingCache
        // With no drawing cache there is no screenshot, and the caller saves nothing.
        bmp?:return null
        bmp.apply {
            // This marks the capture as opaque.
            setHasAlpha(false)
            prepareToDraw()
        }
        return bmp
    }

    private fun setChooseObjectRa(ra: RA) {
        telescopeTargetRaVal?.text = ra.getRaString()
        // The tag keeps the RA object, while preferences store only its double value.
        telescopeTargetRaVal?.tag = ra
        PreferenceHelper.setTargetRa(ra.getRaDouble())
    }

    private fun setChooseObjectDec(dec: DEC) {
        telescopeTargetDecVal?.text = dec.getDecString()
        telescopeTargetDecVal?.tag = dec
        PreferenceHelper.setTargetDec(dec.getDecDouble())
    }

    private fun setChooseObjectName(name:String) {
        // Only the label update is posted to the UI thread; the preference write runs on the
        // caller's thread.
        ThreadUtils.runOnUiThread {
            tvTargetName?.text = name
        }
        PreferenceHelper.setTargetObj(name)
    }

    private fun getAppStateForTargetRaDec(){
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jsonObject = JSONObject(json)
                val result = jsonObject.optString("result")
                val bean = Gson().fromJson(result, AppStateBean::class.java)
                // This is filled only while goto is working and a target pair exists.
                if(bean.auto_goto.isIs_working && bean.auto_goto.target_ra_dec != null){
                    ThreadUtils.runOnUiThread {
                        // The first value is scaled by 15, the hours-to-degrees factor, so 2.5
                        // becomes 37.5 before RA is built; index 1 is used unscaled for DEC.
                        val ra = RA(bean.auto_goto.target_ra_dec[0].toDouble() * 15)
                        val dec = DEC(bean.auto_goto.target_ra_dec[1].toDouble())
                        autoTargetRaDec1?.text = ra.getRaString() + " / " + dec.getDecString()

                        val targetAngle = bean.auto_goto?.target_angle
                        if(targetAngle != null){
                            // The angle is shown to one decimal, so 12.34 is shown as "/ 12.3°".
                            auto_tvTargetAngle?.text = String.format("/ %.1f°",targetAngle)
                            // If the last posted value is not a SolveAngle, the current-angle
                            // label keeps its old text.
                            val lastSolveAngle = ASIService.getLastSolveAngle().lastPostValue as? SolveAngle
                            lastSolveAngle?.let {
                                auto_tvCurrentAngle?.text = String.format("/ %.1f°",it.current_angle)
                            }
                        }

                    }
                }
            }

            // On failure the target labels keep their previous values.
            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "get_app_state")
    }

}
