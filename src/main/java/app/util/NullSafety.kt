/*
 * Formats milliseconds as hours and minutes with the unit letters at 60% size, and a count as its
 * digits; formatDuration drops the spans by calling toString.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * 统计数值格式化：时长按小时与分钟，次数按个数
 */
object NullSafety {

    /**
     * 时长，如 "1h25m"；不足一小时只有分钟，如 "25m"
     */
    @JvmStatic
    fun formatDuration(millis: Long): CharSequence = formatDurationBuilder(millis).toString()

    /**
     * 同 formatDuration，单位字母缩小显示
     */
    @JvmStatic
    fun formatDurationBuilder(millis: Long): SpannableStringBuilder {
        // Integer division truncates to whole minutes: 5,100,000 ms gives 85, shown as "1h25m",
        // and 59,999 ms gives 0, shown as "0m".
        val minutes = millis / 60000
        val builder = SpannableStringBuilder()
        if (minutes >= 60) {
            builder.append((minutes / 60).toString()).appendUnit("h")
        }
        return builder.append((minutes % 60).toString()).appendUnit("m")
    }

    /**
     * 次数
     */
    @JvmStatic
    fun formatCount(count: Int): CharSequence = count.toString()

    private fun SpannableStringBuilder.appendUnit(unit: String) =
        append(unit, RelativeSizeSpan(0.6f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
