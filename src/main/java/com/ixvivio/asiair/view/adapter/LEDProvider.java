/*
 * Binds view type 1 rows, each showing one LED group with an icon and a name. The icon is picked
 * from the name, and both icon and name are enabled only while the group is expanded. A payload
 * bind refreshes just that enabled state. A click posts the group to ASIService's group LiveData
 * for observers.
 */
package com.ixvivio.asiair.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.LEDBean;
import com.ixvivio.asiair.service.ASIService;

import java.util.List;

public class LEDProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_led_type;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        LEDBean entity = ((LEDBean) data);
        // Only "PWR", "WIFI" and "SYS" set an icon; any other name leaves the icon a recycled view
        // last had.
        if (entity.getName().equals("PWR")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.selector_led_pwr);
        } else if (entity.getName().equals("WIFI")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.selector_led_wifi);
        } else if (entity.getName().equals("SYS")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.selector_led_sys);
        }
        ((TextView)helper.getView(R.id.tv_name)).setText(entity.getName());
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Only an Integer payload equal to EXPAND_COLLAPSE_PAYLOAD triggers a refresh; other
        // payloads change nothing.
        for (Object payload : payloads) {
            if (payload instanceof Integer && ((Integer) payload) == LEDAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Disabled views take the disabled state of their selectors, so a collapsed group appears
     * greyed.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        LEDBean entity = ((LEDBean) data);
        ((ImageView)helper.getView(R.id.iv_icon)).setEnabled(entity.isExpanded());
        ((TextView)helper.getView(R.id.tv_name)).setEnabled(entity.isExpanded());
    }



    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        LEDBean entity = (LEDBean) data;
        // postValue hands the group over to be delivered on the main thread, so the click never
        // touches observers directly.
        ASIService.Companion.getLedGroupDescribe().postValue(entity);
    }
}
