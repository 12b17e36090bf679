/*
 * Footer view holder for selection-search lists that binds the same view model under two binding
 * variables and mirrors the load state in loading.
 */
package com.ixvivio.community.view.page

import androidx.databinding.ObservableBoolean
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.community.databinding.PageListHistoryFooterSearchBinding
import com.ixvivio.community.vm.base.BaseListHisModel
import com.ixvivio.community.vm.mark.MarkPointSelectSearchVm

class LoadMoreSelecterView<T>(
  private val bind: PageListHistoryFooterSearchBinding, loadState: LoadState,
  val vm: BaseListHisModel<T>
) : RecyclerView.ViewHolder(bind.root) {

  val loading = ObservableBoolean()

  /**
   * vm must be a MarkPointSelectSearchVm at runtime, or this cast throws ClassCastException while
   * the holder is being built.
   */
  init {
    bind.vm = vm
    bind.vm1 = vm as MarkPointSelectSearchVm
    bind.executePendingBindings()
    bindState(loadState)
  }

  fun bindState(loadState: LoadState) {
    bind.vm = vm
    bind.vm1 = vm as MarkPointSelectSearchVm
    loading.set(loadState is LoadState.Loading)
  }
}
