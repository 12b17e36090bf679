/*
 * Binds user profile data (avatar, level icon, badge, nickname, country, sex, distance, follow
 * state) onto Android views, and routes taps to the login, user home, level or badge screens. The
 * theme and user services are fetched lazily from the shared ServiceManager map, so every binder
 * reads the same login and dark-mode state. Follow binding checks login first, then calls the view
 * model inside its coroutine scope. On success it updates the user model and rebinds the same
 * view, so one listener keeps toggling between follow and unfollow.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.FollowStatus
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.UserSex
import com.norsarex.community.service.UserService
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.service.ThemeService
import com.drabenix.kit.ui.login.LoginActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.ui.user.badge.BadgeActivity
import com.drabenix.kit.ui.user.level.LevelActivity
import com.drabenix.kit.view.BadgeView
import kotlinx.coroutines.launch

object UserHelper {

    /**
     * On first access this looks up ThemeService in ServiceManager.serviceMap, creates and stores
     * one through its no-arg constructor if it is absent, and then casts the stored entry. Later
     * accesses reuse the cached value and never touch the map again.
     */
    private val themeService: ThemeService by lazy {
        ServiceManager.serviceMap.run {
            if (get(ThemeService::class.java) == null) {
                put(ThemeService::class.java, ThemeService::class.java.newInstance())
            }
            get(ThemeService::class.java) as ThemeService
        }
    }

    /**
     * Same lookup-or-create pattern as themeService, so login state is shared with any other code
     * that reads UserService from the map.
     */
    private val userService: UserService by lazy {
        ServiceManager.serviceMap.run {
            if (get(UserService::class.java) == null) {
                put(UserService::class.java, UserService::class.java.newInstance())
            }
            get(UserService::class.java) as UserService
        }
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    fun isLogin(): Boolean {
        return userService.isUserLogin
    }

    /**
     * The callback runs only when already logged in; otherwise the login screen opens and the
     * callback is dropped, not replayed after login succeeds.
     */
    fun checkUserLogin(context: Context, call: () -> Unit) {
        if (userService.isUserLogin) {
            call.invoke()
        } else {
            LoginActivity.launch(context)
        }
    }

    fun getUser(): UserInfoData? {
        return userService.currentUser
    }

    /**
     * The GeneralUserData overload never attaches a click, because it relies on the private
     * overload's default of false.
     */
    fun bindLevel(levelView: ImageView, userInfo: GeneralUserData) {
        bindLevel(levelView, userInfo.level)
    }

    /**
     * The UserInfoData overload defaults click to true, so the level icon opens LevelActivity
     * unless the caller passes false.
     */
    fun bindLevel(levelView: ImageView, userInfo: UserInfoData, click: Boolean = true) {
        bindLevel(levelView, userInfo.level, click)
    }

    /**
     * Always makes the view visible. Levels 0 to 10 map to their own icon, and any other value
     * falls back to the level 0 icon, e.g. level 12 or -1 shows the level 0 drawable. With click
     * false, any listener already on the view is left in place.
     */
    private fun bindLevel(levelView: ImageView, level: Int, click: Boolean = false) {
        levelView.visibility = View.VISIBLE
        levelView.setImageResource(
            when (level) {
                0 -> R.drawable.z_svg_level_0
                1 -> R.drawable.z_svg_level_1
                2 -> R.drawable.z_svg_level_2
                3 -> R.drawable.z_svg_level_3
                4 -> R.drawable.z_svg_level_4
                5 -> R.drawable.z_svg_level_5
                6 -> R.drawable.z_svg_level_6
                7 -> R.drawable.z_svg_level_7
                8 -> R.drawable.z_svg_level_8
                9 -> R.drawable.z_svg_level_9
                10 -> R.drawable.z_svg_level_10
                else -> R.drawable.z_svg_level_0
            }
        )
        if (click) {
            levelView.setOnClickListener { LevelActivity.launch(levelView.context) }
        }
    }

    /**
     * Shows the view and leaves the drawing to BadgeView.updateUser. With bindClick the tap opens
     * BadgeActivity for this user's id, not the logged-in user's.
     */
    fun bindBadge(badgeView: BadgeView, user: UserInfoData, bindClick: Boolean = true) {
        badgeView.context.run {
            badgeView.visibility = View.VISIBLE
            badgeView.updateUser(user)
            if (bindClick) {
                badgeView.setOnClickListener {
                    BadgeActivity.launch(badgeView.context, user.id)
                }
            }
        }
    }

    /**
     * 绑定勋章
     */
    fun bindBadge(badgeWear: ImageView, userInfo: GeneralUserData) {
        // The view is visible only when badgeWear is non-null, but Glide loads in either case. A
        // null or blank icon URL falls back to the small default badge drawable.
        badgeWear.run {
            visibility = if (userInfo.badgeWear != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            Glide.with(context)
                .load(
                    userInfo.badgeWear?.icon?.takeIf { !it.isNullOrBlank() }
                        ?: R.drawable.z_badge_default_small
                )
                .into(this)
        }
    }

    fun bindAvatar(avatarView: ImageView, userInfo: GeneralUserData, click: Boolean = true) {
        bindAvatar(avatarView, userInfo.id, userInfo.avatar, click)
    }

    fun bindAvatar(avatarView: ImageView, userInfo: UserInfoData, click: Boolean = true) {
        bindAvatar(avatarView, userInfo.id, userInfo.avatar, click)
    }

    fun bindAvatar(
        avatarView: ImageView,
        userId: String,
        avatar: String,
        click: Boolean = true
    ) {
        val context = avatarView.context
        // The dark-mode placeholder is chosen once here and used both as the image for a blank
        // avatar and as the error fallback when a remote load fails.
        val emptyAvatar = if (themeService.darkMode) {
            R.drawable.empty_user_night
        } else {
            R.drawable.empty_user
        }
        if (avatar.isNullOrBlank()) {
            // A blank avatar loads only the local placeholder, with no disk cache strategy set.
            // Both branches apply CircleCrop then CenterCrop in that order.
            Glide.with(context).load(emptyAvatar)
                .transform(CircleCrop(), CenterCrop())
                .into(avatarView)
        } else {
            // DiskCacheStrategy.ALL caches both the original download and the transformed result.
            Glide.with(context).load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop(), CenterCrop())
                .error(emptyAvatar)
                .into(avatarView)
        }
        if (click) {
            avatarView.setOnClickListener {
                // The SDK intercept handles the tap when present. The user home screen opens only
                // when intercept is null or its call evaluates to null.
                ZKitSDK.intercept?.onUserClicked(context, userId) ?: run {
                    UserHomeActivity.launch(context, userId)
                }
            }
        }
    }

    // 绑定个人主页中的用户昵称
    fun bindNickname(nicknameView: TextView, userInfo: UserInfoData) {
        nicknameView.text = userInfo.userName
    }

    // 绑定通用的用户昵称
    fun bindNickname(nicknameView: TextView, userInfo: GeneralUserData) {
        nicknameView.text = userInfo.nickname
    }

    fun bindSign(view: TextView, userInfo: GeneralUserData) {
        view.text = userInfo.signature
    }

    fun bindAddress(view: TextView, userInfo: GeneralUserData) {
        view.text = userInfo.locationName
    }

    /**
     * 获取关注的文字显示
     */
    fun getFollowText(context: Context, status: FollowStatus): String {
        // The when covers every FollowStatus case as an expression, so adding a new status
        // requires a new string mapping here.
        return context.getString(
            when (status) {
                FollowStatus.UNFOLLOW -> R.string.com_message_jiafollow
                FollowStatus.FOLLOWED -> R.string.com_message_follow_has
                FollowStatus.FOLLOW_EACH -> R.string.com_message_follow_each
            }
        )
    }

    /**
     * 绑定关注
     * @param view 关注view
     * @param userInfo 需要关注的用户
     * @param viewModel 用于关注/取消关注，为空则不可点击(但会显示)
     */
    fun bindFollow(view: TextView, userInfo: GeneralUserData, viewModel: UserViewModel? = null) {
        // Hides the button on the logged-in user's own entry. With no one logged in, getUser() is
        // null, the ids never match, and the button shows.
        view.visibility = if (UserHelper.getUser()?.id != userInfo.id) {
            View.VISIBLE
        } else {
            View.GONE
        }
        view.text = getFollowText(view.context, userInfo.followStatus)
        // Selected marks the not-yet-followed state, so a selector drawable can style the follow
        // call to action.
        view.isSelected = userInfo.followStatus == FollowStatus.UNFOLLOW
        // Without a view model no listener is attached, but a listener set by an earlier call
        // stays active.
        if (viewModel != null) {
            view.setOnClickListener {
                checkUserLogin(view.context) {
                    // followStatus is read at click time, not bind time, so after a successful
                    // rebind the same listener takes the other branch on the next tap.
                    if (userInfo.followStatus == FollowStatus.UNFOLLOW) {
                        viewModel.viewModelScope.launch {
                            when (val res = viewModel.followUser(userInfo.id)) {
                                is HttpResult.Success -> {
                                    // Updates the shared model, then rebinds without a view model:
                                    // text, selected state and visibility refresh while the
                                    // existing listener stays attached.
                                    userInfo.following = true
                                    bindFollow(view, userInfo)
                                }

                                is HttpResult.ApiError -> {
                                    // Only ApiError gives feedback; every other non-success result
                                    // is ignored silently.
                                    showToast(res.message)
                                }

                                else -> {}
                            }
                        }
                    } else {
                        // Unfollowing needs confirmation: the request launches only from the
                        // dialog's confirm button, and the nickname fills the dialog message.
                        showUnfollowDialog(view.context, userInfo.nickname) {
                            viewModel.viewModelScope.launch {
                                when (val res = viewModel.unfollowUser(userInfo.id)) {
                                    is HttpResult.Success -> {
                                        userInfo.following = false
                                        bindFollow(view, userInfo)
                                    }

                                    is HttpResult.ApiError -> {
                                        showToast(res.message)
                                    }

                                    else -> {}
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 使用ImageView显示国家
     */
    fun bindCountry(flagImageView: ImageView, userInfo: GeneralUserData) {
        // Visibility follows the icon URL: a null or blank icon hides the flag even when a country
        // object exists.
        Glide.with(flagImageView.context).load(userInfo.country?.icon).into(flagImageView)
        flagImageView.visibility = if (userInfo.country?.icon.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 使用ImageView显示国家
     */
    fun bindCountry(flagImageView: ImageView, userInfo: UserInfoData) {
        // Same logic as the GeneralUserData overload, applied to UserInfoData.
        Glide.with(flagImageView.context).load(userInfo.country?.icon).into(flagImageView)
        flagImageView.visibility = if (userInfo.country?.icon.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 使用TextView显示国家
     */
    fun bindCountryText(countryView: TextView, userInfo: GeneralUserData) {
        // Visibility depends only on the country being non-null, so a country with a null name
        // shows an empty but visible view.
        countryView.visibility = if (userInfo.country != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        countryView.text = userInfo.country?.name
    }

    /**
     * 绑定距离信息
     * @param view 距离view
     * @param userInfo 用户
     */
    fun bindDistance(view: TextView, userInfo: GeneralUserData) {
        // Shows distanceStr exactly as stored, with no formatting here.
        view.text = userInfo.distanceStr
    }

    fun bindSex(view: TextView, userInfo: UserInfoData) {
        // The three known sexes map to their own strings; any other value, including null, shows
        // the default "unchanged" profile text.
        when (userInfo.userSex) {
            UserSex.FEMALE -> {
                view.text = view.context.getString(R.string.com_woman)
            }

            UserSex.MALE -> {
                view.text = view.context.getString(R.string.com_man)
            }

            UserSex.SECRET -> {
                view.text = view.context.getString(R.string.com_keep_secret)
            }

            else -> {
                view.text =
                    view.context.getString(R.string.personal_home_page_edit_profile_unchanged_default)
            }
        }

    }

    fun showUnfollowDialog(context: Context, nickname: String, call: () -> Unit) {
        // The message format replaces the placeholder in com_not_care with the nickname. The popup
        // is destroyed on dismiss, and the cancel callback does nothing.
        val xPopup = XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                context.getString(R.string.com_not_care).format(nickname),
                context.getString(R.string.com_cancel),
                context.getString(R.string.com_confirm),
                {
                    // Runs only when the confirm button is pressed.
                    call.invoke()
                },
                {

                },
                false,
                R.layout.z_dialog_common_two_btn
            )
        xPopup.show()
    }

}
