/*
 * Configures a LottieAnimationView from files on disk and returns the same view. When imagePath is
 * non-null, it installs an image delegate that decodes each frame image from that directory by the
 * asset's file name, and it loads no JSON in that case. When imagePath is null, it opens jsonPath
 * and loads a composition asynchronously. The callback then sets the composition, starts playback
 * and closes the stream, so playback begins after loadLottie has returned.
 */
package com.drabenix.astronet.util.lottie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LoadLottie {

    /**
     * 增加序列帧的播放
     * lottieView 项目中使用的LottieAnimationView，
     * imagePath 序列帧文件路径
     * jsonPath  序列帧json动画描述文件
     * @return
     */
    public static LottieAnimationView loadLottie(LottieAnimationView lottieView, String imagePath, String jsonPath) {
        if (imagePath != null) {
            File imageDir = new File(imagePath);
            // Resolved once here, so every frame lookup joins the same absolute directory with the
            // asset's file name.
            String absolutePath = imageDir.getAbsolutePath();
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    Bitmap bitmap = null;
                    try {
                        BitmapFactory.Options o = new BitmapFactory.Options();
                        o.inScaled = true;
                        // decodeFile returns null for a missing or undecodable file, and that null
                        // is passed back to Lottie.
                        bitmap = BitmapFactory.decodeFile(absolutePath + File.separator + asset.getFileName(), o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
            });
        } else {
            File jsonFile = new File(jsonPath);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(jsonFile);
                // fis is assigned more than once, so the listener captures final copies instead.
                LottieAnimationView finalLottieView = lottieView;
                FileInputStream finalFis = fis;
                LottieComposition.Factory.fromInputStream(fis, new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {

                        // Runs only after the composition finishes loading, so the view stays
                        // unchanged until then.
                        finalLottieView.setComposition(composition);
                        finalLottieView.playAnimation();

                        try {
                            // The stream is closed only in this callback, after loading has used
                            // it.
                            finalFis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (FileNotFoundException e) {
                // A missing JSON file only prints the trace, and the view is returned unchanged.
                e.printStackTrace();
            }
        }


        return lottieView;
    }
}
