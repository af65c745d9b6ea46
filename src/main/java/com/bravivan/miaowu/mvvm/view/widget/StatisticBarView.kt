/*
 * Queries focus durations for a time range on an IO coroutine and turns them into one bar value
 * per hour, day or month, depending on type. It then switches to the main thread to replace the
 * chart's bars and captions. type must be set before update is called, and it is read once per
 * call.
 */
package com.bravivan.miaowu.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.widget.helpers.ChartUpdateTask
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.databinding.ViewStatisticBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 专注时段柱状图：日按小时（分钟），周、月按天，年按月（小时）
 */
class StatisticBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = ViewStatisticBarBinding.inflate(LayoutInflater.from(context), this)

    private val focusTimeDao = AppDatabase.db.focusTimeDao()

    //统计页标签位置：0 日，1 周，2 月，3 年
    var type = 0

    private val weekdayNames = arrayOf("一", "二", "三", "四", "五", "六", "日")

    fun update(scope: LifecycleCoroutineScope, startTime: Long, endTime: Long) {
        scope.launch(Dispatchers.IO) {
            // Copied once, so the query and the captions built later on the main thread use the
            // same tab even if type changes in between.
            val type = type
            val values = when (type) {
                0 -> focusTimeDao.queryByHour(startTime, endTime).let { list ->
                    List(24) { hour -> list.filter { it.hour == hour }.sumOf { it.duration } / 60000f }
                }
                3 -> focusTimeDao.queryByMonth(startTime, endTime).let { list ->
                    List(12) { month -> list.filter { it.month == month + 1 }.sumOf { it.duration } / 3600000f }
                }
                else -> focusTimeDao.queryByDay(startTime, endTime).let { list ->
                    //区间内每天一条
                    val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
                    val days = mutableListOf<Float>()
                    // Makes one bar per calendar day from startTime up to endTime; a start at
                    // Monday 00:00 and an end at Sunday 23:59 give seven bars.
                    while (calendar.timeInMillis <= endTime) {
                        days += list.filter {
                            // Calendar.MONTH counts from 0, hence the +1 to match the rows.
                            it.year == calendar[Calendar.YEAR] && it.month == calendar[Calendar.MONTH] + 1 &&
                                    it.day == calendar[Calendar.DAY_OF_MONTH]
                        }.sumOf { it.duration } / 3600000f
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    days
                }
            }
            launch(Dispatchers.Main) {
                binding.barChart.apply {
                    val color = ContextCompat.getColor(context, R.color._609BF0)
                    bars.clear()
                    values.forEach { bars.add(BarChartView.BarItem(it, color)) }
                    //刻度按新数据重算，一小时不超过 60 分钟
                    groupWidth = 0f
                    groupMaxWidth = if (type == 0) 60f else 0f
                    getLeftCaption = { "${it.toInt()}${if (type == 0) "m" else "h"}" }
                    getBottomCaption = { _, index ->
                        when (type) {
                            0 -> if (index % 6 == 0) "$index:00" else null
                            // Expects a week range of seven days starting on Monday, so index runs
                            // from 0 to 6.
                            1 -> weekdayNames[index]
                            // Labels days 1, 5, 10, 15, 20, 25 and 30: index 0 gives "1", and
                            // index 9 gives "10".
                            2 -> if (index == 0 || (index + 1) % 5 == 0) "${index + 1}" else null
                            else -> "${index + 1}月"
                        }
                    }
                    post(ChartUpdateTask(this, true, 0))
                }
            }
        }
    }
}
