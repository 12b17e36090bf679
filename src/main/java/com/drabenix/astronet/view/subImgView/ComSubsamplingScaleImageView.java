/*
 * Extends a zoomable tiled image view to paint overlays on the loaded image: a red crosshair with
 * four rings at the image centre, labelled circles for one star list, and unlabelled circles for a
 * second list. Callers pass lists through the show and hide methods, which replace list contents
 * under the view's monitor and then call invalidate. When the image is ready, onDraw maps each
 * marker from its own coordinate space into source pixels and then into view pixels.
 * getStarMarkedBitmap repeats the drawing in source pixels on a mutable copy of the loaded bitmap,
 * which it reads by reflection.
 */
package com.drabenix.astronet.view.subImgView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norsarex.community.config.ZConstant;
import com.norsarex.community.utils.ZLog;
import com.drabenix.astronet.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ComSubsamplingScaleImageView extends SubsamplingScaleImageView {

    /**
     * ARGB constants: the top byte is alpha, so 0x88 is about half opaque and 0xcc about four
     * fifths.
     */
    private final int COLOR_DCDCDC_50 = 0x88DCDCDC;
    private final int COLOR_DCDCDC_80 = 0xccDCDCDC;
    /**
     * Alpha 0xff makes this fully opaque; it colours the star circles, leader lines and every
     * label text paint.
     */
    private final int COLOR_259B24_100 = 0xffDCDCDC;
    /**
     * Scratch points for the crosshair, reused on every frame instead of being allocated inside
     * onDraw.
     */
    private final PointF sCenter = new PointF();
    private final PointF vCenter = new PointF();
    //crossHair
    private final Paint crossHairPaint = new Paint();
    //starMarked
    private final List<CircleMarked> starMarkedList = new ArrayList<>();
    private final Paint starMarkedCirclrPaint = new Paint();
    private final Paint starMarkedTextPaint = new Paint();
    /**
     * Shared output point for sourceToViewCoord, overwritten for each marker.
     */
    private final PointF vTmpPoint = new PointF();
    /**
     * Alpha 0xCC gives the dark label boxes about 80% opacity.
     */
    private final int COLOR_202020_50 = 0xCC202020;
    private final Paint starMarkedTextBgPaint = new Paint();
    /**
     * Corner radius in pixels, computed once when the view is built.
     */
    private final int bgCorner = SizeUtils.dp2px(9.5f);
    private final List<CircleMarked> starHFDMarkedList = new ArrayList<>();
    private final Paint starHFDMarkedTextPaint = new Paint();
    /**
     * Ratio of source width to the marker's reference width, overwritten for each marker by every
     * drawing loop.
     */
    private float annotateScale;
    private float crossHairRadiusScale = 1f;
    private boolean crossHairVisibility = false;
    private boolean starMarkedVisibility = false;
    private int starMarkedTextSize = 0;
    private boolean isLocalBin = false;
    private boolean starHFDMarkedVisibility = false;
    private double hfdAverage = 0;
    private int starHFDMarkedTextSize = 0;

    public ComSubsamplingScaleImageView(Context context) {
        super(context);
        initialise();
    }

    public ComSubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initialise();
    }

    /**
     * Both constructors call this, so all paints are configured before the first onDraw.
     */
    private void initialise() {
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        initCrossHair();
        initStarMarked();
        initStarHFDMarked();
    }

    public Boolean getLocalBin() {
        return isLocalBin;
    }

    /**
     * The field is a primitive boolean, so passing null here throws NullPointerException on
     * unboxing.
     */
    public void setLocalBin(Boolean enable) {
        isLocalBin = enable;
    }


    /**
     * ************** CrossHair *****************
     */
    public void showCrossHair() {
        // invalidate schedules onDraw, where drawCrossHair reads this flag.
        this.crossHairVisibility = true;
        invalidate();
    }

    public void hideCrossHair() {
        this.crossHairVisibility = false;
        invalidate();
    }

    public boolean isCrossHairVisibility() {
        return crossHairVisibility;
    }

    /**
     * ************** StarMarked *****************
     */

    public void showStarMarked(List<CircleMarked> list) {
        // The lock is the same one drawStarMarked and getStarMarkedBitmap hold, so a draw never
        // iterates while the list is being replaced. addAll copies the caller's elements, so later
        // changes to the caller's list do not reach the view. An empty list sets the flag but
        // draws nothing.
        synchronized (this) {
            starMarkedVisibility = true;
            starMarkedList.clear();
            starMarkedList.addAll(list);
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
     * Replaces the second marker list and stores the average under the same lock as the on-screen
     * and export drawing.
     */
    public void showStarHFDMarked(List<CircleMarked> list, double hfdAverage) {
        synchronized (this) {
            starHFDMarkedVisibility = true;
            this.hfdAverage = hfdAverage;
            starHFDMarkedList.clear();
            starHFDMarkedList.addAll(list);
        }
        invalidate();
    }

    public void hideStarHFDMarked() {
        synchronized (this) {
            starHFDMarkedVisibility = false;
            starHFDMarkedList.clear();
        }
        invalidate();
    }

    public boolean isStarHFDMarkedVisibility() {
        return starHFDMarkedVisibility;
    }

    /**
     * Returns null when the image is not ready, when there is no superclass, or when the
     * reflective lookup fails (the exception is only printed). getClass() is the runtime class, so
     * in a further subclass the lookup targets this class rather than the library view and returns
     * null.
     */
    public Bitmap getBitmap() {
        if (!isReady()) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // the loaded bitmap is a private field of the library view
            Class<?> superclass = getClass().getSuperclass();
            if (superclass == null) {
                return null;
            }
            Field bitmapField = superclass.getDeclaredField("bitmap");
            bitmapField.setAccessible(true);
            // Field.get returns the library's own bitmap object, so anything drawn on it changes
            // the displayed image; getStarMarkedBitmap therefore copies it first.
            bitmap = (Bitmap) bitmapField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The superclass paints the image tiles first; the overlays below are drawn over them in
        // call order, so the second marker list ends up on top.
        super.onDraw(canvas);
        // Before the image is ready, source dimensions and coordinate mapping are not usable, so
        // no overlay is drawn.
        if (!isReady()) {
            return;
        }
        drawCrossHair(canvas);
        drawStarMarked(canvas);
        drawStarHFDMarked(canvas);


    }

    private void initCrossHair() {
        crossHairPaint.setAntiAlias(true);
        crossHairPaint.setColor(Color.parseColor("#FF0000"));
        crossHairPaint.setStrokeWidth(2f);
        crossHairPaint.setStyle(Paint.Style.STROKE);
    }

    private void drawCrossHair(Canvas canvas) {
        if (crossHairVisibility) {
            // Integer division: an odd source width such as 4001 gives a centre x of 2000.
            sCenter.set(getSWidth() / 2, getSHeight() / 2);
            // Maps the source centre to view pixels, so the crosshair follows pan and zoom.
            sourceToViewCoord(sCenter, vCenter);
            //横向中心线
            canvas.drawLine(0, vCenter.y, getWidth(), vCenter.y, crossHairPaint);
            //纵向中心线
            canvas.drawLine(vCenter.x, 0, vCenter.x, getHeight(), crossHairPaint);
            int height = getHeight();
            // Ring radius is scale × (sourceHeight / viewHeight) × viewHeight / k, so the view
            // height cancels and each ring spans a fixed fraction of the source height. With
            // source height 3000 and scale 0.4 the radii are 60, 120, 240 and 480 view pixels.
            crossHairRadiusScale = getSHeight() / (float) getHeight();
            //圆中心点实际放大尺寸
            canvas.drawCircle(vCenter.x, vCenter.y, getScale() * crossHairRadiusScale * height / 20, crossHairPaint);
            //圆中心点实际放大尺寸
            canvas.drawCircle(vCenter.x, vCenter.y, getScale() * crossHairRadiusScale * height / 10, crossHairPaint);
            canvas.drawCircle(vCenter.x, vCenter.y, getScale() * crossHairRadiusScale * height / 5, crossHairPaint);
            // height / 2.5 is double division, cast back to float for the radius.
            canvas.drawCircle(vCenter.x, vCenter.y, getScale() * crossHairRadiusScale * (float) (height / 2.5), crossHairPaint);
        }
    }

    /**
     * Circles and leader lines share one stroke paint whose width comes from a dimension resource;
     * centred text alignment makes the x given to drawText the label's centre.
     */
    private void initStarMarked() {
        starMarkedCirclrPaint.setAntiAlias(true);
        starMarkedCirclrPaint.setColor(COLOR_259B24_100);
        starMarkedCirclrPaint.setStrokeWidth(getResources().getDimension(R.dimen.b_dp_0_5));
        starMarkedCirclrPaint.setStyle(Paint.Style.STROKE);
        starMarkedTextPaint.setAntiAlias(true);
        starMarkedTextPaint.setColor(COLOR_259B24_100);
        starMarkedTextPaint.setStyle(Paint.Style.FILL);
        starMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        // Kept in a field because every label box height is this text size plus 20 pixels.
        starMarkedTextSize = SizeUtils.sp2px(12);
        starMarkedTextPaint.setTextSize(starMarkedTextSize);
        starMarkedTextBgPaint.setAntiAlias(true);
        starMarkedTextBgPaint.setColor(COLOR_202020_50);
        starMarkedTextBgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Larger text paint used only for the summary banner in the exported bitmap.
     */
    private void initStarHFDMarked() {
        starHFDMarkedTextPaint.setAntiAlias(true);
        starHFDMarkedTextPaint.setColor(COLOR_259B24_100);
        starHFDMarkedTextPaint.setStyle(Paint.Style.FILL);
        starHFDMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        starHFDMarkedTextSize = SizeUtils.sp2px(15);
        starHFDMarkedTextPaint.setTextSize(starHFDMarkedTextSize);
    }

    /**
     * Works in two passes: the first draws every circle and leader line and records each label's
     * box and text position, the second draws all boxes and text. As a result, labels are painted
     * over every circle rather than being covered by later circles.
     */
    private void drawStarMarked(Canvas canvas) {

        synchronized (this) {
            if (starMarkedVisibility) {
                if (starMarkedList.size() <= 0) {
                    return;
                }
                List<CircleMarkedLevel> markedLevels = new ArrayList<>();
                // 1 circle drew ,cache the params
                int temp = 0;
                for (CircleMarked marked : starMarkedList) {
                    // Marker coordinates are relative to marked.getWidth(). For example, a marker
                    // width of 1000 and a source width of 4000 give a scale of 4, so point (120,
                    // 80) becomes source (480, 320). A width of 0 gives an infinite float scale.
                    annotateScale = getSWidth() / (float) marked.getWidth();
                    // The radius goes from marker units to source pixels, then by getScale into
                    // view pixels.
                    float radius = marked.getRadius() * getScale() * annotateScale;
                    PointF pointF = new PointF(marked.getPoint().x * annotateScale, marked.getPoint().y * annotateScale);
                    ZLog.INSTANCE.log("getScale() =" + annotateScale + " getSWidth()=" + getSWidth());
                    sourceToViewCoord(pointF, vTmpPoint);
                    canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, radius, starMarkedCirclrPaint);
                    ZLog.INSTANCE.log("vTmpPoint.x =" + vTmpPoint.x + " vTmpPoint.y=" + vTmpPoint.y + " radius=" + radius);
                    // Box size in view pixels: text width plus 40 and text size plus 20.
                    float strWidth = starMarkedTextPaint.measureText(marked.getName()) + 40;//左右各留20空间
                    float strHeight = starMarkedTextSize + 20;//上下各留10空间
                    Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                    // distance from the circle centre to the text box
                    float lineLength = getResources().getDimensionPixelSize(R.dimen.b_dp_8) + radius;
                    float offestX = 0;
                    float offestY;

                    // rectText is the candidate box above the centre, and rectTextBg is its mirror
                    // image below.
                    RectF rectText = new RectF();
                    rectText.left = vTmpPoint.x - strWidth / 2;
                    rectText.right = vTmpPoint.x + strWidth / 2;
                    rectText.top = vTmpPoint.y - lineLength - strHeight;
                    rectText.bottom = vTmpPoint.y - lineLength;

                    RectF rectTextBg = new RectF();
                    rectTextBg.left = rectText.left;
                    rectTextBg.top = vTmpPoint.y + lineLength;
                    rectTextBg.right = rectText.right;
                    rectTextBg.bottom = vTmpPoint.y + lineLength + strHeight;
                    // The clamping bounds are the image's corners mapped into the view, not the
                    // view's own edges, so a zoomed-out image keeps labels inside its visible
                    // area.
                    PointF sTopLeft = new PointF(0, 0);
                    PointF vTopLeft = new PointF();
                    sourceToViewCoord(sTopLeft, vTopLeft);
                    PointF sBottomRight = new PointF(getSWidth(), getSHeight());
                    PointF vBottomRight = new PointF();
                    sourceToViewCoord(sBottomRight, vBottomRight);


                    //检测文字框超出屏幕范围
                    if (rectText.left < vTopLeft.x) {
                        float offestF = vTopLeft.x - rectText.left;
                        offestX = offestX + offestF;
                        rectText.left = vTopLeft.x;
                        rectText.right = vTopLeft.x + strWidth;
                        rectTextBg.left = rectText.left;
                        rectTextBg.right = rectText.right;
                    }
                    // offestX is overwritten here rather than added, so when the box is wider than
                    // the image both checks run and the right edge wins.
                    if (rectText.right > vBottomRight.x) {
                        offestX = vBottomRight.x - rectText.right;
                        rectText.left = vBottomRight.x - strWidth;
                        rectText.right = vBottomRight.x;
                        rectTextBg.left = rectText.left;
                        rectTextBg.right = rectText.right;
                    }

                    //0为正常画，反之为翻转
                    int type = temp % 2;
                    // the box the label is drawn on
                    RectF rectLabel = rectTextBg;
                    // whether the label sits below the circle centre
                    boolean isDrawBelow;
                    if (type == 0) { //正常画
                        // When neither the box above nor the box below fits inside the image, the
                        // label starts at the centre and extends downward with no leader line
                        // (lineLength 0). A baseline of -fontMetrics.top puts the text's top at
                        // the centre.
                        if (rectText.top < vTopLeft.y && rectTextBg.bottom > vBottomRight.y) {
                            rectTextBg.left = rectText.left;
                            rectTextBg.top = vTmpPoint.y;
                            rectTextBg.right = rectText.right;
                            rectTextBg.bottom = vTmpPoint.y + strHeight;
                            offestY = -fontMetrics.top;
                            isDrawBelow = true;
                            lineLength = 0;
                        } else {
                            // When the box above crosses the top edge, the label flips below, with
                            // its baseline placed lineLength plus the font top plus 5 below the
                            // centre.
                            if (rectText.top < vTopLeft.y) {
                                offestY = lineLength - fontMetrics.top + 5;
                                isDrawBelow = true;
                            } else {
                                // fontMetrics.bottom is positive, so the baseline sits that far
                                // plus 5 above the box's lower edge.
                                offestY = -lineLength - fontMetrics.bottom - 5;
                                rectLabel = rectText;
                                isDrawBelow = false;
                            }
                        }
                    } else { //翻转画
                        if (rectText.top < vTopLeft.y && rectTextBg.bottom > vBottomRight.y) {
                            rectTextBg.left = rectText.left;
                            rectTextBg.top = vTmpPoint.y;
                            rectTextBg.right = rectText.right;
                            rectTextBg.bottom = vTmpPoint.y + strHeight;
                            offestY = -fontMetrics.top;
                            isDrawBelow = false;
                            lineLength = 0;
                        } else {
                            // Odd markers stay below unless the lower box crosses the image
                            // bottom, in which case they use the box above.
                            if (rectTextBg.bottom > vBottomRight.y) {
                                offestY = -lineLength - fontMetrics.bottom - 5;
                                rectLabel = rectText;
                                isDrawBelow = false;
                            } else {
                                offestY = lineLength - fontMetrics.top + 5;
                                isDrawBelow = true;
                            }
                        }
                    }
                    // The sign picks the side of the leader line. It runs from the circle edge to
                    // lineLength, which is an 8dp line in the normal case and runs from the edge
                    // back to the centre when lineLength is 0.
                    int direction = isDrawBelow ? 1 : -1;
                    canvas.drawLine(vTmpPoint.x, vTmpPoint.y + (radius * direction), vTmpPoint.x, vTmpPoint.y + lineLength * direction, starMarkedCirclrPaint);

                    // Records the chosen box and text offsets for the second pass; the text x is
                    // the marker centre plus the horizontal clamp shift.
                    CircleMarkedLevel circleMarkedLevel = new CircleMarkedLevel();
                    circleMarkedLevel.rectF = rectLabel;
                    circleMarkedLevel.circleMarked = marked;
                    circleMarkedLevel.offestX = offestX;
                    circleMarkedLevel.offestY = offestY;
                    circleMarkedLevel.x = vTmpPoint.x;
                    circleMarkedLevel.y = vTmpPoint.y;
                    markedLevels.add(circleMarkedLevel);
                    temp++;
                }
                // 2 start draw text
                for (CircleMarkedLevel circleMarkedLevel : markedLevels) {
                    canvas.drawRoundRect(circleMarkedLevel.rectF, bgCorner, bgCorner, starMarkedTextBgPaint);
                    canvas.drawText(circleMarkedLevel.circleMarked.getName(), circleMarkedLevel.x + circleMarkedLevel.offestX, circleMarkedLevel.y + circleMarkedLevel.offestY, starMarkedTextPaint);
                }
            }
        }
    }

    /**
     * Draws circles only, with no labels or leader lines. The radius carries an extra factor of
     * source width over view width. For example, radius 5, scale 4, getScale 0.25, source width
     * 4000 and view width 1000 give 5 × 0.25 × 4 × 4 = 20 pixels, where drawStarMarked would give
     * 5.
     */
    private void drawStarHFDMarked(Canvas canvas) {

        synchronized (this) {
            if (starHFDMarkedVisibility) {
                if (starHFDMarkedList.size() <= 0) {
                    return;
                }
                for (CircleMarked marked : starHFDMarkedList) {
                    annotateScale = getSWidth() / (float) marked.getWidth();
                    float radius = marked.getRadius() * getScale() * annotateScale * (getSWidth() / (float) getWidth());
                    PointF pointF = new PointF(marked.getPoint().x * annotateScale, marked.getPoint().y * annotateScale);
                    ZLog.INSTANCE.log("getScale() =" + getScale() + " getSWidth()=" + getSWidth());
                    sourceToViewCoord(pointF, vTmpPoint);
                    canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, radius, starMarkedCirclrPaint);
                    ZLog.INSTANCE.log("vTmpPoint.x =" + vTmpPoint.x + " vTmpPoint.y=" + vTmpPoint.y + " radius=" + radius);
                }
            }
        }
    }

    /**
     * Draws in source pixels, with no getScale and no view mapping, on a mutable copy of the
     * loaded bitmap, while holding the same lock as onDraw. Returns null when neither list is
     * shown, when both lists are empty, when the bitmap is unavailable, or when the copy fails.
     * The returned bitmap belongs to the caller.
     */
    public Bitmap getStarMarkedBitmap() {

        synchronized (this) {
            if (starMarkedVisibility || starHFDMarkedVisibility) {
                if (starMarkedList.size() <= 0 && starHFDMarkedList.size() <= 0) {
                    return null;
                }
                Bitmap originalBitmap = getBitmap();
                if (originalBitmap == null) return null;
                // A mutable copy keeps the view's displayed bitmap unchanged; Bitmap.copy can
                // return null, which is checked next.
                Bitmap srcBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
                if (srcBitmap == null) return null;
                Canvas canvas = new Canvas(srcBitmap);


                if (starMarkedVisibility) {
                    for (CircleMarked marked : starMarkedList) {
                        annotateScale = getSWidth() / (float) marked.getWidth();
                        // Here the radius is only in source pixels, because the canvas is the
                        // bitmap itself.
                        float radius = marked.getRadius() * annotateScale;
                        PointF pointF = new PointF(marked.getPoint().x * annotateScale, marked.getPoint().y * annotateScale);
                        canvas.drawCircle(pointF.x, pointF.y, radius, starMarkedCirclrPaint);

                        float strWidth = starMarkedTextPaint.measureText(marked.getName()) + 40;//左右各留20空间
                        float strHeight = starMarkedTextSize + 20;//上下各留10空间
                        Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                        float offestX = 0;
                        // By default the baseline sits above the circle, the font bottom plus 5
                        // above its top edge.
                        float offestY = -radius - fontMetrics.bottom - 5;

                        RectF rectBg = new RectF();
                        rectBg.left = pointF.x - strWidth / 2;
                        rectBg.top = pointF.y - radius - strHeight;
                        rectBg.right = pointF.x + strWidth / 2;
                        rectBg.bottom = pointF.y - radius;

                        RectF rectTextBg = new RectF();
                        rectTextBg.left = rectBg.left;
                        rectTextBg.top = pointF.y + radius;
                        rectTextBg.right = rectBg.right;
                        rectTextBg.bottom = pointF.y + radius + strHeight;

                        //检测文字框超出屏幕范围
                        if (rectBg.left < 0) {
                            float offestF = 0 - rectBg.left;
                            offestX = offestX + offestF;
                            rectBg.left = 0;
                            rectBg.right = 0 + strWidth;
                            rectTextBg.left = rectBg.left;
                            rectTextBg.right = rectBg.right;
                        }
                        if (rectBg.right > getSWidth()) {
                            offestX = getSWidth() - rectBg.right;
                            rectBg.left = getSWidth() - strWidth;
                            rectBg.right = getSWidth();
                            rectTextBg.left = rectBg.left;
                            rectTextBg.right = rectBg.right;
                        }
                        // When the label fits neither above nor below, the baseline becomes
                        // pointF.y + offestY = 10 - fontMetrics.top. That puts the text's top 10
                        // pixels below the bitmap's top, whatever the marker's position.
                        if (rectBg.top < 0 && rectTextBg.bottom > getSHeight()) {
                            rectTextBg.left = rectBg.left;
                            rectTextBg.top = 5;
                            rectTextBg.right = rectBg.right;
                            rectTextBg.bottom = 5 + strHeight;
                            offestY = -(pointF.y + fontMetrics.top - 5 - 5);
                        } else if (rectBg.top < 0) {
                            offestY = radius - fontMetrics.top;
                        }
                        canvas.drawText(marked.getName(), pointF.x + offestX, pointF.y + offestY, starMarkedTextPaint);
                    }
                }
                // In the export, the second list is also labelled, using the same placement rules
                // and text paint as the first list.
                if (starHFDMarkedVisibility) {
                    for (CircleMarked marked : starHFDMarkedList) {
                        annotateScale = getSWidth() / (float) marked.getWidth();
                        float radius = marked.getRadius() * annotateScale;
                        PointF pointF = new PointF(marked.getPoint().x * annotateScale, marked.getPoint().y * annotateScale);
                        canvas.drawCircle(pointF.x, pointF.y, radius, starMarkedCirclrPaint);

                        float strWidth = starMarkedTextPaint.measureText(marked.getName()) + 40;//左右各留20空间
                        float strHeight = starMarkedTextSize + 20;//上下各留10空间
                        Paint.FontMetrics fontMetrics = starMarkedTextPaint.getFontMetrics();
                        float offestX = 0;
                        float offestY = -radius - fontMetrics.bottom - 5;

                        RectF rectBg = new RectF();
                        rectBg.left = pointF.x - strWidth / 2;
                        rectBg.top = pointF.y - radius - strHeight;
                        rectBg.right = pointF.x + strWidth / 2;
                        rectBg.bottom = pointF.y - radius;

                        RectF rectTextBg = new RectF();
                        rectTextBg.left = rectBg.left;
                        rectTextBg.top = pointF.y + radius;
                        rectTextBg.right = rectBg.right;
                        rectTextBg.bottom = pointF.y + radius + strHeight;

                        //检测文字框超出屏幕范围
                        if (rectBg.left < 0) {
                            float offestF = 0 - rectBg.left;
                            offestX = offestX + offestF;
                            rectBg.left = 0;
                            rectBg.right = 0 + strWidth;
                            rectTextBg.left = rectBg.left;
                            rectTextBg.right = rectBg.right;
                        }
                        if (rectBg.right > getSWidth()) {
                            offestX = getSWidth() - rectBg.right;
                            rectBg.left = getSWidth() - strWidth;
                            rectBg.right = getSWidth();
                            rectTextBg.left = rectBg.left;
                            rectTextBg.right = rectBg.right;
                        }
                        if (rectBg.top < 0 && rectTextBg.bottom > getSHeight()) {
                            rectTextBg.left = rectBg.left;
                            rectTextBg.top = 5;
                            rectTextBg.right = rectBg.right;
                            rectTextBg.bottom = 5 + strHeight;
                            offestY = -(pointF.y + fontMetrics.top - 5 - 5);
                        } else if (rectBg.top < 0) {
                            offestY = radius - fontMetrics.top;
                        }
                        canvas.drawText(marked.getName(), pointF.x + offestX, pointF.y + offestY, starMarkedTextPaint);
                    }
                    // A banner centred horizontally at one sixth of the source height; its width
                    // comes from a fixed template string, so the box size does not depend on the
                    // text drawn.
                    if (isStarHFDMarkedVisibility()) {
                        float strHFDWidth = starHFDMarkedTextPaint.measureText("星点大小均值：00.00(00.00\")") + 40;//左右各留20空间
                        float strHFDHeight = starHFDMarkedTextSize + 20;//上下各留10空间
                        Paint.FontMetrics hfdFontMetrics = starHFDMarkedTextPaint.getFontMetrics();
                        PointF pointF = new PointF(getSWidth() / 2, getSHeight() / 6);
                        RectF rectBg = new RectF();
                        rectBg.left = pointF.x - strHFDWidth / 2;
                        rectBg.top = pointF.y - strHFDHeight / 2;
                        rectBg.right = pointF.x + strHFDWidth / 2;
                        rectBg.bottom = pointF.y + strHFDHeight / 2;
                        canvas.drawRoundRect(rectBg, bgCorner, bgCorner, starMarkedTextBgPaint);
                        // 居中绘制
                        float fontMetricsHFDHeight = hfdFontMetrics.descent - hfdFontMetrics.ascent;
                        // This centres glyphs vertically on pointF.y. For example, an ascent of
                        // -14 and a descent of 4 give a height of 18 and an offset of 5, so the
                        // text spans from 9 above to 9 below the centre.
                        float texty = fontMetricsHFDHeight / 2 - hfdFontMetrics.descent;
                        String text;
                        // The label language follows the app's language setting.
                        if (ZConstant.INSTANCE.isChineseLanguage()) {
                            text = "星点大小均值：" + "";
                        } else {
                            text = "Average Star Size: " + "";
                        }
                        canvas.drawText(text, pointF.x, pointF.y + texty, starHFDMarkedTextPaint);
                    }
                }
                // The caller owns the annotated copy; the view's own bitmap is left untouched.
                return srcBitmap;
            }
        }
        // Reached when neither marker list is marked visible.
        return null;
    }
}
