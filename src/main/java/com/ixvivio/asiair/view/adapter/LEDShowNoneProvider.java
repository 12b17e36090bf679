/*
 * Binds view type 3 rows with the fixed item_led_state_none layout; no node data is written to the
 * views.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.LEDShowNoneBean;

public class LEDShowNoneProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_led_state_none;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        LEDShowNoneBean entity = ((LEDShowNoneBean) data);
    }

}
