/*
 * A Room entity for one focus session that is also Parcelable, so it can be passed between Android
 * components. times is marked @Ignore, so it never reaches the focus table. It travels only inside
 * a Parcel, and insertFocus stores it separately as hour rows. writeToParcel and
 * Creator.createFromParcel must read and write the fields in the same order, or every later field
 * is misread. uuid defaults to AppSettings.getUuid() each time a bean is built without one.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.focus.config.AppSettings

/**
 * 专注实体
 * @property times List<FocusTime>
 * @property startTime Long
 * @property endTime Long
 * @property duration Long
 * @property focusType Long
 * @property result Int
 * @property timingType Int
 * @property id Long
 * @property userId String?
 * @constructor
 */
@Entity(tableName = "focus")
data class FocusBean @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var userId: String? = null,
    var uuid: String = AppSettings.getUuid(),
    @Ignore
    var times: MutableList<FocusTime> = mutableListOf(),
    var startTime: Long,
    var endTime: Long,
    var duration: Long,
    var focusType: Long,
    var result: Int,
    var timingType: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusBean> = Creator()
    }

    class Creator : Parcelable.Creator<FocusBean> {
        /**
         * Reads back in exactly the order writeToParcel writes. The leading int tells whether an
         * id follows. uuid is asserted non-null because it is written from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): FocusBean {
            return FocusBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                mutableListOf<FocusTime>().apply {
                    // The element count written before the list tells how many FocusTime records
                    // to read from the same parcel.
                    parcel.readInt().also { size ->
                        for (i in 0 until size) {
                            add(FocusTime.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FocusBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the id, so a bean not yet inserted, whose id is still null,
        // survives the round trip.
        id.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(userId)
        parcel.writeString(uuid)
        // The count goes first so the reader knows where the list ends and the plain fields begin.
        parcel.writeInt(times.size)
        times.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeLong(duration)
        parcel.writeLong(focusType)
        parcel.writeInt(result)
        parcel.writeInt(timingType)
    }
}
