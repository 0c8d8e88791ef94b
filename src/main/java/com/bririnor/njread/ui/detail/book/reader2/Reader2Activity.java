/*
 * Hosts the reader screen at the /activity/reader route. On creation it reuses a ReadFragment
 * already in the container or builds a new one, adds it, and creates a ReaderPresenter for it with
 * the injected book and chapter ids. Activity results and key presses are forwarded to that
 * fragment.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/activity/reader")
public final class Reader2Activity extends BaseActivity {
    @Autowired
    public long bookId;
    /**
     * -1 means no chapter was requested; the load then falls back to the book's stored data.
     */
    @Autowired
    public long chapterId = -1;
    private ReadFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored into the container is reused rather than replaced.
        BaseFragment fragment = (ReadFragment) (fragmentManager != null ? fragmentManager.findFragmentById(R.id.container) : null);
        if (fragment == null) {
            try {
                fragment = ReadFragment.class.newInstance();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
        FragmentHelper helper = FragmentHelper.INSTANCE;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        if (fragment == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            helper.addFragment(supportFragmentManager, fragment, R.id.container);
            setFragment(fragment);
            this.fragment = (ReadFragment) fragment;

            // The presenter attaches itself to the fragment in its constructor; the activity keeps
            // no reference to it.
            new ReaderPresenter(this.fragment, bookId, chapterId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReadFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ReadFragment fragment = this.fragment;
        // The activity's own key handling is not called, so the fragment's answer decides whether
        // the key is consumed; with no fragment, no key is.
        return fragment != null ? fragment.onKeyDown(keyCode, event) : false;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the call,
        // while the unchecked cast lets the original throwable, such as a checked instantiation
        // failure, propagate unchanged.
        throw (T) thrown;
    }
}
