/*
 * Paging footer adapter that passes a caller-supplied RecyclerView adapter into each footer
 * holder, so the footer can host a horizontal nested list beside the history-search view model.
 */
package com.ixvivio.community.view.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvivio.community.databinding.PageListHistoryAdapterFooterBinding
import com.ixvivio.community.vm.base.BaseListHisModel

class LoadmoreSearchWithAdapter<T,VH : RecyclerView.ViewHolder>(val vm: BaseListHisModel<T>,val mAdapter: RecyclerView.Adapter<VH>) :
  LoadStateAdapter<LoadPageSearchWithAdapterFooterView<T,VH>>() {
  override fun onBindViewHolder(holder: LoadPageSearchWithAdapterFooterView<T,VH>, loadState: LoadState) {
    holder.bindState(loadState)
  }

  /**
   * Every holder this adapter creates receives the same mAdapter instance.
   */
  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadPageSearchWithAdapterFooterView<T,VH> {
    return LoadPageSearchWithAdapterFooterView(
      PageListHistoryAdapterFooterBinding.inflate(
        LayoutInflater.from(parent.context), parent, false), loadState, vm,mAdapter)
  }

  /**
   * Always true, so the footer takes one row whatever the load state, even when no load is in
   * progress.
   */
  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    return true
  }
}
