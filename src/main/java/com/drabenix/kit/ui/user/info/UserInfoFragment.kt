/*
 * Shows the user's profile screen and lets the user change its cover and avatar, with rows that
 * lead to separate edit screens. initData asks UserViewModel for the user info, and the observer
 * set in initEvent passes each value published on userInfoLiveData to initUser, which fills the
 * views. A cover or avatar tap opens the album delegate. The first picked file is uploaded through
 * UploadViewModel, and the returned URL is then passed to updateUserInfo. A loading indicator
 * covers both calls, and API errors appear as toasts.
 */
package com.drabenix.kit.ui.user.info

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.vm.UploadViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserInfoBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.vd.AlbumViewDelegate
import kotlinx.coroutines.launch

class UserInfoFragment :
    BaseCommunityFragment<ZFragmentUserInfoBinding>() {
    private val userViewModel: UserViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()


    /**
     * Assigned only at the end of initView, but the listeners read it only when tapped, which
     * happens after initView has returned.
     */
    private lateinit var albumDelegate: AlbumViewDelegate


    override fun initView() {
        super.initView()
        mBinding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        // Cover change runs in two steps: the upload must succeed first, because updateUserInfo
        // needs the URL of the uploaded attachment.
        mBinding.tvCover.setOnClickListener {
            albumDelegate.selectCover(object : AlbumViewDelegate.AlbumVDCallback {
                override fun onCancel() {
                    super.onCancel()
                }

                override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                    super.onAlbumListResult(resultList)
                    // The suspending upload and update calls run in the fragment's lifecycleScope.
                    // If the picker returns an empty list, firstOrNull gives null and nothing
                    // runs, not even showLoading. Only the first picked item is used.
                    lifecycleScope.launch {
                        // 更新用户封面
                        resultList.firstOrNull()?.also {
                            showLoading()
                            val attachResult = uploadViewModel.uploadAttachment(ItemType.COVER, it.filePath)
                            // A Success with an empty attachment list skips the update and only
                            // hides the loading indicator. Results other than Success and ApiError
                            // fall into the empty else branch and are silently ignored. In every
                            // case, hideLoading runs after the when block.
                            when (attachResult) {
                                is HttpResult.Success -> {
                                    attachResult.value.firstOrNull()?.also { attach ->
                                        val updateResult = userViewModel.updateUserInfo(cover = attach.url)
                                        if (updateResult is HttpResult.ApiError) {
                                            showToast(updateResult.message)
                                        }
                                    }
                                }
                                is HttpResult.ApiError -> {
                                    showToast(attachResult.message)
                                }
                                else -> {}
                            }
                            hideLoading()
                        }
                    }
                }
            })
        }

        mBinding.ivAvatar.setOnClickListener {
            // Avatar change mirrors the cover flow, with two differences: the upload uses
            // ItemType.AVATAR and the URL is passed as the avatar argument.
            albumDelegate.selectAvatar(object : AlbumViewDelegate.AlbumVDCallback {
                override fun onCancel() {
                    super.onCancel()
                }

                override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                    super.onAlbumListResult(resultList)
                    lifecycleScope.launch {
                        // 更新用户头像
                        resultList.firstOrNull()?.also {
                            showLoading()
                            val attachResult = uploadViewModel.uploadAttachment(ItemType.AVATAR, it.filePath)
                            when (attachResult) {
                                is HttpResult.Success -> {
                                    attachResult.value.firstOrNull()?.also { attach ->
                                        val updateResult = userViewModel.updateUserInfo(avatar = attach.url)
                                        if (updateResult is HttpResult.ApiError) {
                                            showToast(updateResult.message)
                                        }
                                    }
                                }
                                is HttpResult.ApiError -> {
                                    showToast(attachResult.message)
                                }
                                else -> {}
                            }
                            hideLoading()
                        }
                    }
                }
            })
        }

        mBinding.clNickname.setOnClickListener {
            // The action id is defined from userInfoFragment. A second quick tap after navigation
            // has already moved on would try the action from the new destination, and
            // NavController throws when the action is not found there. This check skips such taps.
            // The same guard appears on the next three rows.
            findNavController().currentDestination?.also { currentDestination ->
                if (currentDestination.id == R.id.userInfoFragment) {
                    findNavController().navigate(R.id.action_userInfoFragment_to_userNameFragment)
                }
            }
        }

        mBinding.clSex.setOnClickListener {
            findNavController().currentDestination?.also { currentDestination ->
                if (currentDestination.id == R.id.userInfoFragment) {
                    findNavController().navigate(R.id.action_userInfoFragment_to_userSexFragment)
                }
            }
        }

        mBinding.clCountry.setOnClickListener {
            findNavController().currentDestination?.also { currentDestination ->
                if (currentDestination.id == R.id.userInfoFragment) {
                    findNavController().navigate(R.id.action_userInfoFragment_to_userCountryFragment)
                }
            }
        }

        mBinding.clSignature.setOnClickListener {
            findNavController().currentDestination?.also { currentDestination ->
                if (currentDestination.id == R.id.userInfoFragment) {
                    findNavController().navigate(R.id.action_userInfoFragment_to_userSignatureFragment)
                }
            }
        }



        // The delegate is built with this fragment and bound to it before any click can reach
        // selectCover or selectAvatar.
        albumDelegate = AlbumViewDelegate(fragment = this@UserInfoFragment).apply {
           bind(this@UserInfoFragment)
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Every value the observer delivers redraws the whole screen through initUser, so a
        // refreshed user after an update is rendered the same way as the first load.
        observeKt(userViewModel.userInfoLiveData){
            initUser(it)
        }
    }

    private fun initUser(userInfo: UserInfoData) {
        // If the cover URL is null or fails to load, Glide shows my_cover_default instead.
        Glide.with(mContext)
            .load(userInfo.cover)
            .error(R.drawable.my_cover_default)
            .into(mBinding.ivCover)

        UserHelper.bindAvatar(mBinding.ivAvatar, userInfo, false)

        mBinding.tvAccount.text = userInfo.encryptAccount

        mBinding.tvNickname.text = userInfo.userName

        // A null country leaves tvCountry unchanged, so on a redraw it keeps whatever text it had
        // before.
        userInfo.country?.also {
            mBinding.tvCountry.text = it.name
        }

        UserHelper.bindSex(mBinding.tvSex, userInfo)

        mBinding.tvSignature.text = userInfo.signature

        // 微信
        val wechatNickname = userInfo.wechat?.nickname?: ""
        if (wechatNickname.isNotEmpty()){
            mBinding.clWechat.visibility = View.VISIBLE
            mBinding.tvWechatName.text = wechatNickname.toString()
        } else {
            mBinding.clWechat.visibility = View.GONE
        }

        // Facebook
        val facebookNickname = userInfo.facebook?.nickname?: ""
        if (facebookNickname.isNotEmpty()){
            mBinding.clFacebook.visibility = View.VISIBLE
            mBinding.tvFacebookName.text = facebookNickname.toString()
        } else {
            mBinding.clFacebook.visibility = View.GONE
        }

    }
    override fun initData() {
        super.initData()
        // Starts the user-info request. Its result reaches the views only through the
        // userInfoLiveData observer registered in initEvent.
        userViewModel.getUserInfo()
    }

}
