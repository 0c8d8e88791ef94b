/*
 * Screen reached through the router path that hosts one CategoryDetailFragment in the container.
 * It builds a CategoryPresenter for that fragment from the injected title, category id and channel
 * id.
 */
package com.bririnor.njread.ui.detail.category;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/detail/category")
public final class CategoryDetailActivity extends BaseActivity {

  @Autowired
  public String title = "";

  @Autowired
  public long categoryId;

  @Autowired
  public long channelId = 1;

  @Override
  protected void onCreate(Bundle bundle) {
    try {
      super.onCreate(bundle);
      setContentView(R.layout.activity_fragment);
      FragmentManager fragmentManager = getSupportFragmentManager();
      // After a recreation the fragment manager may still hold the earlier fragment in the
      // container. Reusing it avoids a second instance, and a new one is created only when none is
      // found.
      CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) (fragmentManager == null ? null : fragmentManager.findFragmentById(R.id.container));
      if (categoryDetailFragment == null) {
        categoryDetailFragment = CategoryDetailFragment.class.newInstance();
      }
      FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), categoryDetailFragment, R.id.container);
      setFragment(categoryDetailFragment);
      // The presenter is built with the field values as they are here, so the extras have to be
      // injected before this point.
      new CategoryPresenter(categoryDetailFragment, title, categoryId, channelId);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the checked exceptions of newInstance() without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at runtime and the original throwable is thrown
    // unchanged. The throw in onCreate only satisfies the compiler, because this method never
    // returns.
    throw (T) thrown;
  }
}
