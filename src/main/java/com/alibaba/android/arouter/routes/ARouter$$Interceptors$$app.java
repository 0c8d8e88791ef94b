/*
 * Registers HomeRedirectInterceptor with ARouter, keyed by its priority, 8. ARouter keeps
 * interceptors in a map that rejects a second interceptor with the same priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.bririnor.njread.prefs.HomeRedirectInterceptor;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.util.Map;

/**
 * Interceptors of module "app", in the form arouter-compiler writes. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(8, HomeRedirectInterceptor.class);
  }
}
