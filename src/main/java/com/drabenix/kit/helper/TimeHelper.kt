/*
 * Turns millisecond timestamps into short display strings for lists, comments, messages, news and
 * countdowns. Each public formatter takes the gap from the current time and checks calendar days
 * on two Calendar instances in the default time zone. It then walks a when chain from the finest
 * bucket to the coarsest, and the first matching branch wins. Localized words come from string
 * resources through the Context, and dates use SimpleDateFormat patterns in the default locale.
 */
package com.drabenix.kit.helper

import android.content.Context
import com.drabenix.astronet.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object TimeHelper {
    fun getListTime(context: Context, timestamp: Long): String {
        val now = Date()
        val messageTime = Date(timestamp)
        // Whole seconds between now and the timestamp. A timestamp in the future gives a negative
        // value, which lands in the first branch below.
        val diffInSeconds = (now.time - messageTime.time) / 1000

        val nowCal = Calendar.getInstance().apply { time = now }
        val msgCal = Calendar.getInstance().apply { time = messageTime }

        return when {
            // Order matters here. The hours branch runs only after the 60-minute check, so a
            // message 2 h 30 min old today (9000 s) shows 2 hours, because 9000 / 3600 truncates
            // to 2.
            diffInSeconds < 60 * 5 -> getJustNow(context)
            diffInSeconds < 60 * 60 -> getMinutesAgo(context, diffInSeconds / 60)
            isSameDay(nowCal, msgCal) -> getHoursAgo(context, diffInSeconds / 3600)
            // Catches anything on the previous calendar day that is at least an hour old, even if
            // only a few hours have passed because now is just after midnight.
            isYesterday(nowCal, msgCal) -> getYesterdayHM(context, messageTime)
            nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR) -> getMd(messageTime)
            else -> getYMd(messageTime)
        }
    }

    fun getCommentTime(context: Context, timestamp: Long): String {
        val now = Date()
        val messageTime = Date(timestamp)
        val diffInSeconds = (now.time - messageTime.time) / 1000

        val nowCal = Calendar.getInstance().apply { time = now }
        val msgCal = Calendar.getInstance().apply { time = messageTime }

        return when {
            // The just-now window here is one minute rather than five, so 90 s gives 1 minute ago.
            diffInSeconds < 60 -> getJustNow(context)
            diffInSeconds < 60 * 60 -> getMinutesAgo(context, diffInSeconds / 60)
            isSameDay(nowCal, msgCal) -> getHoursAgo(context, diffInSeconds / 3600)
            isYesterday(nowCal, msgCal) -> getYesterdayHM(context, messageTime)
            // Counts full 24-hour spans, not calendar days. A timestamp 50 hours back gives 2 days
            // ago, and spans of 4 days or more fall through to the date.
            isWithinDays(nowCal, msgCal, 3) -> getDaysAgo(context, diffInSeconds / (60 * 60 * 24))
            nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR) -> getMd(messageTime)
            else -> getYMd(messageTime)
        }
    }

    fun getMessageListTime(context: Context, timestamp: Long): String {
        val now = Date()
        val messageTime = Date(timestamp)
        val diffInSeconds = (now.time - messageTime.time) / 1000

        val nowCal = Calendar.getInstance().apply { time = now }
        val msgCal = Calendar.getInstance().apply { time = messageTime }

        return when {
            diffInSeconds < 60 * 5 -> getJustNow(context)
            // There is no minutes-ago or hours-ago step here, so anything from 5 minutes old back
            // to the start of today shows the clock time.
            isSameDay(nowCal, msgCal) -> getHm(messageTime)
            isYesterday(nowCal, msgCal) -> getYesterday(context)
            nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR) -> getMd(messageTime)
            else -> getYMd(messageTime)
        }
    }

    fun getMessageDetailTime(context: Context, timestamp: Long): String {
        val now = Date()
        val messageTime = Date(timestamp)
        val diffInSeconds = (now.time - messageTime.time) / 1000

        val nowCal = Calendar.getInstance().apply { time = now }
        val msgCal = Calendar.getInstance().apply { time = messageTime }

        return when {
            diffInSeconds < 60 * 5 -> getJustNow(context)
            isSameDay(nowCal, msgCal) -> getHm(messageTime)
            isYesterday(nowCal, msgCal) -> getYesterdayHM(context, messageTime)
            // Unlike the list variant, older dates keep the clock time, for example 03-07 14:05.
            nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR) -> getMdHm(messageTime)
            else -> getYMdHm(messageTime)
        }
    }

    fun getDetailTime(createTime: Long): String {

        // Date.year is the year minus 1900 on both sides, so this only checks for the same
        // calendar year and drops the year when it matches.
        return if (Date(System.currentTimeMillis()).year == Date(createTime).year) getMd(Date(createTime))
        else getYMd(Date(createTime))
    }

    fun getDetailTimeWithYear(createTime: Long): String {

        return getYMd(Date(createTime))

    }

    fun getCountDownTime(context: Context, timestamp: Long): String {
        val now = System.currentTimeMillis()

        val dayStr = context.getString(R.string.contest_page_time_unit_day)
        val hourStr = context.getString(R.string.contest_page_time_unit_hour)
        val minStr = context.getString(R.string.contest_page_time_unit_minute)

        // A moment already passed reads as zero minutes rather than as a negative count.
        if (timestamp < now) {
            return "0$minStr"
        }

        val diff = (timestamp - now).toDuration(DurationUnit.MILLISECONDS)

        val days = diff.inWholeDays
        // Each unit is taken modulo the next larger one, so 1 day 2 h 5 min left gives days 1,
        // hours 2 and minutes 5.
        val hours = (diff.inWholeHours % 24).toInt()
        val minutes = (diff.inWholeMinutes % 60).toInt()
        val seconds = (diff.inWholeSeconds % 60).toInt()
        val nanoseconds = (diff.inWholeNanoseconds % 1_000_000_000).toInt()

        // Zero minutes are left out of the day and hour forms, so exactly 2 h left gives 2
        // followed by the hour unit with nothing after it.
        val minPart =
            if (minutes != 0) {
                "$minutes$minStr"
            } else {
                ""
            }

        // Under one hour the minutes are always shown, so 40 s left reads as 0 minutes. With days
        // present, the hour count is shown even when it is zero.
        return when {
            days > 0 -> "$days$dayStr$hours$hourStr$minPart"
            hours > 0 -> "$hours${hourStr}$minPart"
            else -> "$minutes$minStr"
        }
    }

    fun getNewsTime(context: Context, timestamp: Long): String {
        val now = Date()
        val messageTime = Date(timestamp)
        val nowCal = Calendar.getInstance().apply { time = now }
        val msgCal = Calendar.getInstance().apply { time = messageTime }
        return when {
            // News shows only a today or yesterday label with no clock time, and has no relative
            // minutes or hours.
            isSameDay(nowCal, msgCal) -> context.getString(R.string.information_time_today)
            isYesterday(nowCal, msgCal) -> context.getString(R.string.information_time_yday)
            nowCal.get(Calendar.YEAR) == msgCal.get(Calendar.YEAR) -> getMd(messageTime)
            else -> getYMd(messageTime)
        }
    }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Compares year and day of year, so both dates are judged in the time zone of the Calendar
        // instances.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    private fun isYesterday(cal1: Calendar, cal2: Calendar): Boolean {
        // Steps cal1 back one day, compares, then steps it forward again so later branches still
        // see the original now. Because add rolls across years, 1 January matches 31 December.
        cal1.add(Calendar.DAY_OF_YEAR, -1)
        val result = isSameDay(cal1, cal2)
        cal1.add(Calendar.DAY_OF_YEAR, 1)
        return result
    }

    private fun isWithinDays(cal1: Calendar, cal2: Calendar, days: Int): Boolean {
        val diffDays = (cal1.timeInMillis - cal2.timeInMillis) / (24 * 60 * 60 * 1000)
        // A difference of zero or less, meaning under a day or in the future, never counts.
        return diffDays in 1..days
    }

    private fun getJustNow(context: Context): String =
        context.getString(R.string.com_just_now)

    private fun getMinutesAgo(context: Context, minutes: Long): String =
        context.getString(R.string.num_mins, minutes)

    private fun getHoursAgo(context: Context, hours: Long): String =
        context.getString(R.string.num_hour, hours)

    private fun getYesterday(context: Context): String =
        context.getString(R.string.y_day)

    private fun getYesterdayHM(context: Context, date: Date): String =
        context.getString(R.string.y_day) + " " + getHm(date)

    private fun getDaysAgo(context: Context, days: Long): String =
        context.getString(R.string.days_before, days)

    /**
     * Month and day only, zero-padded, for example 03-07. The formatter is created anew on every
     * call.
     */
    private fun getMd(date: Date): String =
        SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)

    /**
     * Public, unlike the other date patterns. getDetailTimeWithYear and getDetailTime use it for
     * the full year-month-day form.
     */
    fun getYMd(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    /**
     * 24-hour clock, so 2:05 pm shows as 14:05.
     */
    private fun getHm(date: Date): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    private fun getMdHm(date: Date): String =
        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)

    private fun getYMdHm(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
}
