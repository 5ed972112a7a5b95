package com.l.p.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, stored in the SharedPreferences file "setting". Every read gives the
 * caller's default when the key is absent.
 */
public class SettingSp {
    public static final String NAME = "setting";
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
