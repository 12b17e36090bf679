package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.AutorunCalcUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.AutorunObjectListAdapter
import com.ixvivio.newstartmap.SmJumpActivity
import com.ixvivio.newstartmap.utils.ConsMap
import java.io.Serializable

// This file shows part 7 of 12 of the PlanRunSettingActivity class. This part covers
// reordering targets in the object list, opening an object in the sky atlas, and
// refreshing the plan view. Members declared in other parts are listed below, one per line:
//   private val btnMoveLeft: TextView
//   private val btnMoveRight: TextView
//   private val emptyLayout: RelativeLayout
//   private val ivPlanInfo: ImageButton
//   private val ivResetPlan: ImageButton
//   private val llPlanInfo: LinearLayout
//   private val objectListRecycler: RecyclerView
//   private val posChangeLayout: RelativeLayout
//   private val tvPlanTitle: TextView
//   private val btnImportPlan: TextView
//   private fun refreshSummaryInfo(pos: Int)
//   private fun saveIndexConfig(objectList: List<AutorunPlanBean.ResultBean.TargetsBean>)
class PlanRunSettingActivity : BaseActivity() {
    private var calcUtils: AutorunCalcUtils? = null
    private var currentPlan: AutorunPlanBean.ResultBean? = null
    private var hasProcessInPlan = false
    private var isPlanEnd = false
    private var isWorking = false
    private var objectListAdapter: AutorunObjectListAdapter? = null
    private var localTargetId = -1
    private var planJsonForMosaic: String? = null

    private fun initTargetListView() {
        btnMoveLeft.setOnClickListener{
            // Only the first failing check shows its message: a running plan, then an ended plan,
            // then an event in progress.
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            if (isPlanEnd) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_done)
                return@setOnClickListener
            }
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_doing)
                return@setOnClickListener
            }
            val targetList = objectListAdapter?.data ?: return@setOnClickListener
            val currentPosition = objectListAdapter?.checkedPosition?:-1
            // -1 means no target is selected, so there is nothing to move.
            if(currentPosition == -1) {
                return@setOnClickListener
            }
            if(targetList.isEmpty()) return@setOnClickListener
            // The first item cannot move forward; the user is told instead.
            if(currentPosition - 1 < 0) {
                ToastUtil.showToast(getString(R.string.toast_plan_target_move_forward_tip))
            } else {
                // 数组前移
                val oldTarget = targetList[currentPosition -1]
                targetList[currentPosition-1] = targetList[currentPosition]
                targetList[currentPosition] = oldTarget
                // 重置索引
                targetList.forEachIndexed {index, item ->
                    item.capture_index = index
                }
                // The adapter is rebuilt from the reordered list before the selection is moved, so
                // the highlight follows the moved target.
                refreshTargetListAdapter(targetList)
                objectListAdapter?.checkedPosition = currentPosition -1
                // 保存索引顺序到配置文件
                saveIndexConfig(targetList)
            }

        }
        btnMoveRight.setOnClickListener{
            if (isWorking) {
                ToastUtil.showToast(R.string.plan_tip_need_stop_plan)
                return@setOnClickListener
            }
            if (isPlanEnd) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_done)
                return@setOnClickListener
            }
            if (hasProcessInPlan) {
                ToastUtil.showToast(R.string.plan_tip_reject_sort_as_event_doing)
                return@setOnClickListener
            }
            val targetList = objectListAdapter?.data ?: return@setOnClickListener
            val currentPosition = objectListAdapter?.checkedPosition?:-1
            if(currentPosition == -1) {
                return@setOnClickListener
            }
            if(targetList.isEmpty()) return@setOnClickListener
            // The last item cannot move back; the user is told instead.
            if(currentPosition + 1 >= targetList.size) {
                ToastUtil.showToast(getString(R.string.toast_plan_target_move_backward_tip))
            } else {
                // 数组后移
                val oldTarget = targetList[currentPosition + 1]
                targetList[currentPosition + 1] = targetList[currentPosition]
                targetList[currentPosition] = oldTarget
                // 重置索引
                targetList.forEachIndexed {index, item ->
                    item.capture_index = index
                }
                refreshTargetListAdapter(targetList)
                // The selection follows the target to its new position.
                objectListAdapter?.checkedPosition = currentPosition + 1
                // 保存索引顺序到配置文件
                saveIndexConfig(targetList)
            }
        }
    }
    /**
     * 使用星图进行打开相应的目标objectId
     */
    private fun openObjectInSkyAtlas(objectId: Int) {
        // 判断本地星图资源是否需要更新
        val isNeedDown = Utils.needUpdateSkyMapRes(ConsMap.PATH_SKYMAP_ASSETS_VER_FILE)
        // Stops before building the intent when the local sky map resources need updating.
        if(isNeedDown) {
            ToastUtil.showToast(R.string.sky_tip_resourse_no_found)
            return
        }
        val locGeo = ASIService.locationForStar.lastPostValue
        // Without a known location nothing opens and no message is shown.
        if(locGeo != null) {
            val intent = Intent(this@PlanRunSettingActivity, SmJumpActivity::class.java)
            intent.putExtra("mode", 2) // 跳转模式为方案
            intent.putExtra("plan_config", planJsonForMosaic)
            intent.putExtra("plan_def_object_id", objectId)
            intent.putExtra("lat", locGeo.latitude)
            intent.putExtra("lng", locGeo.longitude)
            val mountIsOpen = ASIService.isMountOpened.lastPostValue
            // The cast picks the Serializable overload so a nullable Boolean can be passed; an
            // unknown state goes in as null instead of false.
            intent.putExtra("is_mount_connected", mountIsOpen as Serializable?)
            // RA and Dec are only added when the mount is known to be open and a position has been
            // posted; otherwise the extras are absent.
            if(mountIsOpen == true) {
                val mountRaDec = ASIService.currentMountRaDecPosn.lastPostValue
                if(mountRaDec != null) {
                    intent.putExtra("ra", mountRaDec.ra.raDouble)
                    intent.putExtra("dec", mountRaDec.dec.decDouble)
                }
            }
            val cameraIsOpen = ASIService.isMainCameraOpened.lastPostValue
            intent.putExtra("is_camera_opened", cameraIsOpen as Serializable?)
            if(cameraIsOpen == true) {
                Constants.currentCamera?.cameraInfo?.let{
                    // Gives the sensor size from chip pixel count times pixel size, scaled by
                    // 1000; e.g. 4144 px at 4.63 gives 4.144 × 4.63 ≈ 19.19.
                    val width = (it.chipSize[0] / 1000.0) * it.pixelSize
                    val height = (it.chipSize[1] / 1000.0) * it.pixelSize
                    intent.putExtra("width", width)
                    intent.putExtra("height", height)
                }
                val focalLength = ASIService.mainCameraFocalLength.lastPostValue
                // An unknown focal length is sent as 0 and a missing solve angle as 0.0.
                intent.putExtra("focal_length", focalLength?: 0)
                val angle = ASIService.lastSolveAngle.lastPostValue?.current_angle ?: 0.0
                intent.putExtra("angle", angle)
                // Comparing with true turns an unknown running state into false.
                intent.putExtra("is_camera_shutting", ASIService.mainCameraIsRunning.lastPostValue == true)
            }
            val cafIsOpen = ASIService.isCaaConnected.lastPostValue
            val isCafMosaic = ASIService.caaSettingMosaic.lastPostValue
            intent.putExtra("is_caa_opened", cafIsOpen as Serializable?)
            intent.putExtra("caa_align_mosaic", isCafMosaic as Serializable?)
            LogUtil.f("Extras", "PlanRunSettingActivity -> SkMapActivity => ${intent.extras}")
            startActivity(intent)
        }
    }

    /**
     * 刷新当前的方案显示
     */
    private fun refreshCurrentPlan2View() {
        // Posted to the UI thread so this can be called from any thread.
        ThreadUtils.runOnUiThread {
            emptyLayout.visibility  = if(currentPlan == null) View.VISIBLE else View.GONE
            objectListRecycler.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            ivPlanInfo.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            btnImportPlan.visibility = if(currentPlan == null) View.GONE else View.VISIBLE
            // INVISIBLE keeps the layout space reserved while no plan is loaded.
            llPlanInfo.visibility = if(currentPlan == null) View.INVISIBLE else View.VISIBLE
            posChangeLayout.visibility = if(currentPlan == null) View.INVISIBLE else View.VISIBLE
            // The reset button shows only when a plan exists and has at least one target.
            currentPlan?.let {
                if(it.targets.isNullOrEmpty()) {
                    ivResetPlan.visibility = View.GONE
                } else {
                    ivResetPlan.visibility = View.VISIBLE
                }
            }?: run{
                ivResetPlan.visibility = View.GONE
            }
            if(currentPlan == null) {
                tvPlanTitle.text = getString(R.string.scene_plan)
            } else {
                tvPlanTitle.text = currentPlan?.plan_name
                // 更新当前目标
                refreshTargetListAdapter(currentPlan?.targets)
            }
            // 选中当前的目标对象项
            var selectIndex = -1
            if(localTargetId == -1) {
                objectListAdapter?.checkedPosition = -1
            } else {
                // If several targets share the id the last one wins; if none match, selectIndex
                // stays -1.
                currentPlan?.targets?.forEachIndexed{ index, item ->
                    if (item.id == localTargetId) {
                        selectIndex = index
                    }
                }
                objectListAdapter?.checkedPosition = selectIndex
            }
            // Called with -1 when nothing is selected.
            refreshSummaryInfo(selectIndex)
        }
    }
    private fun refreshTargetListAdapter(list : MutableList<AutorunPlanBean.ResultBean.TargetsBean>?){
        // Does nothing when there is no plan or no list, so the adapter keeps its previous data.
        if(currentPlan == null) return // 当前方案不能为空
        if (list == null) return
        ThreadUtils.runOnUiThread {
            // The adapter gets the list returned by calcTargetPlugAndCurve, not the list passed
            // in.
            objectListAdapter?.setNewInstance(calcUtils?.calcTargetPlugAndCurve(false, currentPlan, list))
        }
    }
}
