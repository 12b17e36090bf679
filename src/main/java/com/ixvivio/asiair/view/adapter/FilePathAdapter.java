/*
 * Draws a file path as a breadcrumb. The first crumb is the storage medium, shown with a storage
 * icon and a localized label, and each later crumb shows its folder text with a folder icon. Every
 * crumb except the last is followed by an arrow. enableMode switches all crumbs between a full
 * size and a compact size with the cover view shown, and changing it redraws every crumb.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.api.entity.StorageConfigBean;

import java.util.List;

public class FilePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean enableMode=true;

    public FilePathAdapter(List<String> data) {
        super(R.layout.item_image_file_path, data);
    }

    public void setEnableMode(boolean enableMode){
        this.enableMode = enableMode;
        notifyDataSetChanged();
    }

    public boolean isEnableMode(){
        return enableMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        TextView tvPath = helper.getView(R.id.tv_path);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        View ivCover =  helper.getView(R.id.iv_cover);
        FrameLayout rootLayout = helper.getView(R.id.root_layout);

        // Only the current last crumb hides its arrow, so after a crumb is appended the old last
        // row must be rebound to get its arrow back.
        if(adapterPosition == getData().size()-1){
            ivArrow.setVisibility(View.GONE);
        }else{
            ivArrow.setVisibility(View.VISIBLE);
        }

        if(adapterPosition==0){
            //当前更新条目为存储介质
            ivIcon.setImageResource(R.drawable.ic_file_manager_path_storage);

            // Known storage keys map to their localized names; any other first crumb is labeled as
            // the image management root.
            if (StorageConfigBean.STORAGE_EMMC .equals(item) ) {
                tvPath.setText(context.getString(R.string.common_emmc));
            }else  if (StorageConfigBean.STORAGE_SD_CARD .equals(item) ) {
                tvPath.setText(context.getString(R.string.common_sd));
            }else  if (StorageConfigBean.STORAGE_U_DISK.equals(item) ) {
                tvPath.setText(context.getString(R.string.common_usb_drive));
            }else{
                tvPath.setText(context.getString(R.string.files_images_management));
            }

        }else{
            ivIcon.setImageResource(R.drawable.ic_file_manager_path_file);
            tvPath.setText(item);
        }

        // When enabled, crumbs use 14 sp text, an arrow and icon of b_dp_20, a row height of
        // b_dp_48 and a hidden cover. When disabled, they use 10 sp text, b_dp_16, b_dp_30 and a
        // visible cover. getDimension returns pixels, which the cast truncates to whole pixels.
        if(enableMode){
            ivCover.setVisibility(View.GONE);
            tvPath.setTextSize(14);
            int textSize = (int) context.getResources().getDimension(R.dimen.b_dp_20);
            // The arrow and icon share one params object, so they always end up the same size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textSize, textSize);
            ivArrow.setLayoutParams(layoutParams);
            ivIcon.setLayoutParams(layoutParams);
            textSize = (int) context.getResources().getDimension(R.dimen.b_dp_48);
            // Each crumb's width wraps its content, so crumbs take only as much room as their own
            // text.
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textSize));
        }else{
            ivCover.setVisibility(View.VISIBLE);
            tvPath.setTextSize(10);
            int textSize = (int) context.getResources().getDimension(R.dimen.b_dp_16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textSize, textSize);
            ivArrow.setLayoutParams(layoutParams);
            ivIcon.setLayoutParams(layoutParams);
            textSize = (int) context.getResources().getDimension(R.dimen.b_dp_30);
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textSize));
        }

    }

}
