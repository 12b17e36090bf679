/*
 * Turns raw pixel buffers, from byte arrays, streams or files, into ARGB_8888 Android bitmaps, and
 * parses packed guide-star records into GuideMultiStarBean lists. Each bitmap path expands or
 * reorders the input into four bytes per pixel in R, G, B, A order. It then copies the result into
 * a new bitmap with copyPixelsFromBuffer, so the data must cover imgWidth × imgHeight × 4 bytes.
 * The stream and path overloads only load bytes and hand them to the byte-array versions.
 * readBitmapFromFit picks between the two 16-bit file readers by a numeric selector.
 */
package com.ixvivio.asiair.util;

import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.ixvivio.asiair.entity.GuideMultiStarBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class RawToBitMap {

    private static final String TAG = "RawToBitMap";


    /**
     * Reads the stream in 1024-byte chunks until read returns -1 and leaves the stream open for
     * the caller. On an IOException it prints the stack trace and returns an empty array, dropping
     * any bytes already buffered.
     */
    public static byte[] readByteArrayFormStream(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Each star takes 6 bytes: signed little-endian 16-bit x, y and quality values. x and y become
     * fractions of the original image size, so x=320 with width 640 gives 0.5, and q=250 gives
     * 2.5. bytes must hold at least 6 × starCount bytes, or getShort throws
     * BufferUnderflowException.
     */
    public static List<GuideMultiStarBean> splitMultiStars(byte[] bytes, int starCount, double imgOriginalWidth, double imgOriginalHeight) {
        List<GuideMultiStarBean> list = new ArrayList<>();

        ByteBuffer bb = ByteBuffer.allocate(bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        bb.put(bytes);
        bb.flip();
        int x, y, q;
        for (int i = 0; i < starCount; i++) {
            x = bb.getShort();
            y = bb.getShort();
            q = bb.getShort();
            list.add(new GuideMultiStarBean(x / imgOriginalWidth, y / imgOriginalHeight, q / 100f));
        }

        return list;
    }

    public static Bitmap convert8bit(byte[] bytes , int imgWidth, int imgHeight) {
        byte[] rgba = new byte[bytes.length * 4];
        for (int i = 0; i < bytes.length; i++) {
            // The gray value goes into R, G and B so the pixel renders as a neutral shade.
            // bytes.length must equal imgWidth × imgHeight for the buffer to fill the bitmap.
            rgba[i * 4] = rgba[i * 4 + 1] = rgba[i * 4 + 2] = bytes[i];
            rgba[i * 4 + 3] = (byte) 0xff;//Alpha通道
        }
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    public static Bitmap convert24bit(byte[] bytes, int imgWidth, int imgHeight) {
        byte[] rgba = new byte[bytes.length * 4];
        int pixelsCount = bytes.length / 3;
        for (int i = 0; i < pixelsCount; i++) {
            // Input pixels are stored blue, green, red and are written out as red, green, blue
            // plus opaque alpha. One or two trailing bytes beyond a whole pixel are ignored.
            byte b = bytes[i * 3];
            byte g = bytes[i * 3 + 1];
            byte r = bytes[i * 3 + 2];
            rgba[i * 4] = r;
            rgba[i * 4 + 1] = g;
            rgba[i * 4 + 2] = b;
            rgba[i * 4 + 3] = (byte) 0xff;//Alpha通道
        }
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    public static Bitmap convert32bit(byte[] bytes, int imgWidth, int imgHeight) {
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        // No conversion here: bytes must already be RGBA, four per pixel, or copyPixelsFromBuffer
        // throws when the buffer is too short.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return bitmap;
    }

    public static Bitmap convertHistImage(byte[] bytes, int imgWidth, int imgHeight){
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return bitmap;
    }


    public static Bitmap convert8bit(InputStream is , int imgWidth, int imgHeight){
        byte[] bytes = readByteArrayFormStream(is);
        return convert8bit(bytes,imgWidth,imgHeight);
    }

    public static Bitmap convert24bit(InputStream is,int imgWidth, int imgHeight){
        byte[] bytes = readByteArrayFormStream(is);
        return convert24bit(bytes,imgWidth,imgHeight);
    }

    public static Bitmap readBitmapFromFit(String path, int imgWidth, int imgHeight, int bitPix) {
        Bitmap bitmap = null;
        // Selectors 5 and 1 pick the two 16-bit readers. Any other value logs an error and returns
        // null, so callers must check for null.
        switch (bitPix) {
            case 5:
                bitmap = RawToBitMap.convert16_u3bit(path, imgWidth, imgHeight);
                break;
            case 1:
                bitmap = RawToBitMap.convert16bit(path, imgWidth, imgHeight);
                break;
            default:
                Logger.e(TAG, "readBitmapFromFit failed");
                break;
        }
        return bitmap;
    }


    public static Bitmap convert16_u3bit(String path,int imgWidth, int imgHeight){
        byte[] bytes = ZwoFileUtils.readFileToByteArray(path);
       return convert16_u3bit(bytes,imgWidth,imgHeight);
    }


    public static Bitmap convert16bit(String path,int imgWidth, int imgHeight){
        byte[] bytes = ZwoFileUtils.readFileToByteArray(path);
        return convert16bit(bytes,imgWidth,imgHeight);
    }


    public static Bitmap convert16_u3bit(byte[] bytes,int imgWidth, int imgHeight){
        LogUtil.d("AirImgServer", "----------- createBitmapFor24Bits");
        byte r, g, b;
        int tmpR, tmpG, tmpB;
        byte[] rgba = new byte[bytes.length / 6 * 4];
        for (int i = 0; i < bytes.length / 6; i++) {
            // Each pixel is 6 bytes holding three unsigned little-endian 16-bit samples, and only
            // the high byte of each is kept. For example, bytes 0x34, 0x12 give 0x1234 and then
            // 0x12.
            tmpR = (bytes[i * 6] & 0xff) | ((bytes[i * 6 + 1] & 0xff) << 8);
            tmpG = (bytes[i * 6 + 2] & 0xff) | ((bytes[i * 6 + 3] & 0xff) << 8);
            tmpB = (bytes[i * 6 + 4] & 0xff) | ((bytes[i * 6 + 5] & 0xff) << 8);
            // The first sample goes to blue and the third to red, so their order is reversed in
            // the output.
            r = (byte) (tmpB >> 8);
            g = (byte) (tmpG >> 8);
            b = (byte) (tmpR >> 8);

            rgba[i * 4] = r;
            rgba[i * 4 + 1] = g;
            rgba[i * 4 + 2] = b;
            rgba[i * 4 + 3] = (byte) 0xff;
        }
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    public static Bitmap convert16bit(byte[] bytes,int imgWidth, int imgHeight){
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return bitmap;
    }

}
