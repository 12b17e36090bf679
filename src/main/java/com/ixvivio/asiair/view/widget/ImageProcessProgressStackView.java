/*
 * Draws a round control: a ring whose coloured arc grows with progress measured against mTotal,
 * and an inner disc that shows either an icon or, when selected, a number or an on/off label. Each
 * setter stores its value and calls invalidate. onDraw then rebuilds the whole picture from those
 * fields, using one shared Paint whose style, width and colour are reset before each shape.
 * closeStatus overrides the other states: it greys the ring, skips the arc and fills the disc over
 * the icon. All sizes come from the smaller half-size, so the circle fits a view that is not
 * square.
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

public class ImageProcessProgressStackView extends View {

    private static final int COLOR_BG = Color.parseColor("#88DCDCDC");//默认背景颜色
    private static final int COLOR_BG2 = Color.parseColor("#88DCDCDC");//默认背景颜色
    private static final int COLOR_COVER = Color.parseColor("#DCDCDC");//默认覆盖颜色 未被选中
    private static final int COLOR_COVER2 = Color.parseColor("#259B24");//默认覆盖颜色 被选中
    private static final int COLOR_COlSE = Color.parseColor("#55DCDCDC");//默认关闭颜色
    private static final float DEFALT_PROGRESS_BAR_WIDTH_PERCENT = 0.1f;//默认进度条宽度百分比

    private Drawable bitmap; // 绘制内部的图片


    private float mTotal = 100;//总量
    /**
     * The arc covers progress * 100 / mTotal of a full turn, so with the default mTotal of 100
     * progress acts as a 0-1 fraction.
     */
    private float progress = 0;//当前 进度 0-1f之间
    /**
     * Ring thickness as a fraction of the smaller half-size; the constructor replaces it with the
     * styled attribute, or with 0.1 when the attribute is absent.
     */
    private float progressBarPercent = 0.08f;//百分比

    private Boolean isSelected = false; // 按钮是否被选中
    private  @ColorInt int centerBgColor; //最中间点颜色

    private boolean closeStatus = false; // 按钮关闭的状态
    private boolean closeMode = false; // 关闭模式
    /**
     * When true, the icon gets a SRC_IN colour filter so its opaque pixels take one flat colour;
     * it has no setter, so a change shows only at the next redraw.
     */
    public boolean hitMode = false; // 图标着色模式

    private Paint mPaint;

    public ImageProcessProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageProcessProgressView);
        centerBgColor = a.getColor(R.styleable.ImageProcessProgressView_center_background_color2, Color.parseColor("#FFFFFF"));
        progressBarPercent = a.getFloat(R.styleable.ImageProcessProgressView_progress_bar_width_percent2, DEFALT_PROGRESS_BAR_WIDTH_PERCENT);
        // Uses a built-in drawable when the layout gives no center_drawable.
        int resId = a.getResourceId(R.styleable.ImageProcessProgressView_center_drawable, R.drawable.live_icon_brightness);

        Resources res = context.getResources();
        bitmap = ResourcesCompat.getDrawable(res, resId, null);
        // Recycled only after every attribute has been read from it.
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

    /**
     * Divisor of the arc sweep in onDraw: progress 0.5 with mTotal 200 sweeps 90 degrees.
     */
    public void setTotal(float mTotal) {
        this.mTotal = mTotal;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Equal input returns without a redraw; super.setSelected is not called, so View's own
        // selected state is left unchanged.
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
        // With minR 100 and a percent of 0.1, ringRadius is 95 and ringW is 10, so the stroke
        // centred on ringRadius spans radii 90 to 100 and its outer edge meets the view edge.
        float ringW = minR * progressBarPercent; // 圆环宽度
        // The disc radius equals the ring's inner edge (90 in that example), so disc and ring
        // touch with no gap.
        float cR = minR - ringW;//内部小圆

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringW); // 新设置画笔宽度
        //底色
        if(closeStatus) {
            mPaint.setColor(COLOR_COlSE);
        }  else if (progress > 0f) {
            mPaint.setColor(COLOR_BG2);
        } else { //未开启
            mPaint.setColor(COLOR_BG);
        }
        // The full background circle is stroked first so the progress arc, drawn next on the same
        // ring, lies over it.
        canvas.drawCircle(cx, cy, ringRadius, mPaint);
        //进度条颜色
        float left = cx - ringRadius;
        float top = cy - ringRadius;
        float right = cx + ringRadius;
        float bottom = cy + ringRadius;
        if(closeStatus) {
            mPaint.setColor(COLOR_COlSE);
        } else {
            if(progress > 0f) {
                mPaint.setColor(COLOR_COVER2);
            } else {
                mPaint.setColor(COLOR_COVER);
            }
            // Starts at 180 degrees (the leftmost point) and sweeps clockwise; progress 0.25 with
            // mTotal 100 gives 90 degrees, ending at the top.
            canvas.drawArc(new RectF(left, top, right, bottom), 180, 360 * progress * 100/ mTotal, false, mPaint);
        }


        /**
         * 2 中间的圈
         */
        if (closeStatus) {
            // 画中间的图像
            if(hitMode) {
                // The filter stays set on the drawable, so later draws keep this tint until
                // another filter replaces it.
                bitmap.setColorFilter(new PorterDuffColorFilter(COLOR_COlSE, PorterDuff.Mode.SRC_IN));
            }
            Bitmap mBitmap = drawableToBitamp(bitmap);
            float mWidth = mBitmap.getWidth();
            float mHeight = mBitmap.getHeight();
            float left3 = cx - mWidth / 2;
            float top3 = cy - mHeight / 2;
            float right3 = cx + mWidth / 2;
            float bottom3 = cy + mHeight / 2;
            // 设置图片显示位置
            RectF rect = new RectF(left3, top3, right3, bottom3);
            // The icon is drawn at its intrinsic size, centred on cx, cy, and is not scaled to the
            // disc.
            canvas.drawBitmap(mBitmap, null, rect, mPaint);
            // 测量内部cR
            mPaint.setStrokeWidth(ringW); // 新设置画笔宽度
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_COlSE);
            // In the closed state the disc is filled after the icon, so it lies over the icon
            // rather than under it.
            canvas.drawCircle(cx, cy, cR, mPaint);
        } else {
            // 测量内部cR
            mPaint.setStrokeWidth(ringW); // 新设置画笔宽度
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(centerBgColor);
            // Drawn before the icon or text, so they lie on top of it and stay visible.
            canvas.drawCircle(cx, cy, cR, mPaint);
            // setColor just gave the paint the disc colour's alpha; resetting it to 255 stops that
            // alpha from fading the icon drawn with this paint.
            mPaint.setAlpha(255);
            if (!isSelected) {
                // 画中间的图像
                if(hitMode) {
                    bitmap.setColorFilter(new PorterDuffColorFilter(COLOR_COVER, PorterDuff.Mode.SRC_IN));
                }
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

                // In closeMode the label is an on/off string chosen by progress > 0; otherwise it
                // is progress * 100 truncated, so 0.456 shows 45.
                String text = closeMode ? (progress > 0f? getResources().getString(R.string.air_open): getResources().getString(R.string.air_close))
                                        : String.valueOf((int) (progress * 100));
                if (progress > 0f) {
                    mPaint.setColor(COLOR_COVER2);
                } else {
                    mPaint.setColor(COLOR_COVER);
                }
                // Text size comes from a dimension resource, converted to pixels for the screen
                // density.
                mPaint.setTextSize(getResources().getDimension(R.dimen.dp_15));

                mPaint.getTextBounds(text, 0, text.length(), bounds);
                mPaint.setStrokeWidth(1); // 新设置画笔宽度
                int mWidth = bounds.width();
                int mHeight = bounds.height();
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // x moves left by half the measured width and the baseline sits half the text
                // height below cy, which roughly centres the glyph bounds; integer halving drops
                // odd pixels.
                canvas.drawText(text, cx - mWidth / 2, mHeight / 2 + cy, mPaint);
            }
        }
    }

    public void setCloseMode(boolean closeMode) {
        this.closeMode = closeMode;
        invalidate();
    }

    /**
     * Renders the drawable into a new bitmap of its intrinsic size, using ARGB_8888 unless the
     * drawable reports OPAQUE, in which case RGB_565 is used.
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
        // Bounds must be set before draw; they match the bitmap so the drawable fills it exactly.
        drawable.setBounds(0, 0, height, width);
        drawable.draw(canvas);
        return bitmap;
    }
}
