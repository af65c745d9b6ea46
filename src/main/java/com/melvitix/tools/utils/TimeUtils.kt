/*
 * Converts between Date, epoch milliseconds and formatted strings, and derives calendar values
 * such as day spans, month lengths and day boundaries. Every function builds its own Calendar or
 * SimpleDateFormat in the default time zone and locale, so nothing is shared between calls.
 * Relative-time text flows from format into formatOther, which uses getStartTimeByDay and getDate
 * for its cut-offs before formatting through longToString and dateToString. The SimpleDateFormat
 * lint warning is suppressed, so patterns use the default locale.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

@Suppress("unused")
@SuppressLint("SimpleDateFormat")
object TimeUtils {
    const val yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"
    const val yyyyMMdd = "yyyy-MM-dd"

    /**
     * 两个时间之间相差距离多少天
     * @return 相减得到的天数
     */
    fun daysBetween(date1: Date, date2: Date): Int {
        Calendar.getInstance().run {
            time = date1
            val time1 = timeInMillis
            time = date2
            val time2 = timeInMillis
            // Integer division truncates partial days; for example, 47 hours apart gives 1, and
            // the order of the two dates does not matter because of abs.
            val between_days = (time2 - time1) / (1000 * 3600 * 24)
            return abs(between_days).toInt()
        }
    }

    /**
     * 获取视频时长文本
     * @param millis
     */
    fun durationToString(millis: Int): String {
        // For example, 3725000 ms is 3725 s, so hh is 1, mm is 2 and ss is 5, giving "01:02:05". A
        // value of 65000 has no hours and gives "01:05".
        val seconds = millis / 1000
        val hh = seconds / 3600
        val mm = seconds % 3600 / 60
        val ss = seconds % 60
        val hhString = if (hh > 9) "$hh" else "0$hh"
        val mmString = if (mm > 9) "$mm" else "0$mm"
        val ssString = if (ss > 9) "$ss" else "0$ss"
        return (if (hh > 0) "$hhString:" else "") + "$mmString:$ssString"
    }

    /**
     * 获取磁带文本
     * @param millis
     */
    fun durationToTape(millis: Int): String {
        // Minutes are not capped at 59 or padded; for example, 125000 ms gives "2'05''".
        val seconds = millis / 1000
        val mm = seconds / 60
        val ss = seconds % 60
        val ssString = if (ss > 9) "$ss" else "0$ss"
        return "$mm'$ssString''"
    }

    /**
     * 返回文字描述的日期
     */
    fun format(timestamp: Long): String {
        // The difference is in whole seconds; for example, 90 s yields "1分钟前". A future timestamp
        // gives a negative difference and so falls into "刚刚".
        val difference = (System.currentTimeMillis() - timestamp) / 1000
        return when {
            difference < 60 -> "刚刚"
            difference < 3600 -> "${(difference / 60).toInt()}分钟前"
            difference < 86400 -> "${(difference / 3600).toInt()}小时前"
            // Anything seven days old or older is handed to formatOther for an absolute date.
            difference < 86400 * 7 -> "${(difference / 86400).toInt()}天前"
            else -> formatOther(timestamp)
        }
    }

    fun formatOther(timestamp: Long): String {
        val date = Date()
        // Both cut-offs are in local time, and the comparisons are strict, so a timestamp exactly
        // at local midnight is shown as month-day.
        val todayStartTimestamp = getStartTimeByDay(date).time
        val thisYearStartTimestamp = getDate(date, getYear(date), 1, 1, 0, 0, 0, 0).time
        return when {
            timestamp > todayStartTimestamp -> longToString(timestamp, "HH:mm")
            timestamp > thisYearStartTimestamp -> longToString(timestamp, "MM-dd")
            else -> longToString(timestamp, "yyyy-MM-dd")
        }
    }

    /**
     * 返回当前时间
     */
    fun getCurrentDate(format: String): String {
        return SimpleDateFormat(format).format(Date())
    }

    /**
     * 获取当前月份的天数
     */
    fun getCurrentMonthDay(): Int {
        val mCalendar = Calendar.getInstance()
        // Moving to day 1 and then rolling DATE back by one wraps within the same month to its
        // last day; in a 30-day month the result is 30. roll never changes the month.
        mCalendar[Calendar.DATE] = 1
        mCalendar.roll(Calendar.DATE, -1)
        return mCalendar[Calendar.DATE]
    }

    fun getDay(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.DATE]
    }

    /**
     * 获取指定日期的小时
     */
    fun getHour(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.HOUR_OF_DAY]
    }

    fun getMinute(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.MINUTE]
    }

    fun getSecond(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.SECOND]
    }

    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        return calendar[Calendar.MONTH] + 1
    }

    fun getYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.YEAR]
    }

    /**
     * 获取指定日期是星期几
     */
    fun getDayOfWeekByDate(date: String): String {
        try {
            // Expects "yyyy-MM-dd". Pattern "E" gives the short weekday name in the default
            // locale, and any parse failure returns "-1".
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val convertDate = formatter.parse(date)
            convertDate?.let {
                val sdf = SimpleDateFormat("E")
                return sdf.format(it)
            }
        } catch (e: Exception) {
            println("错误!")
        }
        return "-1"
    }

    /**
     * 将时、分、秒、毫秒换算为毫秒
     */
    fun getMillisecond(hour: Int, minute: Int, second: Int, millisecond: Int): Long {
        // Computed in Int before widening, so the total must fit in Int; for example, 1 h 2 min 3
        // s 4 ms gives 3723004.
        return (((hour * 60 + minute) * 60 + second) * 1000 + millisecond).toLong()
    }

    /**
     * 返回一月中有多少天
     */
    fun getDaysByMonth(date: Date): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = date
        // Uses the same wrap-back as getCurrentMonthDay, but for the month containing date.
        mCalendar[Calendar.DATE] = 1
        mCalendar.roll(Calendar.DATE, -1)
        return mCalendar[Calendar.DATE]
    }

    /**
     * 返回一月中有多少天
     */
    fun getDaysByYearMonth(year: Int, month: Int): Int {
        val mCalendar = Calendar.getInstance()
        // month is 1-based and converted to Calendar's zero-based field. Day is set to 1 before
        // the roll so the month length is computed from its start.
        mCalendar[Calendar.YEAR] = year
        mCalendar[Calendar.MONTH] = month - 1
        mCalendar[Calendar.DATE] = 1
        mCalendar.roll(Calendar.DATE, -1)
        return mCalendar[Calendar.DATE]
    }

    /**
     * 获取指定日期一个月前的日期
     */
    fun getMonthAgo(date: Date): String {
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add keeps the day where possible and clamps it otherwise, so day 31 becomes the
        // last day of a shorter previous month.
        calendar.add(Calendar.MONTH, -1)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * 将时间戳按格式转换为时间
     */
    fun longToDate(time: Long, formatType: String): Date? = stringToDate(dateToString(Date(time), formatType), formatType)

    /**
     * 两个时间之间相差距离多少毫秒
     * @return 相减得到的毫秒
     */
    fun millisecondsBetween(date1: Date, date2: Date): Long {
        Calendar.getInstance().run {
            time = date1
            val time1 = timeInMillis
            time = date2
            val time2 = timeInMillis
            // Absolute difference, so the order of the arguments does not matter.
            val betweenMilliseconds = (time2 - time1)
            return abs(betweenMilliseconds)
        }
    }

    /**
     * 获取指定日期是下一个日期
     * @param n 为增加的天数
     */
    fun getNextDay(date: Date, n: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A negative n moves backwards, and add carries over month and year boundaries.
        calendar.add(Calendar.DATE, n)
        return calendar.time
    }

    /**
     * 获取一天的结束时间
     */
    fun getEndTimeByDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Keeps the date's local day and sets the last millisecond of it.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    /**
     * 获取一天的开始时间
     */
    fun getStartTimeByDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Midnight in the default time zone of the date's local day.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun getDate(
        date: Date = Date(),
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        hour: Int? = null,
        minute: Int? = null,
        second: Int? = null,
        millisecond: Int? = null
    ): Date {
        // Each null argument leaves that field of date unchanged. month is 1-based, and
        // out-of-range values are normalised by the lenient Calendar.
        val calendar = Calendar.getInstance()
        calendar.time = date
        year?.let { calendar[Calendar.YEAR] = it }
        month?.let { calendar[Calendar.MONTH] = it - 1 }
        day?.let { calendar[Calendar.DAY_OF_MONTH] = it }
        hour?.let { calendar[Calendar.HOUR_OF_DAY] = it }
        minute?.let { calendar[Calendar.MINUTE] = it }
        second?.let { calendar[Calendar.SECOND] = it }
        millisecond?.let { calendar[Calendar.MILLISECOND] = it }
        return calendar.time
    }

    /**
     * 将字符串转为时间
     */
    fun stringToDate(strTime: String, formatType: String): Date? {
        // Returns null when the text does not match formatType.
        val sdf = SimpleDateFormat(formatType)
        try {
            return sdf.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun stringToLong(strTime: String, formatType: String): Long {
        // A string that cannot be parsed yields 0.
        return stringToDate(strTime, formatType)?.let { dateToLong(it) } ?: 0
    }

    /**
     * 将字符串转为时间
     */
    fun stringToDate(strTime: String): Date? {
        // The no-argument SimpleDateFormat uses the default locale's short date-time pattern, so
        // accepted input depends on the device locale.
        val sdf = SimpleDateFormat()
        try {
            return sdf.parse(strTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 日期转换成时间戳
     */
    fun dateToLong(date: Date): Long = date.time

    /**
     * 日期转换成字符串
     */
    fun dateToString(data: Date, formatType: String): String = SimpleDateFormat(formatType).format(data)

    /**
     * 是否是同一天
     */
    fun isSameDay(time: Long): Boolean = longToDate(time, "yyyy-MM-dd") == longToDate(System.currentTimeMillis(), "yyyy-MM-dd")

    /**
     * 将时间戳转换为字符串
     */
    fun longToString(time: Long, formatType: String): String = dateToString(Date(time), formatType)
}
