/*
 * Binds the second-level folder rows of the DSO folder tree, where the only expanded cue is the
 * selected state of the name text. A click first expands this row and collapses the others through
 * the node adapter, then posts the clicked folder to ASIService's sub-folder holder.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.DsoSubFolderBean;
import com.ixvivio.asiair.service.ASIService;

import java.util.List;

public class DsoSubFolderProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 2 sends sub-folder nodes here and is kept distinct from the root provider's 1.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dso_sub_folder;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        DsoSubFolderBean entity = (DsoSubFolderBean) data;
        ((TextView) helper.getView(R.id.tv_name)).setText(entity.getName());
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 1) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        DsoSubFolderBean entity = (DsoSubFolderBean) data;
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setSelected(entity.isExpanded());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // 关闭其他展开
        getAdapter().expandAndCollapseOther(position);
        DsoSubFolderBean entity = (DsoSubFolderBean) data;
        ASIService.Companion.getDsoSubFolder().postValue(entity);
    }
}
