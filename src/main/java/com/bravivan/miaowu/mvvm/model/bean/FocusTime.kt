/*
 * One continuous focus segment in epoch milliseconds, where an endTime of 0 or less means it is
 * still running. The Parcel form is just the two longs, start and then end.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.max

/**
 * 专注时间段
 * @property startTime Long 开始时间
 * @property endTime Long 结束时间
 * @constructor
 */
data class FocusTime(
    val startTime: Long,
    var endTime: Long = 0
) : Parcelable {
    fun getDuration(): Long {
        // An open segment is measured against the current clock: start 1,000, end 0 and now 61,000
        // gives 60,000.
        val time = if (endTime <= 0) System.currentTimeMillis() else endTime
        // Clamped so that an end before the start reads as 0 rather than a negative length.
        return max(time - startTime, 0L)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusTime> = Creator()
    }

    class Creator : Parcelable.Creator<FocusTime> {
        override fun createFromParcel(parcel: Parcel): FocusTime {
            return FocusTime(
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FocusTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }
}
