/*
 * Shows each FileBean as a zoomable photo page built from a locally stored preview image. convert
 * derives a file key from the item's path, date and name, and prefers an edited copy over the
 * plain preview when both exist. It redraws star and HFD circle markers scaled to the view's
 * source size, then loads the file through Glide with every cache turned off. Each successful load
 * clears the item's loading flag and notifies the listener given to setImageLoadListenter, if one
 * is set.
 */
package com.ixvivio.asiair.view.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.CircleMarked;
import com.ixvivio.asiair.model.api.jsonbean.FileBean;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Utils;
import com.ixvivio.asiair.view.widget.AirPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private final static String TAG = "ImagePreviewAdapter";

    /**
     * Callback fired once for each image that finishes loading, on every bind that loads a file.
     */
    public interface ImageLoadListenter {
        public void onReady();
    }

    private Context context;

    /**
     * Null until setImageLoadListenter is called; it is checked before each use.
     */
    private ImageLoadListenter imageLoadListenter;

    public ImagePreviewAdapter(List<FileBean> imageList, Context context) {
        super(R.layout.item_image_preview, imageList);
        this.context = context;
        // Clicks on image_view reach the adapter's child-click listener rather than the row click.
        addChildClickViewIds(R.id.image_view);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileBean item) {
        String imgName = item.getFileName();
        String[] imgSuffixs = Constants.imgSuffixs;
        // Every listed suffix found anywhere in the name becomes ".jpg"; for example, if ".fit"
        // were listed, "M42.fit" would turn into "M42.jpg".
        for (String suffix : imgSuffixs) {
            imgName = imgName.replace(suffix, ".jpg");
        }

        // Path and date are joined with no separator, so path "a/", date "D" and name "M42.jpg"
        // give "a/D_M42.jpg".
        String fileKey = item.getPath() + item.getDate() + "_" + imgName;

        String previewPath = Constants.BASE_PATH + "/preview_img/" + fileKey;
        String editPath = Constants.BASE_PATH + "/edit_img/" + fileKey;
        // An edited copy under edit_img with the same key wins over the preview_img copy.
        if (new File(editPath).exists()) {
            previewPath = editPath;
        }

        LogUtil.i("AirImgFile", "--->" + helper.getAdapterPosition());
        AirPhotoView imageView = helper.getView(R.id.image_view);
        imageView.setMaximumScale(9f);
        imageView.setMediumScale(9f - 0.1f);
        // Markers are drawn only if the view already holds a drawable from an earlier bind,
        // because the new load starts further down. New CircleMarked copies are built, so the
        // item's own list keeps its original coordinates and rebinding never scales twice.
        if (item.getStarMarkedList() != null && imageView.getDrawable() != null) {
            List<CircleMarked> circleMarkedList = new ArrayList<>();
            //预览图大小
            for (CircleMarked bean : item.getStarMarkedList()) {
                // The scale is the ratio of view source size to marker reference size; source
                // width 1000 against width 4000 gives 0.25, so x 2000 maps to 500.
                float realX = imageView.getSWidth() / bean.getWidth();
                float realY = imageView.getSHeight() / bean.getHeight();
                CircleMarked circleMarked = new CircleMarked();
                circleMarked.setName(bean.getName());
                circleMarked.setWidth(bean.getWidth());
                circleMarked.setHeight(bean.getHeight());
                circleMarked.setPoint(new PointF(bean.getPoint().x * realX, bean.getPoint().y * realY));
                // The radius is scaled by the vertical factor only.
                circleMarked.setRadius(bean.getRadius() * realY);
                circleMarkedList.add(circleMarked);
            }
            imageView.showStarMarked(circleMarkedList);
        } else {
            imageView.hideStarMarked();
        }

        // Same scaling as the star markers, but the average HFD and pixel scale are shown
        // alongside.
        if (item.getStarHFDMarkedList() != null && imageView.getDrawable() != null) {
            List<CircleMarked> circleMarkedList = new ArrayList<>();
            //预览图大小
            for (CircleMarked bean : item.getStarHFDMarkedList()) {
                float realX = imageView.getSWidth() / bean.getWidth();
                float realY = imageView.getSHeight() / bean.getHeight();
                CircleMarked circleMarked = new CircleMarked();
                circleMarked.setName(bean.getName());
                circleMarked.setWidth(bean.getWidth());
                circleMarked.setHeight(bean.getHeight());
                circleMarked.setPoint(new PointF(bean.getPoint().x * realX, bean.getPoint().y * realY));
                circleMarked.setRadius(bean.getRadius() * realY);
                circleMarkedList.add(circleMarked);
            }
            imageView.showStarHFDMarked(circleMarkedList, item.getAverageHfd(), item.getPixelscale_arcsec());
        } else {
            imageView.hideStarHFDMarked();
        }


        File previewFile = new File(previewPath);
        // With no file, no load starts and any earlier request on the view is cleared, which puts
        // back its placeholder in place of the earlier image.
        if (previewFile.exists()) {
            final String filePath = previewPath;
            LogUtil.e("AirImgFile", "---->image path: " + previewPath + previewFile.exists());
            // With memory and disk caching off, every bind reads the file again, so a file
            // rewritten at the same path shows its new content.
            RequestOptions previewOpts = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this.context)
                    .load(previewFile)
                    .apply(previewOpts)
                    .apply(new RequestOptions().placeholder(Utils.isChineseEnv(context) ? R.drawable.img_file_mgn_preview_placeholder_zh : R.drawable.img_file_mgn_preview_placeholder_en).fitCenter())
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            LogUtil.e("AirImgFile", "---->load image failed: " + filePath);
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            LogUtil.e("AirImgFile", "---->load image: " + filePath);
                            // Only success clears the loading flag; a failed load leaves it as it
                            // was.
                            item.setLoading(false);
                            if (ImagePreviewAdapter.this.imageLoadListenter != null) {
                                ImagePreviewAdapter.this.imageLoadListenter.onReady();
                            }
                            // Returning false lets Glide still deliver the drawable to the target
                            // below.
                            return false;
                        }
                    })
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Drawable resource) {
                            // Glide passes null when a request is cleared, so skipping null keeps
                            // the current image on the view instead of blanking it.
                            if (resource != null) {
                                super.setResource(resource);
                            }
                        }


                    });
        } else {
            Glide.with(this.context).clear(imageView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setImageLoadListenter(ImageLoadListenter imageLoadListenter) {
        this.imageLoadListenter = imageLoadListenter;
    }

}
