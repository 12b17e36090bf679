/*
 * Shows a user's creative home screen: a header with avatar, nickname, level and badge, links to
 * two level task pages, and a two-column grid of badge tasks. initArgs resolves which user to
 * show, initView builds the scroll-driven title bar and the grid adapter, initEvent subscribes the
 * header to user info and wires the clicks, and initData requests the user info and the task list.
 * userId set in initArgs is read in initData, and mAdapter created in initView is filled in
 * initData, so this order of calls is needed.
 */
package com.drabenix.kit.ui.user.creative

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.vm.BadgeViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityCreativeHomeBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.user.badge.BadgeTaskActivity
import com.drabenix.kit.ui.user.level.LevelActivity
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import kotlin.math.abs

class CreativeActivity : BaseCommunityActivity<ZActivityCreativeHomeBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"
        /**
         * A null or blank userId is allowed; initArgs then falls back to the signed-in user.
         */
        fun launch(
            context: Context,
            userId: String? = null
        ) {
            val intent = Intent(context, CreativeActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private val userViewModel by viewModels<UserViewModel>()
    private val badgeViewModel by viewModels<BadgeViewModel>()
    /**
     * Created in initView and filled in initData; touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<BadgeTaskData, BaseViewHolder>

    /**
     * Always assigned in initArgs, possibly to an empty string when no user is signed in; that
     * empty id is still passed to getUserInfo.
     */
    private lateinit var userId: String

    override fun initArgs() {
        super.initArgs()
        val userId = intent.getStringExtra(INTENT_KEY_USER_ID)
        // A missing or blank extra means the current user's id is used, and an empty string when
        // UserHelper has no user.
        if (userId.isNullOrBlank())
            this.userId = UserHelper.getUser()?.id ?: ""
        else
            this.userId = userId
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        // Fade in the title bar and tint its back button and title over the first 100dp of scrolling
        mBinding.nest.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val off =  SizeUtils.dp2px(100F).toFloat()
            if (scrollY == 0){
                mBinding.tvBg.alpha = 0f
            } else if (abs(scrollY) >= off) {
                mBinding.tvBg.alpha = 1f
            } else {
                // Between 0 and 100dp the alpha grows linearly, e.g. at density 3 off is 300px, so
                // scrollY 150 gives alpha 0.5.
                mBinding.tvBg.alpha = abs(scrollY) / off
            }
            // The ratio is clamped so it never exceeds 1; past 100dp every color stays at its end
            // value.
            val process = (abs(scrollY) / off).takeIf { it <= 1 } ?: 1f
            val colorFrom = ContextCompat.getColor(mContext, R.color.z_white)
            val colorTo =
                ContextCompat.getColor(mContext, if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1)
            // At process 0 the back icon is white, at 1 it is the level-1 text color for the
            // current skin.
            val indicatorColor = ArgbEvaluatorHolder.eval(process, colorFrom, colorTo)
            TextViewCompat.setCompoundDrawableTintList(mBinding.tvBack, ColorStateList.valueOf(indicatorColor))
            val textFrom =
                ContextCompat.getColor(mContext, if (isDarkSkin()) R.color.z_white0 else R.color.z_black0)
            val textTo =
                ContextCompat.getColor(mContext, if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1)
            val textColor = ArgbEvaluatorHolder.eval(process, textFrom, textTo)
            mBinding.tvTitle.setTextColor(ColorStateList.valueOf(textColor))
            // While the bar is still fading updateImmersive always gets false; once fully opaque
            // it gets true only in the light skin.
            if (process < 1f){
                updateImmersive(false)
            }else{
                updateImmersive(!isDarkSkin())
            }
        })
        mAdapter = object : BaseQuickAdapter<BadgeTaskData, BaseViewHolder>(
            R.layout.z_activity_creative_home_item,
        ) {
            // Each cell shows the task title and icon, and tapping it opens BadgeTaskActivity for
            // that task's id.
            override fun convert(holder: BaseViewHolder, item: BadgeTaskData) {
                holder.setText(R.id.tv_title, item.zTitle)
                Glide.with(mContext)
                    .load(item.icon)
                    .into(holder.getView<ImageView>(R.id.iv_cover))
                val cl = holder.getView<ConstraintLayout>(R.id.cl_item)
                cl.setOnClickListener {
                    BadgeTaskActivity.launch(mContext, item.id)
                }
            }

        }
        mBinding.recycler.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recycler.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        // Runs on every emission, so the header is rebound whenever user info changes.
        observeKt(userViewModel.userInfoLiveData) {
            UserHelper.bindAvatar(mBinding.ivUserAvatar, it, false)
            UserHelper.bindNickname(mBinding.tvUserName, it)
            UserHelper.bindLevel(mBinding.ivLevel, it)
            UserHelper.bindBadge(mBinding.badge, it)
        }

        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.clProfile.setOnClickListener {
            LevelActivity.launch(mContext, LevelActivity.TaskType.PROFILE)
        }
        mBinding.clCreate.setOnClickListener {
            LevelActivity.launch(mContext, LevelActivity.TaskType.CREATE_WORK)
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo(userId, true)
        // The coroutine is tied to the activity's lifecycle and is cancelled when it is destroyed.
        lifecycleScope.launch {
            // Only a Success replaces the grid contents; any other result leaves the list
            // unchanged and shows nothing.
            when (val result = badgeViewModel.getTasks()) {
                is HttpResult.Success -> {
                    mAdapter.setList(result.value.getOriginList())
                }

                else -> {}
            }
        }
    }
}
