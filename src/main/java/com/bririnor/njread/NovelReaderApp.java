package com.bririnor.njread;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.bririnor.njread.prefs.AdManager;
import com.bririnor.njread.prefs.AppExecutors;

import d.f.b.g_2;
import d.f.b.j;
import d.f.b.m;
import d.f.b.t;
import d.i.i_2;

/**
 * 应用入口(包含微信SDK,JPush SDK,Umeng SDK)
 */
public final class NovelReaderApp extends Application {

  /**
   * The app instance is not held in a field. It is stored in the preferences delegate under
   * property index 0.
   */
  public static final Companion Companion = new Companion(null);

  private static final d.g.c_2 preferences;
  private static final AppExecutors store;

  public static final AppExecutors getStore() {
    return store;
  }

  public static final d.g.c_2 getPreferences() {
    return preferences;
  }

  public static final NovelReaderApp getInstance() {
    return Companion.getInstance();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs once the base context exists and before onCreate.
    a.b.e.a_2.a(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    UMConfigure.init(this, 1, "");
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    AdManager.init(this);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
    JPushInterface.initCrashHandler(this);
    b.f.a.f_2.a(new RouterRegistry());
    int sdkInt = Build.VERSION.SDK_INT;

    // These two calls come before a(this). RouteHandler later reaches this same class through b().
    b.a.a.a.d.a_2.d();
    b.a.a.a.d.a_2.c();
    b.a.a.a.d.a_2.a(this);

    SmartRefreshLayout.setDefaultRefreshHeaderCreator(MaterialHeaderCreator.INSTANCE);
    SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator.INSTANCE);
    // This is set last, so getInstance() called earlier in onCreate reads the delegate before any
    // value is stored.
    Companion.setInstance(this);
  }

  public static final class Companion {

    static final i_2[] $$delegatedProperties;

    static {
      // Metadata for "instance". setInstance and getInstance must both use index 0 of this array.
      m property = new m(t.a(Companion.class), "instance", "getInstance()Lcom/bririnor/njread/NovelReaderApp;");
      t.a(property);
      $$delegatedProperties = new i_2[] { property };
    }

    private Companion() {
    }

    public Companion(g_2 marker) {
      this();
    }

    public final AppExecutors getStore() {
      return NovelReaderApp.getStore();
    }

    public final void setInstance(NovelReaderApp app) {
      j.b(app, "<set-?>");
      NovelReaderApp.getPreferences()
          .a(NovelReaderApp.Companion, $$delegatedProperties[0], app);
    }


    public final NovelReaderApp getInstance() {
      // Reads through the same delegate and property that setInstance writes.
      return (NovelReaderApp) NovelReaderApp.getPreferences().a(NovelReaderApp.Companion, $$delegatedProperties[0]);
    }
  }

  static {
    // Both are created once at class load and shared across the app.
    preferences = d.g.a_2.a.a();
    store = new AppExecutors();
  }


}
