/*
 * Stores and reads boolean flags in the app-wide default preferences, so a flag written through
 * one context is read back through any other.
 */
package crystal.photo.frame.redrose.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Boolean values kept in the app's default shared preferences.
 */
public class PrefsUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but getBoolean sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
