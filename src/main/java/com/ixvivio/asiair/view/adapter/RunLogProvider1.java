/*
 * Draws the top level of the run-log tree and handles its clicks. convert fills in the log text, a
 * tag title coloured by task kind and the result text. It then shows an error icon if this node or
 * any descendant log carries a fail tag, and sets the expand arrow. A click expands or collapses
 * the node with EXPAND_COLLAPSE_PAYLOAD, which sends the redraw to the payload overload so only
 * the arrow changes.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.RunLogNode1Bean;
import com.ixvivio.asiair.entity.RunLogNode2Bean;
import com.ixvivio.asiair.entity.RunLogNode3Bean;
import com.ixvivio.asiair.entity.RunLogNode4Bean;
import com.ixvivio.asiair.util.AutorunLogUtils;

import java.util.List;

public class RunLogProvider1 extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must match the 1 that RunLogAdapter.getItemType returns for RunLogNode1Bean, or those
        // nodes find no provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_log_viewer_1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RunLogNode1Bean entity = (RunLogNode1Bean) data;
        String p1 = entity.getLog();
        helper.setText(R.id.tv_log, p1);
        String p2 = entity.getTag();
        int colorResId = R.color.color_log_normal;
        // Only nodes with children get a task colour; leaf nodes and tags that match none of these
        // four keep the normal colour.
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
        // The colour is picked from the raw tag, but the shown text is the title that
        // AutorunLogUtils.getGroupTitle derives from that tag.
        helper.setText(R.id.tv_tag, AutorunLogUtils.getGroupTitle(p2));
        helper.setTextColor(R.id.tv_tag, ColorUtils.getColor(colorResId));

        String p3 = entity.getPs();
        helper.setText(R.id.tv_ps, AutorunLogUtils.getTaskResultStr(p3));
        boolean isError = false;
        // The search stops at the first fail tag. For example, if this log is clean but the second
        // level-3 child of the first level-2 child fails, the isError checks after each inner loop
        // carry the break out through every level.
        if (AutorunLogUtils.hasFailTag(p1)){
            isError = true;
        }else {
            if (entity.getChildNode() != null) {
                for (int i=0;i<entity.getChildNode().size();i++){
                    // Children are cast to the next level's bean type, so this node must hold
                    // RunLogNode2Bean children and they must hold RunLogNode3Bean children.
                    RunLogNode2Bean node2 = (RunLogNode2Bean)entity.getChildNode().get(i);
                    if (node2.getChildNode() != null){
                        for (int j=0;j<node2.getChildNode().size();j++){
                            RunLogNode3Bean node3 = (RunLogNode3Bean)node2.getChildNode().get(j);
                            if (AutorunLogUtils.hasFailTag(node3.getLog())){
                                isError = true;
                                break;
                            }
                            if (node3.getChildNode() != null){
                                for (int k=0;k<node3.getChildNode().size();k++){
                                    RunLogNode4Bean node4 = (RunLogNode4Bean)node3.getChildNode().get(k);
                                    if (AutorunLogUtils.hasFailTag(node4.getLog())){
                                        isError = true;
                                        break;
                                    }
                                }
                                if (isError){
                                    break;
                                }
                            }
                        }
                        if (isError){
                            break;
                        }
                    }else {
                        // A level-2 child's own log is tested only when its child list is null;
                        // when it has a list, only its descendants are tested.
                        if (AutorunLogUtils.hasFailTag(node2.getLog())){
                            isError = true;
                            break;
                        }
                    }
                }
            }
        }
        helper.setVisible(R.id.iv_error,isError);
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            // Any other payload leaves the row as it was.
            if (payload instanceof Integer && (int) payload == RunLogAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，只更新箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The adapter animates the change and notifies it with EXPAND_COLLAPSE_PAYLOAD, so the
        // payload overload above runs instead of the full convert.
        getAdapter().expandOrCollapse(position, true, true, RunLogAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    /**
     * The arrow is gone when the child list is null. Otherwise it shows the opened icon for an
     * empty list or an expanded node, and the closed icon for a collapsed node with children.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RunLogNode1Bean entity = (RunLogNode1Bean) data;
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
}
