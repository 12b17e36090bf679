/*
 * Lists Bluetooth device names for a mount. The row whose name equals the current connect target
 * shows a "connecting" icon, and every other row shows the "connect" icon. The last row hides its
 * divider. Setting a new target or new data rebinds every row.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;

import java.util.List;
import java.util.Objects;

public class MountBleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final String TAG = "MountBleAdapter";

    /**
     * Objects.equals compares it with each name, so a null target or name is handled without
     * throwing.
     */
    private String currentTarget = "";

    public MountBleAdapter(List<String> datas) {
        super(R.layout.item_mount_ble_info, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_ble_name, item);
        // Only the final position hides the divider line.
        if (helper.getPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider_line, true);
        } else {
            helper.setGone(R.id.divider_line, false);
        }
        if (Objects.equals(item, currentTarget)) {
            helper.setVisible(R.id.iv_ble_connect, false);
            helper.setVisible(R.id.iv_ble_connecting, true);
        } else {
            helper.setVisible(R.id.iv_ble_connect, true);
            helper.setVisible(R.id.iv_ble_connecting, false);
        }
    }

    /**
     * The adapter's own list is cleared and refilled before a full refresh.
     */
    public void refreshData(List<String> data) {
        getData().clear();
        getData().addAll(data);
        this.notifyDataSetChanged();
    }

    public void setConnectTarget(String target) {
        this.currentTarget = target;
        // A full refresh is needed because both the old and the new target rows change icons.
        this.notifyDataSetChanged();
    }
}
