/*
 * Lists object groups for adding an item to a group. The first row is shown in the accent color
 * with its extra image, and the other rows use the title color without it.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.ObjectGroupBean;

import java.util.List;

public class GroupAddAdapter extends BaseQuickAdapter<ObjectGroupBean, BaseViewHolder> {

    public GroupAddAdapter(List<ObjectGroupBean> data) {
        super(R.layout.c_layout_add_to_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectGroupBean item) {
        Context context = helper.itemView.getContext();

        // Both branches set visibility and color, so a recycled view never keeps the first row's
        // look.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.iv, false);
            helper.setTextColor(R.id.title_tv, ColorUtils.getColor(R.color.air_colorAccent));
        } else {
            helper.setGone(R.id.iv, true);
            helper.setTextColor(R.id.title_tv, ColorUtils.getColor(R.color.color_dialog_title));
        }

        //"我的最爱" 做成多语言显示，其他显示名称
        if (item.getName().equals("My Favorites")){
            helper.setText(R.id.title_tv, context.getString(R.string.catalog_category_name_favorites));
        }else{
            helper.setText(R.id.title_tv, item.getName());
        }
    }
}
