// Stand-in for the native imagetool library (no JVM build): a Robolectric shadow of ImageTool whose native calls compute plain results (histograms, statistics, linear stretches, crops, conversions) from their input with host OpenCV.
package stub.natives;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvivio.imgtool.ImageTool;
import com.ixvivio.imgtool.entity.HistAndStatistics;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@Implements(value = ImageTool.class, isInAndroidSdk = false)
public class ShadowImageTool {
    // Wrappers of the callers' Mats: a wrapper frees its Mat when collected, so they are kept.
    private static final List<Mat> WRAPPERS = new ArrayList<>();
    private static Mat last;
    private static int gamma;
    private static int nv12Width;
    private static int nv12Height;

    // The library loads OpenCV first; here that is the host build of org.openpnp:opencv.
    @Implementation
    protected static void __staticInitializer__() {
        nu.pattern.OpenCV.loadLocally();
    }

    private static synchronized Mat wrap(long addr) {
        Mat mat = new Mat(addr);
        WRAPPERS.add(mat);
        return mat;
    }

    /** Samples of a raw file as 16-bit values: RGB48 (3 per pixel), raw16 or raw8, by its length. */
    private static int[][] readRaw(String path, int width, int height) {
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
        int pixels = width * height;
        if (pixels <= 0) {
            return null;
        }
        int channels = data.length >= pixels * 6 ? 3 : 1;
        int[][] samples = new int[channels][pixels];
        if (data.length >= pixels * 2 * channels) {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < pixels; i++) {
                for (int c = 0; c < channels; c++) {
                    samples[c][i] = buffer.getShort() & 0xffff;
                }
            }
        } else {
            for (int i = 0; i < Math.min(pixels, data.length); i++) {
                samples[0][i] = (data[i] & 0xff) << 8;
            }
        }
        return samples;
    }

    private static int[][] hist(int[][] samples) {
        int[][] hist = new int[samples.length][256];
        for (int c = 0; c < samples.length; c++) {
            for (int v : samples[c]) {
                hist[c][v >> 8]++;
            }
        }
        return hist;
    }

    private static HistAndStatistics statistics(int[][] samples) {
        if (samples == null) {
            return null;
        }
        int min = Integer.MAX_VALUE;
        int max = 0;
        double sum = 0;
        double squares = 0;
        long count = 0;
        for (int[] channel : samples) {
            for (int v : channel) {
                min = Math.min(min, v);
                max = Math.max(max, v);
                sum += v;
                squares += (double) v * v;
                count++;
            }
        }
        double mean = count == 0 ? 0 : sum / count;
        double std = count == 0 ? 0 : Math.sqrt(Math.max(0, squares / count - mean * mean));
        return new HistAndStatistics(hist(samples), max, count == 0 ? 0 : min, mean, std);
    }

    private static int[][] bitmapSamples(Bitmap bmp, boolean color) {
        int pixels = bmp.getWidth() * bmp.getHeight();
        int[] argb = new int[pixels];
        bmp.getPixels(argb, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        int[][] samples = new int[color ? 3 : 1][pixels];
        for (int i = 0; i < pixels; i++) {
            int r = Color.red(argb[i]);
            int g = Color.green(argb[i]);
            int b = Color.blue(argb[i]);
            if (color) {
                samples[0][i] = r << 8;
                samples[1][i] = g << 8;
                samples[2][i] = b << 8;
            } else {
                samples[0][i] = ((r * 299 + g * 587 + b * 114) / 1000) << 8;
            }
        }
        return samples;
    }

    /** Levels on the 16-bit scale; levels up to 255 are taken on the 8-bit scale of the histogram. */
    private static int level(int ref, int bright) {
        return bright <= 255 ? ref << 8 : ref;
    }

    private static byte stretch(int v, int black, int bright) {
        if (bright <= black) {
            return (byte) (v >> 8);
        }
        return (byte) Math.max(0, Math.min(255, (v - black) * 255L / (bright - black)));
    }

    /** Stretches the samples to 8 bits into the Mat (BGR for three channels); black >= bright means min to max. */
    private static boolean stretchInto(Mat mat, int[][] samples, int width, int height, int blackRef, int brightRef) {
        if (samples == null) {
            return false;
        }
        int black = level(blackRef, brightRef);
        int bright = level(brightRef, brightRef);
        if (bright <= black) {
            HistAndStatistics stat = statistics(samples);
            black = stat.getMin();
            bright = stat.getMax();
        }
        int channels = samples.length;
        byte[] out = new byte[width * height * channels];
        for (int i = 0; i < width * height; i++) {
            for (int c = 0; c < channels; c++) {
                out[i * channels + c] = stretch(samples[channels - 1 - c][i], black, bright);
            }
        }
        mat.create(height, width, channels == 3 ? CvType.CV_8UC3 : CvType.CV_8UC1);
        mat.put(0, 0, out);
        synchronized (ShadowImageTool.class) {
            last = mat;
        }
        return true;
    }

    private static byte[] toRgba(Mat mat) {
        Mat rgba = new Mat();
        Imgproc.cvtColor(mat, rgba, mat.channels() == 1 ? Imgproc.COLOR_GRAY2RGBA : Imgproc.COLOR_BGR2RGBA);
        byte[] out = new byte[(int) (rgba.total() * 4)];
        rgba.get(0, 0, out);
        rgba.release();
        return out;
    }

    @Implementation
    protected static int[][] histForJpg(Bitmap bmp, boolean color) {
        return hist(bitmapSamples(bmp, color));
    }

    /** Levels as the callers give them, the white first; a JPEG's samples are 8-bit, so a level above 255 is its top. */
    @Implementation
    protected static void stretchForJPG(Bitmap bmp, int white, int black) {
        int blackRef = Math.min(black, 255), brightRef = Math.min(white, 255);
        if (!bmp.isMutable() || brightRef <= blackRef) {
            return;
        }
        int[] argb = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(argb, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            argb[i] = Color.argb(Color.alpha(p), stretch(Color.red(p) << 8, blackRef << 8, brightRef << 8) & 0xff,
                    stretch(Color.green(p) << 8, blackRef << 8, brightRef << 8) & 0xff, stretch(Color.blue(p) << 8, blackRef << 8, brightRef << 8) & 0xff);
        }
        bmp.setPixels(argb, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
    }

    @Implementation
    protected static HistAndStatistics statisticForJpg(Bitmap bitmap) {
        return statistics(bitmapSamples(bitmap, true));
    }

    @Implementation
    protected static HistAndStatistics statisticForJpgVideo(Bitmap bitmap) {
        return statistics(bitmapSamples(bitmap, true));
    }

    @Implementation
    protected static HistAndStatistics statisticPath(String path, int width, int height, int bitDepth, int bucketGapExp) {
        return statistics(readRaw(path, width, height));
    }

    @Implementation
    protected static HistAndStatistics statisticForRaw8Path(String path, int width, int height, int bitDepth) {
        return statistics(readRaw(path, width, height));
    }

    @Implementation
    protected static HistAndStatistics statisticForRGB48PathBin(String path, int width, int height, int bucketGapExp) {
        return statistics(readRaw(path, width, height));
    }

    @Implementation
    protected static int[][] stretchFor48BitHistPath(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int[] stat) {
        int[][] samples = readRaw(path, width, height);
        return samples == null ? null : hist(samples);
    }

    @Implementation
    protected static int[][] stretchHistPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean flag, int gammaVal, boolean flag2, int mode, int[] stat) {
        int[][] samples = readRaw(path, width, height);
        return samples == null ? null : hist(samples);
    }

    @Implementation
    protected static int[][] stretchFor48BitHistPathNew(String path, int width, int height, int bitDepth, int blackRef, int brightRef, boolean inverted, boolean frined, int gammaVal, int mode, int[] stat) {
        int[][] samples = readRaw(path, width, height);
        return samples == null ? null : hist(samples);
    }

    @Implementation
    protected static long matStretchPathNew(String path, int width, int height, int bitDepth, int imgType, int blackRef, int brightRef, int mono, boolean inverted, boolean filpped, int gammaVal, boolean flag, long matAddr, int mode) {
        return stretchInto(wrap(matAddr), readRaw(path, width, height), width, height, blackRef, brightRef) ? matAddr : 0;
    }

    @Implementation
    protected static long matStretchPathNoHist(String path, int width, int height, int bitDepth, int imgType, int mask, long matAddr, int mode) {
        return stretchInto(wrap(matAddr), readRaw(path, width, height), width, height, 0, 0) ? matAddr : 0;
    }

    /** The 48-bit stretches answer 1 when the image is in the Mat, -1 when it can't be read (their callers test for a positive result). */
    @Implementation
    protected static int matStretchFor48BitPathNohist(String path, int width, int height, int bitDepth, int mask, long matAddr, int mode) {
        return stretchInto(wrap(matAddr), readRaw(path, width, height), width, height, 0, 0) ? 1 : -1;
    }

    /** Levels as the callers give them: the white level first, then the black. */
    @Implementation
    protected static int matStretchFor48BitPathNew(String path, int width, int height, int bitDepth, int white, int black, boolean inverted, boolean frined, int gammaVal, boolean flag2, long matAddr, int mode, int[] stat) {
        return stretchInto(wrap(matAddr), readRaw(path, width, height), width, height, black, white) ? 1 : -1;
    }

    /** Argument names follow the callers: (raw, jpg, width, height, bytes per sample, bayer, auto, white, black, wb, encode, out). */
    @Implementation
    protected static int stretchPath(String path, String outPath, int width, int height, int bytes, int bayer, int auto, int white, int black, boolean autoWb, boolean isEncodeArr, byte[] outPutPath) {
        Mat mat = new Mat();
        if (!stretchInto(mat, readRaw(path, width, height), width, height, auto == 1 ? 0 : black, auto == 1 ? 0 : white)) {
            return -1;
        }
        byte[] rgba = toRgba(mat);
        if (outPutPath != null) {
            System.arraycopy(rgba, 0, outPutPath, 0, Math.min(rgba.length, outPutPath.length));
        }
        boolean written = outPath == null || Imgcodecs.imwrite(outPath, mat);
        mat.release();
        return written ? 0 : -1;
    }

    @Implementation
    protected static int matToByteArray(long matAddr, byte[] rgbArr, int depth, boolean push, int[] bgr32FullArr, float autoLumiAdj) {
        byte[] rgba = toRgba(wrap(matAddr));
        System.arraycopy(rgba, 0, rgbArr, 0, Math.min(rgba.length, rgbArr.length));
        return rgba.length;
    }

    /**
     * The part of the image under the app's crop frame, as the frame shows it, at width x height. frame holds the
     * frame's left, top, right and bottom in image pixels (its size is the frame's, turned with it), then 1 for a
     * mirrored image; angle is the crop view's angle (that of the mirrored matrix for a mirrored image, 180° off).
     */
    private static Mat cropTurnMirror(Mat src, int[] frame, float angle, int width, int height) {
        double cx = (frame[0] + frame[2]) / 2.0;
        double cy = (frame[1] + frame[3]) / 2.0;
        double sx = width / (double) Math.max(1, frame[2] - frame[0]);
        double sy = height / (double) Math.max(1, frame[3] - frame[1]);
        boolean mirror = frame.length > 4 && frame[4] == 1;
        double cos = Math.cos(Math.toRadians(angle));
        double sin = Math.sin(Math.toRadians(angle));
        // An image offset from the frame's centre to the offset in the frame: turned, or mirrored and turned.
        double m00 = cos;
        double m01 = -sin;
        double m10 = mirror ? -sin : sin;
        double m11 = mirror ? -cos : cos;
        Mat affine = new Mat(2, 3, CvType.CV_64F);
        affine.put(0, 0, sx * m00, sx * m01, width / 2.0 - sx * (m00 * cx + m01 * cy),
                sy * m10, sy * m11, height / 2.0 - sy * (m10 * cx + m11 * cy));
        Mat out = new Mat();
        Imgproc.warpAffine(src, out, affine, new Size(width, height));
        affine.release();
        return out;
    }

    @Implementation
    protected static int matToByteArrayMatix(long matAddr, byte[] rgbArr, int depth, boolean push, int[] bgr32FullArr, float autoLumiAdj, int width, int height) {
        Mat sized = cropTurnMirror(wrap(matAddr), bgr32FullArr, autoLumiAdj, width, height);
        byte[] rgba = toRgba(sized);
        sized.release();
        System.arraycopy(rgba, 0, rgbArr, 0, Math.min(rgba.length, rgbArr.length));
        return rgba.length;
    }

    @Implementation
    protected static int matToPathArray(long matAddr, String filename, int depth, boolean push, int[] rgbArr) {
        return Imgcodecs.imwrite(filename, wrap(matAddr)) ? 0 : -1;
    }

    @Implementation
    protected static int matToPathArrayMatix(long matAddr, String filename, int depth, boolean push, int[] rgbArr, float autoLumiAdj, int width, int height) {
        Mat sized = cropTurnMirror(wrap(matAddr), rgbArr, autoLumiAdj, width, height);
        boolean written = Imgcodecs.imwrite(filename, sized);
        sized.release();
        return written ? 0 : -1;
    }

    private static void brightnessContrast(Mat mat, double alpha, double beta) {
        mat.convertTo(mat, -1, alpha, beta);
    }

    private static void saturation(Mat mat, int value) {
        if (mat.channels() != 3) {
            return;
        }
        Mat hsv = new Mat();
        Imgproc.cvtColor(mat, hsv, Imgproc.COLOR_BGR2HSV);
        Core.multiply(hsv, new Scalar(1, 1 + value / 100.0, 1), hsv);
        Imgproc.cvtColor(hsv, mat, Imgproc.COLOR_HSV2BGR);
        hsv.release();
    }

    @Implementation
    protected static int matContrastImgUpdate(int stretchOnly, long matAddr, int width) {
        double alpha = 1 + stretchOnly / 100.0;
        brightnessContrast(wrap(matAddr), alpha, 128 * (1 - alpha));
        return 0;
    }

    @Implementation
    protected static int matBrightImgUpdate(int stretchOnly, long matAddr) {
        brightnessContrast(wrap(matAddr), 1, stretchOnly);
        return 0;
    }

    @Implementation
    protected static int matSaturationImgUpdate(int stretchOnly, long matAddr, int width) {
        saturation(wrap(matAddr), stretchOnly);
        return 0;
    }

    /** Brightness and contrast of the image the last stretch made. */
    @Implementation
    protected static synchronized int onBrightnessAndContrast(int value) {
        if (last == null) {
            return -1;
        }
        double alpha = 1 + value / 100.0;
        brightnessContrast(last, alpha, 128 * (1 - alpha) + value);
        return 0;
    }

    /** Colour saturation of the image the last stretch made. */
    @Implementation
    protected static synchronized int onBrightnessAndContrastForColor(int value) {
        if (last == null) {
            return -1;
        }
        saturation(last, value);
        return 0;
    }

    /** Grey-world white balance: each channel scaled to the mean of all three. */
    @Implementation
    protected static int sunColor(long matAddr) {
        Mat mat = wrap(matAddr);
        if (mat.channels() < 3) {
            return 0;
        }
        Scalar mean = Core.mean(mat);
        double grey = (mean.val[0] + mean.val[1] + mean.val[2]) / 3;
        Core.multiply(mat, new Scalar(grey / Math.max(1, mean.val[0]), grey / Math.max(1, mean.val[1]), grey / Math.max(1, mean.val[2]), 1), mat);
        return 0;
    }

    @Implementation
    protected static int InvertImage(long matAddr) {
        Mat mat = wrap(matAddr);
        Core.bitwise_not(mat, mat);
        return 0;
    }

    @Implementation
    protected static int getGamma() {
        return gamma;
    }

    @Implementation
    protected static void setGamma(int gammaVal) {
        gamma = gammaVal;
    }

    @Implementation
    protected static boolean tonv12init(int width, int height, int offsetX, int offsetY, int mode) {
        nv12Width = width;
        nv12Height = height;
        return width > 0 && height > 0;
    }

    @Implementation
    protected static boolean tonv12init2(int width, int height, int offsetX, int offsetY, int mode) {
        return tonv12init(width, height, offsetX, offsetY, mode);
    }

    /** RGB (3 bytes a pixel) to NV12: the Y plane, then interleaved U and V at half size. */
    @Implementation
    protected static void tonv12(byte[] rgbArr, byte[] arr2, int horizontal, int vertical) {
        int w = nv12Width;
        int h = nv12Height;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y * w + x) * 3;
                if (i + 2 >= rgbArr.length) {
                    return;
                }
                int r = rgbArr[i] & 0xff;
                int g = rgbArr[i + 1] & 0xff;
                int b = rgbArr[i + 2] & 0xff;
                arr2[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                int uv = w * h + (y / 2) * w + (x & ~1);
                if ((y & 1) == 0 && (x & 1) == 0 && uv + 1 < arr2.length) {
                    arr2[uv] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    arr2[uv + 1] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                }
            }
        }
    }

    @Implementation
    protected static void tonv122(byte[] rgbArr, byte[] arr2, int horizontal, int vertical) {
        tonv12(rgbArr, arr2, horizontal, vertical);
    }
}
