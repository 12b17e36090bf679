/*
 * Shows the BigAddress.CDTO level, which lies between BigAddress and the CDTOl entries used by
 * AddressCityAdapter. Each entry becomes one row of item_device_brand_layout, named in Chinese or
 * English.
 */
package com.ixvivio.community.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.city.BigAddress;
import com.ixvivio.community.util.AppUtil;

import java.util.List;

public class AddressProvinceAdapter extends BaseQuickAdapter<BigAddress.CDTO, BaseViewHolder> {

    public AddressProvinceAdapter(List<BigAddress.CDTO> data) {
        super(R.layout.item_device_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BigAddress.CDTO dto) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        ImageView ivBrandSelected = baseViewHolder.getView(R.id.iv_brand_selected);
        // This uses the same per-bind language choice as the other address adapters. Only tv_name
        // is written, so tv_tag and iv_brand_selected are never changed by this adapter.
        if (AppUtil.isChineseEnv(getContext())) {
            tvName.setText(dto.getCn());
        } else tvName.setText(dto.getEn());
    }
}
