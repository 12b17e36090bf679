/*
 * Stateless string helpers for blank checks, regex validation, numeric conversion and rounding,
 * date conversion and fixed label lookups. Two patterns are compiled once and shared. Every other
 * pattern and every SimpleDateFormat is built per call, so the date helpers use the device's
 * default locale and time zone. The conversion helpers catch their own exceptions, print the stack
 * trace and return a fallback such as "0", "", 0 or a supplied default instead of throwing.
 */
package com.valsanor.basemode.utils

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils

import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("SimpleDateFormat")
object StringUtils {
    /**
     * Applied with matches(), so the whole string must be word characters, an @, and at least one
     * dotted part after the host; a plain "user@host" fails.
     */
    private val emailer = Pattern
        .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
    /**
     * With matches() the string must end in one of these extensions, lower case only. No dot is
     * required before the extension, so "a.PNG" fails and "xpng" passes.
     */
    private val IMG_URL = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)")

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param input
     * [输入型参数]判断的字符串
     * @return [布尔] true：为null或全部是空格，false：有字符
     */
    fun isEmpty(input: String?): Boolean {
        // Only space, tab, CR and LF count as blank here; any other character, including other
        // Unicode whitespace, makes the result false. isNullOrWhiteSpace uses a wider rule.
        if (null == input || "" == input) return true
        run {
            var i = 0
            val length = input.length
            while (i < length) {
                val c = input[i]
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false
                }
                i++
            }
        }
        return true
    }

    /**
     * 利用正则表达式判断字符串是否是数字。
     *
     * @param str
     * @return
     */
    fun isNumeric(str: String?): Boolean {
        // The pattern allows zero digits, so an empty string counts as numeric. A sign or a
        // decimal point makes the result false, and null returns false before any matching.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str ?: return false)
        return if (isNum.matches()) {
            true
        } else {
            false
        }
    }

    fun toStarString(str: String): String {
        if (TextUtils.isEmpty(str)) {
            // Empty strings and strings of 10 characters or fewer yield the marker "-1" rather
            // than a masked value.
            return "-1"
        }
        if (str.length <= 10) {
            return "-1"
        }
        val stringBuilder = StringBuilder()
        var index = 0
        for (i in 0 until str.length) {
            val `val` = str[i]
            // Positions 3 to 6 inclusive are replaced and the length is kept, so "abcdefghijk"
            // becomes "abc****hijk".
            if (index >= 3 && index <= 6) {
                stringBuilder.append("*")
            } else {
                stringBuilder.append(`val`)
            }
            index++
        }
        return "" + stringBuilder.toString()
    }

    fun plus(str1: String, str2: String): String {
        return str1 + str2
    }

    /**
     * 检测sdcard是否存
     */
    fun hasSdcard(): Boolean
    {
        // True only in the fully mounted state; a read-only mount reports a different state and
        // gives false.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            true
        } else false
    }

    /**
     * 判断http
     *
     * @param str
     * @return
     */
    fun isHttp(str: String?): Boolean {
        // Any string beginning with "http" passes, which also covers "https"; no further URL check
        // is made.
        return if (str != null && str.length > 0) {
            if (str.startsWith("http") || str.startsWith("https")) {
                true
            } else false
        } else {
            false
        }
    }

    /**
     * 判断邮箱
     *
     * @param email
     * @return
     */
    fun isEmail(email: String?): Boolean {
        if (null == email || "" == email) return false
        val Newer = emailer
        val ts = Newer.matcher(email)
        return ts.matches()
    }

    fun isPhoto(email: String?): Boolean {
        if (null == email || "" == email) return false
        val Newer = IMG_URL
        val ts = Newer.matcher(email)
        return ts.matches()
    }

    fun isPhone(phone: String?): Boolean {
        if (null == phone || "" == phone) return false
        // Exactly 11 digits with a leading 1; because matches() covers the whole string, spaces or
        // a leading + make it fail.
        val patern = Pattern.compile("[1]\\d{10}")
        val ts = patern.matcher(phone)
        return ts.matches()
    }

    /**
     * 判断密码
     *
     * @param phone
     * @return
     */
    fun isPassword(phone: String?): Boolean {
        // Fewer than 6 characters fails whatever the content. Longer input only needs one letter,
        // digit, underscore or hyphen somewhere and no line break.
        if (null == phone || "" == phone || phone.length < 6) return false
        val patern = Pattern.compile("^.*[A-Za-z0-9\\w_-]+.*\$")
        val ts = patern.matcher(phone)
        return ts.matches()
    }

    /**
     * 将yyyy-MM-dd格式的日期转换成秒级时间戳
     *
     * @param str_time
     * 为传入的需要转换的日期
     * @return 返回的是秒级时间戳字符串，解析失败返回空字符串
     */
    fun getTime(str_time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var str = ""
        try {
            // Parsing uses the default time zone, so the result is local midnight of that day.
            // parse() reads a leading date and ignores trailing text such as a time.
            val d1 = sdf.parse(str_time)
            // Milliseconds to seconds. On parse failure "" is returned.
            str = (d1.time / 1000).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    fun getDateToString(time: Long): String {
        // time is epoch milliseconds and is formatted in the default time zone.
        val d = Date(time)
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //yyyy-MM-dd HH:mm:ss
        return sf.format(d)
    }

    fun getDubbingDateToString(time: String): String {
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //yyyy-MM-dd HH:mm:ss
        val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val types2 = SimpleDateFormat("MM-dd HH:mm")
        val today = Date()
        var str = ""
        try {
            val d = sf.parse(time)
            // Date.year counts years since 1900 in the default zone. A timestamp in the current
            // calendar year is shown as month-day and time only; any other year keeps the year.
            // Unparseable input returns "".
            str = if (d.year == today.year) {
                types2.format(d)
            } else {
                sf1.format(d)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    /***
     * 判断文件是否存在
     *
     * @param value
     * @return
     */
    fun isFile(value: String?): Boolean {
        // Null or blank paths return false before any File is built, and directories also give
        // false.
        if (isEmpty(value)) return false
        val file = File(value)
        return if (file.exists() && file.isFile) true else false
    }

    fun isNullOrWhiteSpace(value: String?): Boolean {
        var b = true
        if (null != value) {
            val v: CharSequence = value
            var len = v.length - 1
            var st = 0
            var val_1st = false
            var val_2nd = false
            while (st <= len) {
                // Characters up to U+0020 count as blank, as in String.trim. st moves past leading
                // blanks, and once a non-blank is found, val_2nd switches the scan so len moves
                // back over trailing blanks.
                val_1st = (if (val_2nd) v[len] else v[st]).code <= 0x20
                if (!val_2nd) {
                    if (val_1st) st++ else val_2nd = true
                } else {
                    if (val_1st) len-- else break
                }
            }
            // True when nothing remains after trimming or the untrimmed value is exactly "null"; "
            // null " gives false because isEqual sees the spaces.
            b =
                (v.subSequence(st, len + 1).toString().length == 0
                        || isEqual(value, "null"))
        }
        return b
    }

    fun empty(user_phone: String?): String {
        // The !! is reached only when isEmpty returned false, and that rules out null.
        return if (isEmpty(user_phone)) "" else user_phone!!
    }

    fun htmlPSpan(user_phone: String?): String {
        val p: Pattern
        val m: Matcher
        val tag = "<p><span\\s*[^>]*>(.*?)<\\/span>"
        p = Pattern
            .compile(
                tag,
                Pattern.CASE_INSENSITIVE
            )
        m = p
            .matcher("<span style=\"float:right;color:#999;\">504.5 万</span>\r\n ")
        var s: String? = ""
        s = m.replaceAll("")
        println(m.replaceAll(""))
        // The result depends only on user_phone: "" when it is blank, otherwise the input
        // unchanged.
        return if (isEmpty(user_phone)) "" else user_phone!!
    }

    /**
     * 判断两个String是否相等
     *
     * @param value
     * @param value2
     * @return
     */
    fun isEqual(value: String?, value2: String?): Boolean {
        // Two nulls are equal, but a null against a non-null value is not.
        return if (value != null && value == value2) {
            true
        } else if (value == null && value2 == null) {
            true
        } else {
            false
        }
    }

    fun emptyInt(user_phone: String): String {
        // Uses "" as the fallback, so unparseable input yields an empty string rather than "0".
        return Int(user_phone, "")
    }

    fun Int(doubleNumber: String): String {
        try {
            val temp = doubleNumber.toDouble()
            // toInt() truncates toward zero, so "3.9" gives "3" and "-3.9" gives "-3"; any failure
            // returns "0".
            return temp.toInt().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * 取整数
     *
     * @param doubleNumber
     * @return
     */
    fun Inthalf(doubleNumber: String): String {
        return Inthalf(doubleNumber, "0")
    }

    /**
     * 取整数
     *
     * @param doubleNumber
     * @return
     */
    fun Inthalf(doubleNumber: String, defaultStr: String): String {
        try {
            val temp = doubleNumber.toDouble()
            // BigDecimal(double) takes the exact binary value before rounding half up, away from
            // zero, so "2.5" gives "3" and "-2.5" gives "-3".
            val b = BigDecimal(temp)
            return b.setScale(0, BigDecimal.ROUND_HALF_UP).toInt().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultStr
    }

    /**
     * 保留一位小数
     *
     * @param doubleNumber
     * @return
     */
    fun Doublehalf(doubleNumber: String): String {
        return Doublehalf(doubleNumber, "0.0")
    }

    fun Doublehalf(doubleNumber: Double): String {
        return Doublehalf(doubleNumber, "0.0")
    }

    /**
     * 保留一位小数
     *
     * @param doubleNumber
     * @return
     */
    fun Doublehalf(doubleNumber: Double, defaultStr: String): String {
        try {
            // The exact binary value is rounded half up to one place, so 0.25 gives "0.3" while
            // 0.15, stored slightly below, gives "0.1". NaN or infinite input throws inside
            // BigDecimal and yields defaultStr.
            val b = BigDecimal(doubleNumber)
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultStr
    }

    /**
     * 保留一位小数
     *
     * @param doubleNumber
     * @return
     */
    fun Doublehalf(doubleNumber: String, defaultStr: String): String {
        try {
            // The string is parsed first, so "abc" or "NaN" falls through to defaultStr; valid
            // input rounds the same way as the Double overload.
            val temp = doubleNumber.toDouble()
            val b = BigDecimal(temp)
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultStr
    }

    fun Int(doubleNumber: String, defaultStr: String): String {
        try {
            val temp = doubleNumber.toDouble()
            // Same truncation as the one-argument Int, but returns defaultStr instead of "0" on
            // failure.
            return temp.toInt().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultStr
    }

    fun Double(doubleNumber: String, defaultStr: String): String {
        try {
            val temp = doubleNumber.toDouble()
            val b = BigDecimal(temp)
            // Same one-decimal, half-up rounding as Doublehalf(String, String).
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultStr
    }

    fun empty(user_phone: String?, defaultStr: String?): String? {
        // Blank but non-null input also gives defaultStr.
        return if (isEmpty(user_phone)) defaultStr else user_phone
    }

    /***
     * 若 user_phone1 user_phone 都为空返回 defaultStr
     *
     * @param user_phone
     * @param user_phone1
     * @return
     */
    fun empty(user_phone: String?, user_phone1: String?, defaultStr: String?): String? {
        // Returns the first non-blank of user_phone and user_phone1, else defaultStr: ("", "b",
        // "c") gives "b" and (" ", null, "c") gives "c".
        return empty(empty(user_phone, user_phone1), defaultStr)
    }

    /***
     * string 转int
     *
     * @param info_repet_times
     * @return
     */
    fun parseInt(info_repet_times: String?): Int {
        if (info_repet_times == null) return 0
        var i = 0
        try {
            // Integer.parseInt neither trims nor accepts decimals, so " 12" or "1.0" falls back to
            // 0 after the stack trace is printed.
            i = Integer.parseInt(info_repet_times)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return i
    }

    /***
     * string 转Long
     *
     * @param info_repet_times
     * @return
     */
    fun parseLong(info_repet_times: String?): Long {
        if (info_repet_times == null) return 0
        var l: Long = 0
        try {
            // Has the same fallback as parseInt: any format failure leaves 0.
            l = info_repet_times.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return l
    }

    /***
     * string 转int
     *
     * @param info_repet_times
     * @param defaultNumber
     * @return
     */
    fun parseInt(info_repet_times: String?, defaultNumber: Int): Int {
        var defaultNumber = defaultNumber
        if (info_repet_times == null) {
            return defaultNumber
        }
        try {
            // On failure defaultNumber keeps the value that was passed in.
            defaultNumber = Integer.parseInt(info_repet_times)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultNumber
    }

    fun getLocalName(user_answer: String): String {
        var imgName = ""
        try {
            imgName =
                user_answer.substring(user_answer.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imgName
    }

    /***
     * string 转Double
     *
     * @param slack
     * @param defaultNumber
     * @return
     */
    @JvmOverloads
    fun parseDouble(slack: String?, defaultNumber: Double = 0.0): Double? {
        // @JvmOverloads adds a one-argument overload for Java callers with a default of 0.0. The
        // Double? result is never null on any path here.
        var defaultNumber = defaultNumber
        if (slack == null) return defaultNumber
        try {
            defaultNumber = slack.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultNumber
    }

    fun getTimeTxtDubing(duration_seconds: String): String {
        var duration_seconds = duration_seconds
        duration_seconds = empty(duration_seconds)
        var text = ""
        // Only 11-character strings are cut, keeping characters 3 to 7, so "00:01:23.45" gives
        // "01:23". Any other length, blank included, returns "".
        if (duration_seconds.length == 11) {
            text = duration_seconds.substring(3, 8)
        }
        return text
    }

    /***
     * 拍摄模式（1：点选上传，2：立拍立传，3：标记上传）
     *
     * @param mode
     * @return
     */
    fun getmode(mode: Int): String {
        // Unknown modes give "" with no # prefix.
        return if (mode == 1) {
            "#点选上传"
        } else if (mode == 2) {
            "#立拍立传"
        } else if (mode == 3) {
            "#标记上传"
        } else {
            ""
        }
    }

    /***
     * 拍摄类型（0：不上传原片，1：手动上传JPEG原片，2：自动上传JPEG原片）
     *
     * @return
     */
    fun getUpmode(mode: Int): String {
        // The # is added for every mode, so an unknown mode gives "#" alone.
        return "#" +
                if (mode == 0) {
                    "不上传原片"
                } else if (mode == 1) {
                    "手动上传JPEG原片"
                } else if (mode == 2) {
                    "自动上传JPEG原片"
                } else {
                    ""
                }
    }

    /**
     * 本地 拍摄类型（0：不上传原片，1：手动上传 原片，2：自动上传原片）
     *
     * @param mode
     * @return
     */
    fun getUpmodeLocal(mode: Int): String {
        // As in getUpmode, an unknown mode still gives "#"; only the label text differs.
        return "#" +
                if (mode == 0) {
                    "不上传原片"
                } else if (mode == 1) {
                    "手动上传原片"
                } else if (mode == 2) {
                    "自动上传原片"
                } else {
                    ""
                }
    }
}
