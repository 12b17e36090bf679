/*
 * Binds each capture sequence of a target to a row showing its enable tick, frame type, bin, gain,
 * exposure, filter and lapsed/repeat progress. Disabled sequences are drawn in a dimmed text
 * color. Gain and exposure pass through ZGainUtils and ZExpUtils before display, and the filter
 * index is resolved against a name list supplied after construction. Implementing DraggableModule
 * lets the base adapter support dragging rows to reorder them.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.SeqBean;
import com.ixvivio.asiair.util.z.ZExp;
import com.ixvivio.asiair.util.z.ZExpUtils;
import com.ixvivio.asiair.util.z.ZGain;
import com.ixvivio.asiair.util.z.ZGainUtils;

import java.util.List;

public class AutorunSeqListAdapter extends BaseQuickAdapter<SeqBean, BaseViewHolder> implements DraggableModule {

    private List<String> filterNameList;
    /**
     * When true, the gain block is hidden on every row.
     */
    private Boolean isDslrCamera;

    /**
     * Only stores the list, so rows show the new names on their next bind and callers notify
     * afterwards.
     */
    public void setFilterNameList(List<String> filterNameList) {
        this.filterNameList = filterNameList;
    }

    public AutorunSeqListAdapter(List<SeqBean> data, Boolean isDslrCamera) {
        super(R.layout.layout_autorun_object_seq_item, data);
        this.isDslrCamera = isDslrCamera;

    }

    @Override
    protected void convert(BaseViewHolder helper, SeqBean bean) {
        Context mContext = helper.itemView.getContext();

        if (bean.getEnable()) {
            helper.setImageResource(R.id.iv_seq_check, R.drawable.icon_card_selected);
            helper.setTextColor(R.id.tv_seq_exp, ColorUtils.getColor(R.color.color_text_setting_item_name));
            helper.setTextColor(R.id.tv_seq_filter, ColorUtils.getColor(R.color.color_text_setting_item_name));
            helper.setTextColor(R.id.tv_seq_bin, ColorUtils.getColor(R.color.color_text_setting_item_name));
            helper.setTextColor(R.id.tv_seq_repeat, ColorUtils.getColor(R.color.color_text_setting_item_name));
            helper.setTextColor(R.id.tv_seq_gain, ColorUtils.getColor(R.color.color_text_setting_item_name));
        } else {
            helper.setImageResource(R.id.iv_seq_check, R.drawable.icon_card_unchecked);
            helper.setTextColor(R.id.tv_seq_exp, ColorUtils.getColor(R.color.color_dcdcdc_40));
            helper.setTextColor(R.id.tv_seq_filter, ColorUtils.getColor(R.color.color_dcdcdc_40));
            helper.setTextColor(R.id.tv_seq_bin, ColorUtils.getColor(R.color.color_dcdcdc_40));
            helper.setTextColor(R.id.tv_seq_repeat, ColorUtils.getColor(R.color.color_dcdcdc_40));
            helper.setTextColor(R.id.tv_seq_gain, ColorUtils.getColor(R.color.color_dcdcdc_40));
        }

        helper.setText(R.id.tv_seq_type, getTypeStr(mContext, bean.getType()));
        helper.setText(R.id.tv_seq_bin, "Bin" + bean.getBin());

        // A gain of -10000 is passed as ZGain's auto flag. The value returned by getRightfulGain
        // supplies the displayed text, and when that value is auto the gain key label is hidden.
        ZGain gain = new ZGain(bean.getGain(), bean.getGain() == -10000);
        ZGain rightfulGain = ZGainUtils.INSTANCE.getRightfulGain(gain);
        helper.setText(R.id.tv_seq_gain, rightfulGain.toString());
        helper.setGone(R.id.tv_seq_gain_key, rightfulGain.isAuto());
        helper.setGone(R.id.ll_gain, this.isDslrCamera);

        // Exposure carries its own autoexp flag, and the row shows toString(true) of the rightful
        // value.
        ZExp exp = new ZExp(bean.getExp(), bean.getAutoexp());
        ZExp rightfulExp = ZExpUtils.INSTANCE.getRightfulExp(exp);
        helper.setText(R.id.tv_seq_exp, rightfulExp.toString(true));

        int lapsed = bean.getLapsed();
        int repeat = bean.getRepeat();
        ProgressBar progressBar = helper.getView(R.id.seq_progress);
        // The bar and the text use the same numbers, so lapsed 3 of repeat 10 shows "3/10" and a
        // bar at 3 of 10.
        progressBar.setMax(repeat);
        progressBar.setProgress(lapsed);

        helper.setText(R.id.tv_seq_repeat, lapsed + "/" + repeat);

        // The filter value is an index into filterNameList. A negative index blanks the text,
        // while an index past the end or a missing list leaves the text untouched.
        if (bean.getFilter() < 0) {
            helper.setText(R.id.tv_seq_filter, "");
        } else {
            if (filterNameList != null && filterNameList.size() > bean.getFilter()) {
                helper.setText(R.id.tv_seq_filter, this.filterNameList.get(bean.getFilter()));
            }
        }

    }

    /**
     * Maps the type to a localized label, ignoring case, through a chain where each step keeps the
     * previous result unless its own word matches, so "Dark" yields the dark label. Unknown types
     * give an empty string, and type must not be null.
     */
    private String getTypeStr(Context mContext, String type) {

        String light = type.toLowerCase().equals("light") ? mContext.getString(R.string.common_light) : "";
        String dark = type.toLowerCase().equals("dark") ? mContext.getString(R.string.common_dark) : light;
        String flat = type.toLowerCase().equals("flat") ? mContext.getString(R.string.common_flat) : dark;
        String bias = type.toLowerCase().equals("bias") ? mContext.getString(R.string.common_bias) : flat;

        return bias;
    }
}
