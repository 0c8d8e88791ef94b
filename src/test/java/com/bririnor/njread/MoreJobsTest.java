package com.bririnor.njread;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.FAQ.FAQActivity;
import com.bririnor.njread.ui.about.AboutActivity;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.book.reader2.Reader2Activity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.load.LoadActivity;
import com.bririnor.njread.ui.search.SearchActivity;
import com.bririnor.njread.ui.web.WebActivity;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FAQ, web page, update check, about us, push, ads, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @After
    public void resetServer() {
        System.clearProperty("njread.stub.faqUrl");
        System.clearProperty("njread.stub.versionCode");
        System.clearProperty("njread.stub.minVersionCode");
    }


    /** Opens 我的 and taps the menu row that shows the text. */
    private static void tapMineRow(HomeActivity home, String text) {
        PageEvent.sender.post(1000, 3);
        AppHost.settle();
        tapRow(home, text);
    }

    /** Taps the list row (a RecyclerView child) that holds the text. */
    private static void tapRow(Activity activity, String text) {
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }


    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(ViewIds.help_content_web));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.center_title)).getText().toString();
    }

    /** 我的 → 常见问题 loads the URL /problem gives; the page's title (cut to 6) becomes the title. */
    @Test
    public void faqShowsServerPageAndItsTitle() throws Exception {
        tapMineRow(AppHost.home(), "常见问题");
        FAQActivity faq = AppHost.nextOf(FAQActivity.class);
        assertNotNull(faq);
        assertEquals("常见问题", title(faq));
        ShadowWebView page = web(faq);
        assertEquals("http://wap.books.example/#/commonProblem", page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle((WebView) faq.findViewById(ViewIds.help_content_web), "阅读常见问题解答");
        assertEquals("阅读常见问题...", title(faq));
    }

    /** An empty URL from /problem falls back to the default FAQ page. */
    @Test
    public void faqWithEmptyUrlShowsDefaultPage() throws Exception {
        System.setProperty("njread.stub.faqUrl", "");
        AppHost.home();
        RouteHandler.handleUrl("/activity/FAQ");
        FAQActivity faq = AppHost.nextOf(FAQActivity.class);
        assertEquals("http://wap.books.example/#/commonProblem", web(faq).getLastLoadedUrl());
    }

    /** A link opens the web page; weixin:// and .apk go to other apps, a taobao link without Taobao stays. */
    @Test
    public void webPageLoadsLinkAndHandsOffAppLinks() throws Exception {
        AppHost.home();
        RouteHandler.handleUrl("http://wap.books.example/#/privacy");
        WebActivity page = AppHost.nextOf(WebActivity.class);
        WebView webView = page.findViewById(ViewIds.help_content_web);
        assertEquals("http://wap.books.example/#/privacy", shadowOf(webView).getLastLoadedUrl());

        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://wap.books.example/#/other"));
        // Taobao is not installed: the link is left to the page.
        assertFalse(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertFalse(page.isFinishing());

        assertTrue(client.shouldOverrideUrlLoading(webView, "http://dl.example/app.apk"));
        assertTrue(page.isFinishing());
    }

    /** 我的 → 检查更新 with the server at the app's version: "已是最新版本". */
    @Test
    public void checkUpdateWhenUpToDate() throws Exception {
        tapMineRow(AppHost.home(), "检查更新");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** A newer version: dialog, 立即更新 downloads to Downloads and hands the APK to the installer. */
    @Test
    public void checkUpdateDownloadsAndInstallsNewerVersion() throws Exception {
        HomeActivity home = AppHost.home();
        System.setProperty("njread.stub.versionCode", "2");
        PageEvent.sender.post(1007, null);
        AppHost.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(home).contains("发现新版本"));
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.app_up_close).getVisibility());

        // As on a device: the manifest's OkDownload provider is created at process start (Robolectric
        // leaves it out), and Downloads lies in the external storage FileProvider shares, with free space.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.bririnor.njread.com.liulishuo.okdownload");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        ShadowStatFs.registerStats(downloads, 1000, 1000, 1000);
        dialog.findViewById(ViewIds.app_up_but).performClick();
        Intent install = null;
        for (int i = 0; i < 20 && install == null; i++) {
            AppHost.settle();
            Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            }
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        File[] apks = downloads.listFiles();
        assertTrue(apks != null && apks.length > 0);
        assertFalse(dialog.isShowing());
    }

    /** At start: the dialog holds the splash; ✕ lets the user through, a forced update has no ✕. */
    @Test
    public void updateAtStartHoldsSplash() throws Exception {
        System.setProperty("njread.stub.versionCode", "2");
        AppPrefs.setInitGuide(false);
        assertTrue(AppHost.launch() instanceof LoadActivity);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ViewIds.app_up_close).performClick();
        assertNotNull(AppHost.nextOf(HomeActivity.class));

        System.setProperty("njread.stub.minVersionCode", "2");
        AppHost.launch();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(ViewIds.app_up_close).getVisibility());
        assertNull(AppHost.nextOf(HomeActivity.class));
    }

    /** 我的 → 关于我们 lists /aboutUs; tapping the phone calls it, QQ without QQ installed says so. */
    @Test
    public void aboutUsListsContactsAndCalls() throws Exception {
        tapMineRow(AppHost.home(), "关于我们");
        AboutActivity about = AppHost.nextOf(AboutActivity.class);
        assertNotNull(about);
        assertTrue(AppHost.texts(about).containsAll(java.util.Arrays.asList("关于我们", "客服电话（工作日 9:00-18:00）", "读者交流群", "在线客服")));

        tapRow(about, "客服电话（工作日 9:00-18:00）");
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        tapRow(about, "在线客服");
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    private static void push(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.addCategory(AppHost.app().getPackageName());
        intent.setPackage(AppHost.app().getPackageName());
        intent.putExtra(key, value);
        AppHost.app().sendBroadcast(intent);
    }

    /** A custom message is a link opened at once; an opened notification opens its extras' link. */
    @Test
    public void pushMessagesOpenTheirLinks() throws Exception {
        AppHost.home();
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "/activity/search");
        assertNotNull(AppHost.nextOf(SearchActivity.class));

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"link\":\"/activity/FAQ\"}");
        assertNotNull(AppHost.nextOf(FAQActivity.class));
    }

    /** A malformed notification extra or one without a link opens nothing. */
    @Test
    public void pushWithoutUsableLinkOpensNothing() throws Exception {
        AppHost.home();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"link\":");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"title\":\"新章节\"}");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "");
        assertNull(AppHost.next());
    }

    /** The detail and reader ads stay silent; the reader shows its default banner, which links out. */
    @Test
    public void readerDefaultBannerLinksThroughRouteHandler() throws Exception {
        AppHost.home();
        RouteHandler.handleUrl("/activity/detail/book?bookId=101");
        BookDetailActivity detail = AppHost.nextOf(BookDetailActivity.class);
        assertNotNull(detail);
        detail.findViewById(ViewIds.btn_read_book).performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        assertNotNull(reader);
        FrameLayout ad = reader.findViewById(ViewIds.ad_layout);
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.getChildAt(0) instanceof ImageView);

        ad.getChildAt(0).performClick();
        WebActivity page = AppHost.nextOf(WebActivity.class);
        assertNotNull(page);
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.yiimuu.wool", page.url);
    }
}
