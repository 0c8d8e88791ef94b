package com.bririnor.njread;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.book.reader2.ReadFragment;
import com.bririnor.njread.ui.detail.book.reader2.Reader2Activity;
import com.bririnor.njread.ui.detail.bookEnd.BookEndActivity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.login.LoginActivity;
import com.bririnor.njread.ui.report.ReportActivity;
import com.bririnor.njread.widget.reader.page.PageBackground;
import com.bririnor.njread.widget.reader.page.PageLoader;
import com.bririnor.njread.widget.reader.page.PageMode;
import com.bririnor.njread.widget.reader.page.PageView;
import com.bririnor.njread.widget.setting.ReadSettingManager;
import com.bririnor.njread.widget.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader, its settings, chapter buttons, book end, share, report and more popup. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        FileUtils.clearCache();
        ReadSettingManager settings = ReadSettingManager.getInstance();
        settings.setFontSize(DensityUtil.dp2px(18.0F));
        settings.setNightMode(false);
        settings.setPageStyle(PageBackground.BG_0);
    }


    /** Home → book detail → "免费阅读" → the reader. */
    private static Reader2Activity openFromDetail(long bookId) throws Exception {
        assertNotNull(AppHost.home());
        RouteHandler.handleUrl("/activity/detail/book?bookId=" + bookId);
        Activity detail = AppHost.nextOf(BookDetailActivity.class);
        detail.findViewById(ViewIds.btn_read_book).performClick();
        return AppHost.nextOf(Reader2Activity.class);
    }

    private static ReadFragment fragment(Activity reader) {
        for (Fragment f : ((Reader2Activity) reader).getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadFragment) {
                return (ReadFragment) f;
            }
        }
        return null;
    }

    private static PageLoader loader(Activity reader) {
        return ReadFragment.getPageLoader(fragment(reader));
    }

    /** A tap on the page at the given share of its width (left third back, right third on, middle menus). */
    private static void tapPage(Activity reader, float share) {
        PageView page = reader.findViewById(ViewIds.read_pv_page);
        long now = SystemClock.uptimeMillis();
        float x = page.getWidth() * share;
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 50, 0));
        AppHost.settle();
    }

    /** A drag over the page through the given points (shares of its width and height), from down to up. */
    private static void drag(Activity reader, float... points) {
        PageView page = reader.findViewById(ViewIds.read_pv_page);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action, page.getWidth() * points[i], page.getHeight() * points[i + 1], 0));
        }
        AppHost.settle();
    }

    /** Chooses a page-turn mode in the reader's settings dialog and closes it. */
    private static void choosePageMode(Activity reader, int mode) {
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_setting);
        ShadowDialog.getLatestDialog().findViewById(mode).performClick();
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Gives the page a height of one text line so that each paragraph gets a page of its own. */
    private static void shortPage(Activity reader) {
        PageView page = reader.findViewById(ViewIds.read_pv_page);
        ((android.widget.LinearLayout.LayoutParams) page.getLayoutParams()).weight = 0;
        page.getLayoutParams().height = DensityUtil.dp2px(56.0F) + DensityUtil.dp2px(18.0F) * 3 / 2;
        page.requestLayout();
        AppHost.settle();
    }

    /** Opens the reader at a chapter as the chapter list does (chapterId -1: where the book was left). */
    private static Reader2Activity openAt(long bookId, long chapterId) throws Exception {
        ARouter.getInstance().build("/activity/reader").withLong("bookId", bookId).withLong("chapterId", chapterId).navigation();
        return AppHost.nextOf(Reader2Activity.class);
    }

    /** The drawer slides; nothing draws here, so its slide is stepped by hand. */
    private static void stepDrawer(DrawerLayout drawer) {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            drawer.computeScroll();
        }
        AppHost.settle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a share target; the cover load fails (no such host here) before the share answers. */
    private static String share(android.app.Dialog dialog, int target) {
        ShadowToast.reset();
        dialog.findViewById(target).performClick();
        for (int i = 0; i < 10 && toast() == null; i++) {
            AppHost.settle();
        }
        return toast();
    }


    /** Taps the row of a list that shows the given text. */
    private static void tapRow(RecyclerView list, String text) {
        View row = AppHost.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.settle();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The item of the reader's "more" popup with the given text, laid out and tapped. */
    private static void tapMore(Activity reader, String text) {
        click(reader, ViewIds.read_tv_more);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        layOut(popup.getContentView());
        tapRow((RecyclerView) popup.getContentView().findViewById(ViewIds.read_more_recycler), text);
    }

    private static void logIn(String phone) throws Exception {
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        ((EditText) login.findViewById(ViewIds.edt_phone)).setText(phone);
        click(login, ViewIds.send_msg_code);
        click(login, ViewIds.btn_login);
    }

    /**
     * Detail "免费阅读" opens the reader on chapter one, downloaded, decrypted and laid out; taps
     * turn pages and cross into the next chapter; the seek bar tip reads "N/M 页"; the catalog drawer
     * jumps and sorts; progress is stored; back offers to add the book to the shelf.
     */
    @Test
    public void readBookFromDetail() throws Exception {
        Reader2Activity reader = openFromDetail(102);
        PageLoader loader = loader(reader);
        assertEquals(PageLoader.STATUS_FINISH, loader.getStatus());
        assertEquals(4, loader.getChapters().size());
        assertEquals(0, loader.getChapterIndex());
        assertTrue(FileUtils.bookFileExists("102", "第一章 枯竭之夜"));

        shortPage(reader);
        SeekBar progress = reader.findViewById(ViewIds.read_sb_chapter_progress);
        assertEquals(2, progress.getMax());
        tapPage(reader, 0.9F);
        assertEquals(1, loader.getPageIndex());
        tapPage(reader, 0.9F);
        tapPage(reader, 0.9F);
        assertEquals(1, loader.getChapterIndex());
        assertEquals(0, loader.getPageIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader.getStatus());
        tapPage(reader, 0.1F);
        assertEquals(0, loader.getChapterIndex());
        assertEquals(2, loader.getPageIndex());

        // Menus, then the seek bar: its tip names the page, letting go turns to it.
        tapPage(reader, 0.5F);
        assertTrue(reader.findViewById(ViewIds.read_ll_bottom_menu).isShown());
        progress.setProgress(0);
        assertTrue(AppHost.texts(reader).contains("1/3 页"));
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        assertEquals(0, loader.getPageIndex());

        // The catalog: it opens, sorts the other way round, and a row jumps to its chapter.
        click(reader, ViewIds.read_tv_category);
        DrawerLayout drawer = reader.findViewById(ViewIds.read_dl_slide);
        stepDrawer(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        RecyclerView catalog = reader.findViewById(ViewIds.read_iv_category);
        click(reader, ViewIds.read_slide_sort);
        assertTrue(((LinearLayoutManager) catalog.getLayoutManager()).getReverseLayout());
        click(reader, ViewIds.read_slide_sort);
        assertFalse(((LinearLayoutManager) catalog.getLayoutManager()).getReverseLayout());
        layOut(catalog);
        tapRow(catalog, "第三章 无光之城");
        stepDrawer(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(2, loader.getChapterIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader.getStatus());

        // Progress: the book's last chapter, the record, history to upload.
        CollBookBean stored = LocalBookRepository.provider.getInstance().getBookById(102);
        assertEquals(Long.valueOf(10203), stored.getLastChapterId());
        assertFalse(stored.getHistorySynced());
        assertEquals(10203, LocalBookRepository.provider.getInstance().getBookRecord(102).getChapterId());

        // Back: a book the reader fetched was put on the shelf as it opened, so back leaves at once.
        assertTrue(stored.isInBookShelf());
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
    }

    /** Back on a stored book that is off the shelf: the reader asks; "加入书架" puts it back and leaves. */
    @Test
    public void backOffersShelfForBookOffShelf() throws Exception {
        openFromDetail(104).finish();
        // The book was read once and later taken off the shelf; its row stays.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> com.bririnor.njread.model.local.RepositorySuspendCallsKt.deleteBook(LocalBookRepository.provider.getInstance(), 104, cont));
        assertFalse(LocalBookRepository.provider.getInstance().getBookById(104).isInBookShelf());

        Reader2Activity reader = openAt(104, -1);
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle();
        assertTrue(AppHost.texts(reader).contains("喜欢这本书就加入书架吧"));
        assertFalse(reader.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.add_shelf_hint_submit).performClick();
        AppHost.settle();
        assertEquals("书架加入成功", toast());
        assertTrue(reader.isFinishing());
        assertTrue(LocalBookRepository.provider.getInstance().getBookById(104).isInBookShelf());
    }

    /**
     * Resume: reopened from the chapter list at a chapter, read to its third page, the app closed;
     * started again, 继续阅读 on its detail page opens it at the stored page once its chapter is downloaded again.
     */
    @Test
    public void reopenResumesAtStoredPage() throws Exception {
        // A font so big that each line takes a page of its own on the whole screen.
        ReadSettingManager.getInstance().setFontSize(DensityUtil.dp2px(120.0F));
        assertNotNull(AppHost.home());
        Reader2Activity reader = openAt(102, 10203);
        assertEquals(2, loader(reader).getChapterIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader(reader).getStatus());
        tapPage(reader, 0.9F);
        tapPage(reader, 0.9F);
        assertEquals(2, loader(reader).getPageIndex());
        AppHost.newProcess();
        AppHost.settle();
        assertEquals(2, LocalBookRepository.provider.getInstance().getBookRecord(102).getPagePos());
        FileUtils.deleteBook("102", "第三章 无光之城");

        reader = openFromDetail(102);
        assertEquals(2, loader(reader).getChapterIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader(reader).getStatus());
        assertEquals(2, loader(reader).getPageIndex());
        assertEquals(2, LocalBookRepository.provider.getInstance().getBookRecord(102).getPagePos());
    }

    /** /chapter/after: near the end of the stored list the reader asks for the chapters after it and adds them. */
    @Test
    public void laterChaptersAreAddedNearTheEnd() throws Exception {
        openFromDetail(101).finish();
        // The book as stored when it had four chapters; the server now has five.
        LocalBookRepository repository = LocalBookRepository.provider.getInstance();
        List<BookChapterBean> chapters = repository.getChaptersByBookId(101);
        repository.deleteBooksSync(101);
        repository.saveChapters(chapters.subList(0, 4));
        CollBookBean stored = repository.getBookById(101);
        stored.setChaptersCount(4);
        repository.saveCollBook(stored);
        AppHost.settle();
        assertEquals(4, repository.getChaptersByBookId(101).size());

        Reader2Activity reader = openAt(101, 10103);
        assertEquals(2, loader(reader).getChapterIndex());
        assertEquals(5, loader(reader).getChapters().size());
        assertEquals("第五章 茶楼旧账", loader(reader).getChapters().get(4).getTitle());
    }

    /** Error path: a chapter whose body cannot be downloaded shows the failed (retry) state. */
    @Test
    public void failedDownloadShowsErrorState() throws Exception {
        Reader2Activity reader = openFromDetail(103);
        reader.finish();
        // A harmless mistake in the stored list: chapter three's address points at no chapter.
        List<BookChapterBean> chapters = LocalBookRepository.provider.getInstance().getChaptersByBookId(103);
        BookChapterBean third = chapters.get(2);
        third.setLink(third.getLink() + "99");
        LocalBookRepository.provider.getInstance().saveChapters(chapters);

        reader = openAt(103, 10303);
        assertEquals(2, loader(reader).getChapterIndex());
        assertEquals(PageLoader.STATUS_ERROR, loader(reader).getStatus());
        assertFalse(FileUtils.bookFileExists("103", "第三章 回信"));
        // The chapter before it, cached, still reads.
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_pre_chapter);
        assertEquals(1, loader(reader).getChapterIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader(reader).getStatus());
    }

    /** The settings dialog changes brightness, font size (within bounds), page mode and background; night mode toggles. */
    @Test
    public void readerSettingsAreStoredAndApplied() throws Exception {
        Reader2Activity reader = openFromDetail(104);
        ReadSettingManager settings = ReadSettingManager.getInstance();
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_setting);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        SeekBar brightness = dialog.findViewById(ViewIds.read_setting_sb_brightness);
        int level = brightness.getProgress();
        dialog.findViewById(ViewIds.read_setting_iv_brightness_plus).performClick();
        assertEquals(level + 1, settings.getBrightness());
        dialog.findViewById(ViewIds.read_setting_iv_brightness_minus).performClick();
        assertEquals(level, settings.getBrightness());
        ((android.widget.CheckBox) dialog.findViewById(ViewIds.read_setting_cb_brightness_auto)).setChecked(true);
        assertTrue(settings.isAutoBrightness());
        ((android.widget.CheckBox) dialog.findViewById(ViewIds.read_setting_cb_brightness_auto)).setChecked(false);
        assertFalse(settings.isAutoBrightness());

        int size = settings.getFontSize();
        dialog.findViewById(ViewIds.read_setting_tv_font_plus).performClick();
        assertEquals(size + DensityUtil.dp2px(1.0F), settings.getFontSize());
        dialog.findViewById(ViewIds.read_setting_tv_font_minus).performClick();
        assertEquals(size, settings.getFontSize());
        // Bounds: 26 dp is the most, 16 dp the least.
        for (int i = 0; i < 12; i++) {
            dialog.findViewById(ViewIds.read_setting_tv_font_plus).performClick();
        }
        assertEquals(DensityUtil.dp2px(26.0F), settings.getFontSize());
        for (int i = 0; i < 12; i++) {
            dialog.findViewById(ViewIds.read_setting_tv_font_minus).performClick();
        }
        assertEquals(DensityUtil.dp2px(16.0F), settings.getFontSize());
        assertEquals(PageLoader.STATUS_FINISH, loader(reader).getStatus());

        dialog.findViewById(ViewIds.read_setting_rb_slide).performClick();
        assertEquals(PageMode.SLIDE, settings.getPageMode());
        dialog.findViewById(ViewIds.read_bg_2).performClick();
        assertEquals(PageBackground.BG_1, settings.getPageStyle());
        dialog.dismiss();

        click(reader, ViewIds.read_tv_night_mode);
        assertTrue(settings.isNightMode());
        assertEquals("白天", ((TextView) reader.findViewById(ViewIds.read_tv_night_mode)).getText().toString());
    }

    /** Page modes: 平移 turns on a sideways drag and a drag brought back is called off; 滚动 turns on an upward drag only. */
    @Test
    public void pageModeTurnsOnItsDrag() throws Exception {
        Reader2Activity reader = openFromDetail(102);
        shortPage(reader);
        PageLoader loader = loader(reader);
        choosePageMode(reader, ViewIds.read_setting_rb_slide);
        drag(reader, 0.8F, 0.5F, 0.5F, 0.5F, 0.2F, 0.5F);
        assertEquals(1, loader.getPageIndex());
        drag(reader, 0.8F, 0.5F, 0.4F, 0.5F, 0.9F, 0.5F);
        assertEquals(1, loader.getPageIndex());

        choosePageMode(reader, ViewIds.read_setting_rb_scroll);
        drag(reader, 0.8F, 0.5F, 0.5F, 0.5F, 0.2F, 0.5F);
        assertEquals(1, loader.getPageIndex());
        drag(reader, 0.5F, 0.9F, 0.5F, 0.5F, 0.5F, 0.1F);
        assertEquals(2, loader.getPageIndex());
    }

    /**
     * "上一章" on chapter one only says so; "下一章" moves on, "上一章" back; "下一章" on the
     * last chapter opens the book-end page with its card and recommendations; 去书城 goes home.
     */
    @Test
    public void chapterButtonsAndBookEnd() throws Exception {
        Reader2Activity reader = openFromDetail(106);
        PageLoader loader = loader(reader);
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_pre_chapter);
        assertEquals("已经是第一章", toast());
        assertEquals(0, loader.getChapterIndex());
        click(reader, ViewIds.read_tv_next_chapter);
        assertEquals(1, loader.getChapterIndex());
        assertEquals(PageLoader.STATUS_FINISH, loader.getStatus());
        click(reader, ViewIds.read_tv_pre_chapter);
        assertEquals(0, loader.getChapterIndex());
        click(reader, ViewIds.read_tv_next_chapter);
        click(reader, ViewIds.read_tv_next_chapter);
        assertEquals(2, loader.getChapterIndex());
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());

        click(reader, ViewIds.read_tv_next_chapter);
        BookEndActivity end = AppHost.nextOf(BookEndActivity.class);
        assertNotNull(end);
        List<String> texts = AppHost.texts(end);
        assertTrue(texts.toString(), texts.contains("《夜班经理》"));
        assertTrue(texts.contains("读过本书的书友也读过"));
        click(end, ViewIds.book_end_skip);
        assertNotNull(AppHost.nextOf(HomeActivity.class));
    }

    /** Share from the book-end card: the share domain, the dialog, WeChat answers "not installed" → 分享失败. */
    @Test
    public void shareFromBookEnd() throws Exception {
        assertNotNull(AppHost.home());
        Reader2Activity reader = openAt(105, 10504);
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_next_chapter);
        BookEndActivity end = AppHost.nextOf(BookEndActivity.class);
        click(end, ViewIds.book_end_share);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享失败", share(dialog, ViewIds.dialog_share_wechat));
    }

    /** Share from the detail toolbar; the reader's more popup shares the book and opens its detail. */
    @Test
    public void shareFromDetailAndReaderMoreMenu() throws Exception {
        assertNotNull(AppHost.home());
        RouteHandler.handleUrl("/activity/detail/book?bookId=201");
        Activity detail = AppHost.nextOf(BookDetailActivity.class);
        click(detail, ViewIds.right_text);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享失败", share(dialog, ViewIds.dialog_share_circle));
        dialog.dismiss();

        detail.findViewById(ViewIds.btn_read_book).performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        tapPage(reader, 0.5F);
        tapMore(reader, "分享本书");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享失败", share(dialog, ViewIds.dialog_share_wechat));
        dialog.dismiss();

        tapPage(reader, 0.5F);
        tapMore(reader, "书籍详情");
        BookDetailActivity again = AppHost.nextOf(BookDetailActivity.class);
        assertNotNull(again);
        assertEquals(201, again.getIntent().getLongExtra("bookId", -1));
    }

    /** 报错 asks for login first, then the options; submit stays off until one is chosen; the counter follows the text; sent → thanks, closed. */
    @Test
    public void reportChapterError() throws Exception {
        Reader2Activity reader = openFromDetail(202);
        tapPage(reader, 0.5F);
        click(reader, ViewIds.read_tv_report);
        logIn("13977700021");
        // The login screen closes; its result comes back to the reader (request 101).
        ShadowActivity.IntentForResult asked = shadowOf(reader).getNextStartedActivityForResult();
        shadowOf(reader).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ReportActivity report = AppHost.nextOf(ReportActivity.class);
        assertNotNull(report);
        List<String> texts = AppHost.texts(report);
        assertTrue(texts.toString(), texts.contains("第一章 药园"));
        View submit = report.findViewById(ViewIds.report_help_submit);
        assertFalse(submit.isEnabled());
        RecyclerView options = report.findViewById(ViewIds.report_select_content);
        tapRow(options, "内容错误");
        assertTrue(submit.isEnabled());
        EditText content = report.findViewById(ViewIds.report_help_content);
        content.setText("错字");
        content.setText("");
        assertEquals("0/200", ((TextView) report.findViewById(ViewIds.report_help_content_number)).getText().toString());
        content.setText("错字");
        click(report, ViewIds.report_help_submit);
        assertEquals("反馈成功，我们会尽快处理~", toast());
        assertTrue(report.isFinishing());
    }

    /** Paging rules: pages follow the view height and font size; a seek past the end stops at the last page. */
    @Test
    public void paginationFollowsViewAndFont() throws Exception {
        Reader2Activity reader = openFromDetail(204);
        PageLoader loader = loader(reader);
        assertEquals(1, ((SeekBar) reader.findViewById(ViewIds.read_sb_chapter_progress)).getMax() + 1);
        shortPage(reader);
        assertEquals(3, ((SeekBar) reader.findViewById(ViewIds.read_sb_chapter_progress)).getMax() + 1);
        loader.skipToPage(7);
        assertEquals(2, loader.getPageIndex());
        loader.skipToPage(-1);
        assertEquals(0, loader.getPageIndex());
        // A bigger font on the same short page still gives one paragraph line per page, never zero lines.
        loader.setFontSize(DensityUtil.dp2px(26.0F));
        assertEquals(3, ((SeekBar) reader.findViewById(ViewIds.read_sb_chapter_progress)).getMax() + 1);
        // Back from the first page of a chapter lands on the last page of the one before.
        loader.skipToChapter(1);
        AppHost.settle();
        tapPage(reader, 0.1F);
        assertEquals(0, loader.getChapterIndex());
        assertEquals(2, loader.getPageIndex());
        // Back on the first page of chapter one does nothing.
        loader.skipToPage(0);
        tapPage(reader, 0.1F);
        assertEquals(0, loader.getChapterIndex());
        assertEquals(0, loader.getPageIndex());
    }
}
