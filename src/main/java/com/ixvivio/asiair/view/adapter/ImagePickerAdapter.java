/*
 * Shows picked images as rounded, center-cropped thumbnails with a delete button. Entries flagged
 * by is_hook instead show a fixed add-photo image and no delete button.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.ImagePickerBean;
import com.ixvivio.asiair.view.widget.GlideRoundTransform;

import java.util.ArrayList;

public class ImagePickerAdapter extends BaseQuickAdapter<ImagePickerBean, BaseViewHolder> {

    private Context context;


    public ImagePickerAdapter(ArrayList<ImagePickerBean> datas, Context context) {
        super(R.layout.item_image_picker, datas);
        this.context = context;
        // Delete taps reach the child-click listener, so the owner decides which entry to remove.
        addChildClickViewIds(R.id.iv_image_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePickerBean item) {
        // Both branches set the delete button's visibility, so a recycled view never keeps the
        // wrong state.
        if(item.getIs_hook()){
            helper.getView(R.id.iv_image_delete).setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add_feedback_photo).into((ImageView) helper.getView(R.id.image_view));

        } else{
            helper.getView(R.id.iv_image_delete).setVisibility(View.VISIBLE);
            // CenterCrop runs first, so the rounded corners are cut from the already cropped
            // image.
            Glide.with(context).load(item.getImagePath())
                    .transform(new CenterCrop(), new GlideRoundTransform(context))
                    .into((ImageView) helper.getView(R.id.image_view));
        }
    }


}
