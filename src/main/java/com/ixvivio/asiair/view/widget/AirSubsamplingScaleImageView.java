/*
 * Draws overlays on top of a zoomable SubsamplingScaleImageView: a red crosshair with four rings
 * at the image centre, circles with name labels around marked stars, and a second set of star
 * marks that adds an average-size caption. Callers set the overlay state through the show and hide
 * methods, which swap list contents and flags under the view's own lock and then request a redraw.
 * onDraw takes the same lock while it maps each mark from source-image coordinates to view
 * coordinates. getStarMarkedBitmap draws the same marks onto a copy of the loaded image, in image
 * pixels rather than screen pixels, so the annotated picture can be taken out of the view.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixvivio.asiair.entity.CircleMarked;
import com.ixvivio.asiair.entity.MyCamera;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AirSubsamplingScaleImageView extends SubsamplingScaleImageView {

    private static final String TAG = AirSubsamplingScaleImageView.class.getSimpleName();

    /**
     * Recomputed on every crosshair draw as source height divided by view height, so the value
     * left here from the last frame has no effect on the next one.
     */
    private float crossHairRadiusScale = 1.0f;
    private final Paint crossHairPaint = new Paint();
    private boolean crossHairVisibility = false;

    private final int COLOR_DCDCDC_50 = 0x88DCDCDC;
    private final int COLOR_DCDCDC_80 = 0xCCDCDCDC;
    private final int COLOR_259B24_100 = 0xFF259B24;

    /**
     * Scratch points reused on every frame so the crosshair draw does not allocate: sCenter holds
     * the image centre in source pixels and vCenter the same point in view pixels.
     */
    private final PointF sCenter = new PointF();
    private final PointF vCenter = new PointF();

    private boolean starMarkedVisibility = false;
    /**
     * Guarded by the view's monitor: it is replaced in show/hide and iterated in drawStarMarked
     * and getStarMarkedBitmap, each inside synchronized (this).
     */
    private final List<CircleMarked> starMarkedList = new ArrayList<>();
    private final Paint starMarkedCirclrPaint = new Paint();
    private final Paint starMarkedTextPaint = new Paint();
    private int starMarkedTextSize = 0;
    /**
     * Shared scratch field written per mark by every drawing loop: the factor that turns a mark's
     * coordinates into source-image pixels.
     */
    private float annotateScale;
    /**
     * Reused output point for sourceToViewCoord in the mark-drawing loops.
     */
    private final PointF vTmpPoint = new PointF();

    /**
     * Only stored and returned by the accessors below; none of the drawing in this class reads it.
     */
    private boolean isLocalBin = false;
    private final int COLOR_202020_50 = 0x88202020;
    private final Paint starMarkedTextBgPaint = new Paint();
    /**
     * Corner radius, in pixels, of the rounded box behind the average-size caption.
     */
    private final int bgCorner = SizeUtils.dp2px(2);

    private boolean starHFDMarkedVisibility = false;
    private final List<CircleMarked> starHFDMarkedList = new ArrayList<>();
    /**
     * Shown in the caption as the raw value and, when camera data allows, as a second converted
     * value; set only together with the HFD list.
     */
    private double hfdAverage = 0.0;
    private final Paint starHFDMarkedTextPaint = new Paint();
    private int starHFDMarkedTextSize = 0;

    public AirSubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initialise();
    }

    public AirSubsamplingScaleImageView(Context context) {
        super(context);
        initialise();
    }

    /**
     * Paints are set up once here because every constructor routes through this method; the draw
     * methods only read them afterwards.
     */
    private void initialise() {
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        initCrossHair();
        initStarMarked();
        initStarHFDMarked();
    }

    /**
     * Takes a boxed Boolean, so passing null throws a NullPointerException when it is unboxed into
     * the primitive field.
     */
    public void setLocalBin(Boolean localBin){
        isLocalBin = localBin;
    }

    public Boolean getLocalBin(){
        return isLocalBin;
    }

    /**
     * 显示十字准星线
     */
    public void showCrossHair(){
        // invalidate() schedules onDraw, which is where the flag is read; without it the crosshair
        // would appear only on the next unrelated redraw.
        crossHairVisibility = true;
        invalidate();
    }

    /**
     * 隐藏十字准心线
     */
    public void hideCrossHair(){
        crossHairVisibility = false;
        invalidate();
    }

    public boolean isCrossHairVisibility(){
        return this.crossHairVisibility;
    }

    /**
     * 显示星点标注
     */
    public void showStarMarked(List<CircleMarked> circleMarkedList){
        // The flag and the list change together under the lock, so onDraw never sees the flag set
        // while the list is half filled.
        synchronized (this){
            starMarkedVisibility = true;
            starMarkedList.clear();
            // The caller's elements are copied into the view's own list, so later changes to the
            // caller's list do not reach the drawing; a null argument throws from addAll.
            starMarkedList.addAll(circleMarkedList);
        }
        // Called after the lock is released, so the request to redraw does not wait on a draw that
        // holds the lock.
        invalidate();
    }

    public void hideStarMarked(){
        synchronized (this){
            starMarkedVisibility = false;
            starMarkedList.clear();
        }
        invalidate();
    }

    public boolean isStarMarkedVisibility(){
        return this.starMarkedVisibility;
    }

    /**
     * 显示星点HFD标注
     */
    public void showStarHFDMarked(List<CircleMarked> list, double hfdAverage){
        synchronized (this){
            starHFDMarkedVisibility = true;
            // Stored inside the lock with the list, because drawStarHFDMarked and
            // getStarMarkedBitmap read both under the same monitor.
            this.hfdAverage = hfdAverage;
            starHFDMarkedList.clear();
            starHFDMarkedList.addAll(list);
        }
        invalidate();
    }

    /**
     * 隐藏星点HFD标注
     */
    public void hideStarHFDMarked(){
        synchronized (this){
            starHFDMarkedVisibility = false;
            starHFDMarkedList.clear();
        }
        invalidate();
    }

    public boolean isStarHFDMarkedVisibility(){
        return starHFDMarkedVisibility;
    }

    public Bitmap getBitmap(){
        // Before the image has loaded there is nothing to read, so null is returned instead of
        // touching the field.
        if(!isReady()){
            return null;
        }
        Bitmap bitmap = null;
        try{
            // getSuperclass() is taken from the runtime class, so this resolves to
            // SubsamplingScaleImageView only while the instance is exactly this class; for a
            // further subclass the lookup below throws NoSuchFieldException, which is caught, and
            // null is returned.
            Class superClass = this.getClass().getSuperclass();
            if(superClass == null){
                return null;
            }

            // 通过反射读取父类私有的 bitmap 字段
            Field field = superClass.getDeclaredField("bitmap");
            field.setAccessible(true);
            // Returns the view's own Bitmap object, not a copy; getStarMarkedBitmap copies it
            // before drawing so the displayed image is not changed.
            bitmap = (Bitmap)field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
           e.printStackTrace();
        }
        // Null when the field holds no bitmap or the reflective access failed; callers must handle
        // null.
        return bitmap;
    }

    /**
     * 画十字准心线及星点标注
     */
    @Override
    protected void onDraw(Canvas canvas){
        // The image is drawn first so every overlay lands on top of it.
        super.onDraw(canvas);

        // Before loading, scale and source size are not usable for coordinate mapping, so no
        // overlay is drawn.
        if(!isReady()){
            return;
        }

        // Call order sets the stacking: crosshair below, plain star marks next, HFD marks and the
        // caption on top.
        drawCrossHair(canvas);
        drawStarMarked(canvas);
        drawStarHFDMarked(canvas);
    }

    private void initCrossHair(){
        // A 2-pixel red stroke used for both the lines and the rings.
        crossHairPaint.setAntiAlias(true);
        crossHairPaint.setColor(0xFFFF0000);
        crossHairPaint.setStrokeWidth(2f);
        crossHairPaint.setStyle(Paint.Style.STROKE);
    }

    private void drawCrossHair(Canvas canvas){
        if(crossHairVisibility){
            // getSWidth() and getSHeight() are ints, so the halves are integer-divided: an odd
            // width of 4145 gives a centre x of 2072.
            sCenter.set(getSWidth() / 2, getSHeight() / 2);
            // Mapping the image centre, not the view centre, keeps the crosshair fixed to the
            // picture while it is panned or zoomed.
            sourceToViewCoord(sCenter, vCenter);

            // 画十字交叉线
            canvas.drawLine(0, vCenter.y, getWidth(), vCenter.y, crossHairPaint);
            canvas.drawLine(vCenter.x, 0, vCenter.x, getHeight(), crossHairPaint);

            //画圆圈
            int viewHeight = getHeight();
            // With viewHeight multiplied back in below, each radius reduces to getScale() times a
            // fraction of the source height; for a 3000-pixel-tall image at scale 0.3 the four
            // rings have radii 45, 90, 180 and 360 view pixels.
            crossHairRadiusScale = ((float)getSHeight() / getHeight());

            canvas.drawCircle(vCenter.x, vCenter.y
                    , getScale() * crossHairRadiusScale * viewHeight  / 20f
                    , crossHairPaint);
            canvas.drawCircle(vCenter.x, vCenter.y
                    , getScale() * crossHairRadiusScale * viewHeight / 10f
                    , crossHairPaint);
            canvas.drawCircle(vCenter.x, vCenter.y
                    , getScale() * crossHairRadiusScale * viewHeight / 5f
                    , crossHairPaint);
            canvas.drawCircle(vCenter.x, vCenter.y
                    , getScale() * crossHairRadiusScale * (float) (viewHeight / 2.5)
                    , crossHairPaint);
        }
    }

    /**
     * 初始化星点标注
     */
    private void initStarMarked(){
        starMarkedCirclrPaint.setAntiAlias(true);
        starMarkedCirclrPaint.setColor(COLOR_259B24_100);
        // dp and sp sizes are converted to pixels for the current screen density, so strokes and
        // text look the same size on screen whatever the zoom.
        starMarkedCirclrPaint.setStrokeWidth(SizeUtils.dp2px(1));
        starMarkedCirclrPaint.setStyle(Paint.Style.STROKE);

        starMarkedTextPaint.setAntiAlias(true);
        starMarkedTextPaint.setColor(COLOR_259B24_100);
        starMarkedTextPaint.setStyle(Paint.Style.FILL);
        starMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        // Also kept in a field because the label box height below is built from it.
        starMarkedTextSize = SizeUtils.sp2px(12);
        starMarkedTextPaint.setTextSize(starMarkedTextSize);

        starMarkedTextBgPaint.setAntiAlias(true);
        starMarkedTextBgPaint.setColor(COLOR_202020_50);
        starMarkedTextBgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 初始化星点HFD标注文字
     */
    private void initStarHFDMarked(){
        starHFDMarkedTextPaint.setAntiAlias(true);
        starHFDMarkedTextPaint.setColor(COLOR_259B24_100);
        starHFDMarkedTextPaint.setStyle(Paint.Style.FILL);
        starHFDMarkedTextPaint.setTextAlign(Paint.Align.CENTER);
        // The caption uses a larger text size than the star labels; only the caption text uses
        // this paint.
        starHFDMarkedTextSize = SizeUtils.sp2px(15);
        starHFDMarkedTextPaint.setTextSize(starHFDMarkedTextSize);
    }

    /**
     * 画星点标注
     */
    private void drawStarMarked(Canvas canvas){
        // Holds the lock for the whole loop so show or hide calls from another thread cannot
        // change the list while it is being iterated.
        synchronized (this){
            if(!starMarkedVisibility){
                return;
            }
            if(starMarkedList.size() <= 0){
                return;
            }
            for(CircleMarked circleMarked : starMarkedList){
                // A mark's point and radius are given relative to its own width, so they are
                // rescaled to the loaded image: a mark recorded on a 2072-pixel-wide frame over a
                // 4144-pixel-wide image gets a factor of 2.
                annotateScale = (float) getSWidth() / circleMarked.getWidth();
                //获取实际显示图的缩放倍数
                float scaleRadius = getScale() * circleMarked.getRadius() * annotateScale;
                sourceToViewCoord(new PointF(circleMarked.getPoint().x * annotateScale, circleMarked.getPoint().y * annotateScale), vTmpPoint);
                //画圆圈
                canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, scaleRadius, starMarkedCirclrPaint);

                float textMarginPading = 20;
                float labelIconWidth = 40;
                // The label box is the measured name width plus a fixed 40 pixels; its height is
                // the text size plus 20.
                float textWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + labelIconWidth;
                float textHeight = starMarkedTextSize + textMarginPading;
                Paint.FontMetrics fm = starMarkedTextPaint.getFontMetrics();
                // By default the baseline sits so the text's bottom is 5 pixels above the top of
                // the circle.
                float textDY = -scaleRadius - fm.bottom - 5;
                float textDX = 0;

                // rectBg is the label area above the circle and rectBg1 the matching area below
                // it; they are used only to decide where the name goes.
                RectF rectBg = new RectF();
                rectBg.left = vTmpPoint.x - textWidth/2;
                rectBg.top = vTmpPoint.y - scaleRadius - textHeight;
                rectBg.right = vTmpPoint.x + textWidth/2;
                rectBg.bottom = vTmpPoint.y - scaleRadius;

                RectF rectBg1 = new RectF();
                rectBg1.left = rectBg.left;
                rectBg1.top = vTmpPoint.y + scaleRadius;
                rectBg1.right = rectBg.right;
                rectBg1.bottom = vTmpPoint.y + scaleRadius + textHeight;

                // 防止超出显示界面之外,将名称显示。
                PointF pointTl = new PointF(0,0);
                PointF point1 = new PointF();
                sourceToViewCoord(pointTl, point1);

                PointF pointBr = new PointF(getSWidth(), getSHeight());
                PointF point2 = new PointF();
                sourceToViewCoord(pointBr, point2);
                // Shifts the label right by exactly the overflow; since the text is centre-aligned
                // on the same x as the box, moving the text by textDX keeps it centred in the
                // moved box.
                if(rectBg.left < point1.x){//左越界
                    textDX = point1.x - rectBg.left;
                    rectBg.left = point1.x;
                    rectBg.right = rectBg.left + textWidth;
                    rectBg1.left = rectBg.left;
                    rectBg1.right = rectBg.right;
                }

                // Checked after the left case, so when the image is narrower than the label the
                // right edge wins and the label may still cross the left edge.
                if(rectBg.right > point2.x){//右越界
                    textDX = point2.x - rectBg.right;
                    rectBg.left = point2.x - textWidth;
                    rectBg.right = point2.x;
                    rectBg1.left = rectBg.left;
                    rectBg1.right = rectBg.right;
                }

                // When neither above nor below the circle fits, the name is pinned near the image
                // top instead.
                if((rectBg.top < point1.y) && (rectBg1.bottom > point2.y)){
                    //防止既超级顶部又超一个矩形框的高
                    rectBg.left = rectBg.left;
                    rectBg.top = point1.y + 5 ;
                    rectBg.right = rectBg.right;
                    rectBg.bottom = point1.y + textHeight + 5;
                    // Worked through, the baseline lands at point1.y - fm.top + 10; fm.top is
                    // negative, so the top of the text sits 10 pixels below the image's top edge.
                    textDY = -(vTmpPoint.y - point1.y + fm.top - 5 - 5);
                }else if(rectBg.top < point1.y){//上越界,文本画底下
                    // Only the top overflows: the baseline moves to the circle's bottom minus
                    // fm.top, so the text starts right under the circle.
                    textDY = scaleRadius - fm.top;
                }

                //画名称
                canvas.drawText(circleMarked.getName(), vTmpPoint.x + textDX, vTmpPoint.y + textDY, starMarkedTextPaint);
            }
        }
    }

    /**
     * 画星点HFD标注
     */
    private void drawStarHFDMarked(Canvas canvas){
        // Same circle and label placement as drawStarMarked, using the same paints, followed by a
        // centred caption with the average size.
        synchronized (this){
            if(!starHFDMarkedVisibility){
                return;
            }
            if(starHFDMarkedList.size() <= 0){
                return;
            }
            for(CircleMarked circleMarked : starHFDMarkedList){
                annotateScale = (float) getSWidth() / circleMarked.getWidth();
                //获取实际显示图的缩放倍数
                float scaleRadius = getScale() * circleMarked.getRadius() * annotateScale;
                sourceToViewCoord(new PointF(circleMarked.getPoint().x * annotateScale, circleMarked.getPoint().y * annotateScale), vTmpPoint);
                //画圆圈
                canvas.drawCircle(vTmpPoint.x, vTmpPoint.y, scaleRadius, starMarkedCirclrPaint);

                float textMarginPading = 20;
                float labelIconWidth = 40;
                float textWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + labelIconWidth;
                float textHeight = starMarkedTextSize + textMarginPading;
                Paint.FontMetrics fm = starMarkedTextPaint.getFontMetrics();
                float textDY = -scaleRadius - fm.bottom - 5;
                float textDX = 0;

                RectF rectBg = new RectF();
                rectBg.left = vTmpPoint.x - textWidth/2;
                rectBg.top = vTmpPoint.y - scaleRadius - textHeight;
                rectBg.right = vTmpPoint.x + textWidth/2;
                rectBg.bottom = vTmpPoint.y - scaleRadius;

                RectF rectBg1 = new RectF();
                rectBg1.left = rectBg.left;
                rectBg1.top = vTmpPoint.y + scaleRadius;
                rectBg1.right = rectBg.right;
                rectBg1.bottom = vTmpPoint.y + scaleRadius + textHeight;

                // 防止超出显示界面之外,将名称显示。
                PointF pointTl = new PointF(0,0);
                PointF point1 = new PointF();
                sourceToViewCoord(pointTl, point1);

                PointF pointBr = new PointF(getSWidth(), getSHeight());
                PointF point2 = new PointF();
                sourceToViewCoord(pointBr, point2);
                if(rectBg.left < point1.x){//左越界
                    textDX = point1.x - rectBg.left;
                    rectBg.left = point1.x;
                    rectBg.right = rectBg.left + textWidth;
                    rectBg1.left = rectBg.left;
                    rectBg1.right = rectBg.right;
                }

                if(rectBg.right > point2.x){//右越界
                    textDX = point2.x - rectBg.right;
                    rectBg.left = point2.x - textWidth;
                    rectBg.right = point2.x;
                    rectBg1.left = rectBg.left;
                    rectBg1.right = rectBg.right;
                }

                if((rectBg.top < point1.y) && (rectBg1.bottom > point2.y)){
                    //防止既超级顶部又超一个矩形框的高
                    rectBg.left = rectBg.left;
                    rectBg.top = point1.y + 5 ;
                    rectBg.right = rectBg.right;
                    rectBg.bottom = point1.y + textHeight + 5;
                    textDY = -(vTmpPoint.y - point1.y + fm.top - 5 - 5);
                }else if(rectBg.top < point1.y){//上越界,文本画底下
                    textDY = scaleRadius - fm.top;
                }

                //画名称
                canvas.drawText(circleMarked.getName(), vTmpPoint.x + textDX, vTmpPoint.y + textDY, starMarkedTextPaint);
            }

            //画整图HFD大小均值文本
            if(isStarHFDMarkedVisibility()) {

                // The latest posted camera and focal length are read; either may be null, which
                // only affects the second number in the caption.
                MyCamera camera = ASIService.Companion.getMainCamera().getLastPostValue();
                Integer focusLen = ASIService.Companion.getMainCameraFocalLength().getLastPostValue();
                String hfdAvg;
                // A focal length of exactly 0 shows only the raw average, with no bracketed value.
                if((focusLen != null) && (focusLen == 0)){
                    hfdAvg = String.format("%.2f", hfdAverage);
                }else{
                    double pixelScale = 0;
                    if ((camera != null) && (focusLen != null)) {
                        // With hfdAverage 2.5, pixel size 3.76, bin 1 and focal length 400 this
                        // gives 206.265 × 2.5 × 3.76 / 400 ≈ 4.85, shown as 2.50(4.85"); without a
                        // camera or focal length the value stays 0 and shows as (0.00").
                        pixelScale = 206.265 * hfdAverage * camera.getCameraInfo().getPixelSize() * camera.getCurrentBin() / focusLen;
                        LogUtil.d(TAG, "---------> pixelScale:" + pixelScale + " pixelSize:" + camera.getCameraInfo().getPixelSize() + " bin:" + camera.getCurrentBin() + " focusLen:" + focusLen);
                    }
                    // String.format uses the default locale, so the decimal separator follows the
                    // device language.
                    hfdAvg = String.format("%.2f(%.2f\")", hfdAverage, pixelScale);
                }

                float textMarginPading = 20;
                float labelIconWidth = 40;
                // The box width comes from a fixed sample string rather than the real text, so the
                // box keeps one size whatever the values are.
                float textWidth = starHFDMarkedTextPaint.measureText("星点大小均值：00.00(00.00\")") + labelIconWidth;
                float textHeight = starHFDMarkedTextSize + textMarginPading;
                Paint.FontMetrics fm = starHFDMarkedTextPaint.getFontMetrics();
                // Moves the baseline so the glyphs are centred on pView.y: with ascent -14 and
                // descent 4 the offset is 9 - 4 = 5.
                float offsetY = (fm.descent - fm.ascent) / 2 - fm.descent;//减去个基线偏移量，达到垂直居中效果

                // The caption is anchored at the horizontal middle and one sixth of the way down
                // the image, so it moves with panning and zooming.
                PointF pView = sourceToViewCoord(new PointF(getSWidth()/2, getSHeight()/6));

                RectF rectBg = new RectF();
                rectBg.left = pView.x - textWidth/2;
                rectBg.top = pView.y - textHeight/2;
                rectBg.right = pView.x + textWidth/2;
                rectBg.bottom = pView.y + textHeight/2;
                canvas.drawRoundRect(rectBg, bgCorner, bgCorner, starMarkedTextBgPaint);

                // The label language follows Utils.isChineseEnv; the box width is still measured
                // from the Chinese sample.
                if(Utils.isChineseEnv(getContext())){
                    canvas.drawText("星点大小均值：" + hfdAvg, pView.x, pView.y + offsetY, starHFDMarkedTextPaint);
                }else{
                    canvas.drawText("Average Star Size: " + hfdAvg, pView.x, pView.y + offsetY, starHFDMarkedTextPaint);
                }
            }
        }
    }


    /**
     * Builds an annotated copy of the loaded image; returns null when no mark set is visible, both
     * lists are empty, the bitmap cannot be read, or copying fails.
     */
    public Bitmap getStarMarkedBitmap(){
        synchronized (this){
            if(!starMarkedVisibility && !starHFDMarkedVisibility){
                return null;
            }

            // The empty check covers both lists together, so the HFD caption is still drawn when
            // its list is empty but the plain list is not.
            if((starMarkedList.size() <= 0) && (starHFDMarkedList.size() <= 0)){
                return null;
            }

            // The whole copy and draw runs under the lock, so onDraw waits on the same monitor
            // until it ends.
            Bitmap src = getBitmap();
            if(src == null){
                return null;
            }
            // A mutable copy in the source's config; drawing into it leaves the displayed bitmap
            // untouched.
            Bitmap dst = src.copy(src.getConfig(), true);
            if(dst == null){
                return null;
            }

            Canvas canvas = new Canvas(dst);

            if(starMarkedVisibility) {

                for (CircleMarked circleMarked : starMarkedList) {
                    annotateScale = (float) getSWidth() / circleMarked.getWidth();
                    // Unlike onDraw there is no getScale() factor and no view mapping: the canvas
                    // is the image itself, so the rescaled source coordinates are used directly.
                    float scaleRadius = circleMarked.getRadius() * annotateScale;
                    PointF sTPoint = new PointF(circleMarked.getPoint().x * annotateScale, circleMarked.getPoint().y * annotateScale);
                    //画圆圈
                    canvas.drawCircle(sTPoint.x, sTPoint.y, scaleRadius, starMarkedCirclrPaint);

                    float textMarginPading = 20;
                    float labelIconWidth = 40;
                    float textWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + labelIconWidth;
                    float textHeight = starMarkedTextSize + textMarginPading;
                    Paint.FontMetrics fm = starMarkedTextPaint.getFontMetrics();
                    float textDY = -scaleRadius - fm.bottom - 5;
                    float textDX = 0;

                    RectF rectBg = new RectF();
                    rectBg.left = sTPoint.x - textWidth / 2;
                    rectBg.top = sTPoint.y - scaleRadius - textHeight;
                    rectBg.right = sTPoint.x + textWidth / 2;
                    rectBg.bottom = sTPoint.y - scaleRadius;

                    RectF rectBg1 = new RectF();
                    rectBg1.left = rectBg.left;
                    rectBg1.top = sTPoint.y + scaleRadius;
                    rectBg1.right = rectBg.right;
                    rectBg1.bottom = sTPoint.y + scaleRadius + textHeight;

                    // 防止超出图片之外,将名称显示。
                    if (rectBg.left < 0) {//左越界
                        // Edge checks use the image bounds 0 to getSWidth() and 0 to getSHeight()
                        // in place of the mapped view corners used on screen.
                        textDX = -rectBg.left;
                        rectBg.left = 0;
                        rectBg.right = rectBg.left + textWidth;
                        rectBg1.left = rectBg.left;
                        rectBg1.right = rectBg.right;
                    }

                    if (rectBg.right > getSWidth()) {//右越界
                        textDX = getSWidth() - rectBg.right;
                        rectBg.left = getSWidth() - textWidth;
                        rectBg.right = getSWidth();
                        rectBg1.left = rectBg.left;
                        rectBg1.right = rectBg.right;
                    }

                    if ((rectBg.top < 0) && (rectBg1.bottom > getSHeight())) {
                        //防止既超级顶部又超一个矩形框的高
                        rectBg.left = rectBg.left;
                        rectBg.top = 5;
                        rectBg.right = rectBg.right;
                        rectBg.bottom = 5 + textHeight;
                        // Baseline becomes 10 - fm.top, putting the top of the name 10 pixels
                        // below the image's top edge.
                        textDY = -(sTPoint.y + fm.top - 5 - 5);
                    } else if (rectBg.top < 0) {//上越界,文本画底下
                        textDY = scaleRadius - fm.top;
                    }

                    //画名称
                    canvas.drawText(circleMarked.getName(), sTPoint.x + textDX, sTPoint.y + textDY, starMarkedTextPaint);
                }
            }

            // Repeats the plain-mark placement for the HFD list, then adds the caption box in
            // image pixels.
            if(starHFDMarkedVisibility) {
                for (CircleMarked circleMarked : starHFDMarkedList) {
                    annotateScale = (float) getSWidth() / circleMarked.getWidth();
                    float scaleRadius = circleMarked.getRadius() * annotateScale;
                    PointF sTPoint = new PointF(circleMarked.getPoint().x * annotateScale, circleMarked.getPoint().y * annotateScale);
                    //画圆圈
                    canvas.drawCircle(sTPoint.x, sTPoint.y, scaleRadius, starMarkedCirclrPaint);

                    float textMarginPading = 20;
                    float labelIconWidth = 40;
                    float textWidth = starMarkedTextPaint.measureText(circleMarked.getName()) + labelIconWidth;
                    float textHeight = starMarkedTextSize + textMarginPading;
                    Paint.FontMetrics fm = starMarkedTextPaint.getFontMetrics();
                    float textDY = -scaleRadius - fm.bottom - 5;
                    float textDX = 0;

                    RectF rectBg = new RectF();
                    rectBg.left = sTPoint.x - textWidth / 2;
                    rectBg.top = sTPoint.y - scaleRadius - textHeight;
                    rectBg.right = sTPoint.x + textWidth / 2;
                    rectBg.bottom = sTPoint.y - scaleRadius;

                    RectF rectBg1 = new RectF();
                    rectBg1.left = rectBg.left;
                    rectBg1.top = sTPoint.y + scaleRadius;
                    rectBg1.right = rectBg.right;
                    rectBg1.bottom = sTPoint.y + scaleRadius + textHeight;

                    // 防止超出图片之外,将名称显示。
                    if (rectBg.left < 0) {//左越界
                        textDX = -rectBg.left;
                        rectBg.left = 0;
                        rectBg.right = rectBg.left + textWidth;
                        rectBg1.left = rectBg.left;
                        rectBg1.right = rectBg.right;
                    }

                    if (rectBg.right > getSWidth()) {//右越界
                        textDX = getSWidth() - rectBg.right;
                        rectBg.left = getSWidth() - textWidth;
                        rectBg.right = getSWidth();
                        rectBg1.left = rectBg.left;
                        rectBg1.right = rectBg.right;
                    }

                    if ((rectBg.top < 0) && (rectBg1.bottom > getSHeight())) {
                        //防止既超级顶部又超一个矩形框的高
                        rectBg.left = rectBg.left;
                        rectBg.top = 5;
                        rectBg.right = rectBg.right;
                        rectBg.bottom = 5 + textHeight;
                        textDY = -(sTPoint.y + fm.top - 5 - 5);
                    } else if (rectBg.top < 0) {//上越界,文本画底下
                        textDY = scaleRadius - fm.top;
                    }

                    //画名称
                    canvas.drawText(circleMarked.getName(), sTPoint.x + textDX, sTPoint.y + textDY, starMarkedTextPaint);
                }

                //画整图HFD大小均值文本
                if(isStarHFDMarkedVisibility()) {

                    MyCamera camera = ASIService.Companion.getMainCamera().getLastPostValue();
                    Integer focusLen = ASIService.Companion.getMainCameraFocalLength().getLastPostValue();

                    String hfdAvg;
                    // Same caption rule as on screen: a focal length of 0 gives only the raw
                    // average.
                    if((focusLen != null) && (focusLen == 0)){
                        hfdAvg = String.format("%.2f", hfdAverage);
                    }else{
                        double pixelScale = 0;
                        if ((camera != null) && (focusLen != null)) {
                            pixelScale = 206.265 * hfdAverage
                                    * camera.getCameraInfo().getPixelSize()
                                    * camera.getCurrentBin()
                                    / focusLen;
                            LogUtil.d(TAG, "---------> pixelScale:" + pixelScale + " pixelSize:" + camera.getCameraInfo().getPixelSize() + " bin:" + camera.getCurrentBin() + " focusLen:" + focusLen);
                        }
                        hfdAvg = String.format("%.2f(%.2f\")", hfdAverage, pixelScale);
                    }

                    float textMarginPading = 20;
                    float labelIconWidth = 40;
                    float textWidth = starHFDMarkedTextPaint.measureText("星点大小均值：00.00(00.00\")") + labelIconWidth;
                    float textHeight = starHFDMarkedTextSize + textMarginPading;
                    Paint.FontMetrics fm = starHFDMarkedTextPaint.getFontMetrics();
                    float offsetY = (fm.descent - fm.ascent) / 2 - fm.descent;//减去个基线偏移量，达到垂直居中效果

                    // Placed directly in image pixels; both halves use integer division before
                    // conversion to float.
                    PointF pView = new PointF(getSWidth() / 2, getSHeight() / 6);

                    RectF rectBg = new RectF();
                    rectBg.left = pView.x - textWidth / 2;
                    rectBg.top = pView.y - textHeight / 2;
                    rectBg.right = pView.x + textWidth / 2;
                    rectBg.bottom = pView.y + textHeight / 2;
                    canvas.drawRoundRect(rectBg, bgCorner, bgCorner, starMarkedTextBgPaint);

                    if (Utils.isChineseEnv(getContext())) {
                        canvas.drawText("星点大小均值：" + hfdAvg, pView.x, pView.y + offsetY, starHFDMarkedTextPaint);
                    } else {
                        canvas.drawText("Average Star Size: " + hfdAvg, pView.x, pView.y + offsetY, starHFDMarkedTextPaint);
                    }
                }
            }

            // The caller receives a new bitmap that is separate from the one the view displays.
            return dst;
        }
    }

}
