/*
 * Hosts the report screen. onCreate reuses a ReportFragment already in the container or builds a
 * new one, adds it, then creates ReportPresenterImpl with the injected chapter.
 */
package com.bririnor.njread.ui.report;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.widget.reader.page.ChapterItem;

/**
 * 报错界面
 *
 */
@Route(path = "/activity/report")
public final class ReportActivity extends BaseActivity {

    @Autowired
    public ChapterItem chapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        final FragmentManager fm = getSupportFragmentManager();
        BaseFragment fragment = fm != null ? (ReportFragment) fm.findFragmentById(R.id.container) : null;
        if (fragment == null) {
            try {
                fragment = ReportFragment.class.newInstance();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);
        // The presenter's constructor calls attachView on the fragment, which is how the fragment
        // gets its presenter; without it, onViewCreated leaves the title empty and loads no items.
        new ReportPresenterImpl((ReportFragment) fragment, this.chapter);
    }

    // 以非受检方式重新抛出反射创建时的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // The cast to T is unchecked, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
