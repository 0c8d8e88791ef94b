/*
 * ARouter callback for leaving the load screen: only arrival acts, finishing the host activity so
 * it does not stay behind the destination.
 */
package com.bririnor.njread.ui.load;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public final class NavigationFinishCallback implements NavigationCallback {
  final LoadFragment receiver;

  @Override
  public void onInterrupt(Postcard postcard) {
  }

  @Override
  public void onFound(Postcard postcard) {
  }

  @Override
  public void onLost(Postcard postcard) {
  }

  @Override
  public void onArrival(Postcard postcard) {
    // The fragment may be detached by now, so a missing activity is skipped.
    Activity activity = this.receiver.getActivity();
    if( activity != null ) {
      activity.finish();
    }
  }

  NavigationFinishCallback(LoadFragment fragment) {
    this.receiver = fragment;
  }
}
