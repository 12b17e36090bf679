/*
 * Prepares a recording session for Mp4VideoEncoder2 and turns each incoming Bitmap into an encoder
 * frame. init picks and decodes a watermark image by frame height, sets up the ImageTool
 * conversion state, and creates, prepares and starts the encoder. writeframe stamps the watermark
 * on a bitmap, converts it with Mp4Utils.getNV12 and feeds it to the encoder, and writetrailer
 * stops the encoder and clears the buffers. The methods are synchronized, so a frame conversion
 * does not overlap init or writetrailer on the same instance.
 */
package com.ixvivio.asiair.util.mp4record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecInfo;
import android.os.Environment;
import android.util.Log;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Mp4Utils;
import com.ixvivio.asiair.view.widget.media.VideoUtil;
import com.ixvivio.imgtool.ImageTool;

import java.io.File;

public class Mp4Writer2 {
    private static final String TAG = "Mp4Writer2";


    Mp4VideoEncoder2 avcEncoder = null;

    byte[] output = null;
    byte[] tmpBuffer = null;
    int srcWidth;
    int srcHeight;
    int size = 0;
    int type = 1;
    private Bitmap watermarkBmp;

    // 竖屏
    public static int ORIENTATION_VERTICAL = 1;
    // 横屏
    public static int ORIENTATION_HORIZONTAL = 0;

    // 角度
    public static int ORIENTATION;

    public static int mp4Orientation;

    private Context mContext;

    public Mp4Writer2() {

    }

    public synchronized boolean init(Context context, String path, int width, int height, int bpp, int orientation, boolean hasAudio) {
        this.srcHeight = height;
        this.srcWidth = width;
        mContext = context;

        //加logo 文件
        File filepic = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String picDir = filepic.getPath() + File.separator;
        String wonderfulpath = "";
        // Each listed height uses its own logo resource, copied to the app's pictures directory;
        // any other height falls back to the 240 logo.
        switch (height) {
            case 360:
                wonderfulpath = picDir + "watermark_logo_360.jpg";
                VideoUtil.copyFile(context, R.raw.logo_360, wonderfulpath);
                break;
            case 480:
                wonderfulpath = picDir + "watermark_logo_480.jpg";
                VideoUtil.copyFile(context, R.raw.logo_480, wonderfulpath);
                break;
            case 720:
                wonderfulpath = picDir + "watermark_logo_720.jpg";
                VideoUtil.copyFile(context, R.raw.logo_720, wonderfulpath);
                break;
            case 960:
                wonderfulpath = picDir + "watermark_logo_960.jpg";
                VideoUtil.copyFile(context, R.raw.logo_960, wonderfulpath);
                break;
            case 1080:
                wonderfulpath = picDir + "watermark_logo_1080.jpg";
                VideoUtil.copyFile(context, R.raw.logo_1080, wonderfulpath);
                break;
            default:
                wonderfulpath = picDir + "watermark_logo_240_2.jpg";
                VideoUtil.copyFile(context, R.raw.logo_240, wonderfulpath);
                break;
        }


        watermarkBmp = BitmapFactory.decodeFile(wonderfulpath);

        int colorFormat = VideoUtil.checkColorFormat("video/avc");
        int f = 0;
        // f tells the ImageTool converter whether the encoder reported the planar YUV420 layout.
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            f = 1;
        }

        size = width * height;
        // Bytes for one YUV 4:2:0 frame at 12 bits per pixel: 1280 × 720 gives 921,600 × 12 / 8 =
        // 1,382,400.
        size = size * 12 / 8;//12bit per pixel
        output = new byte[size];
        type = bpp;
        tmpBuffer = new byte[width * height * bpp];
        if (!ImageTool.tonv12init2(width, height, 8, bpp, f))
            Log.d(TAG, "ImageTool.tonv12init   fasle");

        try {
            //创建编码器
            avcEncoder = new Mp4VideoEncoder2(mContext, hasAudio);
            // About 8.64 bits per pixel per second: 1280 × 720 gives (int) 7,962,624 bit/s.
            int bitRate = (int) (width * height * 8.64);

            avcEncoder.setRate(bitRate);
            avcEncoder.setFrameRate(24);
            avcEncoder.setSavePath(path);
            // Any setup failure, including codec or muxer creation, is caught and reported as
            // false.
            avcEncoder.prepare(width, height, colorFormat);
            avcEncoder.start();
            return true;
        } catch (Exception e) {
            Log.d(TAG, "MediaCodec err");
            e.printStackTrace();
            return false;
        }

    }

    public synchronized boolean writeframe(Bitmap bitmap) {
        LogUtil.d(TAG, "MP4Writer RGBA -> YUV ---->");
        // tmpBuffer is null before init and after writetrailer, so frames outside a session are
        // rejected.
        if (tmpBuffer == null) {
            LogUtil.d(TAG, "MP4Writer.writeframe: tmpBuffer is null");
            return false;
        }
        bitmap = VideoUtil.addBmpWatermark(bitmap, watermarkBmp);
        output = Mp4Utils.getNV12(srcWidth, srcHeight, bitmap);
        LogUtil.d(TAG, "MP4Writer RGBA -> YUV <----");

        // Returns false once the encoder's worker has failed.
        return avcEncoder.feedData(output);
    }

    public synchronized void writetrailer() {
        LogUtil.d(TAG, "MP4Writer.writetrailer() ===> start");
        // Stopping the encoder finishes the MP4, appending audio if enabled, before the conversion
        // buffers and ImageTool state are released.
        if (avcEncoder != null) avcEncoder.stop();
        tmpBuffer = null;
        output = null;
        ImageTool.tonv12release2();
        LogUtil.d(TAG, "MP4Writer.writetrailer() <=== end");
    }
}
