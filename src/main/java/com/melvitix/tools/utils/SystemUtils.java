/*
 * Read-only accessors for device build details, locale, app identifiers and a channel string. Each
 * call reads platform state or resources afresh and nothing is cached, while getUUID32 produces a
 * new random value every time.
 */
package com.melvitix.tools.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bravivan.miaowu.R;

import java.util.Locale;
import java.util.UUID;



public final class SystemUtils {

    public static final SystemUtils INSTANCE = new SystemUtils();

    public final String getUUID32() {
        String uuid = UUID.randomUUID().toString();
        // Removing the four hyphens from the 36-character UUID text leaves 32 hex characters.
        return uuid.replace("-", "");
    }

    /**
     * 获取 Android id
     */
    public final String getAndroidId(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * 获取品牌（制造商）
     */
    public final String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取系统版本
     */
    public final String getRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取机型
     */
    public final String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取当前系统的语言
     */
    public final String getSystemLanguage() {
        // Returns the language code only, such as "zh" for a Chinese locale, without the region.
        String language = Locale.getDefault().getLanguage();
        return language;
    }

    /**
     * 获取系统支持的所有语言
     */
    public final Locale[] getSystemLanguageList() {
        // Lists the locales available to the Java runtime, not the languages the user has picked.
        Locale[] availableLocales = Locale.getAvailableLocales();
        return availableLocales;
    }

    /**
     * 获取渠道标识
     */
    public final String getChannel(Context context) {
        // Read from the app's string resource named channel, so the value follows whichever
        // resources the app ships.
        String channel = context.getString(R.string.channel);
        return channel;
    }

    private SystemUtils() {

    }
}
