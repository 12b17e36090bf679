/*
 * Footer adapter for selection-search lists that inflates LoadMoreSelecterView holders and
 * forwards each new load state to them.
 */
package com.ixvivio.community.view.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.ixvivio.community.databinding.PageListHistoryFooterSearchBinding
import com.ixvivio.community.vm.base.BaseListHisModel

class LoadmoreSelecterSearchAdapter<T>(val vm: BaseListHisModel<T>) :
  LoadStateAdapter<LoadMoreSelecterView<T>>() {
  override fun onBindViewHolder(holder: LoadMoreSelecterView<T>, loadState: LoadState) {
    holder.bindState(loadState)
  }

  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadMoreSelecterView<T> {
    return LoadMoreSelecterView(PageListHistoryFooterSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false), loadState, vm)
  }

  /**
   * Always true, so the footer row also exists in NotLoading and the item count is 1 at all times;
   * vm must also pass the holder's MarkPointSelectSearchVm cast.
   */
  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    return true
  }
}
