/*
 * Base activity for screens. In onCreate it lets content draw under the status bar, colors the bar
 * by API level and injects ARouter fields. If a subclass enables it, it also registers with
 * EventBus, unregistering in onDestroy. Sticky PageEvents reach onBookEvent on the main thread,
 * and a registered BaseFragment can veto back presses.
 */
package com.bririnor.njread.ui.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.R;
import com.bririnor.njread.bean.PageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /**
     * The fragment consulted by onBackPressed, set through setFragment; when null, back presses
     * always go to the superclass.
     */
    private BaseFragment fragment;

    private void applyStatusBarColor(AppCompatActivity activity) {
        // API 23 and up get a fully transparent bar (color 0), API 21 and 22 use the translucent
        // resource color, and older versions keep the default.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.translucent));
        }
    }

    /**
     * Subclasses return true to receive events; the value must stay the same between onCreate and
     * onDestroy so that register and unregister pair up.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void onBookEvent(PageEvent event) {
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && !fragment.allowBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //内容布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        //用户处理 5.0 以上沉浸式状态栏，和修改状态栏颜色
        applyStatusBarColor(this);
        ARouter.getInstance().inject(this);

        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
            EventBus.clearCaches();
        }
    }

    public final void onEventBusCome(PageEvent event) {
        onBookEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onStickyEventBusCome(PageEvent event) {
        onBookEvent(event);
    }

    public final void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
