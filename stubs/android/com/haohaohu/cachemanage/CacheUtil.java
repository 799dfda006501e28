/*
 * Stand-in for the CacheManage library's CacheUtil, which no registry serves: only the members the
 * app calls. Values are kept in the app's SharedPreferences, so they survive a restart.
 */
package com.haohaohu.cachemanage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class CacheUtil {

    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    /** Called once by the Application at start. */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("cache_util", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value instanceof String ? (String) value : GSON.toJson(value)).apply();
        }
    }

    /** The value stored under key as text, or "" when there is none. */
    public static String get(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The value stored under key as a clazz, or defaultValue when there is none. The callers pass
     * false as the last argument; this stand-in keeps one store, so it changes nothing.
     */
    public static <T> T get(String key, Class<T> clazz, T defaultValue, boolean unused) {
        String text = preferences.getString(key, null);
        if (text == null) return defaultValue;
        if (clazz == String.class) return clazz.cast(text);
        try {
            T value = GSON.fromJson(text, clazz);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static void clearAll() {
        preferences.edit().clear().apply();
    }
}
