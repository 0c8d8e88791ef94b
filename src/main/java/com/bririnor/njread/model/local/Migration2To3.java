/*
 * Room migration for version 2 to 3 that leaves every table unchanged and only calls
 * AppPrefs.clearLoginState.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.prefs.AppPrefs;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public final class Migration2To3 extends Migration {
    Migration2To3( int startVersion,  int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate( SupportSQLiteDatabase database) {
        // Runs within Room's upgrade step, so it happens when a version 2 file is opened and
        // upgraded.
        AppPrefs.clearLoginState();
    }
}
