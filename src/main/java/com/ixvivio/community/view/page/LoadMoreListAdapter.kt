/*
 * Supplies the paging footer for BaseListModel lists. Each load state is bound to a
 * LoadMoreListView inflated from the no-more-footer layout. The footer also stays visible once the
 * last page has loaded.
 */
package com.ixvivio.community.view.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.ixvivio.community.databinding.PageNoMoreFooterBinding
import com.ixvivio.community.vm.base.BaseListModel

class LoadMoreListAdapter<T>(val vm: BaseListModel<T>) : LoadStateAdapter<LoadMoreListView<T>>() {
  override fun onBindViewHolder(holder: LoadMoreListView<T>, loadState: LoadState) {
    holder.bindState(loadState)
  }

  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadMoreListView<T> {
    return LoadMoreListView(PageNoMoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false), loadState, vm)
  }

  /**
   * Extends the default Loading/Error rule with the end-of-list case; NotLoading with
   * endOfPaginationReached false still shows no footer.
   */
  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    return super.displayLoadStateAsItem(loadState) ||
    loadState is LoadState.NotLoading && loadState.endOfPaginationReached
  }
}
