/*
 * Shows nearby users: each LocationsType row gets a district-or-city line, a localized distance
 * text, and the linked user's nickname and avatar. The three parts are bound in separate try
 * blocks. A failure in one part only skips that part, which keeps its previous text, and the rest
 * of the row is still filled.
 */
package com.ixvivio.community.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType;
import com.ixvivio.community.model.api.entity.jsonapi.UserType;
import com.ixvivio.community.model.repository.preference.PreferenceHelper;
import com.ixvivio.community.util.UiUtils;

public class PeopleNearbyAdapter extends BaseQuickAdapter<LocationsType, BaseViewHolder>
        implements LoadMoreModule {
    public PeopleNearbyAdapter() {
        super(R.layout.item_people_nearby_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocationsType itemData) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_address = holder.getView(R.id.tv_title_address);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        ImageView iv_head_portrait = holder.getView(R.id.iv_head_portrait);
        try {
            // Starts as "" so that a failing getDistrict() falls through to the city below.
            String district = "";
            try {
                district = itemData.getAddressInfo().getDistrict();
            } catch (Exception e) {

            }
            // An empty district uses getCity(); if getAddressInfo() itself is null, the outer
            // catch leaves the address text as it was.
            tv_title_address.setText(TextUtils.isEmpty(district) ? itemData.getAddressInfo().getCity() : district);
        }catch (Exception e){

        }

        // 1公里以内都显示为，大约1公里附近的朋友
        try {
            // Distances below 1 are shown as 1. For example, 0.3 shows "1" followed by
            // com_peoplenear for "zh", and com_peoplenear followed by "1km" for "en".
            if(itemData.getDistance()<1){
                // getLANGE() picks the word order: only "en" puts the label first and appends
                // "km"; "zh" and every other language put the number first.
                if(PreferenceHelper.getLANGE().equals("zh")){
                    tv_distance.setText("1"+getContext().getString(R.string.com_peoplenear));
                }else if (PreferenceHelper.getLANGE().equals("en")){
                    tv_distance.setText(getContext().getString(R.string.com_peoplenear)+"1km");
                }else{
                    tv_distance.setText("1"+getContext().getString(R.string.com_peoplenear));
                }
            }else{
                if(PreferenceHelper.getLANGE().equals("zh")){
                    // String.valueOf prints the raw distance value; no rounding is done here.
                    tv_distance.setText(String.valueOf(itemData.getDistance())+getContext().getString(R.string.com_peoplenear));
                }else if (PreferenceHelper.getLANGE().equals("en")){
                    tv_distance.setText(getContext().getString(R.string.com_peoplenear)+String.valueOf(itemData.getDistance())+"km");
                }else{
                    tv_distance.setText(String.valueOf(itemData.getDistance())+getContext().getString(R.string.com_peoplenear));
                }
            }
        }catch (Exception e){

        }

        try{
            if (itemData.getUser() != null) {
                // The user is found under the row's own document key in the getUser() map; a
                // missing entry clears the title and shows the placeholder avatar.
                UserType userType = itemData.getUser().get(itemData.getDocument());
                if (userType != null) {
                    tv_title.setText(userType.getNickname());
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                    Glide.with(getContext()).load(userType.getAvatarUrl()).apply(requestOptions).into(iv_head_portrait);
                } else {
                    tv_title.setText("");
                    Glide.with(getContext()).clear(iv_head_portrait);
                    iv_head_portrait.setImageResource(UiUtils.INSTANCE.isDarkMode(getContext()) ? R.drawable.empty_user_night : R.drawable.empty_user);
                }
            }

        } catch (Exception e) {

        }
    }
}
