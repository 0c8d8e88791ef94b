/*
 * Retry button of the permission-denied dialog: it asks for the permissions again, which shows the
 * dialog once more if they are denied again.
 */
package com.bririnor.njread.ui.load;

import android.content.DialogInterface;

final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
  final PermissionDeniedAction receiver;
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    LoadFragment.requestPermissionsOf( receiver.receiver );
  }
  RequestPermissionClickListener(PermissionDeniedAction action) {
    this.receiver = action;
  }
}
