/*
 * Draws star annotations over a zoomable PhotoView image and can also burn them into a copy of the
 * bitmap. Callers pass lists of CircleMarked to showStarMarked or showStarHFDMarked, which copy
 * them under the view's lock and call invalidate. onDraw then maps each marker from image to view
 * coordinates with sourceToViewCoord, draws a circle scaled by getScale, and places its name label
 * above, below or at the top edge of the image. The second layer also draws a banner with the
 * average star size. getStarMarkedBitmap repeats this drawing in unzoomed bitmap pixels, and any
 * of the three setImage methods records the width and height used for clamping and banner
 * placement.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixvivio.asiair.entity.CircleMarked;
import com.ixvivio.asiair.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AirPhotoView extends PhotoView {
    private static final String TAG = "AirPhotoView";
    /**
     * Holds densityDpi, the dots-per-inch value, not the density scale factor.
     */
    float density = 0;
    private final int COLOR_DCDCDC_50 = 0x88DCDCDC;
    private final int COLOR_DCDCDC_80 = 0xCCDCDCDC;
    private final int COLOR_259B24_100 = 0xFF259B24;
    // 星点半径标记
    private boolean starMarkedVisibility = false;
    /**
     * Copy of the markers last given to showStarMarked, owned by this view; it is read and written
     * only while holding the view's monitor and is emptied by hideStarMarked.
     */
    private final List<CircleMarked> starMarkedList = new ArrayList<>();
    /**
     * Stroke paint shared by every circle in both layers, on screen and in the exported bitmap; it
     * is 1 dp wide and drawn in COLOR_259B24_100.
     */
    private final Paint starMarkedCirclrPaint = new Paint();
    private final Paint starMarkedTextPaint = new Paint();
    /**
     * Label text size in pixels (12 sp), kept as an int because the label box height is this value
     * plus 10 px of padding above and below.
     */
    private int starMarkedTextSize = 0;
    /**
     * Scratch point that receives each marker's converted center, so drawing allocates no PointF
     * per star; both draw methods reuse it inside the synchronized block.
     */
    private final PointF vTmpPoint = new PointF();
    private final int COLOR_202020_50 = 0x88202020;
    /**
     * Translucent fill drawn behind the average-size banner with bgCorner rounded corners.
     */
    private final Paint starMarkedTextBgPaint = new Paint();
    private final int bgCorner = SizeUtils.dp2px(2);

    // 星点HFD标记
    private boolean starHFDMarkedVisibility = false;
    /**
     * Copy of the markers last given to showStarHFDMarked, guarded by the same monitor as
     * starMarkedList.
     */
    private final List<CircleMarked> starHFDMarkedList = new ArrayList<>();
    private double hfdAverage = 0;
    /**
     * Null means no pixel scale was supplied, so the banner shows only the raw average; otherwise
     * the average times this value is shown in parentheses.
     */
    private Double pixelScale = null;
    private final Paint starHFDMarkedTextPaint = new Paint();
    /**
     * Banner text size in pixels (15 sp); the banner box is this plus 10 px padding on each side.
     */
    private int starHFDMarkedTextSize = 0;

    public AirPhotoView(Context context) {
        this(context, null);
    }

    public AirPhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Both shorter constructors end here, so the paints are set up once before any draw can run.
     */
    public AirPhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initialise();
    }

    private void initialise() {
        density = getResources().getDisplayMetrics().densityDpi;
        initStarMarked();
        initStarHFDMarked();
    }

    @Override
    public void setMaximumScale(float maximumScale) {
        super.setMaximumScale(maximumScale);
    }

    @Override
    public void setMediumScale(float mediumScale) {
        super.setMediumScale(mediumScale);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Recorded after super has installed the bitmap, so getDisplayRect already reflects the
        // new drawable.
        super.setImageBitmap(bm);
        setInvariants();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        setInvariants();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setInvariants();
    }

    private float sWidth;
    private float sHeight;

    /**
     * Captures the display rect size right after the image is set, in view pixels at the scale of
     * that moment, not the bitmap's pixel size. It is not refreshed on zoom, so getSWidth and
     * getSHeight keep these first values until the next setImage call. Without a drawable there
     * is no display rect, and both are 0.
     */
    private void setInvariants() {
        RectF displayRect = getDisplayRect();
        sWidth = displayRect == null ? 0 : displayRect.width();
        sHeight = displayRect == null ? 0 : displayRect.height();
    }

    /**
     * Copies the given list instead of keeping the reference, so later changes by the caller do
     * not reach the overlay. The swap happens under the lock that onDraw also takes, and
     * invalidate runs after the lock is released. An empty list makes the layer visible but draws
     * nothing.
     */
    public void showStarMarked(List<CircleMarked> circleMarkedList) {
        synchronized (this) {
            starMarkedVisibility = true;
            starMarkedList.clear();
            starMarkedList.addAll(circleMarkedList);
        }
        invalidate();
    }

    public void hideStarMarked() {
        synchronized (this) {
            starMarkedVisibility = false;
            starMarkedList.clear();
        }
        invalidate();
    }

    public boolean isStarMarkedVisibility() {
        return starMarkedVisibility;
    }

    /**
     * Stores the average and optional pixel scale together with the list in one locked step, so a
     * redraw never pairs new markers with an old average. With 2.5 and a scale of 1.2, the banner
     * value becomes 2.50(3.00").
     */
    public void showStarHFDMarked(List<CircleMarked> circleMarkedList, double hfdAverage, Double pixelScale) {
        synchronized (this) {
            starHFDMarkedVisibility = true;
            this.hfdAverage = hfdAverage;
            this.pixelScale = pixelScale;
            starHFDMarkedList.clear();
            starHFDMarkedList.addAll(circleMarkedList);
        }
        invalidate();
    }

    /**
     * Resets the average to 0 and the scale to null along with the list, so a later show without a
     * scale cannot reuse a stale one.
     */
    public void hideStarHFDMarked() {
        synchronized (this) {
            starHFDMarkedVisibility = false;
            hfdAverage = 0;
            pixelScale = null;
            starHFDMarkedList.clear();
        }
        invalidate();
    }

    public boolean isStarHFDMarkedVisibility() {
        return starHFDMarkedVisibility;
    }

    /**
     * Returns the bitmap held by the displayed drawable itself; getStarMarkedBitmap copies it
     * before drawing. Requires the drawable to be a BitmapDrawable, otherwise the cast throws
     * ClassCastException.
     */
    public Bitmap getGlideBitmap() {
        final BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        return drawable.getBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, then the radius layer, then the HFD layer with its banner, so
        // the banner stays on top of every circle and label.
        super.onDraw(canvas);
        drawStarMarked(canvas);
        drawHFDStarMarked(canvas);
    }

    private void initStarMarked() {
        starMarkedCirclrPaint.setAntiAlias(true);
        starMarkedCirclrPaint.setColor(COLOR_259B24_100);
        starMarkedCirclrPaint.setStrokeWidth(SizeUtils.dp2px(1));
        starMarkedCirclrPaint.setStyle(Paint.Style.STROKE);

        starMarkedTextPaint.setAntiAlias(true);
        starMarkedTextPaint.setColor(COLOR_259B24_100);
        starMarkedTextPaint.setStyle(Paint.Style.FILL);
        starMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        starMarkedTextSize = SizeUtils.sp2px(12);
        starMarkedTextPaint.setTextSize(starMarkedTextSize);

        starMarkedTextBgPaint.setAntiAlias(true);
        starMarkedTextBgPaint.setColor(COLOR_202020_50);
        starMarkedTextBgPaint.setStyle(Paint.Style.FILL);
    }

    private void initStarHFDMarked() {
        starHFDMarkedTextPaint.setAntiAlias(true);
        starHFDMarkedTextPaint.setColor(COLOR_259B24_100);
        starHFDMarkedTextPaint.setStyle(Paint.Style.FILL);
        starHFDMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        starHFDMarkedTextSize = SizeUtils.sp2px(15);
        starHFDMarkedTextPaint.setTextSize(starHFDMarkedTextSize);
    }

    /**
     * Each marker's label is tried above the circle first. It is shifted sideways to stay within
     * the image's display rect and is moved below the circle or pinned to the top edge when it
     * would leave the rect vertically.
     */
    private void drawStarMarked(Canvas canvas) {
        synchronized (this) {
            if (starMarkedVisibility) {
                if (starMarkedList.size() <= 0)
                    return;
                for (CircleMarked circleMarked : starMarkedList) {
                    // Circle radius is in image pixels and is multiplied by the current zoom, e.g.
                    // radius 8 at scale 2.5 is drawn 20 px wide from the center.
                    final float radius = getScale() * circleMarked.getRadius();
                    sourceToViewCoord(circleMarked.getPoint(), vTmpPoint);
                    // 画星点的圆圈
                    canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, radius, starMarkedCirclrPaint);
                    // 画中心名称文字
                    final float rectWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + 20 * 2;
                    // The box height uses the text size plus 10 px above and below, e.g. 36 + 20 =
                    // 56 px at a 36 px text size; the width adds 20 px on each side of the
                    // measured name.
                    final float rectHeight = starMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                    // Default baseline offset puts the text's bottom 5 px above the circle, e.g.
                    // radius 20 and fontMetrics.bottom 9 give textY = -34 relative to the center.
                    float textY = -radius - fontMetrics.bottom - 5;
                    RectF rectNone = new RectF();
                    // rectTop is the label box directly above the circle and rectBottom the same
                    // box directly below. Both start centered on the star and serve only as fit
                    // tests against the display rect.
                    RectF rectTop = new RectF();
                    rectTop.left = vTmpPoint.x - rectWidth / 2;
                    rectTop.top = vTmpPoint.y - radius - rectHeight;
                    rectTop.right = vTmpPoint.x + rectWidth / 2;
                    rectTop.bottom = vTmpPoint.y - radius;
                    RectF rectBottom = new RectF();
                    rectBottom.left = rectTop.left;
                    rectBottom.top = vTmpPoint.y + radius;
                    rectBottom.right = rectTop.right;
                    rectBottom.bottom = vTmpPoint.y + radius + rectHeight;
                    float textX = 0;
                    // Shifts the label right by the overflow, e.g. box width 100 centered at x =
                    // 30 with display left 0 gives rectTop.left = -20 and textX = 20.
                    if (rectTop.left < getDisplayRect().left) {// 文字背景区域不能超出左边
                        textX = getDisplayRect().left - rectTop.left;
                        rectTop.left = getDisplayRect().left;
                        rectTop.right = getDisplayRect().left + rectWidth;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    // Checked after the left clamp; when the box is wider than the display rect,
                    // this right-edge shift overwrites textX and wins.
                    if (rectTop.right > getDisplayRect().right) {// 文字背景区域不能超出右边
                        textX = getDisplayRect().right - rectTop.right;
                        rectTop.left = getDisplayRect().right - rectWidth;
                        rectTop.right = getDisplayRect().right;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    // With no room above or below, textY is chosen so the baseline sits at
                    // displayTop - fontMetrics.top + 10. Because fontMetrics.top is negative, the
                    // text's top lands 10 px below the image's top edge.
                    if ((rectTop.top < getDisplayRect().top) && (rectBottom.bottom > getDisplayRect().bottom)) {// 上下都放不下，则放在顶部
                        rectNone.left = rectTop.left;
                        rectNone.top = getDisplayRect().top + 5;
                        rectNone.right = rectTop.right;
                        rectNone.bottom = getDisplayRect().top + 5 + rectHeight;

                        textY = -(vTmpPoint.y - getDisplayRect().top + fontMetrics.top - 5 - 5);
                    } else if (rectTop.top < getDisplayRect().top) {
                        textY = radius - fontMetrics.top;
                    }
                    // Only the text is drawn; the boxes are not painted, so textX and textY are
                    // the only results of the fit tests.
                    canvas.drawText(circleMarked.getName(), vTmpPoint.x + textX, vTmpPoint.y + textY, starMarkedTextPaint);
                }
            }
        }
    }

    /**
     * Places circles and labels with the same steps and paints as drawStarMarked, then adds the
     * average-size banner. Returning early on an empty list also skips the banner.
     */
    private void drawHFDStarMarked(Canvas canvas) {
        synchronized (this) {
            if (starHFDMarkedVisibility) {
                if (starHFDMarkedList.size() <= 0)
                    return;
                for (CircleMarked circleMarked : starHFDMarkedList) {
                    final float radius = getScale() * circleMarked.getRadius();
                    sourceToViewCoord(circleMarked.getPoint(), vTmpPoint);
                    // 画星点的圆圈
                    canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, radius, starMarkedCirclrPaint);
                    // 画中心名称文字
                    final float rectWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + 20 * 2;
                    final float rectHeight = starMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                    float textY = -radius - fontMetrics.bottom - 5;
                    RectF rectNone = new RectF();
                    RectF rectTop = new RectF();
                    rectTop.left = vTmpPoint.x - rectWidth / 2;
                    rectTop.top = vTmpPoint.y - radius - rectHeight;
                    rectTop.right = vTmpPoint.x + rectWidth / 2;
                    rectTop.bottom = vTmpPoint.y - radius;
                    RectF rectBottom = new RectF();
                    rectBottom.left = rectTop.left;
                    rectBottom.top = vTmpPoint.y + radius;
                    rectBottom.right = rectTop.right;
                    rectBottom.bottom = vTmpPoint.y + radius + rectHeight;
                    float textX = 0;
                    if (rectTop.left < getDisplayRect().left) {// 文字背景区域不能超出左边
                        textX = getDisplayRect().left - rectTop.left;
                        rectTop.left = getDisplayRect().left;
                        rectTop.right = getDisplayRect().left + rectWidth;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if (rectTop.right > getDisplayRect().right) {// 文字背景区域不能超出右边
                        textX = getDisplayRect().right - rectTop.right;
                        rectTop.left = getDisplayRect().right - rectWidth;
                        rectTop.right = getDisplayRect().right;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if ((rectTop.top < getDisplayRect().top) && (rectBottom.bottom > getDisplayRect().bottom)) {// 上下都放不下，则放在顶部
                        rectNone.left = rectTop.left;
                        rectNone.top = getDisplayRect().top + 5;
                        rectNone.right = rectTop.right;
                        rectNone.bottom = getDisplayRect().top + 5 + rectHeight;

                        textY = -(vTmpPoint.y - getDisplayRect().top + fontMetrics.top - 5 - 5);
                    } else if (rectTop.top < getDisplayRect().top) {
                        textY = radius - fontMetrics.top;
                    }
                    canvas.drawText(circleMarked.getName(), vTmpPoint.x + textX, vTmpPoint.y + textY, starMarkedTextPaint);
                }

                if (isStarHFDMarkedVisibility()) {
                    // The box width is measured from a fixed template with two-digit values, so
                    // the background does not change size as the number changes.
                    final String hfdString = "星点大小均值：00.00(00.00\")";
                    final float rectWidth = starHFDMarkedTextPaint.measureText(hfdString) + 20 * 2;
                    final float rectHeight = starHFDMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starHFDMarkedTextPaint.getFontMetrics();
                    // The banner center (sWidth / 2, sHeight / 6) is passed through
                    // sourceToViewCoord like a marker, so it moves with pan and zoom; e.g. 1080 by
                    // 720 gives (540, 120) before conversion.
                    PointF centerOneSixth = new PointF(getSWidth() / 2, getSHeight() / 6);
                    PointF focalStar = new PointF();
                    sourceToViewCoord(centerOneSixth, focalStar);
                    RectF rect = new RectF();
                    rect.left = focalStar.x - rectWidth / 2;
                    rect.top = focalStar.y - rectHeight / 2;
                    rect.right = focalStar.x + rectWidth / 2;
                    rect.bottom = focalStar.y + rectHeight / 2;
                    // The background is drawn before the text so the text sits on top of it.
                    canvas.drawRoundRect(rect, bgCorner, bgCorner, starMarkedTextBgPaint);

                    final String hfd;
                    if (pixelScale == null)
                        hfd = String.format("%.2f", hfdAverage);
                    else
                        hfd = String.format("%.2f(%.2f\")", hfdAverage, hfdAverage * pixelScale);
                    // Centers the glyphs vertically on the point. With ascent -40 and descent 10,
                    // textY = 25 - 10 = 15, giving glyphs from -25 to +25 around the center.
                    final float textY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
                    // Chooses the label language from Utils.isChineseEnv; both variants use the
                    // same centered paint and value string.
                    if (Utils.isChineseEnv(getContext()))
                        canvas.drawText("星点大小均值：" + hfd, focalStar.x, focalStar.y + textY, starHFDMarkedTextPaint);
                    else
                        canvas.drawText("Average Star Size: " + hfd, focalStar.x, focalStar.y + textY, starHFDMarkedTextPaint);


                }
            }
        }
    }

    /**
     * Returns null when neither layer is visible, when both lists are empty, or when the copy
     * fails. Otherwise it returns a new mutable bitmap owned by the caller. The lock is held for
     * the whole drawing, so the lists cannot change in between.
     */
    public Bitmap getStarMarkedBitmap() {
        synchronized (this) {
            if (!(starMarkedVisibility || starHFDMarkedVisibility))
                return null;
            if (starMarkedList.size() <= 0 && starHFDMarkedList.size() <= 0)
                return null;
            Bitmap srcBitmap = getGlideBitmap();
            // Canvas needs a mutable bitmap, so the source is copied with its own config rather
            // than drawn on directly; copy returns null when it cannot allocate.
            Bitmap bitmapNew = srcBitmap.copy(srcBitmap.getConfig(), true);
            if (bitmapNew == null)
                return null;
            Canvas canvas = new Canvas(bitmapNew);
            if (starMarkedVisibility) {
                for (CircleMarked circleMarked : starMarkedList) {
                    // No zoom factor here, because this canvas works in bitmap pixels and marker
                    // points are used as they are.
                    final float radius = circleMarked.getRadius();
                    canvas.drawCircle(circleMarked.getPoint().x, circleMarked.getPoint().y, radius, starMarkedCirclrPaint);
                    // 画中心名称文字
                    final float rectWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + 20 * 2;
                    final float rectHeight = starMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                    float textY = -radius - fontMetrics.bottom - 5;
                    RectF rectNone = new RectF();
                    RectF rectTop = new RectF();
                    rectTop.left = circleMarked.getPoint().x - rectWidth / 2;
                    rectTop.top = circleMarked.getPoint().y - radius - rectHeight;
                    rectTop.right = circleMarked.getPoint().x + rectWidth / 2;
                    rectTop.bottom = circleMarked.getPoint().y - radius;
                    RectF rectBottom = new RectF();
                    rectBottom.left = rectTop.left;
                    rectBottom.top = circleMarked.getPoint().y + radius;
                    rectBottom.right = rectTop.right;
                    rectBottom.bottom = circleMarked.getPoint().y + radius + rectHeight;
                    float textX = 0;
                    // Edges here are 0 and getSWidth/getSHeight instead of the display rect,
                    // because the canvas origin is the bitmap's corner.
                    if (rectTop.left < 0) {// 文字背景区域不能超出左边
                        textX = 0 - rectTop.left;
                        rectTop.left = 0;
                        rectTop.right = 0 + rectWidth;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if (rectTop.right > getSWidth()) {// 文字背景区域不能超出右边
                        textX = getSWidth() - rectTop.right;
                        rectTop.left = getSWidth() - rectWidth;
                        rectTop.right = getSWidth();
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if ((rectTop.top < 0) && (rectBottom.bottom > getSHeight())) {// 上下都放不下，则放在顶部
                        rectNone.left = rectTop.left;
                        rectNone.top = 5;
                        rectNone.right = rectTop.right;
                        rectNone.bottom = 5 + rectHeight;

                        // Same top-edge rule as on screen with the top at 0, so the baseline is at
                        // 10 - fontMetrics.top.
                        textY = -(circleMarked.getPoint().y + fontMetrics.top - 5 - 5);
                    } else if (rectTop.top < 0) {
                        textY = radius - fontMetrics.top;
                    }
                    canvas.drawText(circleMarked.getName(), circleMarked.getPoint().x + textX, circleMarked.getPoint().y + textY, starMarkedTextPaint);
                }
            }
            if (starHFDMarkedVisibility) {
                for (CircleMarked circleMarked : starHFDMarkedList) {
                    final float radius = circleMarked.getRadius();
                    canvas.drawCircle(circleMarked.getPoint().x, circleMarked.getPoint().y, radius, starMarkedCirclrPaint);
                    // 画中心名称文字
                    final float rectWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + 20 * 2;
                    final float rectHeight = starMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                    float textY = -radius - fontMetrics.bottom - 5;
                    RectF rectNone = new RectF();
                    RectF rectTop = new RectF();
                    rectTop.left = circleMarked.getPoint().x - rectWidth / 2;
                    rectTop.top = circleMarked.getPoint().y - radius - rectHeight;
                    rectTop.right = circleMarked.getPoint().x + rectWidth / 2;
                    rectTop.bottom = circleMarked.getPoint().y - radius;
                    RectF rectBottom = new RectF();
                    rectBottom.left = rectTop.left;
                    rectBottom.top = circleMarked.getPoint().y + radius;
                    rectBottom.right = rectTop.right;
                    rectBottom.bottom = circleMarked.getPoint().y + radius + rectHeight;
                    float textX = 0;
                    if (rectTop.left < 0) {// 文字背景区域不能超出左边
                        textX = 0 - rectTop.left;
                        rectTop.left = 0;
                        rectTop.right = 0 + rectWidth;
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if (rectTop.right > getSWidth()) {// 文字背景区域不能超出右边
                        textX = getSWidth() - rectTop.right;
                        rectTop.left = getSWidth() - rectWidth;
                        rectTop.right = getSWidth();
                        rectBottom.left = rectTop.left;
                        rectBottom.right = rectTop.right;
                    }
                    if ((rectTop.top < 0) && (rectBottom.bottom > getSHeight())) {// 上下都放不下，则放在顶部
                        rectNone.left = rectTop.left;
                        rectNone.top = 5;
                        rectNone.right = rectTop.right;
                        rectNone.bottom = 5 + rectHeight;

                        textY = -(circleMarked.getPoint().y + fontMetrics.top - 5 - 5);
                    } else if (rectTop.top < 0) {
                        textY = radius - fontMetrics.top;
                    }
                    canvas.drawText(circleMarked.getName(), circleMarked.getPoint().x + textX, circleMarked.getPoint().y + textY, starMarkedTextPaint);

                }

                // The banner is centered at (sWidth / 2, sHeight / 6) directly, without
                // sourceToViewCoord, because this canvas has no pan or zoom.
                if (isStarHFDMarkedVisibility()) {
                    final String hfdString = "星点大小均值：00.00(00.00\")";
                    final float rectWidth = starHFDMarkedTextPaint.measureText(hfdString) + 20 * 2;
                    final float rectHeight = starHFDMarkedTextSize + 10 * 2;
                    final Paint.FontMetrics fontMetrics = starHFDMarkedTextPaint.getFontMetrics();
                    PointF centerOneSixth = new PointF(getSWidth() / 2, getSHeight() / 6);

                    RectF rect = new RectF();
                    rect.left = centerOneSixth.x - rectWidth / 2;
                    rect.top = centerOneSixth.y - rectHeight / 2;
                    rect.right = centerOneSixth.x + rectWidth / 2;
                    rect.bottom = centerOneSixth.y + rectHeight / 2;
                    canvas.drawRoundRect(rect, bgCorner, bgCorner, starMarkedTextBgPaint);

                    final String hfd;
                    if (pixelScale == null)
                        hfd = String.format("%.2f", hfdAverage);
                    else
                        hfd = String.format("%.2f(%.2f\")", hfdAverage, hfdAverage * pixelScale);
                    final float textY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
                    if (Utils.isChineseEnv(getContext()))
                        canvas.drawText("星点大小均值：" + hfd, centerOneSixth.x, centerOneSixth.y + textY, starHFDMarkedTextPaint);
                    else
                        canvas.drawText("Average Star Size: " + hfd, centerOneSixth.x, centerOneSixth.y + textY, starHFDMarkedTextPaint);
                }
            }

            // Still inside the lock, so the returned copy matches a single consistent state of
            // both layers.
            return bitmapNew;
        }
    }

    /**
     * Convert source coordinate to view coordinate.
     *
     * @param sxy     source coordinates to convert.
     * @param vTarget target object for result.
     */
    public void sourceToViewCoord(PointF sxy, PointF vTarget) {
        // Computes view = source * getScale() + display rect origin, e.g. x = 100 at scale 2 with
        // left 30 gives 230. Needs a drawable, since getDisplayRect is dereferenced without a
        // check.
        RectF mDrawableRect = getDisplayRect();
        vTarget.set(sxy.x * getScale() + mDrawableRect.left, sxy.y * getScale() + mDrawableRect.top);
    }

    /**
     * Returns the value set by setInvariants at the last image change; it is not refreshed on
     * zoom.
     */
    public float getSWidth() {
        return sWidth;
    }

    public float getSHeight() {
        return sHeight;
    }
}
