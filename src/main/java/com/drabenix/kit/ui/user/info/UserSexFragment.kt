/*
 * Lets the user pick a sex from three options and save it through UserViewModel. The choice lives
 * in userSex, which the user-info observer, the three option rows and the save button all read and
 * write. Each change goes through setCurrentSex, which shows the check mark for the chosen option
 * and recolours the save text. While the value is UNKNOWN, save does nothing and its text uses the
 * muted colour. A successful update pops the screen, and an API error shows its message.
 */
package com.drabenix.kit.ui.user.info

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.UserSex
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserSexBinding
import com.drabenix.kit.base.BaseCommunityFragment
import kotlinx.coroutines.launch

class UserSexFragment : BaseCommunityFragment<ZFragmentUserSexBinding>() {
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * UNKNOWN means no choice has been made yet; it blocks saving until the user or the server
     * sets a real value.
     */
    private var userSex = UserSex.UNKNOWN

    override fun initEvent() {
        super.initEvent()
        observeKt(userViewModel.userInfoLiveData) {
            // When the user info arrives, it replaces any option tapped before then. If the server
            // also reports UNKNOWN, save stays disabled.
            userSex = it.userSex
            setCurrentSex()
        }
        mBinding.tvSave.setOnClickListener {
            // This guard is what actually blocks saving; the muted text colour is only a visual
            // hint.
            if (userSex == UserSex.UNKNOWN) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val result = userViewModel.updateUserInfo(sex = userSex)
                // Results other than Success or ApiError are dropped silently.
                when (result) {
                    is HttpResult.Success -> {
                        findNavController().popBackStack()
                    }

                    is HttpResult.ApiError -> {
                        showToast(result.message)
                    }

                    else -> {
                    }
                }
            }
        }
        mBinding.clFemale.setOnClickListener {
            userSex = UserSex.FEMALE
            setCurrentSex()
        }
        mBinding.clMale.setOnClickListener {
            userSex = UserSex.MALE
            setCurrentSex()
        }
        mBinding.clSecret.setOnClickListener {
            userSex = UserSex.SECRET
            setCurrentSex()
        }
        mBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Sets the save colour before any data arrives, so the button starts muted while the value
        // is UNKNOWN.
        updateSaveEnable()
    }

    private fun setCurrentSex() {
        // At most one check mark is visible at a time; for UNKNOWN all three are hidden.
        mBinding.ivMale.visibility = if (userSex == UserSex.MALE) View.VISIBLE else View.GONE
        mBinding.ivFemale.visibility = if (userSex == UserSex.FEMALE) View.VISIBLE else View.GONE
        mBinding.ivSecret.visibility = if (userSex == UserSex.SECRET) View.VISIBLE else View.GONE
        updateSaveEnable()
    }

    private fun updateSaveEnable() {
        if (userSex == UserSex.UNKNOWN) {
            mBinding.tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.com_text_level_3))
        } else {
            mBinding.tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.com_main_red))
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo()
    }
}
