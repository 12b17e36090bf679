/*
 * Footer view holder that hands the list view model to its binding and records in loading whether
 * a load is running.
 */
package com.ixvivio.community.view.page

import androidx.databinding.ObservableBoolean
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.community.databinding.PageNoMoreFooterBinding
import com.ixvivio.community.vm.base.BaseListModel

class LoadMoreListView<T>(
  private val bind: PageNoMoreFooterBinding, loadState: LoadState,
  val vm: BaseListModel<T>
) : RecyclerView.ViewHolder(bind.root) {

  val loading = ObservableBoolean()

  init {
    bind.vm = vm
    bind.executePendingBindings()
    bindState(loadState)
  }

  /**
   * Runs once from init and again on each rebind; only LoadState.Loading sets loading true, while
   * Error and NotLoading clear it.
   */
  fun bindState(loadState: LoadState) {
    loading.set(loadState is LoadState.Loading)
    bind.vm = vm
    bind.executePendingBindings()
  }
}
