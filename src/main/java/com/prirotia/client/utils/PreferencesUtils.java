/*
 * Typed reads and writes on one private SharedPreferences file named "config", which every caller
 * shares. Each put saves through apply, and each get supplies a default for a missing key.
 */
package com.prirotia.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具
 * getString without a default gives null for a key never written (or written as null): callers
 * read a null "token" as logged out.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "config";

    private static SharedPreferences get(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串，null会删除该项
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a put already sees the new value.
     */
    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0; getLong and getFloat behave the same
        // way. Reading a key stored under another type throws ClassCastException.
        return get(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return get(context).getLong(key, 0);
    }

    public static float getFloat(Context context, String key) {
        return get(context).getFloat(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }
}
