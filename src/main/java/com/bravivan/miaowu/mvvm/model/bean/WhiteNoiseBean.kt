/*
 * Describes a white-noise item with its owner, gain and wear counters and timestamps, and its coin
 * and fragment prices, and supports a round trip through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same twelve-field order. The id is preceded by a presence flag, and
 * userId and subtitle may come back null. A uuid that is not passed in defaults to
 * AppSettings.getUuid().
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import app.focus.config.AppSettings

/** 白噪音类 */
data class WhiteNoiseBean(
    var id: Long? = null,
    var userId: String? = null,
    var uuid: String = AppSettings.getUuid(),
    var index: Int,
    var title: String,
    var subtitle: String? = null,
    var gained: Int = 0,
    var gainTime: Long = 0,
    var wore: Int = 0,
    var wearTime: Long = 0,
    var costCoin: Int,
    var costFragment: Int = 0,
) : Parcelable {
    /**
     * The flag decides whether a Long follows for id. uuid and title are read with !!, so a parcel
     * holding null for either of them throws.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Looks up the mipmap resource by name at runtime, so index 3 resolves icon_white_noise_3.
     * getIdentifier returns 0 when no resource with that name exists.
     */
    fun getIcon(context: Context) = context.resources.getIdentifier(
        "icon_white_noise_$index", "mipmap", context.packageName
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag means no Long is written, which matches the reader skipping readLong for that
        // case.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(userId)
        parcel.writeString(uuid)
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(gained)
        parcel.writeLong(gainTime)
        parcel.writeInt(wore)
        parcel.writeLong(wearTime)
        parcel.writeInt(costCoin)
        parcel.writeInt(costFragment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhiteNoiseBean> {
        override fun createFromParcel(parcel: Parcel): WhiteNoiseBean {
            return WhiteNoiseBean(parcel)
        }

        override fun newArray(size: Int): Array<WhiteNoiseBean?> {
            return arrayOfNulls(size)
        }
    }
}
