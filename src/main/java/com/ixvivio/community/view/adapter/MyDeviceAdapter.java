/*
 * Binds each device record wrapped in BaseData to a list row with its name and three
 * "brand/series/model" lines for telescope, mount and camera. A detail icon appears only on rows
 * whose owner id matches the id from PreferenceHelper.getUserId(). The backing list comes in
 * through the constructor, and LoadMoreModule lets the host screen add paging.
 */
package com.ixvivio.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.ResDeviceModel;
import com.ixvivio.community.model.repository.preference.PreferenceHelper;

import java.util.List;

public class MyDeviceAdapter extends BaseQuickAdapter<BaseData<ResDeviceModel>, BaseViewHolder>
        implements LoadMoreModule {

    public MyDeviceAdapter(List<BaseData<ResDeviceModel>> list) {
        super(R.layout.item_my_device_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseData<ResDeviceModel> itemData) {
        TextView tv_device_name = holder.getView(R.id.tv_device_name);
        TextView tv_telescope = holder.getView(R.id.tv_telescope);
        TextView tv_mount = holder.getView(R.id.tv_mount);
        TextView tv_camera = holder.getView(R.id.tv_camera);
        ImageView iv_detail = holder.getView(R.id.iv_detail);
        // userId is turned into a String before the comparison; a null userId throws here, and a
        // null stored id simply hides the icon.
        if (itemData.getAttributes().getUserId().toString().equals(PreferenceHelper.getUserId())) {
            iv_detail.setVisibility(View.VISIBLE);
        } else {
            iv_detail.setVisibility(View.GONE);
        }
        tv_device_name.setText(itemData.getAttributes().getName());
        // A null telescope clears the three equipment lines and returns after the name and icon are
        // bound. Mount and camera are not checked, so they must be non-null whenever a telescope
        // is present.
        if (itemData.getAttributes().getInfo().getTelescope() == null) {
            tv_telescope.setText("");
            tv_mount.setText("");
            tv_camera.setText("");
            return;
        }
        String brandName = itemData.getAttributes().getInfo().getTelescope().getBrandName();
        String seriesName = itemData.getAttributes().getInfo().getTelescope().getSeriesName();
        String modelName = itemData.getAttributes().getInfo().getTelescope().getModelName();
        // Each line is the label, ": ", then the three parts joined by "/"; string concatenation
        // prints a null part as "null", so brand "X", series null and model "Y" gives "X/null/Y".
        tv_telescope.setText(getContext().getString(R.string.com_publish_telescope) + ": " + (brandName + "/"
                + seriesName + "/" + modelName));
        String brandNames = itemData.getAttributes().getInfo().getMount().getBrandName();
        String seriesNames = itemData.getAttributes().getInfo().getMount().getSeriesName();
        String modelNames = itemData.getAttributes().getInfo().getMount().getModelName();
        tv_mount.setText(getContext().getString(R.string.com_publish_equatorial) + ": " + (brandNames + "/"
                + seriesNames + "/" + modelNames));
        String brandNamess = itemData.getAttributes().getInfo().getCamera().getBrandName();
        String seriesNamess = itemData.getAttributes().getInfo().getCamera().getSeriesName();
        String modelNamess = itemData.getAttributes().getInfo().getCamera().getModelName();
        tv_camera.setText(getContext().getString(R.string.com_publish_imaging_camera) + ": " + (brandNamess + "/"
                + seriesNamess + "/" + modelNamess));
    }
}
