/*
 * Lists bin choices and marks as selected the row whose value equals the current bin.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.BinBean;

import java.util.List;

/**
 * Bin
 */
public class BinListAdapter extends BaseQuickAdapter<BinBean, BaseViewHolder> {
    /**
     * The current bin, 1 by default. Rows reflect a change only once they are redrawn.
     */
    public int bin = 1;
    public BinListAdapter(List<BinBean> data) {
        super(R.layout.item_exp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BinBean item) {
        helper.setText(R.id.exp_tv, item.getNickName());
        helper.getView(R.id.exp_tv).setSelected(item.getValue() == bin);
    }

}
