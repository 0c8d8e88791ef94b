/*
 * Hosts a NewBookFragment in the container layout and pairs it with a NewBookPresenterImpl for the
 * routed channel. When onCreate runs, channelId holds either an injected Intent extra or the saved
 * initial channel from AppPrefs. The fragment already in the container is reused if present;
 * otherwise one is created by reflection. The presenter is not stored here: its constructor hands
 * itself to the fragment through attachView, and that is how the fragment reaches it.
 */
package com.bririnor.njread.ui.newBook;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

@Route(path = "/activity/new_book")
public final class NewBookActivity extends BaseActivity
{

  /**
   * Defaults to the saved initial channel and is replaced only when the Intent carries a
   * "channelId" extra.
   */
  @Autowired public int channelId = AppPrefs.getInitChannel();

  @Autowired public int type = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fragment);

      FragmentManager fragmentManager = getSupportFragmentManager();

      // After a recreation the fragment manager may already hold the fragment in R.id.container;
      // reusing it avoids stacking a second copy.
      BaseFragment fragment = (NewBookFragment) (fragmentManager != null ? fragmentManager.findFragmentById(R.id.container)
                                                                         : null);

      if (fragment == null) {
        // newInstance declares checked exceptions, which is why the whole body sits inside the
        // catch that rethrows through sneakyThrow.
        fragment = (BaseFragment) NewBookFragment.class.newInstance();
      }

      FragmentHelper helper = FragmentHelper.INSTANCE;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      helper.addFragment(supportFragmentManager, fragment, R.id.container);
      // Registers the fragment with the base activity before the presenter is attached.
      this.setFragment(fragment);

      NewBookFragment newBookFragment = (NewBookFragment) fragment;
      // The instance is kept alive only by the fragment, which receives it through attachView
      // inside the constructor.
      new NewBookPresenterImpl(newBookFragment, channelId);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions from the reflective instantiation without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic casts are erased, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
