/*
 * Holds one medal's identity, display text and gained and worn state, and passes it between
 * Android components as a Parcelable. writeToParcel writes the twelve fields in constructor order,
 * and Creator.createFromParcel reads them back in that same order, so any change to one must match
 * the other. The icon is resolved at runtime from group and index.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.focus.config.AppSettings

/**
 * When uuid is omitted, AppSettings.getUuid() is called for each construction; createFromParcel
 * always passes the stored value instead.
 */
data class MedalBean(
    var id: String,                     // Id
    var userId: String? = null,         // 所属用户id
    var uuid: String = AppSettings.getUuid(),               // uuid
    var group: Int,                     // 分组
    var index: Int,                     // 索引
    var title: String,                  // 标题
    var subtitle: String,               // 子标题

    var highlight: String,              // 重要标签

    var gained: Int = 0,                // 是否获得
    var gainTime: Long = 0L,            // 获得时间
    var wore: Int = 0,                  // 是否佩戴
    var wearTime: Long = 0L             // 佩戴时间
) : Parcelable {

    /**
     * Builds a name such as icon_medal_2_5 for group 2, index 5, and looks it up among mipmap
     * resources; getIdentifier returns 0 when no match exists.
     */
    fun getIcon(context: Context): Int {
        val icon = "icon_medal_${group}_${index}"
        return context.resources.getIdentifier(
            icon, "mipmap", context.packageName
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // userId may be null; it is the only string read back without !! below.
        out.writeString(userId)
        out.writeString(uuid)
        out.writeInt(group)
        out.writeInt(index)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(highlight)
        out.writeInt(gained)
        out.writeLong(gainTime)
        out.writeInt(wore)
        out.writeLong(wearTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MedalBean> {
        /**
         * Every string except userId is read with !!, so a null in those slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): MedalBean {
            return MedalBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MedalBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MedalBean> = Creator()
    }

}
