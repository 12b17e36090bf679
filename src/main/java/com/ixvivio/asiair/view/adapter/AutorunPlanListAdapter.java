/*
 * Fills each row of the plan picker list with the plan's name and its target count.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.AutorunPlanListBean;

import java.util.List;

public class AutorunPlanListAdapter extends BaseQuickAdapter<AutorunPlanListBean.ResultBean, BaseViewHolder> {
    public AutorunPlanListAdapter(List<AutorunPlanListBean.ResultBean> data) {
        super(R.layout.layout_autorun_plan_pop_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AutorunPlanListBean.ResultBean bean) {
        helper.itemView.getContext();
        helper.setText(R.id.tv_plan_name, bean.getPlan_name());
        int cnt = bean.getTarget_cnt();
        // The count is shown with a trailing space, so 3 becomes "3 ".
        helper.setText(R.id.tv_object_count, cnt + " ");
    }
}
