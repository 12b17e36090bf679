/*
 * Fills picker rows with ZExp or ZAngle values, writing each value's text form into tv_value. An
 * item of any other type sets no text, so the row keeps whatever a recycled view last showed.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.util.z.ZAngle;
import com.ixvivio.asiair.util.z.ZExp;

import java.util.List;

public class KeypadPickerDoubleListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public KeypadPickerDoubleListAdapter(List<Object> data) {
        super(R.layout.item_text_keypad, data);
    }

    @Override
    protected  void convert(BaseViewHolder helper, Object item) {
        if (item instanceof ZExp) {
            helper.setText(R.id.tv_value, ((ZExp)item).toString(false));
        }
        if (item instanceof ZAngle) {
            helper.setText(R.id.tv_value, ((ZAngle) item).toAngleString(false));
        }
    }
}
