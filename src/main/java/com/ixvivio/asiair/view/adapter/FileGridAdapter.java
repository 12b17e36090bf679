/*
 * Shows a file browser's entries as a grid (item type 0) or a list (item type 1), with folder
 * rows, image or video previews and an optional checkbox. A full bind in convert loads names,
 * counts, previews and video badges. A bind with any payload skips all of that and refreshes only
 * the checkbox, which keeps selection toggles cheap. Checkbox visibility depends on each item's
 * edit mode and on the adapter-wide selectMode flag, and both bind paths write this rule, so they
 * must be changed together.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.model.api.jsonbean.FileBean;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Utils;

import java.io.File;
import java.util.List;

/**
 * Description: 文件列表适配器
 */
public class FileGridAdapter extends BaseMultiItemQuickAdapter<FileBean, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "FileGridAdapter";
    /**
     * When true, a folder never shows a usable checkbox, even in edit mode.
     */
    private boolean selectMode = false;
    private Context context;//上下文

    public FileGridAdapter(List<FileBean> data, Context context) {
        super(data);//为每种条目类型设定了加载的布局。
        addItemType(0, R.layout.item_image_list_grid);
        addItemType(1, R.layout.item_image_list_list);
        this.context = context;
        // Checkbox taps go to the adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload at all, whatever its value, takes
        // the light path below.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            FileBean item = getItem(position);
            AppCompatCheckBox checkBox = holder.getView(R.id.checkbox);
            checkBox.setChecked(item.isChecked());
            if (item.isEditMode()) {
                // A folder in this mode gets a hidden, disabled checkbox; every other item in edit
                // mode gets a visible, enabled one.
                if(selectMode&&Boolean.TRUE.equals(item.getDir())){
                    checkBox.setVisibility(View.INVISIBLE);
                    checkBox.setEnabled(false);
                }else{
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setEnabled(true);
                }
            } else {
                checkBox.setVisibility(View.INVISIBLE);
                checkBox.setEnabled(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileBean item) {
        TextView fileNameTv = helper.getView(R.id.tv_file_name);
        // A null getDir is treated as a file.
        if (item.getDir() != null && item.getDir()) {
            //显示长名称
            fileNameTv.setMaxLines(1);
            fileNameTv.setEllipsize(TextUtils.TruncateAt.END);
            fileNameTv.setText(item.getFileName());
            //文件夹视图
            helper.setText(R.id.tv_file_number, "(" + item.getFileCount() + ")");
            Glide.with(context).load(R.drawable.file_folder).into((ImageView) helper.getView(R.id.file_img));
            //文件夹选中时框框
            helper.setGone(R.id.bg_border,true);
        } else {
            helper.setGone(R.id.bg_border,false);
            fileNameTv.setMaxLines(2);
            String filename = item.getFileName();
            // Grid cells split long names across two short lines. A 30-character name puts
            // characters 0–10 on line one, and characters 11–14, "...", then the last 8 on line
            // two. Names of 24 characters or fewer, and all list rows, are shown whole.
            if(item.getItemType()==0&&filename.length()>24){
                String part1 = filename.substring(0, 11);
                int length = filename.length();
                String part2 = filename.substring(11,15)+"..."+filename.substring(length-8,length);
                filename = part1+ "\n" + part2;
            }
            fileNameTv.setText(filename);
            helper.setText(R.id.tv_file_number, "");

            //加载预览图片
            String imgPath = "";
            String fileName = item.getFileName();
            //AVI Video 使用缩略图预览
            if(fileName.endsWith(".avi")){
                fileName = fileName.replace(".avi", "_thn.jpg");
                imgPath =  Constants.BASE_PATH + "/thumbnail" + Constants.STORAGE_PATH + item.getPath() + fileName;
            }else {
                //照片优先使用edit_img下的预览图，如果不存在则使用thumbnail缩略图
                String imgFileName_x500 = item.getFileName();
                //将文件名中的后缀统一改为.jpg
                for(String imgSuffix : Constants.imgSuffixs) {
                    imgFileName_x500 = imgFileName_x500.replace(imgSuffix, ".jpg");
                }
                // An edited preview is looked up as the item's date, an underscore, and the name
                // with each suffix in Constants.imgSuffixs swapped for .jpg.
                String filePath_x500 = Constants.BASE_PATH + "/edit_img/" + item.getPath() + item.getDate() + "_" + imgFileName_x500;
                File file_500 = new File(filePath_x500);
                // With no edited preview on disk, the thumbnail tree is used instead, with each
                // listed suffix swapped for _thn.jpg.
                if(!file_500.exists()){
                    String imgFileName_thn = item.getFileName();
                    //将文件名中的后缀统一改为_thn.jpg
                    for(String imgSuffix : Constants.imgSuffixs) {
                        imgFileName_thn = imgFileName_thn.replace(imgSuffix, "_thn.jpg");
                    }
                    imgPath =  Constants.BASE_PATH + "/thumbnail" + Constants.STORAGE_PATH + item.getPath() + imgFileName_thn;

                }else{
                    imgPath = filePath_x500;
                }
            }

            LogUtil.d(TAG, "-----d>thumbnail file path:"+imgPath);
            // Both the memory and disk caches are skipped, so a preview rewritten at the same path
            // shows its new content on the next bind.
            Glide.with(context)
                    .load(imgPath)
                    .placeholder(R.drawable.img_file_mgn_preview_placeholder_black)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.file_img));

        }
        //Avi Duration
        if (item.getAvi_duration_sec() != null) {
            helper.setVisible(R.id.file_img_video_play, true);
            helper.setVisible(R.id.avi_duration, true);
            if(item.getRecording()!=null && item.getRecording()){
                helper.setText(R.id.avi_duration, StringUtils.getString(R.string.video_recording));
            }else{
                helper.setText(R.id.avi_duration, Utils.getTimeFormat2MS(item.getAvi_duration_sec().intValue()));
            }

        } else {
            if(item.getRecording()!=null && item.getRecording()){
                helper.setVisible(R.id.file_img_video_play, true);
                helper.setVisible(R.id.avi_duration, true);
                helper.setText(R.id.avi_duration, StringUtils.getString(R.string.video_recording));
            }else {
                helper.setGone(R.id.file_img_video_play, true);
                helper.setGone(R.id.avi_duration, true);
            }

        }

        AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked());
        if (item.isEditMode()) {
            if (selectMode&&Boolean.TRUE.equals(item.getDir())){
                checkBox.setVisibility(View.INVISIBLE);
                checkBox.setEnabled(false);
            }else {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setEnabled(true);
            }
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setEnabled(false);
        }
    }

    /**
     * 切换展示模式
     *
     * @param displayMode
     */
    public void selectDisplayMode(int displayMode) {
        List<FileBean> data = getData();
        // An empty list is left as it is and nothing is redrawn.
        if (data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Every item's type is overwritten, so 0 switches all rows to the grid layout and 1 to
            // the list layout. Any other value has no layout registered in the constructor.
            data.get(i).setItemType(displayMode);
        }
        setNewInstance(data);
        //更新
        notifyDataSetChanged();
    }

    /**
     * 切换选择文件和文件夹模式
     * @param selectSingle
     */
    public void setSelectSingleMode(boolean selectSingle) {
        // All rows are redrawn so the existing checkboxes pick up the new folder rule.
        selectMode = selectSingle;
        notifyDataSetChanged();
    }
}
