package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.PlateSolveEvent
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.SocketEventMessage
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImagePreviewActivity : BaseActivity() {
    private var path: String? = null
    private var imgDec: Double? = null
    private var imgRa: Double? = null
    private var imgAngle: Double? = null
    var gotoPlateSolveDialog: CustomDialog? = null
    var gotoPlateSolveSuccessDialog: CustomDialog? = null
    private var gotoPlateSolveCount = 0
    private var gotoPlateSolveTimerDisposable: Disposable? = null
    var gotoPsDialogContentTv: TextView? = null
    var mBinder: ASIService.AirBinder? = null
    private var adapter: ImagePreviewAdapter? = null
    private var isSolved: Boolean = false
    var tipDialog: CustomDialog? = null
    private var fileName: String? = null
    /**
     * 解析plate solve 消息
     */
    private fun parsePlateSolveEvent(plateSolveEvent: PlateSolveEvent) {
        when(plateSolveEvent.state){
            "start"->{
            }
            "solving"->{
            }
            "fail"->{
                // The in-progress flag is cleared here as well as in the dismiss listener, so it
                // is reset even when no solving dialog is showing.
                ASIService.inImageManagerGoToProcess.postValue(0)
                // This check must run before the dismiss below, because dismissing makes isShowing
                // false. The fail tip appears only while the solving dialog is still open, so no
                // tip follows a user cancel.
                if (gotoPlateSolveDialog?.isShowing == true) {
                    //如果出错弹窗提示解析失败
                    val string = getString(R.string.img_mgn_goto_plate_solve_fail)
                    showTipDialog(string)
                }
                dismissGotoPlateSolveDialog()
            }
            "complete"->{
                ASIService.inImageManagerGoToProcess.postValue(0)
                dismissGotoPlateSolveDialog()
                plateSolveEvent.result?.let {
                    // The shared constant gets the angle after Utils.transAngle, while imgAngle
                    // and the success dialog keep the raw solved angle.
                    Constants.plateSolveAngleInFile=Utils.transAngle(it.angle)
                    isSolved = true
                    // raDec[0] is treated as hours and converted to degrees at 15° per hour, so
                    // 2.5 becomes 37.5. If raDec is null, RA becomes 0.0 and Dec stays null.
                    imgRa = (it.raDec?.get(0) ?: 0.0) * 15.0
                    imgDec = it.raDec?.get(1)
                    imgAngle = it.angle
                    showGotoPlateSolveSuccessDialog(imgRa ?:0.0,imgDec ?: 0.0,imgAngle?:0.0)
                }
            }
        }
    }

    /**
     * 展示解析弹窗
     */
    internal fun showGotoPlateSolveDialog() {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }

        // Returning here keeps one solving dialog, and stops a second call from resetting the
        // counter and restarting the timer.
        if(gotoPlateSolveDialog?.isShowing == true){
            return
        }
        val builder = CustomDialog.Builder(this)
        val context = this
        gotoPlateSolveDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                gotoPlateSolveDialog?.dismiss()
                // The dialog is dismissed first so that a later fail event for this solve finds it
                // closed and shows no tip.
                MainCameraManager.getInstance().stopPlatSolve(mBinder)
            }
            .build()
        // Every dismissal path runs this listener: the cancel button, a fail event and a complete
        // event. It is the single place that stops the timer and clears the in-progress flag.
        gotoPlateSolveDialog?.setOnDismissListener{
            ASIService.inImageManagerGoToProcess.postValue(0)
            stopGotoPlateSolveTimer()
            context.setFullScreen2023(context)
        }
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.dialog_negative_btn).text =getString(R.string.common_cancel)
        gotoPsDialogContentTv = customView.findViewById<TextView>(R.id.tv_content)
        gotoPsDialogContentTv?.text = getString(R.string.img_mgn_goto_plate_solving_this_position) + "0s"
        // The count is reset before the timer starts, so the text reads 0s and the first tick
        // after one second shows 1s.
        gotoPlateSolveCount = 0
        startGotoPlateSolveTimer()
        gotoPlateSolveDialog?.show()
    }

    /**
     * 隐藏解析弹窗
     */
    private fun dismissGotoPlateSolveDialog() {
        gotoPlateSolveDialog?.dismiss()
    }

    /**
     * 启动解析弹窗的定时器
     */
    private fun startGotoPlateSolveTimer() {
        // Any earlier subscription is disposed before the field is replaced. Otherwise two
        // intervals would both increment the same counter.
        gotoPlateSolveTimerDisposable?.dispose()
        gotoPlateSolveTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                gotoPlateSolveCount++
                gotoPsDialogContentTv?.text = getString(R.string.img_mgn_goto_plate_solving_this_position) + gotoPlateSolveCount + "s"
            }, Consumer { throwable: Throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * 停止Goto-plate-solve定时器
     */
    private fun stopGotoPlateSolveTimer() {
        gotoPlateSolveTimerDisposable?.dispose()
    }

    //跳转AirActivity执行goto
    private fun gotoPreview(ra: Double, dec: Double, angle: Double) {
        val intent = Intent(this, AirActivity::class.java)
        intent.putExtra("task_type", "img_goto")
        intent.putExtra("ra", ra)
        intent.putExtra("dec", dec)
        intent.putExtra("angle", angle)
        startActivity(intent)
    }

    /**
     * 显示解析成功弹窗
     */
    private fun showGotoPlateSolveSuccessDialog(ra: Double, dec: Double, angle: Double) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        if (gotoPlateSolveSuccessDialog != null && gotoPlateSolveSuccessDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(this)
        gotoPlateSolveSuccessDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                gotoPlateSolveSuccessDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                gotoPlateSolveSuccessDialog?.dismiss()
                var location = ASIService.locationForStar.lastPostValue
                // Only RA and Dec go into the record to work out the altitude. The angle is passed
                // on to the goto step alone.
                val starObject = StarObject2(StarDBRecord(Constants.STAR_SS, "", ra,dec,0))
                val position = starObject.currentAltitude
                //判断目标天体的高度角，如果低于水平线则提示拒绝goto
                if (position.alt < 0.0) {
                    val string1 = getString(R.string.goto_rejected_title)
                    var content = getString(R.string.goto_rejected_object_underground)
                    content = content + DebugUtils.getObjectAltDebugInfo(location, starObject, position)
                    showTipDialog(string1, content)
                } else {
                    gotoPreview(ra,dec,angle)
                }
            }
            .build()

        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =getString(R.string.img_mgn_goto_btn)
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_files_images_management_goto_solve_succeed_content)
        gotoPlateSolveSuccessDialog?.show()
    }

    /**
     * 显示提示框
     */
    fun showTipDialog(msg: String) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        // Any previous tip is dismissed before the field is overwritten, so no earlier dialog is
        // left showing without a reference.
        if (tipDialog != null) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tv_content).text = msg
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

   fun showTipDialog(title: String, content: String) {
        //在finish时禁止显示dialog
        if(isFinishing){
            return
        }
        if (tipDialog != null) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * socket 回调两种状态
     * 1.图片数据接收完成
     * 2.图片下载进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SocketEventMessage) {
        when (event.eventType) {
            4 -> {
                adapter?.notifyDataSetChanged()
                // Every completed download refreshes the list. Loading is hidden and the tools are
                // enabled only when the message equals path plus fileName, the file shown here.
                if (event.message == (path+fileName)) {
                    getTvLoading().visibility = View.GONE
                    enableGoto()
                    enableStarMarked()
                    enableStarHFDMarked()
                    setFitEditable(true)
                }
            }
            6 -> {
                val message = event.message
                // This expects obj to be an Int for type 6 events. Any other type makes the cast
                // throw.
                val progress = event.obj as Int

                adapter?.data?.forEach{
                    // The progress is stored on each adapter item whose originPath matches, and
                    // the shared progress view is updated for each match.
                    if(it.originPath == message){
                        it.progress = progress
                        setImageLoadProgress(progress)
                    }
                }
                LogUtil.d("AirImgFile","--->pro:$progress")
            }
        }
    }

    private fun setImageLoadProgressTop(top: Boolean) {}

}
