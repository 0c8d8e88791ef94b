/*
 * Confirm-button handler of the upgrade dialog: it marks the fragment agreed and sets pending
 * state 1, so navigation waits for pause and resume.
 */
package com.bririnor.njread.ui.load;

import android.view.View;

final class DisagreeClickListener implements View.OnClickListener {
  final LoadFragment receiver;
  @Override
  public final void onClick(View view) {
    receiver.setAgreed( true );
    receiver.setPendingState( 1 );
  }
  DisagreeClickListener(LoadFragment fragment) {
    this.receiver = fragment;
  }
}
