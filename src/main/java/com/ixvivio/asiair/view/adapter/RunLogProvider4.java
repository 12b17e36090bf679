/*
 * Draws the leaf level of the run-log tree: the log text, and an error icon shown only when that
 * text carries a fail tag. It sets no tag, no result text and no arrow, and handles no clicks.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.RunLogNode4Bean;
import com.ixvivio.asiair.util.AutorunLogUtils;

public class RunLogProvider4 extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must match the 4 that RunLogAdapter.getItemType returns for RunLogNode4Bean.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_log_viewer_4;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RunLogNode4Bean entity = (RunLogNode4Bean) data;
        String p1 = entity.getLog();
        helper.setText(R.id.tv_log, p1);
        helper.setVisible(R.id.iv_error,AutorunLogUtils.hasFailTag(p1));
    }
}
