/*
 * Binds view type 2 rows, each showing one LED state description. The text is picked from a
 * numeric state code. An expanded row shows an arrow icon and an enabled name, while a collapsed
 * row shows an empty icon. Clicking a row first asks the adapter to expand it and collapse the
 * others, then posts the state to ASIService's LiveData. A payload bind refreshes only the
 * expanded look.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.LEDShowBean;
import com.ixvivio.asiair.service.ASIService;

import java.util.List;

public class LEDShowProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_led_state;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        LEDShowBean entity = ((LEDShowBean) data);
        // Codes 1 to 5 pick a help string; any other code sets no text, so the row keeps what a
        // recycled view held.
        switch (entity.getStateCode()) {
            case 1:
                helper.setText(R.id.tv_name, R.string.network_connect_help_pwr_on);
                break;
            case 2:
                helper.setText(R.id.tv_name, R.string.network_connect_help_pwr_off);
                break;
            case 3:
                helper.setText(R.id.tv_name, R.string.network_connect_help_wifi_reset);
                break;
            case 4:
                helper.setText(R.id.tv_name, R.string.network_connect_help_wifi_blinking);
                break;
            case 5:
                helper.setText(R.id.tv_name, R.string.network_connect_help_sys_irregular_blinking);
                break;
            default:
                break;
        }
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Matching payloads restyle the row without rebinding its text.
        for (Object payload : payloads) {
            if (payload instanceof Integer && ((Integer) payload) == LEDAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        LEDShowBean entity = ((LEDShowBean) data);
        // ic_empty takes the arrow's place while collapsed, so the row keeps its layout.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv_more, R.drawable.led_nav_select);
        } else {
            helper.setImageResource(R.id.iv_more, R.drawable.ic_empty);
        }
        ((TextView)helper.getView(R.id.tv_name)).setEnabled(entity.isExpanded());
    }



    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The expand call comes before the post, so the list changes no matter what the observers
        // do.
        getAdapter().expandAndCollapseOther(position);
        LEDShowBean entity = (LEDShowBean) data;
        ASIService.Companion.getLedDescribe().postValue(entity);
    }
}
