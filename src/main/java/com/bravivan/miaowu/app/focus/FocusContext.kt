/*
 * Holds the state of one focus session and moves it through its phases: not started, running and
 * paused. start() opens the first time segment, pause() spends one of the allowed pauses, and
 * restart() opens a new segment. run() is meant to be called repeatedly; while running, it pushes
 * the last segment's end forward to the current time and reports FINISH once the target duration
 * is reached. stop() copies the last segment's end into endTime and resets the status. The whole
 * state can be passed between components as a Parcelable.
 */
package com.bravivan.miaowu.app.focus

import android.os.Parcel
import android.os.Parcelable
import com.bravivan.miaowu.mvvm.model.bean.FocusTime
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean

data class FocusContext(
    val focusType: FocusTypeBean,       //专注类型
    val timingType: Int,                //计时类型
    val duration: Long,                 //目标时长
    var startTime: Long = 0,            //开始时间
    var endTime: Long = 0,              //结束时间
    var times: MutableList<FocusTime> = mutableListOf(),//时间段
    var pauseCount: Int = 3,            //暂停次数
    var runTime: Long = 0,              //请求时间
    var status: Int = 0,                //状态：0 未开始 1进行中 2暂停中
    var pauseTime: Long = 0,            //暂停开始时间
    var pauseDuration: Long = 3 * 60 * 1000,//可暂停时长
    var lockMode: Boolean = FocusUtils.lockMode  //锁屏模式
) : Parcelable {

    /**
     * Total focused time, summed over every segment. run() subtracts this from duration to find
     * how much time is left.
     */
    val thisDuration: Long
        get() = times.sumOf { it.getDuration() }

    //开始专注
    fun start(): Boolean {
        if (status == 0) {
            startTime = System.currentTimeMillis()
            times.add(FocusTime(startTime))
            status = 1
            return true
        }
        return false
    }

    //暂停专注
    fun pause(): Boolean {
        // A pause is refused unless the session is running and pauseCount is above zero, so with
        // the default of 3, a fourth pause returns false.
        if (status == 1 && pauseCount > 0) {
            status = 2
            pauseTime = System.currentTimeMillis()
            pauseCount--
            return true
        }
        return false
    }

    //重新开始
    fun restart(): Boolean {
        if (status == 2) {
            val now = System.currentTimeMillis()
            // Resuming opens a fresh segment instead of extending the old one. run() only updates
            // the last segment while running, so the paused gap never counts toward thisDuration.
            times.add(FocusTime(now))
            status = 1
            return true
        }
        return false
    }

    //结束专注
    fun stop(): Boolean {
        if (status != 0) {
            // endTime is the end of the last segment, which is the last time run() moved it
            // forward.
            endTime = times.last().endTime
            status = 0
            return true
        }
        return false
    }

    //检测
    fun run(): FocusRunEnum {
        //更新时间
        val now = System.currentTimeMillis()
        // Each call must see a strictly later clock. A repeat call within the same millisecond, or
        // a clock set backwards, returns EXCEPTION and changes nothing.
        if (now > runTime) {
            runTime = now
            if (status == 1) {
                //更新结束时间
                val nowTime = times.last()
                val d = duration - thisDuration
                val overTime = now - nowTime.endTime
                // Example: duration is 1,500,000 ms and thisDuration is 1,440,000, so d is 60,000.
                // If now is 90,000 past the segment's end, the end is clamped forward by 60,000,
                // making the total exactly the target, and FINISH is returned. A segment whose end
                // is still 0 is never finished on this tick.
                if (nowTime.endTime != 0L && overTime > d) {
                    nowTime.endTime += d
                    return FocusRunEnum.FINISH
                } else {
                    nowTime.endTime = now
                }
            }
        } else {
            return FocusRunEnum.EXCEPTION
        }
        return FocusRunEnum.NORMAL
    }

    //------------------------------- Parcelable 重写 ---------------------------------

    constructor(parcel: Parcel) : this(
        FocusTypeBean.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        mutableListOf<FocusTime>().apply {
            // The segments are read as a count followed by that many FocusTime records. This must
            // match the order used in writeToParcel.
            val size = parcel.readInt()
            repeat(size) {
                this.add(FocusTime.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        focusType.writeToParcel(parcel, flags)
        parcel.writeInt(timingType)
        parcel.writeLong(duration)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(times.size)
        times.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(pauseCount)
        parcel.writeLong(runTime)
        parcel.writeInt(status)
        parcel.writeLong(pauseTime)
        parcel.writeLong(pauseDuration)
        // The boolean is stored as an int; the constructor reads any nonzero value as true.
        parcel.writeInt((if (lockMode) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<FocusContext> {
        override fun createFromParcel(parcel: Parcel): FocusContext {
            return FocusContext(parcel)
        }

        override fun newArray(size: Int): Array<FocusContext?> {
            return arrayOfNulls(size)
        }
    }
}
