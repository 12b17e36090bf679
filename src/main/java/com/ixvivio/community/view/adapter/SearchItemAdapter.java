/*
 * Backs a list of plain strings with the item_today_highlight_layout row; convert binds nothing,
 * so every row shows only the layout's static content whatever its string is.
 */
package com.ixvivio.community.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements LoadMoreModule {


    public SearchItemAdapter(List<String> list) {
        super(R.layout.item_today_highlight_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String itemData) {
    }
}
