/*
 * Binds station Wi-Fi scan entries to rows, turning signal level, security flags, frequency and
 * hint state into icons and a status line. refreshData swaps the adapter's list contents in place
 * and redraws every row.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.StationWifiInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<StationWifiInfo, BaseViewHolder> {
    private static final String TAG = "WifiListAdapter";

    public WifiListAdapter(List<StationWifiInfo> datas) {
        super(R.layout.item_station_wifi_info, datas);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StationWifiInfo item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_wifi_name, item.getSsid());
        // Signal bands: -55 shows the strength-4 icon, -65 strength 3, and -75 or weaker strength
        // 2.
        if (item.getSigLev() >= -60) {
            helper.setImageResource(R.id.iv_wifi_strength, R.drawable.ic_wifi_strengy_4);
        } else if (item.getSigLev() >= -70) {
            helper.setImageResource(R.id.iv_wifi_strength, R.drawable.ic_wifi_strengy_3);
        } else {
            helper.setImageResource(R.id.iv_wifi_strength, R.drawable.ic_wifi_strengy_2);
        }
        // Only flags exactly equal to "[ESS]" hide the lock; any other flag string shows it.
        if ("[ESS]".equals(item.getFlags())) {
            helper.getView(R.id.iv_wifi_lock).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_wifi_lock).setVisibility(View.VISIBLE);
        }
        // A frequency above 5000, such as 5180, shows the band badge; 2412 hides it.
        if (item.getFreq() > 5000) {
            helper.setGone(R.id.iv_wifi_freq, false);
        } else {
            helper.setGone(R.id.iv_wifi_freq, true);
        }
        // 0 clears the status and 1 marks the network saved; any other value shows a connecting or
        // authenticating message, chosen by the same "[ESS]" test as the lock.
        if (item.getHintState() == 0) {
            helper.setText(R.id.tv_wifi_info, "");
        } else if (item.getHintState() == 1) {
            helper.setText(R.id.tv_wifi_info, context.getString(R.string.common_saved));
        } else {
            if ("[ESS]".equals(item.getFlags())) {
                helper.setText(R.id.tv_wifi_info, R.string.station_wifi_connecting);
            } else {
                helper.setText(R.id.tv_wifi_info, R.string.auth_in_progress);
            }
        }
        // The last row has no divider.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider_line, true);
        } else {
            helper.setGone(R.id.divider_line, false);
        }
    }

    /**
     * Refills the adapter's own list object and then redraws all rows, which also updates the
     * last-row divider.
     */
    public void refreshData(List<StationWifiInfo> list) {
        this.getData().clear();
        this.getData().addAll(list);
        this.notifyDataSetChanged();
    }
}
