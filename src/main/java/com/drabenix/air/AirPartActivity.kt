/*
 * Hosts this module's home screen: three fragments in a ViewPager2 plus a fourth tab that opens a
 * web page. initView runs in a set order: the splash ad check, the kit intercepts, map setup, the
 * pager, then the tabs. Tabs and pages stay in sync both ways. A tab click selects the tab and
 * moves the pager, and a page change clicks the matching tab. This works only while mTabs and
 * fragmentList list their entries in the same order.
 */
package com.drabenix.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.huawei.hms.maps.MapsInitializer
import com.norsarex.ad.ZAdSdk
import com.norsarex.ad.data.SplashAdData
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.community.vm.UserViewModel
import com.norsarex.map.ZMapSdk
import com.drabenix.air.ui.home.AirFragment
import com.drabenix.air.ui.home.AirMineFragment
import com.drabenix.air.ui.home.AirNearbyFragment
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.air.util.AirSupportUtils
import com.drabenix.astronet.databinding.ActivityAirPartBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.base.BaseViewPager2Adapter
import com.drabenix.kit.sdk.ZKitIntercept
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.SchemeType
import com.drabenix.kit.ui.common.H5Activity
import com.drabenix.kit.ui.home.tab.BaseHomeTabView
import androidx.viewbinding.ViewBinding

class AirPartActivity : BaseCommunityActivity<ActivityAirPartBinding>() {

    companion object {
        /**
         * Starts the activity without extra flags. The kit's onJumpHome callback in initDiff also
         * comes here.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AirPartActivity::class.java))
        }
    }

    private val userViewModel by viewModels<UserViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()



    private val redDotViewModel by viewModels<RedDotViewModel>()
    /**
     * Filled in initTab in the same order as fragmentList, so a tab's index in this list is its
     * page index.
     */
    private val mTabs = arrayListOf<BaseHomeTabView>()
    /**
     * Created on first use in initVP. The order Air, Nearby, Mine matches positions 0, 1 and 2 in
     * onPageSelected.
     */
    private val fragmentList: ArrayList<BaseViewBindingFragment<out ViewBinding>> by lazy {
        arrayListOf(
            AirFragment.newInstance(),
            AirNearbyFragment.newInstance(),
            AirMineFragment.newInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the maps library is set up before any base-class setup.
        MapsInitializer.initialize(getMContext())
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()

        ZAdSdk.tryLaunchActivity(getMContext(), object: ZAdSdk.AdCallback{
            override fun onLaunchInsideWeb(
                context: Context,
                ad: SplashAdData
            ) {
                // A missing language config gives an empty redirect instead of null.
                H5Activity.launchCustom(context, ad.name, ad.zLangConfig?.redirectValue ?: "")
            }
        })

        initDiff()

        initMap()

        initVP()

        initTab()

        // Marks the first tab as selected to match the pager's first page, without going through
        // onTabClicked.
        mBinding.tabAir.updateSelected(true)

        // Keep the bottom tabs in sync with the current page
        mBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change clicks its tab, and onTabClicked then asks the pager for the page
            // it is already on. Any position outside 0 to 2 is ignored.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.tabAir.performClick()
                    }
                    1 -> {
                        mBinding.tabNearby.performClick()
                    }
                    2 -> {
                        mBinding.tabMine.performClick()
                    }
                    else -> {

                    }
                }
            }
        })

        AirSupportUtils.init()
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(loginViewModel.loginLiveData) {
        }
        observeKt(userViewModel.userInfoLiveData) {
        }
        observeKt(themeViewModel.darkModeLiveData){
            // Light status bar mode is turned on only when the dark skin is off.
            BarUtils.setStatusBarLightMode(this, !isDarkSkin())
        }

        observeKt(redDotViewModel.redDotLiveData){redDotInfo ->
            mBinding.tabMine.updateRedDot(redDotInfo.btNewCount > 0)
        }
    }
    override fun initData() {
        super.initData()
        userViewModel.getUserInfo()
    }

    private fun initDiff() {
        // Routes the kit's user, privacy and terms clicks to this module's web pages and its
        // return-home action to this activity. It also switches off the kit's privacy search,
        // privacy country and login settings.
        ZKitSDK.setIntercept(object : ZKitIntercept {
            override fun onUserClicked(context: Context, userId: String) {
                WebForAirActivity.launch(this@AirPartActivity, AirConst.getNearbyLink(userId), null, true)
            }

            override fun onUserPrivacyClicked(context: Context) {
                WebForAirActivity.launch(this@AirPartActivity, AirConst.getPrivacyLink())
            }

            override fun onUserPolicyClicked(context: Context) {
                WebForAirActivity.launch(this@AirPartActivity, AirConst.getPolicyLink())
            }

            override fun onJumpHome(
                context: Context,
                schemeType: SchemeType?,
                schemeValue: String?
            ) {
                launch(context)
            }

            override fun enablePrivacySearch(): Boolean {
                return false
            }

            override fun enablePrivacyCountry(): Boolean {
                return false
            }

            override fun enableLoginSetting(): Boolean {
                return false
            }
        })
    }

    private fun initMap() {
        ZMapSdk.init(getMContext())
    }

    private fun initVP() {
        // With swiping off, only tab clicks change pages. A page limit equal to the page count
        // keeps all three fragments alive once created.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.offscreenPageLimit = fragmentList.size
        mBinding.vp.adapter = BaseViewPager2Adapter(this, fragmentList)
    }

    private fun initTab() {
        mTabs.add(mBinding.tabAir)
        mTabs.add(mBinding.tabNearby)
        mTabs.add(mBinding.tabMine)

        mBinding.tabAir.setOnClickListener { onTabClicked(it) }
        mBinding.tabNearby.setOnClickListener { onTabClicked(it) }
        mBinding.tabMine.setOnClickListener { onTabClicked(it) }

        // The Astro tab is left out of mTabs and never marked as selected. It opens the community
        // home page instead of switching pages.
        mBinding.tabAstro.updateSelected(false)
        mBinding.tabAstro.setOnClickListener {
            WebForAirActivity.launch(this, AirConst.getAstroHomeLink(), null, true)
        }
    }

    /**
     * Example: clicking tabNearby selects only that tab, and indexOf returns 1, so the pager jumps
     * to page 1 with no animation.
     */
    private fun onTabClicked(view: View) {
        mTabs.forEach {
            it.updateSelected(view == it)
        }
        mBinding.vp.setCurrentItem(mTabs.indexOf(view), false)
    }

}
