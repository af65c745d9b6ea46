/*
 * Event with an int code and an optional typed payload, parcelable through CREATOR. Equality,
 * hashing and toString use only the code, so two events with the same code but different data are
 * equal.
 */
package com.melvitix.tools.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class BaseEvent<T> implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public int code;
    public T data;

    public BaseEvent() {
        this(0);
    }

    public BaseEvent(int i) {
        this.code = i;
    }

    public BaseEvent(int i, T t) {
        this(i);
        this.data = t;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseEvent)) {
            return false;
        }
        return this.code == ((BaseEvent<T>) other).code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the code is written, so an event read back through ParcelCreator has null data.
        parcel.writeInt(this.code);
    }

    @Override
    public final String toString() {
        return "BaseEvent(code=" + this.code + ')';
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BaseEvent(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new BaseEvent[i];
        }
    }
}
