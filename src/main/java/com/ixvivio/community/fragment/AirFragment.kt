/*
 * Fragment for the AIR tab, which shows a banner carousel and an entry image that opens the AIR
 * module by deep link. onCreateView inflates the binding and starts the banner request through
 * BaseSetVm. The request's success consumer fills two lists: one holds image URLs for display and
 * the other holds the full banner records used by the click handler. The entry click listener is
 * installed only on first visibility. The entry image is chosen on every onResume from the stored
 * or system language. The fragment is registered on EventBus only while its view exists.
 */
package com.ixvivio.community.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.BarUtils
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.baselibrary.util.ConsParam
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentAirBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.model.ResBannerOper
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.view.adapter.BannerViewHolder
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

/**
 * AIR 页面
 */
class AirFragment : BaseLazyLoadFragment() {

    private val TAG: String = AirFragment::class.java.simpleName
    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentAirBinding? = null
    private val binding get() = _binding!!
    private val rxLife = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Holds at most three URLs, rebuilt on each successful load. Its order matches the first
     * entries of bannerOperList, so a page position also indexes that list.
     */
    private val bannerList = mutableListOf<String>()
    private val bannerOperList = mutableListOf<ResBannerOper>()
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, requireContext()) }

    /**
     * Bound into the layout through binding.fg and set true once at least one banner arrives.
     */
    var isActive: ObservableBoolean = ObservableBoolean(false)

    // EventBus传值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMyEventMessage(eventMessage: MyEventMessage) {
        val eventType = eventMessage.eventType
    }

    companion object {
        const val PAGE_NUM = 10

        @JvmStatic
        fun newInstance(): AirFragment {
            return AirFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

    }

    // 初始化banner
    private fun initHeaderView() {

        //防止重复添加
        if ((binding.mybanner.viewPager?.childCount ?: 0) > 0) {
            return
        }
        val completeUrl = if (AppUtil.isChineseEnv(context)) "zh-cn" else "en"
        // The last argument selects the theme variant: 2 when the stored day/night preference is
        // true, otherwise 1.
        vm.setData(ApiClient.getInstance("https://api.vendor.example").apiService.getBannerOperList("asiair", 1, completeUrl, if (PreferenceHelper.getDAYNIGHT()) 2 else 1),
            Consumer { stringResponse ->
                if (stringResponse.code() == HttpStatusCode.STATUS_200) run {
                    //获取到Banner地址字符串

                    val response = stringResponse.body()!!
                    val listType: List<ResBannerOper>? = response.data.listType
                    if (listType != null) {
                        // The full list replaces the previous records here, as bannerList is
                        // cleared first.
                        bannerOperList.clear()
                        bannerOperList.addAll(listType)
                        if (listType.size > 0) {
                            isActive.set(true)
                            bannerList.clear()
                            //Banner
                            bannerList.addAll(listType.map {
                                it.fileDomain + "/" + it.filePath
                            }.subList(0, min(3, response.data.listType.size)))
                            binding.mybanner.setDelayedTime(3000)
                            binding.mybanner.setIndicatorRes(R.drawable.air_banner_indicator_unselected, R.drawable.air_banner_indicator_selected)
                            // A single page needs no dot indicator.
                            if (bannerList.size == 1) {
                                binding.mybanner.setIndicatorVisible(false)
                            } else {
                                binding.mybanner.setIndicatorVisible(true)
                            }
                            binding.mybanner.setPages(bannerList) { BannerViewHolder(1) }
                            binding.mybanner.setClickable(true)
                        }


                    }


                }
            },
            Consumer { c -> c.printStackTrace() })
        //banner跳转
        binding.mybanner.setBannerPageClickListener { view, position ->
            PLog.e("banner点击" + bannerOperList[position].redirectMode)
            //3，原生webview中跳转
            if (bannerOperList[position].redirectMode == 3) {
                val intent = Intent(context, ComTitleWebNativeActivity::class.java)
                intent.putExtra("URl", bannerOperList[position].bannerUrl)
                requireContext().startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAirBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.fg = this
        // The banner setup needs the binding to exist, so it runs after inflate and after fg is
        // bound.
        initHeaderView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this)
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()

    }


    override fun onFragmentResume() {
        super.onFragmentResume()
        // Passing false asks for light status-bar content on this page.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }


    override fun onFragmentPause() {
        super.onFragmentPause()
    }



    override fun onResume() {
        super.onResume()
        // "zh" and "en" choose the image directly. Any other stored value falls back to the
        // activity locale, where any "zh…" language gets the Chinese image.
        if (PreferenceHelper.getLANGE() == "zh") {
            binding.tvAirEnter.setImageResource(R.drawable.air_enter)
        } else if (PreferenceHelper.getLANGE() == "en") {
            binding.tvAirEnter.setImageResource(R.drawable.air_enter_en)
        } else {
            //使用系统语言
            activity?.let {
                val languageCode = it.resources.configuration.locale.language
                if (languageCode.startsWith("zh")) {
                    binding.tvAirEnter.setImageResource(R.drawable.air_enter)
                } else {
                    binding.tvAirEnter.setImageResource(R.drawable.air_enter_en)
                }
            }
        }

    }

    private fun initView() {
        binding.tvAirEnter.setOnClickListener {
            try {
                // A null stored language sends an empty language parameter. The report count
                // defaults to 0 when the LiveData has no value.
                val intent = Intent("android.intent.action.VIEW", Uri.parse("scheme://air/start?language=" + (PreferenceHelper.getLANGE() ?: "")))
                intent.putExtra(ConsParam.BT_REPORT_NUM, StatusLogic.feedBackNum.value ?: 0)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ToastUtils.show("AIR module loading failure!");
            }
        }
    }


}
