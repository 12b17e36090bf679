/*
 * Footer view holder that shows a horizontal nested list driven by an adapter the caller supplies,
 * next to the view model bound under two variables. Every bind rewires that nested list and
 * refreshes loading.
 */
package com.ixvivio.community.view.page

import androidx.databinding.ObservableBoolean
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.community.databinding.PageListHistoryAdapterFooterBinding
import com.ixvivio.community.vm.CreateThreadSearchVm
import com.ixvivio.community.vm.base.BaseListHisModel

class LoadPageSearchWithAdapterFooterView<T,VH : RecyclerView.ViewHolder>(
  private val bind: PageListHistoryAdapterFooterBinding, loadState: LoadState,
  val vm: BaseListHisModel<T>,val mAdapter: RecyclerView.Adapter<VH>
) : RecyclerView.ViewHolder(bind.root) {

  val loading = ObservableBoolean()

  init {
    bindState(loadState)
  }

  /**
   * Each call installs a fresh LinearLayoutManager and reattaches mAdapter, so the nested list is
   * set up again on every bind; vm must be a CreateThreadSearchVm or the cast throws.
   */
  fun bindState(loadState: LoadState) {
    bind.vm = vm
    bind.vm1 = vm as CreateThreadSearchVm
    bind.recFooter.layoutManager = LinearLayoutManager(vm.context, RecyclerView.HORIZONTAL,false)
    bind.recFooter.adapter = mAdapter
    bind.executePendingBindings()
    loading.set(loadState is LoadState.Loading)
  }
}
