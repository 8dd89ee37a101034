/*
 * Keeps settings as strings in the "settings" SharedPreferences of the App instance, and builds
 * random strings from a given alphabet.
 */
package com.bumptech.glide;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

import java.security.SecureRandom;

// The app's settings, kept as strings.
public class f_2 {

    private static final SecureRandom random = new SecureRandom();

    /**
     * App.instance must already be set by App.onCreate before any setting is read or written.
     */
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("settings", 0);
    }

    public static void put(Object value, String key) {
        // Values are stored through String.valueOf, so null becomes "null" and numbers must be
        // parsed back on read.
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String randomString(int length, String alphabet) {
        StringBuilder sb = new StringBuilder(length);
        // Each character is drawn uniformly from the alphabet; an empty alphabet makes nextInt
        // throw when length is above zero.
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }
}
