/*
 * Binds and clears a JPush alias for the app under the fixed sequence number 0, and records in
 * AppPrefs that an alias has been set.
 */
package com.bririnor.njread.prefs;

import cn.jpush.android.api.JPushInterface;

import com.bririnor.njread.NovelReaderApp;

/**
 * 极光推送别名管理
 */

public final class PushAliasManager {

    private final static int ALIAS_ID = 0;

    public static final PushAliasManager INSTANCE = new PushAliasManager();

    private PushAliasManager() {
    }

    public static void clearAlias() {
        JPushInterface.deleteAlias(NovelReaderApp.Companion.getInstance(), ALIAS_ID);
    }

    public static void bindAlias(String token) {
        // Once the flag is set, later tokens are ignored; clearAlias here does not touch the flag.
        boolean aliasSet = AppPrefs.isJPushAliasSet();
        if (aliasSet) {
            return;
        }

        JPushInterface.setAlias(NovelReaderApp.Companion.getInstance(), ALIAS_ID, token);
        AppPrefs.setJPushAliasSet(true);
    }

}
