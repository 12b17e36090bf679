/*
 * Binds nested BigAddress.CDTO.CDTOl entries to rows of the shared item_device_brand_layout,
 * showing each entry's name in Chinese or English depending on the current language.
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

public class AddressCityAdapter extends BaseQuickAdapter<BigAddress.CDTO.CDTOl, BaseViewHolder> {

    public AddressCityAdapter(List<BigAddress.CDTO.CDTOl> data) {
        super(R.layout.item_device_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BigAddress.CDTO.CDTOl dto) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
        ImageView ivBrandSelected = baseViewHolder.getView(R.id.iv_brand_selected);
        // The language check runs again on every bind and is never cached. A row shows getCn()
        // only while AppUtil reports a Chinese environment and getEn() otherwise. Only tv_name is
        // written here.
        if (AppUtil.isChineseEnv(getContext())){
            tvName.setText(dto.getCn());
        }else tvName.setText(dto.getEn());
    }
}
