/*
 * Receives splash-ad events for LoadFragment. It updates the skip view and the ad container and
 * sets the fragment's splashFinished and adState, so navigateNext can decide when to leave.
 */
package com.bririnor.njread.ui.load;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;

public final class SplashAdListener implements SplashADListener {
  final LoadFragment fragment;
  final long startTime;

  @Override
  public void onADDismissed() {
    Log.i( "GDT", "onADDismissed");
    TextView skipView = (TextView) this.fragment.findCachedView( ViewIds.skip_view );
    if( skipView != null ) {
      skipView.setText( "跳转" );
    }
    // The ad has ended, so navigation can go ahead once agreement is set.
    this.fragment.setSplashFinished( true );
    LoadFragment.navigateOf( this.fragment );
  }

  @Override
  public void onNoAD(AdError adError) {
    Log.i( "GDT", "onNoAD_" + adError.getErrorCode() + "_" + adError.getErrorMsg() );
    TextView skipView = (TextView) this.fragment.findCachedView( ViewIds.skip_view );
    if( skipView != null ) {
      skipView.setVisibility( View.GONE );
    }
    RelativeLayout adView = (RelativeLayout) this.fragment.findCachedView( ViewIds.view_ad );
    if( adView != null ) {
      adView.setVisibility( View.GONE );
    }
    // Waits the full 2000 ms unless more time than that has passed since loading began: a failure
    // after 300 ms waits another 2000, and one after 2500 ms runs on the next message-loop pass.
    new Handler().postDelayed( new DelayedNavigateTask( this ), ( System.currentTimeMillis() - this.startTime > fragment.getSplashDuration() ? 0 : this.fragment.getSplashDuration() ) );
  }

  @Override
  public void onADPresent() {
    if( this.fragment.getActivity() != null ) {
      TextView skipView = (TextView) this.fragment.findCachedView( ViewIds.skip_view );
      if( skipView != null ) {
        skipView.setBackgroundResource( R.drawable.shape_load_skip_bg );
      }
    }
    Log.i( "GDT", "onADPresent");
  }

  @Override
  public void onADClicked() {
    Log.i( "GDT", "onADClicked");
    // A click counts as finishing the splash; adState 1 lets onPause turn it into 2, so navigation
    // waits until the user comes back.
    this.fragment.setSplashFinished( true );
    this.fragment.setAdState( 1 );
  }


  @Override
  public void onADTick(long millisUntilFinished) {
    // No countdown is shown once the splash has finished; 2400 ms left shows 2, and 2500 ms rounds
    // up to 3.
    if( !this.fragment.isSplashFinished() ) {
      TextView timerView = (TextView) this.fragment.findCachedView( ViewIds.skip_view );
      if( timerView != null ) {
        timerView.setText( Math.round( ( (float) millisUntilFinished ) / 1000.0f ) + "s  跳过加载" );
      }
    }
  }

  @Override
  public void onADExposure() {
    Log.i( "GDT", "onADExposure");
  }

  SplashAdListener(LoadFragment loadFragment, long startTime) {
    this.fragment = loadFragment;
    this.startTime = startTime;
  }
}
