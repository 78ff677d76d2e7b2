/*
 * Caches one wrapper per preferences file name, so repeated lookups reuse the same
 * SharedPreferences. Each put applies its change, which updates memory at once and writes the disk
 * later.
 */
package com.privetix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.common.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file per name; writes are applied in the background.
 */
public class SPUtil {

    /**
     * Read and written only inside the synchronized getInstance, so two threads asking for a new
     * name get the same wrapper.
     */
    private static final Map<String, SPUtil> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtil(String name) {
        // Application.getInstance() must already return a context here, so the first call for a
        // name has to come after the application instance exists.
        sp = Application.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(String name) {
        SPUtil spUtil = INSTANCES.get(name);
        if (spUtil == null) {
            spUtil = new SPUtil(name);
            INSTANCES.put(name, spUtil);
        }
        return spUtil;
    }

    public void put(String key, String value) {
        // Each put opens its own editor, so several puts are separate apply calls, not one batch.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * @return the stored text, or "" when there is none
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
