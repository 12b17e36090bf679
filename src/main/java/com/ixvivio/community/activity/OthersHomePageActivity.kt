/*
 * Shows another user's profile page and lets the viewer follow, unfollow, block, chat with or
 * share that user. onCreate reads the user id from the intent, registers for EventBus, wires the
 * views and fetches the profile through the JSON API. A successful fetch builds a UserTypeEntity
 * that is read by the data binding, by the denyType block flag and by the tab pager. refreshView
 * then fills the avatar, name and cover, and initBottomPaper builds two work tabs; a 404 shows
 * placeholder text and two not-found tabs instead. Follow, unfollow and block requests all go
 * through the shared BaseSetVm and update both userTypeEntity and the matching entry in ItemShare,
 * and a "COM_LOGIN" event reloads the profile.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.activity.device.DeviceManagerActivity
import com.ixvivio.community.activity.mark.StarSpotMyActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityOthersHomePageBinding
import com.ixvivio.community.fragment.MyWorkFragment
import com.ixvivio.community.fragment.UserNotFoundWorkeFragment
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.DialogType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.UserDialogType
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.SimpleFragmentStateAdapter
import com.ixvivio.community.view.widget.CollapsingToolbarLayoutState
import com.ixvivio.community.vm.UsetInfoMessageModel
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OthersHomePageActivity : BaseActivity() {
    /**
     * Built lazily and bound to the layout only by refreshView, and only when the shown profile
     * belongs to the signed-in user.
     */
    val usetInfoVM: UsetInfoMessageModel by lazy { UsetInfoMessageModel(this) }
    lateinit var binding: ActivityOthersHomePageBinding
    /**
     * Set to true by refreshView when the cover URL is empty; nothing in this class sets it back
     * to false.
     */
    var haveBg = ObservableBoolean(false)
    private var userId: String? = null
    /**
     * Mirrors userTypeEntity.denyType so the share popup and blockAuthor can read the block state
     * even before the entity exists.
     */
    var denyType = ObservableBoolean(false)
    private val TAG = OthersHomePageActivity::class.java.simpleName
    /**
     * Starts as EXPANED, so the first zero offset from the app bar changes nothing.
     */
    private var appBarLayoutState = CollapsingToolbarLayoutState.EXPANED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOthersHomePageBinding.inflate(layoutInflater)
        binding.ac = this
        // userTypeEntity is still null here; homeDetail assigns binding.item again once the
        // profile has loaded.
        binding.item = userTypeEntity
        setContentView(binding.root)
        // If the extra is missing, userId stays null, loadData sends no request and no tabs are
        // ever built.
        userId = intent.getStringExtra(PAGE_ID)
        // Paired with the unregister in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this)
        initView()
        loadData()
        initClick()
    }

    /**
     * type 1屏蔽
     */
    fun blockAuthor() {
        // When the user is already blocked, this sends an unblock request instead; only a 204
        // response clears the flag, and other success codes leave it set.
        if (denyType.get()) {
            vm.setData(
                obser = ApiClient.getInstance().apiService.getCannelPBById(userId, "1"),
                onSuccess = Consumer {
                    if (it.code() == HttpStatusCode.STATUS_204) {
                        userTypeEntity!!.denyType.set(false)
                        denyType.set(false)
                    }
                },
                onError = Consumer {
                    it.printStackTrace()
                    ToastUtils.show(it.message)
                },
            )
        } else {
            //屏蔽这个用户
            val report: BaseRequest<BaseData<HashMap<String, String>>> = BaseRequest()
            val hashMap =
                HashMap<String, String>()
            val baseData = BaseData<HashMap<String, String>>()
            baseData.id = userId
            hashMap.put("type", "1")
            baseData.attributes = hashMap
            report.data = baseData
            vm.setData(
                obser = ApiClient.getInstance().apiService.shieldSomebody(
                    userTypeEntity?.userType?.id ?: return,
                    report
                ),
                onSuccess = Consumer {
                    // Any 2xx response counts as blocked here, unlike the unblock path, which
                    // checks for exactly 204.
                    if (it.isSuccessful) {
                        userTypeEntity!!.denyType.set(true)
                        denyType.set(true)
                    }
                },
                onError = Consumer {
                    it.printStackTrace()
                    // A failed block request forces both copies of the flag back to unblocked.
                    userTypeEntity!!.denyType.set(false)
                    denyType.set(false)
                    ToastUtils.show(it.message)
                },
            )
        }

    }


    private fun loadData() {
        // Called from onCreate and again after a login event; with no id it does nothing.
        userId?.let { homeDetail(it) }
    }

    lateinit var cannel: TextView
    lateinit var report: TextView


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Null until the first successful homeDetail and replaced by a new entity on every reload.
     */
    var userTypeEntity: UserTypeEntity? = null
    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the status bar mode and the tab background follow
        // the current dark-mode setting.
        BarUtils.setStatusBarLightMode(this, false)
        if (UiUtils.isDarkMode(this)) {
            binding.tabLayout.setBackgroundResource(R.drawable.mine_two_top_display_bg_night)
        } else {
            binding.tabLayout.setBackgroundResource(R.drawable.mine_two_top_display_bg)
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        val lp: ViewGroup.MarginLayoutParams = binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = statusBarHeight
        binding.toolBar.layoutParams = lp
        binding.toolBarBack.setOnClickListener {
            finish()
        }
        binding.layoutSpot.setOnClickListener {
            var intent = Intent(this, StarSpotMyActivity::class.java)
            // The spot list and the device list both receive the viewed user under the extra key
            // "page_user_id".
            intent.putExtra("page_user_id", userId)
            startActivity(intent)
        }
        binding.layoutDevice.setOnClickListener {
            var intent = Intent(this, DeviceManagerActivity::class.java)
            intent.putExtra("page_user_id", userId)
            startActivity(intent)
        }
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. For
        // example, with totalScrollRange 600, an offset of 0 is expanded, -600 is collapsed and
        // -300 is intermediate.
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                binding.apply {
                    // This check runs before the state branches, so a branch later in the same
                    // call can still hide the header again.
                    if (abs(verticalOffset) >= 50) {
                        if (toolBarContentHeadLay.visibility == View.INVISIBLE || toolBarContentHeadLay.visibility == View.GONE) {
                            toolBarContentHeadLay.visibility = View.VISIBLE
                        }
                    }

                    if (verticalOffset == 0) {
                        // Each branch acts only on a change of state, so the icon and status bar
                        // are not reset on every scroll frame.
                        if (appBarLayoutState != CollapsingToolbarLayoutState.EXPANED) {
                            //展开
                            appBarLayoutState = CollapsingToolbarLayoutState.EXPANED//修改状态标记为展开
                            //修改状态栏为白色
                            BarUtils.setStatusBarLightMode(this@OthersHomePageActivity, false)
                            //修改更多图标为白色
                            btnMenu.setImageResource(R.drawable.nav_more_white)
                            //隐藏标题栏内容
                            toolBarContentHeadLay.visibility = View.INVISIBLE
                        }
                    } else if (abs(verticalOffset) >= binding.appBarLayout.totalScrollRange) {
                        if (appBarLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                            //修改更多图标
                            btnMenu.setImageResource(R.drawable.nav_more_black)
                            BarUtils.setStatusBarLightMode(this@OthersHomePageActivity, false)
                            appBarLayoutState =
                                CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
                            //显示标题栏内容
                            toolBarContentHeadLay.visibility = View.VISIBLE
                        }
                    } else {
                        if (appBarLayoutState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            // Only a move out of COLLAPSED restores the white icon and hides the
                            // header; a move in from EXPANED changes only the flag.
                            if (appBarLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
                                //修改状态栏为白色
                                BarUtils.setStatusBarLightMode(this@OthersHomePageActivity, false)
                                //修改更多图标为白色
                                btnMenu.setImageResource(R.drawable.nav_more_white)
                                //隐藏标题栏内容
                                toolBarContentHeadLay.visibility = View.INVISIBLE
                            }
                            appBarLayoutState = CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间
                        }
                    }
                }
            }
        })

        // Shows the theme's empty avatar until refreshView loads the real one.
        Glide.with(this).load(
            if (isDarkMode()) R.drawable.empty_user_night else R.drawable.empty_user
        ).into(binding.ivHeadPortraitBig)

        binding.ivHeadPortraitBig.isSelected = true
        binding.toolBarShare.setOnClickListener {
            // Sharing requires a stored token. The popup receives whether the viewer is this user,
            // the key "other_people", the current block flag and blockAuthor as its block action.
            if (PreferenceHelper.getToken()
                    .isNullOrEmpty().not()
            ) {
                UiUtils.popAndShareWeb(
                    this,
                    PreferenceHelper.getUserId() == userId,
                    "other_people",
                    denyType.get(),
                    { blockAuthor() }
                )
            } else {
                StatusLogic.gotoLoginAc(this)
            }

        }
    }

    /**
     * Index-matched to fragmentList; both the TabLayoutMediator and addTabView read titles by
     * pager position.
     */
    private val tabNames = ArrayList<String>()
    /**
     * Styles the TextView custom views set by addTabView. The selected and unselected styles share
     * a size and differ only in colour and weight.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val textView = it as TextView
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_15))
                val isDarkMode = UiUtils.isDarkMode(this@OthersHomePageActivity)
                textView.setTextColor(
                    resources.getColor(
                        if (isDarkMode) R.color.com_main_red_night else
                            R.color.com_main_red
                    )
                )
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                val textView = it as TextView
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_15))
                val isDarkMode = UiUtils.isDarkMode(this@OthersHomePageActivity)
                textView.setTextColor(
                    resources.getColor(
                        if (isDarkMode) R.color.com_text_level_2_night else
                            R.color.com_text_level_2
                    )
                )
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
    private val fragmentList = arrayListOf<BaseLazyLoadFragment>()
    /**
     * Rebuilt on every successful load. Clearing both lists first keeps a reload after login from
     * duplicating the tabs.
     */
    private fun initBottomPaper() {
        fragmentList.clear()
        tabNames.clear()
        // The first tab is MyWorkFragment with mode 1, the user id and the user's sex, or -1 when
        // the sex is unknown.
        fragmentList.add(
            MyWorkFragment.newInstancetwo(
                1,
                userId!!, userTypeEntity?.userType?.sex ?: -1
            )
        )
        // Both branches add the same title. They differ only in the chat buttons wxlin and wxlin1,
        // which are hidden on the signed-in user's own profile.
        if (userId!! == PreferenceHelper.getUserId()) {
            tabNames.add(getString(R.string.com_publish_work_edit_picture))
            binding.wxlin.visibility = View.GONE
            binding.wxlin1.visibility = View.GONE
            binding.wxlin1.isSelected = true
        } else {
            tabNames.add(getString(R.string.com_publish_work_edit_picture))
            binding.wxlin.visibility = View.VISIBLE
            binding.wxlin1.visibility = View.VISIBLE
            binding.wxlin1.isSelected = false
        }
        // The second tab uses mode 3 for the same user.
        fragmentList.add(
            MyWorkFragment.newInstancetwo(
                3,
                userId!!
            )
        )//点赞为3

        if (userId!! == PreferenceHelper.getUserId()) {
            tabNames.add(getString(R.string.com_liked))
        } else {
            tabNames.add(getString(R.string.com_liked))
        }
        // A new adapter and mediator are created each time, replacing the previous pager contents.
        binding.viewPage.adapter = SimpleFragmentStateAdapter(this, fragmentList)
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
        // With selectindex 0, tab 0 gets the selected style and every other tab gets the
        // unselected style.
        for (i in 0 until tabNames.size) {
            addTabView(i, 0)
        }
        // Removing the listener before adding it keeps repeated calls from registering it twice.
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // Requires login and a loaded userDialog.userModle. It fills the conversation from the
        // model's dialog map, keyed by its document, only if none is set yet.
        val chatListener = View.OnClickListener {
            if (PreferenceHelper.getToken().isNullOrEmpty().not()) {
                userDialog.userModle?.let { userModle ->
                    if (userDialog.dialog == null && userModle.dialog != null) {
                        userDialog.dialog =
                            userModle.dialog?.get(userModle.document) as DialogType?
                    }
                    // reuse the conversation item shared for the same user
                    if (userId == ItemShare.otherUserModel?.get()?.item?.userId) {
                        // If ItemShare already holds a conversation item for this same user id,
                        // that item is reused instead of leaving it empty.
                        userDialog.item = ItemShare.otherUserModel?.get()?.item
                    }

                    // The chat screen is started with no extras; the user is handed over only
                    // through ItemShare.otherUserModel, held weakly.
                    ItemShare.otherUserModel = WeakReference(userDialog)
                    startActivity(Intent(this, ChatMsgActivity::class.java))

                }
            } else {
                StatusLogic.gotoLoginAc(this)
            }
        }
        binding.wxlin.setOnClickListener(chatListener)
        binding.wxlin1.setOnClickListener(chatListener)

    }

    /**
     * Fetches the user together with the related resources named in the include string. The body
     * is a list, and only its first element is used.
     */
    private fun homeDetail(userid: String) {
        vm.setData(
            obser = ApiClient.getInstance().jsonApiService.getUserInfo(
                userid,
                "dialog,stargazingSpotsWantCount,deviceCount,liked,deny",
            ),
            onSuccess = Consumer {
                if (it.isSuccessful) {
                    var response = it.body()
                    // A null body or an empty list leaves the page exactly as it was.
                    if (response != null && response.size > 0) {
                        userTypeEntity = UserTypeEntity(response.get(0))
                        userTypeEntity?.denyType?.let {
                            denyType.set(it.get())
                        }
                        // Held weakly, so registering the entity in ItemShare.listUserEntity does
                        // not keep it alive after the page is gone.
                        ItemShare.listUserEntity.add(WeakReference(userTypeEntity))
                        binding.item = userTypeEntity
                        // Applies the new binding item immediately, before refreshView writes
                        // directly to the same views.
                        binding.executePendingBindings()
                        userDialog.userModle = response[0]
                        userDialog.userModle?.let { refreshView(it) }
                        // Must run after userTypeEntity is assigned, because the first tab reads
                        // the user's sex from it.
                        initBottomPaper()
                    }
                }
            },
            callback = {
                if (it.code == HttpStatusCode.STATUS_404) {
                    // Only a 404 is handled here. The name becomes the not-found text, the
                    // signature is hidden and all three counters show "-".
                    binding.tvUserName.setText(R.string.com_user_not_found)
                    binding.tvUserName.setTextColor(
                        resources.getColor(
                            if (isDarkMode()) R.color.com_text_dark else R.color.com_text_dark
                        )
                    )
                    binding.tvPersonalSignature.setText(R.string.com_no_signature)
                    binding.tvPersonalSignature.visibility = View.GONE
                    binding.numberFollow.text = "-"
                    binding.numberFans.text = "-"
                    binding.numberZhan.text = "-"
                    initBottomPaperEmpty()
                }
            },
        )
    }

    /**
     * Fills the pager with not-found pages 0 and 1 under the same two tab titles as a found user.
     */
    private fun initBottomPaperEmpty() {
        fragmentList.clear()
        tabNames.clear()
        fragmentList.add(
            UserNotFoundWorkeFragment.newInstance(
                0
            )
        )
        fragmentList.add(
            UserNotFoundWorkeFragment.newInstance(
                1
            )
        )
        tabNames.add(getString(R.string.com_publish_work_edit_picture))
        tabNames.add(getString(R.string.com_liked))
        binding.viewPage.adapter = SimpleFragmentStateAdapter(this, fragmentList)
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
        for (i in 0 until tabNames.size) {
            addTabView(i, 0)
        }
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun openBigImage() {
        // Does nothing before the profile has loaded or when the user has no avatar; otherwise it
        // passes the avatar URL under the extra key "id".
        userDialog.userModle?.let {
            val id = it.avatarUrl
            if (id != null) {
                val intent = Intent(this, WorkBigImagePreviewActivity::class.java)
                intent.putExtra("id", id)
                startActivity(intent)
            }
        }

    }

    companion object {
        /**
         * Intent extra key from which onCreate reads the user id to show.
         */
        const val PAGE_ID = "id"
        const val MSG_ID = "msg_id"
    }


    @SuppressLint("WrongConstant")
    private fun addTabView(index: Int, selectindex: Int) {
        // Replaces the tab's label with a plain TextView so that onTabSelectedListener can style
        // it, then calls the listener directly to apply the initial style.
        val tabview = binding.tabLayout.getTabAt(index)
        val textView = TextView(this)
        textView.text = tabNames[index]
        textView.gravity = Gravity.CENTER
        tabview?.let {
            it.customView = textView
        }
        if (index == selectindex) {
            onTabSelectedListener.onTabSelected(tabview)
        } else {
            onTabSelectedListener.onTabUnselected(tabview)
        }
    }

    /**
     * Ties the requests made through vm to this activity's lifecycle; both properties are created
     * on first use.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }

    /**
     * Holds the loaded user model and the conversation. homeDetail and refreshView fill it, and
     * the chat, big-image, liked and follow actions read it.
     */
    val userDialog = UserDialogType(null, null)

    private fun refreshView(userModel: UserType) {
        // The avatar placeholder follows dark mode, and both avatar views load the same URL.
        val placeholder = RequestOptions().placeholder(
            if (isDarkMode()) R.drawable.empty_user_night else R.drawable.empty_user
        )
        //头像图片加载

        Glide.with(this).load(userModel.avatarUrl).apply(placeholder)
            .into(binding.ivHeadPortraitSmall)
        Glide.with(this).load(userModel.avatarUrl).apply(placeholder)
            .into(binding.ivHeadPortraitBig)
        binding.ivHeadPortraitBig.isSelected = true
        userDialog.userModle = userModel
        //名字赋值

        binding.tvUserName.text = userModel.nickname
        binding.tvPersonalSignature.text =
            if (userModel.signature == null || userModel.signature.isEmpty()) getString(R.string.com_no_signature) else userModel.signature

        // usetInfoVM is bound only when the loaded profile is the signed-in user's own.
        if (userModel.id == PreferenceHelper.getUserId()) {
            binding.setUserSelf(usetInfoVM)
            binding.executePendingBindings()
        }
        binding.rvUserNameSmall.text = userModel?.nickname
        //背景图片
        val bannerManue = RequestOptions().placeholder(R.drawable.com_my_cover_default_edit)
        Glide.with(this).load(userModel.coverUrl)
            .apply(bannerManue).into(binding.imageView)


        // Glide still loads the URL with the default cover placeholder; haveBg only records that
        // no cover URL exists.
        if (StringUtils.isEmpty(
                userModel.coverUrl
            )
        ) {//没有背景图片
            haveBg.set(true)
        }

    }


    fun gotoLiked() {
        PLog.e("获取点赞数量")
        // Looks up the liked resource by the model's document and shows its totalCount with the
        // user name in a confirm popup. Both buttons do nothing but close the popup.
        userDialog.userModle?.liked?.let {
            val type = it.get(userDialog.userModle?.document)
            type?.let {
                XPopuptwo.Builder(this)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                    .maxWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_250)) // 适配最大宽帽
                    .asConfirm(null, String.format(
                        getString(R.string.com_get_like),
                        binding.tvUserName.text,
                        it.totalCount
                    ),
                        getString(R.string.com_cancel),
                        getString(R.string.com_confirm),
                        { }, {

                        }, false, R.layout.dialog_com_liked
                    )
                    .show();

            }
        }
    }


    private fun initClick() {
        // Shared by both follow buttons. careStatus 2 or 3 asks for confirmation before
        // unfollowing, and any other value calls doRealChange directly. Without a token it opens
        // login instead.
        val followListener = View.OnClickListener {
            if (PreferenceHelper.getToken().isNullOrEmpty()
                    .not()
            ) {
                if (
                userTypeEntity?.careStatus?.get() == 2 || userTypeEntity?.careStatus?.get() == 3
                ) {
                    val dialog = XPopuptwo.Builder(this)
                        .isViewMode(false)
                        .isDestroyOnDismiss(true);

                    val dialog1 = dialog
                        .asConfirm(null,
                            String.format(
                                getString(R.string.com_not_care),
                                binding.tvUserName.text
                            ),
                            getString(R.string.com_confirm),
                            getString(R.string.com_cancel),
                            {},
                            {
                                // doRealChange runs only from this second callback of the confirm
                                // popup.
                                doRealChange()
                            }, false,
                            R.layout.dialog_common_two_btn
                        )
                    // Rounds the popup's corners and picks its background colour from the current
                    // theme when the popup asks for it.
                    dialog1.callRadius = {
                        dialog1.setRadius(
                            dialog1.resources.getDimension(R.dimen.dp_15),
                            if (UiUtils.isDarkMode(dialog1.context)) R.color.com_main_bg_night else R.color.com_main_bg
                        )
                    }
                    dialog1.show()

                } else {
                    doRealChange()
                }
            } else {
                StatusLogic.gotoLoginAc(this)
            }

        }
        binding.followBtn.setOnClickListener(followListener)
        binding.followBtn1.setOnClickListener(followListener)
        val followNumListener = object : OnSingleClickListener() {
            override fun onClicked(v: View) {//跳转到关注界面
                // The follow and fans lists open the same activity; the fans list adds mode_type
                // "2".
                val intent = Intent(this@OthersHomePageActivity, FollowNewActivity::class.java)
                intent.putExtra("type_id", userId)
                startActivity(intent)
            }
        }
        binding.followNum.setOnClickListener(followNumListener)
        binding.numberFollow.setOnClickListener(followNumListener)
        val fansNumListener = object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                val intent = Intent(this@OthersHomePageActivity, FollowNewActivity::class.java)
                intent.putExtra("type_id", userId)
                intent.putExtra("mode_type", "2")
                startActivity(intent)
            }
        }
        binding.fansNum.setOnClickListener(fansNumListener)
        binding.numberFans.setOnClickListener(fansNumListener)

    }

    private fun doRealChange() {
        // careStatus 1 sends a follow request with type "user_follow" and to_user_id set to the
        // viewed user. Values 2 and 3 unfollow with type "1", and null or any other value does
        // nothing.
        when (userTypeEntity?.careStatus?.get()) {
            1 -> {
                //去关注
                val createRequest = BaseRequest<BaseData<PostIsLikeModel>>()
                val baseData = BaseData<PostIsLikeModel>()
                val isLikeModel = PostIsLikeModel()
                baseData.type = "user_follow"
                isLikeModel.to_user_id = userDialog?.userModle!!.id.toString()
                baseData.attributes = isLikeModel
                createRequest.data = baseData
                giveFollow(createRequest)
            }
            2, 3 -> {
                //取关
                qufollow(userDialog.userModle!!.id.toString(), "1")
            }
        }


    }

    private fun giveFollow(postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>) {

        vm.setData(
            obser = ApiClient.getInstance().apiService.getGiveFolloweById(
                postIsLikeModel
            ),
            onSuccess = Consumer {
                // Only a 201 response is handled. careStatus starts at 1 and becomes 2 when
                // is_mutual is 0 or 3 when it is 1; for example, is_mutual 1 gives 3.
                if (it.code() == HttpStatusCode.STATUS_201) {
                    var response = it.body()!!
                    var careStatus = 1
                    it.body()?.let {
                        if (it.data.attributes.is_mutual == 0) {
                            careStatus = 2
                        }
                        it.data.attributes.is_mutual?.let {
                            if (it == 1) {
                                careStatus = 3
                            }
                        }
                        //增加关注数量
                        StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 0) + 1)
                        userTypeEntity?.careStatus?.set(careStatus)
                        // Only the first of the three lookup callbacks also increments fansCount;
                        // the other two only copy careStatus.
                        ItemShare.getUserTypeEntityById(
                            userDialog?.userModle!!.id, 0,
                            {
                                it.careStatus.set(careStatus)
                                it.fansCount.set(it.fansCount.get() + 1)
                            }, {
                                it.careStatus.set(careStatus)
                            }, {
                                it.careStatus.set(careStatus)
                            }
                        )
                    }


                }
            }, isLimit = true
        )
    }

    private fun qufollow(id: String, type: String) {
        vm.setData(
            obser = ApiClient.getInstance().apiService.getCannelFolloweById(
                id,
                type
            ),
            onSuccess = Consumer {
                // A null followCount counts as 1, so the posted value becomes 0. The first lookup
                // callback also decrements fansCount.
                StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 1) - 1)
                userTypeEntity?.careStatus?.set(1)
                ItemShare.getUserTypeEntityById(
                    userDialog?.userModle!!.id, 0,
                    {
                        it.careStatus.set(1)
                        it.fansCount.set(it.fansCount.get() - 1)
                    }, {
                        it.careStatus.set(1)
                    }, {
                        it.careStatus.set(1)
                    }
                )
            }, isLimit = true
        )
    }

    /**
     * Delivered on the main thread. Only "COM_LOGIN" triggers a reload; any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        if (str_event == "COM_LOGIN") {
            loadData()
        }
    }
}
