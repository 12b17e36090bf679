/*
 * Fills picker rows with integers, printing each one in decimal. The value -10000 is special: its
 * row shows the default-gain label string instead of a number.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;

import java.util.List;

//键盘数字选择
public class KeypadPickerIntListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public KeypadPickerIntListAdapter(List<Integer> data) {
        super(R.layout.item_text_keypad, data);
    }

    @Override
    protected  void convert(BaseViewHolder helper, Integer item) {
        Context context = helper.itemView.getContext();
        TextView textView = (TextView) helper.getView(R.id.tv_value);
        // Unboxing for this comparison means a null item would throw here.
        if (item == -10000) {
            textView.setText(context.getString(R.string.schedule_sequence_gain_default));
        } else {
            ((TextView) helper.getView(R.id.tv_value)).setText(item.toString());
        }
    }
}
