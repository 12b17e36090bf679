/*
 * Lets the user edit their nickname and save it through UserViewModel. initView caps the input
 * length and keeps a remaining-characters counter in step with the text. initEvent fills the field
 * from the user-info LiveData and wires the save and back buttons. initData requests the user info
 * that feeds that observer. Save rejects an empty name, sends the update in a coroutine, and
 * closes the screen on success or shows the API error message.
 */
package com.drabenix.kit.ui.user.info

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserNameBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.util.ZInputLimitLengthFilter
import kotlinx.coroutines.launch

class UserNameFragment : BaseCommunityFragment<ZFragmentUserNameBinding>() {
    private val userViewModel by viewModels<UserViewModel>()

    override fun initView() {
        super.initView()
        // The same resource limit drives both the input filter and the counter, so the two stay
        // consistent.
        val max = resources.getInteger(R.integer.z_user_nickname_max)
        mBinding.edtName.filters = arrayOf<InputFilter>(
            ZInputLimitLengthFilter(max)
        )
        mBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //NOP
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //NOP
            }

            override fun afterTextChanged(p0: Editable?) {
                // Shows how many characters are left: with a max of 20 and "Alex" typed, the
                // counter reads 20 - 4 = 16.
                mBinding.tvCount.text = (max - p0.toString().length).toString()
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(userViewModel.userInfoLiveData) {
            // setText also runs the TextWatcher above, so the counter refreshes when the stored
            // name arrives.
            mBinding.edtName.setText(it.userName)
        }
        mBinding.tvSave.setOnClickListener {
            val name = mBinding.edtName.text.toString()
            // Only a truly empty string is rejected; a name of spaces still goes to the server.
            if (name.isEmpty()) {
                ToastUtils.show(getString(R.string.com_nichengnok))
                return@setOnClickListener
            }
            // The launch is bound to the fragment's lifecycle, so leaving the screen cancels a
            // pending update.
            lifecycleScope.launch {
                val result = userViewModel.updateUserInfo(name = name)
                // Any result other than Success or ApiError is ignored, leaving the user on this
                // screen.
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
        mBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.getUserInfo()
    }
}
