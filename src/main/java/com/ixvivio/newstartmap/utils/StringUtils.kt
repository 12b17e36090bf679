/*
 * Stateless helpers for working with strings. They cover blank checks and regex checks of e-mail,
 * image-URL, phone and password shapes. They also mask text, parse and round numbers with
 * fallbacks instead of exceptions, format dates in the default time zone, and map numeric mode
 * codes to label strings. The only shared state is the two precompiled patterns. Each date helper
 * builds its own SimpleDateFormat. The single-argument number overloads pass a fixed default to
 * their two-argument forms, empty builds on isEmpty, and isNullOrWhiteSpace builds on isEqual.
 */
package com.ixvivio.newstartmap.utils

import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

object StringUtils {

    /**
     * Used with matches(), so the whole string must fit one local part, an @, and a domain with at
     * least one dot.
     */
    private val emailer: Pattern = Pattern
        .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
    /**
     * With matches(), the string must end in one of these lower-case extensions: "a/b.png" passes,
     * while "a.PNG" and "a.png?x=1" fail.
     */
    private val IMG_URL = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)")


    /**
     * Null, "" or only spaces, tabs and line breaks count as empty.
     */
    fun isEmpty(input: String?): Boolean {

        if (null == input || "" == input) {
            return true
        }

        // Only these four characters count as blank; other whitespace such as a form feed makes
        // the string non-empty.
        for (i in 0 until input.length) {
            val c = input[i]
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false
            }
        }
        return true
    }

    fun isNumeric(str: String?): Boolean {
        // The star quantifier accepts zero digits, so "" returns true, "123" true, "-1" and "1.5"
        // false, and null returns false through the elvis.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str ?: return false)
        return isNum.matches()
    }

    fun toStarString(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return "-1"
        } else {
            // Strings of ten characters or fewer give the same "-1" as empty input.
            if (str.length > 10) {
                val sb = StringBuilder()
                for (i in 0 until str.length) {
                    val c = str[i]
                    // Exactly four characters at indices 3 to 6 are masked, so "abcdefghijk"
                    // becomes "abc****hijk".
                    if (i in 3..6) {
                        sb.append('*')
                    } else {
                        sb.append(c)
                    }
                }
                return sb.toString() + ""
            } else {
                return "-1"
            }
        }
    }


    fun hasSdcard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    fun isHttp(str: String?): Boolean {
        return !(null == str || str.isEmpty())
                && (str.startsWith("http") || str.startsWith("https"))
    }

    fun isEmail(email: String?): Boolean

    {
        if (null == email || "" == email) return false
        val m = emailer.matcher(email)
        return m.matches()
    }

    fun isPhoto(email: String?): Boolean

    {
        // The pattern test ignores letter case of nothing, so extension checks are case-sensitive.
        if (null == email || "" == email) return false
        val m = IMG_URL.matcher(email)
        return m.matches()
    }


    fun isPhone(phone: String?): Boolean {
        if (null == phone || "" == phone) return false
        // Accepts exactly eleven digits whose first digit is 1.
        val reqExp = "[1]\\d{10}"
        val m = Pattern.compile(reqExp).matcher(phone)
        return m.matches()
    }
    fun isPassword(phone: String?): Boolean {
        if (null == phone || "" == phone) return false
        if (phone.length < 6) return false
        // After the length check, at least one letter, digit, underscore or hyphen must appear,
        // and "." excludes line terminators, so any line break fails the match.
        val reqExp = "^.*[A-Za-z0-9\\w_-]+.*$"
        val m = Pattern.compile(reqExp).matcher(phone)
        return m.matches()
    }
    /**
     * Parses in the default time zone and gives the epoch seconds of the millisecond value.
     * Unparseable input gives "".
     */
    fun getTime(str_time: String?): String {
        var time = ""

        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            // A null argument returns "" before parsing; the parsed milliseconds are divided by
            // 1000 and truncated to whole seconds.
            val d3 = format.parse(str_time ?: return time)
            time = (d3.time / 1000).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return time
    }

    /**
     * 格式化时间
     */
    fun getDateToString(time: Long): String {
        val d = Date(time)

        // All three formatters below use the default time zone and locale, and each takes epoch
        // milliseconds.
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sf.format(d)
    }

    fun getDateToStrMMDDYY(time: Long): String {
        val d = Date(time)

        val sf = SimpleDateFormat("MM/dd/yy")
        return sf.format(d)
    }

    fun getDateToStrHMS(time: Long): String {
        val d = Date(time)

        val sf = SimpleDateFormat("HH:mm:ss")
        return sf.format(d)
    }

    /**
     * 格式化配音时间
     */
    fun getDubbingDateToString(time: String?): String {

        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sf2 = SimpleDateFormat("MM-dd HH:mm")
        var d: Date? = null
        try {
            d = sf.parse(time ?: return "")

            // Dates in the current calendar year drop the year ("MM-dd HH:mm"), older or later
            // ones keep it; seconds are dropped in both cases.
            return if (d!!.year == Date().year) {
                sf2.format(d)
            } else {
                sf1.format(d)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""


    }

    /**
     * 判断文件是否存在
     */
    fun isFile(value: String?): Boolean {
        // Blank paths return false before a File is built; directories also return false because
        // isFile is checked after exists.
        if (isEmpty(value)) {
            return false
        }
        val file = File(value)
        return if (!file.exists()) false else file.isFile
    }

    /**
     * 判断字符是否为空、空字符、"null"
     *
     * @return true:空
     */
    fun isNullOrWhiteSpace(value: String?): Boolean {
        if (null == value) {
            return true
        }

        var bEmpty = false
        var bMeetNot = false
        var iPosStart = 0
        var iPosEnd = value.length - 1

        while (iPosStart <= iPosEnd) {
            // The first phase walks forward past characters with code 32 or below; after the first
            // visible one it walks backward from the end instead.
            val bCurrentLen = if (!bMeetNot) value[iPosStart].code <= 32 else value[iPosEnd].code <= 32
            if (!bMeetNot) {
                if (bCurrentLen) {
                    iPosStart += 1
                } else {
                    bMeetNot = true
                }
            } else {
                if (!bCurrentLen) {
                    break
                } else {
                    iPosEnd -= 1
                }
            }
        }

        // For " \t" the forward scan leaves iPosStart 2 and iPosEnd 1, giving an empty substring
        // and true; " a " trims to "a" and returns false.
        val retString = value.subSequence(iPosStart, iPosEnd + 1).toString()
        // The "null" comparison uses the untrimmed value and is case-sensitive, so " null" and
        // "NULL" are not treated as empty.
        bEmpty = retString.length == 0 || isEqual(value, "null")

        return bEmpty
    }

    /**
     * 判断两个字符串是否相等
     *
     * @return true相等,false不相等
     */
    fun isEqual(value: String?, value2: String?): Boolean {
        // Two nulls count as equal; a null and a non-null never do.
        return null != value && value == value2 || null == value && null == value2
    }

    fun empty(user_phone: String?): String {
        if (isEmpty(user_phone)) {
            return ""
        } else {
            // isEmpty returns true for null, so this branch always has a non-null value.
            return user_phone!!
        }
    }

    fun emptyInt(user_phone: String): String? {
        return Int(user_phone, "")
    }

    fun Int(doubleNumber: String): String {
        try {
            val parseDouble = doubleNumber.toDouble()
            // Conversion to Int truncates toward zero, so "3.9" gives "3" and "-3.9" gives "-3";
            // text that does not parse as a double gives "0".
            return parseDouble.toInt().toString()
        } catch (e: Exception) {
            return "0"
        }

    }

    fun Inthalf(doubleNumber: String): String? {
        return Inthalf(doubleNumber, "0")
    }

    fun Inthalf(doubleNumber: String, defaultStr: String?): String? {
        try {
            val parseDouble = doubleNumber.toDouble()
            // BigDecimal takes the exact binary value of the double and HALF_UP rounds ties away
            // from zero, so "2.5" gives "3" and "-2.5" gives "-3"; "NaN" parses but BigDecimal
            // rejects it, returning the default.
            val b = BigDecimal(parseDouble)
            val f1 = b.setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            return f1.toString()
        } catch (e: Exception) {
            return defaultStr
        }

    }

    fun Doublehalf(doubleNumber: String): String? {
        return Doublehalf(doubleNumber, "0.0")
    }

    fun Doublehalf(doubleNumber: Double): String? {
        return Doublehalf(doubleNumber, "0.0")
    }

    fun Doublehalf(doubleNumber: Double, defaultStr: String?): String? {
        try {

            // Because the double's binary value is used, 2.25 rounds to "2.3" but 0.15, stored
            // slightly below 0.15, rounds to "0.1".
            return BigDecimal(doubleNumber).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            return defaultStr
        }

    }

    fun Doublehalf(doubleNumber: String, defaultStr: String?): String? {
        try {
            val parseDouble = doubleNumber.toDouble()
            return BigDecimal(parseDouble).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            return defaultStr
        }

    }

    fun empty(user_phone: String?, defaultStr: String?): String? {
        if (isEmpty(user_phone)) {
            return defaultStr
        } else {
            return user_phone
        }
    }

    fun Int(doubleNumber: String, defaultStr: String?): String? {
        try {
            val parseDouble = doubleNumber.toDouble()
            return parseDouble.toInt().toString()
        } catch (e: Exception) {
            return defaultStr
        }

    }

    fun Double(doubleNumber: String, defaultStr: String?): String? {
        try {
            val parseDouble = doubleNumber.toDouble()
            val b = BigDecimal(parseDouble)
            // Same rounding to one decimal place as the Doublehalf overload taking a String and a
            // default.
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            return defaultStr
        }

    }

    fun parseInt(info_repet_times: String?): Int {
        if (info_repet_times == null) {
            return 0
        }
        var value = 0
        try {
            // Integer.parseInt rejects decimals and surrounding spaces, so "12.5" or " 7" leave
            // the value at 0 after printing the stack trace.
            value = Integer.parseInt(info_repet_times)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    fun parseLong(info_repet_times: String?): Long {
        if (info_repet_times == null) {
            return 0
        }
        var value: Long = 0
        try {
            value = java.lang.Long.parseLong(info_repet_times)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    fun parseInt(
        info_repet_times: String?,
        defaultNumber: Int
    ): Int {
        if (info_repet_times == null) {
            return defaultNumber
        }
        // Starting with the default means any parse failure returns it unchanged.
        var value = defaultNumber
        try {
            value = Integer.parseInt(info_repet_times)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    /**
     * 获取格式化后的文件名
     */
    fun getLocalName(user_answer: String): String {

        var user_answer = user_answer
        var value = ""
        try {
            // With no "/" lastIndexOf returns -1, so the substring starts at 0 and the whole
            // string is returned.
            user_answer = user_answer.substring(user_answer
                .lastIndexOf("/") + 1)
            value = user_answer
        } catch (e: Exception) {
            value = ""
        }

        return value
    }

    fun parseDouble(
        slack: String?,
        defaultNumber: Double
    ): Double? {
        if (slack == null) {
            return defaultNumber
        }
        // The return type is nullable but this method always returns a number: the parsed value or
        // the default.
        var value = defaultNumber
        try {
            value = java.lang.Double.parseDouble(slack)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    fun parseDouble(slack: String?): Double? {
        return parseDouble(slack, 0.0)
    }

    fun getTimeTxtDubing(duration_seconds: String): String {
        // Blank input becomes "" through empty and fails the length check; an 11-character value
        // such as "00:01:23.45" yields characters 3 to 7, "01:23".
        if (empty(duration_seconds).length == 11) {

            return duration_seconds.substring(3, 8)
        }
        return ""
    }

    fun getmode(mode: Int): String {
        // Codes 1 to 3 map to fixed labels; any other code gives "".
        when (mode) {
            1 ->

                return "#点选上传"
            2 ->

                return "#立拍立传"
            3 ->

                return "#标记上传"
            else -> return ""
        }
    }

    fun getUpmode(mode: Int): String {
        // Codes 0 to 2 map to fixed labels; any other code gives "#" alone.
        when (mode) {
            0 ->

                return "#不上传原片"
            1 ->

                return "#手动上传JPEG原片"
            2 ->

                return "#自动上传JPEG原片"
            else -> return "#"
        }
    }

    fun getUpmodeLocal(mode: Int): String {
        // Uses the same codes as getUpmode, but the labels for 1 and 2 omit "JPEG".
        when (mode) {
            0 ->

                return "#不上传原片"
            1 ->

                return "#手动上传原片"
            2 ->

                return "#自动上传原片"
            else -> return "#"
        }
    }
}
