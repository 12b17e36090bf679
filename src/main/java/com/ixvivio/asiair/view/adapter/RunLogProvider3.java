/*
 * Draws the third level of the run-log tree. convert sets the log text, a tag title coloured by
 * task kind when the node has children, and the result text. It shows the error icon when this log
 * or any level-4 child log has a fail tag, then sets the expand arrow. A click collapses an
 * expanded node, or expands it while collapsing other expanded nodes.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.RunLogNode3Bean;
import com.ixvivio.asiair.entity.RunLogNode4Bean;
import com.ixvivio.asiair.util.AutorunLogUtils;

public class RunLogProvider3 extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must match the 3 that RunLogAdapter.getItemType returns for RunLogNode3Bean.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_log_viewer_3;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RunLogNode3Bean entity = (RunLogNode3Bean) data;
        String p1 = entity.getLog();
        helper.setText(R.id.tv_log, p1);
        String p2 = entity.getTag();
        int colorResId = R.color.color_log_normal;
        // Leaf nodes keep the normal colour even when their tag matches one of these.
        if (entity.getChildNode() != null && entity.getChildNode().size()>0){
            if (p2.equals("[Meridian Flip]")){
                colorResId = R.color.color_log_amf;
            }
            if (p2.equals("[Auto Focus]")){
                colorResId = R.color.color_log_af;
            }
            if (p2.equals("[Guide]")){
                colorResId = R.color.color_log_guide;
            }
            if (p2.equals("Auto-Center")){
                colorResId = R.color.color_log_ac;
            }
        }
        helper.setText(R.id.tv_tag, AutorunLogUtils.getGroupTitle(p2));
        helper.setTextColor(R.id.tv_tag, ColorUtils.getColor(colorResId));

        String p3 = entity.getPs();
        helper.setText(R.id.tv_ps, AutorunLogUtils.getTaskResultStr(p3));
        boolean isError = false;
        // The node's own log is tested first. Only if it is clean are the level-4 children
        // scanned, stopping at the first failing one.
        if (AutorunLogUtils.hasFailTag(p1)){
            isError = true;
        }else {
            if (entity.getChildNode() != null) {
                for (int k=0;k<entity.getChildNode().size();k++){
                    // Children must be RunLogNode4Bean or this cast throws ClassCastException.
                    RunLogNode4Bean node4 = (RunLogNode4Bean)entity.getChildNode().get(k);
                    if (AutorunLogUtils.hasFailTag(node4.getLog())){
                        isError = true;
                        break;
                    }
                }
            }
        }
        helper.setVisible(R.id.iv_error,isError);

        // A null child list hides the arrow. An empty list or an expanded node shows the opened
        // icon, and a collapsed node with children shows the closed one.
        int icinResid = R.drawable.log_text_opened;
        if (entity.getChildNode() == null) {
            helper.setGone(R.id.iv_tag, true);
        }else {
            helper.setGone(R.id.iv_tag, false);
            if (entity.getChildNode().size() > 0) {
                if (entity.isExpanded()) {
                    icinResid = R.drawable.log_text_opened;
                } else {
                    icinResid = R.drawable.log_text_closed;
                }
            }
            helper.setImageResource(R.id.iv_tag, icinResid);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        RunLogNode3Bean entity = (RunLogNode3Bean) data;
        // No payload is passed here, so the row is rebound through convert, which redraws the
        // arrow.
        if (entity.isExpanded()){
            getAdapter().collapse(position);
        }else {
            getAdapter().expandAndCollapseOther(position);
        }
    }
}
