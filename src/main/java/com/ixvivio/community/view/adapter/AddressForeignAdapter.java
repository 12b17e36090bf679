/*
 * Renders top-level BigAddress records as rows in item_device_brand_layout, showing each record's
 * name in Chinese or English according to the current language.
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

public class AddressForeignAdapter extends BaseQuickAdapter<BigAddress, BaseViewHolder> {

    public AddressForeignAdapter(List<BigAddress> data) {
        super(R.layout.item_device_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BigAddress dto) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        ImageView ivBrandSelected = baseViewHolder.getView(R.id.iv_brand_selected);
        // The language choice is made afresh on each bind, so every rebound row picks between
        // getCn() and getEn() from the environment at that moment.
        if (AppUtil.isChineseEnv(getContext())) {
            tvName.setText(dto.getCn());
        } else tvName.setText(dto.getEn());
    }
}
