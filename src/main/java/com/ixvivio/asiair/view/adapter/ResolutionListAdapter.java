/*
 * Binds ResolutionBean items to item_resolution_list rows. Each row shows the bean's text and is
 * marked selected when the bean's value equals the value given to the constructor.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.ResolutionBean;

import java.util.List;

public class ResolutionListAdapter extends BaseQuickAdapter<ResolutionBean, BaseViewHolder> {

    /**
     * The chosen value, fixed at construction; if no item holds it, no row is shown selected.
     */
    int current;
    public ResolutionListAdapter(List<ResolutionBean> data,int cur) {
        super(R.layout.item_resolution_list, data);
        this.current = cur;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResolutionBean item) {
        helper.setText(R.id.resolution_tv, item.toString());
        // This local hides the field, so the comparison below uses this.current for the
        // constructor's value.
        int current = item.getValue();
        helper.getView(R.id.resolution_tv).setSelected(this.current == current);
    }
}
