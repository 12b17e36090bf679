/*
 * Runs the screen where a user writes a new work post or edits an existing one. A post holds
 * mention-aware text, attachments, an optional event, a category, a place or seek spot, devices
 * and, for deep-sky categories, extra details. The launch helpers put limits and presets into
 * intent extras, and initArgs copies them into the limit fields. initEvent then subscribes to the
 * LiveData of createViewModel, and those observers copy each choice into a local field and refresh
 * its views. initData pre-fills the choices from the server, and the picker screens send their
 * results back through activity-result launchers into createViewModel. publish reads the local
 * fields, checks them in a fixed order, and sends either a create or an update request.
 */
package com.drabenix.kit.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.base.ktx.singleClick
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.CategoryType
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.MoreInfoData
import com.norsarex.community.data.MoreInfoRequest
import com.norsarex.community.data.MoreSoftwareRequest
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.DeviceViewModel
import com.norsarex.community.vm.TopicViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkCreateBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SeekHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.dialog.CategorySelectDialog
import com.drabenix.kit.ui.dialog.EventSelectDialog
import com.drabenix.kit.ui.login.LoginActivity
import com.drabenix.kit.ui.user.device.DeviceManagerActivity
import com.drabenix.kit.util.ZInputLimitLengthFilter
import com.drabenix.kit.util.ZPopUtil
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.AttachmentViewDelegate
import com.drabenix.kit.vd.MentionEditViewDelegate
import com.drabenix.kit.view.mention.bean.MentionTopic
import com.drabenix.kit.view.mention.bean.MentionUser
import com.drabenix.kit.vm.WorkCreateViewModel
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * The selection fields below are written only by the LiveData observers and selectEvent, so
 * anything that must reach publish has to go through createViewModel or selectEvent.
 */
class WorkCreateActivity : BaseCommunityActivity<ZActivityWorkCreateBinding>() {
    private lateinit var editTextViewDelegate: MentionEditViewDelegate
    private lateinit var albumViewDelegate: AlbumViewDelegate
    private lateinit var attachmentViewDelegate: AttachmentViewDelegate
    /**
     * Internal rather than private, so other code in this package can reach the view models.
     */
    internal val createViewModel by viewModels<WorkCreateViewModel>()
    internal val workViewModel by viewModels<WorkViewModel>()
    private val addressViewModel by viewModels<AddressViewModel>()
    private val deviceViewModel by viewModels<DeviceViewModel>()
    private val topicViewModel by viewModels<TopicViewModel>()

    /**
     * Cache for the category dialog, filled on the first click and reused afterwards.
     */
    private val categoryList = arrayListOf<CategoryData>()
    /**
     * Cache of events, filled by initData on the create path or lazily by clickEvent; it is also
     * searched to match a contest or task ID.
     */
    private val topicList = arrayListOf<TopicData>()
    /**
     * Device strings from the intent; when the list is not empty it replaces the recent-devices
     * lookup in initData.
     */
    private val preDeviceList = mutableListOf<String>()
    /**
     * Mirror of the device selection; publish requires it to be non-empty and sends its
     * userDeviceId values.
     */
    private val deviceList = arrayListOf<GeneralDeviceData>()

    /**
     * Null means create mode; a value means edit mode, see isFromEdit.
     */
    private var workId: Int? = null
    private var preImagePath: String? = null
    private var moreInfoData: MoreInfoData? = null
    /**
     * Topic that initData pre-inserts as a mention in the text on the create path.
     */
    private var limitTopic: TopicData? = null
    private var selectLocation: ZLocation? = null
    private var selectSeekSpot: SeekSpotData? = null
    /**
     * When set, the category is fixed: clickCategory returns early and the category arrow is
     * hidden.
     */
    internal var limitCategory: CategoryData? = null
    /**
     * When set, the place is fixed: both place rows ignore clicks, and initData selects this spot
     * instead of the recent location.
     */
    private var limitSeekSpot: SeekSpotData? = null
    /**
     * When true, clickEvent returns early, so the user can neither open the event dialog nor drop
     * the event.
     */
    private var limitEvent: Boolean = false
    private var limitContestId: Int? = null
    private var limitTaskId: Int? = null
    private var selectedEvent: TopicData? = null
    private var selectedCategory: CategoryData? = null
    private lateinit var mDeviceAdapter: BaseQuickAdapter<GeneralDeviceData, BaseViewHolder>
    /**
     * Guards publish against a second request while one is in flight; it is reset after the result
     * comes back.
     */
    private var isPublishing: Boolean = false

    companion object {
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"
        private const val INTENT_KEY_WORK_LIMIT_CATEGORY = "intent_key_work_limit_category"
        private const val INTENT_KEY_WORK_LIMIT_SEEK_SPOT = "intent_key_work_limit_seek_spot"
        private const val INTENT_KEY_WORK_LIMIT_TOPIC = "intent_key_work_limit_topic"
        private const val INTENT_KEY_WORK_LIMIT_CONTEST_ID = "intent_key_work_limit_contest_id"
        private const val INTENT_KEY_WORK_LIMIT_TASK_ID = "intent_key_work_limit_task_id"
        private const val INTENT_KEY_WORK_CATEGORY_TYPE = "intent_key_work_category_type"
        private const val INTENT_KEY_WORK_DEVICE_LIST = "intent_key_work_device_list"
        private const val INTENT_KEY_IMAGE_PATH = "intent_key_image_path"
        private const val INTENT_KEY_CHECK_LOGIN = "intent_key_check_login"

        /**
         * Starts the screen in create mode; every argument is optional and is read back in
         * initArgs.
         */
        fun launch(
            context: Context,
            limitCategory: CategoryData? = null,
            limitSeekSpot: SeekSpotData? = null,
            limitTopic: TopicData? = null,
            limitContestId: Int? = null,
            limitTaskId: Int? = null,
            categoryType: CategoryType? = null,
            deviceList: List<String> = arrayListOf(),
            imgPath: String? = null,
            checkLogin: Boolean = false
        ) {
            // Null Int IDs are stored as null serializables, so initArgs reads them back with
            // getIntExtra and the -1 default.
            val intent = Intent(context, WorkCreateActivity::class.java)
            intent.putExtra(INTENT_KEY_WORK_LIMIT_CATEGORY, limitCategory as Serializable?)
            intent.putExtra(INTENT_KEY_WORK_LIMIT_SEEK_SPOT, limitSeekSpot as Serializable?)
            intent.putExtra(INTENT_KEY_WORK_LIMIT_TOPIC, limitTopic as Serializable?)
            intent.putExtra(INTENT_KEY_WORK_LIMIT_CONTEST_ID, limitContestId as Serializable?)
            intent.putExtra(INTENT_KEY_WORK_LIMIT_TASK_ID, limitTaskId as Serializable?)
            intent.putExtra(INTENT_KEY_WORK_CATEGORY_TYPE, categoryType as Serializable?)
            // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
            intent.putStringArrayListExtra(INTENT_KEY_WORK_DEVICE_LIST, deviceList.toCollection(ArrayList()))
            intent.putExtra(INTENT_KEY_IMAGE_PATH, imgPath)
            intent.putExtra(INTENT_KEY_CHECK_LOGIN, checkLogin)
            context.startActivity(intent)
        }

        /**
         * Edit mode passes only the ID; the limits stay unset, and the form is filled from the
         * work detail in initEvent.
         */
        fun launchEdit(context: Context, workId: Int) {
            val intent = Intent(context, WorkCreateActivity::class.java)
            intent.putExtra(INTENT_KEY_WORK_ID, workId)
            context.startActivity(intent)
        }
    }

    /**
     * Copies the intent extras into fields before the views and data are set up.
     */
    override fun initArgs() {
        super.initArgs()
        // With checkLogin set and no user logged in, the screen starts the login flow and returns
        // before reading the other extras; loginLauncher then recreates or finishes the activity.
        if (intent.getBooleanExtra(INTENT_KEY_CHECK_LOGIN, false)) { // 检测是否已登录
            if (!UserHelper.isLogin()) {
                loginLauncher.launch(Intent(mContext, LoginActivity::class.java))
                return
            }
        }
        // -1 stands for "not given" because getIntExtra cannot return null; an ID that is really
        // -1 is therefore read as absent.
        val integer = intent.getIntExtra(INTENT_KEY_WORK_ID, -1)
        workId = if (integer == -1) null else integer
        limitCategory = intent.getSerializableExtra(INTENT_KEY_WORK_LIMIT_CATEGORY) as CategoryData?
        limitSeekSpot = intent.getSerializableExtra(INTENT_KEY_WORK_LIMIT_SEEK_SPOT) as SeekSpotData?
        limitTopic = intent.getSerializableExtra(INTENT_KEY_WORK_LIMIT_TOPIC) as TopicData?
        val contestIdInt = intent.getIntExtra(INTENT_KEY_WORK_LIMIT_CONTEST_ID, -1)
        limitContestId = if(contestIdInt == -1) null else contestIdInt

        val taskIdInt = intent.getIntExtra(INTENT_KEY_WORK_LIMIT_TASK_ID, -1)
        limitTaskId = if(taskIdInt == -1) null else taskIdInt

        // A contest or task ID fixes the event, so the user cannot change it.
        limitEvent = (limitContestId != null || limitTaskId != null)
        // loadCategoryType runs as a coroutine tied to the activity lifecycle and gets the raw
        // serializable together with the activity.
        intent.getSerializableExtra(INTENT_KEY_WORK_CATEGORY_TYPE)?.let {
            lifecycleScope.launch { loadCategoryType(it, this@WorkCreateActivity) }
        }
        // A missing list extra becomes an empty list.
        preDeviceList.addAll(intent.getStringArrayListExtra(INTENT_KEY_WORK_DEVICE_LIST)?.toList() ?: emptyList())
        preImagePath = intent.getStringExtra(INTENT_KEY_IMAGE_PATH)
    }

    /**
     * Creates the view delegates; the attachment delegate is given the album delegate, so it must
     * be created after it.
     */
    override fun initVD() {
        super.initVD()
        // 图片选择delegate
        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
        // input delegate
        editTextViewDelegate = MentionEditViewDelegate(mBinding.edtContent, null, true)
        editTextViewDelegate.bind(this)
        // attachment delegate
        attachmentViewDelegate = AttachmentViewDelegate(
            albumViewDelegate,
            itemType = ItemType.WORK,
            mBinding.recyclerPhotos,
            defaultConfig = AttachmentViewDelegate.Config()
        )
        // Starts with the default attachment limits; selectEvent later swaps in the limits of the
        // chosen event's activity.
        attachmentViewDelegate.bind(this)
    }

    override fun initView() {
        super.initView()

        // Registered here and unregistered in onDestroy; see softInputListener for how the toolbar
        // changes.
        KeyboardUtils.registerSoftInputChangedListener(window, softInputListener)

        mDeviceAdapter =
            DeviceAdapter(R.layout.z_activity_publish_work_device_item)
        // The device list uses a flexbox layout, so chips wrap onto new lines.
        mBinding.recyclerDevices.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerDevices.adapter = mDeviceAdapter

        // The arrows that hint at a picker are hidden when the matching choice is fixed by a
        // limit.
        mBinding.tvCategoryArrow.isVisible = limitCategory == null
        mBinding.tvSpotArrow.isVisible = limitSeekSpot == null

        // Caps the text at the length held in the z_work_content_max integer resource.
        mBinding.edtContent.filters = arrayOf<InputFilter>(
            ZInputLimitLengthFilter(
                resources.getInteger(
                    R.integer.z_work_content_max
                )
            )
        )
    }

    override fun initEvent() {
        super.initEvent()

        // Fills the form from an existing work in edit mode; it fires after getWorkDetail from
        // initData.
        observeKt(workViewModel.workDetailLiveData) { workDetailData ->
            mBinding.edtContent.setText("${workDetailData.title} ")

            // The mention offsets index into the title plus a trailing space, the same string set
            // above, so the ranges match the EditText. For example, with title "hi @bob" and a
            // mention from 3 to 7, the slice is "@bob" and the nick becomes "bob".
            workDetailData.extra?.userMention?.forEach {
                val nick: String =
                    ("${workDetailData.title} ").subSequence(
                        it.start,
                        it.end
                    ).toString().replace("@", "")

                // Replaces the plain text between the offsets with a mention span of length end
                // minus start.
                mBinding.edtContent.insertConvert(MentionUser(it.userId, nick), it.start, it.end - it.start)
            }

            // Topics use the same offset scheme as user mentions, with "#" stripped from the
            // title.
            workDetailData.extra?.topics?.forEach {
                val title: String =
                    ("${workDetailData.title} ").subSequence(
                        it.start,
                        it.end
                    ).toString().replace("#", "")

                mBinding.edtContent.insertConvert(MentionTopic(it.topicId.toString(), title), it.start, it.end - it.start)
            }

            // An existing work that already has events keeps its event fixed, because clickEvent
            // then returns early.
            limitEvent = workDetailData.zEvents.isNotEmpty()
            selectEvent(workDetailData.zEvents.firstOrNull())

            createViewModel.selectPhotos(workDetailData.resources)

            workDetailData.category?.let { createViewModel.selectCategory(it) }

            // A seek spot takes priority; only without one is the plain location used.
            val seekSpot = workDetailData.seekSpot
            if (seekSpot != null)
                createViewModel.selectSeekSpot(seekSpot)
            else
                createViewModel.selectAddress(workDetailData.zLocation)

            workDetailData.userDevices?.let { createViewModel.selectDeviceList(it) }
            // The extra details are restored only when the work has them; the photo list is copied
            // onto the details object before it is handed over.
            if(workDetailData.moreInfo.isNotEmpty()){
                val moreInfo = workDetailData.moreInfoData
                moreInfo?.photoList = workDetailData.moreInfoPhotos
                createViewModel.selectMoreInfo(moreInfo)
            }
        }

        observeKt(createViewModel.selectPhotosLiveData) {
            attachmentViewDelegate.setSelectedList(it)
        }

        // 作品分类
        observeKt(createViewModel.selectedCategoryLiveData){
            selectedCategory = it
            mBinding.clMoreInfo.isVisible = it.isDeepSky
            mBinding.recyclerCategory.isVisible = true
            mBinding.recyclerCategory.layoutManager = FlexboxLayoutManager(mContext)
            mBinding.recyclerCategory.adapter = CategoryAdapter(R.layout.z_activity_publish_work_category_item, mutableListOf(it))
        }

        // Choosing an address clears the seek spot, and the seek spot observer does the reverse.
        // The two stay mutually exclusive, which publish relies on when it picks coordinates.
        observeKt(createViewModel.selectAddressLiveData) {
            selectLocation = it
            selectSeekSpot = null
            mBinding.clAddress.isVisible = true
            mBinding.clSpot.isVisible = false
            mBinding.tvAddressDetail.text = it.title
            mBinding.tvAddressDetail.isVisible = true
        }

        observeKt(createViewModel.selectSeekSpotLiveData) {
            selectLocation = null
            selectSeekSpot = it
            mBinding.clAddress.isVisible = false
            mBinding.clSpot.isVisible = true

            // Each SeekHelper call fills one view of the spot card from the same spot.
            SeekHelper.bindCover(mBinding.ivSpot, it)
            SeekHelper.bindTitle(mBinding.tvSpotTitle, it)
            SeekHelper.bindWantCount(mBinding.tvSpotPeople, it)
            SeekHelper.bindWorksCount(mBinding.tvSpotWorks, it)
            SeekHelper.bindAddress(mBinding.tvSpotAddress, it)
        }

        // deviceList is refilled in place; the adapter gets its own ArrayList copy, so the next
        // clear of deviceList does not touch the adapter's data.
        observeKt(createViewModel.selectDeviceListLiveData) {
            deviceList.clear()
            deviceList.addAll(it)
            mBinding.recyclerDevices.isVisible = it.isNotEmpty()
            mDeviceAdapter.setList(ArrayList(deviceList))
        }

        // A null value is allowed here and clears the "added" label.
        createViewModel.selectMoreInfoLiveData.observe(this) {
            moreInfoData = it
            mBinding.tvMoreInfoDetail.text = if (moreInfoData!=null) getString(R.string.com_publish_added) else ""
        }

        // Both mention buttons insert a trigger character through the delegate and then open the
        // keyboard on the text field.
        mBinding.tvUser.setOnClickListener {
            editTextViewDelegate.insertAt()
            KeyboardUtils.showSoftInput(mBinding.edtContent)
        }

        mBinding.tvTopic.setOnClickListener {
            editTextViewDelegate.insertTopic()
            KeyboardUtils.showSoftInput(mBinding.edtContent)
        }

        // Tapping the event row opens the picker, while tapping the selected event label drops it;
        // both do nothing when limitEvent is set.
        mBinding.tvEvent.setOnClickListener {
            clickEvent(false)
        }

        mBinding.tvEventSelect.setOnClickListener {
            clickEvent(true)
        }

        mBinding.clCategory.setOnClickListener {
            clickCategory()
        }

        // Both place rows open the same map picker with the current location and spot, and both
        // ignore clicks when a seek spot is fixed.
        mBinding.clAddress.setOnClickListener {
            if (limitSeekSpot != null) return@setOnClickListener
            mapSelectLauncher.launch(
                WorkMapSelectActivity.getIntent(
                    mContext,
                    selectLocation,
                    selectSeekSpot
                )
            )
        }

        mBinding.clSpot.setOnClickListener {
            if (limitSeekSpot != null) return@setOnClickListener
            mapSelectLauncher.launch(
                WorkMapSelectActivity.getIntent(
                    mContext,
                    selectLocation,
                    selectSeekSpot
                )
            )
        }

        mBinding.clDevice.setOnClickListener {
            // Passes the current devices, so the manager can start from the existing selection.
            deviceLauncher.launch(DeviceManagerActivity.getLaunchIntent(mContext, deviceList))
        }

        mBinding.clMoreInfo.setOnClickListener {
            clickMoreInfo()
        }

        // Only hides the keyboard; the toolbar is then switched back by softInputListener.
        mBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }

        mBinding.tvBack.setOnClickListener {
            showExitDialog()
        }

        // Both publish buttons call the same method; publish also has its own isPublishing guard.
        mBinding.clPublish.singleClick {
            publish()
        }

        mBinding.rlPublish.singleClick {
            publish()
        }
    }

    /**
     * Sets or clears the event and applies its attachment limits. With no event, or an event
     * without an activity, updateConfig gets null.
     */
    internal fun selectEvent(selected: TopicData?) {
        selectedEvent = selected
        attachmentViewDelegate.updateConfig(
            selectedEvent?.activity?.let {
                AttachmentViewDelegate.SyncConfig(
                    maxPhotosCount = it.zPhotoMaxCount,
                    maxVideosCount = it.zVideoMaxCount,
                    maxPhotoSize = it.zPhotoMaxUploadSize,
                    maxVideoSize = it.zVideoMaxUploadSize,
                    maxVideoDuration = it.zVideoMaxDuration,
                    enablePhoto = it.supportPhoto,
                    enableVideo = it.supportVideo,
                )
            }
        )
        // The event labels are shown only while an event is selected.
        if (selected != null) {
            mBinding.tvEventSelect.isVisible = true
            mBinding.tvEventSelect2.isVisible = true
            mBinding.tvEventSelect.text = selected.zTitle
        } else {
            mBinding.tvEventSelect.isVisible = false
            mBinding.tvEventSelect2.isVisible = false
        }
    }

    /**
     * Asks before leaving: only the right button finishes the screen, and the left one just closes
     * the dialog.
     */
    private fun showExitDialog() {
        ZPopUtil.showConfirmPop(
            this,
            content = getString(R.string.com_publich_clear),
            leftText = getString(R.string.com_cancel),
            rightText = getString(R.string.com_exit),
            rightListener = {
                finish()
            },
            leftListener = {

            },
        )
    }

    /**
     * In edit mode it loads the work, and the observer in initEvent fills the form. In create mode
     * it applies the presets and then starts separate coroutines for events, location and devices,
     * which may finish in any order.
     */
    override fun initData() {
        super.initData()

        if (workId != null) {
            lifecycleScope.launch {
                workViewModel.getWorkDetail(workId!!)
            }
        } else {
            limitTopic?.let {
                // Inserts the fixed topic as a mention, so it is part of mentionTopicList at
                // publish time.
                editTextViewDelegate.selectMentionTopic(it.id, it.zTitle)
            }

            preImagePath?.let {
                // A preset image path goes straight into the attachment list as one album result.
                attachmentViewDelegate.insertAlbumResultList(mutableListOf(AlbumResultData(it)))
            }

            lifecycleScope.launch {
                // 获取活动列表
                val eventsData = topicViewModel.getEvents()
                // On failure topicList stays empty; clickEvent tries to fetch it again later.
                if(eventsData is HttpResult.Success){
                    topicList.clear()
                    topicList.addAll(eventsData.value.originList)

                    // A contest ID is matched against each event's activity and a task ID against
                    // its filming task. If nothing matches, selectEvent gets null and limitEvent
                    // stays true.
                    if (limitContestId != null) {
                        selectEvent(topicList.firstOrNull { it.activity?.id == limitContestId })
                    } else if (limitTaskId != null) {
                        selectEvent(topicList.firstOrNull { it.filmingTask?.id == limitTaskId })
                    }
                }
            }

            limitCategory?.let { createViewModel.selectCategory(it) }

            // 获取最近使用位置
            lifecycleScope.launch {
                // A fixed seek spot wins; otherwise the user's recent place is reused, preferring
                // its seek spot over its location.
                if (limitSeekSpot != null) {
                    createViewModel.selectSeekSpot(limitSeekSpot!!)
                } else {
                    addressViewModel.getUserLocationLimit()?.let {
                        val seekSpot = it.seekSpot
                        if (seekSpot != null)
                            createViewModel.selectSeekSpot(seekSpot)
                        else
                            createViewModel.selectAddress(it.zLocation)
                    }
                }
            }

            // 最近使用设备
            lifecycleScope.launch {
                // Without preset devices the last used list is loaded. Otherwise the preset
                // strings are sent to saveDevice, and the devices it returns are turned into
                // GeneralDeviceData.
                if(preDeviceList.isEmpty()){
                    val deviceData = deviceViewModel.getLastDeviceList()
                    if(deviceData is HttpResult.Success){
                        createViewModel.selectDeviceList(deviceData.value.originList)
                    }
                }else{
                    val deviceData = deviceViewModel.saveDevice(preDeviceList)
                    if(deviceData is HttpResult.Success){
                        deviceData.value.devices.map {
                            GeneralDeviceData(
                                deviceId = it.id,
                                userDeviceId = it.userDeviceId,
                                name = it.name
                            )
                        }.also {
                            createViewModel.selectDeviceList(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Edit mode is decided only by whether an ID came in the intent.
     */
    private fun isFromEdit(): Boolean {
        return workId != null
    }

    /**
     * Checks the form in order and stops at the first failure with a toast, then sends a create or
     * an update. Order of checks: text, category, place, devices, attachment readiness and
     * presence, event rules, then the general count, duration and size limits.
     */
    private fun publish() {
        if (isPublishing) return

        val title = mBinding.edtContent.text.toString()
        if (title.isEmpty()) {
            showToast(getString(R.string.com_title_empty))
            return
        }

        if (this.selectedCategory == null) {
            showToast(getString(R.string.com_imgstylenok))
            return
        }

        if (selectLocation == null && selectSeekSpot == null) {
            showToast(getString(R.string.com_loactionnok))
            return
        }

        if (deviceList.isEmpty()) {
            showToast(getString(R.string.com_devicenok))
            return
        }

        // check attachments
        if (!attachmentViewDelegate.isReady && !isFromEdit()) {
            showToast(getString(R.string.com_waitpost))
            return
        }
        val attachmentData: List<AttachmentData> = attachmentViewDelegate.availableList
        val attachmentIdList = attachmentData.map { it.id }
        if (attachmentIdList.isEmpty() && !isFromEdit()) {
            showToast(getString(R.string.z_create_alert_attachment))
            return
        }
        // validate
        val isPhoto = attachmentData.any { it.isPhoto }
        val isVideo = attachmentData.any { it.isVideo }
        val photoCount = attachmentData.count { it.isPhoto }
        val videoCount = attachmentData.count { it.isVideo }
        val totalPhotoByte = attachmentViewDelegate.readyPhotosMaxSize
        val totalVideoByte = attachmentViewDelegate.readyVideosMaxSize
        val maxVideoSec = attachmentViewDelegate.readyVideoMaxDuration // 单个视频时长
        // The event's activity rules are checked before the delegate's general limits, so the user
        // sees the event-specific message first.
        selectedEvent?.activity?.let {
            if (isPhoto && !it.supportPhoto) {
                showToast(getString(R.string.square_alert_event_upload_image_unsupport_tip))
                return
            }
            if (isVideo && !it.supportVideo ) {
                showToast(getString(R.string.square_alert_event_upload_video_unsupport_tip))
                return
            }
            if(photoCount > it.zPhotoMaxCount){
                showToast(getString(R.string.square_alert_event_upload_image_single_tip, it.zPhotoMaxCount))
                return
            }
        }
        if (photoCount > attachmentViewDelegate.maxPhotosCount) {
            showToast(
                getString(R.string.z_attachment_limit_count_photo, attachmentViewDelegate.maxPhotosCount)
            )
            return
        }
        if (videoCount > attachmentViewDelegate.maxVideosCount) {
            showToast(
                getString(R.string.z_attachment_limit_count_video, attachmentViewDelegate.maxVideosCount)
            )
            return
        }
        // The duration limit is multiplied by 1000 after adding 1. With a limit of 60 the
        // threshold is 61000, so a clip at exactly that value still passes.
        if (maxVideoSec > 1000 * (attachmentViewDelegate.maxVideoDuration + 1)) {
            showToast(
                getString(R.string.z_attachment_limit_duration, attachmentViewDelegate.maxVideoDuration)
            )
            return
        }
        // The size limit is scaled by 1024 times 1024. For example, a limit of 10 allows a total
        // of up to 10485760.
        if (totalPhotoByte > 1024 * 1024 * attachmentViewDelegate.maxPhotoSize) {
            showToast(
                getString(
                    R.string.com_file_size_limmit,
                    attachmentViewDelegate.maxPhotoSize
                )
            )
            return
        }
        if (totalVideoByte > 1024 * 1024 * attachmentViewDelegate.maxVideoSize) {
            showToast(
                getString(
                    R.string.z_attachment_limit_size,
                    attachmentViewDelegate.maxVideoSize
                )
            )
            return
        }

        // The flag and the loading view are set before the coroutine starts, so a quick second tap
        // is rejected.
        isPublishing = true
        showLoading()
        lifecycleScope.launch {

            val resultUser = editTextViewDelegate.mentionUserList
            val resultTopic = editTextViewDelegate.mentionTopicList

            // Puts the selected event first, then the topic IDs, with duplicates removed. For
            // example, event 5 and topics 5 and 9 give [5, 9].
            val eventList = arrayListOf<Int>().apply {
                selectedEvent?.let { add(it.id) }
                addAll(resultTopic.map { it.topicId })
            }.distinct()
            // more Info
            val moreInfoRequestData: MoreInfoRequest? =
                if (this@WorkCreateActivity.selectedCategory?.isDeepSky == true && this@WorkCreateActivity.moreInfoData != null) {
                    this@WorkCreateActivity.moreInfoData?.let {
                        MoreInfoRequest(
                            light = it.light,
                            calibration = it.calibration,
                            software = MoreSoftwareRequest(
                                onsystem = it.software?.onsystem,
                                onself = it.software?.onself?.map { it.name }?.toMutableList()
                            ),
                            photos = it.photoList?.map { it.id } ?: arrayListOf()
                        )
                    }
                } else {
                    null
                }

            // Both calls prefer the picked location's coordinates and title and fall back to the
            // seek spot; the name becomes an empty string if neither is set. selectedCategory was
            // checked at the start, so the non-null assertion holds.
            val result = if (!isFromEdit()) {
                // 创建
                workViewModel.create(
                    title,
                    attachmentIdList,
                    selectLocation?.lng ?: selectSeekSpot?.longitude,
                    selectLocation?.lat ?: selectSeekSpot?.latitude,
                    selectLocation?.title ?: selectSeekSpot?.name ?: "",
                    selectedCategory!!.id,
                    deviceList.map { it.userDeviceId },
                    resultUser,
                    resultTopic,
                    null,
                    moreInfoRequestData,
                    selectSeekSpot?.id,
                    eventList
                )
            } else {
                // 编辑
                workViewModel.update(
                    workId ?: -1,
                    title,
                    selectLocation?.lng ?: selectSeekSpot?.longitude,
                    selectLocation?.lat ?: selectSeekSpot?.latitude,
                    selectLocation?.title ?: selectSeekSpot?.name ?: "",
                    selectedCategory!!.id,
                    deviceList.map { it.userDeviceId },
                    resultUser,
                    resultTopic,
                    null,
                    moreInfoRequestData,
                    selectSeekSpot?.id,
                    eventList
                )
            }
            // The loading view is hidden for every result type, but only Success and ApiError show
            // a message.
            hideLoading()
            if (result is HttpResult.Success) {
                // A successful post that is under review gets its own toast before the screen
                // closes.
                if (result.value.isReviewing) {
                    showToast(getString(R.string.z_create_success_review))
                } else {
                    showToast(getString(R.string.com_publishsc))
                }
                finish()
            } else if (result is HttpResult.ApiError) {
                showToast(result.message)
            }
            // Reset after every result, so the user can try again after an error.
            isPublishing = false
        }
    }

    /**
     * Back presses go through the same confirm dialog as the back button.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * While the keyboard is open the publish and cancel buttons replace the back button. When it
     * closes the layout switches back and the text field loses focus.
     */
    private val softInputListener = KeyboardUtils.OnSoftInputChangedListener { height ->
        if (height > 0) { // 键盘展开
            mBinding.clPublish.isVisible = true
            mBinding.tvCancel.isVisible = true
            mBinding.tvBack.isVisible = false
        } else {
            mBinding.clPublish.isVisible = false
            mBinding.tvCancel.isVisible = false
            mBinding.tvBack.isVisible = true
            mBinding.edtContent.clearFocus()
        }
    }

    /**
     * Registered as a property, so the launcher exists before the activity starts, as AndroidX
     * requires. A successful login recreates the screen, which runs initArgs again with the same
     * intent; any other result closes the screen.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == RESULT_OK){
                recreate()
            }else{
                finish()
            }
        }

    /**
     * isDrop true clears the event; false opens the event dialog.
     */
    private fun clickEvent(isDrop: Boolean) {
        if (limitEvent) return
        if (isDrop) {
            selectEvent(null)
        } else {
            lifecycleScope.launch {
                // Loads events only when the cache is empty; if the request fails, the dialog
                // opens with an empty list.
                if(topicList.isEmpty()){
                    val eventsData = topicViewModel.getEvents()
                    if(eventsData is HttpResult.Success){
                        topicList.clear()
                        topicList.addAll(eventsData.value.originList)
                    }
                }
                XPopuptwo.Builder(mContext)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(EventSelectDialog(mContext, topicList, selectedEvent, EventSelectListener(this@WorkCreateActivity)))
                    .show()
            }
        }

    }

    /**
     * Does nothing when the category is fixed; otherwise it loads the category list once and shows
     * the dialog with the current choice.
     */
    private fun clickCategory() {
        if (limitCategory != null) return
        lifecycleScope.launch {
            if(categoryList.isEmpty()){
                val categoryData = workViewModel.getCategoryList()
                if(categoryData is HttpResult.Success){
                    categoryList.clear()
                    categoryList.addAll(categoryData.value.originList)
                }
            }
            XPopuptwo.Builder(mContext)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(CategorySelectDialog(mContext, selectedCategory, categoryList, CategorySelectListener(this@WorkCreateActivity)))
                .show()
        }
    }

    /**
     * Opens the extra-details screen with the current details; the result comes back through
     * moreInfoLauncher.
     */
    private fun clickMoreInfo() {
        moreInfoLauncher.launch(
            WorkCreateMoreActivity.getLaunchIntent(
                mContext,
                moreInfoData
            )
        )
    }

    /**
     * Reads both result extras; a ZLocation is handed to selectAddress and a SeekSpotData to
     * selectSeekSpot. If both are present, the seek spot is handed over second.
     */
    private val mapSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val action = it.resultCode
            val data = it.data
            if (action != Activity.RESULT_OK) return@registerForActivityResult

            val objLocation = data?.getSerializableExtra("intent_result_location")
            if(objLocation is ZLocation){
                createViewModel.selectAddress(objLocation)
            }
            val obj = data?.getSerializableExtra("intent_result_seek_spot")
            if(obj is SeekSpotData){
                createViewModel.selectSeekSpot(obj)
            }
        }

    /**
     * Cancelled or empty results leave the devices unchanged.
     */
    private val deviceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val action = it.resultCode
            val data = it.data
            if (action != Activity.RESULT_OK || data == null) return@registerForActivityResult
            val obj = data.getSerializableExtra("intent_key_selected_device_list")
            obj?.let{
                ZLog.log("获取到的设备列表为$it")
                // The extra is cast straight to a list of GeneralDeviceData and handed to
                // createViewModel, which refills deviceList through its observer.
                createViewModel.selectDeviceList(it as List<GeneralDeviceData>)
            }
        }

    /**
     * Only a MoreInfoData result is used; other values are ignored.
     */
    private val moreInfoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val action = it.resultCode
            val data = it.data
            if (action != Activity.RESULT_OK || data == null) return@registerForActivityResult
            val obj = data.getSerializableExtra("data")
            if(obj is MoreInfoData){
                ZLog.log("获取到的更多信息为$obj")
                createViewModel.selectMoreInfo(obj)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the listener does not outlive the screen.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
