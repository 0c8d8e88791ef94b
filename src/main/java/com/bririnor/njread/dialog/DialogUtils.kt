/*
 * Null-safe dialog dismissal: dismisses only a showing dialog, and when its base context is an
 * Activity, only if isActivityAlive approves.
 */
@file:JvmName("DialogUtils")

package com.bririnor.njread.dialog

import android.app.Activity
import android.content.ContextWrapper
import android.support.v7.app.AppCompatDialog
import com.bririnor.njread.dialog.ActivityStateKt.isActivityAlive

/**
 * 安全关闭dialog
 */
fun AppCompatDialog?.dismissSafely() {
    try {
        if (this != null && isShowing) {
            // A non-ContextWrapper context makes this cast throw, which the catch absorbs.
            val activity = (context as ContextWrapper).baseContext
            if (activity is Activity) {
                if (isActivityAlive(activity)) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
