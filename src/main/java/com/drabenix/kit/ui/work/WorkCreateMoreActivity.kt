/*
 * Backs the screen for adding optional extra details to a work: light frames, calibration frame
 * counts, capture software and scene images, then returns the result to the caller. An incoming
 * MoreInfoData from the launch intent pre-fills every section in initData, and the software
 * section waits for a network list first. Light and software rows go through
 * WorkCreateMoreViewModel: edits build a new list, pass it to initLightList or initSoftwareList,
 * and the observers rebuild the adapter lists. Calibration chips, and the duration and count chips
 * in the light dialog, live only in local MoreValueData lists that bindCustomAdapter edits in
 * place. Save runs checkBeforeSave, then getSaveData, and returns the data with RESULT_OK.
 */
package com.drabenix.kit.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.MoreCalibrationData
import com.norsarex.community.data.MoreInfoData
import com.norsarex.community.data.MoreLightData
import com.norsarex.community.data.MoreSoftwareData
import com.norsarex.community.data.MoreSoftwareItemData
import com.norsarex.community.data.SoftWareData
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkCreateMoreBinding
import com.drabenix.astronet.databinding.ZDialogMoreSelectLightBinding
import com.drabenix.astronet.util.yyUtil.CustomEditTextCenterPopup
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.AttachmentViewDelegate
import com.drabenix.kit.vm.WorkCreateMoreViewModel
import kotlinx.coroutines.launch

/**
 * Each section has a tick button (ivSelect*) and a collapsible detail panel. The ticks are read
 * only by checkBeforeSave, while getSaveData reads the lists themselves.
 */
class WorkCreateMoreActivity : BaseCommunityActivity<ZActivityWorkCreateMoreBinding>() {

    /**
     * The MoreInfoData passed in at launch, or null for a fresh form. initData uses it to pre-fill
     * the sections, and onBackPressed compares against it to tell whether anything changed.
     */
    private var preMoreInfo: MoreInfoData? = null

    /**
     * Holds the light list, the software list and the four expand flags. Every change to lights or
     * software goes through its init* methods so the observers in initEvent redraw the UI.
     */
    internal val moreViewModel: WorkCreateMoreViewModel by viewModels()
    /**
     * Used only in initData to fetch the server's software catalogue.
     */
    private val workViewModel: WorkViewModel by viewModels()

    /**
     * The scene delegate takes the album delegate, so the album delegate must be created and bound
     * first.
     */
    override fun initVD() {
        super.initVD()
        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
        // Scene images are attachments of ItemType.WORK shown in recyclerScene. availableList and
        // isReady are read later when saving and when leaving the screen.
        sceneViewDelegate =
            AttachmentViewDelegate(
                albumViewDelegate,
                ItemType.WORK,
                mBinding.recyclerScene,
                AttachmentViewDelegate.Config(3),
                object : AttachmentViewDelegate.ViewDelegateCallback {
                    override fun onReady(
                        isUploadSuccess: Boolean,
                        idList: List<Int>
                    ) {
                        // Ticks the scene section when at least one image id is reported and
                        // unticks it when the list is empty, so the tick follows the actual
                        // images.
                        mBinding.ivSelectScene.isSelected = idList.isNotEmpty()
                    }
                }
            )
        sceneViewDelegate.bind(this)
    }

    /**
     * Passed as dataChangedNotify to the four calibration chip groups, so the calibration tick
     * stays on exactly while any of the four groups has a selected chip.
     */
    private fun checkSelectedCalibration() {
        mBinding.ivSelectCalibration.isSelected = hasCalibrationData
    }

    /**
     * Builds the light and software adapters over lightList and softwareList and binds the four
     * calibration chip groups. Both lists are filled later by the observers in initEvent.
     */
    override fun initView() {
        super.initView()
        // Uses two view types: COMMON rows show a light and INSERT rows show the add button. The
        // ordinal in MoreValueType.value is the RecyclerView view type.
        mLightAdapter = object : BaseDelegateMultiAdapter<MoreLightUIData, BaseViewHolder>(lightList) {
            init {
                setMultiTypeDelegate(object : BaseMultiTypeDelegate<MoreLightUIData>() {
                    // Reads the type from the row data, so the trailing INSERT row the observer
                    // appends always gets the insert layout.
                    override fun getItemType(data: List<MoreLightUIData>, position: Int): Int = data[position].type.value
                })
                getMultiTypeDelegate()
                    ?.addItemType(MoreValueType.COMMON.value, R.layout.z_activity_work_create_more_item_normal)
                    ?.addItemType(MoreValueType.INSERT.value, R.layout.z_activity_work_create_more_item_insert)
            }

            override fun convert(
                holder: BaseViewHolder,
                item: MoreLightUIData
            ) {
                val type = holder.itemViewType
                when (type) {
                    MoreValueType.COMMON.value -> {
                        holder.setText(R.id.tv_title, item.light.lightStr)
                        // The delete icon shows only in light edit mode. The Delete and Finish
                        // buttons flip isLightEdit and call notifyDataSetChanged, so convert runs
                        // again and this is re-evaluated.
                        holder.setVisible(R.id.iv_delete, isLightEdit)
                        holder.getView<TextView>(R.id.tv_title).setOnClickListener {
                            // Opens the light dialog with this row's light. On confirm, the dialog
                            // replaces that same instance in the view model list instead of adding
                            // a new one.
                            showLightInsertDialog(item.light)
                        }
                        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                            val light = item.light
                            showDeleteDialog(light.filter) {
                                // Removes by reference (!==), not equality. Two identical lights
                                // such as L, 20 × 60 are equal as data classes, and only the
                                // tapped one must go.
                                moreViewModel.initLightList(
                                    moreViewModel.lightListLiveData.value.orEmpty().filter { it !== light }.toMutableList()
                                )
                            }
                        }
                    }

                    MoreValueType.INSERT.value -> {
                        holder.setText(R.id.tv_title, getString(R.string.com_light_keep_add))
                        holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                            showLightInsertDialog()
                        }
                    }
                }
            }
        }
        // Flexbox wraps the rows as chips across lines instead of using a vertical list.
        mBinding.recyclerLight.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerLight.adapter = mLightAdapter

        // Same two-type layout as the light adapter. Rows carry a SoftWareData, and a row is
        // system or custom depending on whether its id is 0 (see MoreSoftwareUIDate).
        mSoftwareAdapter =
            object : BaseDelegateMultiAdapter<MoreSoftwareUIDate, BaseViewHolder>(softwareList) {
                init {
                    setMultiTypeDelegate(object : BaseMultiTypeDelegate<MoreSoftwareUIDate>() {
                        override fun getItemType(data: List<MoreSoftwareUIDate>, position: Int): Int = data[position].type.value
                    })
                    getMultiTypeDelegate()
                        ?.addItemType(MoreValueType.COMMON.value, R.layout.z_activity_work_create_more_item_normal)
                        ?.addItemType(MoreValueType.INSERT.value, R.layout.z_activity_work_create_more_item_insert)
                }

                override fun convert(
                    holder: BaseViewHolder,
                    item: MoreSoftwareUIDate
                ) {
                    val type = holder.itemViewType
                    when (type) {
                        MoreValueType.COMMON.value -> {
                            // The text's selected state shows whether this software is chosen for
                            // the work.
                            holder.getView<TextView>(R.id.tv_title).isSelected = item.software.isSelected
                            holder.setText(R.id.tv_title, item.software.name)
                            // Only custom entries can be deleted. System entries from the server
                            // never show the delete icon, even in edit mode.
                            holder.setVisible(R.id.iv_delete, isSoftwareEdit && !item.isSystem)
                            // System rows toggle in place and notifySoftware makes the view model
                            // re-emit. Custom rows open the text dialog to rename the entry in
                            // place.
                            holder.getView<TextView>(R.id.tv_title).setOnClickListener {
                                if (item.isSystem) {
                                    // 系统用这个，可选或不选
                                    item.software.isSelected = !item.software.isSelected
                                    moreViewModel.notifySoftware()
                                } else {
                                    // 自定义用这个(除了insert类型以外的)
                                    showCustomInsertDialog(
                                        dialogTitle = getString(R.string.com_software_customize),
                                        dialogHint = getString(R.string.com_input_selfsoft),
                                        dialogText = item.software.name,
                                        onlyNumber = false,
                                        block = { name ->
                                            item.software.name = name
                                            moreViewModel.notifySoftware()
                                        },
                                    )
                                }
                            }
                            holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                                val software = item.software
                                showDeleteDialog(software.name) {
                                    // Removes the tapped instance by reference, for the same
                                    // reason as light deletion: custom entries all have id 0 and
                                    // may share a name.
                                    moreViewModel.initSoftwareList(
                                        moreViewModel.softwareListLiveData.value.orEmpty().filter { it !== software }.toMutableList()
                                    )
                                }
                            }
                        }

                        MoreValueType.INSERT.value -> {
                            holder.setText(R.id.tv_title, getString(R.string.com_software_customize))
                            holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                                // A new custom entry is added with id 0, which makes it custom,
                                // and pre-selected, then the whole list is re-emitted so the
                                // observer rebuilds softwareList.
                                showCustomInsertDialog(
                                    dialogTitle = getString(R.string.com_software_customize),
                                    dialogHint = getString(R.string.com_input_selfsoft),
                                    dialogText = "",
                                    onlyNumber = false,
                                    block = { name ->
                                        val list = moreViewModel.softwareListLiveData.value.orEmpty().toMutableList()
                                        list.add(SoftWareData(0, name).apply { isSelected = true })
                                        moreViewModel.initSoftwareList(list)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        mBinding.recyclerSoftware.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerSoftware.adapter = mSoftwareAdapter

        // The four calibration groups share one setup. enableCancelSelect lets a second tap clear
        // a chip, so a group can end with nothing selected, which getSaveData saves as 0.
        bindCustomAdapter(
            mBinding.recyclerCalibrationDark,
            darkList,
            dialogTitle = getString(R.string.z_work_create_more_calibration_dark),
            enableCancelSelect = true,
            dataChangedNotify = ::checkSelectedCalibration,
        )
        bindCustomAdapter(
            mBinding.recyclerCalibrationFlat,
            flatList,
            dialogTitle = getString(R.string.z_work_create_more_calibration_flat),
            enableCancelSelect = true,
            dataChangedNotify = ::checkSelectedCalibration,
        )
        bindCustomAdapter(
            mBinding.recyclerCalibrationDarkFlat,
            darkFlatList,
            dialogTitle = getString(R.string.z_work_create_more_calibration_dark_flat),
            enableCancelSelect = true,
            dataChangedNotify = ::checkSelectedCalibration,
        )
        bindCustomAdapter(
            mBinding.recyclerCalibrationBias,
            biasList,
            dialogTitle = getString(R.string.z_work_create_more_calibration_bias),
            enableCancelSelect = true,
            dataChangedNotify = ::checkSelectedCalibration,
        )

        // Initial state: only the light section starts open. Each call drives the matching expand
        // observer, which sets the panel and arrow.
        moreViewModel.expandLight(true)
        moreViewModel.expandCalibration(false)
        moreViewModel.expandSoftware(false)
        moreViewModel.expandScene(false)
    }

    /**
     * The extra is read as Serializable, so the caller must put a MoreInfoData through
     * getLaunchIntent or the same key.
     */
    override fun initArgs() {
        super.initArgs()
        preMoreInfo = intent.getSerializableExtra(INTENT_KEY_MORE_INFO) as MoreInfoData?
    }

    /**
     * Expanding or collapsing light or software also re-checks the delete toolbar, because that
     * toolbar shows only while its section is open and has deletable rows.
     */
    override fun initEvent() {
        super.initEvent()
        observeKt(moreViewModel.expandLightLiveData) {
            mBinding.clLightDetail.isVisible = it
            mBinding.ivLightArrow.isSelected = it
            updateLightDeleteVisible()
        }
        observeKt(moreViewModel.expandCalibrationLiveData) {
            mBinding.clCalibrationDetail.isVisible = it
            mBinding.ivCalibrationArrow.isSelected = it
        }
        observeKt(moreViewModel.expandSoftwareLiveData) {
            mBinding.clSoftwareDetail.isVisible = it
            mBinding.ivSoftwareArrow.isSelected = it
            updateSoftwareDeleteVisible()
        }
        observeKt(moreViewModel.expandSceneLiveData) {
            mBinding.clSceneDetail.isVisible = it
            mBinding.ivSceneArrow.isSelected = it
        }

        // Rebuilds lightList from the view model list and always appends one INSERT row. Example:
        // two lights give three adapter rows, and an empty list gives just the insert row. In that
        // case the recycler is hidden and the large add icon shows instead.
        observeKt(moreViewModel.lightListLiveData) { list ->
            mBinding.ivLightAdd.isVisible = list.isEmpty()
            mBinding.recyclerLight.isVisible = list.isNotEmpty()
            lightList.clear()
            lightList.addAll(list.map { MoreLightUIData(it, MoreValueType.COMMON) })
            lightList.add(MoreLightUIData(MoreLightData(), MoreValueType.INSERT))
            mLightAdapter.setList(lightList)
            // The light tick follows the list on every change, so deleting the last light also
            // unticks the section.
            mBinding.ivSelectLight.isSelected = list.isNotEmpty()
            updateLightDeleteVisible()
        }

        // Rebuilt the same way as lights, with a trailing insert row. The tick is on while any
        // entry, system or custom, is selected.
        observeKt(moreViewModel.softwareListLiveData) { list ->
            // ui
            softwareList.clear()
            softwareList.addAll(list.map { MoreSoftwareUIDate(it, MoreValueType.COMMON) })
            softwareList.add(MoreSoftwareUIDate(SoftWareData(), MoreValueType.INSERT))
            mSoftwareAdapter.setList(softwareList)
            // select关联
            mBinding.ivSelectSoftware.isSelected = list.any { it.isSelected }
            updateSoftwareDeleteVisible()
        }

        mBinding.ivBack.setOnClickListener { onBackPressed() }

        mBinding.clLightTitle.setOnClickListener {
            // Passes true when the panel is currently gone, so each tap on the title toggles it.
            moreViewModel.expandLight(mBinding.clLightDetail.isGone)
        }
        mBinding.clCalibrationTitle.setOnClickListener {
            moreViewModel.expandCalibration(mBinding.clCalibrationDetail.isGone)
        }
        mBinding.clSoftwareTitle.setOnClickListener {
            moreViewModel.expandSoftware(mBinding.clSoftwareDetail.isGone)
        }
        mBinding.clSceneTitle.setOnClickListener {
            moreViewModel.expandScene(mBinding.clSceneDetail.isGone)
        }

        // Manual ticks. A section the user leaves unticked but has data in is listed in the
        // confirm dialog in checkBeforeSave.
        mBinding.ivSelectLight.setOnClickListener { mBinding.ivSelectLight.isSelected = !mBinding.ivSelectLight.isSelected }
        mBinding.ivSelectCalibration.setOnClickListener { mBinding.ivSelectCalibration.isSelected = !mBinding.ivSelectCalibration.isSelected }
        mBinding.ivSelectSoftware.setOnClickListener { mBinding.ivSelectSoftware.isSelected = !mBinding.ivSelectSoftware.isSelected }
        mBinding.ivSelectScene.setOnClickListener { mBinding.ivSelectScene.isSelected = !mBinding.ivSelectScene.isSelected }

        // Enters light edit mode: the Delete icon becomes Clear and Finish, and the rows redraw
        // with their delete icons.
        mBinding.ivLightDelete.setOnClickListener {
            mBinding.ivLightDelete.isVisible = false
            mBinding.tvLightClear.isVisible = true
            mBinding.tvLightFinish.isVisible = true
            isLightEdit = true
            mLightAdapter.notifyDataSetChanged()
        }
        mBinding.tvLightClear.setOnClickListener {
            // Clearing sends an empty list. The observer then hides the recycler, and
            // updateLightDeleteVisible leaves edit mode because no light is left.
            showClearDialog(getString(R.string.com_seach_clear_all_flight)) {
                moreViewModel.initLightList(mutableListOf())
            }
        }
        mBinding.tvLightFinish.setOnClickListener {
            mBinding.ivLightDelete.isVisible = true
            mBinding.tvLightClear.isVisible = false
            mBinding.tvLightFinish.isVisible = false
            isLightEdit = false
            mLightAdapter.notifyDataSetChanged()
        }

        mBinding.ivSoftwareDelete.setOnClickListener {
            mBinding.ivSoftwareDelete.isVisible = false
            mBinding.tvSoftwareClear.isVisible = true
            mBinding.tvSoftwareFinish.isVisible = true
            isSoftwareEdit = true
            mSoftwareAdapter.notifyDataSetChanged()
        }
        mBinding.tvSoftwareClear.setOnClickListener {
            // Keeps only entries with a non-zero id, so the server's system software survives and
            // every custom entry (id 0) is dropped.
            showClearDialog(getString(R.string.com_seach_clear_all_software)) {
                // 只清除自定义软件
                moreViewModel.initSoftwareList(
                    moreViewModel.softwareListLiveData.value.orEmpty().filter { it.id != 0 }.toMutableList()
                )
            }
        }
        mBinding.tvSoftwareFinish.setOnClickListener {
            mBinding.ivSoftwareDelete.isVisible = true
            mBinding.tvSoftwareClear.isVisible = false
            mBinding.tvSoftwareFinish.isVisible = false
            isSoftwareEdit = false
            mSoftwareAdapter.notifyDataSetChanged()
        }

        // Shown only when there is no light, so this always adds rather than edits.
        mBinding.ivLightAdd.setOnClickListener {
            showLightInsertDialog()
        }

        mBinding.tvSave.setOnClickListener {
            checkBeforeSave()
        }
    }

    /**
     * The light delete toolbar shows only while the section is expanded and has at least one
     * light. With no lights left, edit mode is ended through the Finish handler so isLightEdit
     * cannot stay on for an empty list.
     */
    private fun updateLightDeleteVisible() {
        val expandVisible = moreViewModel.expandLightLiveData.value == true
        val hasLight = moreViewModel.lightListLiveData.value?.isNotEmpty() == true
        mBinding.clLightDelete.isVisible = expandVisible && hasLight
        if (!hasLight) {
            mBinding.tvLightFinish.performClick()
        }
    }

    /**
     * Uses softwareList, not the view model list, because only custom rows can be deleted. A list
     * of only system software hides the toolbar and ends edit mode.
     */
    private fun updateSoftwareDeleteVisible() {
        val expandVisible = moreViewModel.expandSoftwareLiveData.value == true
        val hasCustomSoftware = softwareList.any { it.isCustom }
        mBinding.clSoftwareDelete.isVisible = expandVisible && hasCustomSoftware
        if (!hasCustomSoftware) {
            mBinding.tvSoftwareFinish.performClick()
        }
    }

    /**
     * The software catalogue loads asynchronously. The rest of the preset (lights, calibration,
     * scenes) is applied at once below, without waiting for it.
     */
    override fun initData() {
        super.initData()
        // 软件列表数据
        (lifecycleScope).launch {
            val result = workViewModel.getSoftwareList()
            // On any non-success result nothing is emitted, so the software section keeps no rows.
            if (result is HttpResult.Success) {
                val list = result.value.originList.toMutableList()
                // Marks catalogue entries whose id matches a previously chosen system software.
                // Ids not in the catalogue are ignored.
                preMoreInfo?.software?.onsystem?.forEach { systemSoftware ->
                    list.firstOrNull { it.id == systemSoftware.id }?.isSelected = true
                }
                // Previously typed custom names come back as new id 0 entries, selected, after the
                // catalogue rows.
                list.addAll(preMoreInfo?.software?.onself?.map { SoftWareData(0, it.name).apply { isSelected = true } } ?: listOf())
                moreViewModel.initSoftwareList(list)
            }
        }

        preMoreInfo?.let { info ->
            moreViewModel.initLightList(info.light)
            // A value of 0 means no dark frames and is skipped. Otherwise a matching preset chip
            // is selected; if there is none, the insert chip takes the value. Example: dark = 50
            // selects the "50" chip, while dark = 45 turns the insert chip into a selected "45".
            if (info.calibration.dark != 0) {
                darkList.firstOrNull { it.title == info.calibration.dark.toString() }?.also {
                    it.isSelected = true
                } ?: darkList.firstOrNull { it.isInsert }?.also {
                    it.isSelected = true
                    it.title = info.calibration.dark.toString()
                }
            }
            if (info.calibration.flat != 0) {
                flatList.firstOrNull { it.title == info.calibration.flat.toString() }?.also {
                    it.isSelected = true
                } ?: flatList.firstOrNull { it.isInsert }?.also {
                    it.isSelected = true
                    it.title = info.calibration.flat.toString()
                }
            }
            if (info.calibration.darkFlat != 0) {
                darkFlatList.firstOrNull { it.title == info.calibration.darkFlat.toString() }?.also {
                    it.isSelected = true
                } ?: darkFlatList.firstOrNull { it.isInsert }?.also {
                    it.isSelected = true
                    it.title = info.calibration.darkFlat.toString()
                }
            }
            if (info.calibration.bias != 0) {
                biasList.firstOrNull { it.title == info.calibration.bias.toString() }?.also {
                    it.isSelected = true
                } ?: biasList.firstOrNull { it.isInsert }?.also {
                    it.isSelected = true
                    it.title = info.calibration.bias.toString()
                }
            }
            // Sets the calibration tick directly here, because the chip changes above do not go
            // through dataChangedNotify.
            if (info.calibration.hasData) {
                mBinding.ivSelectCalibration.isSelected = true
            }
            // Restores previously attached scene images. A null photoList becomes an empty list.
            sceneViewDelegate.setSelectedList(info.photoList ?: listOf())
        }
    }

    /**
     * Runs on Save. First it rejects a ticked section with no data and shows a toast for the first
     * such section. Then it collects sections that have data but are unticked and asks for
     * confirmation before saving.
     */
    private fun checkBeforeSave() {
        // The tap does nothing while the scene delegate is not ready.
        if (!sceneViewDelegate.isReady) return
        // 1. 选中为空则toast提示
        // 2. 选中有数据，未选中有数据，弹窗提示
        val isLightSelect = mBinding.ivSelectLight.isSelected
        val isCalibrationSelect = mBinding.ivSelectCalibration.isSelected
        val isSoftwareSelect = mBinding.ivSelectSoftware.isSelected
        val isSceneSelect = mBinding.ivSelectScene.isSelected
        if (isLightSelect && !hasLightData) {
            showToast(getString(R.string.com_upload_light))
            return
        }
        if (isCalibrationSelect && !hasCalibrationData) {
            showToast(getString(R.string.com_upload_calibration))
            return
        }
        if (isSoftwareSelect && !hasSoftWareData) {
            showToast(getString(R.string.com_upload_software))
            return
        }

        if (isSceneSelect && !hasSceneData) {
            showToast(getString(R.string.com_upload_imaging))
            return
        }

        // Example: lights present but light unticked, and calibration ticked with a selection,
        // gives a list with only the light label. The dialog then names that one section.
        val unselectedList = mutableListOf<String>()
        if (!isLightSelect) {
            if (hasLightData) {
                unselectedList.add(getString(R.string.com_publish_light))
            }
        }
        if (!isCalibrationSelect) {
            if (hasCalibrationData) {
                unselectedList.add(getString(R.string.com_publish_calibration))
            }
        }
        if (!isSoftwareSelect) {
            if (hasSoftWareData) {
                unselectedList.add(getString(R.string.com_publish_software))
            }
        }

        if (!isSceneSelect) {
            if (hasSceneData) {
                unselectedList.add(getString(R.string.com_publish_sceneimages))
            }
        }
        if (unselectedList.isNotEmpty()) {
            // 提示
            val suffix = if (ZConstant.isChineseLanguage()) "、" else ","
            XPopuptwo.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    null,
                    getString(R.string.com_more_publish_dialog_nodata_content, listOf(*unselectedList.toTypedArray()).joinToString(suffix)),
                    getString(R.string.com_more_publish_dialog_to_add),
                    getString(R.string.com_confirm_cancel),
                    {
                        // The first callback saves. The second callback does nothing, so the user
                        // stays on the screen.
                        save()
                    },
                    {
                    },
                    false,
                    R.layout.z_dialog_common_two_btn,
                )
                .show()
        } else {
            save()
        }
    }

    /**
     * Returns the collected data under the "data" extra with RESULT_OK and closes the screen. The
     * caller reads it from the activity result.
     */
    private fun save() {
        val intent = Intent()
        intent.putExtra("data", getSaveData())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // 获取保存的数据
    private fun getSaveData(): MoreInfoData {
        // Skips the trailing insert row and copies filter, number and exposure into new
        // MoreLightData objects.
        val lightInfos = lightList.filter { !it.isInsert }.map {
            MoreLightData(
                it.light.filter, it.light.number, it.light.exposure,
            )
        }
        // Each group gives the selected chip's title as an Int, or 0 when nothing is selected.
        // Example: bias chip "30" selected and no flat chip selected gives bias = 30, flat = 0.
        val calibrationInfo = MoreCalibrationData(
            bias = biasList.firstOrNull { it.isSelected }?.title?.toInt() ?: 0,
            dark = darkList.firstOrNull { it.isSelected }?.title?.toInt() ?: 0,
            flat = flatList.firstOrNull { it.isSelected }?.title?.toInt() ?: 0,
            darkFlat = darkFlatList.firstOrNull { it.isSelected }?.title?.toInt() ?: 0,
        )
        // Selected software is split by id: non-zero ids go to onsystem and id 0 goes to onself.
        // Unselected entries and the insert row are left out.
        val softwareInfo = MoreSoftwareData(
            onsystem = softwareList.filter { it.isSystem && it.software.isSelected }.map { MoreSoftwareItemData(it.software.id, it.software.name) }.toMutableList(),
            onself = softwareList.filter { it.isCustom && it.software.isSelected }.map { MoreSoftwareItemData(it.software.id, it.software.name) }.toMutableList(),
        )

        // Photos are stored as ids for the payload, and as id plus url in photoList so the images
        // can be shown again when the screen reopens.
        val photos = sceneViewDelegate.availableList.map { it.id }
        return MoreInfoData(
            light = lightInfos,
            calibration = calibrationInfo,
            software = softwareInfo,
            photos = photos,
        ).also {
            it.photoList = sceneViewDelegate.availableList.map { data -> AttachmentData(data.id, data.url) }
            ZLog.log("保存的深空信息为：$it")
            ZLog.log("保存的图片信息为：${it.photoList}")
        }
    }

    /**
     * Leaves at once when the current data prints the same as the preset. A null preset never
     * matches, so a new form goes on to the data check.
     */
    override fun onBackPressed() {
        // 未编辑退出
        // 编辑和存储一致退出
        if (getSaveData().toString() == preMoreInfo?.toString()) {
            finish()
            return
        }
        // 有编辑未保存 提示退出
        if (hasLightData || hasCalibrationData || hasSoftWareData || hasSceneData) {
            // Something was entered and differs from the preset, so the user confirms before
            // leaving. The first callback finishes and the second one stays. An empty form leaves
            // without asking.
            XPopuptwo.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    null,
                    getString(R.string.com_publich_clear),
                    getString(R.string.com_cancel),
                    getString(R.string.com_exit),
                    {
                        finish()
                    },
                    {
                    },
                    false,
                    R.layout.z_dialog_common_two_btn,
                )
                .show()
        } else {
            finish()
        }
    }

    /**
     * A two-button confirm that runs block only when the delete button is chosen. It is used by
     * both Clear All buttons.
     */
    private fun showClearDialog(title: String, block: () -> Unit) {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                title,
                getString(R.string.com_cancel),
                getString(R.string.com_delete),
                {
                    block.invoke()
                },
                {
                },
                false,
                R.layout.z_dialog_common_two_btn,
            )
            .show()
    }

    /**
     * A delete confirm whose message formats the item's label, the filter or software name, into a
     * string resource.
     */
    private fun showDeleteDialog(item: String, block: () -> Unit) {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "",
                String.format(getString(R.string.com_dialog_light_item), item),
                getString(R.string.com_dialog_device_delete_cancel),
                getString(R.string.com_delete),
                {
                    block.invoke()
                },
                {
                },
                false,
                R.layout.z_dialog_common_two_btn,
            )
            .show()
    }

    /**
     * A single text-input popup shared by software naming and the numeric chip entry. onlyNumber
     * only switches the mode string given to CustomEditTextCenterPopup. block receives the
     * submitted text, and cancel does nothing.
     */
    internal fun showCustomInsertDialog(
        dialogTitle: String,
        dialogHint: String = getString(R.string.com_input_hint),
        dialogText: String,
        onlyNumber: Boolean,
        block: (String) -> Unit,
    ) {
        // The keyboard opens and focuses the field when the popup appears, and closes with it.
        XPopuptwo.Builder(this)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoCloseSoftInput(true)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .asCustom(
                CustomEditTextCenterPopup(this, dialogTitle, dialogHint, dialogText, if (onlyNumber) "exproCount" else "software").apply {
                    setSubmitListener(object : CustomEditTextCenterPopup.OnSubmitListener {
                        override fun onSubmit(submitStr: String) = block(submitStr)
                        override fun onCancel() {}
                    })
                },
            ).show()
    }

    /**
     * Callback from LightSelectDialog with the light the user built.
     */
    interface LightClickListener {
        fun onLightClicked(light: MoreLightData)
    }

    /**
     * Without originLight the dialog adds a light. With one, it edits: the matching instance is
     * found by reference and replaced at the same index, so the order of lights is kept.
     */
    private fun showLightInsertDialog(originLight: MoreLightData? = null) {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .hasShadowBg(true)
            .borderRadius(resources.getDimension(R.dimen.b_dp_15))
            .isDestroyOnDismiss(true)
            .asCustom(
                LightSelectDialog(
                    mContext,
                    originLight,
                    object : LightClickListener {
                        override fun onLightClicked(light: MoreLightData) {
                            // 编辑时替换原数据，否则新增
                            val list = moreViewModel.lightListLiveData.value.orEmpty().toMutableList()
                            // Reference match. If the original is no longer in the list, for
                            // example after a clear, the edited light is appended instead.
                            val index = list.indexOfFirst { it === originLight }
                            if (index >= 0) {
                                list[index] = light
                            } else {
                                list.add(light)
                            }
                            moreViewModel.initLightList(list)
                        }
                    },
                ),
            )
            .show()
    }

    /**
     * Edit-mode flags read by the adapters' convert to show delete icons. Only the Delete and
     * Finish handlers change them.
     */
    private var isLightEdit = false
    private var isSoftwareEdit = false
    private lateinit var albumViewDelegate: AlbumViewDelegate
    private lateinit var sceneViewDelegate: AttachmentViewDelegate
    /**
     * Created in initView and used by the observers in initEvent, so initView must run before any
     * list is emitted.
     */
    private lateinit var mLightAdapter: BaseDelegateMultiAdapter<MoreLightUIData, BaseViewHolder>
    private lateinit var mSoftwareAdapter: BaseDelegateMultiAdapter<MoreSoftwareUIDate, BaseViewHolder>

    /**
     * True when any real light exists. The insert row the observer always appends does not count.
     */
    private val hasLightData: Boolean
        get() = lightList.any { !it.isInsert }

    /**
     * True when any of the four calibration groups has a selected chip.
     */
    private val hasCalibrationData: Boolean
        get() {
            return darkList.any { it.isSelected } ||
                flatList.any { it.isSelected } ||
                darkFlatList.any { it.isSelected } ||
                biasList.any { it.isSelected }
        }

    /**
     * Counts only selected software. Unselected catalogue entries are not data.
     */
    private val hasSoftWareData: Boolean
        get() = softwareList.any { it.software.isSelected }

    /**
     * Uses the images the scene delegate currently holds, not the preset.
     */
    private val hasSceneData: Boolean
        get() = sceneViewDelegate.availableList.isNotEmpty()

    /**
     * Adapter-backed lists. The observers rebuild them in place, so the adapters keep the same
     * list instances.
     */
    private val lightList: MutableList<MoreLightUIData> = mutableListOf()
    private val softwareList: MutableList<MoreSoftwareUIDate> = mutableListOf()
    /**
     * Four preset chips and one INSERT chip, marked by its empty title. That chip shows the
     * customize label until a value is typed.
     */
    private val darkList: MutableList<MoreValueData> = listOf("20", "30", "50", "100", "")
        .map { MoreValueData(title = it, type = if (it.isNotEmpty()) MoreValueType.COMMON else MoreValueType.INSERT) }.toMutableList()
    private val flatList: MutableList<MoreValueData> = listOf("20", "30", "50", "100", "")
        .map { MoreValueData(title = it, type = if (it.isNotEmpty()) MoreValueType.COMMON else MoreValueType.INSERT) }.toMutableList()
    private val darkFlatList: MutableList<MoreValueData> = listOf("20", "30", "50", "100", "")
        .map { MoreValueData(title = it, type = if (it.isNotEmpty()) MoreValueType.COMMON else MoreValueType.INSERT) }.toMutableList()
    private val biasList: MutableList<MoreValueData> = listOf("20", "30", "50", "100", "")
        .map { MoreValueData(title = it, type = if (it.isNotEmpty()) MoreValueType.COMMON else MoreValueType.INSERT) }.toMutableList()

    /**
     * value is used as the RecyclerView view type for the two row kinds.
     */
    enum class MoreValueType(val value: Int) {
        COMMON(0),
        INSERT(1)
    }

    /**
     * Wraps a light with its row kind so one adapter list can hold both light rows and the add
     * row.
     */
    data class MoreLightUIData(var light: MoreLightData, var type: MoreValueType) {
        val isInsert: Boolean
            get() = type == MoreValueType.INSERT
    }

    /**
     * Wraps a software entry with its row kind. The id decides system versus custom.
     */
    data class MoreSoftwareUIDate(var software: SoftWareData, var type: MoreValueType) {
        /**
         * Server catalogue entries have non-zero ids. The insert row is excluded even though it
         * holds a default SoftWareData.
         */
        val isSystem: Boolean
            get() = software.id != 0 && !isInsert

        /**
         * Entries typed by the user are created with id 0, both when added and when restored.
         */
        val isCustom: Boolean
            get() = software.id == 0 && !isInsert

        private val isInsert: Boolean
            get() = type == MoreValueType.INSERT
    }

    /**
     * One chip in a single-choice group. title holds both the shown text and the numeric value
     * that getSaveData parses.
     */
    data class MoreValueData(var title: String, var type: MoreValueType) {
        val isInsert: Boolean
            get() = type == MoreValueType.INSERT

        /**
         * Not a constructor property, so data-class equality and toString ignore it.
         */
        var isSelected = false
    }

    /**
     * An inner class, so it can reach the activity's bindCustomAdapter and showCustomInsertDialog.
     * It builds one light from a filter, an exposure duration and a frame count, pre-filled from
     * originLight when editing.
     */
    internal inner class LightSelectDialog(context: Context, val originLight: MoreLightData? = null, val listener: LightClickListener) :
        BottomPopupView(context) {

        /**
         * The binding is inflated here, and initView runs from onCreate afterwards, so mBinding is
         * set before use.
         */
        override fun createImplLayoutView(): View {
            mBinding = ZDialogMoreSelectLightBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
            return mBinding.root
        }

        override fun onCreate() {
            super.onCreate()
            initView()
        }

        internal lateinit var mBinding: ZDialogMoreSelectLightBinding

        private fun initView() {
            // First is the stored key and second is the shown label. Only the last two take
            // translated labels, and the key is what gets saved.
            val filterMap = mutableListOf(
                Pair("none", "none"),
                Pair("L", "L"),
                Pair("R", "R"),
                Pair("G", "G"),
                Pair("B", "B"),
                Pair("Hα", "Hα"),
                Pair("SII", "SII"),
                Pair("OIII", "OIII"),
                Pair("IR Cut", "IR Cut"),
                Pair("CH4", "CH4"),
                Pair("DuoBand", context.getString(R.string.com_more_light_duo_band)),
                Pair("CLS", context.getString(R.string.com_more_light_light_cls)),
            )
            // When editing, the original filter is preselected. Otherwise the first key is used.
            filterKey = originLight?.filter ?: filterMap.first().first
            mBinding.recyclerFilter.layoutManager = FlexboxLayoutManager(context)
            mBinding.recyclerFilter.adapter =
                object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.z_activity_work_create_more_item_normal, filterMap) {
                    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                        val tvTitle = holder.getView<TextView>(R.id.tv_title)
                        tvTitle.text = item.second
                        // Single choice: a tap stores the key and redraws every chip, so only the
                        // matching chip shows as selected.
                        tvTitle.isSelected = item.first == filterKey
                        holder.setVisible(R.id.iv_delete, false)
                        tvTitle.setOnClickListener {
                            filterKey = item.first
                            notifyDataSetChanged()
                        }
                    }
                }

            // The preset exposure values plus one insert chip. The original exposure string
            // selects a matching chip, or fills the insert chip when none matches.
            val durationList = mutableListOf(
                MoreValueData(title = "60", type = MoreValueType.COMMON),
                MoreValueData(title = "120", type = MoreValueType.COMMON),
                MoreValueData(title = "180", type = MoreValueType.COMMON),
                MoreValueData(title = "300", type = MoreValueType.COMMON),
                MoreValueData(title = "", type = MoreValueType.INSERT),
            )

            // 原始样式需要展示
            originLight?.exposure?.also { exposure ->
                durationList.firstOrNull { it.title == exposure }?.apply { isSelected = true } ?: (durationList.last().apply {
                    // Example: an original exposure of "240" has no preset, so the last (insert)
                    // chip becomes a selected "240". With no original light, "60" is selected.
                    title = exposure
                    isSelected = true
                })
            } ?: durationList.first().apply { isSelected = true }
            // No cancel-select here, so tapping the selected chip keeps it. Clearing the insert
            // chip's text can still leave nothing selected.
            this@WorkCreateMoreActivity.bindCustomAdapter(
                mBinding.recyclerDuration,
                durationList,
                dialogTitle = context.getString(R.string.com_publish_iso_time),
                dataChangedNotify = {},
            )

            // Frame-count chips follow the same rule as duration, matched on the number's string
            // form. Example: number 75 fills the insert chip with "75".
            val countList = mutableListOf(
                MoreValueData(title = "20", type = MoreValueType.COMMON),
                MoreValueData(title = "30", type = MoreValueType.COMMON),
                MoreValueData(title = "50", type = MoreValueType.COMMON),
                MoreValueData(title = "100", type = MoreValueType.COMMON),
                MoreValueData(title = "", type = MoreValueType.INSERT),
            )
            // 原始样式需要展示
            originLight?.also { light ->
                countList.firstOrNull { it.title == light.number.toString() }?.apply { isSelected = true } ?: (countList.last().apply {
                    title = light.number.toString()
                    isSelected = true
                })
            } ?: countList.first().apply { isSelected = true }
            // Same binding as duration. The count title is later parsed with toInt when Add is
            // tapped.
            this@WorkCreateMoreActivity.bindCustomAdapter(
                mBinding.recyclerCount,
                countList,
                dialogTitle = context.getString(R.string.com_publish_iso_count),
                dataChangedNotify = {},
            )

            mBinding.tvCancel.setOnClickListener {
                dismiss()
            }
            mBinding.tvAdd.setOnClickListener {
                // Does nothing while either group has no selection.
                val count = countList.firstOrNull { it.isSelected } ?: return@setOnClickListener
                val duration = durationList.firstOrNull { it.isSelected } ?: return@setOnClickListener
                listener.onLightClicked(
                    MoreLightData(
                        filter = filterKey,
                        number = count.title.toInt(),
                        exposure = duration.title,
                    ),
                )

                dismiss()
            }
        }

        /**
         * The filter key currently chosen. initView sets it before the adapter first binds.
         */
        var filterKey: String = ""
    }

    /**
     * Makes dataList a single-choice chip group. Tapping a preset selects only it. Tapping the
     * selected chip clears it when enableCancelSelect is true. The insert chip opens a numeric
     * input whose text becomes its title. Each change redraws and calls dataChangedNotify.
     */
    private fun bindCustomAdapter(
        recyclerView: RecyclerView,
        dataList: MutableList<MoreValueData>,
        dialogTitle: String,
        customText: String = recyclerView.context.getString(R.string.com_software_customize),
        enableCancelSelect: Boolean = false,
        dataChangedNotify: () -> Unit,
    ) {
        val context = recyclerView.context
        recyclerView.layoutManager = FlexboxLayoutManager(context)
        recyclerView.adapter =
            object : BaseQuickAdapter<MoreValueData, BaseViewHolder>(R.layout.z_activity_work_create_more_item_normal, dataList) {
                // 单选：只保留当前项为选中
                private fun selectOnly(item: MoreValueData) {
                    // Compares by reference, so exactly one chip stays selected even if two chips
                    // share a title.
                    dataList.forEach { it.isSelected = it === item }
                }

                override fun convert(holder: BaseViewHolder, item: MoreValueData) {
                    val tvTitle = holder.getView<TextView>(R.id.tv_title)
                    // An empty insert chip shows customText. Once a value is typed, the value
                    // itself is shown.
                    tvTitle.text = if (item.isInsert && item.title.isEmpty()) customText else item.title
                    tvTitle.isSelected = item.isSelected
                    holder.setVisible(R.id.iv_delete, false)
                    tvTitle.setOnClickListener {
                        if (item.isInsert) {
                            showCustomInsertDialog(
                                dialogTitle = dialogTitle,
                                dialogText = item.title,
                                onlyNumber = true,
                                block = { text ->
                                    item.title = text
                                    if (text.isEmpty()) {
                                        // Submitting empty text clears the insert chip's selection
                                        // without selecting another chip.
                                        item.isSelected = false
                                    } else {
                                        selectOnly(item)
                                    }
                                    notifyDataSetChanged()
                                    dataChangedNotify()
                                },
                            )
                        } else if (item.isSelected) {
                            // With cancel-select disabled, tapping the selected chip does nothing
                            // and no notification is sent.
                            if (enableCancelSelect) {
                                item.isSelected = false
                                notifyDataSetChanged()
                                dataChangedNotify()
                            }
                        } else {
                            // Moves the single selection to this chip. dataChangedNotify lets
                            // calibration update its tick.
                            selectOnly(item)
                            notifyDataSetChanged()
                            dataChangedNotify()
                        }
                    }
                }
            }
    }

    /**
     * The extra key is private, so callers should build the intent with getLaunchIntent.
     */
    companion object {
        private const val INTENT_KEY_MORE_INFO = "intent_key_more_info"

        /**
         * A null moreInfo opens an empty form. A non-null one pre-fills every section in initData.
         */
        fun getLaunchIntent(
            context: Context,
            moreInfo: MoreInfoData? = null,
        ): Intent {
            val intent = Intent(context, WorkCreateMoreActivity::class.java)
            intent.putExtra(INTENT_KEY_MORE_INFO, moreInfo)
            return intent
        }
    }
}
