/*
 * Lists exposure choices and marks as selected the one whose microsecond value equals
 * cameraExposeUs.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.util.z.ZExp;

import java.util.List;

public class ExpListAdapter extends BaseQuickAdapter<ZExp, BaseViewHolder> {

    /**
     * The caller sets this and must refresh the list for the highlight to move. At 0, only an item
     * worth 0 µs is marked.
     */
    public int cameraExposeUs = 0;

    public ExpListAdapter(List<ZExp> data) {
        super(R.layout.item_exp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZExp item) {
        helper.setText(R.id.exp_tv, item.toString(false));
        helper.getView(R.id.exp_tv).setSelected(item.getValueUs() == cameraExposeUs);
    }

}
