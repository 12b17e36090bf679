/*
 * Renders drop-down options, coloring each one by its state and hiding the divider under the last
 * row.
 */
package com.ixvivio.asiair.view.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.pop.DropDownBean;

import java.util.List;

public class DropDownPickerAdapter extends BaseQuickAdapter<DropDownBean, BaseViewHolder> {
    /**
     * Captured from the list in the constructor. Items added or removed later do not update it, so
     * the divider rule keeps using the original size.
     */
    private int dataCount = 0; // 数据数量

    public DropDownPickerAdapter(List<DropDownBean> data) {
        super(R.layout.xpop_pop_drop_down_item, data);
        dataCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, DropDownBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        // Disabled takes precedence over selected, so a disabled item gets the muted color even
        // when it is selected.
        if (item.getDisable()) {
            helper.setTextColor(R.id.tv_text, ColorUtils.getColor(R.color.z_color_text_3));
        } else {
            if (item.getSelected()) {
                helper.setTextColor(R.id.tv_text, ColorUtils.getColor(R.color.z_color_green));
            } else {
                helper.setTextColor(R.id.tv_text, ColorUtils.getColor(R.color.z_color_text_1));
            }
        }
        // With 4 items, position 3 hides its divider and positions 0 to 2 show theirs.
        if (helper.getPosition() == dataCount - 1) {
            // 最后一条不需要
            helper.setGone(R.id.divider, true);
        } else {
            helper.setGone(R.id.divider, false);
        }
    }
}
