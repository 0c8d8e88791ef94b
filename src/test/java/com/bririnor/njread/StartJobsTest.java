package com.bririnor.njread;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.guide.GuideActivity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.load.LoadActivity;
import com.bririnor.njread.ui.search.SearchActivity;
import com.bririnor.njread.ui.web.WebActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Start, first-run guide, home shell and link dispatch, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    /** The splash asks /version and /system/time, ends without an ad and opens the guide. */
    @Test
    public void firstStartShowsSplashThenGuide() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof LoadActivity);
        assertNotNull(AppHost.nextOf(GuideActivity.class));
        // /version answered: its agreement URL is stored; /system/time answered: the offset is stored.
        assertTrue(AppPrefs.getAgreementUrl().startsWith("http"));
        assertTrue(AppHost.app().getSharedPreferences("init", Context.MODE_PRIVATE).contains("time_difference"));
    }

    /** Choosing 女 stores channel 2, ends the guide and opens home; the next start skips the guide. */
    @Test
    public void guideChoiceOpensHomeAndIsRemembered() throws Exception {
        AppHost.launch();
        Activity guide = AppHost.nextOf(GuideActivity.class);
        // Swipe to the last guide page, where the channel choice is.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(ViewIds.guide_content)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppHost.settle();
        guide.findViewById(ViewIds.preference_women_layout).performClick();
        assertNotNull(AppHost.nextOf(HomeActivity.class));
        assertEquals(2, AppPrefs.getInitChannel());
        assertFalse(AppPrefs.isInitGuide());

        AppHost.launch();
        assertNotNull(AppHost.nextOf(HomeActivity.class));
    }

    /** Four tabs; event 1000 (as links send it) switches the page and the tab bar. */
    @Test
    public void homeTabsSwitchOnEvent() throws Exception {
        AppPrefs.setInitGuide(false);
        AppHost.launch();
        HomeActivity home = AppHost.nextOf(HomeActivity.class);
        CommonTabLayout tabs = home.findViewById(ViewIds.bottom_tab_layout);
        ViewPager pager = home.findViewById(ViewIds.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(AppHost.texts(home).containsAll(java.util.Arrays.asList("书城", "分类", "书架", "我的")));
        PageEvent.sender.post(1000, 3);
        AppHost.settle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getCurrentTab());
    }

    /** A whitelisted path opens its screen; any other link opens the web page with it. */
    @Test
    public void routeHandlerDispatchesLinks() throws Exception {
        AppPrefs.setInitGuide(false);
        AppHost.launch();
        assertNotNull(AppHost.nextOf(HomeActivity.class));

        RouteHandler.handleUrl("/activity/search");
        assertNotNull(AppHost.nextOf(SearchActivity.class));

        RouteHandler.handleUrl("http://wap.books.example/#/agreement");
        WebActivity page = AppHost.nextOf(WebActivity.class);
        assertNotNull(page);
        assertEquals("http://wap.books.example/#/agreement", page.url);
    }
}
