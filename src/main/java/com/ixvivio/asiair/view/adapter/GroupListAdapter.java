/*
 * Lists object groups with a name, an object count and an icon, showing the stored "My Favorites"
 * group under its localized name.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.ObjectGroupBean;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<ObjectGroupBean, BaseViewHolder> {

    public GroupListAdapter(List<ObjectGroupBean> data) {
        super(R.layout.layout_choose_object_pop_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectGroupBean item) {
        Context context = helper.itemView.getContext();
        //"我的最爱" 做成多语言显示，其他显示名称
        if (item.getName().equals("My Favorites")){
            helper.setText(R.id.title_tv, context.getString(R.string.catalog_category_name_favorites));
        }else{
            helper.setText(R.id.title_tv, item.getName());
        }

        // The count is shown as the number followed by a space, so 12 becomes "12 ".
        String noteInfo = item.getObj_number() + " ";
        helper.setText(R.id.count_tv, noteInfo);
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
    }
}
