/*
 * Room type converters that store a list of FocusTime as JSON text through Gson and rebuild it on
 * read, with null passing through as null in both directions.
 */
package com.bravivan.miaowu.mvvm.model.bean;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FocusTimeConverter {
    @TypeConverter
    @Nullable
    public final List<FocusTime> stringToList(@Nullable String string) {
        List<FocusTime> list = null;
        if (string != null) {
            try {
                // Any parse failure is printed and leaves the result null, so "[]" reads back as
                // an empty list but malformed text reads back as null.
                list = new Gson().fromJson(string, new TypeToken<List<? extends FocusTime>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @TypeConverter
    @Nullable
    public final String listToString(@Nullable List<FocusTime> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
