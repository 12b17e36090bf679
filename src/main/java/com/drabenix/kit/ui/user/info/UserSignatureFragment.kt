/*
 * Lets the user edit and save a profile signature. The view model's user info fills the edit box
 * through the observed live data. A length filter and a watcher show how many characters remain.
 * Save sends the box text through updateUserInfo in a lifecycle-bound coroutine, popping back on
 * success or toasting the API error message.
 */
package com.drabenix.kit.ui.user.info

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserSignatureBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.util.ZInputLimitLengthFilter
import kotlinx.coroutines.launch

class UserSignatureFragment : BaseCommunityFragment<ZFragmentUserSignatureBinding>() {

    private val userViewModel: UserViewModel by viewModels()

    override fun initView() {
        super.initView()
        // The same maximum feeds both the input filter and the remaining-count display.
        val maxLength = resources.getInteger(R.integer.z_user_signature_max)
        mBinding.edtSignature.filters =
            arrayOf<InputFilter>(ZInputLimitLengthFilter(maxLength))
        mBinding.edtSignature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Show how many characters are still left
                val distance = maxLength - s.toString().length
                mBinding.tvCount.text = distance.toString()
            }
        })
    }

    override fun initEvent() {
        super.initEvent()

        userViewModel.userInfoLiveData.observeKt {
            // setText also fires the watcher above, so the count updates when data loads.
            mBinding.edtSignature.setText(it.signature)
        }
        mBinding.tvSave.setOnClickListener {
            val signature = mBinding.edtSignature.text.toString()
            // The launched request is cancelled if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch {
                val result = userViewModel.updateUserInfo(signature = signature)
                when (result) {
                    is HttpResult.Success -> {
                        findNavController().popBackStack()
                    }
                    is HttpResult.ApiError -> {
                        showToast(result.message)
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
        // The result is delivered to the userInfoLiveData observer set in initEvent.
        userViewModel.getUserInfo(forceRefresh = false)
    }
}
