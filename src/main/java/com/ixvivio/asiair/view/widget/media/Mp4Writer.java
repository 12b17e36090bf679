/*
 * Turns a stream of bitmaps into an encoded video file. init picks a logo image matching the frame
 * height, asks VideoUtil which YUV layout the encoder takes, sets up the native NV12 converter,
 * and starts an Mp4VideoEncoder saving to the given path. Each writeframe stamps the logo onto the
 * bitmap, converts it to NV12 bytes and feeds them to the encoder. writetrailer stops the encoder
 * and releases the converter, so calls go init, then writeframe any number of times, then
 * writetrailer, all synchronized on the instance.
 */
package com.ixvivio.asiair.view.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecInfo;
import android.os.Environment;
import android.util.Log;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.util.LogUtil;
import com.ixvivio.asiair.util.Mp4Utils;
import com.ixvivio.imgtool.ImageTool;

import java.io.File;

public class Mp4Writer {
    private static final String TAG = "Mp4Writer";
    int srcWidth;
    int srcHeight;
    int size;
    byte[] output;
    byte[] tmpBuffer;
    int type;
    private Context mContext;
    Mp4VideoEncoder avcEncoder = null;
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;
    public static int ORIENTATION = ORIENTATION_HORIZONTAL;
    /**
     * Copied from ORIENTATION once, when the class loads; assigning ORIENTATION later does not
     * change this value.
     */
    public static int mp4Orientation = ORIENTATION;
    /**
     * Decoded in init and drawn onto every frame by writeframe; BitmapFactory.decodeFile gives
     * null if the copied file is missing or unreadable.
     */
    private Bitmap watermarkBmp;

    /**
     * type holds 1 until init replaces it with the channel count; tmpBuffer stays null until init,
     * which makes an early writeframe return false.
     */
    public Mp4Writer() {
        output = null;
        tmpBuffer = null;
        size = 0;
        type = 1;
    }

    public synchronized boolean init(
            Context context,
            String path,
            int width,
            int height,
            int channel,
            int orientation,
            boolean hasAudio) {

        int format;
        srcWidth = width;
        srcHeight = height;
        mContext = context;


        //初始化 对应分辨率的水印背景图
        String basePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;
        String watermarkPhoto = basePath;
        // Only heights 360, 480, 720, 960 and 1080 have their own logo; any other height, for
        // example 600, gets the 240 logo.
        switch (height){
            case 360:
                watermarkPhoto += "watermark_logo_360.jpg";
                // copyFile leaves an existing file alone, so each logo is copied out of the raw
                // resources only on first use.
                VideoUtil.copyFile(context, R.raw.logo_360, watermarkPhoto);
                break;
            case 480:
                watermarkPhoto += "watermark_logo_480.jpg";
                VideoUtil.copyFile(context, R.raw.logo_480, watermarkPhoto);
                break;
            case 720:
                watermarkPhoto += "watermark_logo_720.jpg";
                VideoUtil.copyFile(context, R.raw.logo_720, watermarkPhoto);
                break;
            case 960:
                watermarkPhoto += "watermark_logo_960.jpg";
                VideoUtil.copyFile(context, R.raw.logo_960, watermarkPhoto);
                break;
            case 1080:
                watermarkPhoto += "watermark_logo_1080.jpg";
                VideoUtil.copyFile(context, R.raw.logo_1080, watermarkPhoto);
                break;
            default:
                watermarkPhoto += "watermark_logo_240_2.jpg";
                VideoUtil.copyFile(context, R.raw.logo_240, watermarkPhoto);
                break;
        }
        watermarkBmp = BitmapFactory.decodeFile(watermarkPhoto);

        // Returns either the planar or the semi-planar YUV420 constant; the same value is passed
        // to the encoder's prepare below.
        format = VideoUtil.checkColorFormat("video/avc");
        boolean isMTK = false;
        // When the encoder takes planar input, tonv12init gets 1 as its last argument; otherwise it
        // gets 0.
        if( format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar ) isMTK = true;

        // NV12 uses 12 bits per pixel, so 1280x720 gives 921600 * 12 / 8 = 1,382,400 bytes.
        size = width * height * 12 / 8;
        output = new byte[size];
        type = channel;
        // One byte per channel per pixel, for example 4 channels at 1280x720 gives 3,686,400
        // bytes; writeframe uses this field only as an initialized check.
        tmpBuffer = new byte[channel*width*height];

        // A failed native init is only logged and init goes on to start the encoder.
        if(ImageTool.tonv12init( width, height, 8, channel, isMTK?1:0 ) == false) {
            Log.d(TAG, "ImageTool.tonv12init   fasle");
        }

        try {
            avcEncoder = new Mp4VideoEncoder(mContext, hasAudio);
            // The bit rate scales with pixel count: 1280x720 gives 921600 * 8.64 = 7,962,624, and
            // the cast drops any fraction.
            avcEncoder.setRate( (int)(width * height * 8.64));
            avcEncoder.setFrameRate( 24 );
            avcEncoder.setSavePath( path );
            avcEncoder.prepare( width, height, format );
            avcEncoder.start();
        } catch (Exception e){
            Log.d(TAG, "MediaCodec err");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public synchronized boolean writeframe(Bitmap rgbimage)
    {
        LogUtil.d(TAG,"MP4Writer RGBA -> YUV ---->" );
        if ( tmpBuffer == null )
        {
            LogUtil.d( TAG, "MP4Writer.writeframe: tmpBuffer is null");
            return false;
        }

        //fill watermark
        Bitmap bmp = VideoUtil.addBmpWatermark( rgbimage, watermarkBmp);
        // The watermarked bitmap is converted at the width and height given to init, and the new
        // array replaces the one allocated in init.
        output = Mp4Utils.getNV12(srcWidth,srcHeight,bmp);

        LogUtil.d(TAG,"MP4Writer RGBA -> YUV <----" );
        return avcEncoder.feedData( output );
    }

    public synchronized void writetrailer() {
        LogUtil.d(TAG,"MP4Writer.writetrailer() ===> start" );
        // avcEncoder is still null if init never ran or the encoder constructor threw.
        if (avcEncoder != null) avcEncoder.stop();

        // Clearing tmpBuffer makes any later writeframe on this instance return false.
        tmpBuffer = null;
        output=null;
        ImageTool.tonv12release();
        LogUtil.d(TAG,"MP4Writer.writetrailer() <=== end" );
    }

}
