/*
 * Lazily created singleton over one SharedPreferences file, "IReader_pref". Its typed getters and
 * putters all share a single Editor.
 */
package com.bririnor.njread.widget.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririnor.njread.NovelReaderApp;

/**
 * 存储设置
 */
public class SettingsPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance, and
     * the lock ensures only one instance is created.
     */
    private static volatile SettingsPrefs instance;

    private SettingsPrefs() {
        prefs = NovelReaderApp.getInstance().getSharedPreferences("IReader_pref", Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    public static SettingsPrefs getInstance() {
        if (instance == null) {
            synchronized (SettingsPrefs.class) {
                if (instance == null) {
                    instance = new SettingsPrefs();
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // ignored.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
