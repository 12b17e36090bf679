/*
 * Tab page that inflates the ItemStarInfoPop2 layout and binds a StarViewInfoModel to it.
 * newInstance assigns vm after building the container, and onCreateView reads it when the page
 * creates its view, so vm must be set before that point.
 */
package com.ixvivio.newstartmap.view.fg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cy.tablayoutniubility.PageContainer
import com.ixvivio.newstartmap.databinding.ItemStarInfoPop2Binding
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel

class FgArticleTab(pc: PageContainer?) : PageContainer(pc) {

    companion object {
        fun newInstance(vm: StarViewInfoModel, pc: PageContainer? = null): FgArticleTab {
            val fg = FgArticleTab(pc)
            fg.vm = vm
            return fg
        }
    }

    var vm: StarViewInfoModel? = null
    private var binding: ItemStarInfoPop2Binding? = null

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = ItemStarInfoPop2Binding.inflate(layoutInflater, container, false)
        binding?.vm = vm
        // Applies vm to the views right away, so the returned root already shows the model's data.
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
