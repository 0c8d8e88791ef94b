package com.bririnor.njread;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.host.AppHost;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.detail.book.BookDetailActivity;
import com.bririnor.njread.ui.detail.book.chapter.ChapterActivity;
import com.bririnor.njread.ui.detail.book.reader2.Reader2Activity;
import com.bririnor.njread.ui.guide.GuideActivity;
import com.bririnor.njread.ui.home.HomeActivity;
import com.bririnor.njread.ui.home.bookshelf.BookShelfFragment;
import com.bririnor.njread.ui.login.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bririnor.njread.bean.BookRecordBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Book detail, add to shelf, bookshelf, edit shelf, chapter list, and the DB rules under them. */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    // ------------------------------------------------------------------ helpers

    /** Home: on a first run through the guide (男 chosen), which gives the default books; else a later start. */
    private static HomeActivity home(boolean firstRun) throws Exception {
        if (!firstRun) {
            AppPrefs.setInitGuide(false);
            AppHost.launch();
            return AppHost.nextOf(HomeActivity.class);
        }
        AppHost.launch();
        Activity guide = AppHost.nextOf(GuideActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(ViewIds.guide_content)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppHost.settle();
        guide.findViewById(ViewIds.preference_men_layout).performClick();
        return AppHost.nextOf(HomeActivity.class);
    }

    private static void login(String phone) throws Exception {
        RouteHandler.handleUrl("/activity/login");
        LoginActivity login = AppHost.nextOf(LoginActivity.class);
        ((EditText) login.findViewById(ViewIds.edt_phone)).setText(phone);
        login.findViewById(ViewIds.send_msg_code).performClick();
        AppHost.settle();
        login.findViewById(ViewIds.btn_login).performClick();
        AppHost.settle();
        assertTrue(AppPrefs.isLoggedIn());
    }

    private static BookDetailActivity detail(long bookId) throws Exception {
        RouteHandler.handleUrl("/activity/detail/book?bookId=" + bookId + "&lastReadId=-1");
        return AppHost.nextOf(BookDetailActivity.class);
    }

    /** Opens a book's detail and taps 加入书架. */
    private static BookDetailActivity addFromDetail(long bookId) throws Exception {
        BookDetailActivity page = detail(bookId);
        page.findViewById(ViewIds.btn_add_book_shelf).performClick();
        AppHost.settle();
        return page;
    }

    private static BookShelfFragment shelf(FragmentActivity activity) {
        return find(activity.getSupportFragmentManager().getFragments());
    }

    private static BookShelfFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof BookShelfFragment) {
                return (BookShelfFragment) f;
            }
            BookShelfFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static RecyclerView shelfList(HomeActivity home) {
        return shelf(home).getView().findViewById(ViewIds.recycler);
    }

    /** Book ids the shelf grid shows, in order (the trailing add cell left out). */
    private static List<Long> shelfIds(HomeActivity home) {
        RecyclerView list = shelfList(home);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().get(i);
            if (item instanceof CollBookBean) {
                ids.add(((CollBookBean) item).get_id());
            }
        }
        return ids;
    }

    private static android.view.View shelfCell(HomeActivity home, int position) {
        RecyclerView list = shelfList(home);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Long> ids(List<CollBookBean> books) {
        List<Long> ids = new ArrayList<>();
        for (CollBookBean b : books) {
            ids.add(b.get_id());
        }
        return ids;
    }

    private static LocalBookRepository repository() {
        return LocalBookRepository.provider.getInstance();
    }

    /** The signed-in user's shelf on the stand-in server, asked directly. */
    private static List<Long> serverShelf() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.startServer() + "ebook-sponsor/bookShelf?pageNum=1&size=100").openConnection();
        c.setRequestProperty("authentication", AppPrefs.getToken());
        JsonElement body = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : body.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("bookId").getAsLong());
        }
        return ids;
    }

    /** Adds a book to the signed-in user's server shelf, as another device of the account would. */
    private static void serverAdd(long bookId) throws Exception {
        serverShelfCall("POST", "{\"shelves\":[{\"bookId\":" + bookId + ",\"createTime\":1}]}");
    }

    private static void serverShelfCall(String method, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.startServer() + "ebook-sponsor/bookShelf").openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("authentication", AppPrefs.getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    // ------------------------------------------------------------------ book detail

    /** The detail page shows the book, "猜你喜欢" and the read/add buttons. */
    @Test
    public void detailShowsBookAndRecommendations() throws Exception {
        home(false);
        BookDetailActivity page = detail(101);
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("青灯问剑录", "猜你喜欢", "免费阅读", "加入书架")));
        RecyclerView recommend = page.findViewById(ViewIds.recommend_recycler);
        assertTrue(recommend.getAdapter().getItemCount() > 0);
        // A book not stored locally is only shown, not saved.
        assertNull(repository().getBookById(101));
        // 免费阅读 opens the reader on this book.
        page.findViewById(ViewIds.btn_read_book).performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        assertNotNull(reader);
        assertEquals(101L, reader.bookId);
    }

    /** Logged in: a book on the account's shelf (added elsewhere) shows as already added. */
    @Test
    public void detailLoggedInShowsServerShelfState() throws Exception {
        home(false);
        login("13800001101");
        serverAdd(106);
        BookDetailActivity page = detail(106);
        assertFalse(page.findViewById(ViewIds.btn_add_book_shelf).isEnabled());
        BookDetailActivity other = detail(104);
        assertTrue(other.findViewById(ViewIds.btn_add_book_shelf).isEnabled());
    }

    /** Update check: reopening a shelf book whose stored copy is old refreshes it, its chapters and the shelf mark. */
    @Test
    public void detailOfOutdatedShelfBookRefreshesIt() throws Exception {
        HomeActivity home = home(false);
        addFromDetail(105);
        CollBookBean old = repository().getBookById(105);
        long serverUpdated = old.getUpdated();
        old.setUpdated(1L);
        old.setLastOpTimestamp(1L);
        await(c -> repository().saveBook(old, c));
        BookDetailActivity page = detail(105);
        assertFalse(page.findViewById(ViewIds.btn_add_book_shelf).isEnabled());
        CollBookBean refreshed = repository().getBookById(105);
        assertEquals(serverUpdated, refreshed.getUpdated());
        assertTrue(refreshed.isInBookShelf());
        assertTrue(refreshed.isUpdate());
        assertFalse(repository().getChaptersByBookId(105).isEmpty());
        // The shelf, still alive under the detail page, marks the book.
        assertEquals(android.view.View.VISIBLE, shelfCell(home, 0).findViewById(ViewIds.book_store_updata).getVisibility());
    }

    /** With a book id the server does not know: no crash, nothing stored, no add button enabled. */
    @Test
    public void detailOfUnknownBookStoresNothing() throws Exception {
        home(false);
        BookDetailActivity page = detail(999);
        page.findViewById(ViewIds.btn_add_book_shelf).performClick();
        AppHost.settle();
        assertFalse(AppHost.texts(page).contains("青灯问剑录"));
        assertNull(repository().getBookById(999));
        assertTrue(repository().getAllBooks().isEmpty());
    }

    // ------------------------------------------------------------------ add to shelf

    /** Logged out: 加入书架 disables the button, stores the book in Room and puts it first on the shelf. */
    @Test
    public void addToShelfStoresBookFirstOnShelf() throws Exception {
        HomeActivity home = home(false);
        addFromDetail(102);
        BookDetailActivity page = addFromDetail(104);
        assertFalse(page.findViewById(ViewIds.btn_add_book_shelf).isEnabled());
        assertEquals(Arrays.asList(104L, 102L), ids(repository().getAllBooks()));
        assertEquals(Arrays.asList(104L, 102L), shelfIds(home));
        // Logged out, both stay waiting for an upload.
        assertEquals(2, repository().getBooksToAdd().size());
        // Back on the detail page of a book on the shelf, the button says so.
        BookDetailActivity again = detail(102);
        assertFalse(again.findViewById(ViewIds.btn_add_book_shelf).isEnabled());
    }

    /** Logged in: the added books reach the server shelf and are marked synced. */
    @Test
    public void addToShelfLoggedInSyncsServer() throws Exception {
        home(false);
        login("13800001201");
        addFromDetail(102);
        addFromDetail(105);
        assertTrue(serverShelf().containsAll(Arrays.asList(102L, 105L)));
        assertTrue(repository().getBooksToAdd().isEmpty());
    }

    // ------------------------------------------------------------------ bookshelf

    /** First run: the shelf fills with the channel's default books from /bookShelf/default. */
    @Test
    public void firstRunShelfGetsDefaultBooks() throws Exception {
        HomeActivity home = home(true);
        assertTrue(shelfIds(home).containsAll(Arrays.asList(101L, 103L)));
        assertTrue(ids(repository().getAllBooks()).containsAll(Arrays.asList(101L, 103L)));
    }

    /**
     * Logged in: a pull to refresh syncs with the server; books only the server has are fetched and
     * shown, a book the server dropped leaves the shelf.
     */
    @Test
    public void refreshLoggedInFetchesServerOnlyBooks() throws Exception {
        HomeActivity home = home(false);
        login("13800001301");
        addFromDetail(102);
        addFromDetail(104);
        // Another device adds 105 and 106 to the same account and removes 104.
        serverAdd(106);
        serverAdd(105);
        serverShelfCall("DELETE", "{\"bookIds\":[104]}");
        PageEvent.sender.post(1000, 2);
        AppHost.settle();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) shelf(home).getView().findViewById(ViewIds.refresh_layout)).autoRefresh();
        AppHost.settle();
        assertEquals(Arrays.asList(102L, 105L, 106L), sorted(shelfIds(home)));
        assertFalse(repository().getBookById(104).isInBookShelf());
        CollBookBean fetched = repository().getBookById(106);
        assertNotNull(fetched);
        assertTrue(fetched.isInBookShelf());
        assertTrue(fetched.getBookShelfSynced());
    }

    /** Update marks: a shelf book changed since it was stored gets the badge; tapping it refreshes it, then opens it. */
    @Test
    public void updatedShelfBookIsMarkedAndRefreshedOnOpen() throws Exception {
        HomeActivity home = home(false);
        addFromDetail(104);
        addFromDetail(105);
        // The stored copy of 105 is older than the server's and was last opened long ago.
        CollBookBean old = repository().getBookById(105);
        long serverUpdated = old.getUpdated();
        old.setUpdated(1L);
        old.setLastOpTimestamp(1L);
        await(c -> repository().saveBook(old, c));
        PageEvent.sender.post(1000, 2);
        AppHost.settle();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) shelf(home).getView().findViewById(ViewIds.refresh_layout)).autoRefresh();
        AppHost.settle();
        List<Long> shown = shelfIds(home);
        int pos = shown.indexOf(105L);
        assertEquals(android.view.View.VISIBLE, shelfCell(home, pos).findViewById(ViewIds.book_store_updata).getVisibility());
        assertEquals(android.view.View.GONE, shelfCell(home, shown.indexOf(104L)).findViewById(ViewIds.book_store_updata).getVisibility());
        shelfCell(home, pos).performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        assertNotNull(reader);
        assertEquals(105L, reader.bookId);
        CollBookBean refreshed = repository().getBookById(105);
        assertEquals(serverUpdated, refreshed.getUpdated());
        assertTrue(refreshed.isInBookShelf());
    }

    /** Tapping a shelf book opens the reader on that book. */
    @Test
    public void tapShelfBookOpensReader() throws Exception {
        HomeActivity home = home(true);
        List<Long> shown = shelfIds(home);
        shelfCell(home, 1).performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        assertNotNull(reader);
        assertEquals((long) shown.get(1), reader.bookId);
    }

    // ------------------------------------------------------------------ edit shelf

    /** Logged out: long press, select all, delete: rows leave the grid, stay in the DB off the shelf. */
    @Test
    public void deleteSelectedKeepsRowsOffShelf() throws Exception {
        HomeActivity home = home(true);
        assertEquals(2, shelfIds(home).size());
        shelfCell(home, 0).performLongClick();
        AppHost.settle();
        assertTrue(AppHost.texts(home).contains("删除（1本书）"));
        shelf(home).getView().findViewById(ViewIds.left_text).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(home).contains("删除（2本书）"));
        home.findViewById(ViewIds.edit_bookshelf_delete).performClick();
        AppHost.settle();
        assertTrue(shelfIds(home).isEmpty());
        assertTrue(repository().getAllBooks().isEmpty());
        assertEquals(Arrays.asList(101L, 103L), sorted(ids(repository().getBooksToDelete())));
        assertNotNull(repository().getBookById(101));
    }

    /** With nothing selected: delete removes nothing. */
    @Test
    public void deleteWithNothingSelectedRemovesNothing() throws Exception {
        HomeActivity home = home(true);
        shelfCell(home, 0).performLongClick();
        AppHost.settle();
        shelfCell(home, 0).performClick();
        AppHost.settle();
        home.findViewById(ViewIds.edit_bookshelf_delete).performClick();
        AppHost.settle();
        assertEquals(2, shelfIds(home).size());
        assertEquals(2, repository().getAllBooks().size());
    }

    /** Logged in: the deletion reaches the server and the row is marked synced. */
    @Test
    public void deleteLoggedInSyncsServer() throws Exception {
        HomeActivity home = home(false);
        login("13800001401");
        addFromDetail(102);
        addFromDetail(104);
        PageEvent.sender.post(1000, 2);
        AppHost.settle();
        shelfCell(home, 0).performLongClick();
        AppHost.settle();
        home.findViewById(ViewIds.edit_bookshelf_delete).performClick();
        AppHost.settle();
        assertEquals(Arrays.asList(102L), shelfIds(home));
        assertEquals(Arrays.asList(102L), serverShelf());
        assertTrue(repository().getBooksToDelete().isEmpty());
    }

    // ------------------------------------------------------------------ chapter list

    /** 目录 lists the chapters (saved locally), 倒序 reverses it, a tap opens the reader at that chapter. */
    @Test
    public void chapterListOpensReaderAtChapter() throws Exception {
        home(false);
        BookDetailActivity page = detail(101);
        page.findViewById(ViewIds.book_chapter_layout).performClick();
        ChapterActivity chapters = AppHost.nextOf(ChapterActivity.class);
        assertNotNull(chapters);
        assertEquals(5, repository().getChaptersByBookId(101).size());
        RecyclerView list = chapters.findViewById(ViewIds.recycler);
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> texts = AppHost.texts(chapters);
        assertTrue(texts.toString(), texts.contains(repository().getChaptersByBookId(101).get(0).getTitle()));
        // 倒序 turns the list around and offers 正序; a second tap turns it back.
        TextView order = chapters.findViewById(ViewIds.right_text);
        order.performClick();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());
        assertEquals("正序", order.getText().toString());
        order.performClick();
        assertFalse(((LinearLayoutManager) list.getLayoutManager()).getReverseLayout());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Reader2Activity reader = AppHost.nextOf(Reader2Activity.class);
        assertNotNull(reader);
        assertEquals(101L, reader.bookId);
        assertEquals(repository().getChaptersByBookId(101).get(2).getChapterId(), reader.chapterId);
    }

    // ------------------------------------------------------------------ DB rules

    private static List<Long> sorted(List<Long> ids) {
        java.util.Collections.sort(ids);
        return ids;
    }

    private interface SuspendCall {
        Object run(Continuation<? super Unit> continuation) throws Throwable;
    }

    /** Runs one of the repository's suspending calls to its end, as a coroutine of the app would. */
    private static void await(SuspendCall call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.run(continuation);
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        });
    }

    private static CollBookBean book(long id, String title, Long lastChapterId) {
        return new CollBookBean(id, title, "作者", "", "", "", false, 0, 0.0, 0L, "", 0L, 0, "", false, "",
                lastChapterId, false, 0L, true, true);
    }

    /** Upsert: a new book is inserted, a known one merged (a missing last chapter keeps the known one). */
    @Test
    public void saveInsertsNewBookAndMergesKnownOne() throws Exception {
        home(false);
        LocalBookRepository repository = repository();
        repository.saveCollBook(book(301, "旧名", 7L));
        AppHost.settle();
        assertEquals("旧名", repository.getBookById(301).getTitle());
        repository.saveCollBook(book(301, "新名", -1L));
        AppHost.settle();
        CollBookBean merged = repository.getBookById(301);
        assertEquals("新名", merged.getTitle());
        assertEquals(Long.valueOf(7L), merged.getLastChapterId());
        // Adding to the shelf inserts a book not stored yet, and puts a stored one on the shelf once.
        await(c -> repository.syncBook(book(302, "另一本", -1L), c));
        await(c -> repository.syncBook(book(301, "新名", -1L), c));
        assertEquals(Arrays.asList(301L, 302L), sorted(ids(repository.getAllBooks())));
        assertEquals(2, repository.getBooksToAdd().size());
    }

    /** Shelf and history are separate queries; the sync flags move books out of the upload lists. */
    @Test
    public void shelfHistoryAndSyncFlags() throws Exception {
        home(false);
        LocalBookRepository repository = repository();
        await(c -> repository.syncBook(book(311, "书架书", -1L), c));
        await(c -> repository.saveBook(book(312, "读过的书", -1L), c));
        repository.saveBookRecord(new BookRecordBean(312, 3, 0));
        AppHost.settle();
        assertEquals(Arrays.asList(311L), ids(repository.getAllBooks()));
        assertEquals(Arrays.asList(312L), ids(repository.getUnsyncedBooks()));
        assertEquals(Arrays.asList(311L), ids(repository.getBooksToAdd()));
        // The server took the add: nothing left to upload.
        await(c -> repository.updateBooks(new long[]{311}, c));
        assertTrue(repository.getBooksToAdd().isEmpty());
        // Removing keeps the row, off the shelf, waiting for its own upload; a second removal changes nothing.
        await(c -> repository.deleteBook(311, c));
        await(c -> repository.deleteBook(311, c));
        assertTrue(repository.getAllBooks().isEmpty());
        assertEquals(Arrays.asList(311L), ids(repository.getBooksToDelete()));
        await(c -> repository.updateBooks(new long[]{311}, c));
        assertTrue(repository.getBooksToDelete().isEmpty());
        assertNotNull(repository.getBookById(311));
    }
}
