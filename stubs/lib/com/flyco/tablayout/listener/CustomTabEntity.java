// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves:
// what one tab shows.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
