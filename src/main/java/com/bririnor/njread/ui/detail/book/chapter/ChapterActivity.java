/*
 * Hosts the chapter list screen, reached by router path, and wires a ChapterFragment to a
 * ChapterListPresenter for the routed book id. A fragment already in the container, as after
 * recreation, is reused; otherwise a new one is created.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

@Route(path = "/activity/novel_chapter")
public final class ChapterActivity extends BaseActivity {

    @Autowired
    public long bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Any other fragment type in the container makes this cast fail.
        BaseFragment fragment = (ChapterFragment) (fragmentManager != null ? fragmentManager.findFragmentById(R.id.container) : null);
        if (fragment == null) {
            try {
                fragment = ChapterFragment.class.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw rethrow(e);
            }
        }

        FragmentHelper helper = FragmentHelper.INSTANCE;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        helper.addFragment(supportFragmentManager, fragment, R.id.container);
        this.setFragment(fragment);
        // The result is not stored here: the constructor attaches the presenter to the fragment,
        // which keeps it.
        new ChapterListPresenter((ChapterFragment) fragment, this.bookId);
    }

    // Rethrows the original exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
