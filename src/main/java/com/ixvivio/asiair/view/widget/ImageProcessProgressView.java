/*
 * Draws a round progress control: a ring whose arc sweeps 360 * progress degrees, and an inner
 * disc that is always filled before an icon or a label drawn on top. Each setter stores a field
 * and invalidates, and onDraw rebuilds everything from those fields with one shared Paint. The
 * ring's background and arc switch to a second colour pair once progress is above 0. closeStatus
 * only decides whether the icon is always shown and which tint it gets; the ring and arc still
 * follow progress.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import com.ixvivio.asiair.R;

public class ImageProcessProgressView extends View {

    private static final int COLOR_BG = Color.parseColor("#66dcdcdc");//默认背景颜色
    private static final int COLOR_COVER = Color.parseColor("#DCDCDC");//默认覆盖颜色 未被选中
    private static final int COLOR_BG2 = Color.parseColor("#4DFFD600");//默认背景颜色
    private static final int COLOR_COVER2 = Color.parseColor("#99FFD600");//默认覆盖颜色 被选中
    private static final float DEFALT_PROGRESS_BAR_WIDTH_PERCENT = 0.1f;//默认进度条宽度百分比


    private Drawable bitmap; // 绘制内部的图片

    /**
     * Read as a fraction of a full turn: 0.5 sweeps 180 degrees and the label shows 50.
     */
    private float progress = 0;//当前 进度 0-1f之间
    private float progressBarPercent = 0.08f;//百分比

    private Boolean isSelected = false; // 按钮是否被选中
    private  @ColorInt int centerBgColor; //最中间点颜色

    private boolean closeStatus = false; // 按钮关闭的状态
    private boolean closeMode = false; // 关闭模式
    /**
     * When true, the icon gets a flat SRC_IN tint, grey when closed and the selected colour
     * otherwise, applied at the next redraw.
     */
    public boolean hitMode = false; // 图标着色模式
    private Paint mPaint;

    public ImageProcessProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageProcessProgressView);
        centerBgColor = a.getColor(R.styleable.ImageProcessProgressView_center_background_color2, Color.parseColor("#FFFFFF"));
        // Ring thickness fraction from the layout, or 0.1 when the attribute is absent.
        progressBarPercent = a.getFloat(R.styleable.ImageProcessProgressView_progress_bar_width_percent2, DEFALT_PROGRESS_BAR_WIDTH_PERCENT);
        int resId = a.getResourceId(R.styleable.ImageProcessProgressView_center_drawable, R.drawable.live_icon_brightness);

        Resources res = context.getResources();
        bitmap = ResourcesCompat.getDrawable(res, resId, null);
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 消除锯齿
    }

    public void setDrawableRes(int resId) {
        bitmap = this.getContext().getResources().getDrawable(resId);
        invalidate(); // 刷新
    }

    public void setCloseStatus(boolean closeStatus) {
        this.closeStatus = closeStatus;
        invalidate();
    }

    public void setProgress(float precent) {
        this.progress = precent;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // The boxed field is compared by value, and equal input returns without a redraw; View's
        // own selected state is left unchanged.
        if (isSelected.booleanValue() == selected) {
            return;
        }
        isSelected = selected;
        invalidate();
    }

    public float getCurrentPrecent() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        //最小半径
        float minR = Math.min(cx, cy);
        /**
         * 1 外面进度条圈
         */
        float ringRadius = minR * (1 - progressBarPercent / 2);  //外圆半径
        float ringW = minR * progressBarPercent; // 圆环宽度
        // Equals the ring's inner edge: for minR 50 and 0.1, the stroke of width 5 centred at 47.5
        // spans radii 45 to 50, and cR is 45.
        float cR = minR - ringW;//内部小圆

         mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringW); // 新设置画笔宽度
        //底色
        if (progress > 0f) {
            mPaint.setColor(COLOR_BG2);
        } else { //未开启
            mPaint.setColor(COLOR_BG);
        }
        // Background ring first, then the arc on top of it with the same geometry.
        canvas.drawCircle(cx, cy, ringRadius, mPaint);
        //进度条颜色
        float left = cx - ringRadius;
        float top = cy - ringRadius;
        float right = cx + ringRadius;
        float bottom = cy + ringRadius;
        // Both the background and the arc change colour as soon as progress is above 0, so 0 draws
        // the neutral pair.
        if(progress > 0f) {
            mPaint.setColor(COLOR_COVER2);
        } else {
            mPaint.setColor(COLOR_COVER);
        }
        // Starts at the leftmost point and runs clockwise; progress is not clamped, so 1 or more
        // draws a full ring.
        canvas.drawArc(new RectF(left, top, right, bottom), 180, 360 * progress, false, mPaint);

        // 测量内部cR
        mPaint.setStrokeWidth(ringW); // 新设置画笔宽度
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(centerBgColor);
        // Drawn before the icon or text in every state, so they lie on top of it and stay visible.
        canvas.drawCircle(cx, cy, cR, mPaint);

        /**
         * 2 中间的圈
         */
        if (closeStatus) {
            // 画中间的图像
            if(hitMode) {
                // Filters persist on the drawable; both branches set one when hitMode is true, so
                // the tint always matches the current state.
                bitmap.setColorFilter(new PorterDuffColorFilter(COLOR_COVER, PorterDuff.Mode.SRC_IN));
            }
            // The icon keeps its intrinsic size, centred on cx, cy, and is not scaled to the disc.
            Bitmap mBitmap = drawableToBitamp(bitmap);
            float mWidth = mBitmap.getWidth();
            float mHeight = mBitmap.getHeight();
            float left3 = cx - mWidth / 2;
            float top3 = cy - mHeight / 2;
            float right3 = cx + mWidth / 2;
            float bottom3 = cy + mHeight / 2;
            // 设置图片显示位置
            RectF rect = new RectF(left3, top3, right3, bottom3);
            canvas.drawBitmap(mBitmap, null, rect, mPaint);
        } else {
            if(hitMode) {
                bitmap.setColorFilter(new PorterDuffColorFilter(COLOR_COVER2, PorterDuff.Mode.SRC_IN));
            }
            if (!isSelected) {
                // 画中间的图像
                Bitmap mBitmap = drawableToBitamp(bitmap);
                float mWidth = mBitmap.getWidth();
                float mHeight = mBitmap.getHeight();
                float left3 = cx - mWidth / 2;
                float top3 = cy - mHeight / 2;
                float right3 = cx + mWidth / 2;
                float bottom3 = cy + mHeight / 2;

                // 设置图片显示位置
                RectF rect = new RectF(left3, top3, right3, bottom3);
                canvas.drawBitmap(mBitmap, null, rect, mPaint);
            } else {//文字

                Rect bounds = new Rect();

                // closeMode replaces the number with an on/off string chosen by progress > 0;
                // otherwise progress * 100 is truncated, so 0.999 shows 99.
                String text = closeMode ? (progress > 0f? getResources().getString(R.string.air_open): getResources().getString(R.string.air_close))
                                        : String.valueOf((int) (progress * 100));
                if (progress > 0f) {
                    mPaint.setColor(COLOR_COVER2);
                } else {
                    mPaint.setColor(COLOR_COVER);
                }
                // Fixed size in raw pixels, not scaled for screen density.
                mPaint.setTextSize(40);
                mPaint.getTextBounds(text, 0, text.length(), bounds);
                // Width 0 is a hairline; the style is still FILL from the disc, so the text is
                // drawn filled.
                mPaint.setStrokeWidth(0); // 新设置画笔宽度
                int mWidth = bounds.width();
                int mHeight = bounds.height();
                // Centred by the measured bounds: half the width left of cx, with the baseline
                // half the height below cy.
                canvas.drawText(text, cx - mWidth / 2, mHeight / 2 + cy, mPaint);
            }
        }
    }

    public void setCloseMode(boolean closeMode) {
        this.closeMode = closeMode;
        invalidate();
    }

    /**
     * Allocates a bitmap at the drawable's intrinsic size, storing no alpha (RGB_565) only when
     * the drawable reports OPAQUE, and draws the drawable across all of it.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        int width = drawable.getIntrinsicHeight();
        int height = drawable.getIntrinsicWidth();
        System.out.println("Drawable转Bitmap");
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(height, width, config);

        Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap, so the drawable is drawn at exactly that size.
        drawable.setBounds(0, 0, height, width);
        drawable.draw(canvas);
        return bitmap;
    }
}
