/*
 * Carries an app's name, package name and whitelist flag as a Parcelable. writeToParcel writes the
 * two strings and then the flag as an int, and Creator reads them back in that same order to
 * rebuild the bean.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 白名单添加bean
 */
data class AppWhiteListBean(
    var appName: String = "",
    var appPackageName: String = "",
    var appIsWhiteList: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appName)
        out.writeString(appPackageName)
        out.writeInt(if (appIsWhiteList) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWhiteListBean> = Creator()
    }

    class Creator : Parcelable.Creator<AppWhiteListBean> {
        override fun createFromParcel(parcel: Parcel): AppWhiteListBean {
            // The fields must be read in write order, and the flag comes back true for any nonzero
            // int; a null string read here throws.
            return AppWhiteListBean(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AppWhiteListBean?> {
            return arrayOfNulls(size)
        }
    }
}
