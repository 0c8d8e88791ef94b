/*
 * Hosts the load screen: it places a LoadFragment in the container and wires a LoadPresenterImpl
 * to it.
 */
package com.bririnor.njread.ui.load;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;

/**
 * 加载
 */
@Route(path = "/activity/Load")
public final class LoadActivity extends BaseActivity {

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_fragment );
    FragmentManager fm = getSupportFragmentManager();
    // A fragment already in the container, such as one the fragment manager restored, is reused
    // instead of adding a second one.
    LoadFragment fragment = ( fm == null ? null : (LoadFragment) fm.findFragmentById( R.id.container ) );
    if( fragment == null ) {
      try {
        // Reflective creation throws checked exceptions, which are rethrown unchanged rather than
        // wrapped.
        fragment = LoadFragment.class.newInstance();
      } catch( Throwable e ) {
        throw sneakyThrow( e );
      }
    }
    FragmentHelper.INSTANCE.addFragment( getSupportFragmentManager(), fragment, R.id.container );
    setFragment( fragment );
    // The presenter is not stored here; its constructor registers itself with the fragment through
    // attachView.
    new LoadPresenterImpl( fragment );
  }

  /** 不经包装地重新抛出受检异常 */
  @SuppressWarnings( "unchecked" )
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
    // The unchecked cast lets the original throwable propagate as it is; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
