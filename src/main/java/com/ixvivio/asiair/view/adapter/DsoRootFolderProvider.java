/*
 * Binds the top-level folder rows of an expandable DSO folder tree and reports clicks on them. A
 * full bind picks an icon by comparing the row's name with three localized scene strings, sets the
 * name and then applies the expanded look. A partial bind carrying payload 1 only reapplies the
 * expanded look. A click posts the clicked row to ASIService's root-folder holder and does not
 * change expansion here.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.DsoRootFolderBean;
import com.ixvivio.asiair.service.ASIService;

import java.util.List;

public class DsoRootFolderProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // The node adapter uses view type 1 to send root-folder nodes to this provider, so it must
        // differ from the sub-folder provider's 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dso_folder_root;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        DsoRootFolderBean entity = (DsoRootFolderBean) data;
        // A name that matches none of the three scene strings gets no icon call here, so the row
        // keeps the icon already on the view.
        if (entity.getName().equals(getContext().getString(R.string.scene_autorun))){
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_menu_auto_run);
        }else if (entity.getName().equals(getContext().getString(R.string.scene_plan))){
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_menu_plan);
        } else if (entity.getName().equals(getContext().getString(R.string.scene_live))) {
            helper.setImageResource(R.id.iv_icon,R.drawable.ic_menu_stack);
        }

        ((TextView) helper.getView(R.id.tv_name)).setText(entity.getName());
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            // Any other payload value is ignored, so a refresh carrying a different payload leaves
            // the row unchanged.
            if (payload instanceof Integer && (int) payload == 1) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder viewHolder, BaseNode data, boolean isAnimate) {
        DsoRootFolderBean entity = (DsoRootFolderBean) data;
        ImageView ivFoot = viewHolder.getView(R.id.iv_foot);
        // When the row is expanded, the foot arrow switches to the spinner drawable and the icon,
        // name and root layout are marked selected. When collapsed, all four go back, so the row's
        // look follows isExpanded alone.
        if (entity.isExpanded()) {
            ivFoot.setImageResource(R.drawable.ic_item_next_spinner);
        } else {
            ivFoot.setImageResource(R.drawable.ic_item_next);
        }

        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        iv_icon.setSelected(entity.isExpanded());

        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setSelected(entity.isExpanded());

        LinearLayout rootLayout = viewHolder.getView(R.id.root_layout);
        rootLayout.setSelected(entity.isExpanded());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        DsoRootFolderBean entity = (DsoRootFolderBean) data;
        ASIService.Companion.getDsoRootFolder().postValue(entity);
    }
}
