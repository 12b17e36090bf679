/*
 * Converts between epoch milliseconds, Date objects and text in several fixed patterns, using the
 * default time zone and locale. Also computes countdowns and rounded-up durations against the
 * current clock. Most parsing helpers swallow exceptions and return null or "", so callers test
 * the result instead of catching. Several string helpers chain a parser such as getYMDHMSTime or
 * getYMDHMSDate2 into a formatter. Each call builds its own SimpleDateFormat, so no parser state
 * is shared.
 */
package com.ixvivio.newstartmap.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object Time {
    fun getNowtime(): String {
        // The 14-digit compact form here is the same pattern getYMDHMSDate parses.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
    }
    fun switchDateYMD(createTime: String?): String {
        // The quoted T is matched literally and no zone is read, so the text is taken as
        // default-zone time.
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var date: Date? = null
        try {
            date = simpleDate.parse(createTime)
            // A null or unparseable createTime throws inside the try and returns "", as does a
            // null result from the called helper.
            return com.valsanor.basemode.utils.Time.getNowYMDDate(date) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    fun getNowYMDHMSTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    fun getDateFromLong(time: Long): Date {
        return Date(time)
    }


    fun getSendTimeStr(time: Long): String {
        val d = Date(time)

        // Letters A to Z are pattern fields; the CJK text is outside that range and is copied into
        // the output as it stands.
        val sf = SimpleDateFormat("MM-dd 布置")
        return sf.format(d)
    }

    fun getHomeWorkEnd(time: Long): String {
        val d = Date(time)

        // E inserts the day-of-week name in the default locale.
        val sf = SimpleDateFormat("MM月dd日(E) HH:mm")
        return sf.format(d)
    }
    fun getHomeWorkpass(time: Long): String {
        val d = Date(time)

        val sf = SimpleDateFormat("MM月dd日 HH:mm")
        return sf.format(d)
    }
    fun getHomeWorkRes(time: Long): String {
        val d = Date(time)

        val sf = SimpleDateFormat("MM-dd HH:mm")
        return sf.format(d)
    }

    fun getEndTimeStr(time: Long): String {
        val d = Date(time)

        val sf = SimpleDateFormat("MM月dd日 HH:mm:ss结束")
        return sf.format(d)
    }

    fun getExamTimeStr(time: Long): String {
        val examTimeLong = getExamTimeLong(time)
        return String.format("约%d分钟", examTimeLong)
    }

    /**
     * Whole minutes are rounded up: 90000 ms gives 1 + 1 = 2 and exactly 120000 ms gives 2.
     */
    fun getExamTimeLong(time: Long): Long {

        val oneMinute = 1000 * 60L
        return time / oneMinute + if (time % oneMinute == 0L) 0L else 1L
    }

    fun getDistanceTimes(str1: Long): String {
        var days = 0L
        var hours = 0L
        var minutes = 0L
        try {
            val now = Date().time
            // A deadline already past returns "" rather than a negative countdown.
            if (str1 < now) {
                return ""
            }
            val diff = str1 - now

            // Each unit subtracts the larger units already taken: a diff of 1 day 2 h 3 min 4 s
            // gives days 1, hours 2, minutes 3 and seconds 4, so minutes becomes 4.
            days = diff / (1000 * 60 * 60 * 24)

            hours = diff / (1000 * 60 * 60) - days * 24

            minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60

            val seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

            // round any leftover seconds up to the next minute
            if (seconds > 0 && minutes != 59L) {
                // The bump is skipped at 59 minutes so the display never shows 60; leftover
                // seconds there are dropped instead.
                minutes += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (days > 0) {
            return String.format("%d天%d小时%d分 后截止", days, hours, minutes)
        } else if (hours > 0) {
            return String.format("%d小时%d分 后截止", hours, minutes)
        } else {
            return String.format("%d分 后截止", minutes)
        }

    }

    fun getDistanceTimesMMdd(str1: Long): String {
        var minutes = 0L
        var seconds = 0L
        try {
            // The input is a duration in milliseconds and minutes are not capped at 60, so 125000
            // gives "02:05" and 3725000 gives "62:05".
            minutes = str1 / (1000 * 60)
            //取得两个时间差的秒值

            seconds = str1 / 1000 - minutes * 60
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var stringBuilder1 = ""
        if (minutes > 9) {
            stringBuilder1 = "" + minutes
        } else {
            stringBuilder1 = "0$minutes"
        }
        var stringBuilder2 = ""
        if (seconds > 9) {
            stringBuilder2 = "" + seconds
        } else {
            stringBuilder2 = "0$seconds"
        }
        return "$stringBuilder1:$stringBuilder2"

    }

    fun getNowMDHMSTime(): String {
        return SimpleDateFormat("MM-dd HH:mm:ss").format(Date())
    }

    fun getYMDHMSTime(yymmdd_hhmmss: String?): Date? {
        val myFmt2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var d: Date? = null
        try {
            // Null or unparseable input is swallowed silently and returns null.
            d = myFmt2.parse(yymmdd_hhmmss)
        } catch (e: Exception) {
        }

        return d
    }

    fun getNowYMDHMSDate(date: Date?): String? {
        if (date == null) {
            return null
        }

        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    fun getYMDHMSDate(yymmddhhmmss: String?): Date? {
        if (yymmddhhmmss == null) {
            return null
        }
        val myFmt2 = SimpleDateFormat("yyyyMMddHHmmss")
        var d: Date? = null
        try {
            // Parses the compact 14-digit form that getNowtime produces.
            d = myFmt2.parse(yymmddhhmmss)
        } catch (e: Exception) {
        }

        return d
    }

    fun getYMDHMSDate1(yymmddhhmmss: String?): Date? {
        if (yymmddhhmmss == null) {
            return null
        }
        // Expects colons between the year, month and day as well as in the time.
        val myFmt2 = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
        var d: Date? = null
        try {
            d = myFmt2.parse(yymmddhhmmss)
        } catch (e: Exception) {
        }

        return d
    }

    fun getYMDHMSDate2(yymmddhhmmss: String?): Date? {
        if (yymmddhhmmss == null) {
            return null
        }
        val myFmt2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var d: Date? = null
        try {
            d = myFmt2.parse(yymmddhhmmss)
        } catch (e: Exception) {
        }

        return d
    }

    fun getMMDDHHMMFromYymmddhhmmss(yymmddhhmmss: String?): String {

        if (StringUtils.isEmpty(yymmddhhmmss)) return ""
        try {

            // An unparseable string gives a null date here, which the formatter receives inside
            // the try, so that path also ends in "".
            val ymdhmsDate2 = getYMDHMSDate2(yymmddhhmmss)
            return SimpleDateFormat("MM-dd HH:mm").format(ymdhmsDate2)
        } catch (e: Exception) {
            return ""
        }


    }


    fun getNowYMD(): String {
        // Underscores separate the parts here, unlike the hyphenated patterns elsewhere.
        return SimpleDateFormat("yyyy_MM_dd").format(Date())
    }

    fun getYMD(date: Date?): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    fun getMD(date: Date?): String {
        return SimpleDateFormat("MM-dd").format(date)
    }

    fun isNewzt(tDat: Date?, beforeDays: Long): Boolean {
        var beforeDays = beforeDays
        if (beforeDays == -1L) {

            // default window: five days
            beforeDays = 60 * 60 * 24 * 5 * 1000L
        }
        try {

            // A null date throws on the !! and is caught, so the method returns false.
            if (tDat!!.time + beforeDays >= System.currentTimeMillis()) {

                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun between_days(endDate: String?): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val instance = Calendar.getInstance()
        val instance1 = Calendar.getInstance()
        try {
            val date = Date()
            // If parsing fails, instance1 keeps the current time and the result is 0.
            val date2 = simpleDateFormat.parse(endDate)
            instance.time = date
            instance1.time = date2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val time1 = instance.timeInMillis
        val time2 = instance1.timeInMillis
        // Integer division truncates toward zero: 36 hours ahead gives 1, and 12 hours in the past
        // gives 0.
        return (time2 - time1) / 86400000
    }

    fun isNewzt(dateStr: String?, beforeDays: Long): Boolean {
        // An unparseable string becomes null and so returns false.
        val t = getYMDHMSTime(dateStr)
        return isNewzt(t, beforeDays)
    }

    fun getYMDFromYMDHMS(s: String?): String {
        val ymdhmsTime = getYMDHMSTime(s)
        return if (ymdhmsTime == null) {
            ""
        } else {
            // A dotted year.month.day pattern; unparseable input returns "" rather than null.
            SimpleDateFormat("yyyy.MM.dd").format(ymdhmsTime)
        }
    }

    fun getYMDHMFromYMDHMS(s: String?): String {
        val ymdhmsTime = getYMDHMSTime(s)
        return if (ymdhmsTime == null) {
            ""
        } else {
            SimpleDateFormat("yyyy.MM.dd HH:mm").format(ymdhmsTime)
        }
    }

    fun getYMDMineFromYMDHMS(s: String?): String {
        val ymdhmsTime = getYMDHMSTime(s)
        return if (ymdhmsTime == null) {
            ""
        } else {
            // The CJK suffix is copied literally after the dotted date.
            SimpleDateFormat("yyyy.MM.dd到期").format(ymdhmsTime)
        }
    }

}
