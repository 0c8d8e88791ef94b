package com.bririnor.njread;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.ui.guide.GuideActivity;
import com.bririnor.njread.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README): starts the stand-in server and the app from its launcher,
 * grants the start permissions, and prints each screen's visible texts as the app moves on:
 * splash, guide (first start; -Dchannel=1|2 picks 男/女), home and its four tabs. -Dlink=... is then
 * handed to RouteHandler as a push message would be, and the screen it opens is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppHost.startServer());
        Activity activity = AppHost.launch();
        print(activity);
        while ((activity = AppHost.next()) != null) {
            print(activity);
            if (activity instanceof GuideActivity) {
                // Swipe through the guide pages to the last one, where the channel choice is.
                ViewPager pages = (ViewPager) ((ViewGroup) activity.findViewById(ViewIds.guide_content)).getChildAt(0);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                AppHost.settle();
                print(activity);
            }
            View channel = activity.findViewById("2".equals(System.getProperty("channel"))
                    ? ViewIds.preference_women_layout : ViewIds.preference_men_layout);
            if (channel != null && channel.isShown()) {
                channel.performClick();
            }
            if (activity instanceof HomeActivity) {
                for (int tab = 0; tab < 4; tab++) {
                    PageEvent.sender.post(1000, tab);
                    AppHost.settle();
                    print(activity);
                }
                break;
            }
        }
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) {
            System.out.println("link: " + link);
            RouteHandler.handleUrl(link);
            while ((activity = AppHost.next()) != null) {
                print(activity);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppHost.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
