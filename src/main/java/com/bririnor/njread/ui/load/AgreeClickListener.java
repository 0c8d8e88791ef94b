/*
 * Click handler set as the upgrade dialog's cancel listener; it marks the fragment agreed and
 * tries to navigate at once.
 */
package com.bririnor.njread.ui.load;

import android.view.View;

final class AgreeClickListener implements View.OnClickListener {
  final LoadFragment receiver;
  @Override
  public final void onClick(View view) {
    receiver.setAgreed( true );
    LoadFragment.navigateOf( receiver );
  }
  AgreeClickListener(LoadFragment fragment) {
    this.receiver = fragment;
  }
}
