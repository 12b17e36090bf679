/*
 * Lists DeviceBrandBean items in item_device_brand_layout. The selected brand gets the main red
 * text color and a visible check image. Selection lives in each bean's getSelected(), so moving it
 * means changing the beans and refreshing the adapter.
 */
package com.ixvivio.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.entity.DeviceBrandBean;

import java.util.List;

public class DeviceBrandAdapter extends BaseQuickAdapter<DeviceBrandBean, BaseViewHolder> {

    public DeviceBrandAdapter(List<DeviceBrandBean> data) {
        super(R.layout.item_device_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceBrandBean dto) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        ImageView ivBrandSelected = baseViewHolder.getView(R.id.iv_brand_selected);
        tvName.setText(dto.getLabel());
        // Both branches set the color and the icon visibility, so recycled rows never keep the
        // selected look. INVISIBLE, rather than GONE, keeps the icon's space, so the text does not
        // shift between states.
        if (dto.getSelected()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.com_main_red));
            ivBrandSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.com_text_level_1));
            ivBrandSelected.setVisibility(View.INVISIBLE);
        }
    }
}
