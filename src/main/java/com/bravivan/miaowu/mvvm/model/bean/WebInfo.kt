/*
 * Holds a style number plus an optional title and URL as a Parcelable. writeToParcel writes the
 * int and then both strings, and Creator reads them back in the same order.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * webView信息
 */
data class WebInfo(
    var style: Int = 0,
    var title: String? = null,
    var url: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(style)
        out.writeString(title)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebInfo> = Creator()
    }

    class Creator : Parcelable.Creator<WebInfo> {
        override fun createFromParcel(parcel: Parcel): WebInfo {
            // Both strings are read as nullable, so a null title or url survives the round trip
            // unchanged.
            return WebInfo(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WebInfo?> {
            return arrayOfNulls(size)
        }
    }
}
