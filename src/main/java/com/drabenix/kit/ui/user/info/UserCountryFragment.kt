/*
 * Lets the user pick a country from a scrollable list and save it to their profile. initData fills
 * countryList, which the adapter built in initView reads directly, and requests user info whose
 * observer in initEvent seeds selectedCountry. Tapping a row only changes selectedCountry locally
 * and redraws the list. The save button sends that country's code and goes back on success. A
 * letter sidebar jumps to group headers, and scrolling by hand updates the sidebar's highlighted
 * letter.
 */
package com.drabenix.kit.ui.user.info

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.CountryData
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserCountyBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.base.BaseCommunityFragment
import kotlinx.coroutines.launch

class UserCountryFragment : BaseCommunityFragment<ZFragmentUserCountyBinding>() {
    private val userViewModel: UserViewModel by viewModels()

    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified rather
     * than the list being replaced.
     */
    private val countryList = mutableListOf<CountryData>()
    lateinit var layoutManager: LinearLayoutManager
    /**
     * -1 stands for no scroll in progress; any other value is the last non-idle RecyclerView
     * scroll state.
     */
    private var mScrollState = -1
    var selectedCountry: CountryData? = null

    override fun initEvent() {
        super.initEvent()
        observeKt(userViewModel.userInfoLiveData) {
            // A profile without a country keeps whatever the user has already picked.
            selectedCountry = it.country ?: selectedCountry
            updateSelectedCountry()
        }

        mBinding.tvSave.setOnClickListener {
            lifecycleScope.launch {
                // Nothing is sent while no country is chosen.
                val country = selectedCountry ?: return@launch
                when (val result = userViewModel.updateUserInfo(countryCode = country.code)) {
                    is HttpResult.Success -> findNavController().popBackStack()
                    is HttpResult.ApiError -> showToast(result.message)
                    else -> {}
                }
            }
        }
        mBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateSelectedCountry() {
        // A full refresh is used because both the old and the new selected rows must redraw their
        // colour and tick.
        mBinding.rec.adapter?.notifyDataSetChanged()
        mBinding.tvCountrySelected.text =
            getString(R.string.com_country_current) + (selectedCountry?.name
                ?: getString(R.string.com_unknown))
    }

    override fun initView() {
        super.initView()
        layoutManager = LinearLayoutManager(requireContext())
        mBinding.rec.layoutManager = layoutManager
        val adapter =
            object : BaseQuickAdapter<CountryData, BaseViewHolder>(
                R.layout.z_fragment_user_county_item, countryList
            ) {
                override fun convert(holder: BaseViewHolder, item: CountryData) {
                    // Ids are compared rather than instances, so a country taken from the profile
                    // still matches its list entry.
                    val isSelected = selectedCountry?.id == item.id
                    // Rows flagged isTop show their group label as a section header, and the
                    // sidebar uses those rows as jump targets.
                    holder.setText(R.id.tv_prefix, item.group)
                        .setVisible(R.id.tv_prefix, item.isTop)
                        .setText(R.id.tv_content, item.name)
                        .setTextColorRes(
                            R.id.tv_content, when {
                                isSelected -> R.color.com_cef1235
                                isDarkSkin() -> R.color.com_text_level_1_night
                                else -> R.color.com_text_level_1
                            }
                        )
                        .setVisible(R.id.iv_select, isSelected)
                        .getView<ConstraintLayout>(R.id.cl_content).setOnClickListener {
                            selectedCountry = item
                            updateSelectedCountry()
                        }
                }
            }
        mBinding.rec.adapter = adapter
        mScrollState = -1
        mBinding.swipeRefreshLayout.setEnableRefresh(false)
        mBinding.swipeRefreshLayout.setEnableLoadMore(false)
        mBinding.sidebar.setSideBarLayout { word ->  //A,B,C,D,...
            for ((index, country) in countryList.withIndex()) {
                // Picks the first header whose group sorts at or after the tapped letter by string
                // comparison. For example, tapping "C" with headers A, B and D scrolls to D.
                if (country.isTop && country.group >= word) {
                    layoutManager.scrollToPositionWithOffset(
                        index, UiUtils.computePositionOffset(index, mBinding.rec)
                    )
                    return@setSideBarLayout
                }
            }
            // When no group sorts at or after the letter, the list scrolls to its last row
            // instead.
            if (countryList.isNotEmpty()) {
                (countryList.size - 1).let {
                    layoutManager.scrollToPositionWithOffset(
                        it, UiUtils.computePositionOffset(countryList.size - 1, mBinding.rec)
                    )
                }
            }
        }
        mBinding.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle is stored as -1 rather than as SCROLL_STATE_IDLE.
                mScrollState = if (newState == RecyclerView.SCROLL_STATE_IDLE) -1 else newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While no scroll is in progress, the sidebar letter is left unchanged.
                if (mScrollState != -1) {
                    val index = layoutManager.findFirstVisibleItemPosition()
                    // getOrNull returns null instead of throwing when the index is out of range,
                    // such as the -1 that findFirstVisibleItemPosition returns for an empty list.
                    mBinding.sidebar.OnItemScrollUpdateText(countryList.getOrNull(index)?.group)
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Suspends inside lifecycleScope, so the list is filled only after the countries have
            // loaded.
            val countries = userViewModel.getCountries()
            countryList.clear()
            countryList.addAll(countries)
            mBinding.rec.adapter?.notifyDataSetChanged()
        }
        // The result comes back through userInfoLiveData, which initEvent observes.
        userViewModel.getUserInfo(forceRefresh = false)
    }

}
