/*
 * Screen routed at /activity/book_end that hosts the book-end fragment and wires it to its
 * presenter. onCreate reuses a BookEndFragment already in the container or creates one, adds it
 * through FragmentHelper, and registers it as the activity's fragment. It then builds a
 * BookEndPresenterImpl with the autowired book, and that constructor attaches the presenter to the
 * fragment. Checked exceptions from the reflective creation leave through rethrow as unchecked.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/activity/book_end")
public final class BookEndActivity extends BaseActivity {
    /**
     * The presenter built in onCreate stores this value, so it must already be injected by then.
     */
    @Autowired
    public CollBookBean mCollBookBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(com.bririnor.njread.R.layout.activity_fragment);
            FragmentManager manager = this.getSupportFragmentManager();
            // A fragment already in the container is reused; only when none is found is a new one
            // created reflectively.
            BookEndFragment fragment = (BookEndFragment)(manager != null ? manager.findFragmentById(com.bririnor.njread.R.id.container) : null);
            if (fragment == null) {
                fragment = (BookEndFragment)BookEndFragment.class.newInstance();
            }
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            helper.addFragment(supportFragmentManager, fragment, com.bririnor.njread.R.id.container);

            this.setFragment((BaseFragment)fragment);
            // The presenter is not kept here; its constructor calls attachView on the fragment,
            // which holds it.
            new BookEndPresenterImpl(fragment, this.mCollBookBean);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // newInstance() declares checked exceptions; they are passed on unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
