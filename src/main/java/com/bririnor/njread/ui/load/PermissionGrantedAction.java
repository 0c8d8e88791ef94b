/*
 * On a permission grant, starts the splash ad, but only while the fragment is still attached.
 */
package com.bririnor.njread.ui.load;

import com.yanzhenjie.permission.Action;

import java.util.List;

final class PermissionGrantedAction<T> implements Action<List<String>> {
  final LoadFragment receiver;
  @Override
  public final void onAction(List<String> t) {
    if( receiver.isAttached() ) {
      LoadFragment.loadSplashOf( receiver );
    }
  }
  PermissionGrantedAction(LoadFragment fragment) {
    this.receiver = fragment;
  }
}
