/*
 * Gathers static helpers for language detection, image deletion under scoped storage, HMAC signing
 * and bitmap pixel transforms. The language checks read either the context locale or a stored
 * preference. deleteImage hands scoped-storage permission failures to the system consent screen,
 * and its result comes back under REQUEST_CODE_DELETE_IMAGE. The bitmap methods all read pixels
 * into an int array, recompute each ARGB value and write them back, either to a new bitmap or in
 * place.
 */
package com.ixvivio.community.util;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.ixvivio.community.model.repository.preference.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppUtil {

    public static boolean isChineseEnv(Context context) {
        Locale locale = LanguageUtils.getContextLanguage(context);
        // The "zh" prefix match accepts any Chinese variant, such as zh or zh-TW.
        return locale.getLanguage().startsWith("zh");
    }

    public static String getCurrentLang() {
        String lang = PreferenceHelper.getLANGE();
        if (TextUtils.isEmpty(lang)) {
            // With no stored choice, the device language is collapsed to two values, so a French
            // device yields "en". A stored value is returned as is.
            return Locale.getDefault().getLanguage().startsWith("zh") ? "zh" : "en";
        }
        return lang;
    }

    public static final int REQUEST_CODE_DELETE_IMAGE = 1001;

    /**
     * 删除图片，Android 10 及以上无权限时请求用户授权
     */
    public static void deleteImage(Activity activity, Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        try {
            // Below Android 10 any SecurityException is rethrown wrapped. From Android 10 on, only
            // a RecoverableSecurityException is turned into a user prompt, and other security
            // errors are rethrown.
            resolver.delete(uri, null, null);
        } catch (SecurityException e) {
            //Android 10的权限适配
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                throw new RuntimeException(e.getMessage(), e);
            if (e instanceof RecoverableSecurityException) {
                IntentSender intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                try {
                    // The delete is not retried here; the user's answer arrives in the activity's
                    // result callback under REQUEST_CODE_DELETE_IMAGE. A send failure is only
                    // printed.
                    activity.startIntentSenderForResult(intentSender, REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendE) {
                    sendE.printStackTrace();
                }
            } else {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    private static final String HMAC_SHA1 = "Hmacmd5";

    public static String stringToSign(String stringToSign) {
        try {
            // JCA algorithm names are case-insensitive, so this selects HmacMD5, giving a 16-byte
            // MAC and 32 hex characters. The key is encoded as UTF-8, but the input uses the
            // platform default charset.
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec("YOUR_SIGN_KEY".getBytes("UTF-8"), HMAC_SHA1));
            byte[] signData = mac.doFinal(stringToSign.getBytes());
            return byte2hex(signData);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException | InvalidKeyException e) {
        }
        // Any setup failure is swallowed and yields an empty string instead of a signature.
        return "";
    }

    private static String byte2hex(byte[] hexCode) {
        String stmp;
        StringBuilder stringBuilder = new StringBuilder("");
        for (int n = 0; n < hexCode.length; n++) {
            // Masking with 0xFF turns a negative byte into 0–255, and single digits are
            // zero-padded, so -1 becomes "ff" and 10 becomes "0a".
            stmp = (Integer.toHexString(hexCode[n] & 0xFF));
            stringBuilder.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return stringBuilder.toString();
    }

    /**
     * 将图片转换为灰白色
     *
     * @param bmSrc 原始图片
     */
    public static Bitmap convertGreyImg(Bitmap bmSrc) {
        int width = bmSrc.getWidth(); // 获取位图的宽
        int height = bmSrc.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组
        bmSrc.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every output pixel is forced fully opaque, so transparent areas of the source turn grey.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // A weighted sum, truncated: red 200, green 100 and blue 50 give 60 + 59 + 5.5 =
                // 124.5, stored as 124 in all three channels.
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * 灰度为 0 的像素置为黑色，其余置为白色，保留透明度
     */
    public static Bitmap zeroAndOne(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap updateBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int size = w * h;
        int[] oldPx = new int[size];
        int[] newPx = new int[size];
        bitmap.getPixels(oldPx, 0, w, 0, 0, w, h);
        for (int i = 0; i < size; i++) {
            int color = oldPx[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpha = Color.alpha(color);

            int grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
            int value = 255;
            if (grey > 255) {
                grey = 255;
            }
            if (grey < 0) {
                grey = 0;
            }
            // Only a truncated grey of exactly 0 stays black, and everything else becomes white.
            // For example, (2,0,0) gives 0.6, which becomes 0 and stays black, while (0,2,0) gives
            // 1.18, which becomes 1 and turns white. Source alpha is kept, and the result is a new
            // bitmap.
            if (grey == 0) {
                value = grey;
            }
            newPx[i] = Color.argb(alpha, value, value, value);
        }
        updateBitmap.setPixels(newPx, 0, w, 0, 0, w, h);
        return updateBitmap;
    }

    /**
     * 反色黑白相变
     *
     * @param mBitmap
     */
    public static Bitmap invertBitmap(Bitmap mBitmap) {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        int color;
        int r, g, b, a;
        int newColor = 0;
        int[] oldPx = new int[w * h];
        mBitmap.getPixels(oldPx, 0, w, 0, 0, w, h);
        for (int i = 0; i < h; i++) {
            int k = i * w;   //本应是 i*w+j行,j:0 to w,这样写效率低,应该j++
            for (int j = 0; j < w; j++) {
                color = oldPx[k];                      //第k个像素的颜色
                r = ((color >> 16) & 0xFF);              //获取R
                g = ((color >> 8) & 0xFF);               //获取G
                b = (color & 0xFF);                      //获取B
                a = ((color >> 24) & 0xFF);              //获取A
                //对三通道分别取反，保留A，再按照A,R,G,B重新组织
                newColor = (a & 0xFF) << 24 | ((255 - r) & 0xFF) << 16 | ((255 - g) & 0xFF) << 8 | ((255 - b) & 0xFF);
                // Each colour channel becomes 255 minus itself and alpha is unchanged: (a128, r10,
                // g200, b255) becomes (a128, r245, g55, b0).
                oldPx[k] = newColor;
                k++;
            }
        }
        // Writes back into the caller's bitmap, which must be mutable, and returns that same
        // object.
        mBitmap.setPixels(oldPx, 0, w, 0, 0, w, h);
        return mBitmap;
    }

    /**
     * 转换16位bitmap
     */
    public static Bitmap convert16bit(byte[] Bytes, int width, int height) {
        // Whatever the method name says, the target is ARGB_8888. The bytes are copied unchanged
        // in memory order, so Bytes must hold at least width × height × 4 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        ByteBuffer b = ByteBuffer.wrap(Bytes);

        bitmap.copyPixelsFromBuffer(b);
        return bitmap;
    }

}
