/*
 * Null-safe checks for whether an Activity or Fragment can still be used for UI work. An Activity
 * counts as alive while it is not finishing and, from API 17 (where isDestroyed exists), also not
 * destroyed. A Fragment needs a host Activity that passes the same tests, and it must also be
 * added.
 */
package com.bririnor.njread.dialog;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStateKt {
    public static final boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Below API 17 only isFinishing is consulted. A destroyed but not finishing Activity
        // therefore counts as alive there, while on API 17 and later it returns false.
        return Build.VERSION.SDK_INT >= 17?(!activity.isFinishing() && !activity.isDestroyed()):!activity.isFinishing();
    }

    public static final boolean isFragmentAlive(Fragment fragment) {
        // A detached fragment has no host, so this returns false before any host is dereferenced.
        if (fragment == null || fragment.getActivity() == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                // Kotlin not-null assertion on the re-read host, which the entry check has already
                // seen as non-null.
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            if (activity.isFinishing()) {
                return false;
            }
            Activity currentActivity = fragment.getActivity();
            if (currentActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(currentActivity, "activity!!");
            // isAdded is checked last, so a fragment whose host is alive but which was removed
            // still returns false.
            if (currentActivity.isDestroyed() || !fragment.isAdded()) {
                return false;
            }
        } else {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            if (activity.isFinishing() || !fragment.isAdded()) {
                return false;
            }
        }
        return true;
    }

}
