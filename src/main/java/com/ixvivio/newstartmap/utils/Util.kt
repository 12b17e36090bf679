/*
 * Stateless helpers for storage space, app version, weekday names, null-safe text, weather codes,
 * city names, bar heights, dp conversion, device info, sky-object names and object images. Most
 * methods stand alone: safeText(msg) delegates to safeText(prefix, obj), replaceCity builds on
 * safeText, and loadObjectImage uses getAssetObjectImagePath. loadObjectImage picks between a
 * bundled drawable, an asset image and an SVG file, in that order.
 */
package com.ixvivio.newstartmap.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valsanor.basemode.glide.SvgSoftwareLayerSetter
import com.ixvivio.newstartmap.R
import com.valsanor.basemode.log.PLog
import java.io.Closeable
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

object Util {

    fun checkFreeSpace(): Boolean {
        // The threshold is 80 × 1024 × 1024 = 83,886,080 bytes, and it must be strictly exceeded.
        return getSDFreeSpace() > 80 * 1024 * 1024
    }

    fun getSDFreeSpace(): Long {
        val gSDPath = Environment.getExternalStorageDirectory()
        val stat = StatFs(gSDPath.absolutePath)

        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Free bytes are available blocks times block size, e.g. 1,000 blocks × 4,096 bytes =
        // 4,096,000 bytes.
        return availableBlocks * blockSize
    }

    /**
     * 获取app版本号
     */
    fun getVersionCode(context: Context): Int {
        // Stays 0 when the package lookup throws.
        var versionCode = 0
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionCode
    }

    @Throws(Exception::class)
    fun dayForWeek(pTime: String): String {
        // A new formatter is made on each call; unparsable input makes parse throw ParseException,
        // which reaches the caller.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        c.time = format.parse(pTime)
        // Calendar numbers days from 1 for Sunday to 7 for Saturday.
        return when (c.get(Calendar.DAY_OF_WEEK)) {
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            else -> ""
        }
    }

    /**
     * An empty or null obj gives "" even when a prefix is given, e.g. safeText("+", "5") is "+5"
     * but safeText("+", "") is "".
     */
    fun safeText(prefix: String?, obj: String?): String {
        return if (TextUtils.isEmpty(obj)) {
            ""
        } else {
            TextUtils.concat(prefix, obj).toString()
        }
    }

    fun safeText(msg: String?): String {
        return if (msg != null) {
            safeText("", msg)
        } else {
            ""
        }
    }

    /**
     * Null parts become empty, so addTxt(null, "b") gives "/b".
     */
    fun addTxt(txt1: String?, txt2: String?): String {
        val temp1 = if (txt1 != null) txt1 else ""
        val temp2 = if (txt2 != null) txt2 else ""
        return "$temp1/$temp2"
    }

    fun getWeatherType(code: Int): String {
        // Ranges are inclusive; 101..213 and 500..901 both map to the same text, while codes
        // between them such as 250 or 450 fall to else.
        return when (code) {
            100 -> {
                "晴"
            }
            in 101..213 -> {
                "阴"
            }
            in 300..406 -> {
                "雨"
            }
            in 500..901 -> {
                "阴"
            }
            else -> {
                "错误"
            }
        }
    }

    fun replaceCity(city: String?): String {
        // Every match is removed wherever it occurs, not only at the end, e.g. "广东省广州市" becomes
        // "广东广州".
        return safeText(city).replace("(?:省|市|自治区|特别行政区|地区|盟)".toRegex(), "")
    }

    /**
     * Only IOException is caught; other exceptions from close still propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getStatusBarHeight(mActivity: Activity): Int {
        val resources = mActivity.resources
        // getIdentifier returns 0 when the name is unknown, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = resources.getDimensionPixelSize(resourceId)
        PLog.i("Status height:$height")
        return height
    }

    fun getNavigationBarHeight(mActivity: Activity): Int {
        val resources = mActivity.resources
        val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        val height = resources.getDimensionPixelSize(resourceId)
        PLog.i("Navi height:$height")
        return height
    }

    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dipValue * scale + 0.5f).toInt()
    }

    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        //通过判断设备是否有返回键、菜单键（不是虚拟键,是手机屏幕外的按键）来确定是否有navigation bar
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // True only when the device has neither a permanent menu key nor a hardware back key.
        return !hasMenuKey && !hasBackKey
    }

    /**
     * 检查手机号码是否合法
     */
    fun checkPhoneNumber(mobiles: String?): Boolean {
        // Only exactly eleven digits pass, so "+8613800000000" or numbers with spaces fail.
        return if (TextUtils.isEmpty(mobiles)) {
            false
        } else mobiles!!.matches("\\d{11}".toRegex())
    }

    fun getSystemModel(): String {
        return Build.MODEL
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    fun getSystemVersion(): String {
        // Returns the incremental build string, not the release version name.
        return Build.VERSION.INCREMENTAL
    }

    fun getIMEI(ctx: Context): String? {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reading deviceId needs phone-state permission, and the result can be null.
        return tm.deviceId
    }

    fun formatObjectName(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        }

        var tempStr = ""
        val srcName = str.trim { it <= ' ' }.toCharArray()
        for (item in srcName) {
            val tempStrChar = item.toString()
            // Keeps only ASCII letters, digits, space, hyphen and underscore, stopping once 50
            // characters are kept, e.g. " M 31 (Andromeda)!" gives "M 31 Andromeda".
            if ("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ -_".contains(tempStrChar)) {
                tempStr += tempStrChar
                if (tempStr.length >= 50) {
                    break
                }
            }
        }

        // The second trim removes spaces left at the end after other characters were dropped.
        return tempStr.trim { it <= ' ' }
    }

    fun formatObjectNameForSpecifiedType(src: String): String {
        if (TextUtils.isEmpty(src)) {
            return ""
        }

        // Only whole-string matches of these catalogue forms lose their spaces, e.g. "NGC 224"
        // becomes "NGC224" and "SH 2-155" becomes "SH2-155", while "NGC 224a" stays as is.
        return if (src.matches("^M\\s[0-9]+$".toRegex()) ||
                src.matches("^NGC\\s[0-9]+$".toRegex()) ||
                src.matches("^IC\\s[0-9]+$".toRegex()) ||
                src.matches("^C\\s[0-9]+$".toRegex()) ||
                src.matches("^SH 2-[0-9]+$".toRegex())) {
            src.replace(" ", "")
        } else {
            src
        }
    }

    fun loadObjectImage(context: Context, imageView: ImageView, imgName: String,objType:String) {
        // Each of these two image names, and its short code, maps to a bundled drawable instead of
        // an asset.
        if (imgName == "double_stars_small.jpg" || imgName == "DS") {
            Glide.with(context).load(R.drawable.tonight_best_image_ds).into(imageView)
        } else if (imgName == "common_icon_radiobutton_comet.jpg" || imgName == "COM") {
            Glide.with(context).load(R.drawable.tonight_best_image_comet).into(imageView)
        } else {
            val imgPath = getAssetObjectImagePath(imgName)

            var findAssetImg:String? = null

            // findAssetImg ends up non-null when any entry of the ObjectImgs2 asset folder equals
            // imgName.
            context.resources.assets.list("ObjectImgs2")?.forEach {
                if (it == imgName){
                    findAssetImg = it
                    return@forEach
                }
            }

            if (findAssetImg != null){
                Glide.with(context).load(imgPath)
                        .error(R.drawable.ic_object_def_image)
                        .into(imageView)
            }else{
                // The SVG is chosen by object type, e.g. objType "GX" loads PATH_SKYMAP_DATA_IMG +
                // "/GX.svg".
                val svgPath = ConsMap.PATH_SKYMAP_DATA_IMG + "/" + objType + ".svg"
                Glide.with(context)
                        .`as`(PictureDrawable::class.java)
                        .listener(SvgSoftwareLayerSetter())
                        .error(R.drawable.ic_object_def_image)
                        .load(svgPath)
                        .into(imageView)
            }
        }
    }

    private fun getAssetObjectImagePath(imgName: String): String {
        return "file:///android_asset/ObjectImgs2/$imgName"
    }
}
