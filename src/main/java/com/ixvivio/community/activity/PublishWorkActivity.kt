/*
 * Collects an image, a title with user mentions, a description, a picture category, a place and
 * device tags, then publishes them as one community thread. An image path from the intent or the
 * gallery launcher starts uploadFileData, which uploads the file and keeps the returned
 * ImageModel. Publishing runs uploadData, which first saves any device names that have no id yet
 * and then calls saveData to post the thread. The place comes from the intent, from the last
 * marked location or from the map picker, and setPoiBean chooses between a plain place and a
 * stargazing spot. State is shared through fields such as tImage, imageModel, lat, lng,
 * locationName and currentPictureType, and through PublishWorkVM, whose observable fields drive
 * the bound layout.
 */
package com.ixvivio.community.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.impl.ConfirmPopup1View
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.KeyboardUtils
import com.orhanobut.logger.LogUtil
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.util.SoftKeyBoardListener
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityPublishWorkBinding
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.mgapi.DeviceApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.convery.ConvertUtils
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType
import com.ixvivio.community.model.api.entity.jsonapi.LocationType
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.ImageModel
import com.ixvivio.community.model.api.entity.model.ReqThreadAttribute
import com.ixvivio.community.model.api.entity.model.ReqThreadRelationship
import com.ixvivio.community.model.entity.DeviceBean
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.model.entity.SeeStarBean
import com.ixvivio.community.model.entity.TagNewAddEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.FileRequestBody
import com.ixvivio.community.util.RetrofitCallback
import com.ixvivio.community.util.SingleTypePageAdaper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.datapick.BirthdayPicker
import com.ixvivio.community.util.datapick.DateEntity
import com.ixvivio.community.util.datapick.OnDatePickedListener
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.view.pop.BookListShadowV3PopupView
import com.drabenix.astronet.view.pop.ConfirmProPopupView
import com.ixvivio.community.view.widget.Control
import com.ixvivio.community.vm.PublishWorkVM
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Acts as the OnDatePickedListener of the BirthdayPicker opened from the date row, and also
 * implements the TabLayout tab callbacks that set the category from a tab's label.
 */
class PublishWorkActivity : BaseActivity(), OnDatePickedListener,
        TabLayout.OnTabSelectedListener  {

    private val TAG = PublishWorkActivity::class.java.simpleName
    /**
     * Assigned first thing in onCreate, after super; every other method reads views through it.
     */
    lateinit var binding: ActivityPublishWorkBinding

    /**
     * Lifecycle provider used only by setPoiBean, so that the spot JSON parsing stream is disposed
     * at ON_DESTROY.
     */
    val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * A second ViewModel, used for the thread post in saveData and for loading categories, so
     * those requests do not run through vm.
     */
    val vmData: BaseSetVm by lazy {
        ViewModelProvider(this).get(BaseSetVm::class.java)
    }
    /**
     * Disposed whenever a new upload starts, when the upload is refused for a missing token, and
     * again after an upload returns a body.
     */
    @JvmField
    var timeDispose: Disposable? = null

    fun getTimeDispose(): Disposable? {
        return timeDispose
    }

    fun setTimeDispose(timeDispose: Disposable?) {
        this.timeDispose = timeDispose
    }

    /**
     * The image upload in flight. uploadFileData disposes it before starting another, so only the
     * latest picked image can set imageModel.
     */
    private var uploadDispose: Disposable? = null

    fun getUploadDispose(): Disposable? {
        return uploadDispose
    }

    fun setUploadDispose(uploadDispose: Disposable?) {
        this.uploadDispose = uploadDispose
    }

    /**
     * Read from the "mypid" extra, and 0 when the extra is absent.
     */
    var pid = 0
    /**
     * From the "from" extra. When it is non-empty, the image cannot be changed, a welcome toast is
     * shown, the value is sent as share_from, and a successful post shows a two-button dialog
     * instead of closing at once.
     */
    private var from: String? = null
    /**
     * Strings from the "extend" extra. Each non-blank one becomes a device tag of type 1 in
     * vm.listBottom.
     */
    private var jsonParam: List<String>? = null

    /**
     * Stays 0 until onDatePicked sets it.
     */
    private var takePhotoDateInMillis: Long = 0    //拍摄日期的时间戳
    /**
     * Must be non-null to publish. It is set from the preset type, from the picker dialog or from
     * onTabSelected, and its id is sent as the "categories" relationship.
     */
    var currentPictureType: CategoriesType? = null
    /**
     * Cleared and refilled on each category load. Its order matches the names shown in the picker,
     * so a picker position indexes it directly.
     */
    var pictureTypeList: MutableList<CategoriesType> = ArrayList()

    /**
     * The loading popup shown during a publish. The success and failure callbacks dismiss it.
     */
    internal var pop: BasePopupView? = null
    /**
     * Local path of the chosen image. A null value blocks publishing.
     */
    var tImage: String? = null
    /**
     * Server reply for the uploaded image. It is cleared when a new image is picked, so the next
     * publish uploads again before posting.
     */
    var imageModel: ImageModel? = null

    /**
     * Extras are read before setPoiBean and initView because both branch on them. A preset POI is
     * applied before initView, so a type-1 POI has already set modifyLocation to false when
     * initLastLocation checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishWorkBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // Binds the ViewModel and flushes the bindings at once, so the views show vm's initial
        // state before the listeners are attached.
        binding.vm = vm
        binding.executePendingBindings()
        binding.tvContentTakePhotoLocation.setMaxLines(2)
        binding.tvContentTakePhotoLocation.ellipsize = TextUtils.TruncateAt.END

        tImage = intent.getStringExtra("Compress")
        from = intent.getStringExtra("from")
        jsonParam = intent.getStringArrayListExtra("extend")
        pid = intent.getIntExtra("mypid", 0)
        type = intent.getIntExtra("param_type", -1)
        // The image may be swapped only when no "from" extra came in, which matches the check in
        // the ivChange listener.
        vm.canChangeImg.set(from.isNullOrEmpty())
        val poiBean = intent.getParcelableExtra<PoiBean>("param_poi_item")
        // Registered here and unregistered in onDestroy. The two calls must stay paired.
        EventBus.getDefault().register(this)
        // This first access creates the lazy Control and sets up the content layout before any
        // view listener is attached.
        keyContory.initContentLayout()
        if(poiBean!=null){
            // edit is false, so a spot passed in through the intent cannot be changed from the
            // spot row afterwards.
            setPoiBean(poiBean,false)
        }
        initView()
    }

    /**
     * When the keyboard comes up while a mention is open (start != -1), the mention list shows
     * again from its top.
     */
    val keyContory: Control by lazy {
        Control(this, {
            if (start != -1) {
                vm.atRecShow.set(true)
                binding.recAt.scrollToPosition(0)
            }
        }, {})
    }

    /**
     * Unregisters from EventBus and releases the keyboard controller before the base class tears
     * down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        keyContory.onDestory()
        super.onDestroy()
    }


    /**
     * Preset category code from "param_type". -1 means no preset, so no tab is built.
     */
    private var type = -1

    private var locationName: String? = ""
    private var locationAdress: String? = ""
    /**
     * Both stay -1.0 until a location or POI arrives, and saveData sends them as they are.
     */
    private var lat: Double = -1.0
    private var lng: Double = -1.0
    private var deviceBean: DeviceBean? = null

    val vm: PublishWorkVM by lazy {
        ViewModelProvider(this).get(PublishWorkVM::class.java)
    }
    /**
     * The first child of the window content view, looked up only on first access.
     */
    val activityRoot: View by lazy {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    private fun initView() {
        // An incoming image path is previewed and uploaded at once. The success callback only
        // dismisses pop, which is still null on this path.
        if (tImage != null) {
            Glide.with(this).load(tImage ?: "").into(binding.imageView)
            uploadFileData({ pop?.dismiss() }, {})
        }

        jsonParam?.forEach {
            val str = it
            // Blank entries are skipped, because "  " trims to length 0.
            if (it.trim().length > 0) vm.listBottom.add(
                    TagNewAddEntity(str, 1)
            )
        }

        // Maps the preset code to a category id and label: -2 to "11", 3 to "2", 2 to "3", 0 to
        // "5" and 1 to "6". Any other value keeps the CategoriesType defaults for name and id.
        if (type != -1) {
            val type1 = CategoriesType()
            when (type) {

                -2 -> {
                    type1.name = getString(R.string.com_type11)
                    binding.tvContentPictureType.setText(
                            type1.name
                    )
                    type1.id = "11"
                }
                 3 ->{
                     type1.name = getString(R.string.com_type2)
                     binding.tvContentPictureType.setText(
                             type1.name
                     )
                     type1.id = "2"
                 }
                 2 -> {
                     type1.name = getString(R.string.com_type3)
                     binding.tvContentPictureType.setText(
                             type1.name
                     )
                     type1.id = "3"
                 }
                  0 -> {
                      type1.name = getString(R.string.com_type5)
                      binding.tvContentPictureType.setText(
                              type1.name
                      )
                      type1.id = "5"
                  }
                  1 -> {
                      type1.name = getString(R.string.com_type6)
                      binding.tvContentPictureType.setText(
                              type1.name
                      )
                      type1.id = "6"
                  }

            }
            // Setting this here means a preset category passes the publish check without opening
            // the picker.
            currentPictureType = type1

            val view: View = View.inflate(this, R.layout.item_pic_type, null)

            val tvL: TextView = view.findViewById(R.id.tv_tag);
            tvL.text = currentPictureType!!.name

            binding.tabLayout.setVisibility(View.VISIBLE)
            // All tabs are removed first, so the bar shows exactly one tab, which carries the
            // preset label in its tv_tag view.
            binding.tabLayout.removeAllTabs()
            val tab: TabLayout.Tab = binding.tabLayout.newTab().setCustomView(view)
            binding.tabLayout.addTab(
                    tab
            )
        }


        // The back arrow and the system back key both go through checkAndExit, so leaving always
        // asks for confirmation.
        binding.imgBack.setOnClickListener(View.OnClickListener {
            checkAndExit()
        })

        binding.imageView.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, WorkBigImagePreviewActivity::class.java)
            // The preview screen receives the local path under the "id" key.
            intent.putExtra("id", tImage ?: "")
            startActivity(intent)
        })

        // Shared-in flow: the change button is hidden. When a token is stored, a welcome toast
        // uses the user's nickname, or "Hi" when there is no user or no nickname.
        if (!from.isNullOrEmpty()) {
            binding.ivChange.visibility = View.INVISIBLE
            val token = PreferenceHelper.getToken()
            if (token.isNotEmpty()) {
                var nickname: String = "Hi"
                val u = AppApplication.getInstance().user_2
                if (u != null) {
                    nickname = u.nickname ?: nickname
                }
                ToastUtils.show(
                        getString(
                                R.string.com_login_tip_login_success_welcome,
                                nickname
                        )
                )
            }
        }

        binding.ivChange.setOnClickListener(View.OnClickListener {
            // Repeats the canChangeImg rule, because the view is only made invisible and could
            // still receive a click. The gallery allows one picture, sorted newest first, and
            // returns through galleryLauncher.
            if (from.isNullOrEmpty()) {
                Gallery.newInstance(
                        this, null,
                        galleryLauncher,
                        GalleryTheme.themeGallery(
                                this,
                                if (this.isDarkMode()) Theme.BLACK else Theme.DEFAULT
                        )
                                .copy(
                                        maxSelection = intArrayOf(1)
                                )
                                .copy(
                                        maxSelection = intArrayOf(1),
                                        ordering = "DESC",
                                        openCamera = true,
                                        showCamera = false,
                                        cameraTitle = getString(
                                        R.string.com_take_photo
                                )
                                )
                                .copy(shootLabel = "jpg"),
                        GalleryTheme.themeGalleryArgs(
                                this,
                                if (this.isDarkMode()) Theme.BLACK else Theme.DEFAULT
                        )
                                .copy(
                                        title = getString(R.string.com_picture_pick)
                                ),
                        clz = MaterialGalleryActivity::class.java
                )
            }
        })


        // Categories are fetched again on every tap, and the picker opens only after they arrive.
        binding.btnSelectPictureType.setOnClickListener { v -> loadPictureTypeList(null) }

        //选择拍摄日期
        binding.btnSelectDate.setOnClickListener { v ->
            val picker = BirthdayPicker(this)
            // The picker starts on today's date, and the chosen date comes back through
            // onDatePicked.
            picker.setOnDatePickedListener(this)
            picker.setDefaultValue(
                    DateEntity.today().year,
                    DateEntity.today().month,
                    DateEntity.today().day
            )
            picker.show()
        }

        // Retries the upload with the same tImage. uploadFileData cancels any upload still
        // running.
        binding.tvRetryImage.setOnClickListener { v ->
            uploadFileData({ pop?.dismiss() }, {})
        }

        //拍摄地点跳转地图页面
        binding.layTakePhotoLocation.setOnClickListener { v ->
            val intent = Intent(this, MapSelectAddressActivity::class.java)
            // Passes the current place so the map opens on it. The chosen POI comes back through
            // launcher into setPoiBean.
            intent.putExtra("param_name",locationName)
                    .putExtra("param_location",locationAdress)
                    .putExtra("param_lat",lat)
                    .putExtra("param_lng",lng)
            launcher.launch(intent)
        }

        // A spot set through the intent locks this row, because setPoiBean(…, false) cleared
        // modifyLocation.
        binding.layoutLocationSpot.setOnClickListener { v ->
            if (!vm.modifyLocation.get()) {
                return@setOnClickListener
            }
            val intent = Intent(this, MapSelectAddressActivity::class.java)
            // Prefers the current spot's title and location over the plain place, and passes
            // spotJson so the map can restore the selected spot.
            intent.putExtra(
                "param_name",
                vm.spotEntity?.title?.get() ?: locationName
            )
                .putExtra("param_lat", lat)
                .putExtra("param_lng", lng)
                .putExtra("param_location", vm.spotEntity?.data?.location ?: locationAdress )
                .putExtra("param_spot", vm.spotJson)
            launcher.launch(intent)
        }

        // The weak reference lets the tag screen reach this vm without keeping it alive after this
        // activity is destroyed.
        binding.layDeviceInfo.setOnClickListener { v ->   //添加设备
            ItemShare.publishWorkVM = WeakReference(vm)
            val intent = Intent(this, NewTagAddActivity::class.java)
            deviceLauncher.launch(intent)
        }

        // Flexbox wraps the device chips onto as many rows as they need.
        binding.recDevices.layoutManager = FlexboxLayoutManager(this)
        binding.recDevices.adapter = vm.adapter
        // While the title editor is touched, the parent is told not to intercept, so a drag
        // scrolls the editor's own text. ACTION_UP hands control back. ACTION_MASK strips the
        // pointer index bits from the action. Returning false lets the EditText handle the event
        // as usual.
        val listener = View.OnTouchListener(fun(v, event): Boolean {
            when (v.id) {
                binding.edtTitle.id -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                                false
                        )
                    }
                }
            }
            return false
        })
        binding.edtTitle.setOnTouchListener(listener)

        // The checks run in a fixed order: title, image, category, location and at least one
        // device. The first one that fails shows a toast and stops the click.
        binding.btnPublish.setOnClickListener { v ->   //发布
            if (vm.title.get().isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.com_title_empty))
                return@setOnClickListener
            }
            if (tImage == null) {
                ToastUtils.show(getString(R.string.com_imgnok))
                return@setOnClickListener
            }
            if (currentPictureType == null) {
                ToastUtils.show(getString(R.string.com_imgstylenok))
                return@setOnClickListener
            }
            // In spot mode a resolved spotEntity is required. Otherwise a non-empty locationName
            // is required.
            if (vm.spotMode.get() && vm.spotEntity == null) {
                ToastUtils.show(getString(R.string.com_loactionnok))
                return@setOnClickListener
            } else if (!vm.spotMode.get() && locationName.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.com_loactionnok))
                return@setOnClickListener
            }
            if (vm.listBottom.isEmpty()) {
                ToastUtils.show(getString(R.string.com_devicenok))
                return@setOnClickListener
            }
            // The loading popup is shown before the upload-state check, and is dismissed again
            // when the click returns early.
            pop =
                    XPopuptwo.Builder(this)
                            .isViewMode(true)
                            .dismissOnBackPressed(false)
                            .autoDismiss(true)
                            .isDestroyOnDismiss(true)
                            .isDarkTheme(UiUtils.isDarkMode(this))
                            .asLoading()
                            .show()
            binding.btnPublish.isSelected = true
            // Status 1 is set by uploadFileData while its request is running. A click in that
            // state stops here and starts nothing new.
            if (vm.uploadStatus.get() == 1) {
                pop?.dismiss()
                binding.btnPublish.isSelected = false
                return@setOnClickListener
            }

            // When the image was already uploaded, the post starts at once. Otherwise the file is
            // uploaded first, and uploadData runs only if that upload produced an ImageModel.
            if (imageModel != null) {
                uploadData(
                        imageModel!!,
                        { pop?.dismiss() },
                        {
                            pop?.dismiss()
                            binding.btnPublish.isSelected = false
                        }
                )
            } else {
                uploadFileData({
                    imageModel?.let {
                        uploadData(it, { pop?.dismiss() }, {
                            pop?.dismiss()
                            binding.btnPublish.isSelected = false
                        })
                    }
                }, {
                    pop?.dismiss()
                    binding.btnPublish.isSelected = false
                })
            }
        }

        // Runs the same checks and publish path as btnPublish, including marking btnPublish as
        // selected.
        binding.rlPublic.setOnClickListener { v ->   //公开发布
            if (vm.title.get().isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.com_title_empty))
                return@setOnClickListener
            }
            if (tImage == null) {
                ToastUtils.show(getString(R.string.com_imgnok))
                return@setOnClickListener
            }
            if (currentPictureType == null) {
                ToastUtils.show(getString(R.string.com_imgstylenok))
                return@setOnClickListener
            }
            if (vm.spotMode.get() && vm.spotEntity == null) {
                ToastUtils.show(getString(R.string.com_loactionnok))
                return@setOnClickListener
            } else if (!vm.spotMode.get() && locationName.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.com_loactionnok))
                return@setOnClickListener
            }
            if (vm.listBottom.isEmpty()) {
                ToastUtils.show(getString(R.string.com_devicenok))
                return@setOnClickListener
            }
            pop =
                    XPopuptwo.Builder(this)
                            .isViewMode(true)
                            .dismissOnBackPressed(false)
                            .autoDismiss(true)
                            .isDestroyOnDismiss(true)
                            .isDarkTheme(UiUtils.isDarkMode(this))
                            .asLoading()
                            .show()
            binding.btnPublish.isSelected = true
            if (vm.uploadStatus.get() == 1) {
                pop?.dismiss()
                binding.btnPublish.isSelected = false
                return@setOnClickListener
            }

            if (imageModel != null) {
                uploadData(
                        imageModel!!,
                        { pop?.dismiss() },
                        {
                            pop?.dismiss()
                            binding.btnPublish.isSelected = false
                        }
                )
            } else {
                uploadFileData({
                    imageModel?.let {
                        uploadData(it, { pop?.dismiss() }, {
                            pop?.dismiss()
                            binding.btnPublish.isSelected = false
                        })
                    }
                }, {
                    pop?.dismiss()
                    binding.btnPublish.isSelected = false
                })
            }
        }

        // The keyboard is opened only when the mention list is hidden. Then "@" is inserted at the
        // title cursor.
        binding.tvAt.setOnClickListener { v ->   //at人
            if (!vm.atRecShow.get()) {
                KeyboardUtils.showSoftInput(binding.edtTitle)
            }
            binding.edtTitle.editableText?.insert(binding.edtTitle.selectionStart, "@")
        }

        // Keyboard visibility is mirrored into vm.isEdit, which the layout reads.
        SoftKeyBoardListener.setListener(
                this,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int) {
                        vm.isEdit.set(true)
                    }

                    override fun keyBoardHide(height: Int) {
                        vm.isEdit.set(false)
                    }
                }
        )

        binding.btnCancel.setOnClickListener { v ->
            PLog.e("点击发布取消按钮");
            // Hides the keyboard and clears the title focus, but leaves vm.isEdit for the keyboard
            // listener to reset.
            KeyboardUtils.hideSoftInput(binding.edtTitle)
            binding.edtTitle.clearFocus()
        }

        // Also moves focus to the back arrow so the editor does not take it again, and clears
        // isEdit directly instead of waiting for the keyboard callback.
        binding.viewTransition.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(binding.edtTitle)
            binding.edtTitle.clearFocus()
            binding.imgBack.requestFocus()
            vm.isEdit.set(false)
        }


        // The listener reports -1 when there is nothing to search. Otherwise the mention opens at
        // that position and the user search starts with an empty text.
        binding.edtTitle.setOnMentionAtListener { s ->
            if (s == -1) {
                return@setOnMentionAtListener
            }
            start = s
            PLog.e("atuserstate ", s.toString())
            vm.searchTxt.postValue("")
            callAt.invoke(s, 2, "", false)
        }
        // collectLatest drops a page stream that is still being submitted as soon as a newer one
        // arrives; each search's users fill the mention suggestions.
        lifecycleScope.launchWhenCreated {
            vm.trendingList.collectLatest {
                adapter.submitData(it)
            }
        }
        binding.recAt.adapter = adapter
        // Runs after the views and adapters are bound, because its callbacks write into the
        // binding.
        initLastLocation()
    }

    /**
     * Loads the last marked location only while the spot row can be edited. A spot id above 0
     * switches to spot mode with that spot. Otherwise the stored text becomes the plain place.
     * Failures are ignored.
     */
    private fun initLastLocation(){
        if(vm.modifyLocation.get()){
            vm.setData(ApiClient.getInstance().jsonApiService.getMarkLocationAlways(1),{
                val user:LocationType? = (it.body() as ArrayDocument<*>?)?.firstOrNull() as LocationType?
                user?.let { location ->
                    lat = location.latitude
                    lng = location.longitude
                    if(location.stargazing_spots_id > 0){
                        // The current device position is sent as "longitude,latitude", or null
                        // when ItemShare has no location.
                        vm.setData(ApiClient.getInstance().jsonApiService.getMarkPointSearchIds(location.stargazing_spots_id.toString(), ItemShare.location?.run { "${longitude},${latitude}" }),{
                            val user:StargazingSpotsType? = (it.body() as ArrayDocument<*>?)?.firstOrNull() as StargazingSpotsType?
                            user?.let { spot ->
                                vm.spotMode.set(true)
                                vm.spotEntity = MarkPointViewEntity(spot)
                                binding.item = vm.spotEntity
                                binding.executePendingBindings()
                                // Keeps the spot as JSON so the map picker can be reopened on it.
                                vm.spotJson = ConvertUtils.convertStargazingSpotsTypeToJson(spot)
                            }
                        }, failed = {})
                    }else{
                        locationName = location.location
                        vm.location.set(location.location)
                    }
                }

            }, failed = {})
        }
    }

    /**
     * Uploads the file at tImage and stores the reply in imageModel. With no token it opens login,
     * sets status 2 and returns without calling either callback.
     */
    private fun uploadFileData(
            call: () -> Unit,
            failed: () -> Unit
    ) {
        PLog.e("uploadFileData ")
        // Cancels an upload still in flight, so an earlier image cannot overwrite imageModel
        // later.
        if (uploadDispose != null && !uploadDispose!!.isDisposed) {
            uploadDispose!!.dispose()
        }
        timeDispose?.dispose()
        val token = PreferenceHelper.getToken()
        if (token.isEmpty()) {
            StatusLogic.gotoLoginAc(this)
            vm.uploadStatus.set(2)
            timeDispose?.dispose()
            return
        }
        val file = File(tImage ?: "")
        // The path goes through a file Uri and back to a File. If the URI conversion throws, file2
        // stays null, nothing is sent and neither callback runs.
        val uri = Uri.fromFile(file)
        var file2: File? = null
        try {
            file2 = File(URI(uri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (file2 != null) {
            // The form carries the file under "file" and a fixed "type" field of "1".
            builder.addFormDataPart("file", file2.name, RequestBody.create(MediaType.parse("image/*"), file2))
                    .addFormDataPart("type", "1")

            // size of the file in 200 KB units
            val progress = (file2.length() / 200.00 / 1024).toLong()

            // The value above is used only in the progress log below.
            val body = builder.build()
            // Wraps the body so the byte progress of the upload is reported through onLoading.
            val requestBody = FileRequestBody(body, object : RetrofitCallback<ImageModel>() {
                override fun onLoading(total: Long, current: Long) {
                    PLog.e("uploadFileData $current/$total ($progress)")
                    if (total > 0) {
                        // The Long arithmetic keeps current * 100 from overflowing for large
                        // files, and total > 0 prevents a division by zero. For example, 512 of
                        // 2048 bytes gives 25.
                        vm.uploadStatusProcess.set((current * 100 / total).toInt())
                    }
                }

                override fun onFailure(call: retrofit2.Call<ImageModel>, t: Throwable) {
                }

                override fun onSuccess(call: retrofit2.Call<ImageModel>, response: retrofit2.Response<ImageModel>) {
                }
            })
            // Status 1 is set before the request is built, so publish clicks made in the meantime
            // wait.
            vm.uploadStatus.set(1)
            vm.uploadStatusProcess.set(0)
            // The callbacks run on vm's setData path. The disposable is kept so the next call can
            // cancel this one.
            uploadDispose = vm.setData(
                    ApiClient.getInstance().apiService.uploadSingleImg(requestBody),
                    {
                        // Only a reply with a body sets imageModel and status 3, but call() runs
                        // in either case.
                        if (it.body() != null) {
                            imageModel = it.body() as ImageModel
                            vm.uploadStatus.set(3)
                            timeDispose?.dispose()
                            timeDispose = null
                        } else {
                            vm.uploadStatus.set(2)
                        }
                        call()
                    },
                    null,
                    failed = {
                        vm.uploadStatus.set(2)
                        failed()
                    }
            )
        }
    }

    /**
     * Builds the JSON:API style thread request. The relationships hold the uploaded image as an
     * "attachments" entry and the category as "categories". The attributes hold the text,
     * mentions, place, spot and devices. It posts through vmData and reacts to the HTTP result.
     */
    fun saveData(imageModel: ImageModel, call: () -> Unit, failed: () -> Unit) {
        val dto = BaseRequest<BaseDataWithRelationships<ReqThreadAttribute?, ReqThreadRelationship?>>()
        val dataDto = BaseDataWithRelationships<ReqThreadAttribute?, ReqThreadRelationship?>()
        val attributesDTO = ReqThreadAttribute()
        val relationshipsDTO = ReqThreadRelationship()
        val attachmentsDTO = ReqThreadRelationship.AttachmentsDTO()
        val dataDTO = ReqThreadRelationship.AttachmentsDTO.DataDTO()
        dataDTO.id = imageModel.data.id
        dataDTO.type = "attachments"
        val dataDTOS: MutableList<ReqThreadRelationship.AttachmentsDTO.DataDTO> = ArrayList()
        dataDTOS.add(dataDTO)
        attachmentsDTO.setData(dataDTOS)
        relationshipsDTO.setAttachments(attachmentsDTO)
        val categoryDTO = ReqThreadRelationship.CategoryDTO()
        val dataDTO1 = ReqThreadRelationship.AttachmentsDTO.DataDTO()
        dataDTO1.id = currentPictureType?.id
        dataDTO1.type = "categories"
        categoryDTO.setData(dataDTO1)
        relationshipsDTO.setCategory(categoryDTO)
        attributesDTO.title = binding.edtTitle.text.toString()
        attributesDTO.describe = binding.edtDesc.text.toString()
        // Each mention range from the title becomes a UserMention with its start and end offsets.
        val ranges = binding.edtTitle.rangeManager.get()
        val userMentions: MutableList<UserMention?> = ArrayList()
        for (range in ranges) {
            val mention = UserMention()
            // Range tags hold user ids, as the mention filter in initView compares them with
            // user_id. A non-numeric tag makes parseInt throw.
            mention.id = Integer.parseInt(range.tag)
            mention.start = range.from
            mention.end = range.to
            userMentions.add(mention)
        }
        attributesDTO.setUserMention(userMentions)
        attributesDTO.setLatitude(lat)
        attributesDTO.setLongitude(lng)
        attributesDTO.location = locationName
        attributesDTO.share_from = from
        // The spot id is sent only when a spot has been resolved with data.
        vm.spotEntity?.data?.let {
            attributesDTO.stargazing_spots_id = it.id
        }

        // devices and device_ids are parallel lists in the order of listBottom. Every entry is
        // cast to TagNewAddEntity, so any other type throws here.
        attributesDTO.devices = vm.listBottom.map {
            (it as TagNewAddEntity).strContent.get() as String?
        }.toList()
        attributesDTO.device_ids = vm.listBottom.map {
            (it as TagNewAddEntity).tags
        }.toList()
        // These four attributes are always sent with the fixed values 0, 1, 0 and 0.
        attributesDTO.stackDuration = 0
        attributesDTO.stackCount = 1
        attributesDTO.isAddAnnotation = 0
        attributesDTO.isDraft = 0

        dataDto.attributes = attributesDTO
        dataDto.relationships = relationshipsDTO
        dto.data = dataDto
        vmData.setData(
                ApiClient.getInstance().apiService.postCreateThread(dto),
                {
                    // A response with a non-2xx code goes to the else branch and counts as a
                    // failure, just like a transport error.
                    if (it.isSuccessful) {
                        call()
                        // Posts code 202 and the string "GOTO_COMMUNTITY_FG" on EventBus so that
                        // other screens can react to the new thread.
                        EventBus.getDefault().post(
                                MyEventMessage(
                                        202,
                                        ""
                                )
                        )
                        EventBus.getDefault().post("GOTO_COMMUNTITY_FG")
                        // The normal flow toasts and closes. The shared-in flow instead shows a
                        // dialog whose two buttons choose where to go next.
                        if (from.isNullOrEmpty()) {
                            ToastUtils.show(getString(R.string.com_publishsc))
                            finish()
                        } else {
                            val builder =
                                    XPopuptwo.Builder(this)
                                            .isViewMode(true)
                                            .isDarkTheme(true)
                                            .popupType(PopupType.Center)
                                            .borderRadius(resources.getDimension(R.dimen.b_dp_12))
                                            .popupWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_240))
                            builder.asCustom(ConfirmProPopupView(this, 0).apply {
                                title = getString(R.string.com_publishsc)
                                content = null
                                drawableIv=R.drawable.ic_com_done_export
                                cancelText=getString(R.string.com_goto_community)
                                confirmText=getString(R.string.com_return_air)
                                confirmListener = OnConfirmListener {
                                    finish()
                                }
                                cancelListener = OnCancelListener {
                                    // Opens the main screen, posts "com_kill_air" through
                                    // HermesEventBus, which delivers across processes, and then
                                    // closes this screen.
                                    startActivity(Intent(context,NewMainActivity::class.java))
                                    HermesEventBus.getDefault().post("com_kill_air")
                                    finish()
                                }
                            }).show()
                        }
                    } else {
                        failed()
                        ToastUtils.show(getString(R.string.com_publishsb))
                    }
                },
                null,
                failed = {
                    failed()
                    ToastUtils.show(getString(R.string.com_publishsb))
                }
        )
    }

    fun uploadData(imageModel: ImageModel, call: () -> Unit, failed: () -> Unit) {
        // New devices are entries of type 1 that have no tags yet, meaning names with no saved id.
        // For example, from A with tags null and B with tags "7", only A is sent.
        val deviceNewList = (vm.listBottom.filter {
            (it as TagNewAddEntity).type == 1 && it.tags == null
        })
        if (deviceNewList.size > 0) {
            val requestDto = BaseRequest<BaseData<Map<String, Any>>>()
            val dataDto = BaseData<Map<String, Any>>()
            val list = deviceNewList.map {
                (it as TagNewAddEntity).strContent.get() as String? ?: ""
            }.toList()
            val map = HashMap<String, Any>()
            // All new names go out in one request, as a list under "name".
            map["name"] = list
            dataDto.attributes = map
            requestDto.data = dataDto
            // The thread is posted only from the success callback of this save, so the devices are
            // stored before the post goes out.
            DeviceApi.saveMyDevices(
                vm, requestDto,
                { saveData(imageModel, call, failed) },
                {
                    failed()
                    ToastUtils.show(getString(R.string.com_publishsb))
                }
            )
        } else {
            saveData(imageModel, call, failed)
        }
    }

    private fun loadPictureTypeList(type: String?) {
        // The list is cleared before the request, so a failed load leaves it empty and the picker
        // does not open.
        pictureTypeList.clear()
        CommunityApi.loadCategories(vmData,
                {
                    // The body is cast to a list of CategoriesType. The picker opens only after
                    // the list is filled.
                    pictureTypeList.addAll(it)
                    showImageTypePickerDialog()
                },
                {},true
        )
    }

    fun showImageTypePickerDialog() {
        var arrayList: ArrayList<String> = arrayListOf()

        // Names are added in the same order as pictureTypeList, so a position in the picker maps
        // to the same index in the list.
        pictureTypeList.forEach {
            arrayList.add(it.name);
        }

        val bookListShadowPopupView =
                BookListShadowV3PopupView(this)
        bookListShadowPopupView.setData(
                arrayList
        )
        // Pre-selects the entry whose name matches the label shown now.
        bookListShadowPopupView.select.set(
                binding.tvContentPictureType.getText()
                        .toString())
        // The chosen position picks the category directly. The label is updated from the name the
        // picker reports.
        bookListShadowPopupView.setItemClickPresenter { position: Int, name: String ->
            currentPictureType = pictureTypeList[position]
            binding.tvContentPictureType.text = name
        }
        XPopuptwo.Builder(this)
                .isViewMode(true)
                .hasShadowBg(true)
                .borderRadius(
                        resources.getDimension(R.dimen.b_dp_15)
                )
                .isDestroyOnDismiss(true)
                .asCustom(bookListShadowPopupView)
                .show()
    }


    /**
     * Exposes the launchers, which are created privately as property initializers, to other code.
     */
    fun getDeviceLauncher(): ActivityResultLauncher<Intent> {
        return deviceLauncher
    }

    fun getLauncher(): ActivityResultLauncher<Intent> {
        return launcher
    }

    fun getSeeStarLauncher(): ActivityResultLauncher<Intent> {
        return seeStarLauncher
    }

    /**
     * Created as a property initializer, so it is registered during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    private val galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            GalleryResultCallback(object : GalleryListener {
                override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                    // A new image clears imageModel, so the next publish uploads again, then
                    // previews the file and starts the upload with no-op callbacks.
                    tImage = scanEntity.path
                    imageModel = null
                    Glide.with(this@PublishWorkActivity).load(tImage ?: "").into(binding.imageView)
                    uploadFileData({}, {})
                }
            })
    )

    private var seeStarBean: SeeStarBean? = null
    /**
     * On RESULT_OK, parses the "param_see_star_location" extra with fastjson into a SeeStarBean
     * and shows its name as the place.
     */
    private val seeStarLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        val resultCode = it.resultCode
        val data = it.data
        if (resultCode == Activity.RESULT_OK) {
            seeStarBean = JSON.parseObject(
                    data!!.getStringExtra("param_see_star_location"),
                    SeeStarBean::class.java
            )
            binding.tvContentTakePhotoLocation.setText(
                    seeStarBean!!.name,
                    null
            )
        }
    }

    /**
     * POI type 2 is a plain place and leaves spot mode. Type 1 is a spot and enters spot mode.
     * Other types change nothing. edit decides whether the spot row stays editable afterwards.
     */
    private fun setPoiBean(poiBean: PoiBean,edit: Boolean = true){
        if(poiBean?.type == 2){
            // Entries marked isTip are ignored and leave the current place as it is.
            if(poiBean.isTip){ return;}

            vm.spotMode.set(false)
            lat= poiBean!!.lat
            lng= poiBean!!.lng
            locationName = poiBean!!.title
            // The name is chosen in order: the alias when it is non-empty, otherwise the title,
            // except that a title equal to the "current location" string is replaced by the
            // address.
            if(locationName == getString(R.string.com_location_now)){
                locationName = poiBean!!.address
            }
            locationAdress = poiBean!!.address
            if (!TextUtils.isEmpty(poiBean!!.alias))  {
                locationName = poiBean!!.alias
            }
            LogUtil.d(TAG, "lat: "+ lat + ", lng:"+lng)
            binding.tvContentTakePhotoLocation.setText(
                    locationName,
                    null
            )
            // Clears the spot, so the publish check and saveData use the plain place.
            vm.spotEntity = null
            vm.spotJson = null
        }else if(poiBean?.type == 1){
            // From the intent, edit is false, which locks the spot row. From the map picker it
            // stays true.
            vm.modifyLocation.set(edit)
            vm.spotMode.set(true)
            locationName = poiBean!!.address
            binding.tvContentTakePhotoLocation.setText(
                    locationName,
                    null
            )
            lat = poiBean!!.lat
            lng = poiBean!!.lng
            vm.spotJson = poiBean!!.json
            // The stored spot JSON is parsed with Moshi on the io scheduler, and the result is
            // bound on the main thread. The stream ends at ON_DESTROY. Errors only print a stack
            // trace.
            Observable.just(poiBean!!.json)
                    .map {
                        PLog.e(it)
                        (ApiClient.getInstance().moshi.adapter(Document::class.java).fromJson(it)as? Document<StargazingSpotsType>)?.asObjectDocument()?.run {
                            get() as StargazingSpotsType?
                        }
                    }
                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if(it != null ){
                            PLog.e("vm.name="+it.name)
                            vm.spotEntity = MarkPointViewEntity(it)
                            binding.item = vm.spotEntity
                            PLog.e("vm.spotEntity="+vm.spotEntity?.title?.get())
                            binding.executePendingBindings()
                        }
                    },{
                        it.printStackTrace()
                    })
        }

    }
    /**
     * On RESULT_OK, applies the returned POI through setPoiBean with edit left true. A missing
     * extra changes nothing.
     */
    private val launcher =  registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        val resultCode = it.resultCode
        val data = it.data
        if (resultCode == Activity.RESULT_OK) {
            val poiItem = data!!.getParcelableExtra<PoiBean>(
                    "param_poi_item"
            )
            poiItem?.let {
                setPoiBean(it)
            }
        }
    }

    /**
     * The result of the tag screen is not read here.
     */
    private val deviceLauncher =  registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Called on the main thread for each MyEventMessage while this screen is registered with
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        when (event.eventType) {
        }
    }

    override fun onDatePicked(year: Int, month: Int, day: Int) {
        // The year, month and day are joined without padding. SimpleDateFormat still reads
        // single-digit months and days with the "yyyy-MM-dd" pattern. The value is then formatted
        // back with padding for display.
        takePhotoDateInMillis =
                getStringToDate(
                        year.toString() + "-" + month + "-" + day,
                        "yyyy-MM-dd"
                )
        binding.tvContentTakePhotoDate.setText(
                TimeUtils.millis2String(
                        takePhotoDateInMillis,
                        "yyyy-MM-dd"
                )
        )
    }

    //字符串转换成日期
    private fun getStringToDate(dateString: String?, pattern: String?): Long {
        // Uses the default locale and time zone, so the result is local midnight of the picked
        // day.
        val format = SimpleDateFormat(pattern)
        var date = Date()
        try {
            date = format.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // When parsing fails, the current time is returned instead of throwing.
        return date.getTime()
    }

    /**
     * The system back key is routed into the same exit confirmation as the back arrow.
     */
    override fun onBackPressed() {
        checkAndExit()
    }

    private fun checkAndExit() {
        quitPublishDialog()
    }

    private fun quitPublishDialog() {
        // Confirming finishes without saving, and cancelling does nothing. The two-button layout
        // is passed as the dialog's custom layout.
        val builder: ConfirmPopup1View =
                XPopuptwo.Builder(this).isDestroyOnDismiss(true).asConfirm(
                        null,
                        getString(R.string.com_publich_clear),
                        getString(R.string.com_cancel),
                        getString(R.string.com_exit),
                        { finish() },
                        { },
                        false,
                        R.layout.dialog_common_two_btn
                )
        // Sets the corner radius and the day or night background when the dialog asks for them.
        builder.setCallRadius {
            builder.setRadius(
                    builder.resources.getDimension(R.dimen.dp_15),
                    if (UiUtils.isDarkMode(builder.context))
                        R.color.com_main_bg_night else R.color.com_main_bg
            )
        }
        builder.show()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        PLog.e("打印选中tab" + tab?.customView?.findViewById<TextView>(R.id.tv_tag)?.text + "\n" + tab?.position)
        // Tabs carry their label in tv_tag, and that text is the only key used to match a
        // category.
        vm.currentPicType.set(tab?.customView?.findViewById<TextView>(R.id.tv_tag)?.text.toString())


        // Matches by name. When pictureTypeList has not been loaded or holds no such name,
        // currentPictureType becomes null and publishing is blocked again.
        currentPictureType = pictureTypeList.find {
            tab?.customView?.findViewById<TextView>(R.id.tv_tag)?.text.toString() == it.name
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Adapter for the mention suggestions, using the item_at_user row. It is bound to recAt in
     * initView and fed the pages of vm.trendingList.
     */
    val adapter:SingleTypePageAdaper<UserType> by lazy {
        SingleTypePageAdaper<UserType>(this, R.layout.item_at_user)
    }


    /**
     * Only callEnd == 2 has an effect, which is to show the mention list. The other arguments are
     * ignored.
     */
    val callAt: (Int, Int, String?, Boolean) -> Unit by lazy {
        { callStart: Int, callEnd: Int, initText: String?, replace: Boolean ->
            if(callEnd == 2)
                vm.atRecShow.set(true)
        }
    }
    var start = -1
    var lastPos = -1

}
