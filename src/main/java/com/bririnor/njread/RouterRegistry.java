package com.bririnor.njread;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * Passed to Logger.addLogAdapter() in onCreate; it declares nothing of its own.
 */
public final class RouterRegistry extends AndroidLogAdapter {

  RouterRegistry() {
  }
}
