/*
 * Hosts the book detail screen. onCreate reuses the BookDetailFragment already in the container or
 * creates a new one, adds it through FragmentHelper, and sets it as the activity's fragment. It
 * then builds a BookDetailPresenterImpl around that fragment with the bookId and lastReadId
 * injected by ARouter.
 */
package com.bririnor.njread.ui.detail.book;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

/**
 * 书籍详情页 Activity
 *
 */
@Route(path = "/activity/detail/book")
public final class BookDetailActivity extends BaseActivity {

    @Autowired
    public long bookId;

    @Autowired
    public long lastReadId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fm = this.getSupportFragmentManager();
        // Whatever fragment sits in R.id.container is cast to BookDetailFragment, so any other
        // fragment type there fails with a ClassCastException.
        BaseFragment fm1 = (BookDetailFragment) (fm != null ? fm.findFragmentById(R.id.container) : null);
        BaseFragment fragment = fm1;
        if (fm1 == null) {
            try {
                // Reflection exceptions from newInstance propagate unchanged through rethrow and
                // end onCreate.
                fragment = BookDetailFragment.class.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw rethrow(e);
            }
        }
        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        this.setFragment(fragment);
        BookDetailFragment contentFragment = (BookDetailFragment) fragment;
        // This runs on every onCreate, so a reused fragment also gets a new presenter built with
        // the current ids.
        new BookDetailPresenterImpl(contentFragment, bookId, lastReadId);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
