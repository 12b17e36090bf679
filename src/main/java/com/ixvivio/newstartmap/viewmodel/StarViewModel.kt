/*
 * Holds the sky-map screen's UI state as data-binding observables and turns user actions into
 * calls on the activity's renderer and popups. The plan list feeds a diff adapter whose clicks
 * come back to this class. A click selects a target and locks the map view on it, and selection or
 * edit mode turns mosaic mode off. Edit mode is entered, and then left with or without saving,
 * through paired renderer calls. Top and bottom messages hide on RxJava timers bound to activity
 * destruction, and a new message disposes the previous timer. Dialogs re-hide the system bars on
 * dismiss, and each rotation guide shows until its OK button stores a preference flag.
 */
package com.ixvivio.newstartmap.viewmodel

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XpopUU
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.widget.XPopupMap
import com.valsanor.basemode.BaseConstants
import com.ixvivio.newstartmap.R
import com.ixvivio.newstartmap.SkMapActivity
import com.ixvivio.newstartmap.base.BaseViewModel
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import com.ixvivio.newstartmap.bean.MapBean
import com.ixvivio.newstartmap.bean.PlanMosaicBean
import com.ixvivio.newstartmap.entity.MapRotateEntity
import com.ixvivio.newstartmap.entity.StarPlanEntity
import com.ixvivio.newstartmap.entity.TargetEntity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.newstartmap.view.recyclerview.SingleDiffTypeAdapter
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import zhy.com.highlight.HighLight
import zhy.com.highlight.interfaces.HighLightInterface
import zhy.com.highlight.position.OnLeftPosCallback
import zhy.com.highlight.shape.RectLightShape

/**
 * Takes the hosting activity, whose renderer, binding, lifecycle provider and plan-deletion
 * methods it calls directly, and acts as the adapter's item presenter.
 */
class StarViewModel(val ac: SkMapActivity) : BaseViewModel(), ItemClickPresenter<TargetEntity> {
    /**
     * Pending auto-hide timer for the top message; disposed before each new top message and in
     * closeTop, so an older timer cannot hide a newer message early.
     */
    var topDispose: Disposable? = null
    /**
     * Pending auto-hide timer for the bottom message, replaced on each showBottomMsg call in the
     * same way as topDispose.
     */
    var bottomDispose: Disposable? = null
    val rotationNotCan by lazy {
        ObservableBoolean(false)
    }

    /**
     * Hides the top message at once and cancels its timer, so no pending hide remains.
     */
    open fun closeTop() {
        topDispose?.dispose()
        showTop.set(false)
    }

    /**
     * The delay is in seconds, 5 by default. The timer emits once after the delay and switches to
     * the main thread before touching the observable. It is disposed when the activity reaches
     * ON_DESTROY. Two calls 3 s apart keep the second message visible for a full 5 s after the
     * second call.
     */
    open fun showBottomMsg(str: String, delay: Long = 5) {
        bottomDispose?.dispose()
        bottomMsg.set(str)
        bottomMsgShow.set(true)
        val dispose = Observable.just(1).delay(delay, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(ac.rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe {
                bottomMsgShow.set(false)
            }
        bottomDispose = dispose
    }

    /**
     * The hide delay depends on the close button: 10 s when it is shown and 3 s when it is not. As
     * with the bottom message, the previous timer is disposed first.
     */
    open fun showTopMsg(str: String, closeVisible: Boolean = false) {
        topDispose?.dispose()
        topMsg.set(str)
        topMsgClose.set(closeVisible)
        showTop.set(true)
        val dispose = Observable.just(1).delay(if (closeVisible) 10L else 3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(ac.rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe {
                showTop.set(false)
            }
        topDispose = dispose
    }

    /**
     * Shows a confirm dialog that back press and outside touch cannot close. It has an empty
     * cancel label, and both button actions do nothing. The popup callback restores full screen
     * when the dialog is dismissed.
     */
    fun showPopMsg(title: String, eventMsg: String, eventType: Int = 0) {
        XPopupMap.Builder(ac).isViewMode(BaseConstants.xPop_PopMode).setPopupCallback(getDialogDismissCall(ac))
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
            .popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))
            .asConfirm(
                title, eventMsg, "", ac.getString(R.string.map_confirm), {}, {}, true,
                R.layout.dialog_common_map_btn,
            ).show()
    }


    /**
     * 数据
     */
    val lastSelect = ObservableBoolean(false)

    //用于记录最后一次的缓存的详情信息
    var lastJson: String? = null

    var lastTokenBean: MapBean? = null

    val tabMode = ObservableInt(0)
    val zoomInAble = ObservableBoolean(true)
    val zoomOutAble = ObservableBoolean(true)

    //fov值
    val fovLevel = ObservableFloat(0f)

    //陀螺仪
    val statusGyro by lazy {
        ObservableBoolean(false)
    }

    var isGotoing = false

    var gotoStatusInt = 0

    //拼接
    val statusPlanMosaic by lazy {
        ObservableBoolean(false)
    }

    val statusTopRation by lazy {
        ObservableBoolean(false)
    }

    var mapBean: MapBean? = null

    //拼接基准位置
    var lastCenterTokenBean: PlanMosaicBean? = null

    val time by lazy {
        ObservableField<String>("")
    }

    val bottomMsg by lazy {
        ObservableField<String>("")
    }
    /**
     * Starts true, so the bottom message area is visible before any showBottomMsg call.
     */
    val bottomMsgShow by lazy {
        ObservableBoolean(true)
    }

    val showTop by lazy {
        ObservableBoolean(false)
    }

    val topMsg by lazy {
        ObservableField<String>("")
    }

    /**
     * Overwritten by each showTopMsg call.
     */
    val topMsgClose by lazy {
        ObservableBoolean(true)
    }

    val mapEnable by lazy {
        ObservableBoolean(true)
    }
    val bottomLine1 by lazy {
        ObservableField<String>("")
    }
    val bottomLine2 by lazy {
        ObservableField<String>("")
    }
    val bottomLine3 by lazy {
        ObservableField<String>("")
    }
    val select2 by lazy {
        ObservableField<String>("")
    }
    val select3 by lazy {
        ObservableField<String>("")
    }


    //用于提供照片旋转数值调节窗的状态通知
    val statusCamera by lazy {
        ObservableBoolean(false)
    }

    //镜筒与相机是否锁定移动状态
    val lockStar by lazy {
        ObservableBoolean(false)
    }

    //用于指示goto状态的状态事件
    val gotoStatus by lazy {
        ObservableBoolean(false)
    }
    /**
     * Decides whether a target's own target_angle or originalCameraAngle is used when locking or
     * editing, and gates the rotate buttons below.
     */
    val isCaaOpened by lazy {
        ObservableBoolean(false)
    }

    val caaAlignMosaic by lazy {
        ObservableBoolean(false)
    }


    val busyCamera by lazy {
        ObservableBoolean(false)
    }

    //偏转角的同步
    val originalCameraAngle by lazy {
        // Rotation angle used whenever CAA is closed, and the fallback when a target has no
        // target_angle.
        ObservableDouble(0.0)
    }

    val showGotoBtn by lazy {
        ObservableBoolean(true)
    }

    val midleShow by lazy {
        ObservableBoolean(true)
    }

    val midleCenter by lazy {
        ObservableBoolean(true)
    }

    val touch by lazy {
        ObservableBoolean(false)
    }
    val touchLazyState by lazy {
        ObservableBoolean(false)
    }

    //天空地图是否停止动画
    val skyAnimationFinish by lazy {
        ObservableBoolean(true)
    }

    /**
     * 菜单状态
     */
    val statusMont by lazy {
        ObservableBoolean(false)
    }
    /**
     * firstValue and middleValue are written only while CAA is open, on entering or cancelling
     * edit mode.
     */
    val tabRotateEntity = MapRotateEntity()
    /**
     * Holds the selection and edit flags that onItemClick, the mode methods and deletePlain read
     * and reset.
     */
    val tabPlain = StarPlanEntity()

    /**
     * Backing list of the adapter. Selection lives in each item's select flag, and onItemClick
     * clears the old flag before setting a new one, so at most one item is selected.
     */
    val listPlans = ObservableArrayList<TargetEntity>()
    /**
     * Built lazily on first access. Setting itemPresenter to this routes row clicks to
     * onItemClick.
     */
    open val adapter: SingleDiffTypeAdapter<TargetEntity> by lazy {
        SingleDiffTypeAdapter<TargetEntity>(ac, R.layout.item_plan_del, listPlans).apply {
            isReserve = false
            showItemAnimator = false
            itemPresenter = this@StarViewModel
        }
    }

    /**
     * Flow: clicks are ignored while a target is being edited, and clicking the selected row
     * deselects it. Otherwise the old selection is cleared, the view is locked on the item, and
     * selected mode is entered. The first coordinate is multiplied by 15, so 2.5 becomes 37.5. The
     * !! requires target_coord to be present with a first element, or a NullPointerException is
     * thrown.
     */
    override fun onItemClick(v: View?, item: TargetEntity) {
        // Selection changes are ignored during editing, so the edited target cannot be swapped.
        if (tabPlain.hasTargetInEdit.get()) {
            return
        }
        if (item.select.get()) {
            exitSelectedMode()
            return;
        }
        listPlans.find { it.select.get() }?.select?.set(false)
        item.select.set(true)
        ac.mRender.lockFovTarget(
            EquatorialCoordinates(
                item.bean.target_coord?.getOrNull(0)!! * 15,
                item.bean.target_coord?.getOrNull(1),
                if (isCaaOpened.get()) item.bean.target_angle ?: originalCameraAngle.get() else originalCameraAngle.get(),
            )
        )
        // deleteAll is false while a target is selected and is set back to true by
        // exitSelectedMode.
        if (tabPlain.deleteAll.get()) {
            tabPlain.deleteAll.set(false)
        }

        // 进入选中模式
        enterSelectedMode(item)
    }

    /**
     * 进入选中模式
     */
    private fun enterSelectedMode(target: TargetEntity) {
        // Copies the target into tabPlain, then turns mosaic off in both the flag and the renderer
        // so the two stay in step.
        tabPlain.hasTargetSelected.set(true)
        tabPlain.selectedTarget.set(target)
        tabPlain.selectedTargetId.set(target.bean.id)
        tabPlain.selectedTargetName.set(target.bean.target_name)
        // 关闭拼接模式
        statusPlanMosaic.set(false)
        ac.mRender.closePlanMosaic()
    }

    /**
     * 退出选中模式
     */
    fun exitSelectedMode() {
        // Resets every selection field to its empty value (false, null, 0, "") and clears the
        // item's select flag.
        tabPlain.hasTargetSelected.set(false)
        tabPlain.selectedTarget.set(null)
        tabPlain.selectedTargetId.set(0)
        tabPlain.selectedTargetName.set("")
        listPlans.find { it.select.get() }?.select?.set(false)
        if (!tabPlain.deleteAll.get()) {
            tabPlain.deleteAll.set(true)
        }
    }

    /**
     * 进入编辑模式
     */
    fun enterEditMode() {
        // Does nothing when no target is selected. The angle rule matches onItemClick: with CAA
        // open, target_angle is used, falling back to originalCameraAngle.
        val selectedTarget = tabPlain.selectedTarget.get() ?: return
        tabPlain.hasTargetSelected.set(true)
        tabPlain.hasTargetInEdit.set(true)
        // 根据CAA开启状态选择合适的旋转角度
        val rotateAngle = if (isCaaOpened.get()) {
            selectedTarget.bean.target_angle ?: originalCameraAngle.get()
        } else {
            originalCameraAngle.get()
        }
        ac.mRender.editSelectObj(selectedTarget.bean.id)
        ac.mRender.editSelectObjAngle(rotateAngle)
        // With CAA open, the camera rotation is set first and the delta angle is read afterwards,
        // so middleValue comes from the renderer after the new value.
        if (isCaaOpened.get()) {
            tabRotateEntity.firstValue.set(rotateAngle)
            ac.mRender.setRotateCarmeraValue(rotateAngle)
            val secondAngle = ac.mRender.getRotateDeltaAngle()
            tabRotateEntity.middleValue.set(secondAngle)
        }

        // 关闭拼接模式
        statusPlanMosaic.set(false)
        ac.mRender.closePlanMosaic()
    }

    /**
     * 退出编辑模式（不保存）
     */
    fun exitEditModeWithoutSaving() {
        // Cancels the renderer edit first, then re-locks the view on the selected target's stored
        // coordinates and angle so the map returns to the saved placement. With no selected
        // target, only the cancel and flag reset run.
        ac.mRender.cancelEditSelectObj()
        tabPlain.hasTargetInEdit.set(false)
        tabPlain.selectedTarget.get()?.let { selectedTarget ->
            // 根据CAA开启状态选择合适的旋转角度
            val rotateAngle = if (isCaaOpened.get()) {
                selectedTarget.bean.target_angle ?: originalCameraAngle.get()
            } else {
                originalCameraAngle.get()
            }

            ac.mRender.lockFovTarget(
                EquatorialCoordinates(
                    selectedTarget.bean.target_coord?.getOrNull(0)!! * 15,
                    selectedTarget.bean.target_coord?.getOrNull(1),
                    rotateAngle,
                ),
            )

            // Repeats the CAA rotate sync from enterEditMode using the stored angle, so edited
            // values are replaced by the saved ones.
            if (isCaaOpened.get()) {
                tabRotateEntity.firstValue.set(rotateAngle)
                ac.mRender.setRotateCarmeraValue(rotateAngle)
                val secondAngle = ac.mRender.getRotateDeltaAngle()
                tabRotateEntity.middleValue.set(secondAngle)
            }
        }
    }

    /**
     * 退出编辑模式（保存）
     */
    fun exitEditModeWithSaving() {
        // Commits the renderer edit and leaves edit mode. The selection and the view lock stay as
        // they are.
        ac.mRender.applyEditSelectObj()
        tabPlain.hasTargetInEdit.set(false)
    }

    /**
     * 删除计划
     */
    fun deletePlain() {
        //表明已经设备了一个备选目标
        val selectData = listPlans.find { it.select.get() }
        // A selected item leads to a single-delete confirm, with its name formatted into the
        // message. With no selection, the clear-all confirm is shown instead. On confirm, edit
        // mode is exited before selected mode because exitEditModeWithoutSaving reads
        // selectedTarget, which exitSelectedMode sets to null.
        if (selectData != null) {
            XPopupMap.Builder(ac).isViewMode(BaseConstants.xPop_PopMode).setPopupCallback(getDialogDismissCall(ac)).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).hasStatusBar(false).hasNavigationBar(false).isDarkTheme(true)
                .popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.dp_320))
                .asConfirm(
                    ac.getString(R.string.map_del_taeget).toString(), String.format(ac.getString(R.string.map_del_taeget_context), selectData.name.get()).toString(),
                    ac.getString(R.string.map_cancel), ac.getString(R.string.map_del), {
                        // Deletes by the target's id through the activity, then resets the modes.
                        ac.delOneTargetInPlan(selectData.bean.id)
                        if (!tabPlain.deleteAll.get()) {
                            tabPlain.deleteAll.set(true)
                        }
                        // 退出编辑模式
                        exitEditModeWithoutSaving()
                        // 退出选中模式
                        exitSelectedMode()
                    }, null, false,
                ).show()
        } else {
            // The primary color is set only in this clear-all branch, before the builder is
            // created.
            XpopUU.setPrimaryColor(ac.resources.getColor(R.color.color_15_function_red))
            XPopupMap.Builder(ac).isViewMode(BaseConstants.xPop_PopMode).setPopupCallback(getDialogDismissCall(ac)).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).hasStatusBar(false).hasNavigationBar(false).isDarkTheme(true)
                .popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.dp_320))
                .asConfirm(
                    ac.getString(R.string.map_clear_target), ac.getString(R.string.map_clear_taeget_context), ac.getString(R.string.map_cancel),
                    ac.getString(R.string.map_clear), {
                        ac.delAllTargetInPlan()
                        if (!tabPlain.deleteAll.get()) {
                            tabPlain.deleteAll.set(true)
                        }
                        // 退出编辑模式
                        exitEditModeWithoutSaving()
                        // 退出选中模式
                        exitSelectedMode()
                    }, null, false,
                ).show()
        }
    }

    /**
     * True only with no business flag and ephemeris present, plus at least one of object, mount or
     * rotate mode. For example, (false, true, false, true, false) gives true, and any call with
     * hasBusiness true gives false.
     */
    fun showObjectPanel(
        hasBusiness: Boolean,
        hasEpheris: Boolean,
        hasObject: Boolean,
        mountConnected: Boolean,
        rotateMode: Boolean,
    ): Boolean {
        return !hasBusiness && hasEpheris && (hasObject || mountConnected || rotateMode)
    }

    /**
     * Stricter form of showObjectPanel: only an object counts, and mount or rotate mode do not.
     */
    fun showStarObjectPanel(hasBusiness: Boolean, hasEpheris: Boolean, hasObject: Boolean): Boolean {
        return !hasBusiness && hasEpheris && hasObject
    }

    fun empty() {
    }

    /**
     * Step 1 and step 2 each show once, until their OK button stores a flag in
     * InterProcessPreferenceHelper. Any other step value does nothing.
     */
    fun showRotationHighLight(step: Int = 1) {
        when (step) {
            1 -> {
                if (InterProcessPreferenceHelper.getB("showRotationHighLight_step0")) {
                    return
                }
                // Step 1 waits for the layout callback and then a further 500 ms post before
                // adding the highlight. autoRemove is false, so only the OK button removes it.
                highLigth = WeakReference(
                    HighLight(ac)
                        .anchor(ac.mBinding.root)
                        .intercept(true)
                        .autoRemove(false)
                        .enableNext()
                        .setOnLayoutCallback(object : HighLightInterface.OnLayoutCallback {
                            override fun onLayouted() {
                                // The HighLight is held through a weak reference, so the delayed
                                // code checks for null before using it.
                                highLigth?.get()?.let { high ->
                                    ac.mBinding.root.postDelayed({
                                        high.addHighLight(
                                            ac.mBinding.ivMapPlanmosaic, R.layout.hightlight_rotation_step1,
                                            OnLeftPosCallback(45f),
                                            RectLightShape(),
                                        )
                                            .setOnShowCallback { v ->
                                                v.findViewById<TextView>(R.id.tv_hight_ok)!!.setOnClickListener {
                                                    highLigth?.get()?.remove()
                                                    InterProcessPreferenceHelper.setB("showRotationHighLight_step0", true)
                                                }
                                            }
                                        high.show()
                                    }, 500)
                                }
                            }
                        })
                )
            }

            2 -> {
                if (InterProcessPreferenceHelper.getB("showRotationHighLight_step1")) {
                    return
                }
                // Step 2 adds its highlight and shows it immediately. It reuses the step-1 layout
                // and replaces the text in textView8 with the step-2 string.
                highLigth = WeakReference(
                    HighLight(ac)
                        .anchor(ac.mBinding.root)
                        .intercept(true)
                        .enableNext()
                        .addHighLight(
                            ac.mBinding.tabPlanImg.tabRoot, R.layout.hightlight_rotation_step1,
                            OnLeftPosCallback(45f),
                            RectLightShape(),
                        )
                        .setOnShowCallback { v ->
                            v.findViewById<TextView>(R.id.textView8)!!.text = ac.getString(R.string.map_rotation_highlight_step2)
                            v.findViewById<TextView>(R.id.tv_hight_ok)!!.setOnClickListener {
                                highLigth?.get()?.remove()
                                InterProcessPreferenceHelper.setB("showRotationHighLight_step1", true)
                            }
                        }
                        .show(),
                )
            }
        }
    }

    /**
     * Weak reference to the current highlight. Each showRotationHighLight call replaces it, and
     * the OK handlers remove whatever it refers to at that moment.
     */
    open var highLigth: WeakReference<HighLight>? = null
    /**
     * The only callback with an effect is onDismiss, which hides the system bars again through
     * setFullScreen2023.
     */
    open fun getDialogDismissCall(activity: Activity): XPopupCallback {
        return object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {

            }

            override fun onShow(popupView: BasePopupView?) {

            }

            override fun onDismiss(popupView: BasePopupView?) {
                setFullScreen2023(activity)
            }

            override fun beforeDismiss(popupView: BasePopupView?) {

            }

            override fun beforeShow(popupView: BasePopupView?) {
            }

            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return true
            }

            override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

            }

            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

            }

            override fun onSend(popupView: BasePopupView?) {
            }
        }
    }

    /**
     * Hides the navigation bar only when the device supports it and it is visible, and hides the
     * status bar only when it is visible. Any exception is caught and printed, so a dismiss
     * callback does not crash.
     */
    open fun setFullScreen2023(activity: Activity) {
        try {
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false)
            }
            if (BarUtils.isStatusBarVisible(activity)) {
                BarUtils.setStatusBarVisibility(activity, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 决定是否显示规划拼图按钮
    open fun showPlanMosaicBtn(mode: Int, inCameraRotating: Boolean): Boolean {
        // 1. 相机旋转中时隐藏按钮
        if (inCameraRotating) return false
        // 2. 只有在 mode == 1/2 下允许显示
        return mode == 1 || mode == 2
    }

    // 决定是否显示旋转按钮
    open fun showFovRotateBtn(mode: Int, inCameraRotating: Boolean): Boolean {
        // 1. 相机旋转中时隐藏按钮
        if (inCameraRotating) return false
        // 2. 根据 mode 决定是否显示
        return when (mode) {
            // Mode 1 shows the rotate button whether CAA is open or closed.
            1 -> true
            // Mode 2 and every other mode show the button only while CAA is open.
            2 -> isCaaOpened.get()
            else -> isCaaOpened.get()
        }
    }

    // 决定是否显示偏转角度按钮
    open fun showCameraRotateBtn(mode: Int): Boolean {
        // In mode 1, CAA closed shows both this button and the FOV rotate button, while CAA open
        // shows only the FOV rotate button.
        return mode == 1 && !isCaaOpened.get() // 只有在 mode == 1 且 CAA 没打开时显示
    }


}
