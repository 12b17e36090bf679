/*
 * Shows discovered devices as selectable rows with a name, an optional IP, a lock icon and a
 * checkbox that mirrors each item's checked flag.
 */
package com.ixvivio.asiair.view.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.AirDevice;

import java.util.List;

public class ConnectAirDeviceAdapter extends BaseQuickAdapter<AirDevice, BaseViewHolder> {

    /**
     * When true, rows show each device's IP. Calling setDebug alone does not redraw rows.
     */
    private boolean debug = false;

    public ConnectAirDeviceAdapter(List<AirDevice> datas) {
        super(R.layout.item_connect_select_air_device, datas);
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Replaces the contents of the adapter's own list in place and redraws. data must not be that
     * same list, since the list is cleared before the copy.
     */
    public void refreshData(List<AirDevice> data) {
        getData().clear();
        getData().addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AirDevice itemBean) {

        // An empty or null SSID falls back to "SN:" followed by the GUID.
        if (TextUtils.isEmpty(itemBean.getSsid())) {
            holder.setText(R.id.tv_air_device_name, "SN:" + itemBean.getGuid());
        } else {
            holder.setText(R.id.tv_air_device_name, itemBean.getSsid());
        }
        if (debug) {
            holder.setText(R.id.tv_air_device_ip, itemBean.getIp());
        } else {
            holder.setText(R.id.tv_air_device_ip, "");
        }

        // A null lock value removes the icon entirely, and otherwise the boolean decides whether
        // it is shown or hidden.
        if (itemBean.getConnect_lock() == null) {
            holder.setGone(R.id.iv_air_lock, true);
        } else {
            holder.setVisible(R.id.iv_air_lock, itemBean.getConnect_lock());
        }

        CheckBox checkBox = holder.getView(R.id.cb_select_device);

        checkBox.setChecked(itemBean.getChecked());
    }
}
