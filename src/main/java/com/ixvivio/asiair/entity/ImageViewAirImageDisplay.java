/*
 * Turns a raw frame of bytes into an Android Bitmap and shows it in the wrapped view. display
 * picks the grey or colour path from the array length and builds the Bitmap on the calling thread.
 * Only setImageBitmap is posted to the view's UI queue, and getView hands back the same view.
 */
package com.ixvivio.asiair.entity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixvivio.asiair.socket.callback.AirImageDisplay;
import com.ixvivio.asiair.util.LogUtil;

import java.nio.ByteBuffer;

public class ImageViewAirImageDisplay implements AirImageDisplay {

    private View displayView;

    /**
     * The view must be an ImageView, since display casts it without a check.
     */
    public ImageViewAirImageDisplay(View displayView){
        this.displayView = displayView;
    }


    @Override
    public void display(byte[] rawData, int width, int height) {

        if(rawData == null) return;
        ImageView view = (ImageView) displayView;

        // Exactly width*height bytes means one grey byte per pixel, and any other length takes the
        // colour path. For example, a 4x2 frame is grey at 8 bytes and colour at 24.
        Bitmap bitmap = rawData.length == (width * height) ? convert8bit(rawData,width,height):convert24bit(rawData,width,height);

        view.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("Display","display1");
                view.setImageBitmap(bitmap);
                LogUtil.i("Display","display2");
            }
        });
    }

    private static Bitmap convert24bit(byte[] rawData, int width, int height) {
        byte[] pixels = new byte[(rawData.length / 3) * 4];

        // Three source bytes fill the first three bytes of each four-byte pixel, and the fourth,
        // alpha, is set to 255 so the image is opaque.
        for (int i = 0; i < rawData.length / 3; i++) {
            pixels[i * 4] = rawData[i * 3];
            pixels[i * 4 + 1] = rawData[i * 3 + 1];
            pixels[i * 4 + 2] = rawData[i * 3 + 2];
            pixels[i * 4 + 3] = (byte) 255;
        }

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));

        return bm;
    }

    private static Bitmap convert8bit(byte[] rawData, int width, int height) {
        byte[] pixels = new byte[rawData.length * 4];

        // The grey level is repeated into all three colour bytes of the pixel.
        for (int i = 0; i < rawData.length; i++) {

            pixels[i * 4] = rawData[i];
            pixels[i * 4 + 1] = (byte) rawData[i];
            pixels[i * 4 + 2] = (byte) rawData[i];
            pixels[i * 4 + 3] = (byte) 255;
        }

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));

        return bm;
    }

    @Override
    public View getView() {
        return displayView;
    }
}
