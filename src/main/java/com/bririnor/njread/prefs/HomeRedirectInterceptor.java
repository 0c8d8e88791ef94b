/*
 * ARouter interceptor that opens the home activity when it is not active and then lets the
 * original route continue.
 */
package com.bririnor.njread.prefs;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.bririnor.njread.ui.home.HomeActivity;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 首页跳转拦截器
 */
@Interceptor(priority = 8)
public final class HomeRedirectInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!HomeActivity.isActive) {
            // greenChannel skips interceptors for this nested navigation, so it does not run
            // process again.
            ARouter.getInstance().build("/activity/home").greenChannel().navigation();
        }

        if (callback != null) {
            // The original route continues whether or not home was opened.
            callback.onContinue(postcard);
        }
    }
}
