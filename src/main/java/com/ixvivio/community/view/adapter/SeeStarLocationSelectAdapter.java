/*
 * Selectable list of SeeStarBean locations: each row shows the name, the address and a checkbox.
 * The checkbox copies the bean's selected flag every time the row is bound, so a change must be
 * made on the bean and the row rebound.
 */
package com.ixvivio.community.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.SeeStarBean;

import java.util.List;

public class SeeStarLocationSelectAdapter extends BaseQuickAdapter<SeeStarBean, BaseViewHolder>
        implements LoadMoreModule {
    public SeeStarLocationSelectAdapter(List<SeeStarBean> list) {
        super(R.layout.item_see_star_location_select_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeeStarBean itemData) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        MyCheckBox checkbox = holder.getView(R.id.checkbox);
        tv_name.setText(itemData.getName());
        tv_desc.setText(itemData.getAddress());
        checkbox.setChecked(itemData.getSelected());
    }
}
