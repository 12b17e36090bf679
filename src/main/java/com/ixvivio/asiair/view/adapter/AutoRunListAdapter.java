/*
 * Binds capture sequence entries to the rows of a draggable list. Each row shows the frame type,
 * binning, gain, exposure, filter name and a lapsed/repeat progress bar. The constructor fixes
 * whether the camera is a DSLR, which hides the gain row. setFilterNameList supplies the names
 * that filter indexes are looked up in. Rows bound before that list is set show an empty filter
 * until they are rebound.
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

public class AutoRunListAdapter extends BaseQuickAdapter<SeqBean, BaseViewHolder> implements DraggableModule {

    /**
     * Filter names indexed by a sequence entry's filter value; may be null.
     */
    private List<String> filterNameList;

    public void setFilterNameList(List<String> filterNameList){
        this.filterNameList = filterNameList;
    }

    /**
     * Unboxed in convert to hide the gain row when true.
     */
    private Boolean isDslrCamera;

    public AutoRunListAdapter(List<SeqBean> data, Boolean isDslrCamera) {
        super(R.layout.layout_autorun_object_seq_item, data);
        this.isDslrCamera = isDslrCamera;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeqBean item) {
        Context context = helper.itemView.getContext();
        // An enabled entry gets a checked icon and normal text color. A disabled one gets an
        // unchecked icon and dimmed text on the same five fields.
        if (item.getEnable()) {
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
        helper.setText(R.id.tv_seq_type, getTypeStr(context, item.getType()));
        helper.setText(R.id.tv_seq_bin, "Bin" + item.getBin() + "");
        helper.setGone(R.id.ll_gain, isDslrCamera);
        // A gain of -10000 marks auto gain. The value is then normalized by ZGainUtils before it
        // is shown.
        ZGain zGain = new ZGain(item.getGain(), item.getGain() == -10000);
        ZGain rightfulGain = ZGainUtils.INSTANCE.getRightfulGain(zGain);
        helper.setText(R.id.tv_seq_gain, rightfulGain.toString());
        // The gain key label is hidden when the normalized gain is auto.
        helper.setGone(R.id.tv_seq_gain_key, rightfulGain.isAuto());
        ZExp exp = new ZExp(item.getExp(), item.getAutoexp());
        ZExp rightfulExp = ZExpUtils.INSTANCE.getRightfulExp(exp);
        helper.setText(R.id.tv_seq_exp, rightfulExp.toString(true));
        int lapsed = item.getLapsed();
        int repeat = item.getRepeat();
        ProgressBar progressBar = helper.getView(R.id.seq_progress);
        // The bar's maximum is the repeat count and its progress is the lapsed count. For example,
        // repeat 10 and lapsed 3 give a bar 30% full and the text "3/10".
        progressBar.setMax(repeat);
        progressBar.setProgress(lapsed);
        helper.setText(R.id.tv_seq_repeat, lapsed + "/" + repeat);
        // The filter value is an index into filterNameList. A negative value clears the text. A
        // null or too-short list also clears the text.
        if(item.getFilter() < 0){
            helper.setText(R.id.tv_seq_filter, "");
        }else if(filterNameList != null && filterNameList.size() > item.getFilter()){
            helper.setText(R.id.tv_seq_filter, filterNameList.get(item.getFilter()));
        }else{
            helper.setText(R.id.tv_seq_filter, "");
        }
    }

    /**
     * Maps a type name to a localized label, ignoring case. For example, "Dark" yields the
     * common_dark string. Any value other than light, dark, flat or bias yields an empty string.
     */
    private String getTypeStr(Context context, String type){
        String typeStr = "";
        if (type.toLowerCase().equals("light")) {
            typeStr =  context.getString(R.string.common_light);
        }
        if (type.toLowerCase().equals("dark")) {
            typeStr = context.getString(R.string.common_dark);
        }
        if (type.toLowerCase().equals("flat")) {
            typeStr= context.getString(R.string.common_flat);
        }
        if (type.toLowerCase().equals("bias")) {
            typeStr = context.getString(R.string.common_bias);
        }
        return typeStr;
    }
}
