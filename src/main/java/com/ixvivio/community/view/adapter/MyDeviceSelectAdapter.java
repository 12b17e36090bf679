/*
 * Binds DeviceBean items to selectable rows showing the device name, bare "brand/series/model"
 * text for telescope, mount and camera (no label prefix), and a checkbox. The checkbox only
 * reflects getSelected() at bind time. To show a different selection, change the bean and rebind
 * the row.
 */
package com.ixvivio.community.view.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenix.baselibrary.widget.MyCheckBox;
import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.DeviceBean;

import java.util.List;

public class MyDeviceSelectAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder>
        implements LoadMoreModule {
    public MyDeviceSelectAdapter(List<DeviceBean> list) {
        super(R.layout.item_my_device_select_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceBean itemData) {
        // Early return as in the device list: with no telescope the row shows only the name and
        // the check state, with the device texts cleared. Mount and camera must be non-null when
        // a telescope exists.
        if (itemData.getInfo().getTelescope() == null) {
            holder.setText(R.id.tv_device_name, itemData.getName());
            holder.setText(R.id.tv_telescope, "");
            holder.setText(R.id.tv_mount, "");
            holder.setText(R.id.tv_camera, "");
            MyCheckBox emptyCheckbox = holder.getView(R.id.checkbox);
            emptyCheckbox.setChecked(itemData.getSelected());
            return;
        }
        TextView tv_device_name = holder.getView(R.id.tv_device_name);
        TextView tv_telescope = holder.getView(R.id.tv_telescope);
        TextView tv_mount = holder.getView(R.id.tv_mount);
        TextView tv_camera = holder.getView(R.id.tv_camera);
        MyCheckBox checkbox = holder.getView(R.id.checkbox);
        ConstraintLayout cort_lin = holder.getView(R.id.cort_lin);
        tv_device_name.setText(itemData.getName());
        String brandName = itemData.getInfo().getTelescope().getBrandName();
        String seriesName = itemData.getInfo().getTelescope().getSeriesName();
        String modelName = itemData.getInfo().getTelescope().getModelName();
        tv_telescope.setText(brandName + "/" + seriesName + "/" + modelName);
        String brandNames = itemData.getInfo().getMount().getBrandName();
        String seriesNames = itemData.getInfo().getMount().getSeriesName();
        String modelNames = itemData.getInfo().getMount().getModelName();
        tv_mount.setText(brandNames + "/" + seriesNames + "/" + modelNames);
        String brandNamess = itemData.getInfo().getCamera().getBrandName();
        String seriesNamess = itemData.getInfo().getCamera().getSeriesName();
        String modelNamess = itemData.getInfo().getCamera().getModelName();
        tv_camera.setText(brandNamess + "/" + seriesNamess + "/" + modelNamess);
        // The checkbox is set after the text, and on every bind, so a recycled row never keeps a
        // previous item's check state.
        checkbox.setChecked(itemData.getSelected());
    }
}
