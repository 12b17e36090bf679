/*
 * Binds RunLogBean entries to item_log_group_viewer rows. Each row shows only the formatted file
 * name the bean returns, and this adapter registers no click views.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.RunLogBean;

import java.util.List;

public class RunLogGroupAdapter extends BaseQuickAdapter<RunLogBean, BaseViewHolder> {

    public RunLogGroupAdapter(List<RunLogBean> datas) {
        super(R.layout.item_log_group_viewer, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper,final RunLogBean item) {
        helper.setText(R.id.tv_log_group_name, item.getFormatFileName());
    }

}
