// Stand-in for org.opencv.android.Utils (the host OpenCV jar has no Android part): copies pixels between a Bitmap and an 8-bit Mat (1 channel grey, 3 RGB or 4 RGBA).
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    /** Fills mat with the bitmap's pixels as 8-bit RGBA. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[width * height * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 4] = (byte) Color.red(p);
            data[i * 4 + 1] = (byte) Color.green(p);
            data[i * 4 + 2] = (byte) Color.blue(p);
            data[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /** Writes mat's pixels into the bitmap, which must have the mat's size. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("Bitmap size " + bitmap.getWidth() + "x" + bitmap.getHeight()
                    + " differs from Mat size " + width + "x" + height);
        }
        Mat bytes = mat;
        if (mat.depth() != CvType.CV_8U) {
            bytes = new Mat();
            mat.convertTo(bytes, CvType.CV_8U);
        }
        int channels = bytes.channels();
        byte[] data = new byte[width * height * channels];
        bytes.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * channels;
            int r = data[o] & 0xff;
            if (channels == 1) {
                pixels[i] = Color.argb(255, r, r, r);
            } else {
                int g = data[o + 1] & 0xff;
                int b = data[o + 2] & 0xff;
                int a = channels == 4 ? data[o + 3] & 0xff : 255;
                pixels[i] = Color.argb(a, r, g, b);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (bytes != mat) {
            bytes.release();
        }
    }
}
