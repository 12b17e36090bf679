/*
 * Inflates focus_zoom_layout as its single child and keeps references to the ROI image, two chart
 * images and two value texts found in it. setData fills the ROI image from the frame through
 * transDataSet2RoiBitmap, then fills each row's chart through transDataSet2ChatBitmap from the
 * view's own HFD or peak list, and writes 0F as each row's value. focusSize matches the crop size
 * used by FocusView.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 放大后焦点自定义View
 */
public class FocusZoomView extends FrameLayout {
    private static final String TAG = "FocusZoomView";
    public static final int focusSize = 200;
    private List<Float> peakList = new ArrayList<>();
    private List<Float> hfdList = new ArrayList<>();

    private ImageView ivChatHfd;
    private ImageView ivChatPeak;
    private TextView tvHfdValue;
    private TextView tvPeakValue;
    private SquareImageView ivFovRoi;

    public FocusZoomView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // Inflated with no parent and attached by addView afterwards; init then searches for the
        // child views within that inflated view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.focus_zoom_layout, null);
        addView(view);
        init(view);
    }

    private void init(View view) {
        ivFovRoi = view.findViewById(R.id.iv_fov_roi);
        ivChatHfd = view.findViewById(R.id.iv_chat_hfd);
        ivChatPeak = view.findViewById(R.id.iv_chat_peak);
        tvHfdValue = view.findViewById(R.id.tv_hfd_value);
        tvPeakValue = view.findViewById(R.id.tv_peak_value);
    }

    /**
     * Updates the ROI image first, then the HFD row and then the peak row.
     */
    public void setData(byte[] data, int width, int height) {
        //设置RoiImage
        setRoiImage(transDataSet2RoiBitmap(data));

        //设置hfd
        setHfdView(0F, hfdList);

        //设置peak
        setPeakView(0F, peakList);

    }

    private void setRoiImage(Bitmap bitmap) {
        ivFovRoi.setImageBitmap(bitmap);
    }

    private void setHfdView(Float curHfd, List<Float> listHfd) {
        // Float.toString prints 0F as "0.0".
        tvHfdValue.setText(curHfd.toString());
        ivChatHfd.setImageBitmap(transDataSet2ChatBitmap(listHfd));
    }

    private void setPeakView(Float curPeak, List<Float> listPeak) {
        tvPeakValue.setText(curPeak.toString());
        ivChatPeak.setImageBitmap(transDataSet2ChatBitmap(listPeak));
    }

    private Bitmap transDataSet2ChatBitmap(List<Float> dataSet) {
        return null;
    }

    private Bitmap transDataSet2RoiBitmap(byte[] data) {

        return null;
    }

}
