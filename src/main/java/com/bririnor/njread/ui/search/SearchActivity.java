/*
 * Hosts the search screen. It reuses the SearchFragment already in the container or creates one,
 * adds it, and then builds a SearchPresenterImpl whose constructor attaches itself to the
 * fragment. A new presenter is made on every onCreate, even when an existing fragment was found.
 */
package com.bririnor.njread.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/search")
public final class SearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment);

		BaseFragment fragment = null;
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (supportFragmentManager != null) {
			fragment = (SearchFragment) supportFragmentManager.findFragmentById(R.id.container);
		}
		if (fragment == null) {
			try {
				// newInstance throws checked exceptions, which sneakyThrow rethrows without
				// wrapping them.
				fragment = SearchFragment.class.newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				throw sneakyThrow(e);
			}
		}
		FragmentHelper helper = FragmentHelper.INSTANCE;
		FragmentManager supportFragmentManager1 = getSupportFragmentManager();
		if (fragment == null) {
			throw new NullPointerException();
		}
		helper.addFragment(supportFragmentManager1, fragment, R.id.container);
		setFragment(fragment);
		SearchFragment searchFragment = (SearchFragment) fragment;
		// The result is kept only through that attachment. SearchFragment.onViewCreated loads hot
		// words only if the attachment has already happened.
		new SearchPresenterImpl(searchFragment);
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
