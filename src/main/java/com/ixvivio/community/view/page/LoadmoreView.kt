/*
 * Footer view holder for history lists that binds the view model as vm and again as a
 * MarkPointSearchVm in vm1, and records whether a load is running.
 */
package com.ixvivio.community.view.page

import androidx.databinding.ObservableBoolean
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.community.databinding.PageListHistoryFooterBinding
import com.ixvivio.community.vm.base.BaseListHisModel
import com.ixvivio.community.vm.mark.MarkPointSearchVm

class LoadmoreView<T>(
  private val bind: PageListHistoryFooterBinding, loadState: LoadState,
  val vm: BaseListHisModel<T>
) : RecyclerView.ViewHolder(bind.root) {

  val loading = ObservableBoolean()

  init {
    bind.vm = vm
    bind.vm1 = vm as MarkPointSearchVm
    bind.executePendingBindings()
    bindState(loadState)
  }

  /**
   * Skips executePendingBindings, so binding changes apply on the next frame; a vm that is not a
   * MarkPointSearchVm throws ClassCastException here.
   */
  fun bindState(loadState: LoadState) {
    bind.vm = vm
    bind.vm1 = vm as MarkPointSearchVm
    loading.set(loadState is LoadState.Loading)
  }
}
