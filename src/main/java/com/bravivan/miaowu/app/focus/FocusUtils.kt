/*
 * Holds the focus-session settings in one singleton and saves finished sessions to the Room
 * database. focusType, timingType and appWhiteList are observable values that restore their saved
 * copy from SharedPreferences when the object is first used and save again on every post.
 * lockMode, ring and vibrate instead re-read preferences on every get. insertFocus stores a
 * FocusBean, splits each of its FocusTime segments into one FocusTimeBean per clock hour, credits
 * coins, writes those rows, refreshes the totals in FocusConst and then posts an EventBus event.
 * format and formatDuration turn milliseconds into display text.
 */
package com.bravivan.miaowu.app.focus

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean
import com.melvitix.tools.event.BaseEvent
import app.ui.MutableValueLiveData
import app.user.UserStore
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

/**
 * A duration for the result cards: 5,400,000 ms gives "1小时30分钟", 1,500,000 ms "25分钟".
 */
fun Long.formatDuration(): String {
    // Integer division drops partial minutes, so 59,999 ms reads "0分钟" and 3,659,999 ms reads
    // "1小时0分钟".
    val minutes = this / 60000
    return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
}

/**
 * 专注工具
 */
object FocusUtils {

    /**
     * Posting updates observers and also saves the new type under "focusType"; the apply block
     * below restores the saved value once, when the object is first initialised.
     */
    val focusType = object : MutableValueLiveData<FocusTypeBean>() {
        override fun post(bean: FocusTypeBean?) {
            super.post(bean)
            SharedPreferencesUtils.put("focusType", bean)
        }
    }.apply {
        // A missing key reads as an empty string and a value Gson cannot parse is logged, and both
        // give null, so nothing is posted and observers get no initial value. A restored value
        // goes through the overridden post, so it is written back under the same key.
        SharedPreferencesUtils.getSharedPreferences().getString("focusType", "")?.let {
            try {
                val type = object : TypeToken<FocusTypeBean>() {}.type
                Gson().fromJson<FocusTypeBean>(it, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.also {
            post(it)
        }
    }

    /**
     * Same save-on-post and restore-on-first-use pattern as focusType, keyed "timingType".
     */
    val timingType = object : MutableValueLiveData<Int>() {
        override fun post(value: Int) {
            super.post(value)
            SharedPreferencesUtils.put("timingType", value)
        }
    }.apply {
        SharedPreferencesUtils.getSharedPreferences().getString("timingType", "")?.let {
            try {
                val type = object : TypeToken<Int>() {}.type
                Gson().fromJson<Int>(it, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.also {
            post(it)
        }
    }

    // 每次读取都从本地存储解析
    var lockMode: Boolean = false
        set(value) {
            // Readers never see this field, because the getter below returns only what preferences
            // hold under "lockMode".
            field = value
            SharedPreferencesUtils.put("lockMode", field)
        }
        get() {
            val saved = SharedPreferencesUtils.getSharedPreferences().getString("lockMode", "")?.let {
                try {
                    val type = object : TypeToken<Boolean>() {}.type
                    Gson().fromJson<Boolean>(it, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // An absent or unparsable saved value falls back to false.
            return saved ?: false
        }

    /**
     * Whitelist as a string-to-string map, saved under "appWhiteList" on every post and restored
     * on first use like focusType. A failed parse leaves it unset rather than empty.
     */
    val appWhiteList = object : MutableValueLiveData<Map<String, String>>() {
        override fun post(map: Map<String, String>) {
            super.post(map)
            SharedPreferencesUtils.put("appWhiteList", map)
        }
    }.apply {
        SharedPreferencesUtils.getSharedPreferences().getString("appWhiteList", "")?.let {
            try {
                val type = object : TypeToken<Map<String, String>>() {}.type
                Gson().fromJson<Map<String, String>>(it, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.also {
            post(it)
        }
    }

    /**
     * Works like lockMode: set saves under "ring", and get re-reads preferences each time,
     * defaulting to false.
     */
    var ring: Boolean = false
        set(value) {
            field = value
            SharedPreferencesUtils.put("ring", field)
        }
        get() {
            val saved = SharedPreferencesUtils.getSharedPreferences().getString("ring", "")?.let {
                try {
                    val type = object : TypeToken<Boolean>() {}.type
                    Gson().fromJson<Boolean>(it, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            return saved ?: false
        }

    /**
     * Same as ring, keyed "vibrate".
     */
    var vibrate: Boolean = false
        set(value) {
            field = value
            SharedPreferencesUtils.put("vibrate", field)
        }
        get() {
            val saved = SharedPreferencesUtils.getSharedPreferences().getString("vibrate", "")?.let {
                try {
                    val type = object : TypeToken<Boolean>() {}.type
                    Gson().fromJson<Boolean>(it, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            return saved ?: false
        }

    /**
     * Copies the session's id, type, result and timing type onto one hour row, with the date parts
     * taken from calendar. Calendar.MONTH is zero-based, hence the +1, so March is stored as 3.
     * bean.id must already hold the inserted id.
     */
    private fun createBean(
        bean: FocusBean,
        startTime: Long,
        endTime: Long,
        duration: Long,
        calendar: Calendar
    ) = FocusTimeBean(
        focusId = bean.id,
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        focusType = bean.focusType,
        result = bean.result,
        timingType = bean.timingType,
        year = calendar[Calendar.YEAR],
        month = calendar[Calendar.MONTH] + 1,
        day = calendar[Calendar.DAY_OF_MONTH],
        hour = calendar[Calendar.HOUR_OF_DAY]
    )

    /**
     * Gives zero-padded mm:ss with the digits built by /10 and %10. For example, 125,000 ms gives
     * second 125 and minute 2, so "02:05". Minutes past 99 keep all digits: 6,000,000 ms gives
     * "100:00".
     */
    fun format(millis: Long): String {
        val second = millis / 1000
        val minute = second / 60
        return "${minute / 10}${minute % 10}:${second % 60 / 10}${second % 60 % 10}"
    }

    /**
     * 保存专注信息
     */
    fun insertFocus(
        focusBean: FocusBean
    ) {
        // The focus row is inserted first because every hour row built below copies the generated
        // id from focusBean.id.
        val db = AppDatabase.db
        focusBean.id = db.focusDao().insert(focusBean)

        // 插入时间
        val times = mutableListOf<FocusTimeBean>()
        focusBean.times.forEach { time ->
            // Hour boundaries crossed: 12:40–14:10 gives 2, so every clock hour gets its own row.
            var difHour = ((TimeUtils.getDate(Date(time.endTime), minute = 0, second = 0, millisecond = 0).time -
                    TimeUtils.getDate(Date(time.startTime), minute = 0, second = 0, millisecond = 0).time) / 3600000).toInt()
            // If the difference between the truncated hours came out zero while the hour-of-day
            // readings still differ, one boundary is counted so the segment is split.
            if (difHour == 0) {
                if (TimeUtils.getHour(Date(time.startTime)) != TimeUtils.getHour(
                        Date(time.endTime)
                    )
                ) {
                    difHour = 1
                }
            }
            // The calendar starts at the segment's start and moves forward one hour per row, so
            // each row's bounds and its year, month, day and hour come from the hour it covers.
            val calendar = Calendar.getInstance()
            calendar.time = Date(time.startTime)
            // A segment inside one clock hour becomes a single row with its plain length. This
            // branch is also taken when endTime is before startTime.
            if (difHour <= 0) {
                times.add(
                    createBean(
                        focusBean,
                        time.startTime,
                        time.endTime,
                        time.endTime - time.startTime,
                        calendar
                    )
                )
            } else {
                // 按小时拆分，整点结束的段时长包含最后一毫秒
                for (i in 0..difHour) {
                    val start: Long
                    val end: Long
                    val duration: Long
                    // Example: 12:40–14:10 gives difHour 2. Row 0 runs 12:40:00.000–12:59:59.999
                    // (1,200,000 ms), row 1 runs 13:00–13:59:59.999 (3,600,000 ms) and row 2 runs
                    // 14:00–14:10 (600,000 ms). Together they make 5,400,000 ms, the whole
                    // segment.
                    if (i == 0) {
                        start = time.startTime
                        end = TimeUtils.getDate(
                            calendar.time,
                            minute = 59,
                            second = 59,
                            millisecond = 999
                        ).time
                        duration = end - start + 1
                    } else if (i == difHour) {
                        start = TimeUtils.getDate(
                            calendar.time,
                            minute = 0,
                            second = 0,
                            millisecond = 0
                        ).time
                        // The last row runs from the top of its hour to the real end, with no
                        // extra millisecond added.
                        end = time.endTime
                        duration = end - start
                    } else {
                        start = TimeUtils.getDate(
                            calendar.time,
                            minute = 0,
                            second = 0,
                            millisecond = 0
                        ).time
                        end = TimeUtils.getDate(
                            calendar.time,
                            minute = 59,
                            second = 59,
                            millisecond = 999
                        ).time
                        duration = end - start + 1
                    }
                    times.add(
                        createBean(
                            focusBean,
                            start,
                            end,
                            duration,
                            calendar
                        )
                    )
                    // Advancing after each row moves the next row's start and end, and its hour
                    // field, into the following clock hour.
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                }
            }
        }
        // 增加用户金币
        UserStore.setCoin(UserStore.INSTANCE.user.coin + (focusBean.duration / 1000f / 60f).toInt())
        // The hour rows are written after the coin credit above, which adds one coin per whole
        // minute of focusBean.duration (1,530,000 ms gives 25). The totals are re-queried only
        // after this insert, so they include the new session.
        db.focusTimeDao().insertAll(*times.toTypedArray())

        // 获取专注时长与次数总计
        FocusConst.INSTANCE.focusCollect = db.focusDao().queryFocusMap()

        // 通过事件总线发送通知
        EventBus.getDefault().post(BaseEvent<Any>(1000))
    }
}
