/*
 * Shows a 200×200 star crop on the left and two rolling line charts on the right: HFD values fed
 * in through setHFD, and the peak brightness of each frame found by calc. Frame setters store a
 * raw frame and run calc, which builds a column brightness profile and appends its maximum to
 * peakList. All but the three-argument setData then build a Bitmap from the frame's byte layout,
 * call copyData to snapshot the working fields under mLock, and call postInvalidate so onDraw
 * runs. onDraw reads only the copy* snapshot, so drawing never sees lists that a caller is halfway
 * through updating.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.valsanor.basemode.log.PLog;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.util.RawToBitMap;
import com.ixvivio.imgtool.ImageTool;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FocusView extends View {
    private static final String TAG = "FocusView";

    /**
     * These hold the frame dimensions from the last setter call, not the view size; onDraw
     * declares locals with the same names that hold the view's size.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Edge length of the square crop; calc likewise accepts only frames that are 200×200.
     */
    public static final int focusSize = 200;

    /**
     * Latest raw frame; its length relative to width*height selects 8-, 16- or 24-bit handling in
     * calc and in the bitmap choice of the setters.
     */
    private byte[] data;
    /**
     * Working bitmap, replaced by each builder and copied by copyData; reset sets it to null.
     */
    private Bitmap bitmap;
    /**
     * Guards only the copy* snapshot shared by copyData and onDraw; the working fields are guarded
     * by the object's monitor through synchronized methods and blocks.
     */
    private Lock mLock = new ReentrantLock();
    private Context context;
    //边框颜色
    private int borderColor = Color.parseColor("#4D979797");
    private float textSize = 0;

    /**
     * Pending delayed render from setData(path) or setData2; it is disposed before each new frame
     * is handled, so at most one waits at a time.
     */
    private Disposable dispose = null;

    public FocusView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.context = mContext;
    }

    /**
     * Snapshot of the working fields below, filled by copyData and read by onDraw under mLock.
     */
    private Bitmap copyBmp;
    private List<Float> copyProfileData = new ArrayList<>();
    private float copyMaxInProfile = 0;
    private float copyHistoryPeakMax = 0;
    private float copyHistoryHFDMax = 0;
    private float copyMinInProfile = Float.MAX_VALUE;
    private List<Float> copyPeakList = new ArrayList<>();
    private List<Float> copyHfdList = new ArrayList<>();

    /**
     * Working set written by calc, setHFD and reset: profileData holds one value per column strip,
     * while peakList and hfdList each hold at most 50 recent values.
     */
    private List<Float> profileData = new ArrayList<>();
    private float maxInProfile = 0;
    private float historyPeakMax = 0;
    private float historyHFDMax = 0;
    private float minInProfile = Float.MAX_VALUE;
    private List<Float> peakList = new ArrayList<>();
    private List<Float> hfdList = new ArrayList<>();

    // 上次渲染的时间
    private long lastRenderingtime = 0;


    /**
     * Stores the frame and updates the profile and peak history, but builds no bitmap and does not
     * call copyData, so onDraw keeps drawing the previous snapshot.
     */
    public synchronized void setData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
        calc();

        // 最少延时500ms再进行刷新页面
        long nowTime = System.currentTimeMillis();
        long timeInterval = nowTime - lastRenderingtime;
        if (timeInterval < 500) {
            try {
                // The sleep happens inside the synchronized method, so other synchronized callers
                // wait too; a call 120 ms after the last render time sleeps 380 ms, and
                // lastRenderingtime is then set to the time read before the sleep.
                Thread.sleep(500 - timeInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        lastRenderingtime = nowTime;
        postInvalidate();
    }

    /**
     * Picks the bitmap source by frame length: width*height bytes means 8-bit, three times that
     * means 24-bit RGB, and anything else falls back to data2; for 200×200 these lengths are 40000
     * and 120000.
     */
    public synchronized void setData(byte[] data, byte[] data2, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
        calc();
        if (this.data.length == this.width * this.height) {
            createBitmapFor8Bits(data);
        } else if (this.data.length == this.width * this.height * 3) {
            createBitmapFor24Bits(data);
        } else {
            // data2 must hold at least width*height*4 bytes, because copyPixelsFromBuffer fills
            // the whole ARGB_8888 bitmap.
            createBitmap(data2);
        }

        // 最少延时500ms再进行刷新页面
        long nowTime = System.currentTimeMillis();
        long timeInterval = nowTime - lastRenderingtime;
        if (timeInterval < 500) {
            try {
                Thread.sleep(500 - timeInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        lastRenderingtime = nowTime;

        // The snapshot is taken after the bitmap is built, so onDraw sees the new image and the
        // peak added by calc together.
        copyData();
        postInvalidate();
    }

    /**
     * Like the data2 overload, but the fallback bitmap is decoded from the file at path, and a
     * call made less than 250 ms after the last render is deferred rather than slept.
     */
    public synchronized void setData(byte[] data, String path, int width, int height) {
        if (path == null) {
            return;
        }
        //如果距离上一次渲染的时间不足250ms,队列延迟发送
        long timeOffset = System.currentTimeMillis() - lastRenderingtime;
        if (timeOffset < 250) {
            // Cancelling the pending render keeps only the newest frame: after a render at T,
            // calls at T+50, T+100 and T+150 leave only the last one, which runs at T+400.
            if (dispose != null) {
                dispose.dispose();
            }
            // Observable.delay emits on RxJava's computation scheduler, so the callback takes the
            // monitor itself and relies on postInvalidate, which may be called off the UI thread.
            dispose = Observable.just(1).
                    delay(250, TimeUnit.MILLISECONDS).
                    subscribe(integer -> {
                        synchronized (this) {
                        this.data = data;
                        this.width = width;
                        this.height = height;
                        calc();
                        if (this.data.length == this.width * this.height) {
                            createBitmapFor8Bits(data);
                        } else if (this.data.length == this.width * this.height * 3) {
                            createBitmapFor24Bits(data);
                        } else {
                            createBitmap(path);
                        }
                        // Render time is taken when the frame is actually applied, so the next
                        // call measures its 250 ms gap from this point.
                        lastRenderingtime = System.currentTimeMillis();
                        copyData();
                        postInvalidate();
                        }
                    }, throwable -> {
                    });
        } else {
            // An immediate frame also cancels any older deferred one, so that frame cannot
            // overwrite this newer one afterwards.
            if (dispose != null) {
                dispose.dispose();
            }
            this.data = data;
            this.width = width;
            this.height = height;
            calc();
            if (this.data.length == this.width * this.height) {
                createBitmapFor8Bits(data);
            } else if (this.data.length == this.width * this.height * 3) {
                createBitmapFor24Bits(data);
            } else {
                createBitmap(path);
            }
            lastRenderingtime = System.currentTimeMillis();
            copyData();
            postInvalidate();
        }
    }

    /**
     * Uses the same scheduling as setData(path); the fallback hands the backing array of data2 to
     * RawToBitMap.convert16bit.
     */
    public synchronized void setData2(byte[] data, ByteBuffer data2, int width, int height) {
        //如果距离上一次渲染的时间不足250ms,队列延迟发送
        long timeOffset = System.currentTimeMillis() - lastRenderingtime;
        if (timeOffset < 250) {
            if (dispose != null) {
                dispose.dispose();
            }
            dispose = Observable.just(1).
                    delay(250, TimeUnit.MILLISECONDS).
                    subscribe(integer -> {
                        synchronized (this) {
                        this.data = data;
                        this.width = width;
                        this.height = height;
                        calc();
                        if (this.data.length == this.width * this.height) {
                            createBitmapFor8Bits(data);
                        } else if (this.data.length == this.width * this.height * 3) {
                            createBitmapFor24Bits(data);
                        } else {
                            // array() needs a heap ByteBuffer; a direct or read-only buffer
                            // throws, and the error handler below logs it.
                            createBitmap2(data2.array());
                        }
                        lastRenderingtime = System.currentTimeMillis();
                        copyData();
                        postInvalidate();
                        }
                    }, throwable -> {
                        PLog.INSTANCE.e(TAG + ": delayed frame in setData2 not shown: " + throwable);
                    });
        } else {
            if (dispose != null) {
                dispose.dispose();
            }
            this.data = data;
            this.width = width;
            this.height = height;
            calc();
            if (this.data.length == this.width * this.height) {
                createBitmapFor8Bits(data);
            } else if (this.data.length == this.width * this.height * 3) {
                createBitmapFor24Bits(data);
            } else {
                // Here a direct or read-only buffer makes array() throw straight to the caller.
                createBitmap2(data2.array());
            }
            lastRenderingtime = System.currentTimeMillis();
            copyData();
            postInvalidate();
        }
    }

    /**
     * Takes the snapshot that onDraw reads: an immutable copy of the bitmap, so later builders
     * cannot change what is being drawn, plus copies of the lists and scalars. If the working
     * bitmap is null, copyBmp becomes null and onDraw draws nothing.
     */
    private void copyData() {
        mLock.lock();
        if (bitmap != null) {
            copyBmp = bitmap.copy(bitmap.getConfig(), false);
        } else {
            copyBmp = null;
        }
        copyProfileData.clear();
        copyPeakList.clear();
        copyHfdList.clear();
        copyProfileData.addAll(profileData);
        copyPeakList.addAll(peakList);
        copyHfdList.addAll(hfdList);
        copyMaxInProfile = maxInProfile;
        copyMinInProfile = minInProfile;
        copyHistoryPeakMax = historyPeakMax;
        copyHistoryHFDMax = historyHFDMax;
        mLock.unlock();
    }

    /**
     * Keeps the 50 newest HFD values, each divided by 100, so 253 is stored as 2.53; a value
     * reaches the chart only with the next copyData.
     */
    public synchronized void setHFD(int hfd) {
        if (hfdList.size() >= 50) {
            hfdList.remove(0);
        }
        hfdList.add(hfd / 100f);
    }

    /**
     * Only 200×200 frames whose length matches 1, 2 or 3 bytes per pixel (40000, 80000 or 120000
     * bytes) are profiled; any other frame leaves profileData, the extremes and peakList
     * untouched.
     */
    private void calc() {
        if (data == null) return;
        if (width != 200) return;
        if (height != 200) return;
        if (data.length != width * height * 3 &&
                data.length != width * height * 2 &&
                data.length != width * height) {
            return;
        }
        if (data.length == width * height * 2) {
            cal16bits();
        } else if (data.length == width * height * 3) {
            cal24bits();
        } else {
            cal8bits();
        }

        // The peak history is a window of the 50 latest frame maxima, with the oldest removed
        // first.
        if (peakList.size() >= 50) {
            peakList.remove(0);
        }
        peakList.add(maxInProfile);
    }

    /**
     * Clears the frame, bitmap and both histories but not the copy* snapshot, so onDraw shows the
     * old image until the next copyData.
     */
    public synchronized void reset() {
        this.bitmap = null;
        data = null;
        historyPeakMax = 0;
        historyHFDMax = 0;
        hfdList.clear();
        peakList.clear();
    }

    /**
     * Each profile value covers a strip two columns wide: it averages the 2×2 blocks down the
     * strip, then takes their mean, giving width/2 = 100 values. Block averages use integer
     * division, so 10, 11, 12 and 13 sum to 46 and give 11.
     */
    private void cal8bits() {
        profileData.clear();
        this.maxInProfile = 0;
        this.minInProfile = Float.MAX_VALUE;
        for (int w = 0; w < width; w += 2) {
            long value = 0;
            for (int h = 0; h < height; h += 2) {
                int index = h * width + w;
                value += (((data[index] & 0xff) + (data[index + 1] & 0xff) + (data[index + width] & 0xff) + (data[index + width + 1] & 0xff)) / 4);
            }
            // height/2 is the number of blocks summed, so dividing by it turns the strip sum into
            // a mean block brightness.
            float hfdValue = value * 1.0f / (height / 2);
            this.maxInProfile = Math.max(hfdValue, this.maxInProfile);
            this.minInProfile = Math.min(hfdValue, this.minInProfile);
            profileData.add(hfdValue);
        }

    }

    /**
     * Applies the same strip scheme to raw bytes: a row is width*3 bytes and w advances two bytes,
     * so a block mixes color channels of neighbouring pixels and a 200-pixel row yields 300
     * values.
     */
    private void cal24bits() {
        profileData.clear();
        this.maxInProfile = 0;
        this.minInProfile = Float.MAX_VALUE;
        int wStep = width * 3;
        for (int w = 0; w < wStep; w += 2) {
            long value = 0;
            for (int h = 0; h < height; h += 2) {
                int index = h * wStep + w;
                value += (((data[index] & 0xff) + (data[index + 1] & 0xff) + (data[index + wStep] & 0xff) + (data[index + wStep + 1] & 0xff)) / 4);
            }
            float hfdValue = value * 1.0f / (height / 2);
            this.maxInProfile = Math.max(hfdValue, this.maxInProfile);
            this.minInProfile = Math.min(hfdValue, this.minInProfile);
            profileData.add(hfdValue);
        }
    }

    /**
     * A row is width*2 bytes; w advances four bytes, that is two pixels, so each block is two
     * pixels wide and two rows tall and the profile has 100 values.
     */
    private void cal16bits() {
        profileData.clear();
        this.maxInProfile = 0;
        this.minInProfile = Float.MAX_VALUE;
        int wStep = width * 2;
        for (int w = 0; w < wStep; w += 4) {
            long value = 0;
            for (int h = 0; h < height; h += 2) {
                int index = h * wStep + w;
                // 16位小端像素值
                int value01 = ((data[index + 1] & 0xff) << 8) | (data[index] & 0xff);
                int value02 = ((data[index + 1 + wStep] & 0xff) << 8) | (data[index + wStep] & 0xff);
                int value03 = ((data[index + 3] & 0xff) << 8) | (data[index + 2] & 0xff);
                int value04 = ((data[index + 3 + wStep] & 0xff) << 8) | (data[index + 2 + wStep] & 0xff);
                // Four values below 65536 sum safely within an int; the block average is truncated
                // as in the 8-bit case.
                value += (value01 + value03 + value02 + value04) / 4;
            }
            float hfdValue = value * 1.0f / (height / 2);
            this.maxInProfile = Math.max(hfdValue, this.maxInProfile);
            this.minInProfile = Math.min(hfdValue, this.minInProfile);
            profileData.add(hfdValue);
        }
    }

    private void createBitmapFor8Bits(byte[] data) {
        this.bitmap = RawToBitMap.convert8bit(data, width, height);
    }

    /**
     * Expands packed RGB to RGBA with opaque alpha, the byte order that copyPixelsFromBuffer
     * expects for ARGB_8888; pixel z moves from offset 3z to 4z.
     */
    private void createBitmapFor24Bits(byte[] data) {
        byte[] rgba = new byte[data.length * 4];
        for (int z = 0; z < data.length / 3; z++) {
            for (int k = 0; k < 3; k++) {
                rgba[z * 4 + k] = data[z * 3 + k];
            }
            rgba[z * 4 + 3] = (byte) 255;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        this.bitmap = bitmap;
        // The bitmap is stored as the working bitmap first, then passed to ImageTool.stretchForJPG
        // with the levels from Constants.
        ImageTool.stretchForJPG(bitmap, Constants.wLevel, Constants.bLevel);
    }

    private void createBitmap2(byte[] data) {
        this.bitmap = RawToBitMap.convert16bit(data, width, height);
    }

    /**
     * Expects width*height*4 bytes of RGBA pixels.
     */
    private void createBitmap(byte[] data) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }

    /**
     * BitmapFactory.decodeFile returns null for a file it cannot decode; copyData then leaves
     * copyBmp null, and nothing is drawn.
     */
    private void createBitmap(String url) {
        this.bitmap = BitmapFactory.decodeFile(url);
    }

    /**
     * Draws under mLock from the snapshot only: the scaled bitmap in a left square, the HFD chart
     * in the upper half to its right, the peak chart in the lower half, and a divider at
     * mid-height.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        PLog.INSTANCE.e("onDraw");
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float dpSize12 = getResources().getDimension(R.dimen.b_dp_12);
        textSize = 0.045F * height;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFF"));

        paint.setStyle(Paint.Style.FILL);
        mLock.lock();

        // Nothing is drawn until a snapshot exists with at least one peak value and one HFD value.
        if (copyBmp == null || copyPeakList.isEmpty() || copyHfdList.isEmpty()) {
            // The early return must release mLock, or the next copyData on another thread would
            // block forever.
            mLock.unlock();
            return;
        }

        //长度一样 用  bmpWidth
        float bmpWidth = Math.min(height, width / 2) - dpSize12 * 2;
        Matrix matrix = new Matrix();
        // A uniform scale maps the bitmap's width onto that side; the translations center it
        // vertically and shift it right by the margin.
        float scale = bmpWidth / copyBmp.getWidth();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, (height - bmpWidth) / 2f);
        matrix.postTranslate(dpSize12, 0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#FF0000"));
        // The range runs from the list minimum to the larger of the list maximum and the stored
        // history maximum; startVal and difference are its midpoint and half-width, so values map
        // to -1..1 around the chart's center.
        copyHistoryHFDMax = Math.max(Collections.max(copyHfdList), copyHistoryHFDMax);
        float minVal = Collections.min(copyHfdList);
        float startVal = (copyHistoryHFDMax + minVal) / 2;
        float difference = (copyHistoryHFDMax - minVal) / 2;

        // startX is the left edge of the charts, right of the image; endX is used as a length,
        // since lines run from startX to startX + endX.
        float startX = 5 + bmpWidth + dpSize12 * 2;
        float endX = width - startX - 5 - dpSize12;
        float startY = height * 0.25F;
        float chartHeight = startY * 0.5f;//单边上下图各占 1/4
        float singleBaseLineY = startY * 0.8f / 2 - dpSize12;// 单边上下图表距离中线的距离
        float step = endX / (copyHfdList.size() - 1);

        paint.setColor(Color.parseColor("#FF0000"));
        if (difference == 0) {
            // A flat history is drawn as one horizontal line at the chart's center, 0.375 of the
            // view height.
            float y = chartHeight + height * 0.5f - startY;
            canvas.drawLine(startX, y, startX + endX, y, paint);
        } else {
            for (int i = 0; i < copyHfdList.size() - 1; i++) {
                // With height 400 and 12dp = 12px: chartHeight is 50, singleBaseLineY is 28 and
                // the center is 50 + 200 - 100 = 150, so the maximum plots at 122 and the minimum
                // at 178.
                float y = chartHeight - (copyHfdList.get(i) - startVal) / difference * singleBaseLineY + (height * 0.5f) - startY;
                float nextY = chartHeight - (copyHfdList.get(i + 1) - startVal) / difference * singleBaseLineY + (height * 0.5f) - startY;
                canvas.drawLine(startX + i * step, y, startX + (i + 1) * step, nextY, paint);
            }
        }
        // The latest HFD is printed only when there are at least two values, with its baseline
        // 30dp from the top.
        String hfdContent = copyHfdList.size() > 1 ? copyHfdList.get(copyHfdList.size() - 1) + "" : "";
        drawMyText(canvas, hfdContent, context.getString(R.string.focus_zoom_star_fwhm), (int) endX,
                startX, getResources().getDimension(R.dimen.b_dp_30));

        copyHistoryPeakMax = Math.max(Collections.max(copyPeakList), copyHistoryPeakMax);
        minVal = Collections.min(copyPeakList);
        startVal = (copyHistoryPeakMax + minVal) / 2;
        difference = (copyHistoryPeakMax - minVal) / 2;
        // The peak chart uses the same scaling but is shifted down by half the view height,
        // centering it at 0.875 of the height; with height 400 it spans 322 to 378.
        startY += chartHeight;
        step = endX / (copyPeakList.size() - 1);

        paint.setColor(Color.parseColor("#FF0000"));
        if (difference == 0) {
            float y = startY + height / 2;
            canvas.drawLine(startX, y, startX + endX, y, paint);
        } else {
            for (int i = 0; i < copyPeakList.size() - 1; i++) {
                float y = startY - (copyPeakList.get(i) - startVal) / difference * singleBaseLineY + height / 2;
                float nextY = startY - (copyPeakList.get(i + 1) - startVal) / difference * singleBaseLineY + height / 2;
                canvas.drawLine(startX + i * step, y, startX + (i + 1) * step, nextY, paint);
            }
            // The peak label is drawn only in the sloped branch and shows the latest value
            // truncated to an int.
            drawMyText(canvas, copyPeakList.get(copyPeakList.size() - 1).intValue() + "",
                    context.getString(R.string.focus_zoom_star_peak), (int) endX,
                    startX, height / 2 + getResources().getDimension(R.dimen.b_dp_30));
        }

        // The bitmap is drawn after the charts, using the current paint; the divider then
        // separates the two chart halves at mid-height.
        canvas.drawBitmap(copyBmp, matrix, paint);
        paint.setColor(borderColor);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.b_dp_0_5));
        canvas.drawLine((bmpWidth + 2 * dpSize12 + 1), height / 2, (width - dpSize12), height / 2, paint);
        mLock.unlock();
    }


    /**
     * 在指定坐标绘制数值及其下方的说明文字
     *
     * @param canvas 画布
     * @param value  绘制数值
     * @param text   绘制文本
     * @param width  画面宽度
     * @param startX 起始X坐标
     * @param startY 起始Y坐标
     */
    private void drawMyText(Canvas canvas, String value, String text, int width, float startX, float startY) {
        // Draws the value in 20sp light grey with its baseline at startY, and the caption in 12sp
        // darker grey 20dp below it.
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_dcdcdc));
        textPaint.setTextSize(getResources().getDimension(R.dimen.b_sp_20));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(value, startX, startY, textPaint);
        textPaint.setColor(getResources().getColor(R.color.color_text_888888));
        textPaint.setTextSize(getResources().getDimension(R.dimen.b_sp_12));
        canvas.drawText(text, startX, startY + getResources().getDimension(R.dimen.b_dp_20), textPaint);
    }
}
