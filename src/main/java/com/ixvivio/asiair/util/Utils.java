/*
 * Static helpers for the app's UI and device code: dp, pixel and screen-percentage conversion,
 * file view and share intents built through a FileProvider, text formatting for sizes, times,
 * speeds and temperatures, click throttling, Wi-Fi and network state lookup, and downsampling of
 * raw camera pixel buffers. A few methods share mutable static state: the click timestamps, the
 * cached screen size, and Constants.sizeOfLocalBin in needUseLocalBin. The cached screen size is
 * filled by initScreenSize and read by percent2Px, so an early initScreenSize call with an
 * Activity avoids the fallback path. Several methods read the last posted values held by
 * ASIService.Companion, and getWIFISSID writes its result back into one of them instead of
 * returning it. The bin2* pairs come in two forms: a byte-array form that returns a smaller array,
 * and a file form that streams rows into a sibling file ending in ".half".
 */
package com.ixvivio.asiair.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.ixvivio.asiair.AirApplication;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.entity.StarObject;
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo;
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper;
import com.ixvivio.asiair.service.ASIService;
import com.ixvivio.asiair.view.widget.MyRadioGroup;
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;

public class Utils {
    private static final int FAST_DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Default window in milliseconds for the no-argument isFastClick().
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the last click that isFastClick accepted; rejected clicks leave it unchanged.
     */
    private static long lastClickTime;
    /**
     * Time of the most recent isOneClick call, whether that call returned true or false.
     */
    public static long lastTime = 0L;

    /***
     * 判断在间隔0.5秒内，再次点击按钮是否有效
     */
    public static boolean isOneClick() {
        // Measures the gap from the previous call, not from the previous accepted call. With
        // lastTime starting at 0, the first call returns true. Calls at 1000, 1300 and 1900 return
        // true, false, true: 1300-1000 is 300, and 1900-1300 is 600.
        long currentTime = 0L;
        try {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > 500) {
                return true;
            } else {
                return false;
            }
        } finally {
            // The finally block runs after the return value is chosen, so every call restarts the
            // 500 ms window. Taps repeated every 400 ms therefore keep returning false.
            lastTime = System.currentTimeMillis();
        }
    }

    public static void gotoWifiSetting(Activity activity) {
        // Any failure to open the system Wi-Fi settings screen is only printed, so callers get no
        // signal when it fails.
        try {
            //跳到WiFi设置界面
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int Px2Dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 2.75 gives 36.36 + 0.5, which
        // truncates to 36 dp.
        return (int) (px / scale + 0.5f);
    }

    /**
     * Real display size in pixels, cached by initScreenSize. It stays 0 until that runs, and
     * percent2Px treats 0 as "not yet known".
     */
    public static int screenWidth;
    public static int screenHeight;

    public static void initScreenSize(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including the area under system bars,
        // unlike the resource DisplayMetrics used in percent2Px's fallback.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        screenWidth = dm.widthPixels;// 获得屏幕宽度
        screenHeight = dm.heightPixels;// 获得屏幕高度
        LogUtil.i("percent2Px RealSize", dm.toString());
    }

    /**
     * percent is a fraction of the screen, not 0 to 100: with screenWidth 1080 and percent 0.25,
     * the width branch returns (int)(270 + 0.5) = 270.
     */
    public static int percent2Px(Context context, float percent, boolean isWidth) {
        float widthPixels = screenWidth;
        float heightPixels = screenHeight;
        // An Activity context fills the static cache for later calls. Any other context reads
        // resource metrics, which can exclude system bars, and leaves the cache empty, so the next
        // call checks again.
        if (screenWidth == 0 || screenHeight == 0) {
            if (context instanceof Activity) {
                Utils.initScreenSize((Activity) context);
                widthPixels = screenWidth;
                heightPixels = screenHeight;
            } else {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                LogUtil.i("percent2Px", dm.toString());
                widthPixels = dm.widthPixels;// 获得屏幕宽度
                heightPixels = dm.heightPixels;// 获得屏幕高度
            }
        }
        if (isWidth) {
            return (int) (widthPixels * percent + 0.5f);
        } else {
            return (int) (heightPixels * percent + 0.5f);
        }
    }

    public static Intent getImageFileIntent(String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "image/*");
        return intent;
    }

    /**
     * Unlike the image and other-file intents, this one adds no category and no NEW_TASK flag, so
     * it is meant to be started from an Activity. The "oneshot" and "configchange" extras are both
     * set to 0.
     */
    public static Intent getVideoFileIntent(String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

    /**
     * typeName becomes the MIME subtype: "pdf" yields "application/pdf".
     */
    public static Intent getOtherFileIntent(String path, String typeName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "application/" + typeName);
        return intent;
    }

    /**
     * The authority string must match the FileProvider declared for this package. The file must
     * lie under one of that provider's configured paths, or FileProvider.getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri imageUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.ixvivio.asiair" + ".fileProvider", file);
        return imageUri;
    }

    /**
     * A null context returns silently. ActivityNotFoundException is not caught, so callers must
     * handle a file type that no app can open.
     */
    public static void startActionFile(Context context, @NonNull File file, @NonNull String type) throws ActivityNotFoundException {
        if (context == null) {
            return;
        }
        Intent resultIntent = new Intent(Intent.ACTION_VIEW);
        resultIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces any earlier flags; NEW_TASK is added on top only afterwards. The read
        // grant lets the receiving app open the content Uri without storage permission.
        resultIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        resultIntent.setDataAndType(Utils.getUriForFile(context, file), type);
        // The platform requires NEW_TASK when startActivity is called from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(resultIntent);
    }

    /**
     * Calls the hidden StorageManager.getVolumePaths through reflection to list every mounted
     * volume path. On any of the caught reflection failures it falls back to a one-element array
     * holding only the primary external storage directory.
     */
    public static String[] getStorageVolumes(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            return (String[]) getVolumePathsMethod.invoke(storageManager);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return new String[]{Environment.getExternalStorageDirectory().toString()};
    }

    /**
     * 返回存储卡路径
     * 1: 主外部存储目录, 0: 同级目录中路径含有 "sdcard" 的目录
     */
    public static String[] getSDCardPath() {
        // Both slots start null and stay null when nothing matches. If the parent directory cannot
        // be listed, both slots stay null and the method returns right away.
        String[] path = new String[2];
        File file = Environment.getExternalStorageDirectory();
        File[] files = file.getParentFile().listFiles();
        if (files == null) {
            return path;
        }
        // Siblings are compared by absolute path. The primary directory fills slot 1; any other
        // sibling whose path contains "sdcard" fills slot 0, and if several match, the last one
        // returned by listFiles wins.
        for (File f : files) {
            if (f.getAbsolutePath().equals(file.getAbsolutePath())) {
                path[1] = file.getAbsolutePath();
            } else {
                if (f.getAbsolutePath().contains("sdcard")) {
                    path[0] = f.getAbsolutePath();
                }
            }
        }
        return path;
    }

    /**
     * 触摸范围扩展
     */
    public static void expandViewTouchDelegate(final View bigView, final View smallView, final int extraPadding) {
        // Posting to smallView's queue defers the work until after the current layout pass, when
        // bigView has a real size. A new delegate replaces any delegate bigView already had.
        smallView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // The rectangle is in bigView's own coordinates, starting at 0,0. Taps anywhere on
                // bigView, plus the padding margin, are forwarded to smallView: a 100x50 bigView
                // with padding 20 gives (-20,-20,120,70).
                bounds.set(0, 0, bigView.getWidth(), bigView.getHeight());
                bounds.top -= extraPadding;//增加点击区域的上边距
                bounds.left -= extraPadding;//增加点击区域的左边距
                bounds.right += extraPadding;//增加点击区域的右边距
                bounds.bottom += extraPadding;//增加点击区域的下边距
                Rect bounds1 = new Rect();
                // smallView's hit rect is computed only for the log line below; it does not shape
                // the delegate area.
                smallView.getHitRect(bounds1);
                LogUtil.e("expandViewTouchDelegate", bounds1.toString());
                TouchDelegate touchDelegate = new TouchDelegate(bounds, smallView);
                bigView.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * 扩大 view 在父布局中的触摸范围
     */
    public static void setTouchDelegate(final View view, final int expandTouchWidth) {
        // The view must already have a View parent when this is called; the cast and the listener
        // registration both depend on it. The expanded area is set on that parent.
        final View parentView = (View) view.getParent();
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect bounds = new Rect();
                // Returning early while the view has no width keeps the listener registered, so
                // the delegate is applied on a later layout pass once the view is measured.
                if (view.getWidth() == 0) {
                    return;
                }
                LogUtil.e("expandViewTouchDelegate", view.getWidth() + "," + view.getHeight());
                // getHitRect gives the view's bounds in parent coordinates, which is the frame a
                // TouchDelegate on the parent expects. A hit rect of (10,10,40,40) with
                // expandTouchWidth 15 becomes (-5,-5,55,55).
                view.getHitRect(bounds);
                bounds.top -= expandTouchWidth;
                bounds.bottom += expandTouchWidth;
                bounds.left -= expandTouchWidth;
                bounds.right += expandTouchWidth;
                LogUtil.e("expandViewTouchDelegate", bounds.toString());
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                parentView.setTouchDelegate(touchDelegate);
                // The listener removes itself after the first successful pass, so later layout
                // changes do not recompute the delegate area.
                parentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Binary units: 1024 bytes per KB, 1024 KB per MB and 1024 MB per GB. The GB product,
     * 1073741824, still fits in an int before it is widened to long.
     */
    public static final int A_KB = 1024;
    public static final long A_MB = 1024 * 1024;
    public static final long A_GB = 1024 * 1024 * 1024;

    /**
     * Picks the largest unit in which the value is at least 1: 1536 bytes gives "1.50 KB" and
     * 1610612736 gives "1.50 GB". Non-positive sizes return "0MB", which has no space, unlike the
     * other outputs. String.format uses the default locale, so the decimal separator can be a
     * comma.
     */
    public static String fmtSpace(long space) {
        if (space <= 0) {
            return "0MB";
        }
        double gb = space / (double) A_GB;
        if (gb >= 1) {
            return String.format("%.2f GB", gb);
        }
        double mb = space / (double) A_MB;
        if (mb >= 1) {
            return String.format("%.2f MB", mb);
        }
        return String.format("%.2f KB", space / (double) A_KB);
    }

    /**
     * 输入单位为M
     */
    public static String formatMBSize2Str(double mb) {
        // The input is already in MB. 2048 gives "2.00 GB", 512.5 gives "512.50 MB", and zero or
        // negative input gives "0 MB".
        if (mb <= 0) {
            return "0 MB";
        }
        double gb = mb / 1024d;
        if (gb >= 1) {
            return String.format("%.2f GB", gb);
        } else {
            return String.format("%.2f MB", mb);
        }
    }

    /**
     * Always reports GB with one decimal, even for small values: 536870912 bytes gives "0.5 GB".
     */
    public static String fmtSpaceWidthOneDot(long space) {
        if (space <= 0) {
            return "0 GB";
        }
        double gb = space / (double) A_GB;
        return String.format("%.1f GB", gb);
    }

    /**
     * Walks down the ContextWrapper chain, for example through theme wrappers, until it finds an
     * Activity. It returns null when the chain ends at a context that is neither, such as the
     * application's base context.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 获取wifi信号强度
     *
     * @return 0 到 numLevels-1
     */
    public static int getRssiLevel(Context context, int numLevels) {
        // calculateSignalLevel buckets the RSSI in dBm into numLevels steps. With numLevels 5, the
        // result is between 0 and 4.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numLevels);
    }

    /**
     * 判断设备是否支持5G频段
     */
    public static boolean is5GHzBandSupported(Context context) {
        // The application context is used so the WifiManager lookup is not tied to an Activity's
        // lifetime.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.is5GHzBandSupported();
    }

    /**
     * requireNonNull makes a dialog without a window fail immediately, instead of passing null
     * into BarUtils.
     */
    public static void hideDialogNavigation(final Dialog dialog) {
        BarUtils.setNavBarVisibility(Objects.requireNonNull(dialog.getWindow()), false);
        BarUtils.setStatusBarVisibility(Objects.requireNonNull(dialog.getWindow()), false);
    }


    /**
     * The decision comes only from getCurrentLang. The "zh" prefix matches plain "zh" as well as
     * region or script forms such as "zh-CN" or "zh_TW".
     */
    public static boolean isChineseEnv(Context mCTx) {
        String languageCode = Utils.getCurrentLang();
        return languageCode.startsWith("zh");
    }

    /**
     * Only two language tags are ever produced: "zh-CN" for any Chinese setting and "en" for
     * everything else.
     */
    public static String getLanguageTagForApi(Context mCTx) {
        String lang = "en";
        if (isChineseEnv(mCTx)) {
            lang = "zh-CN";
        }
        return lang;
    }

    public static String getCurrentLang() {
        // An explicit language stored in the inter-process preferences wins. An empty or missing
        // value falls back to the system locale's language code.
        String currentLang = InterProcessPreferenceHelper.getGlobalLanguage();
        if (TextUtils.isEmpty(currentLang)) {
            currentLang = Locale.getDefault().getLanguage();
        }
        return currentLang;
    }

    /**
     * The masked screenLayout size bucket is LARGE or XLARGE for tablet-sized screens; phones
     * report SMALL or NORMAL.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void copyDatabase(Activity mCtx) {
        // The database is copied from assets only when no file exists at that path, so an existing
        // copy is never replaced by this method.
        File file = mCtx.getDatabasePath("star_db_5.1.5_240805.db");
        Logger.d("星库是否存在=" + file.exists());
        if (!file.exists()) {
            copyAssetsTo(mCtx, "star_db_5.1.5_240805.db", file);
        }
    }


    /**
     * 拷贝资源文件
     */
    public static void copyAssetsTo(Activity activity, String assetsSourceName, File destFile) {
        //asset资源名字
        String fileName = assetsSourceName;
        //目标文件
        File file = destFile;
        //获取运行时app  assets资源管理器
        AssetManager am = activity.getAssets();
        InputStream is = null;
        OutputStream os = null;
        try {
            // The parent directory path is derived by removing the database file name from the
            // target path, and it is created if it is absent.
            String filePath = file.toString().replace("/star_db_5.1.5_240805.db", "");
            File fpath = new File(filePath);
            if (!fpath.exists()) {
                fpath.mkdirs();
            }

            is = am.open(fileName);
            int st = 0;
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Copies in 1 MB chunks until read returns -1 at the end of the asset.
            byte[] buffer = new byte[1024 * 1024];
            st = is.available();
            int i;
            while ((i = is.read(buffer)) > 0) {
                os.write(buffer, 0, i);
            }
            Logger.d("db copy finish");
            // The return is inside try, so the finally block still flushes and closes both streams
            // before the method exits.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("db copy exception = " + e.getMessage());
            // A partial file is deleted on IOException, so the existence check in copyDatabase
            // tries the copy again on the next call.
            file.delete();
        } finally {
            //关闭流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String formatDouble(double value) {
        // No thousands grouping, at most five fraction digits, and trailing zeros dropped:
        // 1234.5678912 gives "1234.56789" and 2.0 gives "2". Rounding is DecimalFormat's default
        // half-even mode, and the decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(false); //设置为false就不会使用千分位了
        decimalFormat.setMaximumFractionDigits(5); //设置保留位数
        return decimalFormat.format(value);
    }

    /**
     * Same as formatDouble but with at most two fraction digits: 3.14159 gives "3.14" and 2.5
     * gives "2.5".
     */
    public static String formatDoubleMax2Digit(double value) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(false); //设置为false就不会使用千分位了
        decimalFormat.setMaximumFractionDigits(2); //设置保留位数
        return decimalFormat.format(value);
    }

    public static String getNoMoreThanTwoDigits(double number) {
        // The "0.##" pattern keeps at least one integer digit and up to two decimals. FLOOR rounds
        // toward negative infinity: 1.239 gives "1.23", while -1.231 gives "-1.24".
        DecimalFormat formatter = new DecimalFormat("0.##");
        formatter.setRoundingMode(RoundingMode.FLOOR);

        return formatter.format(number);
    }

    public static String getNoMoreThanTwoDigits(float number) {
        // The float is widened to double before formatting, then follows the same
        // floor-to-two-decimals rule as the double overload.
        DecimalFormat formatter = new DecimalFormat("0.##");
        formatter.setRoundingMode(RoundingMode.FLOOR);

        return formatter.format(number);
    }


    /**
     * 调用浏览器打开网址
     */
    public static void openWebsiteByBrowser(Activity activity, String website) {
        // No check is made that a browser exists; ActivityNotFoundException reaches the caller.
        Uri compatSuggestionUri = Uri.parse(website);// 使用Uri的Parse()方法转换网址
        Intent compatIntent = new Intent(Intent.ACTION_VIEW, compatSuggestionUri);// 建立打开网址的Intent
        activity.startActivity(compatIntent);// 启动Activity
    }

    /**
     * 中文算2 英文各算1
     */
    public static String getLimitInput(String inputStr) {
        // Each UTF-16 char whose UTF-8 form is 3 bytes, which covers CJK ideographs, counts 2; any
        // other char counts 1. The string is cut just before the char that pushes the total past
        // 20. Ten ideographs total exactly 20 and are kept; an eleventh brings it to 22 at index
        // 10, so substring(0, 10) is returned.
        int lengthTemp = 0;
        int length = inputStr.length();
        for (int i = 0; i < length; i++) {
            String temp = inputStr.substring(i, i + 1);
            try {
                if (temp.getBytes(StandardCharsets.UTF_8).length == 3) { //3个字节的字符为中文字符，算两个长度
                    lengthTemp += 2;
                } else { //否则算一个字节
                    lengthTemp += 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (lengthTemp > 20) {
                return inputStr.substring(0, i);
            }
        }
        return inputStr;
    }

    /**
     * 中文算2 英文各算1
     */
    public static int getStringNumber(String inputStr) {
        // Uses the same weights as getLimitInput but returns the whole total without a cap: "ab中"
        // gives 1 + 1 + 2 = 4.
        int lengthTemp = 0;
        int length = inputStr.length();
        for (int i = 0; i < length; i++) {
            String temp = inputStr.substring(i, i + 1);
            try {
                if (temp.getBytes(StandardCharsets.UTF_8).length == 3) { //3个字节的字符为中文字符，算两个长度
                    lengthTemp += 2;
                } else { //否则算一个字节
                    lengthTemp += 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lengthTemp;
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Only layouts whose params support margins are changed. For any other params the call
        // silently does nothing, and requestLayout is needed to apply the new margins.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Renders white 18 dp text on a transparent ARGB bitmap sized exactly to the measured text
     * width and the ascent-to-descent height. The text must be non-empty, because a zero width is
     * rejected by Bitmap.createBitmap.
     */
    public static Bitmap fromText(Context context, String text) {
        Paint paint = new Paint();
        paint.setTextSize(Utils.Dp2Px(context, 18));
        paint.setTextAlign(Paint.Align.LEFT);
        int color = Color.parseColor("#FFFFFF");
        paint.setColor(color);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int width = (int) paint.measureText(text);
        int height = (int) (fontMetricsInt.descent - fontMetricsInt.ascent);
        //以文字的宽高创建一个位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The ascent is negative, so leading minus ascent places the baseline far enough down for
        // the tallest glyphs to start at the top edge.
        canvas.drawText(text, 0, (float) (fontMetricsInt.leading - fontMetricsInt.ascent), paint);
        //保存所有元素
        canvas.save();
        //返回以文字组成的位图
        return bitmap;
    }

    /**
     * 获取当前连接的wifi名称
     */
    public static void getWIFISSID() {
        // Nothing is returned. The lookup runs on the io scheduler, and its single string result
        // is posted to ASIService.Companion.getCurrentConnectedWifi() on the main thread. Every
        // branch emits some string: an SSID, the last known hotspot SSID, a mobile network type,
        // or the localized no-network text.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> emitter) throws Exception {
                if (NetworkUtils.isWifiConnected()) {
                    String ssid = "";
                    // On API 27 the SSID is taken from the active NetworkInfo's extra info.
                    if (Build.VERSION.SDK_INT == 27) {//8.1获取wifi名称
                        ConnectivityManager connManager = (ConnectivityManager) AirApplication.getInstance().getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            ssid = networkInfo.getExtraInfo();
                            LogUtil.d("ssid", "ssid:" + ssid);
                        }
                    } else {
                        // On API 28 with a vendor ROM matched by RomUtils, the SSID is found by
                        // matching network IDs in getWiFiSsidForHuawei. Every other version reads
                        // WifiInfo.getSSID.
                        if (Build.VERSION.SDK_INT == 28 && RomUtils.isHuawei()) {
                            ssid = getWiFiSsidForHuawei();
                            LogUtil.i("ssid", "huawei：" + ssid);
                        } else {
                            WifiManager wifiManager = (WifiManager) AirApplication.getInstance().getApplicationContext().
                                    getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            ssid = wifiInfo.getSSID();
                            LogUtil.d("ssid", "ssid:" + ssid);
                        }

                    }
                    // The platform may wrap SSIDs in double quotes. Stripping one quote from each
                    // end turns "\"MyNet\"" into MyNet.
                    if (ssid.startsWith("\"")) {
                        ssid = ssid.substring(1);
                    }
                    if (ssid.endsWith("\"")) {
                        ssid = ssid.substring(0, ssid.length() - 1);
                    }
                    if (TextUtils.isEmpty(ssid) || ssid.equals("unknown ssid") || ssid.equals("<unknown ssid>")) {
                        if ("10.0.0.1".equals(Utils.getGatewayByWifiZWO()) && !TextUtils.isEmpty(ASIService.Companion.getCurrentSsid().getLastPostValue())) {
                            ssid = ASIService.Companion.getCurrentSsid().getLastPostValue();
                            LogUtil.d("ssid", "热点 ssid:" + ssid);
                            emitter.onSuccess(ssid);
                        } else {
                            ssid = AirApplication.getInstance().getString(R.string.no_network);
                            emitter.onSuccess(ssid);
                        }
                    } else {
                        emitter.onSuccess(ssid);
                    }
                } else {
                    // When Wi-Fi is not connected, the emitted value is the mobile generation
                    // label from getMobileNetworkType, or the no-network text if mobile data is
                    // off as well.
                    String state;
                    if (NetworkUtils.isMobileData()) {
                        state = getMobileNetworkType();
                        LogUtil.i("ssid", "wifi未连接，移动数据：" + state);
                        emitter.onSuccess(state);
                    } else {
                        state = AirApplication.getInstance().getString(R.string.no_network);
                        LogUtil.i("ssid", "wifi未连接，无网络");
                        emitter.onSuccess(state);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull String ssid) {
                        // Delivery happens on the main thread because of observeOn, so observers
                        // of getCurrentConnectedWifi are updated there.
                        ASIService.Companion.getCurrentConnectedWifi().postValue(ssid);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Finds the configured network whose networkId equals the current connection's ID and returns
     * its SSID, which may still carry quotes that getWIFISSID strips. It returns "" when no
     * configured network matches.
     */
    private static String getWiFiSsidForHuawei() {
        final WifiManager wifiManager = (WifiManager) AirApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        final String currentAddress = connectionInfo.getSSID();
        final int currentID = connectionInfo.getNetworkId();
        final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration configuredNetwork : configuredNetworks) {
            if (configuredNetwork.networkId == currentID) {
                return configuredNetwork.SSID;
            }
        }
        return "";
    }

    /**
     * 获取当前移动网络模式
     */
    public static String getMobileNetworkType() {
        String wifiStateStr = "";
        // Only 2G to 5G get a label. NETWORK_NO and every other type reported by NetworkUtils,
        // including Wi-Fi and unknown, map to the localized no-network text.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_2G:
                wifiStateStr = "2G";
                break;
            case NETWORK_3G:
                wifiStateStr = "3G";
                break;
            case NETWORK_4G:
                wifiStateStr = "4G";
                break;
            case NETWORK_5G:
                wifiStateStr = "5G";
                break;
            case NETWORK_NO:
            default:
                wifiStateStr = AirApplication.getInstance().getString(R.string.no_network);
                break;
        }
        return wifiStateStr;
    }

    /**
     * 格式化时间-时分秒
     *
     * @param sec 秒
     * @return 指定内容格式的时间字符串
     */
    public static String getFormatHMS(Context context, int sec) {
        // A null context yields "", and non-positive seconds use the seconds-only format with 0.
        // Trailing zero parts choose a shorter format: 3600 uses hour(1), 3660 uses hour_min(1,1),
        // 3661 uses hour_min_sec(1,1,1), 120 uses min(2), 90 uses min_sec(1,30) and 45 uses
        // sec(45). Zero minutes in the middle are still shown: 3601 formats as (1,0,1).
        if (context == null)
            return "";
        if (sec <= 0) {
            return String.format(context.getString(R.string.time_format_sec), 0);
        }
        String second = context.getString(R.string.time_format_sec);
        String minute = context.getString(R.string.time_format_min_sec);
        String minute1 = context.getString(R.string.time_format_min);
        String hour = context.getString(R.string.time_format_hour_min_sec);
        String hour1 = context.getString(R.string.time_format_hour_min);
        String hour2 = context.getString(R.string.time_format_hour);
        // Minutes are what remains after whole hours, and seconds are sec % 60. For 3725: h = 1, m
        // = (3725 - 3600) / 60 = 2, and s = 5.
        int h = sec / 3600;
        int m = (sec - h * 3600) / 60;
        int s = sec % 60;
        if (h > 0) {
            if (m == 0 && s == 0) {
                return String.format(hour2, h);
            }
            if (s == 0) {
                return String.format(hour1, h, m);
            }
            return String.format(hour, h, m, s);
        } else if (m > 0) {
            if (s == 0) {
                return String.format(minute1, m);
            }
            return String.format(minute, m, s);
        } else {
            return String.format(second, s);
        }
    }

    /**
     * 格式化时间-分秒
     *
     * @param sec 秒
     * @return 指定内容格式的时间字符串
     */
    public static String getFormatMS(Context context, int sec) {

        // Unlike getFormatHMS, this method has no null-context check, and it never folds minutes
        // into hours: 3725 formats as 62 minutes 5 seconds.
        if (sec <= 0) {
            return String.format(context.getString(R.string.time_format_sec), 0);
        }
        String second = context.getString(R.string.time_format_sec);
        String minute = context.getString(R.string.time_format_min_sec);
        String minute1 = context.getString(R.string.time_format_min);
        int m = sec / 60;
        int s = sec % 60;
        if (m > 0) {
            if (s == 0) {
                return String.format(minute1, m);
            }
            return String.format(minute, m, s);
        } else {
            return String.format(second, s);
        }
    }

    /**
     * format a time to mm:ss
     */
    public static String getTimeFormat2MS(int sec) {
        // Zero-pads each part to two digits without wrapping minutes into hours: 125 gives "02:05"
        // and 3725 gives "62:05".
        int m = sec / 60;
        int s = sec % 60;
        return String.format("%02d:%02d", m, s);
    }

    /**
     * format a time to hh:mm:ss
     */
    public static String getTimeFormat2HMS(int sec) {
        // Uses the same split as getFormatHMS: 3725 gives "01:02:05". Hours of 100 or more simply
        // print with more digits.
        int h = sec / 3600;
        int m = (sec - h * 3600) / 60;
        int s = sec % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    public static void setRadioGroupEnable(RadioGroup radioGroup, Boolean enable) {
        // Only direct children are changed, so buttons nested inside an inner layout of the group
        // are not reached. A null enable fails when the Boolean is unboxed.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }


    public static void setRadioGroupEnable(MyRadioGroup radioGroup, Boolean enable) {
        // The same direct-children loop as the RadioGroup overload, applied to MyRadioGroup.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }

    public static Bitmap createBitmapFor24Bits2(int width, int height, ByteBuffer buffer) {
        // The whole backing array is passed regardless of the buffer's position or limit, so the
        // buffer must be array-backed and hold exactly the pixel bytes.
        return createBitmapFor24Bits(width, height, buffer.array());
    }

    /**
     * Expands packed 3-byte pixels to 4 bytes with alpha 0xff. Source bytes are written in the
     * order 1, 2, 0. Since copyPixelsFromBuffer fills an ARGB_8888 bitmap as R,G,B,A bytes per
     * pixel, source byte 1 becomes red, byte 2 green and byte 0 blue. Example: bytes (10,20,30)
     * become (20,30,10,255). The buffer must hold width*height*3 bytes for the bitmap copy to
     * succeed.
     */
    public static Bitmap createBitmapFor24Bits(int width, int height, byte[] buffer) {
        LogUtil.d("AirImgServer", "----------- createBitmapFor24Bits");
        byte[] newBuff = new byte[buffer.length / 3 * 4];
        byte r, g, b, a;
        for (int v = 0; v < buffer.length / 3; v++) {
            r = buffer[v * 3];
            g = buffer[v * 3 + 1];
            b = buffer[v * 3 + 2];
            a = (byte) 0xff;

            newBuff[v * 4 + 0] = g;
            newBuff[v * 4 + 1] = b;
            newBuff[v * 4 + 2] = r;
            newBuff[v * 4 + 3] = a;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(newBuff));
        return bitmap;
    }

    /**
     * Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without bounds matching the bitmap, draw would paint into the drawable's previous
        // bounds, or into none at all.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Treats each pixel as 6 bytes and keeps every second pixel of every even row, leaving a
     * quarter of the pixels. Example: w = 4, h = 2 is 48 bytes; row 0 pixels 0 and 2 (bytes 0-5
     * and 12-17) give 12 bytes, which is 48/4.
     */
    public static byte[] bin2RGB48WithData(int w, int h, byte[] buffer) {
        long length = buffer.length;
        // An odd height drops the last row, so rows are taken in whole pairs.
        if (h % 2 == 1) {
            h -= 1;
            length -= w;
        }
        byte[] newBuff = new byte[(int) (length / 4)];
        int index = 0;
        for (int j = 0; j < h; j++) {
            if (j % 2 == 0) {
                for (int i = 0; i < w * 6; i += 6 * 2) {
                    int currentByteIndex = j * w * 6 + i;
                    newBuff[index++] = buffer[currentByteIndex];
                    newBuff[index++] = buffer[currentByteIndex + 1];
                    newBuff[index++] = buffer[currentByteIndex + 2];
                    newBuff[index++] = buffer[currentByteIndex + 3];
                    newBuff[index++] = buffer[currentByteIndex + 4];
                    newBuff[index++] = buffer[currentByteIndex + 5];
                }
            }
        }
        return newBuff;
    }

    /**
     * Streams the same even-row, every-second-pixel reduction from a file, one w*6-byte row at a
     * time, writing w*3 bytes per kept row to src + ".half". That file is overwritten each call.
     * Errors are only printed, and the ".half" File is returned even when the conversion stopped
     * early.
     */
    public static File bin2RGB48WithData(int w, int h, File src) {
        LogUtil.e("wss", "bin2RGB48WithData start");
        long length = src.length();
        if (h % 2 == 1) {
            h -= 1;
        }
        File desc = new File(src.getAbsoluteFile() + ".half");
        byte[] buffer = new byte[w * 6];
        byte[] bufferHalf = new byte[w * 3];
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(desc);
            for (int j = 0; j < h; j++) {
                // Every row is read, including odd rows that are discarded, because reading is
                // what moves the stream forward to the next row.
                inputStream.read(buffer);
                if (j % 2 == 0) {
                    //取出偶数行
                    int index = 0;
                    for (int i = 0; i < w * 6; i += 6 * 2) {
                        bufferHalf[index++] = buffer[i];
                        bufferHalf[index++] = buffer[i + 1];
                        bufferHalf[index++] = buffer[i + 2];
                        bufferHalf[index++] = buffer[i + 3];
                        bufferHalf[index++] = buffer[i + 4];
                        bufferHalf[index++] = buffer[i + 5];
                    }
                    outputStream.write(bufferHalf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.e("wss", "bin2RGB48WithData end");
        return desc;
    }


    /**
     * Treats each pixel as 2 bytes and keeps the first two pixels of every group of four in the
     * first two rows of every group of four, that is, the top-left 2x2 of each 4x4 block. Width
     * and height are rounded down to multiples of 4. Example: w = 8, h = 4 is 64 bytes; rows 0 and
     * 1 each give pixels 0, 1, 4 and 5 (8 bytes), 16 bytes in total.
     */
    public static byte[] bin2ColorWithData(int w, int h, byte[] buffer) {
        long length = buffer.length;
        int newW = w / 4 * 4;
        int newH = h / 4 * 4;
        byte[] newBuff = new byte[(int) (length / 4)];
        int index = 0;
        for (int j = 0; j < h; j++) {
            if (j % 4 == 0) {
                for (int i = 0; i < w * 2; i += 4 * 2) {
                    int currentByteIndex = j * w * 2 + i;
                    // Columns past the rounded-down width are skipped, and once index reaches
                    // newW*newH/2 bytes nothing more is copied. This stops rows beyond newH from
                    // being written past the end of the output.
                    if (index >= newW * newH / 2 || i >= newW * 2) {
                        continue;
                    }
                    newBuff[index++] = buffer[currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                }
            }
            if (j % 4 == 1) {
                for (int i = 0; i < w * 2; i += 4 * 2) {
                    int currentByteIndex = j * w * 2 + i;
                    if (index >= newW * newH / 2 || i >= newW * 2) {
                        continue;
                    }
                    newBuff[index++] = buffer[currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                }
            }
        }
        return newBuff;
    }

    /**
     * File form of the same 4x4 block reduction. It loops only over the first newH rows and writes
     * newW bytes (newW/2 pixels) for each row where j % 4 is 0 or 1, into src + ".half". Errors
     * are printed and the File is still returned.
     */
    public static File bin2ColorWithData(int w, int h, File src) {
        LogUtil.e("wss", "bin2ColorWithData start");
        long length = src.length();
        int newW = w / 4 * 4;
        int newH = h / 4 * 4;
        File desc = new File(src.getAbsoluteFile() + ".half");
        byte[] buffer = new byte[w * 2];
        byte[] bufferHalf = new byte[newW];
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(desc);
            for (int j = 0; j < newH; j++) {
                inputStream.read(buffer);
                if (j % 4 == 0) {
                    //取出每4行中的前两行
                    int index = 0;
                    for (int i = 0; i < 2 * newW; i += 8) {
                        bufferHalf[index++] = buffer[i];
                        bufferHalf[index++] = buffer[i + 1];
                        bufferHalf[index++] = buffer[i + 2];
                        bufferHalf[index++] = buffer[i + 3];
                    }
                    outputStream.write(bufferHalf);
                } else if (j % 4 == 1) {
                    int index = 0;
                    for (int i = 0; i < 2 * newW; i += 8) {
                        bufferHalf[index++] = buffer[i];
                        bufferHalf[index++] = buffer[i + 1];
                        bufferHalf[index++] = buffer[i + 2];
                        bufferHalf[index++] = buffer[i + 3];
                    }
                    outputStream.write(bufferHalf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.e("wss", "bin2ColorWithData end");
        return desc;
    }

    /**
     * Treats each pixel as 2 bytes and keeps every second pixel of every even row. Example: w = 4,
     * h = 2 is 16 bytes, and row 0 pixels 0 and 2 give 4 bytes, which is 16/4. An odd height drops
     * the last row.
     */
    public static byte[] bin2MonoWithData(int w, int h, byte[] buffer) {
        long length = buffer.length;
        if (h % 2 == 1) {
            h -= 1;
            length -= w;
        }
        byte[] newBuff = new byte[(int) (length / 4)];
        int index = 0;
        for (int j = 0; j < h; j++) {
            if (j % 2 == 0) {
                for (int i = 0; i < w * 2; i += 2 * 2) {
                    int currentByteIndex = j * w * 2 + i;
                    newBuff[index++] = buffer[currentByteIndex];
                    newBuff[index++] = buffer[++currentByteIndex];
                }
            }
        }
        return newBuff;
    }

    /**
     * File form of the mono reduction. Each even row of w*2 bytes is cut to w bytes (every second
     * pixel) and written to src + ".half". Odd rows are read only to advance the stream.
     */
    public static File bin2MonoWithData(int w, int h, File src) {
        LogUtil.e("wss", "bin2MonoWithData start");
        long length = src.length();
        File desc = new File(src.getAbsoluteFile() + ".half");
        if (h % 2 == 1) {
            h -= 1;
        }
        byte[] buffer = new byte[w * 2];
        byte[] bufferHalf = new byte[w];
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(desc);
            for (int j = 0; j < h; j++) {
                inputStream.read(buffer);
                if (j % 2 == 0) {
                    //取出偶数行
                    int index = 0;
                    for (int i = 0; i < w * 2; i += 2 * 2) {
                        bufferHalf[index++] = buffer[i];
                        bufferHalf[index++] = buffer[i + 1];
                    }
                    outputStream.write(bufferHalf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.e("wss", "bin2MonoWithData end");
        return desc;
    }

    public static int twoByteToInt(byte first, byte second) {
        // Big-endian unsigned 16-bit value. The masks undo the sign extension of Java bytes:
        // (0x12, 0xAB) gives 0x1200 | 0xAB = 4779 rather than a negative number.
        return first << 8 & 0xFF00 | second & 0xFF;
    }

    public static void copy2Clipboard(Context context, String content) {
        // A null context or null content is silently ignored. The clip is stored with no label.
        if (context != null && content != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText((CharSequence) null, content);
            cm.setPrimaryClip(cd);
        }
    }

    /**
     * Reads a <meta-data> string from the application's manifest entry. It returns null for a null
     * context, an empty tag, a missing package or metadata, or a key whose value is not a String.
     */
    public static String getAppMetaData(Context mCtx, String tag) {
        String appMetaData = null;
        if (mCtx != null && !TextUtils.isEmpty(tag)) {
            try {
                PackageManager packageManager = mCtx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo string = packageManager.getApplicationInfo(mCtx.getPackageName(), PackageManager.GET_META_DATA);
                    if (string != null && string.metaData != null) {
                        appMetaData = string.metaData.getString(tag);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appMetaData;
    }

    /**
     * True whenever the first line of the version file differs from the built-in version string. A
     * missing or empty file reads as "", which never matches, so it also reports that an update is
     * needed.
     */
    public static Boolean needUpdateSkyMapRes(String dataVerFilePath) {
        String oldSkyMapDataVer = "202403120000";
        return !oldSkyMapDataVer.equals(readSkyMapDataVer(dataVerFilePath));
    }

    private static String readSkyMapDataVer(String filePath) {
        // FileIOUtils yields null when the file cannot be read; both that and an empty file are
        // handled the same way.
        List<String> lines = FileIOUtils.readFile2List(filePath);
        if (lines == null || lines.isEmpty()) {
            return "";
        }
        return lines.get(0);
    }

    /**
     * Extracts every entry under target, creating directories as needed and overwriting existing
     * files, since FileOutputStream truncates. IOExceptions propagate to the caller, and the zip
     * stream is always closed.
     */
    public static void unzip(File zipFile, String target) throws IOException {
        target = createDirectoryIfNeeded(target);
        String outPathString = target;
        // The trailing separator makes the prefix check exact, so a sibling like "/data/out2"
        // cannot pass as being inside "/data/out".
        String targetDirPath = new File(outPathString).getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                String filename = ze.getName();

                // 跳过会解压到目标目录之外的条目
                if (!new File(outPathString + File.separator + filename).getCanonicalPath().startsWith(targetDirPath)) {
                    continue;
                }

                if (ze.isDirectory()) {
                    // Directory entry names end in '/'; the last character is dropped before the
                    // directories are created.
                    filename = filename.substring(0, filename.length() - 1);
                    File creator = new File(outPathString + File.separator + filename);
                    creator.mkdirs();
                    continue;
                }

                File outPathFile = new File(outPathString + File.separator + filename);
                createDirectoryIfNeeded(outPathFile.getParent());
                outPathFile.createNewFile();
                FileOutputStream fout = new FileOutputStream(outPathFile);
                try {
                    byte[] buffer = new byte[1024];
                    int i;
                    while ((i = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, i);
                        fout.flush();
                    }
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    /**
     * Returns the path it was given, unchanged, whether or not mkdirs succeeded.
     */
    public static String createDirectoryIfNeeded(String path) {
        String directoryName = path;
        File theDir = new File(directoryName);
        if (!theDir.exists() || !theDir.isDirectory()) {
            theDir.mkdirs();

        }
        return directoryName;
    }

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    /**
     * Returns true, and records the time, when at least delayTime ms have passed since the last
     * accepted click. Otherwise it returns false without updating, so the window counts from the
     * last accepted click, unlike isOneClick. Example: accepted at 1000, then 1300 gives false and
     * 1500 gives true, since 500 >= 500.
     */
    public static boolean isFastClick(long delayTime) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= delayTime) {
            lastClickTime = currentClickTime;
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * View 转 Bitmap
     */
    public static Bitmap getBitmapByView(View view) {
        // The view's original drawing-cache settings are saved here and restored at the end, so
        // capturing a bitmap does not change how the view caches afterward.
        boolean dce = view.isDrawingCacheEnabled();
        boolean wncd = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap bmp = view.getDrawingCache();
        // A null cache usually means the view has not been laid out. Measuring with UNSPECIFIED
        // lets it take its natural size, and layout at that size lets the cache be built.
        if (null == bmp) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bmp = Bitmap.createBitmap(view.getDrawingCache());
        }
        if (null == bmp) {
            return null;
        }
        // Crops to the view's current width and height. This size must fit inside the cached
        // bitmap, or createBitmap throws.
        Bitmap pbmp = Bitmap.createBitmap(bmp, 0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(wncd);
        view.setDrawingCacheEnabled(dce);
        return pbmp;
    }

    public static boolean isFirstLaunchToday(String launchKey) {
        // Stores one "yyyy-MM-dd" date per key in the default time zone. The first call on a new
        // date stores that date and returns true; later calls on the same date return false. Each
        // key is tracked independently.
        SimpleDateFormat fdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = fdf.format(new Date());
        if (!now.equals(PreferenceHelper.getIfFirstToday(launchKey))) {
            PreferenceHelper.setIfFirstToday(launchKey, now);
            return true;
        }
        return false;
    }

    public static String getStringByIdentifier(Context mCtx, String name) {
        // getIdentifier returns 0 when no string resource has that name, which maps to "" instead
        // of an exception.
        int resId = mCtx.getResources().getIdentifier(name, "string", mCtx.getPackageName());
        return resId != 0 ? mCtx.getString(resId) : "";
    }

    /**
     * 判断是否为中文
     */
    public static boolean isChineseStr(String str) {
        // matches must cover the whole string, so the result is true only when every char is in
        // U+4E00 to U+9FA5. "中a" and "" both give false.
        String regEx = "[\\u4e00-\\u9fa5]+";
        if (str.matches(regEx)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否从本地文件读取图片数据
     */
    public static boolean needUseLocalBin(int length) {
        // Returns true when the length exceeds Constants.limit_size MB, or equals the last length
        // that returned true. That length is recorded in Constants.sizeOfLocalBin, so a repeat of
        // the same size keeps using the local file. For a limit_size of 50 the threshold is
        // 52428800 bytes; 60000000 returns true and is stored, and a later 1000 returns false and
        // leaves the stored size as it is.
        int limitLength = Constants.limit_size * 1024 * 1024;
        boolean needNew = length > limitLength;
        if (Constants.sizeOfLocalBin == length) {
            needNew = true;
        }
        if (needNew) {
            Constants.sizeOfLocalBin = length;
        }
        return needNew;
    }


    public static String getEncryptSn(String sourceSn) {
        String encodeSn = "";

        try {
            // The embedded Base64 text is read as an X.509-encoded RSA public key.
            byte[] encoderBuf1 = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRsuHZIML9s8t9wTOOx1RtpmbDGKurd1rPsv/OrrhQYQXrpuECRdd2KBHQm5N5Nevy17ryrCMSV1Gp4I+VuiNXqtibjO2KRq/AtsjrWCE7J11d3tjmbRB/mCcpRRRXA1JBpL9xhDuYG4VvqdNM9B328saLD1vnd/TYKsES7kXm2wIDAQAB".getBytes(),0);
            X509EncodedKeySpec buf1Key = new X509EncodedKeySpec(encoderBuf1);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(buf1Key);

            // Encrypts with PKCS#1 v1.5 padding, which adds random bytes, so the same serial
            // number gives a different ciphertext on each call. The input, encoded in the platform
            // charset, must fit in the key size minus 11 bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encode = cipher.doFinal(sourceSn.getBytes());
            // Base64.DEFAULT inserts line breaks into the encoded output. Any failure along the
            // way is printed and leaves the result as "".
            encodeSn = Base64.encodeToString(encode, Base64.DEFAULT);

        }catch (Exception e) {
            e.printStackTrace();
        }
        return encodeSn;
    }


    ///////////////////////// camera temp computer ////////////////////////////////

    /**
     * 温度单位转换
     *
     * @param tempC 传感器温度 °C
     * @param retainNum 保留小数点 位数
     */
    public static String formatTemp2Str(Float tempC, int retainNum) {
        // Always appends the unit symbol.
        return formatTemp2StrUnit(tempC, retainNum, true);
    }

    /**
     * Fahrenheit is used only when the last posted personal temperature setting is exactly "F"; a
     * null or any other value means Celsius. The format is built at runtime, so retainNum 1 gives
     * "%.1f": 20 °C shown in Fahrenheit becomes "68.0 ℉".
     */
    public static String formatTemp2StrUnit(Float tempC, int retainNum, boolean needUnit) {
        String degree;
        if ("F".equals(ASIService.Companion.getPersonalSettingTemp().getLastPostValue())) {
            degree = String.format("%." + retainNum + "f", Utils.transTempC2F(tempC));
            if (needUnit) {
                degree += " ℉";
            }
        } else {
            degree = String.format("%." + retainNum + "f", tempC);
            if (needUnit) {
                degree += " ℃";
            }
        }
        return degree;
    }



    /**
     * °C 转为°F  F = C*1.8+32
     *
     * @param tempC °C
     * @return °F
     */
    public static Float transTempC2F(Float tempC) {
        // A null input returns 0.0 instead of converting. Otherwise 20 gives 20 * 1.8 + 32 = 68.
        if (tempC == null)
            return 0.0f;
        return tempC * 1.8f + 32.0f;
    }

    /**
     * °F 转为°C  F = C*1.8+32
     *
     * @param tempF °F
     * @return °C
     */
    public static Float transTempF2C(Float tempF) {
        // There is no null check here, so a null input fails when it is unboxed. 212 gives (212 -
        // 32) / 1.8 = 100.
        return (tempF - 32.0f) / 1.8f;
    }

    /**
     * 角度，为空时返回0
     */
    public static Double transAngle(Double apiAngle) {
        return apiAngle == null ? 0d : apiAngle;
    }

    /**
     * Comet and double-star categories use bundled drawables. Anything else loads the record's
     * image name from the ObjectImgs2 assets, with a Chinese or default fallback image chosen by
     * isChineseEnv when loading fails.
     */
    public static void loadObjectImage(Context context, ImageView imageView, StarObject object) {
        if (object.getStarDBRecord().getCategory().equals(Constants.STAR_COMET)) {
            Glide.with(context).load(R.drawable.tonight_best_image_comet).into(imageView);
        } else if (object.getStarDBRecord().getCategory().equals(Constants.STAR_DS)) {
            Glide.with(context).load(R.drawable.tonight_best_image_ds).into(imageView);
        } else {
            String url = object.getStarDBRecord().getImg_AIR();
            int errorImgId = isChineseEnv(context) ? R.drawable.tonight_best_image_noimage_cn :
                    R.drawable.tonight_best_image_noimage;
            String realUrl = getAssetObjectImagePath(url);
            Glide.with(context).load(realUrl).error(errorImgId).into(imageView);
        }
    }

    /**
     * 按图片名加载天体图片，彗星和双星使用内置图片
     */
    public static void loadObjectImage(Context context, ImageView imageView, String name) {
        // Either the asset file name or the short category code selects the bundled comet or
        // double-star image. Any other name is loaded from assets, with a generic default image on
        // error.
        if (name.equals("common_icon_radiobutton_comet.jpg") || name.equals("COM")) {
            Glide.with(context).load(R.drawable.tonight_best_image_comet).into(imageView);
        } else if (name.equals("double_stars_small.jpg") || name.equals("DS")) {
            Glide.with(context).load(R.drawable.tonight_best_image_ds).into(imageView);
        } else {
            String realName = name;
            String realUrl = getAssetObjectImagePath(realName);
            Glide.with(context).load(realUrl).error(R.drawable.ic_object_def_image).into(imageView);
        }
    }

    private static String getAssetObjectImagePath(String name) {
        return "file:///android_asset/ObjectImgs2/" + name;
    }

    public static String getAssetHtmlPath(String name) {
        return "file:///android_asset/" + name;
    }

    /**
     * 网络速度转文字显示
     */
    public static String tranNetSpeed2Str(Double speedDouble) {
        // Input is in bytes per second and both comparisons are strict. 3145728 gives "3.0 MB/s",
        // 1536 gives "2 KB/s" because %.0f rounds 1.5 half-up, and exactly 1024 stays "1024 B/s".
        // A null input fails when it is unboxed.
        if (speedDouble > (1024 * 1024)) {
            return String.format("%.1f", speedDouble / (1024d * 1024)) + " MB/s";
        }
        if (speedDouble > (1024)) {
            return String.format("%.0f", speedDouble / (1024d)) + " KB/s";
        }
        return String.format("%.0f", speedDouble) + " B/s";
    }


    /**
     * 翻译校准过程中的 guide 信息
     *
     * @param msg         e.g. West Step1:RA=-0.00,Dec=-2.03,dist=0.12
     */
/*        EVENT: Calibrating (Moving West a bit)*/
/*        EVENT: Calibrating (East step1:RA=0.00,Dec=0.63,dist=0.04)*/
/*        EVENT: Calibrating (Clearing backlash step2)*/
/*        EVENT: Calibrating (North step1:RA=-0.12,Dec=2.12,dist=0.15)*/
/*        EVENT: Calibrating (Nudge South)*/
/*        EVENT: Calibrating (Nudge North)*/
/*        EVENT: Calibrating (South step1:RA=-0.13,Dec=-3.15,dist=0.19)*/
    public static String tranCalibratingState(Context baseContext, String msg) {
        // Each keyword check runs in turn on the current msg, and a match replaces msg with a
        // localized resource. Matching is case-sensitive, so "Moving West a bit" is returned
        // unchanged. Example: "East step1:RA=0.00,Dec=0.63,dist=0.04" becomes
        // "1:RA=0.00,Dec=0.63,0.04", which splits into "1:RA=0.00", "Dec=0.63" and "0.04"; the
        // first two are the format arguments. Any exception, such as too few commas, is printed
        // and msg is returned as it stood at that point.
        try {
            if (msg.contains("West step")) {
                msg = msg.replace("West step", "");
                msg = msg.replace("dist=", "");
                String[] decRa = msg.split(",");
                msg = baseContext.getString(R.string.notice_guide_cal_west_step, decRa[0].trim(), decRa[1].trim());
            }
            if (msg.contains("East step")) {
                msg = msg.replace("East step", "");
                msg = msg.replace("dist=", "");
                String[] decRa = msg.split(",");
                msg = baseContext.getString(R.string.notice_guide_cal_east_step, decRa[0].trim(), decRa[1].trim());
            }
            if (msg.contains("Clearing backlash step")) {
                msg = msg.replace("Clearing backlash step", "");
                // Only the step number that remains after the phrase is removed is passed on:
                // "Clearing backlash step2" passes "2".
                msg = baseContext.getString(R.string.notice_guide_cal_clear_backlash, msg.trim());
            }
            if (msg.contains("North step")) {
                msg = msg.replace("North step", "");
                msg = msg.replace("dist=", "");
                String[] decRa = msg.split(",");
                msg = baseContext.getString(R.string.notice_guide_cal_north_step, decRa[0].trim(), decRa[1].trim());
            }
            if (msg.contains("South step")) {
                msg = msg.replace("South step", "");
                msg = msg.replace("dist=", "");
                String[] decRa = msg.split(",");
                msg = baseContext.getString(R.string.notice_guide_cal_south_step, decRa[0].trim(), decRa[1].trim());
            }
            if (msg.contains("Nudge South")) {
                msg = msg.replace("Nudge South", "");
                // The text left after removing the phrase is trimmed and passed as the format
                // argument; a bare "Nudge South" passes an empty string.
                msg = baseContext.getString(R.string.notice_guide_cal_nudge_south, msg.trim());
            }
            if (msg.contains("Nudge North")) {
                msg = msg.replace("Nudge North", "");
                msg = baseContext.getString(R.string.notice_guide_cal_nudge_north, msg.trim());
            }
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        return msg;
    }

    public static boolean isZhCN(Context context) {
        // Checks the country of the first configuration locale, not the language. This differs
        // from isChineseEnv, which uses the stored or system language code.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry().equalsIgnoreCase("CN");
    }

    /**
     * 判断是否为南半球
     *
     * @return true: 南半球， false: 赤道上、北半球或位置未知
     */
    public static boolean ifSouthern() {
        Location location = ASIService.Companion.getLocationForStar().getLastPostValue();
        // A missing location counts as not southern, and so does latitude 0.
        return location != null && location.getLatitude() < 0;
    }

    /**
     * 获取降温状态 详情
     */
    public static String getTempAndCoolerState(Context mCtx) {
        // Returns "" when no temperature or no camera info has been posted. With a cooler that is
        // on and a known power value, the result is the temperature plus the label and power in
        // parentheses; otherwise it is the temperature alone, to one decimal.
        Float tempNow = ASIService.Companion.getMainCameraTemp().getLastPostValue();
        if (tempNow == null) {
            return "";
        }
        try {
            Boolean open = ASIService.Companion.getMainCameraCoolerOn().getLastPostValue();
            String power = ASIService.Companion.getMainCameraCoolerPower().getLastPostValue();
            CameraInfo info = ASIService.Companion.getMainCameraInfo().getLastPostValue();
            if (info != null) {
                if (info.isHasCooler()) {
                    // A null cooler-on value together with a non-null power fails when the Boolean
                    // is unboxed; the catch below turns that into "".
                    if (power != null && open) {
                        return formatTemp2Str(tempNow, 1) + " (" + mCtx.getString(R.string.camera_temp) + " " + power + ")";
                    }
                    return formatTemp2Str(tempNow, 1);
                } else {
                    return formatTemp2Str(tempNow, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void shareZipFileBySysApi(Context context, String sourceZipPath) {
        // Thin wrappers that fix the MIME type handed to shareBySysApi.
        shareBySysApi(context, sourceZipPath, "application/x-zip-compressed");
    }

    public static void shareTxtFileBySysApi(Context context, String sourceZipPath) {
        shareBySysApi(context, sourceZipPath, "text/plain");
    }

    public static void shareImageBySysApi(Context context, String picFilePath) {
        shareBySysApi(context, picFilePath, "image/*");
    }


    /**
     * Shares the file as a FileProvider content Uri through ACTION_SEND inside a chooser titled
     * with please_choose. The read-Uri grant lets the receiving app open it. Paths outside the
     * provider's configured roots make getUriForFile throw.
     */
    private static void shareBySysApi(Context context, String fileName, String mimeType) {
        Intent intent = new Intent();
        Uri uri = FileProvider.getUriForFile(context, "com.ixvivio.asiair.fileProvider", new File(fileName));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(mimeType);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.please_choose)));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under Constants.PATH_USER_FILE, replacing any file
     * with the same name. Write errors are only printed, and the File is returned even if the
     * write failed.
     */
    public static File tranBitmap2File(Context mCtx, Bitmap bitmap, String fileName) {
        File fileDir = new File(Constants.PATH_USER_FILE);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = null;
        try {
            file = new File(fileDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    // 判断服务是否开启
    public static boolean isServiceRunning(Context context, String ServicePackageName) {
        // Compares the given name with each running service's full class name, not its package. On
        // newer platform versions getRunningServices reports only this app's own services.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServicePackageName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getGatewayByWifiZWO() {
        String gatewayZWO = "";
        try {
            gatewayZWO = NetworkUtils.getGatewayByWifi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gatewayZWO;
    }


}
