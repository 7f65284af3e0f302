package com.seltera.huawei;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (such as privacyPass), kept in one SharedPreferences file. init must
 * run before the first read or write.
 */
public class SpUtil {
    private static final String NAME = "game_settings";
    private static final SpUtil INSTANCE = new SpUtil();
    private SharedPreferences preferences;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Before init, preferences is null and this throws NullPointerException.
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; the new value can be read back at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
