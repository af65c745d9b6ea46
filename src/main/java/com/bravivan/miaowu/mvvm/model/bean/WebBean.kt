/*
 * Passes a page title and URL between components through a Parcel, written as title then url and
 * read back in that same order.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/** 网页类 */
data class WebBean(
    var title: String,
    var url: String
) : Parcelable {
    /**
     * If either readString call returns null, the !! throws a NullPointerException, so this
     * constructor only accepts parcels that hold both strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebBean> {
        override fun createFromParcel(parcel: Parcel): WebBean {
            return WebBean(parcel)
        }

        override fun newArray(size: Int): Array<WebBean?> {
            return arrayOfNulls(size)
        }
    }
}
