/*
 * Shows past search terms, one per row, filling tv_title with the name from each BaseData's
 * attributes. The constructor takes no list, so data is supplied later through the base adapter.
 */
package com.ixvivio.community.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.SearchHistoryModel;

public class SearchHistoricalAdapter extends BaseQuickAdapter<BaseData<SearchHistoryModel>, BaseViewHolder>
        implements LoadMoreModule {
    public SearchHistoricalAdapter() {
        super(R.layout.activity_search_hisitem);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseData<SearchHistoryModel> itemData) {
        ImageView flollow_btn = holder.getView(R.id.flollow_btn);
        TextView tv_title = holder.getView(R.id.tv_title);
        // The name is set as is; a null name leaves the TextView empty.
        tv_title.setText(itemData.getAttributes().getName());
    }
}
