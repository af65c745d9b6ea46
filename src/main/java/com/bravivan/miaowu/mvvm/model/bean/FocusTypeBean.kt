/*
 * Holds a focus type that can travel between Android components as a Parcelable, and maps its
 * numeric icon to a mipmap resource at runtime. Its display position is kept outside the object,
 * in shared preferences keyed by id, so it is neither parcelled nor part of equality. Parcel
 * writing and reading must keep the same field order.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SystemUtils

/**
 * 专注类型实例箱
 * @property id Long?
 * @property userId String?
 * @property uuid String
 * @property name String
 * @property icon Int 对应到专注类型图标的id，存储注意要加前缀
 */
data class FocusTypeBean(
    var id: Long? = null,
    var userId: String? = null,
    var uuid: String = SystemUtils.INSTANCE.getUUID32(),

    var name: String,
    var icon: Int
) : Parcelable {
    /**
     * Returns 0 when no mipmap named like icon_focus_type_3 exists, because getIdentifier reports
     * a missing resource that way.
     */
    fun getIcon(context: Context): Int =
        context.resources.getIdentifier("icon_focus_type_" + icon, "mipmap", context.packageName)

    var position: Int
        get() {
            val json = SharedPreferencesUtils.sharedPreferences.getString("focusTypePosition" + id, "")
            var value: Int? = null
            if (json != null) {
                try {
                    // A stored value that fails to parse is logged, and the getter falls back to
                    // 0.
                    value = Gson().fromJson(json, object : TypeToken<Int>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return value ?: 0
        }
        set(value) {
            SharedPreferencesUtils.put("focusTypePosition" + id, value)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A 0/1 flag comes before the id so the reader can tell a null id apart from a real
            // one.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(userId)
            writeString(uuid)
            writeString(name)
            writeInt(icon)
        }
    }

    class Creator : Parcelable.Creator<FocusTypeBean> {
        override fun createFromParcel(source: Parcel): FocusTypeBean {
            source.run {
                // Reads fields in exactly the order writeToParcel wrote them; a null uuid or name
                // in the parcel throws here.
                return FocusTypeBean(
                    if (readInt() == 0) null else readLong(),
                    readString(), readString()!!, readString()!!, readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<FocusTypeBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusTypeBean> = Creator()
    }
}
