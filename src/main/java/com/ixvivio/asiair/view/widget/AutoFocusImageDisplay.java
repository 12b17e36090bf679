/*
 * Builds a preview bitmap for the autofocus star image and extracts the numbers that describe it.
 * setData picks a decoder by comparing the raw buffer length with width*height and stores the
 * result in bitmap. copyData then replaces that bitmap with a 50x50 centre crop and shows an
 * immutable copy in the ImageView. cropRaw reads the raw 16-bit samples for a peak value and
 * stretchData for a column profile, and hands both to the registered AutoStaticsCallback. The lock
 * guards the swap of bitmap and copyBmp.
 */
package com.ixvivio.asiair.view.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valsanor.basemode.log.PLog;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.RawToBitMap;
import com.ixvivio.asiair.util.ZwoFileUtils;
import com.ixvivio.imgtool.ImageTool;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AutoFocusImageDisplay {
    private final static String TAG = "AutoFocusImageDisplay" ;
    private int width = 0 ;
    private int height = 0 ;
    private int hfd = 0 ;
    private byte[] data;
    private byte[] stretchData; // 存储image对应数据点位的信号值。
    private long lastRenderingtime = 0; //上一次显示图像的时间
    private Lock mLock = new ReentrantLock(); //图像绘制占用锁
    private Bitmap copyBmp ;
    private Bitmap bitmap ;
    private ImageView starView;
    private AutoStaticsCallback autoStaticsCallback ;
    public void setAutoStaticsCallback(AutoStaticsCallback callback)
    {
        this.autoStaticsCallback = callback ;
    }

    public AutoFocusImageDisplay(ImageView starView) {
        this.starView = starView;
    }

    /**
     * When the file read returns null nothing changes, and the view keeps its previous image.
     */
    public void setData(String filePath, byte[] rgba, int width, int height, int hfd ,byte[] stretchData) {
        final byte[] raw = ZwoFileUtils.readFileToByteArray(filePath);
        if (raw != null) {
            setData(raw,rgba,width,height,hfd,stretchData);
        }
    }
    public void setData(byte[] raw,byte[] rgba, int width, int height, int hfd,byte[] stretchData) {
        data = raw;
        this.width = width;
        this.height = height;
        this.hfd= hfd ;
        this.stretchData = stretchData ;

        // The format is picked by length alone. For a 100x100 frame, 10000 bytes is 8-bit grey and
        // 30000 bytes is 24-bit RGB. Any other length falls back to rgba, which must then hold at
        // least width*height*4 bytes.
        if(data.length == width * height)
        {
            createBitmapFor8Bits(raw);
            LogUtil.i("Preview","----- 8bits:"+data.length);
        }
        else if(raw.length==width*height*3)
        {
            createBitmapFor24Bits(raw);
            LogUtil.i("Preview","----- 24bits:"+data.length);
        }
        else
        {
            createBitmap(rgba);
            LogUtil.i("Preview","----- rgba:"+data.length);
        }
        lastRenderingtime = System.currentTimeMillis();

        copyData();
        starView.setImageBitmap(copyBmp);

        cropRaw(50,50);
    }

    private void createBitmapFor8Bits(byte[] raw) {
        PLog.INSTANCE.e("ImageUtils auto createBitmapFor8Bits ");
        bitmap = RawToBitMap.convert8bit(raw,width,height);
    }

    private void createBitmapFor24Bits(byte[] raw) {
        PLog.INSTANCE.e("ImageUtils auto createBitmapFor24Bits ");
        byte[] rgbaRaw = new byte[raw.length * 4];
        // Each RGB triple i goes to RGBA slot 4*i with alpha set to 0xFF, so the bitmap is fully
        // opaque.
        for (int i = 0; i < raw.length / 3; i++) {
            rgbaRaw[4*i] = raw[3*i];
            rgbaRaw[4*i+1] = raw[3*i+1];
            rgbaRaw[4*i+2] = raw[3*i+2];
            rgbaRaw[4*i+3] = (byte)-1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgbaRaw));
        // The stretch below uses the global white and black levels and is applied to the same
        // bitmap already stored in the field.
        this.bitmap = bitmap;
        //stretchBitmap
        ImageTool.stretchForJPG(bitmap, Constants.wLevel, Constants.bLevel);
    }

    private void createBitmap(byte[] bits) {
        PLog.INSTANCE.e("ImageUtils auto createBitmap ");
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bits));
    }

    private void copyData() {
        mLock.lock();
        if (bitmap != null) {
            // From here on, bitmap holds only the centre crop, and the view gets a separate
            // immutable copy of it.
            bitmap = cropBitmap(50, 50);
            copyBmp = bitmap.copy(bitmap.getConfig(), false);
        } else {
            copyBmp = null;
        }
        mLock.unlock();
    }

    /***
     * 裁剪图像中的信号，用于绘图。
     */
    private void cropRaw(int x,int y)
    {
        // The peak is taken over a fixed window, columns 23..72 and rows 74..123, with a row
        // stride of width*2 bytes and 4 bytes, two little-endian 16-bit pixels, per column; the
        // larger pixel counts. data must reach that far or indexing throws.
        List<Integer> valArr = new ArrayList<>();
        int max = 0;
        for (int i = 23; i < 23 + 50; i++) {
            for (int j = 74; j < 74 + 50; j++) {
                int val = Math.max((0xFF & data[j * width * 2 + i * 4]) | ((0xFF & data[j * width * 2 + i * 4 + 1]) << 8), ((0xFF & data[j * width * 2 + i * 4 + 3]) << 8) | (0xFF & data[(j * width * 2 + i * 4 + 2)]));
                if (val > max) {
                    max = val;
                }

            }
        }


        // One average is taken per two columns, which gives ceil(width/2) entries; the
        // subList(38,64) below throws unless width is at least 127.
        for (int i = 0; i < width; i+=2) {
            int c = 0;
            int total = 0 ;
            for(int j=74;j<74+50;j++)
            {
                c = ((0xFF & stretchData[j*200+i])|((0xFF & stretchData[(j*200+i+1)])));
                total+=c;
            }
            // The mean is taken over the same rows, 74..123, as the peak window and is truncated
            // to int.
            float oct10 = 1.0f * total * 1.0f / 50;
            valArr.add((int) oct10);
        }
        // The callback runs synchronously at the end of setData with the window peak and 26
        // profile values, entries 38..63.
        if(autoStaticsCallback!=null)
            autoStaticsCallback.data(max,valArr.subList(38,64));
    }

    /**
     * 从Bitmap中心截取指定大小的区域
     *
     * @param x      宽度
     * @param y      高度
     */
    private Bitmap cropBitmap(int x, int y) {
        // The size is clamped to the bitmap and centred on its midpoint. A 200x100 bitmap with
        // 50x50 gives origin (75,25), and a 40x40 bitmap clamps to 40x40 at (0,0).
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (x > bitmapWidth) {
            x = bitmapWidth;
        }
        if (y > bitmapHeight) {
            y = bitmapHeight;
        }

        int w =  (int)(0.5 * bitmapWidth);
        int h = (int)(0.5 * bitmapHeight);

        return Bitmap.createBitmap(bitmap, w-x / 2, h-y / 2, x, y, null, false);
    }
    /**
     * Receives the peak sample from the fixed window and the column profile slice.
     */
    public interface AutoStaticsCallback
    {
        public void data(int max,List<Integer> val) ;
    }
}
