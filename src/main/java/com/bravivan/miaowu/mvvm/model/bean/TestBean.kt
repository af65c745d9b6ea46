/*
 * Carries four optional lists of id/name tags through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the lists in the same order: sex, cate_id, word, book_isend. Each
 * tag is written as an id presence flag, then the id if present, then the name. A null list or a
 * null id comes back as null, and an empty list comes back as an empty list.
 */
package com.bravivan.miaowu.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class TestBean(
    var sex: List<Tag>? = null,
    var cate_id: List<Tag>? = null,
    var word: List<Tag>? = null,
    var book_isend: List<Tag>? = null,
) : Parcelable {
    data class Tag(var id: Int? = null, var name: String? = null) : Parcelable {
        /**
         * Reads the id presence flag first, and reads an Int only when the flag is nonzero. For
         * example, Tag(5, "a") is written as 1, 5, "a", while Tag(null, "a") is written as 0, "a".
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val tagId = id
            if (tagId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tagId)
            }
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return Tag(parcel)
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The four reads run in the order writeToParcel writes the lists, so reordering either side
     * would put a list into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        readTagList(parcel),
        readTagList(parcel),
        readTagList(parcel),
        readTagList(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeTagList(parcel, sex, flags)
        writeTagList(parcel, cate_id, flags)
        writeTagList(parcel, word, flags)
        writeTagList(parcel, book_isend, flags)
    }

    // Each list is written as a presence flag, then its size and its tags.
    private fun writeTagList(parcel: Parcel, list: List<Tag>?, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (tag in list) {
                tag.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestBean> {
        override fun createFromParcel(parcel: Parcel): TestBean {
            return TestBean(parcel)
        }

        override fun newArray(size: Int): Array<TestBean?> {
            return arrayOfNulls(size)
        }

        /**
         * A 0 flag returns null without reading a size. Otherwise it reads the size and then that
         * many tag records, so a two-tag list reads 1, 2, and then two tags.
         */
        private fun readTagList(parcel: Parcel): List<Tag>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Tag>(size)
            for (i in 0 until size) {
                list.add(Tag.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
