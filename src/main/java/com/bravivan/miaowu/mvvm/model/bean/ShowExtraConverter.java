/*
 * Room type converters that store a string-keyed map of arbitrary values as JSON text through Gson
 * and rebuild it on read, with null passing through as null in both directions.
 */
package com.bravivan.miaowu.mvvm.model.bean;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ShowExtraConverter {
    @TypeConverter
    @Nullable
    public final Map<String, Object> stringToMap(@Nullable String string) {
        Map<String, Object> list = null;
        if (string != null) {
            try {
                // Values come back as Gson's default types, so a stored number 3 reads back as 3.0
                // and nested objects come back as maps; unparsable text is printed and yields
                // null.
                list = new Gson().fromJson(string, new TypeToken<Map<String, ? extends Object>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @TypeConverter
    @Nullable
    public final String mapToString(@Nullable Map<String, ? extends Object> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
