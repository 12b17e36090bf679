/*
 * Loads categories and shows them as tabs over a ViewPager with one TodayHighlightFragment page
 * per category. getPageData fetches them through CommunityApi with caching turned on. On success,
 * dealwith builds the pager, and callList then gets the same data. binding must be assigned before
 * data arrives, because dealwith does nothing while it is null. A failure shows a network error
 * only when no items are listed yet.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.cy.tablayoutniubility.FragPageAdapterVp
import com.cy.tablayoutniubility.TabMediatorVp
import com.cy.tablayoutniubility.TabViewHolder
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentTodayTypesHightBinding
import com.ixvivio.community.fragment.TodayHighlightFragment
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType
import com.ixvivio.community.vm.base.BaseListModel
import skin.support.widget.SkinCompatTextView

class TagsFgVm(
    val mContext: Context,
    val fg: Fragment,
    val callList: (list: List<CategoriesType>) -> Unit,
    rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseListModel<String>(mContext, rxLife) {
    var binding: FragmentTodayTypesHightBinding? = null
    /**
     * typeNo goes to every page fragment, so set it before dealwith runs.
     */
    var typeNo = 0
    override fun onItemClick(v: View?, item: String) {
        TODO("Not yet implemented")
    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        CommunityApi.loadCategories(this, call = {
            dealwith(it)
            callList(it)
        }, failedAction = {
            if (list.size == 0) {
                setLoadNetError()
            } else if (status.get() == 0) {
                status.set(7)
            }
        })
    }

    fun dealwith(data: List<CategoriesType>) {
        binding?.let { binding ->
            status.set(7)
            // A fresh adapter is built on each call. Tab titles are category names, and each page
            // uses the category id at the same position.
            val vp = object : FragPageAdapterVp<String>(fg.childFragmentManager, 1) {
                override fun getTabLayoutID(position: Int, bean: String?): Int {
                    return R.layout.item_tab2
                }

                override fun bindDataToTab(holder: TabViewHolder?, position: Int, bean: String?, isSelected: Boolean) {
                    if (holder != null) {
                        val tv = holder.getView<SkinCompatTextView>(R.id.tv)
                        if (tv != null) {
                            tv.setText(bean)
                            if (isSelected) {
                                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from
                                // getDimension is applied as is. Selected and unselected tabs
                                // differ only in text colour and background.
                                tv.setTextSize(0, mContext.resources.getDimension(R.dimen.b_sp_12))
                                tv.setTextColorRes(R.color.com_text_level_tab_select)
                                tv.setBackgroundResource(R.drawable.shape_corner_radius_4_tab_bg)
                            } else {
                                tv.setTextSize(0, mContext.resources.getDimension(R.dimen.b_sp_12))
                                tv.setTextColorRes(R.color.com_text_level_3)
                                tv.setBackgroundResource(R.drawable.shape_corner_radius_4_gray_bg)
                            }
                        }
                    }
                }

                override fun createFragment(bean: String?, position: Int): Fragment {
                    return if (position == 0)
                        // position indexes data directly, which lines up because the tab titles
                        // are built from data in the same order.
                        TodayHighlightFragment.newInstance(typeNo, data[position].id)
                    else
                        TodayHighlightFragment.newInstance(typeNo, data[position].id)
                }

            }
            TabMediatorVp<String>(binding.tablayout, binding.vp).setAdapter(vp).apply {
                // Names replace the contents of list, and both the adapter and
                // the mediator get the whole list.
                this@TagsFgVm.list.clear()
                this@TagsFgVm.list.addAll(data.map { it.name })
                vp.add(this@TagsFgVm.list)
                add(this@TagsFgVm.list)
            }
        }
    }
}
