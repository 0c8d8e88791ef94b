/*
 * Runs after the delay that SplashAdListener posts when no ad arrives, marking the splash finished
 * and then trying to navigate.
 */
package com.bririnor.njread.ui.load;

final class DelayedNavigateTask implements Runnable {
  final SplashAdListener receiver;
  @Override
  public final void run() {
    receiver.fragment.setSplashFinished( true );
    LoadFragment.navigateOf( receiver.fragment );
  }
  DelayedNavigateTask(SplashAdListener splashAdListener) {
    this.receiver = splashAdListener;
  }
}
