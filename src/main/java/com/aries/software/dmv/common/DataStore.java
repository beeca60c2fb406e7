/*
 * Keeps string values in one private SharedPreferences file. Each call looks the file up again
 * from the given context, so any context of the app reaches the same values. save uses apply,
 * which changes memory at once and writes to disk later.
 */
package com.aries.software.dmv.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store on the app's SharedPreferences. get returns "" when nothing is stored.
 */
public final class DataStore {
    private static final String PREFS_NAME = "dmv_data_store";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
