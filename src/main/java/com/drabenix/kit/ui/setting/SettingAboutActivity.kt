package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.R
import com.drabenix.astronet.all.AirDataShare
import com.drabenix.astronet.databinding.ZActivitySettingAboutBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.vm.UpgradeViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

class SettingAboutActivity : BaseCommunityActivity<ZActivitySettingAboutBinding>() {
    /**
     * Created lazily on first use and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val upgradeViewModel: UpgradeViewModel by viewModels()

    /**
     * 初始化View
     */
    override fun initView() {
        super.initView()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The year is read from the device clock each time initView runs and passed as a string
        // format argument.
        mBinding.tvCopyright.text = getString(R.string.com_setting_copyright, year.toString())
    }

    /**
     * 初始化事件
     */
    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.clIntroduce.setOnClickListener {
            H5Activity.launchRelease(mContext)
        }
        mBinding.clUpgrade.setOnClickListener {
            ToastUtils.show(getString(R.string.com_toast_check_version_ing))
            // lifecycleScope cancels a pending check if the activity is destroyed; each tap starts
            // its own check and toast.
            lifecycleScope.launch {
                // If getAppConfig() returns null, a request-failed toast follows the "checking"
                // toast.
                upgradeViewModel.getAppConfig()?.let { appConfig->
                    if (upgradeViewModel.enableUpgrade(appConfig)) {
                        // When this flag is set, only a toast is shown and no in-app upgrade flow
                        // starts.
                        if (AirDataShare.isGooglePlay) {
                            ToastUtils.show(R.string.com_toast_check_version_need_update)
                        } else {
                            //应用内更新
                            upgradeViewModel.showAppUpgradeInfo(this@SettingAboutActivity, appConfig.appVersion)
                        }
                    } else {
                        ToastUtils.show(getString(R.string.com_toast_check_version_newest))
                    }
                } ?: ToastUtils.show(R.string.com_request_failed)
            }
        }
        mBinding.tvPolicy.setOnClickListener {
            // 用户协议
            H5Activity.launchPolicy(mContext)
        }
        mBinding.tvPrivacy.setOnClickListener {
            // 隐私政策
            H5Activity.launchPrivacy(mContext)
        }
        mBinding.ivIcon.setOnClickListener {
        }
    }

    companion object {
        /**
         * 启动
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingAboutActivity::class.java))
        }
    }
}
