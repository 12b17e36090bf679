/*
 * Binds FileBean entries to file tiles. convert first sets the duration label, video icon and
 * thumbnail by kind: folder, .avi file or other file. Thumbnails load through Glide from a URL
 * built from Constants paths. It then sets the check and delete markers by edit mode and checked
 * state. Taps on the cover area and the delete marker go to the adapter's child-click listener.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.api.jsonbean.FileBean;
import com.ixvivio.asiair.util.Utils;

public class StackFileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Used for every Glide load and clear in convert.
     */
    private Context context;

    public StackFileAdapter(Context context) {
        super(R.layout.item_file_list_for_stack);
        this.context = context;
        // Registered views report to the child-click listener rather than to the item click
        // listener.
        addChildClickViewIds(R.id.cover_ll);
        addChildClickViewIds(R.id.iv_del_marker);
    }

    @Override
    protected void convert(BaseViewHolder helper,final FileBean item) {
        helper.setText(R.id.tv_file_name, item.getFileName());

        // A null dir flag is treated as a file, not a folder.
        if (item.getDir() == null || !item.getDir()) {
            String name = item.getFileName();
            if (name.endsWith(".avi")) {
                helper.setGone(R.id.avi_duration, false);
                helper.setGone(R.id.iv_video_cover, false);
                // Recording takes priority: a file being recorded shows the recording text whether
                // or not a duration is known. Otherwise a known duration is formatted by
                // Utils.getTimeFormat2MS, and an unknown one leaves the label empty.
                if (item.getAvi_duration_sec() != null){
                    if (item.getRecording()!=null&&item.getRecording()){
                        helper.setText(R.id.avi_duration, StringUtils.getString(R.string.video_recording));
                    }else {
                        helper.setText(R.id.avi_duration,Utils.getTimeFormat2MS(item.getAvi_duration_sec().intValue()));
                    }
                }else {
                    if (item.getRecording()!=null&&item.getRecording()){
                        helper.setText(R.id.avi_duration, StringUtils.getString(R.string.video_recording));
                    }else {
                        helper.setText(R.id.avi_duration, "");
                    }
                }
            } else {
                Boolean isImg = false;
                // A name ending in any suffix from Constants.imgSuffixs counts as an image; both
                // outcomes hide the duration label and the video icon.
                for (String s : Constants.imgSuffixs) {
                    if (name.endsWith(s)) {
                        isImg = true;
                    }
                }
                if (isImg) {
                    helper.setGone(R.id.avi_duration, true);
                    helper.setGone(R.id.iv_video_cover, true);
                } else {
                    helper.setGone(R.id.avi_duration, true);
                    helper.setGone(R.id.iv_video_cover, true);
                }
            }
            //加载图片
            String tbName = name;
            // The thumbnail name swaps the extension for _thn.jpg, so "m31.avi" becomes
            // "m31_thn.jpg". The URL is then BASE_PATH + "/thumbnail" + STORAGE_PATH + path + that
            // name. String.replace swaps every occurrence, not just a trailing one.
            String thnUrl = "";
            if (name.endsWith(".avi")) {
                tbName = tbName.replace(".avi", "_thn.jpg");
                thnUrl = Constants.BASE_PATH +
                        "/thumbnail" + Constants.STORAGE_PATH + item.getPath() + tbName;
            }else{
                // Each listed suffix is replaced in turn. A name with none of them keeps its own
                // name in the thumbnail URL.
                for (String s : Constants.imgSuffixs) {
                    tbName = tbName.replace(s, "_thn.jpg");
                }
                thnUrl = Constants.BASE_PATH +
                        "/thumbnail" + Constants.STORAGE_PATH + item.getPath() + tbName;
            }
            // Nothing is read from or written to Glide's disk cache. The placeholder shows until
            // the load finishes.
            Glide.with(context)
                    .load(thnUrl)
                    .placeholder(R.drawable.img_file_mgn_preview_placeholder_black)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.file_img));
        } else {
            helper.setGone(R.id.avi_duration, true);
            helper.setGone(R.id.iv_video_cover, true);
            // Clearing the view drops any pending load and image, so a recycled tile that last
            // showed a file does not keep that file's thumbnail.
            Glide.with(context).clear((ImageView) helper.getView(R.id.file_img));
        }
        // Every branch sets all three marker views because tiles are recycled and could otherwise
        // keep state from another item. setVisible false keeps the view's space, while setGone
        // true removes it from layout.
        if (item.isEditMode()) {
            helper.setGone(R.id.iv_check_marker, true);
            if (item.isChecked()) {

                helper.setVisible(R.id.iv_del_marker, true);
            } else {
                helper.setVisible(R.id.iv_del_marker, false);
            }
            if (item.isChecked()) {
                helper.setGone(R.id.v_check_bg, false);

            } else {
                helper.setGone(R.id.v_check_bg, true);
            }

        } else {
            // Outside edit mode the delete marker and check background are gone, and the check
            // marker shows the checked or unchecked icon.
            helper.setGone(R.id.iv_del_marker, true);
            helper.setVisible(R.id.iv_check_marker, true);
            if (item.isChecked()) {
                helper.setImageResource(R.id.iv_check_marker, R.drawable.ic_checked_in_item);
            } else {
                helper.setImageResource(R.id.iv_check_marker, R.drawable.ic_checked_out_item);
            }
            helper.setGone(R.id.v_check_bg, true);
        }
    }

}
