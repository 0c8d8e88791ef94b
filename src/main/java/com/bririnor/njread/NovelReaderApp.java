/*
 * Sets up the app process and publishes the Application object as a process-wide instance.
 * attachBaseContext installs MultiDex. onCreate then sets up analytics, WeChat sharing, ads, push,
 * logging, ARouter and the default refresh header and footer, and only at the end stores this
 * object in a not-null delegate through Companion. getInstance reads that delegate, and the static
 * AppExecutors store is created once, when the class loads.
 */
package com.bririnor.njread;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.bririnor.njread.prefs.AdManager;
import com.bririnor.njread.prefs.AppExecutors;

import android.support.multidex.MultiDex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * 应用入口(包含微信SDK,JPush SDK,Umeng SDK)
 */
public final class NovelReaderApp extends Application {

  public static final Companion Companion = new Companion(null);

  /**
   * Not-null delegate that holds the app instance, so reading it before setInstance has run throws
   * IllegalStateException.
   */
  private static final ReadWriteProperty preferences;
  /**
   * A single AppExecutors for the whole process, made in the static initializer below.
   */
  private static final AppExecutors store;

  public static final AppExecutors getStore() {
    return store;
  }

  public static final ReadWriteProperty getPreferences() {
    return preferences;
  }

  public static final NovelReaderApp getInstance() {
    return Companion.getInstance();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex is installed here, before onCreate, so classes from secondary dex files can load
    // during the SDK setup.
    MultiDex.install(this);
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
    Logger.addLogAdapter(new RouterRegistry());
    int sdkInt = Build.VERSION.SDK_INT;

    // These two calls come before init(this). RouteHandler later reaches this same class through getInstance().
    ARouter.openLog();
    ARouter.openDebug();
    ARouter.init(this);

    SmartRefreshLayout.setDefaultRefreshHeaderCreator(MaterialHeaderCreator.INSTANCE);
    SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator.INSTANCE);
    // This runs last, so getInstance throws while any of the setup above is still running and
    // works only once this line has run.
    Companion.setInstance(this);
  }

  public static final class Companion {

    static final KProperty[] $$delegatedProperties;

    static {
      // A property reference named instance, passed as the key to the delegate's getValue and
      // setValue.
      MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/bririnor/njread/NovelReaderApp;");
      Reflection.mutableProperty1(property);
      $$delegatedProperties = new KProperty[] { property };
    }

    private Companion() {
    }

    /**
     * Lets the outer class build its single Companion from its static field.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final AppExecutors getStore() {
      return NovelReaderApp.getStore();
    }

    public final void setInstance(NovelReaderApp app) {
      // A null app throws here, before the delegate is written.
      Intrinsics.checkParameterIsNotNull(app, "<set-?>");
      NovelReaderApp.getPreferences()
          .setValue(NovelReaderApp.Companion, $$delegatedProperties[0], app);
    }


    public final NovelReaderApp getInstance() {
      // Throws IllegalStateException if no instance has been set yet, for example when called from
      // code that runs earlier in onCreate.
      return (NovelReaderApp) NovelReaderApp.getPreferences().getValue(NovelReaderApp.Companion, $$delegatedProperties[0]);
    }
  }

  static {
    preferences = Delegates.INSTANCE.notNull();
    store = new AppExecutors();
  }


}
