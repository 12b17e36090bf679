/*
 * Turns a past Date into a short, localized label relative to the current time, with one entry
 * point per screen. Each calendar-based entry point reads the current time once. It then walks one
 * Calendar backward through cut-offs (five minutes, one hour, today's midnight, yesterday's
 * midnight, January 1) and picks the first window the date falls after. The small get* helpers
 * then fetch the matching string resource or SimpleDateFormat pattern through the application
 * instance. The last two entry points instead compare the raw millisecond gap against the
 * constants below, and every entry point returns an empty string for a null date.
 */
package com.ixvivio.community.util

import android.content.Context
import android.content.ContextWrapper
import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.Time
import com.ixvivio.community.AppApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeAppUtils {
    /**
     * Equals twelve times the month constant below, i.e. 372 days in milliseconds; only the two
     * raw-gap methods at the end compare against it.
     */
    private const val year = 32140800000L
    /**
     * 31 days in milliseconds.
     */
    private const val month = 2678400000L
    /**
     * In getTimeFormatText a gap above seven days switches from a relative day count to a
     * month-day date.
     */
    private const val day7 = 7 * 24 * 3600 * 1000L
    private const val day = 24 * 3600 * 1000L
    private const val hour = 3600 * 1000L
    private const val minute = 60000L

    fun getTimeFormatTextList(date: Date?, context: Context): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val currTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currTime
        val publishedTime = date.time
        // The gap from now feeds the minute and hour counts, while the window boundaries come from
        // the calendar.
        val difference = currTime.time - date.time
        try {
            // 5分钟以内动态
            calendar.add(Calendar.MINUTE, -5)
            return if (publishedTime >  calendar.timeInMillis) {
                getJustNow(instance)
            } else {
                // Another 55 minutes back puts the calendar one hour before now; at 14:30 a date
                // of 13:50 lands here and shows 40 (2,400,000 ms / minute).
                calendar.add(Calendar.MINUTE, -55)
                if (publishedTime > calendar.timeInMillis) {
                    // 1小时内
                    getMinsAgo(((difference) / minute).toInt(), instance)
                } else {
                    // Adding the hour back and zeroing minute, hour of day and second gives
                    // today's midnight (milliseconds are kept), so anything earlier today shows
                    // whole hours; at 14:30 a date of 09:10 gives 5.
                    calendar.add(Calendar.HOUR, 1)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.SECOND, 0)
                    if (publishedTime > calendar.timeInMillis) {
                        getHoursAgo(((difference) / hour).toInt(), instance)
                    } else {
                        // 24 hours before today's midnight is yesterday's midnight.
                        calendar.add(Calendar.HOUR, -24)
                        if (publishedTime > calendar.timeInMillis) {
                            getYdayHm(date, instance)
                        } else {
                            // Returns to today's midnight, then day of year 1 moves it to January
                            // 1 of the current year, so dates within this year omit the year.
                            calendar.add(Calendar.HOUR, 24)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.SECOND, 0)
                            //1月1日
                            calendar.set(Calendar.DAY_OF_YEAR, 1)
                            if (publishedTime > calendar.timeInMillis) {
                                getMd(date, instance)
                            } else {
                                getYYMd(date, instance)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            return ""
        }
    }


    /**
     * 聊天的时间显示
     */
    fun getTimeFormatTextChat(date: Date?, context: Context): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val currTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currTime
        val publishedTime = date.time
        val todayTime = currTime.time
        val aDayTime = date.time
        try {
            // 5分钟以内动态
            calendar.add(Calendar.MINUTE, -5)
            if (publishedTime >  calendar.timeInMillis) {
                return getJustNow(instance)
            } else {
                // Adding the five minutes back before zeroing keeps the midnight on today; at
                // 00:03 the calendar would otherwise sit at 23:58 and zero to yesterday's
                // midnight.
                calendar.add(Calendar.MINUTE, +5)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                if (publishedTime > calendar.timeInMillis) {
                    return getHm(date, instance)
                } else {
                    calendar.add(Calendar.HOUR, -24)
                    if (publishedTime > calendar.timeInMillis) {
                        return getYdayHm(date, instance)
                    } else {
                        calendar.add(Calendar.HOUR, 24)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.SECOND, 0)
                        //1月1日
                        calendar.set(Calendar.DAY_OF_YEAR, 1)
                        if (publishedTime > calendar.timeInMillis) {
                            return getMd_Hm(date, instance)
                        } else {
                            return getYYMdHm(date, instance)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * 消息列表的时间显示
     */
    fun getTimeFormatTextMsg(date: Date?, context: Context): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val currTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currTime
        val publishedTime = date.time
        val todayTime = currTime.time
        val aDayTime = date.time
        try {
            // 5分钟以内动态
            calendar.add(Calendar.MINUTE, -5)
            if (publishedTime >  calendar.timeInMillis) {
                return getJustNow(instance)
            } else {
                calendar.add(Calendar.MINUTE, +5)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                if (publishedTime > calendar.timeInMillis) {
                    return getHm(date, instance)
                } else {
                    calendar.add(Calendar.HOUR, -24)
                    if (publishedTime > calendar.timeInMillis) {
                        return getYday(instance)
                    } else {
                        calendar.add(Calendar.HOUR, 24)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.SECOND, 0)
                        //1月1日
                        calendar.set(Calendar.DAY_OF_YEAR, 1)
                        if (publishedTime > calendar.timeInMillis) {
                            return getMd(date, instance)
                        } else {
                            return getYYMd(date, instance)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * 需要详细展示（数小时数天就展示）
     */
    fun getTimeFormatTextComment(date: Date?, context: Context): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val currTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currTime
        val publishedTime = date.time
        val todayTime = currTime.time
        val aDayTime = date.time
        try {
            // 59分59秒内 动态
            calendar.add(Calendar.HOUR, -1)
            return if (publishedTime > calendar.timeInMillis) {
                val difference = todayTime - aDayTime
                // coerceAtLeast(1) keeps a 20-second-old date from showing 0 minutes.
                getMinsAgo((difference / minute).toInt().coerceAtLeast(1), instance)
            } else {
                calendar.add(Calendar.HOUR, 1)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                if (publishedTime > calendar.timeInMillis) {
                    val difference = todayTime - aDayTime
                    val timeInMillis = calendar.timeInMillis
                    getHoursAgo((difference / hour).toInt(), instance)
                } else {
                    calendar.add(Calendar.HOUR, -24)
                    if (publishedTime > calendar.timeInMillis) {
                        getYdayHm(date, instance)
                    } else {
                        // Starting from yesterday's midnight, 72 more hours back is midnight four
                        // days before today; if now is Friday 10:00 that is Monday 00:00.
                        calendar.add(Calendar.HOUR, -24 * 3)
                        if (publishedTime > calendar.timeInMillis) {
                            val difference = todayTime - aDayTime
                            // A Tuesday 20:00 date on Friday 10:00 is 3 days 14 hours old and
                            // truncates to 3.
                            getDaysAgo(((difference) / day).toInt(), instance)
                        } else {
                            // 96 hours forward returns to today's midnight before the January 1
                            // step.
                            calendar.add(Calendar.HOUR, 24 * 4)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.SECOND, 0)
                            //1月1日
                            calendar.set(Calendar.DAY_OF_YEAR, 1)
                            if (publishedTime > calendar.timeInMillis) {
                                getMd(date, instance)
                            } else {
                                getYYMd(date, instance)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * 不详细展示
     */
    fun getTimeFormatTextDetail(date: Date?, context: Context): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val currTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currTime

        val publishedTime = date.time
        try {
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MONTH, 0)
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            return if (publishedTime > calendar.timeInMillis) {
                getMd(date, instance)
            } else {
                getYYMd(date, instance)
            }
        } catch (ex: Exception) {
            return ""
        }
    }

    public fun getJustNow(context: Context): String {
        return context.getString(com.ixvivio.community.R.string.com_just_now)
    }

    /**
     * The count is the format argument of the num_mins resource, so the resource text decides
     * where the number appears.
     */
    public fun getMinsAgo(date: Int, context: Context): String {
        return context.getString(com.ixvivio.community.R.string.num_mins, date)
    }

    public fun getHoursAgo(date: Int, context: Context): String {
        return context.getString(com.ixvivio.community.R.string.num_hour, date)
    }

    public fun getDaysAgo(date: Int, context: Context): String {
        return context.getString(com.ixvivio.community.R.string.days_before, date)
    }

    /**
     * A new SimpleDateFormat is built on each call from a resource pattern and the default locale,
     * so the output follows the app's language.
     */
    public fun getHm(date: Date, context: Context): String {
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.Hm)).format(date)
        return formatter
    }

    public fun getYday(context: Context): String {
        return context.getString(com.ixvivio.community.R.string.y_day)
    }

    /**
     * Concatenates the yesterday label with the y_day_HM-formatted date, so any spacing between
     * them must come from the resources.
     */
    public fun getYdayHm(date: Date, context: Context): String {
        val yday = getYday(context)
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.y_day_HM)).format(date)
        return yday + formatter
    }

    public fun getMd(date: Date, context: Context): String {
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.day_Md)).format(date)
        return formatter
    }

    public fun getMd_Hm(date: Date, context: Context): String {
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.day_Md) + " " + context.getString(com.ixvivio.community.R.string.Hm)).format(date)
        return formatter
    }

    public fun getYYMd(date: Date, context: Context): String {
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.yy_Md)).format(date)
        return formatter
    }

    public fun getYYMdHm(date: Date, context: Context): String {
        val formatter =
            SimpleDateFormat(context.getString(com.ixvivio.community.R.string.yy_Md_Hm)).format(date)
        return formatter
    }

    /**
     * Uses the raw gap only: beyond the year constant it shows full date and time, beyond a day
     * month-day and time, and otherwise, including future dates, the clock time. A null result
     * from Time becomes an empty string.
     */
    fun getTimeFormatText1(date: Date?): String {
        val instance = AppApplication.getInstance()
        if (date == null) return ""
        val diff: Long = Date().time - date.time
        if (diff > year) {
            return Time.getYMDHm(date) ?: ""
        }
        if (diff > day) {
            // 某月某日某时某分
            return Time.getMDHm(date) ?: ""
        }
        return Time.getHm(date) ?: ""
    }

    fun getTimeFormatText(date: Date?): String {
        // Strings resolve against the foreground activity when one exists, falling back to the
        // application.
        val instance: ContextWrapper =
            ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()
        if (date == null) return ""
        val diff: Long = Date().time - date.time
        var r: Long
        // Checks run from the largest unit down, each with a strict greater-than, so a gap exactly
        // equal to a threshold drops to the next smaller unit; exactly 60,000 ms shows just now.
        if (diff > year) {
            r = diff / year
            return Time.getYMD(date) ?: ""
        }
        if (diff > day7) {
            // 某月某日前
            return Time.getMD(date) ?: ""
        }
        if (diff > day) {
            // 天前
            r = diff / day
            // r is the truncated whole number of days, so a 47-hour gap gives 1 and the singular
            // suffix.
            return r.toString() + if (r == 1L) instance.getString(com.ixvivio.community.R.string.com_day_ago) else instance.getString(
                com.ixvivio.community.R.string.com_days_ago
            )
        }
        if (diff > hour) {
            // 小时前
            r = diff / hour
            return r.toString() + if (r == 1L) instance.getString(com.ixvivio.community.R.string.com_hour_ago) else instance.getString(
                com.ixvivio.community.R.string.com_hours_ago
            )
        }
        if (diff > minute) {
            // 分钟前
            r = diff / minute
            return if (r == 1L) r.toString() + instance.getString(com.ixvivio.community.R.string.com_m_ago) else r.toString() + instance.getString(
                com.ixvivio.community.R.string.com_min_ago
            )
        }
        // Reached for gaps of one minute or less and for dates in the future.
        return instance.getString(com.ixvivio.community.R.string.com_just_now)
    }
}
