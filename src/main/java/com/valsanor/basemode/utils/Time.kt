/*
 * Converts between epoch milliseconds, Date objects and formatted strings for display and parsing,
 * all as functions on one singleton object. Formatting methods wrap a Long or Date and format it
 * with a new SimpleDateFormat in the default locale and time zone. Parsing methods turn strings
 * back into a Date, and return null when the input is null or does not match the pattern. The
 * countdown and duration helpers compare against the current clock and round leftover seconds up
 * to whole minutes. Several string converters feed a parser into a formatter, so their
 * empty-string results come from a failed parse.
 */
package com.valsanor.basemode.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every method builds its own SimpleDateFormat, so no formatter is kept or shared between calls.
 */
object Time{

     fun getDateFromLong(time: Long):Date{
         return  Date(time)
     }

    /**
     * 获取发送时间的字符串
     */
    fun getSendTimeStr(time: Long): String {
        val date = Date(time)
        // Chinese characters are not pattern letters, so they are copied literally after the month
        // and day.
        return SimpleDateFormat("MM-dd 布置").format(date)
    }
    fun getHomeWorkEnd(time: Long):String{
        val date = Date(time)
        // E renders the weekday name in the default locale.
        return SimpleDateFormat("MM月dd日(E) HH:mm").format(date)
    }
    fun getHomeWorkpass(time: Long):String{
        val date = Date(time)
        return SimpleDateFormat("MM月dd日 HH:mm").format(date)
    }
    fun getHomeWorkRes(time: Long):String{
        val date = Date(time)
        return SimpleDateFormat("MM-dd HH:mm").format(date)
    }
    /**
     * 获取结束时间的字符串
     */
    fun getEndTimeStr(time: Long): String {
        val date = Date(time)
        return SimpleDateFormat("MM月dd日 HH:mm:ss结束").format(date)
    }

    /**
     * 获取考试时间的字符串
     */
    fun getExamTimeStr(time: Long): String {
        val timelong = getExamTimeLong(time)
        return String.format("约%d分钟", timelong)
    }

    /**
     * 获取考试时间的Long
     */
    fun getExamTimeLong(time: Long): Long {
        // Rounds up to whole minutes: 90,001 ms divides to 1 with a remainder, so the result is 2,
        // while 120,000 ms gives exactly 2.
        var timelong = time / (60 * 1000)//直接取整
        if (time % (60 * 1000) != 0L) {//向上加一
            timelong++
        }
        return timelong
    }

    fun getDistanceTimes(str1:Long): String {
        var day : Long = 0
        var hour : Long = 0
        var min : Long = 0
        try {
            val date2 = Date().time
            // A deadline that has already passed yields an empty string rather than a negative
            // countdown.
            if (str1 < date2) {
                return ""
            }

            val diff: Long
            // 这样得到的差值是毫秒级别
            diff = str1 - date2
            // Each unit subtracts the larger units already counted: for 93,790,000 ms (1 day 2 h 3
            // min 10 s), day is 1, hour is 26 - 24 = 2 and min is 1563 - 1440 - 120 = 3.
            day = diff / (24 * 60 * 60 * 1000)
            hour = diff / (60 * 60 * 1000) - day * 24
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            // 有剩余秒数时分钟向上加一
            if (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60 > 0 && min != 59L) {
                min++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The largest nonzero unit picks the format, and smaller units still print when they are
        // zero, e.g. 0分.
        if (day > 0) {
            return String.format("%d天%d小时%d分 后截止", day, hour, min)
        } else if (hour > 0) {
            return String.format("%d小时%d分 后截止", hour, min)
        } else
        {
            return String.format("%d分 后截止", min)
        }
    }

    /**
     * 将毫秒时长转为 mm:ss
     */
    fun getDistanceTimesMMdd(str1:Long): String {
        var minute : Long = 0
        var second = 0L
        try {
            // Minutes are not folded into hours: 125,000 ms gives minute 2 and second 5, and
            // 3,600,000 ms becomes 60:00.
            minute = str1 / (60 * 1000)
            second = str1 / 1000 -  60 * minute
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var minuteStr = "0"
        var secondStr  = "0"
        // Values below 10 get a leading zero, so 2 and 5 become 02:05.
        if(minute > 9){
            minuteStr = minute.toString()
        }else{
            minuteStr += minute.toString()
        }
        if(second > 9){
            secondStr = second.toString()
        }else{
            secondStr += second.toString()
        }



        return "$minuteStr:$secondStr"
    }
    /**
     * Computed from the clock on each read, not stored.
     */
    val nowtime:String
        get() {
            // The 14-digit form matches the pattern that getYMDHMSDate parses.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            return sdf.format(Date())
        }

    fun getNowYMDHMSDate(date:Date?):String?{
        if (date == null){
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }
    val nowYMDHMSTime:String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(Date())
        }

    fun getNowYMDDate(date:Date?):String?{
        if (date == null){
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    val nowMDHMSTime:String
        get() {
            val sdf = SimpleDateFormat("MM-dd HH:mm:ss")
            return sdf.format(Date())
        }

    /**
     * 字符串转化为date
     * @param yymmdd_hhmmss
     */
    fun getYMDHMSTime(yymmdd_hhmmss:String):Date?{
        // Parse errors are printed and swallowed, so callers see only a null Date.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            return sdf.parse(yymmdd_hhmmss)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getYMDHMSDate(yymmddhhmmss:String?):Date?{
        if (yymmddhhmmss == null){
            return null
        }
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        try {
            return sdf.parse(yymmddhhmmss)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun getYMDHMSDate1(yymmddhhmmss:String?):Date?{
        if (yymmddhhmmss == null){
            return null
        }
        // Expects colons between year, month and day.
        val sdf = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
        try {
            return sdf.parse(yymmddhhmmss)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun getYMDHMSDate2(yymmddhhmmss:String?):Date?{
        if (yymmddhhmmss == null){
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            return sdf.parse(yymmddhhmmss)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun getMMDDHHMMFromYymmddhhmmss(yymmddhhmmss:String?):String{
        if (StringUtils.isEmpty(yymmddhhmmss)){
            return ""
        }
        try {
            // An unparseable string makes getYMDHMSDate2 return null. Formatting that null throws,
            // the catch prints it, and the method returns an empty string.
            val date=getYMDHMSDate2(yymmddhhmmss)
            return SimpleDateFormat("MM-dd HH:mm").format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
    val nowYMD:String
        get() {
            val sdf = SimpleDateFormat("yyyy_MM_dd")
            return sdf.format(Date())
        }

    fun getYMD(date:Date):String{
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }
    fun getYMDHm(date:Date):String?{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(date)
    }
    fun getMDHm(date:Date):String{
        val sdf = SimpleDateFormat("MM-dd HH:mm")
        return sdf.format(date)
    }
    fun getHm(date:Date):String{
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(date)
    }
    fun getMD(date:Date):String{
        val sdf = SimpleDateFormat("MM-dd")
        return sdf.format(date)
    }
    /**
     * 是否在指定时长之内（-1 表示5天）
     * @param tDat
     * @param beforeDays 毫秒
     * @return
     */
    fun isNewzt(tDat: Date?, beforeDays:Long):Boolean{
        var beforeDays = beforeDays
        // -1 selects a five-day window of 432,000,000 ms. Any other value is taken as a window in
        // milliseconds.
        if (beforeDays == -1L) {
            beforeDays = 5 * 24 * 60 * 60 * 1000L
        }
        try {
            // True when the date plus the window is at or after now. A null date throws on !! and
            // falls through to false.
            if (tDat!!.time + beforeDays >= System.currentTimeMillis()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    fun between_days(endDate:String):Long{
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val c = Calendar.getInstance()
        val cd = Calendar.getInstance()
        //将字符串形式的时间转化为Date类型的时间
        var c_now: Date? = null
        var c_data: Date? = null
        try {
            c_now = Date()
            // If parsing fails, cd keeps the time taken when it was created, so both calendars sit
            // near now and the result is 0.
            c_data = sdf.parse(endDate)
            c.time = c_now
            cd.time = c_data
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //Calendar.getTimeInMillis()返回当前时间以毫秒为单位的时间表示
        val time1 = c.timeInMillis
        val time2 = cd.timeInMillis

        //时间相减得到 两个时间之间的毫秒数
        return (time2 - time1) / (1000 * 3600 * 24)
    }
    fun isNewzt(dateStr:String, beforeDays:Long):Boolean{
        // Expects yyyy-MM-dd HH:mm:ss. An unparseable string becomes null and so returns false.
        val tDat = getYMDHMSTime(dateStr)
        return isNewzt(tDat, beforeDays)
    }



    /**
     * 转为 yyyy.MM.dd 格式
     * @param s
     * @return
     */
    fun getYMDFromYMDHMS(s:String):String{
        // A string not in yyyy-MM-dd HH:mm:ss form returns an empty string before any formatting.
        val date = getYMDHMSTime(s)?:return ""
        val sdf=SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(date)
    }

    /**
     * 转为 yyyy.MM.dd HH:mm 格式，不含秒
     * @param s
     * @return
     */
    fun getYMDHMFromYMDHMS(s:String):String{
        val date = getYMDHMSTime(s)?:return ""
        val sdf=SimpleDateFormat("yyyy.MM.dd HH:mm")
        return sdf.format(date)
    }
    fun getYMDMineFromYMDHMS(s:String):String{
        val date = getYMDHMSTime(s)?:return ""
        // The trailing characters are literal text appended after the date.
        val sdf=SimpleDateFormat("yyyy.MM.dd到期")
        return sdf.format(date)
    }
}
