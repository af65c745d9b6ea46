/*
 * Static helper around one SharedPreferences instance: init must run first to bind the app's
 * private preferences file, and every later call reaches it through getSharedPreferences. put and
 * putNow turn a value into a string through getEditor and store it under the key, while remove and
 * clear delete entries.
 */
package com.melvitix.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * 向SP内添加或存储数据
 */
public final class SharedPreferencesUtils {
    /**
     * Null until init or setSharedPreferences runs, and shared by every static method here.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * 生成写入数据的Editor
     */
    private static <T> SharedPreferences.Editor getEditor(final String key, final T value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        String str;
        // base data class
        if (value instanceof Integer || value instanceof Long || value instanceof Float
                || value instanceof Double || value instanceof Boolean) {
            // Numbers and booleans are stored as their text, e.g. 3L becomes "3" and true becomes
            // "true".
            str = String.valueOf(value);
        } else {
            if (value == null) {
                str = null;
            } else {
                Gson gson = new Gson();
                // Any other object is stored as Gson JSON, so a String a is saved with its quotes
                // as "a".
                str = gson.toJson(value);
            }
            // str is null only when value was null, so a null value is stored as an empty string
            // and the key is kept.
            if (str == null) str = "";
        }
        // Every type is written with putString, so reads must use getString for this key.
        edit.putString(key, str);
        return edit;
    }

    /**
     * 删除数据
     */
    public static void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * 清空全部数据
     */
    public static void clear() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.clear();
        edit.apply();
    }

    /**
     * 保存
     */
    public static <T> void put(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = getEditor(key, value);
        // apply queues the write in the background and reports no result.
        editor.apply();
    }

    /**
     * 保存
     */
    public static <T> boolean putNow(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = getEditor(key, value);
        // commit blocks until the write ends and returns whether it succeeded.
        return editor.commit();
    }

    /**
     * 读取数据（依赖具体化泛型，从Java直接调用时总是返回null）
     */
    public static <T> T get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (getSharedPreferences().getString(key, "") == null) return null;
        try {
            new Gson();
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.sharedPreferences;
        // Any access before init or setSharedPreferences throws here.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        return sharedPreferences;
    }

    public static void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        SharedPreferencesUtils.sharedPreferences = sharedPreferences;
    }

    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, and the file is named after the package, so all callers in the
        // app share one file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        setSharedPreferences(sharedPreferences);
    }

    private SharedPreferencesUtils() {
    }

    public static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();
}
