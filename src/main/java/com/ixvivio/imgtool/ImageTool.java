/*
 * Exposes the native imagetool library, loaded after OpenCV's Java library, as static calls.
 * Almost every method is native, and the Java bodies are thin overloads that fill in defaults and
 * forward. Pixel input arrives as byte arrays, ByteBuffers, Android Bitmaps, file paths or long
 * matrix addresses. Stretch and histogram calls mostly return int[][] and also take an int[] stat
 * argument. The overloads supply a fresh int[3] stat, a zero-length int array, an autoLumiAdj of
 * 0.0f, or a mode or bucketGapExp of 0, and discard any output written into those arguments.
 */
package com.ixvivio.imgtool;

import android.graphics.Bitmap;

import com.ixvivio.imgtool.entity.HistAndStatistics;

import java.nio.ByteBuffer;

public class ImageTool {
    static {
        // Runs once, when the class is initialized, and loads OpenCV ahead of imagetool; a missing
        // library throws UnsatisfiedLinkError here, and later uses of ImageTool then fail with
        // NoClassDefFoundError.
        System.loadLibrary("opencv_java3");
        System.loadLibrary("imagetool");
    }

    /**
     * The body is empty, but any call forces class initialization, so the static block's library
     * loads happen at that call rather than at the first native method used.
     */
    public static void init() {

    }

    @Deprecated
    public static native int stackImgeInit(String img1, String img2, String img3, int width, int height, int bits, float gamma, byte[] rgbData);

    /**
     * update 1 frame to the stack
     */
    @Deprecated
    public static native int stackImgeUpdate1(int type, float gamma, byte[] rgbArr);

    @Deprecated
    public static native int stackRelease();


    @Deprecated
    public static native byte[] resize(byte[] data, int oldW, int oldH, int newW, int newH, int bits, int quality);

    public static native ByteBuffer allocNative(long len);


    public static native void freeNatice(ByteBuffer buffer);


    @Deprecated
    public static native int[][] stretch(byte[] rgb, ByteBuffer byteBuffer, int width, int height, int bits, int blackRef, int brightRef, int mono, int isType, boolean shouldHistPut, boolean flipped, int[] stat);


    /**
     * Unlike stretch, mono is a boolean here and there is no isType or flipped argument, so
     * callers moving off the deprecated stretch must change those arguments, not only the method
     * name.
     */
    public static native int[][] stretchFor48Bit(byte[] rgb, ByteBuffer byteBuffer, int width, int height, int bits, int blackRef, int brightRef, boolean shouldHistPut, boolean mono, int[] stat);


    @Deprecated
    public static native int[][] stretchNoRGBPath(String path, ByteBuffer byteBuffer, int width, int height, int bits, int blackRef, int brightRef, int mono, int isType, boolean shouldHistPut, boolean flipped, int[] stat);

    @Deprecated
    public static int[][] stretch(byte[] rgb, ByteBuffer byteBuffer, int width, int height, int bits, int blackRef, int brightRef, int mono, int isType, boolean shouldHistPut, boolean flipped) {
        // Scratch stat array of three ints for the native overload; it goes out of scope on
        // return, so callers of this overload never see whatever was written into it.
        int[] stats = new int[3];

        return stretch(rgb, byteBuffer, width, height, bits, blackRef, brightRef, mono, isType, shouldHistPut, flipped, stats);

    }


    @Deprecated
    public static native int[][] debayer(byte[] rgb, ByteBuffer byteBuffer, int width, int height, int bits, int mono, int isType, int[] stats);


    public static native byte[] bin2RGB48WithData(int width, int height, long matAddr, ByteBuffer buffer);

    public static native byte[] bin2MonoWithData(int width, int height, long matAddr, ByteBuffer buffer);

    public static native byte[] bin2ColorWithData(int width, int height, long matAddr, ByteBuffer buffer);


    public static native int[][] histForJpg(Bitmap bmp, boolean color);

    public static native void stretchForJPG(Bitmap bmp, int blackRef, int brightRef);

    public static native int sunColor(long matAddr);

    public static native int InvertImage(long matAddr);

    public static native int[][] stretchFor48BitHistPath(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int[] stat);

    public static int[][] stretchFor48BitHistPath(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined) {
        // Same pattern as stretch: a new int[3] on every call, so concurrent callers never share
        // the stat buffer, and its contents are discarded.
        int[] stats = new int[3];

        return stretchFor48BitHistPath(path, width, height, bitDepth, blackRef, brightRef, inverted, frined, stats);
    }


    public static native int[][] stretchHistPath(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean frined, int[] stat);

    public static int[][] stretchHistPath(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean frined) {
        // Allocates and drops an int[3] stat, forwarding every other argument unchanged and in the
        // same order.
        int[] stats = new int[3];

        return stretchHistPath(path, width, height, bitDepth, imgType, blackRef, brightRef, mono, inverted, frined, stats);
    }

    public static native HistAndStatistics statisticForJpg(Bitmap bitmap);

    public static native HistAndStatistics statisticForJpgVideo(Bitmap bitmap);

    public static native HistAndStatistics statisticForRGB(byte[] rgb, int width, int height);

    public static native HistAndStatistics statisticForRGB48(byte[] rgb, int width, int height);

    public static native HistAndStatistics statisticForRaw8(byte[] data, int width, int height, int bitDepth);

    public static native HistAndStatistics statisticForRaw8Path(String path, int width, int height, int bitDepth);

    public static HistAndStatistics statisticPath(String path, int width, int height, int bitDepth) {
        // Fixes bucketGapExp at 0 for callers with no bucket spacing to choose; the native
        // five-argument overload does the work.
        return statisticPath(path, width, height, bitDepth, 0);
    }

    public static native HistAndStatistics statisticPath(String path, int width, int height, int bitDepth, int bucketGapExp);

    public static HistAndStatistics statisticForRGB48Path(String path, int width, int height) {
        // Forwards to the native Bin method rather than to a native method of its own name,
        // passing bucketGapExp 0, so both entry points reach one native routine.
        return statisticForRGB48PathBin(path, width, height, 0);
    }

    public static native HistAndStatistics statisticForRGB48PathBin(String path, int width, int height, int bucketGapExp);

    public static native HistAndStatistics statistic(byte[] data, int width, int height, int bitDepth);

    /**
     * Argument order differs from the other stretch calls: blackRef and brightRef come before
     * width and height, and the two leading Strings are named rgb and byteBuffer; swapped int
     * arguments still compile, so check the order at each call.
     */
    public static native int[][] stretchFor48BitPath(String rgb, String byteBuffer, int blackRef, int brightRef, int width, int height, int isType, boolean inverted, boolean filpped, int[] stat);

    public static native int[][] stretchFor48BitPathNew(String rgb, String byteBuffer, int blackRef, int brightRef, int width, int height, int isType, boolean inverted, boolean filpped, int gammaVal, boolean flag, int[] stat);

    public static int[][] stretchFor48BitPath(String rgb, String byteBuffer, int blackRef, int brightRef, int width, int height, int isType, boolean inverted, boolean filpped) {
        int[] stats = new int[3];
        return stretchFor48BitPath(rgb, byteBuffer, blackRef, brightRef, width, height, isType, inverted, filpped, stats);
    }

    public static native int matContrastImgUpdate(int stretchOnly, long matAddr, int width);

    public static native int matBrightImgUpdate(int stretchOnly, long matAddr);

    public static native int matSaturationImgUpdate(int stretchOnly, long matAddr, int width);

    public static native int onBrightnessAndContrast(int value);

    public static native int onBrightnessAndContrastForColor(int value);

    /**
     * update 1 image to the stack
     */
    public static native int matStackImgeUpdate1(int type, float gamma, String path, long matAddr, long rgbArr);

    public static int matToPathArray(long matAddr, String filename, int depth, boolean push) {
        // Passes a zero-length array rather than null, so the native side always gets a real
        // array, but nothing can be written back through it.
        return matToPathArray(matAddr, filename, depth, push, new int[0]);
    }

    public static native int matToPathArray(long matAddr, String filename, int depth, boolean push, int[] rgbArr);

    public static native int matToPathArrayMatix(long matAddr, String filename, int depth, boolean push, int[] rgbArr, float autoLumiAdj, int width, int height);

    /**
     * getGamma returns, and setGamma takes, a plain int, the same type as the gammaVal arguments
     * that the New stretch calls accept.
     */
    public static native int getGamma();

    public static int matToByteArray(long matAddr, byte[] rgbArr, int depth, boolean push, int[] bgr32FullArr) {
        // Defaults autoLumiAdj to 0.0f and keeps the caller's bgr32FullArr.
        return matToByteArray(matAddr, rgbArr, depth, push, bgr32FullArr, 0.0f);
    }

    public static int matToByteArray(long matAddr, byte[] rgbArr, int depth, boolean push) {
        // Supplies both defaults: an empty bgr32FullArr and an autoLumiAdj of 0.0f.
        return matToByteArray(matAddr, rgbArr, depth, push, new int[0], 0.0f);
    }

    public static native int matToByteArray(long matAddr, byte[] rgbArr, int depth, boolean push, int[] bgr32FullArr, float autoLumiAdj);

    public static native int matToByteArrayMatix(long matAddr, byte[] rgbArr, int depth, boolean push, int[] bgr32FullArr, float autoLumiAdj, int width, int height);

    public static native void setGamma(int gammaVal);

    public static native long matStretchPathNoHist(String path, int width, int height, int bitDepth, int imgType, int mask, long matAddr, int mode);

    public static long matStretchPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean filpped, int gammaVal, boolean flag, long matAddr) {
        // Appends mode 0 as the last argument and returns the native long result unchanged.
        return matStretchPathNew(path, width, height, bitDepth, imgType, blackRef, brightRef, mono, inverted, filpped, gammaVal, flag, matAddr, 0);
    }

    public static native long matStretchPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean filpped, int gammaVal, boolean flag, long matAddr, int mode);

    public static int[][] stretchHistPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean flag, int gammaVal, boolean flag2, int[] stat) {
        // Inserts mode 0 just ahead of stat, where the native overload expects it; stat is passed
        // through, so the caller still receives the statistics.
        return stretchHistPathNew(path, width, height, bitDepth, imgType, blackRef, brightRef, mono, inverted, flag, gammaVal, flag2, 0, stat);
    }

    public static native int[][] stretchHistPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean flag, int gammaVal, boolean flag2, int mode, int[] stat);

    public static native int[][] stretchFor48BitHistPathNew(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int gammaVal, int mode, int[] stat);


    public static native int matStretchFor48BitPathNohist(String path, int width, int height, int bitDepth, int mask, long matAddr, int mode);

    public static native int matStretchFor48BitPathNew(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int gammaVal, boolean flag2, long matAddr, int mode, int[] stat);

    public static int matStretchFor48BitPathNew(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int gammaVal, boolean flag2, long matAddr, int[] stat) {
        // Uses the same default as matStretchPathNew, but mode goes before stat here, and the int
        // result is returned as is.
        return matStretchFor48BitPathNew(path, width, height, bitDepth, blackRef, brightRef, inverted, frined, gammaVal, flag2, matAddr, 0, stat);
    }

    public static int[][] stretchFor48BitHistPathNew(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int gammaVal, int[] stat) {
        // Inserts mode 0 before stat and returns the native int[][] unchanged.
        return stretchFor48BitHistPathNew(path, width, height, bitDepth, blackRef, brightRef, inverted, frined, gammaVal, 0, stat);
    }

    public static native int invertJpg(String path, byte[] output);

    public static native int saveImage(byte[] data, String path, int width, int height, int bitDepth, int type);

    /**
     * Takes two bit-depth ints, bitDepth and bitDepth1, as well as a String outPath and a byte
     * array outPutPath; many of the arguments share a type, so their order must be kept exactly.
     */
    public static native int stretchPath(String path, String outPath, int bitDepth, int mask, int width, int height, int current, int krange, int bitDepth1, boolean autoWb, boolean isEncodeArr, byte[] outPutPath);

    public static native int stretchPathNew(String path, String outPath, int bitDepth, int mask, int width, int height, int current, int krange, int bitDepth1, boolean autoWb, boolean isEncodeArr, byte[] outPutPath, int gamma, boolean flag);

    @Deprecated
    public static int[][] stretchNoRGBPath(String path, ByteBuffer byteBuffer, int width, int height, int bits, int blackRef, int brightRef, int mono, int isType, boolean shouldHistPut, boolean flipped) {
        // Follows the same shape as the deprecated stretch wrapper: a throwaway int[3] stat.
        int[] stats = new int[3];
        return stretchNoRGBPath(path, byteBuffer, width, height, bits, blackRef, brightRef, mono, isType, shouldHistPut, flipped, stats);
    }


    /**
     * tonv12init returns a boolean the caller can test before calling tonv12; the second trio,
     * tonv12init2, tonv122 and tonv12release2, has identical signatures but separate native entry
     * points.
     */
    public static native boolean tonv12init(int width, int height, int offsetX, int offsetY, int mode);

    public static native void tonv12(byte[] rgbArr, byte[] arr2, int horizontal, int vertical);

    public static native void tonv12release();

    public static native boolean tonv12init2(int width, int height, int offsetX, int offsetY, int mode);

    public static native void tonv122(byte[] rgbArr, byte[] arr2, int horizontal, int vertical);

    public static native void tonv12release2();

}
