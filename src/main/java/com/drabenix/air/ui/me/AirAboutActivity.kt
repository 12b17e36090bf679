package com.drabenix.air.ui.me

import android.content.Context
import android.content.Intent
import java.util.Calendar
import com.hjq.toast.ToastUtils
import com.norsarex.community.config.ZConstant
import com.drabenix.air.AirConst
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vm.UpgradeViewModel
import androidx.activity.viewModels
import com.drabenix.astronet.databinding.ZActivityAirAboutBinding

class AirAboutActivity: BaseCommunityActivity<ZActivityAirAboutBinding>() {

    private val upgradeViewModel by viewModels<UpgradeViewModel>()

    companion object{
        // Needs only a Context and passes no extras, because the screen reads everything from
        // global config and preferences.
        fun launch(context: Context){
            context.startActivity(Intent(context,AirAboutActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        val year = Calendar.getInstance()[Calendar.YEAR]
        mBinding.tvCopyright.text = getString(R.string.air_about_copyright, year.toString())
        // Prefixes a V to the configured version, so a version of 1.2.0 shows as V1.2.0.
        mBinding.tvAppVersion.text = "V" + ZConstant.globalConfig.appVersion
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        // The introduce and credits rows open fixed addresses.
        mBinding.clIntroduce.setOnClickListener { WebForAirActivity.launch(this, "https://policies.imagehost.example/index.html") }
        mBinding.clUpgrade.setOnClickListener {
            // The stored value is compared with the installed version code. Newer shows the update
            // toast, and anything else reports the app as newest.
            if (InterProcessPreferenceHelper.getNewAppVersionFromNet() > packageManager.getPackageInfo(packageName, 0).versionCode) {
                ToastUtils.show(R.string.com_toast_check_version_need_update)
            } else {
               ToastUtils.show(R.string.com_toast_check_version_newest)
            }
        }
        // The policy and privacy addresses are resolved by AirConst at click time.
        mBinding.tvPolicy.setOnClickListener { WebForAirActivity.launch(this, AirConst.getPolicyLink()) }
        mBinding.tvPrivacy.setOnClickListener { WebForAirActivity.launch(this, AirConst.getPrivacyLink()) }
        mBinding.clCredits.setOnClickListener { WebForAirActivity.launch(this, "https://policies.vendor.example/credits/app.html") }
    }
}
