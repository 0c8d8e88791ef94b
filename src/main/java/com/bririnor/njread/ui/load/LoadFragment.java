/*
 * Drives the startup screen: it asks for runtime permissions, shows a splash ad once they are
 * granted, and fetches app config that may raise an upgrade dialog. The listener classes in this
 * package report back by setting splashFinished, agreed, adState and pendingState, and each path
 * ends in navigateNext, which moves on only when all of them allow it. onPause and onResume turn
 * an ad click or a dialog confirm into a navigation that waits until the user returns.
 */
package com.bririnor.njread.ui.load;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.yanzhenjie.permission.AndPermission;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.IntentUtil;
import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.dialog2.UpgradeDialog;

import java.util.HashMap;

public final class LoadFragment extends ToolbarFragment implements LoadView {
  /**
   * Looks each view up once and caches it by id. It returns null without caching when the fragment
   * has no view, and a null result is looked up again on later calls because it reads as a miss.
   */
  public View findCachedView(int i) {
    if( this.viewCache == null ) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get( Integer.valueOf( i ) );
    if( view == null ) {
      View view2 = this.getView();
      if( view2 == null ) {
        return null;
      }
      view = view2.findViewById( i );
      this.viewCache.put( Integer.valueOf( i ), view );
    }
    return view;
  }

  public void _$_clearFindViewByIdCache() {
    if( this.viewCache != null ) {
      this.viewCache.clear();
    }
  }

  private final void requestPermissions() {
    if( isAttached() ) {
      // A grant leads to loadSplashAd; a denial shows a dialog that can call this again, so the
      // request repeats until the user grants it or exits.
      AndPermission.with( this ).runtime().permission( "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION" ).onGranted( new PermissionGrantedAction( this ) ).onDenied( new PermissionDeniedAction( this ) ).start();
    }
  }

  /**
   * 加载开屏广告
   */
  private final void loadSplashAd() {
    // The start time lets SplashAdListener decide how long to wait when no ad arrives.
    long startTime = System.currentTimeMillis();
    FragmentActivity activity = getActivity();
    if( activity == null ) {
      throw new NullPointerException();
    }
    showSplashAd( activity, (FrameLayout) findCachedView( ViewIds.splash_container ), (TextView) findCachedView( ViewIds.skip_view ), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new SplashAdListener( this, startTime ), 0 );
  }

  /**
   * 所有条件满足时跳转到下一个页面
   */
  private final void navigateNext() {
    // Every listener calls this after changing state, so it does nothing until the splash has
    // finished, agreement is set, no ad click is being followed (adState 2) and no dialog confirm
    // is pending.
    if( ( this.getActivity() != null ) && ( this.adState != 2 ) && ( this.splashFinished ) && ( this.agreed ) && ( this.pendingState == 0 ) ) {
      String path;
      // 判断是否需要初始化引导界面
      if( AppPrefs.isInitGuide() ) {
        path = "/activity/guide";
      } else { // 直接进入首页
        AppPrefs.consumeBookShelfAutoAdd();
        path = "/activity/home";
      }
      // greenChannel skips ARouter interceptors, and NavigationFinishCallback finishes the host
      // activity on arrival.
      ARouter.getInstance()
        .build( path )
        .addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK )
        .greenChannel()
        .navigation( getActivity(), new NavigationFinishCallback( this ) );
    }
    return;
  }

  private SplashAD splashAd;
  /** 检查更新对话框 */
  private UpgradeDialog privacyDialog;
  /**
   * Minimum wait in milliseconds before navigating when no splash ad is shown.
   */
  private final long splashDuration = 2000;

  private void showSplashAd(Activity activity, ViewGroup group, View view, String appId, String posId, SplashADListener listener, int fetchDelay) {
    this.splashAd = new SplashAD( activity, group, view, appId, posId, listener, fetchDelay );
    RelativeLayout adView = (RelativeLayout) findCachedView( ViewIds.view_ad );
    if( adView != null ) {
      adView.setVisibility( View.VISIBLE );
    }
  }

  /** 是否从广告跳转到别的页面 (包括 QQ 和 Market) */
  private int adState = 0;
  /** 同意按钮对话框点击状态 */
  private int pendingState = 0;
  /** 是否同意同意按钮 */
  private boolean agreed;
  /** Presenter */
  private LoadPresenter presenter;
  /** 开屏广告是否结束调用 */
  private boolean splashFinished;
  /** 视图缓存 */
  private HashMap<Integer, View> viewCache;

  /**
   * These static accessors let the listener classes in this package reach the private steps.
   */
  public static final void requestPermissionsOf( LoadFragment fragment ) {
    fragment.requestPermissions();
  }

  public static final void loadSplashOf( LoadFragment fragment ) {
    fragment.loadSplashAd();
  }

  public static final void navigateOf( LoadFragment fragment ) {
    fragment.navigateNext();
  }

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
    return inflater.inflate( R.layout.fragment_load, container, false );
  }

  @Override
  public void onViewCreated( View view, Bundle savedInstanceState ) {
    super.onViewCreated( view, savedInstanceState );
    // Permissions and the config fetch start together; if the presenter is still null, neither
    // presenter call is made.
    requestPermissions();
    LoadPresenter loadPresenter = this.presenter;
    if( loadPresenter != null ) {
      // In LoadPresenterImpl this call requests the server time for the clock offset.
      loadPresenter.clearDisposables();
    }
    LoadPresenter loadPresenter2 = this.presenter;
    if( loadPresenter2 != null ) {
      loadPresenter2.fetchConfigAsync();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // State 2 means the user left after an ad click or a dialog confirm and has now returned, so
    // both flags are reset before navigation is retried.
    if( ( this.adState == 2 ) || ( this.pendingState == 2 ) ) {
      this.adState = 0;
      this.pendingState = 0;
      navigateNext();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the screen turns a recorded ad click or dialog confirm (state 1) into state 2, which
    // blocks navigateNext until onResume.
    if( this.adState == 1 ) {
      this.adState = 2;
      this.pendingState = 0;
    }
    if( this.pendingState == 1 ) {
      this.adState = 0;
      this.pendingState = 2;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached views belong to the destroyed hierarchy and must not be returned for a new one.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if( this.splashAd != null ) {
      this.splashAd = (SplashAD) null;
      this.adState = 0;
    }
    BasePresenter basePresenter = this.presenter;
    if( basePresenter != null ) {
      basePresenter.detach();
    }
  }

  @Override
  public void onConfigLoaded( Setting setting ) {
    // Stores the agreement and policy URLs, or null when there is no setting, then compares the
    // server's version code with the installed one.
    int remoteVer = -1;
    String str = null;
    AppPrefs.setAgreementUrl( setting != null ? setting.getAgreement() : str );
    AppPrefs.setPolicyUrl( setting != null ? setting.getPrivacy() : str );
    int currentVer = IntentUtil.INSTANCE.getVersionCode();
    if( setting != null ) {
      remoteVer = setting.getVersionCode();
    }
    // Example: with version 5 installed, server version 7 and no dialog yet, the old dialog's
    // version reads -1, which is below 7, so a new dialog for 7 is shown. A repeat call while that
    // dialog is showing reads 7 >= 7 and navigates instead.
    if( ( remoteVer > currentVer ) && ( setting != null ? setting.getVersionCode() : -1 ) != -1 ) {
      UpgradeDialog dialog = this.privacyDialog;
      remoteVer = ( dialog == null || (dialog.getVersionBean() == null ) ? -1 : dialog.getVersionBean().getVersionCode() );
      if( setting != null ) {
        currentVer = setting.getVersionCode();
      }
      // 如果对话框实例没创建或正在显示且版本没变化
      if ( remoteVer >= currentVer  &&
        							( this.privacyDialog == null || this.privacyDialog.isShowing()) ) {
        // 则弹开屏
        this.agreed = true;
        navigateNext();
        return;
      }
      // 如果不符合上面的条件则说明有新版本，且对话框已经被关闭
      // 首先安全关闭旧的对话框
      if( this.privacyDialog != null ) {
        DialogUtils.dismissSafely( this.privacyDialog );
      }
      // 创建升级对话框
      FragmentActivity activity = getActivity();
      if( activity == null ) {
        throw new NullPointerException();
      }

      this.privacyDialog = new UpgradeDialog( activity );
      // 设置服务器值
      this.privacyDialog.setVersionBean( setting );
      // Cancel marks agreed and navigates at once; confirm sets pendingState 1, so navigation
      // waits until the screen is left and resumed.
      this.privacyDialog.setCancelListener( new AgreeClickListener( this ) );
      this.privacyDialog.setConfirmListener( new DisagreeClickListener( this ) );
      this.privacyDialog.show();
      // agreed stays unset here, so navigation is blocked until a dialog button is clicked.
      return;
    }
    this.agreed = true;
    navigateNext();
  }

  @Override
  public void onLoadError( String message ) {
    // A failed config request does not block startup; the stored agreement URL is overwritten
    // afterwards.
    this.agreed = true;
    navigateNext();
    AppPrefs.setAgreementUrl( "" );
  }

  @Override
  public boolean isAttached() {
    return ActivityStateKt.isFragmentAlive( this );
  }

  @Override
  public void attachView( LoadPresenter presenter ) {
    this.presenter = presenter;
  }

  public final boolean isSplashFinished() {
    return this.splashFinished;
  }

  public final void setSplashFinished( boolean splashFinished ) {
    this.splashFinished = splashFinished;
  }

  public final long getSplashDuration() {
    return this.splashDuration;
  }

  public final void setAdState( int adState ) {
    this.adState = adState;
  }

  public final void setPendingState( int pendingState ) {
    this.pendingState = pendingState;
  }

  public final void setAgreed( boolean agreed ) {
    this.agreed = agreed;
  }
}
