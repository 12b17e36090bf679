/*
 * Shows the privacy settings screen, where the search, location and country switches mirror the
 * server's PRIVACY settings. initView hides the search and country rows according to the SDK
 * intercept. initData fetches the settings through UserViewModel and sets each switch, and only
 * then attaches change listeners that send each toggle back through updateSetting. The export row
 * opens SettingPrivacyExportActivity.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.UserSettingName
import com.norsarex.community.data.UserSettingType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.databinding.ZActivitySettingPrivacyBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.sdk.ZKitSDK
import kotlinx.coroutines.launch

/**
 * privacy
 */
class SettingPrivacyActivity : BaseCommunityActivity<ZActivitySettingPrivacyBinding>() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingPrivacyActivity::class.java))
        }
    }

    private val userViewModel: UserViewModel by viewModels()
    /**
     * The same type is passed to the read in initData and to every update, so reads and writes
     * target one settings group.
     */
    private val settingType = UserSettingType.PRIVACY

    override fun initView() {
        super.initView()
        // With no intercept installed the row is shown; otherwise the intercept's answer decides.
        // The country row below follows the same rule.
        mBinding.clSearch.visibility =
            if (ZKitSDK.intercept == null || ZKitSDK.intercept!!.enablePrivacySearch()) View.VISIBLE else View.GONE
        mBinding.clCountry.visibility =
            if (ZKitSDK.intercept == null || ZKitSDK.intercept!!.enablePrivacyCountry()) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.clExport.setOnClickListener {
            SettingPrivacyExportActivity.launch(mContext)
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val result = userViewModel.getSetting(settingType)
            // On any non-success result the switches keep their layout state and no listeners are
            // attached, so toggling them then sends nothing.
            if (result is HttpResult.Success) {
                val list = result.value.originList
                list.forEach {
                    // Entries whose name matches none of the three are ignored. A value of 1
                    // checks the switch, and any other value, such as 0 or 2, unchecks it.
                    when (it.name) {
                        UserSettingName.SEARCH.value -> {
                            mBinding.switchSearch.isChecked = it.value == 1
                        }

                        UserSettingName.LOCATION.value -> {
                            mBinding.switchLocation.isChecked = it.value == 1
                        }

                        UserSettingName.COUNTRY.value -> {
                            mBinding.switchCountry.isChecked = it.value == 1
                        }
                    }
                }
                // Listeners are set after the initial isChecked assignments so that loading the
                // values does not fire updates back to the server.
                mBinding.switchSearch.setOnCheckedChangeListener { _, isChecked ->
                    updateSetting(settingType, UserSettingName.SEARCH, if (isChecked) 1 else 0)
                }
                mBinding.switchLocation.setOnCheckedChangeListener { _, isChecked ->
                    updateSetting(settingType, UserSettingName.LOCATION, if (isChecked) 1 else 0)
                }
                mBinding.switchCountry.setOnCheckedChangeListener { _, isChecked ->
                    updateSetting(settingType, UserSettingName.COUNTRY, if (isChecked) 1 else 0)
                }
            }
        }
    }

    /**
     * Sends 1 for on and 0 for off, in a separate coroutine for each toggle.
     */
    private fun updateSetting(type: UserSettingType, name: UserSettingName, value: Int) {
        lifecycleScope.launch {
            val result = userViewModel.updateSetting(type, name, value)
            if (result is HttpResult.Success) {

            } else if (result is HttpResult.ApiError) {
                // Only an ApiError shows its message; other non-success results show nothing, and
                // the switch stays as the user left it.
                showToast(result.message)
            }
        }
    }
}
