/*
 * Exit button of the permission-denied dialog: it finishes the host activity, reaching the
 * fragment through the denied action that built the dialog.
 */
package com.bririnor.njread.ui.load;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
  final PermissionDeniedAction receiver;
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity;
    activity = receiver.receiver.getActivity();
    // Once the fragment is detached there is no activity left to finish.
    if( activity == null ) {
      return;
    }
    activity.finish();
  }
  ExitDialogClickListener(PermissionDeniedAction action) {
    this.receiver = action;
  }
}
