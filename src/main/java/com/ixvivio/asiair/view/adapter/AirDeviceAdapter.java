/*
 * Lists the devices found by a scan and shows, for each one, a name, an optional IP address and a
 * connect or connected label. refreshData replaces the list contents and redraws every row. The
 * connected state comes from comparing each device's guid with the last value posted to
 * ASIService's guid holder.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.AirDevice;
import com.ixvivio.asiair.service.ASIService;

import java.util.List;

public class AirDeviceAdapter extends BaseQuickAdapter<AirDevice, BaseViewHolder> {

    /**
     * When true, rows show the device IP address; otherwise the IP text is cleared.
     */
    private boolean debug = false;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public AirDeviceAdapter(List<AirDevice> datas) {
        super(R.layout.item_scan_air_device, datas);
    }

    public void refreshData(List<AirDevice> datas){
        getData().clear();
        getData().addAll(datas);
        notifyDataSetChanged();
        // Registers the status label for child-click callbacks. This runs on every refresh, so the
        // same id is registered each time.
        addChildClickViewIds(R.id.tv_air_device_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDevice item) {
        Context context = helper.itemView.getContext();
        // A device with a null or empty SSID falls back to "SN:" followed by its guid.
        if(TextUtils.isEmpty(item.getSsid())){
            helper.setText(R.id.tv_air_device_name, "SN:" + item.getGuid());
        }else {
            helper.setText(R.id.tv_air_device_name, item.getSsid());
        }

        if(debug){
            helper.setText(R.id.tv_air_device_ip, item.getIp());
        }else {
            // The IP text is cleared explicitly, because a recycled row may still hold an IP from
            // an earlier bind.
            helper.setText(R.id.tv_air_device_ip, "");
        }


        // The matching device gets a gray, non-clickable "connected" label. Every other device
        // gets an accent-colored, clickable "connect" label.
        if (item.getGuid().equals(ASIService.Companion.getGuid().getLastPostValue())) {
            helper.setText(R.id.tv_air_device_status, context.getString(R.string.common_connected));
            helper.getView(R.id.tv_air_device_status).setClickable(false);
            helper.setTextColor(R.id.tv_air_device_status, ColorUtils.getColor(R.color.gray));
        }else {
            helper.setText(R.id.tv_air_device_status, context.getString(R.string.common_connect));
            helper.getView(R.id.tv_air_device_status).setClickable(true);
            helper.setTextColor(R.id.tv_air_device_status, ColorUtils.getColor(R.color.air_colorAccent));
        }




    }

}
