/*
 * Robolectric tests that drive the account flows through real screens: login by phone and WeChat,
 * logout, binding, account management, preferences, read history, feedback and session expiry.
 * Each test starts from a fresh process, opens screens by route or by tap, and fills views by id.
 * It then checks toasts, stored prefs and the answers the server gives. The helpers chain
 * together: mine() opens the 我的 tab, logIn() routes to login and runs logInOn(), row() and
 * tapRow() find entries in the 我的 list, and wechatAnswers() builds the intent WeChat would send
 * back. AppHost.settle() follows each tap so queued work and posted events run before the
 * assertions.
 */
package com.bririnor.njread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.SettingItem;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.accountManage.AccountManageActivity;
import com.bririnor.njread.ui.bindingPhone.BindingPhoneActivity;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.book.reader2.Reader2Activity;
import com.bririnor.njread.ui.feedback.FeedbackActivity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.home.mine.MineFragment;
import com.bririnor.njread.ui.login.LoginActivity;
import com.bririnor.njread.ui.preference.PreferenceActivity;
import com.bririnor.njread.ui.readHistory.ReadHistoryActivity;
import com.bririnor.njread.ui.web.WebActivity;
import com.bririnor.njread.widget.util.FileUtils;
import com.bririnor.njread.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的, login (phone and WeChat), logout, binding, preference, history, feedback, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A new process per test means login, prefs and open screens from an earlier test are not the
     * starting point.
     */
    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }


    /**
     * Page event 1000 with 3 switches home to its 我的 tab (BrowsingJobsTest posts 1 for 分类). The
     * settle lets that posted switch happen before callers look up 我的 views.
     */
    private static HomeActivity mine() throws Exception {
        HomeActivity home = AppHost.home();
        PageEvent.sender.post(1000, 3);
        AppHost.settle();
        return home;
    }

    /**
     * setText fires the view's text watchers just as typing would, which is what moves the
     * feedback counter in feedbackNeedsLoginAndContent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the most recent toast is returned, so every assertion checks the last message, not
     * whether an earlier one appeared.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, taps 发送验证码 (the app fills in the code) and 登录 on an open login screen. */
    private static void logInOn(LoginActivity login, String phone) {
        // The code must be requested before 登录 because that tap fills the 6-character code (see
        // mineHeaderOpensLoginAndPhoneLoginFillsIt). Without it, login stops at 请填写验证码.
        type(login, ViewIds.edt_phone, phone);
        login.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();
    }

    private static void logIn(String phone) throws Exception {
        // Routing by URL opens login from any screen; nextOf then takes the LoginActivity that
        // this route started.
        RouteHandler.handleUrl("/activity/login");
        logInOn(AppHost.nextOf(LoginActivity.class), phone);
    }


    /** The 我的 menu list. */
    private static RecyclerView menu(HomeActivity home) {
        // Assumes the tab host is the first fragment of the activity's manager and looks among its
        // children for the MineFragment.
        for (Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                return page.getView().findViewById(ViewIds.recycler);
            }
        }
        // Throwing here, rather than returning null, keeps a missing 我的 page from being read as a
        // missing row.
        throw new AssertionError("no 我的 page");
    }

    /** Scrolls the 我的 menu to the row of the given text and returns that row's view, or null. */
    private static View row(HomeActivity home, String text) {
        // Matches against the adapter's items instead of the laid-out views, because rows far down
        // the list may not have a view yet.
        RecyclerView list = menu(home);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // A SettingItem is matched by its title and any other item by equals with the text.
            // This lets plain entries such as 退出登录 match too.
            if (text.equals(item instanceof SettingItem ? ((SettingItem) item).getTitle() : item)) {
                // Only a matching row is scrolled to. Idling the main looper for 100 ms lets the
                // RecyclerView lay it out before its children are searched.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (AppHost.find(list.getChildAt(c), text) != null) {
                        return list.getChildAt(c);
                    }
                }
            }
        }
        // Null covers both no matching item and no laid-out child showing the text; tests use it
        // to show that 退出登录 is absent when logged out.
        return null;
    }

    /** Taps the 我的 row that shows the text (rows take the tap on their root view). */
    private static void tapRow(HomeActivity home, String text) {
        View row = row(home, text);
        // The message names the missing row, instead of a bare NullPointerException from
        // performClick.
        assertNotNull("no row " + text, row);
        row.performClick();
        AppHost.settle();
    }

    /** Delivers a WeChat auth answer to WXEntryActivity the way the WeChat app does. */
    private static void wechatAnswers(String state, String code) throws Exception {
        // errCode 0 marks a successful answer. The state decides what the app does with the code:
        // wechat_sdk_code_login logs in, wechat_sdk_code_bind binds, and other_state is ignored in
        // wechatAnswerLogsIn.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.state = state;
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields as extras, which handleIntent in WXEntryActivity
        // reads back.
        resp.toBundle(bundle);
        Intent intent = new Intent(AppHost.app(), WXEntryActivity.class).putExtras(bundle);
        // content, sdkVersion and the package string go both into the extras and into the call
        // that fills _mmessage_checksum. Keeping them in variables keeps the two uses identical.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000d00;
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_wxapi_command_type", 1);
        // Opening runs onCreate and so handleIntent. The activity finishes after onResp and also
        // when the intent is rejected, so this check alone cannot tell the two apart; the callers
        // check login state for that.
        Activity entry = AppHost.open(intent);
        assertTrue(entry.isFinishing());
    }

    /** Logged out 我的 shows no name and no 退出登录; the header opens login; a phone login fills 我的. */
    @Test
    public void mineHeaderOpensLoginAndPhoneLoginFillsIt() throws Exception {
        // Logged out, the seven menu rows exist, but 退出登录 and the user name do not.
        HomeActivity home = mine();
        for (String title : new String[] {"阅读偏好", "阅读历史", "意见反馈", "常见问题", "检查更新", "关于我们", "账号管理"}) {
            assertNotNull(title, row(home, title));
        }
        assertNull(row(home, "退出登录"));
        assertEquals("", text(home, ViewIds.user_name));

        home.findViewById(ViewIds.mine_header_layout).performClick();
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        assertNotNull(login);
        type(login, ViewIds.edt_phone, "13800000001");
        login.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        // Requesting a code fills a 6-character code and disables the button. The button's label
        // becomes digits followed by 秒后重新获取.
        assertEquals(6, text(login, ViewIds.edt_msg_code).length());
        assertFalse(login.findViewById(ViewIds.send_msg_code).isClickable());
        assertTrue(text(login, ViewIds.send_msg_code).matches("\\d+秒后重新获取"));
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();

        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
        UserInfoBean user = AppPrefs.getUserInfo();
        assertEquals("13800000001", user.getTelphone());
        // Login type 0 marks a phone login; the WeChat tests expect 1.
        assertEquals(0, user.getLoginType());
        assertTrue(AppPrefs.isLoggedIn());
        // The name is 书友 plus the phone's last four digits. Here 13800000001 gives 书友0001, and
        // 13800000003 gives 书友0003 in logoutClearsLogin.
        assertEquals("书友0001", text(home, ViewIds.user_name));
        assertNotNull(row(home, "退出登录"));
    }

    /** Agreement and privacy links open the web page with the stored URLs. */
    @Test
    public void loginLinksOpenAgreementAndPrivacy() throws Exception {
        AppHost.home();
        RouteHandler.handleUrl("/activity/login");
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        login.findViewById(ViewIds.user_agreement).performClick();
        WebActivity agreement = AppHost.nextOf(WebActivity.class);
        assertNotNull(agreement);
        // Both links read their URLs from prefs, and the two URLs must differ, so swapping the
        // links fails the last assertion.
        assertEquals(AppPrefs.getAgreementUrl(), agreement.url);
        login.findViewById(ViewIds.user_policy).performClick();
        WebActivity privacy = AppHost.nextOf(WebActivity.class);
        assertNotNull(privacy);
        assertEquals(AppPrefs.getPolicyUrl(), privacy.url);
        assertFalse(privacy.url.equals(agreement.url));
    }

    /** Login validation: a 10-digit phone sends nothing; an empty or short code does not log in. */
    @Test
    public void loginRejectsShortPhoneAndMissingCode() throws Exception {
        AppHost.home();
        RouteHandler.handleUrl("/activity/login");
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        // 1380000000 has ten digits, so it is refused locally: no code is filled, the button stays
        // clickable and a toast asks for a correct number.
        type(login, ViewIds.edt_phone, "1380000000");
        login.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        assertEquals("", text(login, ViewIds.edt_msg_code));
        assertTrue(login.findViewById(ViewIds.send_msg_code).isClickable());
        assertEquals("请填写正确的手机号码", toast());

        // The phone is now valid, but no code was requested, so the code box is still empty.
        type(login, ViewIds.edt_phone, "13800000002");
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();
        assertEquals("请填写验证码", toast());
        // Three digits fail the local length check before any request; a requested code was 6
        // characters long.
        type(login, ViewIds.edt_msg_code, "123");
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();
        assertEquals("请填写正确的验证码", toast());
        // A well-formed but wrong code reaches the server and shows its answer.
        type(login, ViewIds.edt_msg_code, "000000");
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();
        assertEquals("验证码错误或已过期", toast());
        // A server rejection leaves the login screen open and nothing stored.
        assertFalse(login.isFinishing());
        assertFalse(AppPrefs.isLoggedIn());
    }

    /** Without WeChat the tap only toasts; the WeChat answer through WXEntryActivity logs in. */
    @Test
    public void wechatAnswerLogsIn() throws Exception {
        HomeActivity home = mine();
        RouteHandler.handleUrl("/activity/login");
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        // No WeChat app is installed under Robolectric, so the tap only toasts. The answer is then
        // delivered directly through wechatAnswers.
        login.findViewById(ViewIds.login_third_wechat).performClick();
        AppHost.settle();
        assertEquals("您的设备未安装微信客户端", toast());

        // An answer with an unknown state is dropped: login stays off even though the code is
        // valid.
        wechatAnswers("other_state", "wxcode01");
        assertFalse(AppPrefs.isLoggedIn());
        // With the login state, the code is used to log in. The stored third-party id is wx_ plus
        // the code, so wxcode01 becomes wx_wxcode01.
        wechatAnswers("wechat_sdk_code_login", "wxcode01");
        AppHost.settle();
        assertTrue(login.isFinishing());
        assertEquals(1, AppPrefs.getUserInfo().getLoginType());
        assertEquals("wx_wxcode01", AppPrefs.getUserInfo().getThirdPartyId());
        // WeChat accounts are named 微信书友 plus a suffix, not 书友.
        assertTrue(text(home, ViewIds.user_name).startsWith("微信书友"));
    }

    /** 退出登录 ends the session on the server, clears the stored login and 我的. */
    @Test
    public void logoutClearsLogin() throws Exception {
        HomeActivity home = mine();
        logIn("13800000003");
        // The token is kept so the server can be asked about it after logout clears the app's
        // copy.
        String token = AppPrefs.getToken();
        assertEquals("书友0003", text(home, ViewIds.user_name));
        // An empty file is created at the book path for 101 and 10101, so the test can show that
        // logout deletes it.
        File cached = FileUtils.getBookFile("101", "10101");
        cached.getParentFile().mkdirs();
        new java.io.FileOutputStream(cached).close();
        assertTrue(cached.exists());

        tapRow(home, "退出登录");
        assertEquals("已退出登录", toast());
        assertFalse(AppPrefs.isLoggedIn());
        assertNull(AppPrefs.getUserInfo());
        // Logout clears cached book files as well as the stored login.
        assertFalse(cached.exists());
        assertEquals("", text(home, ViewIds.user_name));
        assertNull(row(home, "退出登录"));
        // The old token no longer works on the server.
        assertEquals(20001, serverCode("GET", "/bookShelf/count", token));
    }

    /** The envelope the stand-in server answers for a request with the given token (as another client of the account). */
    private static JsonObject server(String method, String path, String token, String body) throws Exception {
        // The URL is the server's base with any trailing slash removed, then /ebook-sponsor, then
        // the path. The token goes in the authentication header, and a body, when given, is sent
        // as UTF-8 JSON.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.startServer().replaceAll("/$", "") + "/ebook-sponsor" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("authentication", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole reply as one token, which is then parsed
        // as the JSON envelope. getInputStream throws on an HTTP error status, so only replies
        // with a success status reach the parse.
        String reply = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new JsonParser().parse(reply).getAsJsonObject();
    }

    private static int serverCode(String method, String path, String token) throws Exception {
        // Only the envelope's code is returned: 20001 for the token after logout, 200 for a
        // successful user deletion.
        return server(method, path, token, null).get("code").getAsInt();
    }

    /** A WeChat account binds a phone with its code, keeps its login type and goes home. */
    @Test
    public void bindPhoneToWechatAccount() throws Exception {
        // A WeChat login leaves the account without a phone; binding adds one
        // (bindPhoneOfAnotherAccountFails sees the null phone).
        mine();
        RouteHandler.handleUrl("/activity/login");
        AppHost.nextOf(LoginActivity.class);
        wechatAnswers("wechat_sdk_code_login", "wxcode02");
        AppHost.settle();
        assertTrue(AppPrefs.isLoggedIn());

        RouteHandler.handleUrl("/activity/binding_phone");
        BindingPhoneActivity bind = AppHost.nextOf(BindingPhoneActivity.class);
        type(bind, ViewIds.edt_phone, "13800000004");
        bind.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        assertEquals(6, text(bind, ViewIds.edt_msg_code).length());
        // A successful bind returns to HomeActivity, stores the phone and keeps login type 1, so
        // the account stays a WeChat login.
        bind.findViewById(ViewIds.btn_wechat).performClick();
        assertNotNull(AppHost.nextOf(HomeActivity.class));
        assertEquals("绑定成功", toast());
        assertEquals("13800000004", AppPrefs.getUserInfo().getTelphone());
        assertEquals(1, AppPrefs.getUserInfo().getLoginType());
    }

    /** Binding failure: the phone already belongs to another account. */
    @Test
    public void bindPhoneOfAnotherAccountFails() throws Exception {
        // First a phone account is made for 13800000005 and logged out. A WeChat account then
        // tries to bind that same phone.
        HomeActivity home = mine();
        logIn("13800000005");
        tapRow(home, "退出登录");
        RouteHandler.handleUrl("/activity/login");
        AppHost.nextOf(LoginActivity.class);
        wechatAnswers("wechat_sdk_code_login", "wxcode03");
        AppHost.settle();

        RouteHandler.handleUrl("/activity/binding_phone");
        BindingPhoneActivity bind = AppHost.nextOf(BindingPhoneActivity.class);
        type(bind, ViewIds.edt_phone, "13800000005");
        bind.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        bind.findViewById(ViewIds.btn_wechat).performClick();
        AppHost.settle();
        // The error shows in the screen's own views, not as a toast, so every text is searched.
        // The screen stays open and no phone is stored.
        assertTrue(AppHost.texts(bind).toString(), AppHost.texts(bind).contains("该手机号已绑定其他账号"));
        assertFalse(bind.isFinishing());
        assertNull(AppPrefs.getUserInfo().getTelphone());
    }

    /** 账号管理 shows the bound phone; binding WeChat goes through the WeChat answer. */
    @Test
    public void accountManageBindsWechat() throws Exception {
        HomeActivity home = mine();
        logIn("13800000006");
        tapRow(home, "账号管理");
        AccountManageActivity manage = AppHost.nextOf(AccountManageActivity.class);
        assertNotNull(manage);
        // phone_tips shows the full bound phone, and wechat_tips shows 未绑定 before any WeChat bind.
        assertEquals("13800000006", text(manage, ViewIds.phone_tips));
        assertEquals("未绑定", text(manage, ViewIds.wechat_tips));
        manage.findViewById(ViewIds.manage_wechat_binding).performClick();
        AppHost.settle();
        assertEquals("您的设备未安装微信客户端", toast());
        // The bind state makes the same kind of answer bind rather than log in. The account keeps
        // login type 0, gains the wx_ id, and the open screen switches to 已绑定.
        wechatAnswers("wechat_sdk_code_bind", "wxcode04");
        AppHost.settle();
        assertEquals("绑定成功", toast());
        assertEquals("已绑定", text(manage, ViewIds.wechat_tips));
        assertEquals("wx_wxcode04", AppPrefs.getUserInfo().getThirdPartyId());
        assertEquals(0, AppPrefs.getUserInfo().getLoginType());
    }

    /** Logged out the choice is only stored; logged in it is saved on the server too. */
    @Test
    public void preferenceChangesChannel() throws Exception {
        // Logged out, the women's choice stores channel 2 and the 我的 row shows 女. Logged in, the
        // men's choice stores 1 in both prefs and the user info.
        HomeActivity home = mine();
        tapRow(home, "阅读偏好");
        PreferenceActivity preference = AppHost.nextOf(PreferenceActivity.class);
        preference.findViewById(ViewIds.preference_women_layout).performClick();
        AppHost.settle();
        assertEquals("修改成功", toast());
        assertTrue(preference.isFinishing());
        assertEquals(2, AppPrefs.getInitChannel());
        // The row lookup runs again after the change, and find searches inside that row for its
        // new label.
        assertNotNull(AppHost.find(row(home, "阅读偏好"), "女"));

        logIn("13800000007");
        tapRow(home, "阅读偏好");
        preference = AppHost.nextOf(PreferenceActivity.class);
        preference.findViewById(ViewIds.preference_men_layout).performClick();
        AppHost.settle();
        assertEquals(1, AppPrefs.getInitChannel());
        assertEquals(1, AppPrefs.getUserInfo().getChannelId());
        assertNotNull(AppHost.find(row(home, "阅读偏好"), "男"));
    }

    /** A book read logged out is in the local history; after login it is uploaded and the server's pages are shown; a tap opens the detail at the last chapter. */
    @Test
    public void readHistoryLocalThenFromServer() throws Exception {
        HomeActivity home = mine();
        // Tapping read on book 102's detail opens the reader, which records the book in the local
        // history while logged out.
        RouteHandler.handleUrl("/activity/detail/book?bookId=102");
        AppHost.nextOf(BookDetailActivity.class).findViewById(ViewIds.btn_read_book).performClick();
        assertNotNull(AppHost.nextOf(Reader2Activity.class));
        tapRow(home, "阅读历史");
        ReadHistoryActivity history = AppHost.nextOf(ReadHistoryActivity.class);
        assertTrue(AppHost.texts(history).toString(), AppHost.texts(history).contains("灵脉之渊"));

        logIn("13800000010");
        String token = AppPrefs.getToken();
        // After login, the local entry has been uploaded: the first page on the server starts with
        // book 102.
        JsonObject uploaded = server("GET", "/readHistory?pageNum=1", token, null);
        assertEquals(102, uploaded.getAsJsonArray("result").get(0).getAsJsonObject().get("bookId").getAsInt());
        // Another device of the account read book 103 up to chapter 10302.
        server("POST", "/readHistory", token, "{\"readHistoryList\":[{\"bookId\":103,\"chapterId\":10302,\"time\":"
                + (System.currentTimeMillis() + 60000) + "}]}");
        tapRow(home, "阅读历史");
        history = AppHost.nextOf(ReadHistoryActivity.class);
        List<String> shown = AppHost.texts(history);
        assertTrue(shown.toString(), shown.contains("巷口修表铺") && shown.contains("灵脉之渊"));
        View row = AppHost.find(history.getWindow().getDecorView(), "巷口修表铺");
        // The tap listener sits on the list item's root, so the lookup climbs from the title view
        // to the RecyclerView's direct child.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        BookDetailActivity detail = AppHost.nextOf(BookDetailActivity.class);
        assertEquals(103, detail.getIntent().getLongExtra("bookId", -1));
        // The detail gets book 103 and chapter 10302 from the server's entry, a book never read on
        // this device.
        assertEquals(10302, detail.lastReadId);
    }

    /** Binding validation: a 10-digit phone asks for no code; an empty code binds nothing. */
    @Test
    public void bindPhoneChecksPhoneAndCode() throws Exception {
        mine();
        logIn("13800000011");
        RouteHandler.handleUrl("/activity/binding_phone");
        BindingPhoneActivity bind = AppHost.nextOf(BindingPhoneActivity.class);
        // 1380000001 has ten digits, so no code is requested.
        type(bind, ViewIds.edt_phone, "1380000001");
        bind.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        assertEquals("", text(bind, ViewIds.edt_msg_code));
        assertEquals("请填写正确的手机号码", toast());
        type(bind, ViewIds.edt_phone, "13800000012");
        // With no code, the bind tap shows 请填写验证码 on the screen, starts no activity and keeps the
        // login phone as the stored phone.
        bind.findViewById(ViewIds.btn_wechat).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(bind).toString(), AppHost.texts(bind).contains("请填写验证码"));
        assertNull(AppHost.next());
        assertEquals("13800000011", AppPrefs.getUserInfo().getTelphone());
    }

    /** Feedback needs login; the counter follows the content, down to 0; empty content is refused; a sent one toasts on 我的. */
    @Test
    public void feedbackNeedsLoginAndContent() throws Exception {
        HomeActivity home = mine();
        // Logged out, 意见反馈 opens login instead; after logging in on that screen, the second tap
        // opens feedback.
        tapRow(home, "意见反馈");
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        assertNotNull(login);
        logInOn(login, "13800000008");

        tapRow(home, "意见反馈");
        FeedbackActivity feedback = AppHost.nextOf(FeedbackActivity.class);
        feedback.findViewById(ViewIds.me_help_submit).performClick();
        AppHost.settle();
        assertEquals("请先填写内容", toast());
        type(feedback, ViewIds.me_help_content, "目录加载慢");
        // The counter shows characters typed out of 300. 目录加载慢 has 5 characters and gives 5/300;
        // clearing the box gives 0/300.
        assertTrue(AppHost.texts(feedback).toString(), AppHost.texts(feedback).contains("5/300"));
        type(feedback, ViewIds.me_help_content, "");
        assertEquals("0/300", text(feedback, ViewIds.me_help_content_number));
        type(feedback, ViewIds.me_help_content, "目录加载慢");
        feedback.findViewById(ViewIds.me_help_submit).performClick();
        AppHost.settle();
        assertTrue(feedback.isFinishing());
        assertEquals("您的意见反馈已提交成功", toast());
    }

    /** A reply saying the session is gone clears the login and opens login; 30001 checks for updates. */
    @Test
    public void expiredSessionOpensLogin() throws Exception {
        HomeActivity home = mine();
        logIn("13800000009");
        String token = AppPrefs.getToken();
        // Deleting the user with the app's own token (code 200) makes that token stale for the
        // app's next request.
        assertEquals(200, serverCode("DELETE", "/user", token));

        tapRow(home, "意见反馈");
        FeedbackActivity feedback = AppHost.nextOf(FeedbackActivity.class);
        type(feedback, ViewIds.me_help_content, "还在吗");
        // The submit's reply ends the session: login is cleared, the 我的 name empties and the login
        // screen opens.
        feedback.findViewById(ViewIds.me_help_submit).performClick();
        assertNotNull(AppHost.nextOf(LoginActivity.class));
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals("", text(home, ViewIds.user_name));

        // Only constructing ApiException, without throwing it, is enough to run its handling of
        // the code. For 30001 that is an update check, whose toast says the app is current.
        new ApiException(30001, "");
        AppHost.settle();
        assertEquals("已是最新版本", toast());
    }

    /** Rule: only 20001/20004/20007/20008 end the session; other codes (e.g. wrong code, already bound) keep it. */
    @Test
    public void onlySessionCodesClearLogin() throws Exception {
        AppHost.home();
        // A set token counts as logged in. These codes leave it in place and start no screen.
        for (int code : new int[] {20002, 20005, 40001, -1}) {
            AppPrefs.setToken("token" + code);
            new ApiException(code, "");
            assertTrue(AppPrefs.isLoggedIn());
            // next() being null shows that no activity was started for that code.
            assertNull(AppHost.next());
        }
        // These codes clear the token and open login. nextOf takes that screen each time, so the
        // next pass starts with nothing pending.
        for (int code : new int[] {20004, 20007, 20008}) {
            AppPrefs.setToken("token" + code);
            new ApiException(code, "");
            assertFalse(AppPrefs.isLoggedIn());
            assertNotNull(AppHost.nextOf(LoginActivity.class));
        }
    }
}
