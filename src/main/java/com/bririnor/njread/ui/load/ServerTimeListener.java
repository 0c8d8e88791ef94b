/*
 * Records how far the local clock is ahead of the server: local 1,000,500 against server 1,000,000
 * stores 500. Null or non-positive times and failures are ignored.
 */
package com.bririnor.njread.ui.load;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

public final class ServerTimeListener implements NJReadApi.ApiCallback<Long>{
  ServerTimeListener() {
  }

  @Override
  public void onSuccess( Long serverTime ) {
    if( ( serverTime != null ) && ( serverTime > 0 ) ) {
      AppPrefs.setTimeDifference( System.currentTimeMillis() - serverTime );
    }
  }

  @Override
  public void onSubscribe( ApiException throwable ) {
  }
}
