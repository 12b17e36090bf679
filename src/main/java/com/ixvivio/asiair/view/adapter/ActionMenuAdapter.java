/*
 * Binds each action menu entry to a list row by putting the entry's title into the row's text view
 * and its icon resource into the row's image view.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.pop.ActionMenuBean;

import java.util.List;

public class ActionMenuAdapter extends BaseQuickAdapter<ActionMenuBean, BaseViewHolder> {

    public ActionMenuAdapter(List<ActionMenuBean> data) {
        super(R.layout.xpop_pop_action_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionMenuBean item) {
        holder.setText(R.id.tv_text, item.getTitle());
        // getIcon() must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_image, item.getIcon());
    }
}
