/*
 * Hosts a WebFragment in R.id.container for the "/activity/web" route. A fragment already in the
 * container is reused; otherwise a new one gets url in its arguments for its own injection. Either
 * way the fragment is added through FragmentHelper, registered with setFragment and given url
 * directly.
 */
package com.bririnor.njread.ui.web;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

@Route(path = "/activity/web")
public final class WebActivity extends BaseActivity {
    @Autowired
    public String url = "www.baidu.com";

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fragment);
            FragmentManager manager = getSupportFragmentManager();
            BaseFragment fragment = manager!=null?(WebFragment)manager.findFragmentById(R.id.container):null;
            if(fragment == null) {
                fragment = WebFragment.class.newInstance();
                // The fragment's injection reads "url" from its arguments.
                Bundle arguments = new Bundle();
                arguments.putString("url", url);
                fragment.setArguments(arguments);
            }
            FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(),fragment,R.id.container);
            setFragment(fragment);
            ((WebFragment)fragment).url = url;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions (e.g. from newInstance) on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
