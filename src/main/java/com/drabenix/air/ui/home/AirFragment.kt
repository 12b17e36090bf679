/*
 * Shows a home screen whose banner is loaded from a view model and whose entry image opens the AIR
 * module through a URI intent. initData fills two parallel lists from the banner data and
 * configures the banner view, while initView wires the entry button and a hidden long press on the
 * logo. The entry button asks for location permissions and checks location services, then enters
 * directly or first offers a dialog to turn on GPS. onResume refreshes the status bar and entry
 * image and may re-enter after a cross-process flag is set. Report logs can be zipped off the main
 * thread and shared through the system chooser.
 */
package com.drabenix.air.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.ZipUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.valsanor.basemode.log.PLog
import com.norsarex.community.data.BannerItemData
import com.norsarex.community.vm.BannerViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.air.util.DialogUtils
import com.drabenix.astronet.R
import com.drabenix.astronet.constant.AppConst
import com.drabenix.astronet.databinding.FragmentAirBinding
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.view.adapter.BannerViewHolder
import com.drabenix.baselibrary.util.GpsUtils
import com.drabenix.baselibrary.util.LongClickUtils
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.kit.base.BaseCommunityFragment
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AIR 模块
 */
class AirFragment : BaseCommunityFragment<FragmentAirBinding>() {

    private val redDotViewModel: RedDotViewModel by viewModels()
    private val bannerViewModel: BannerViewModel by viewModels()

    /**
     * Image URLs built from bannerOperList in the same order, so one page position indexes both
     * lists.
     */
    private val bannerList = mutableListOf<String>()

    /**
     * Raw banner items kept so a clicked page position can be mapped back to its redirect data.
     */
    private val bannerOperList = mutableListOf<BannerItemData>()

    companion object {

        fun newInstance(): AirFragment {
            return AirFragment()
        }

    }

    override fun initData() {
        super.initData()
        initHeaderView()
    }

    private fun initHeaderView() {
        // Skips loading when the banner pager already has child pages; a null pager counts as zero
        // children, so loading goes ahead.
        if (mBinding.mybanner.viewPager?.childCount?:0 > 0) return

        // Runs in the fragment's lifecycle scope, so the view updates below happen only after
        // getBannerList returns.
        lifecycleScope.launch {
            val isDark = isDarkSkin()
            val bannerList = bannerViewModel.getBannerList(isDarkTheme = isDark)
            bannerOperList.clear()
            bannerOperList.addAll(bannerList)
            // An empty result leaves the logo and ivAir1 showing and the banner unchanged.
            if (bannerOperList.size > 0) {
                this@AirFragment.bannerList.clear()
                // Each URL joins domain and path with a slash, e.g. fileDomain "d" and filePath
                // "p/a.png" give "d/p/a.png".
                this@AirFragment.bannerList.addAll(bannerOperList.map {
                    it.fileDomain + "/" + it.filePath
                })
                mBinding.mybanner.setDelayedTime(3000)
                mBinding.mybanner.setIndicatorRes(
                    R.drawable.air_banner_indicator_unselected,
                    R.drawable.air_banner_indicator_selected
                )
                // A single page hides the indicator; two or more pages show it.
                if (this@AirFragment.bannerList.size == 1) {
                    mBinding.mybanner.setIndicatorVisible(false)
                } else {
                    mBinding.mybanner.setIndicatorVisible(true)
                }
                mBinding.mybanner.setPages(this@AirFragment.bannerList) {
                    BannerViewHolder(1)
                }
                mBinding.mybanner.setClickable(true)
                mBinding.ivLogo.visibility = View.GONE
                mBinding.mybanner.visibility = View.VISIBLE

                mBinding.ivAir1.visibility = View.GONE
                mBinding.ivAir2.visibility = View.VISIBLE
            }
        }

        // The listener is set at once, before the coroutine fills bannerOperList, and it reads
        // that list by page position. Only redirectMode 3 opens the web activity with bannerUrl;
        // other modes are only logged.
        mBinding.mybanner.setBannerPageClickListener { view, position ->
            val bannerData = bannerOperList[position]
            PLog.e("banner点击" + bannerData.redirectMode)
            if (bannerData.redirectMode == 3) {
                WebForAirActivity.launch(requireContext(), bannerData.bannerUrl)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // 设置字体颜色为白色
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        // A stored "zh" or "en" chooses the image. Any other stored value falls back to the device
        // locale, where a language starting with "zh" selects the Chinese image and anything else
        // the English one. If the activity is null, the image is left as it was.
        if (PreferenceHelper.getLANGE() == "zh") {
            mBinding.tvAirEnter.setImageResource(R.drawable.air_enter)
        } else if (PreferenceHelper.getLANGE() == "en") {
            mBinding.tvAirEnter.setImageResource(R.drawable.air_enter_en)
        } else {
            activity?.let {
                val language = it.resources.configuration.locale.language
                if (language.startsWith("zh")) {
                    mBinding.tvAirEnter.setImageResource(R.drawable.air_enter)
                }else{
                    mBinding.tvAirEnter.setImageResource(R.drawable.air_enter_en)
                }
            }
        }
        // The flag is cleared inside the 800 ms delayed callback, just before entering. A later
        // resume enters again only if the flag has been set anew.
        if(InterProcessPreferenceHelper.ifNeedRestartAirModule()){
            Observable.just(1).delay(800, TimeUnit.MILLISECONDS).subscribe{
                InterProcessPreferenceHelper.setNeedRestartAirModule(false)
                enterAir()
            }
        }
    }

    /**
     * Either button resolves the dialog: the ignore button still enters AIR, while the other opens
     * the location settings without entering.
     */
    fun askForOpenLocation(){
        DialogUtils.getInstance()?.showTwoBtnDialog("ask_2_open_gps", requireActivity(),
            getString(R.string.alert_lbs_error_location_off_title),
            getString(R.string.alert_lbs_error_location_off_content),
            getString(R.string.com_ignore),
            getString(R.string.alert_lbs_error_location_off_btn), {
                // 进入air
                enterAir()
            },{
                GpsUtils.openGpsSettings(requireContext())
            })
    }

    override fun initView() {
        mBinding.tvAirEnter.setOnClickListener {
            XXPermissions.with(requireContext())
                .permission(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
                .request(object : OnPermissionCallback {
                    // The all flag is not checked, so a partial grant also runs these checks. If
                    // location service is unsupported, AIR is entered. With GPS hardware, the GPS
                    // provider must be on. Without it, the network provider must be on. Otherwise
                    // the dialog asks the user to turn location on.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if(GpsUtils.supportLocationService(requireContext())){
                            // 是否有GPS硬件
                            if(GpsUtils.hasGpsHardware(requireContext())){
                                // 是否打开GPS定位
                                if(GpsUtils.hasGpsService(requireContext())){
                                    // 进入air
                                    enterAir()
                                }else{
                                    askForOpenLocation()
                                }
                            }else{
                                if(GpsUtils.hasNetService(requireContext())){
                                    enterAir()
                                }else{
                                    askForOpenLocation()
                                }
                            }
                        }else{
                            // 进入air
                            enterAir()
                        }
                    }

                    // Denial still enters AIR, so the permission result only decides whether the
                    // location checks run.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        // 进入air
                        enterAir()
                    }
                })
        }

        // Holding the logo for 5000 ms vibrates for 100 ms and shares the zipped report logs.
        LongClickUtils.setLongClick(Handler(), mBinding.ivLogo, 5000) {
            VibrateUtils.vibrate(100)
            zipAndShareLog()
            true
        }
    }

    /**
     * A null stored language becomes an empty string, giving "language=" in the query. A failure
     * to start the activity is caught and printed instead of crashing.
     */
    fun enterAir(){
        val lange = PreferenceHelper.getLANGE()
        val language = lange ?: ""
        try {
            val url = "scheme://air/start?language=$language"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun zipAndShareLog() {
        lifecycleScope.launch {
            // Zipping runs on the IO dispatcher only when the report folder exists. The share call
            // runs after withContext returns, back on the coroutine's original context.
            withContext(Dispatchers.IO){
                if(File(AppConst.PATH_REPORT_FOLDER).exists()) {
                    ZipUtils.zipFile(File(AppConst.PATH_REPORT_FOLDER), File(AppConst.PATH_REPORT_ZIP_FILE))
                }
            }
            shareBySysApi(requireActivity(), AppConst.PATH_REPORT_ZIP_FILE)
        }
    }

    /**
     * Wraps the file in a content URI through FileProvider with the given authority and grants
     * read access to the receiving app. It then sends the file as a zip through a chooser titled
     * with the share string.
     */
    private fun shareBySysApi(context: Context, filePath: String) {
        val intent = Intent()
        val contentUri = FileProvider.getUriForFile(
            context,
            "com.ixvivio.asiair.fileProvider",
            File(filePath)
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.action = Intent.ACTION_SEND
        intent.type = "application/x-zip-compressed"
        context.startActivity(
            Intent.createChooser(
                intent,
                getString(com.drabenix.astronet.R.string.com_share)
            )
        )
    }

}
