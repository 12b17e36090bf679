/*
 * Shows saved SeeStar locations, one row each, filling a name and an address from the attributes
 * of each BaseData wrapper. The list is given at construction and can grow through LoadMoreModule
 * paging.
 */
package com.ixvivio.community.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.SeeStarModel;

import java.util.List;

public class MySeeStarLocationAdapter extends BaseQuickAdapter<BaseData<SeeStarModel>, BaseViewHolder>
        implements LoadMoreModule {
    public MySeeStarLocationAdapter(List<BaseData<SeeStarModel>> list) {
        super(R.layout.item_see_star_location_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseData<SeeStarModel> itemData) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        // getAttributes() is not null-checked, so a wrapper without attributes throws while
        // binding.
        tv_name.setText(itemData.getAttributes().getName());
        tv_desc.setText(itemData.getAttributes().getAddress());
    }
}
