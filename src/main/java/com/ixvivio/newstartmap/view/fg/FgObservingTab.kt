/*
 * Tab page that inflates the ItemStarInfoPop1 layout and binds a StarViewInfoModel to it, built
 * the same way as FgArticleTab. The companion factory sets vm on the new page, and onCreateView
 * later copies it into the binding.
 */
package com.ixvivio.newstartmap.view.fg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cy.tablayoutniubility.PageContainer
import com.ixvivio.newstartmap.databinding.ItemStarInfoPop1Binding
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel

class FgObservingTab(pc: PageContainer?) : PageContainer(pc) {

    companion object {
        fun newInstance(vm: StarViewInfoModel, pc: PageContainer? = null): FgObservingTab {
            val fg = FgObservingTab(pc)
            fg.vm = vm
            return fg
        }
    }

    /**
     * Stays null when the page is made through the constructor instead of newInstance, and the
     * layout is then bound with a null vm.
     */
    var vm: StarViewInfoModel? = null
    private var binding: ItemStarInfoPop1Binding? = null

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = ItemStarInfoPop1Binding.inflate(layoutInflater, container, false)
        binding?.vm = vm
        binding?.executePendingBindings()
        return binding!!.root
    }

    override fun onResume(isFirstResume: Boolean) {
        super.onResume(isFirstResume)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
