/*
 * Runs when the requested runtime permissions are denied and shows a dialog whose buttons either
 * exit the screen or ask for the permissions again.
 */
package com.bririnor.njread.ui.load;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.bririnor.njread.R;

import java.util.List;

final class PermissionDeniedAction<T> implements Action<List<String>> {
  final LoadFragment receiver;
  @Override
  public final void onAction(List<String> t) {
    FragmentActivity activity = receiver.getActivity();
    // A dialog cannot be built once the fragment has no activity.
    if( activity == null ) {
      return;
    }
    // Because the dialog is not cancelable, the user has to pick one of the two buttons.
    new AlertDialog.Builder( activity )
      .setIcon( R.mipmap.ic_launcher )
      .setTitle( "提示" )
      .setMessage( "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。" )
      .setCancelable( false )
      .setPositiveButton( "退出", new ExitDialogClickListener( this ) )
      .setNegativeButton( "权限", new RequestPermissionClickListener( this ) )
      .show();
  }
  PermissionDeniedAction(LoadFragment fragment) {
    this.receiver = fragment;
  }
}
