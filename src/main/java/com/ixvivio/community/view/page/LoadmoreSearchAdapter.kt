/*
 * Paging footer adapter for BaseListHisModel lists that creates LoadmoreView holders from the
 * history footer layout and rebinds them on every load-state change.
 */
package com.ixvivio.community.view.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.ixvivio.community.databinding.PageListHistoryFooterBinding
import com.ixvivio.community.vm.base.BaseListHisModel

class LoadmoreSearchAdapter<T>(val vm: BaseListHisModel<T>) : LoadStateAdapter<LoadmoreView<T>>() {
  override fun onBindViewHolder(holder: LoadmoreView<T>, loadState: LoadState) {
    holder.bindState(loadState)
  }

  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadmoreView<T> {
    return LoadmoreView(PageListHistoryFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false), loadState, vm)
  }

  /**
   * Returning true keeps one footer item in every state, including NotLoading before the last
   * page, so the item count is always 1.
   */
  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    return true
  }
}
