/*
 * Stand-in for the app's server: every endpoint of network/api/BookService.java (under
 * /ebook-sponsor) plus the chapter-body URLs it hands out (/content/{bookId}/{chapterId}).
 * Answers are computed from NovelData (the catalogue) and Accounts (in-memory users, shelves,
 * history) and wrapped in the app's envelope {code, message, result} (bean/NJResponse.kt).
 * Requests are served one at a time (handle is synchronized).
 */
package com.bririnor.njread.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NovelApi {
    static final String PREFIX = "/ebook-sponsor";
    static final String CONTENT_PREFIX = "/content/";

    // Envelope codes. 20001 is one of the codes the app answers by clearing its login and opening
    // the login screen (api/ApiException.java); the others only show their message.
    static final int OK = 200;
    static final int NOT_LOGGED_IN = 20001;
    static final int WRONG_CODE = 20002;
    static final int ALREADY_BOUND = 20005;
    static final int BAD_PARAM = 40001;
    static final int NOT_FOUND = 40004;
    static final int BAD_METHOD = 40005;
    static final int SERVER_ERROR = 50000;

    /** Page size of the lists whose request carries no size. */
    static final int PAGE_SIZE = 10;
    static final int RECOMMEND_SIZE = 6;
    static final int HOT_SEARCH_SIZE = 10;
    static final int FEEDBACK_MAX = 300;
    static final int REPORT_MAX = 200;
    static final String HIGHLIGHT_OPEN = "<font color=\"#F5A623\">";
    static final String HIGHLIGHT_CLOSE = "</font>";

    private static final Pattern CONTENT = Pattern.compile("/content/(\\d+)/(\\d+)");
    private static final Pattern PHONE = Pattern.compile("\\d{11}");

    /** One HTTP request, as StubServer read it. Header names are lower-case. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> headers;
        final String body;
        /** scheme://host:port the request came in on, for the URLs handed out. */
        final String origin;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers,
                String body, String origin) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
            this.origin = origin;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A request the stand-in refuses, answered as {code, message}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Handler {
        Object handle(Request r, Matcher path);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final NovelData data;
    private final Accounts accounts = new Accounts();
    /** bookId → how often it was found by a search (feeds /rank/hotSearch). */
    private final Map<Long, Integer> searchHits = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    NovelApi(NovelData data) {
        this.data = data;
        // Paths below /ebook-sponsor, as BookService declares them.
        route("GET", "/version", (r, m) -> version(r));
        route("GET", "/system/time", (r, m) -> System.currentTimeMillis());
        route("GET", "/rank", (r, m) -> bookstore(r));
        route("GET", "/recommend", (r, m) -> recommend(r));
        route("GET", "/book/list", (r, m) -> bookList(r));
        route("GET", "/book/chapters", (r, m) -> chapters(r));
        route("GET", "/book/search/name", (r, m) -> search(r));
        route("POST", "/book/checkBookUpdate", (r, m) -> checkBookUpdate(r));
        route("GET", "/book/(\\d+)", (r, m) -> bookOut(book(Long.parseLong(m.group(1))), optionalUser(r)));
        route("GET", "/chapter/after", (r, m) -> chaptersAfter(r));
        route("GET", "/hotWords", (r, m) -> hotWords(r));
        route("GET", "/rank/hotSearch", (r, m) -> hotSearch(r));
        route("GET", "/rank/month", (r, m) -> rankList(r, "favorites", true));
        route("GET", "/rank/week", (r, m) -> rankList(r, "hot", true));
        route("GET", "/rank/total", (r, m) -> rankList(r, "score", false));
        route("GET", "/rank/newbook", (r, m) -> rankList(r, "new", true));
        route("GET", "/category/(\\d+)/parent/ext", (r, m) -> parentCategories(m.group(1)));
        route("GET", "/category/(\\d+)/sub", (r, m) -> subCategories(Long.parseLong(m.group(1))));
        route("GET", "/bookShelf/default", (r, m) -> defaultShelf(r));
        route("GET", "/bookShelf/count", (r, m) -> user(r).shelf.size());
        route("GET", "/bookShelf", (r, m) -> shelfPage(r));
        route("POST", "/bookShelf", (r, m) -> shelfAdd(r));
        route("DELETE", "/bookShelf", (r, m) -> shelfRemove(r));
        route("GET", "/readHistory", (r, m) -> historyPage(r));
        route("POST", "/readHistory", (r, m) -> historySave(r));
        route("POST", "/user", (r, m) -> amendUser(r));
        route("DELETE", "/user", (r, m) -> logout(r));
        route("GET", "/user/([^/]+)/code", (r, m) -> phoneCode(m.group(1)));
        route("POST", "/user/telphone/login", (r, m) -> phoneLogin(r));
        route("POST", "/user/wx/login/code", (r, m) -> wechatLogin(r));
        route("POST", "/user/bindLoginMode", (r, m) -> bindLoginMode(r));
        route("POST", "/feedback", (r, m) -> feedback(r));
        route("GET", "/feedback/chapter/option", (r, m) -> faultOptions());
        route("POST", "/feedback/chapter", (r, m) -> chapterReport(r));
        route("GET", "/promote/domainName", (r, m) -> data.shareDomain);
        // Test-only setting: the system property njread.stub.faqUrl replaces the FAQ URL.
        route("GET", "/problem", (r, m) -> System.getProperty("njread.stub.faqUrl", data.faqUrl));
        route("GET", "/aboutUs", (r, m) -> aboutUs());
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    synchronized Reply handle(Request r) {
        try {
            Matcher content = CONTENT.matcher(r.path);
            if (content.matches()) {
                return chapterBody(r, Long.parseLong(content.group(1)), Long.parseLong(content.group(2)));
            }
            if (r.path.startsWith("/download/")) {
                // The update package a newer version links to (njread.stub.versionCode): a small file.
                return new Reply(200, "application/vnd.android.package-archive", "njread stand-in update package");
            }
            if (!r.path.startsWith(PREFIX + "/")) {
                return envelope(404, NOT_FOUND, "接口不存在: " + r.path, null);
            }
            String path = r.path.substring(PREFIX.length());
            boolean known = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) {
                    continue;
                }
                known = true;
                if (route.method.equals(r.method)) {
                    try {
                        return envelope(200, OK, "success", route.handler.handle(r, m));
                    } catch (ApiError e) {
                        return envelope(200, e.code, e.getMessage(), null);
                    } catch (NumberFormatException | JsonParseException | IllegalStateException
                            | UnsupportedOperationException | ClassCastException e) {
                        // A number or JSON value of the wrong form in the request.
                        return envelope(200, BAD_PARAM, "参数格式错误: " + e.getMessage(), null);
                    }
                }
            }
            return known ? envelope(405, BAD_METHOD, "不支持的请求方法: " + r.method, null)
                    : envelope(404, NOT_FOUND, "接口不存在: " + r.path, null);
        } catch (RuntimeException e) {
            return envelope(500, SERVER_ERROR, "服务器内部错误: " + e, null);
        }
    }

    private Reply envelope(int status, int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", gson.toJsonTree(result));
        }
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(o));
    }

    // ---------------------------------------------------------------- request values

    private static String text(Request r, String name) {
        String v = r.params.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static String requiredText(Request r, String name) {
        String v = text(r, name);
        if (v == null) {
            throw new ApiError(BAD_PARAM, "缺少参数: " + name);
        }
        return v;
    }

    private static Long optLong(Request r, String name) {
        String v = text(r, name);
        if (v == null) {
            return null;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "参数 " + name + " 不是整数: " + v);
        }
    }

    private static long requiredLong(Request r, String name) {
        Long v = optLong(r, name);
        if (v == null) {
            throw new ApiError(BAD_PARAM, "缺少参数: " + name);
        }
        return v;
    }

    private static int optInt(Request r, String name, int dflt) {
        Long v = optLong(r, name);
        if (v == null) {
            return dflt;
        }
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new ApiError(BAD_PARAM, "参数 " + name + " 超出范围: " + v);
        }
        return (int) (long) v;
    }

    private static int channel(long value) {
        if (value != 1 && value != 2) {
            throw new ApiError(BAD_PARAM, "channelId 只能是 1（男生）或 2（女生）: " + value);
        }
        return (int) value;
    }

    private static int channel(Request r) {
        return channel(requiredLong(r, "channelId"));
    }

    private static JsonObject jsonBody(Request r) {
        JsonElement e;
        try {
            e = new JsonParser().parse(r.body == null ? "" : r.body);
        } catch (JsonParseException ex) {
            throw new ApiError(BAD_PARAM, "请求体不是 JSON: " + ex.getMessage());
        }
        if (!e.isJsonObject()) {
            throw new ApiError(BAD_PARAM, "请求体应为 JSON 对象");
        }
        return e.getAsJsonObject();
    }

    private static JsonArray jsonArray(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonArray()) {
            throw new ApiError(BAD_PARAM, "请求体缺少数组: " + name);
        }
        return e.getAsJsonArray();
    }

    private static long jsonLong(JsonObject o, String name, Long dflt) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            if (dflt == null) {
                throw new ApiError(BAD_PARAM, "缺少字段: " + name);
            }
            return dflt;
        }
        return e.getAsLong();
    }

    /** The caller's user; login required. */
    private Accounts.User user(Request r) {
        String token = r.header("authentication");
        if (token == null || token.isEmpty()) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        Accounts.User u = accounts.byToken(token);
        if (u == null) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The caller's user where login is optional; an unknown token counts as logged out. */
    private Accounts.User optionalUser(Request r) {
        return accounts.byToken(r.header("authentication"));
    }

    // ---------------------------------------------------------------- books

    private NovelData.Book book(long id) {
        NovelData.Book b = data.book(id);
        if (b == null) {
            throw new ApiError(NOT_FOUND, "书籍不存在: " + id);
        }
        return b;
    }

    private int favorites(NovelData.Book b) {
        return b.favorites + accounts.shelfCount(b.id);
    }

    private int searchHits(NovelData.Book b) {
        Integer n = searchHits.get(b.id);
        return n == null ? 0 : n;
    }

    private Comparator<NovelData.Book> order(String key) {
        switch (key) {
            case "hot":
                return Comparator.comparingLong((NovelData.Book b) -> b.hot);
            case "favorites":
                return Comparator.comparingLong((NovelData.Book b) -> favorites(b));
            case "score":
                return Comparator.comparingDouble((NovelData.Book b) -> b.score);
            case "new":
                return Comparator.comparingLong((NovelData.Book b) -> b.createTime);
            case "update":
                return Comparator.comparingLong(NovelData.Book::updateTime);
            default:
                throw new ApiError(BAD_PARAM, "不支持的排序: " + key);
        }
    }

    private List<NovelData.Book> sorted(List<NovelData.Book> books, String key, boolean desc) {
        Comparator<NovelData.Book> c = order(key);
        List<NovelData.Book> out = new ArrayList<>(books);
        out.sort((desc ? c.reversed() : c).thenComparingLong(b -> b.id));
        return out;
    }

    /** Page pageNum (from 1; lower values mean 1) of size items. */
    private static <T> List<T> page(List<T> all, int pageNum, long size) {
        long from = (Math.max(pageNum, 1) - 1L) * Math.max(size, 1L);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        long to = Math.min(all.size(), from + Math.max(size, 1L));
        return new ArrayList<>(all.subList((int) from, (int) to));
    }

    private Beans.Book bookOut(NovelData.Book b, Accounts.User u) {
        Beans.Book o = new Beans.Book();
        o.id = b.id;
        o.name = b.name;
        o.author = b.author;
        o.cover = b.cover;
        o.wordSize = b.wordSize();
        o.hot = b.hot;
        o.score = b.score;
        o.summary = b.summary;
        o.crateTime = b.createTime;
        o.categoryId = b.categoryId;
        o.categoryName = data.category(b.categoryId).name;
        o.subCategoryName = data.subCategory(b.subCategoryId).name;
        o.chaptersCount = b.chapters.size();
        o.hasCp = b.hasCp;
        o.updateTime = b.updateTime();
        o.status = b.bookStatus == 1 ? "完结" : "连载";
        o.channelId = b.channelId;
        if (u != null) {
            o.inBookShelf = u.shelf.containsKey(b.id) ? 1 : 0;
            long[] read = u.history.get(b.id);
            o.latestReadChapterId = read == null ? null : read[0];
        }
        return o;
    }

    private List<Beans.Book> booksOut(List<NovelData.Book> books, Accounts.User u) {
        List<Beans.Book> out = new ArrayList<>();
        for (NovelData.Book b : books) {
            out.add(bookOut(b, u));
        }
        return out;
    }

    /** GET /book/list: one channel, optional filters, sorted, PAGE_SIZE per page. */
    private Object bookList(Request r) {
        int pageNum = optInt(r, "pageNum", 1);
        int channel = channel(r);
        Long categoryId = optLong(r, "categoryId");
        Long subCategoryId = optLong(r, "subCategoryId");
        Long status = optLong(r, "bookStatus");
        if (status != null && status != 0 && status != 1) {
            throw new ApiError(BAD_PARAM, "bookStatus 只能是 1（完结）或 0（连载）: " + status);
        }
        String sortKeyword = text(r, "sortKeyword");
        String sortBy = text(r, "sortBy");
        if (sortBy != null && !sortBy.equals("desc") && !sortBy.equals("asc")) {
            throw new ApiError(BAD_PARAM, "sortBy 只能是 desc 或 asc: " + sortBy);
        }
        List<NovelData.Book> hits = new ArrayList<>();
        for (NovelData.Book b : data.booksOfChannel(channel)) {
            if ((categoryId == null || b.categoryId == categoryId)
                    && (subCategoryId == null || b.subCategoryId == subCategoryId)
                    && (status == null || b.bookStatus == status)) {
                hits.add(b);
            }
        }
        List<NovelData.Book> all = sorted(hits, sortKeyword == null ? "hot" : sortKeyword, !"asc".equals(sortBy));
        return booksOut(page(all, pageNum, PAGE_SIZE), optionalUser(r));
    }

    /** GET /rank/month|week|total|newbook: one channel ranked by one measure. */
    private Object rankList(Request r, String key, boolean hasSize) {
        int channel = channel(r);
        int pageNum = optInt(r, "pageNum", 1);
        int size = hasSize ? optInt(r, "size", PAGE_SIZE) : PAGE_SIZE;
        List<NovelData.Book> all = sorted(data.booksOfChannel(channel), key, true);
        return booksOut(page(all, pageNum, size), optionalUser(r));
    }

    /** GET /recommend: same-channel books, those of the same sub-category and category first. */
    private Object recommend(Request r) {
        NovelData.Book of = book(requiredLong(r, "bookId"));
        int pageNum = optInt(r, "pageNum", 1);
        int size = optInt(r, "size", RECOMMEND_SIZE);
        List<NovelData.Book> others = new ArrayList<>();
        for (NovelData.Book b : data.booksOfChannel(of.channelId)) {
            if (b.id != of.id) {
                others.add(b);
            }
        }
        others.sort(Comparator.comparingInt((NovelData.Book b) ->
                        (b.subCategoryId == of.subCategoryId ? 2 : 0) + (b.categoryId == of.categoryId ? 1 : 0))
                .thenComparingLong(b -> b.hot).reversed().thenComparingLong(b -> b.id));
        return booksOut(page(others, pageNum, size), optionalUser(r));
    }

    /** GET /book/search/name: name or author contains the keyword; no hit on page 1 is an error. */
    private Object search(Request r) {
        String keyword = requiredText(r, "keyword");
        int pageNum = optInt(r, "pageNum", 1);
        boolean highlight = optInt(r, "highlight", 0) == 1;
        String k = keyword.toLowerCase(Locale.ROOT);
        List<NovelData.Book> byName = new ArrayList<>();
        List<NovelData.Book> byAuthor = new ArrayList<>();
        for (NovelData.Book b : data.books) {
            if (b.name.toLowerCase(Locale.ROOT).contains(k)) {
                byName.add(b);
            } else if (b.author.toLowerCase(Locale.ROOT).contains(k)) {
                byAuthor.add(b);
            }
        }
        List<NovelData.Book> all = sorted(byName, "hot", true);
        all.addAll(sorted(byAuthor, "hot", true));
        if (all.isEmpty() && pageNum <= 1) {
            // The app shows its "nothing found" view and the hot-search list on a page-1 failure.
            throw new ApiError(NOT_FOUND, "没有找到与“" + keyword + "”相关的书籍");
        }
        List<NovelData.Book> hits = page(all, pageNum, PAGE_SIZE);
        if (pageNum <= 1) {
            for (NovelData.Book b : all) {
                searchHits.put(b.id, searchHits(b) + 1);
            }
        }
        List<Beans.Book> out = booksOut(hits, optionalUser(r));
        if (highlight) {
            for (Beans.Book o : out) {
                o.name = highlight(o.name, keyword);
                o.author = highlight(o.author, keyword);
            }
        }
        return out;
    }

    /** The text as HTML (the app shows it through Html.fromHtml) with each match marked. */
    static String highlight(String text, String keyword) {
        String lower = text.toLowerCase(Locale.ROOT);
        String k = keyword.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        int at = 0;
        for (int i = lower.indexOf(k); i >= 0; i = lower.indexOf(k, at)) {
            sb.append(escape(text.substring(at, i))).append(HIGHLIGHT_OPEN)
                    .append(escape(text.substring(i, i + k.length()))).append(HIGHLIGHT_CLOSE);
            at = i + k.length();
        }
        return sb.append(escape(text.substring(at))).toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GET /rank/hotSearch: the channel's books most found by searches (then by hot), top 10. */
    private Object hotSearch(Request r) {
        int channel = channel(r);
        List<NovelData.Book> all = new ArrayList<>(data.booksOfChannel(channel));
        all.sort(Comparator.comparingInt(this::searchHits).thenComparingLong(b -> b.hot).reversed()
                .thenComparingLong(b -> b.id));
        return booksOut(page(all, 1, HOT_SEARCH_SIZE), optionalUser(r));
    }

    private Object hotWords(Request r) {
        int channel = channel(r);
        List<Beans.Keyword> out = new ArrayList<>();
        List<NovelData.HotWord> words = data.hotWords.get(String.valueOf(channel));
        for (NovelData.HotWord w : words == null ? Collections.<NovelData.HotWord>emptyList() : words) {
            Beans.Keyword k = new Beans.Keyword();
            k.word = w.word;
            k.link = w.link;
            k.image = w.image;
            out.add(k);
        }
        return out;
    }

    /** GET /rank: the bookstore feed of a channel; index (1, 2, ...) rotates the book groups. */
    private Object bookstore(Request r) {
        int channel = channel(r);
        int index = optInt(r, "index", 1);
        Accounts.User u = optionalUser(r);
        List<NovelData.Book> books = data.booksOfChannel(channel);
        List<Beans.Group> out = new ArrayList<>();
        List<NovelData.Group> groups = data.rankGroups.get(String.valueOf(channel));
        for (NovelData.Group g : groups == null ? Collections.<NovelData.Group>emptyList() : groups) {
            Beans.Group o = new Beans.Group();
            o.type = g.type;
            o.name = g.name;
            o.viewType = g.viewType;
            o.moreLink = g.moreLink;
            if ("links".equals(g.source)) {
                List<Beans.Link> links = new ArrayList<>();
                for (NovelData.Link l : g.links) {
                    links.add(new Beans.Link(l.name, l.image, l.link));
                }
                o.data = links;
            } else if ("banner".equals(g.source)) {
                List<Beans.Link> links = new ArrayList<>();
                for (NovelData.Book b : page(sorted(books, g.sort, true), 1, g.limit)) {
                    links.add(new Beans.Link(b.name, b.cover, "/activity/detail/book?bookId=" + b.id));
                }
                o.data = links;
            } else if ("books".equals(g.source)) {
                List<NovelData.Book> pick = new ArrayList<>();
                for (NovelData.Book b : books) {
                    if (g.bookStatus == null || b.bookStatus == g.bookStatus) {
                        pick.add(b);
                    }
                }
                pick = sorted(pick, g.sort, true);
                if (!pick.isEmpty()) {
                    Collections.rotate(pick, -Math.floorMod(index - 1, pick.size()));
                }
                o.data = booksOut(page(pick, 1, g.limit), u);
                if (g.roll) {
                    o.rollLink = PREFIX + "/rank?channelId=" + channel + "&index=" + (index + 1);
                }
            } else {
                throw new IllegalArgumentException("rank group source " + g.source);
            }
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- chapters

    private Beans.Chapter chapterOut(Request r, NovelData.Book b, NovelData.Chapter c) {
        Beans.Chapter o = new Beans.Chapter();
        o.id = c.id;
        o.bookId = b.id;
        o.title = c.title;
        o.contentUrl = r.origin + CONTENT_PREFIX + b.id + "/" + c.id;
        return o;
    }

    /** GET /book/chapters: the chapter list in reading order, paged (pageNum below 1 means 1). */
    private Object chapters(Request r) {
        NovelData.Book b = book(requiredLong(r, "bookId"));
        int size = optInt(r, "size", Integer.MAX_VALUE);
        int pageNum = Math.max(optInt(r, "pageNum", 1), 1);
        if (size < 1) {
            throw new ApiError(BAD_PARAM, "size 必须大于 0: " + size);
        }
        Beans.ChapterPage o = new Beans.ChapterPage();
        o.pageNum = pageNum;
        o.size = size;
        o.totalSize = b.chapters.size();
        o.totalPage = (int) ((b.chapters.size() + (long) size - 1) / size);
        o.data = new ArrayList<>();
        for (NovelData.Chapter c : page(b.chapters, pageNum, size)) {
            o.data.add(chapterOut(r, b, c));
        }
        return o;
    }

    /** GET /chapter/after: the chapters that follow chapterId in its book. */
    private Object chaptersAfter(Request r) {
        NovelData.Book b = book(requiredLong(r, "bookId"));
        long chapterId = requiredLong(r, "chapterId");
        if (b.chapter(chapterId) == null) {
            throw new ApiError(NOT_FOUND, "章节不存在: " + chapterId);
        }
        List<Beans.Chapter> out = new ArrayList<>();
        for (NovelData.Chapter c : b.chapters) {
            if (c.id > chapterId) {
                out.add(chapterOut(r, b, c));
            }
        }
        return out;
    }

    /** GET /content/{bookId}/{chapterId}: the chapter text as HTML, encrypted (not enveloped). */
    private Reply chapterBody(Request r, long bookId, long chapterId) {
        NovelData.Book b = data.book(bookId);
        NovelData.Chapter c = b == null ? null : b.chapter(chapterId);
        if (!"GET".equals(r.method) || c == null) {
            return new Reply(c == null ? 404 : 405, "text/plain; charset=utf-8", c == null ? "no such chapter" : "GET only");
        }
        StringBuilder html = new StringBuilder();
        for (String p : c.paragraphs) {
            html.append("<p>").append(escape(p)).append("</p>\n");
        }
        return new Reply(200, "text/plain; charset=utf-8", ChapterCipher.encrypt(html.toString()));
    }

    /**
     * POST /book/checkBookUpdate: per known book, bookUpdate = 1 when the book changed after the
     * client's copy (bookUpdateTime), showUpdate = 1 when it changed after the reader's last
     * operation on it (latestReadTime). Unknown books are left out.
     */
    private Object checkBookUpdate(Request r) {
        JsonArray items = jsonArray(jsonBody(r), "bookUpdateItems");
        List<Beans.UpdateInfo> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            NovelData.Book b = data.book(jsonLong(item, "bookId", null));
            if (b == null) {
                continue;
            }
            long updated = b.updateTime();
            Beans.UpdateInfo o = new Beans.UpdateInfo();
            o.bookId = b.id;
            o.bookUpdate = updated > jsonLong(item, "bookUpdateTime", 0L) ? 1 : 0;
            o.showUpdate = updated > jsonLong(item, "latestReadTime", 0L) ? 1 : 0;
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- categories, misc

    private Object parentCategories(String channelId) {
        int channel = channel(Long.parseLong(channelId));
        List<Beans.Category> out = new ArrayList<>();
        for (NovelData.Category c : data.categories) {
            if (c.channelId == channel) {
                out.add(new Beans.Category(c.id, c.name, c.image));
            }
        }
        return out;
    }

    private Object subCategories(long parentId) {
        NovelData.Category parent = data.category(parentId);
        if (parent == null) {
            throw new ApiError(NOT_FOUND, "分类不存在: " + parentId);
        }
        List<Beans.Category> out = new ArrayList<>();
        for (NovelData.Category s : parent.subs) {
            out.add(new Beans.Category(s.id, s.name, s.image));
        }
        return out;
    }

    /** GET /version: the platform's latest version; forceUpdate for clients below its minimum. */
    private Object version(Request r) {
        String platform = text(r, "platform");
        if (platform == null) {
            platform = r.header("platform") == null ? "android" : r.header("platform");
        }
        NovelData.Version v = data.version(platform);
        if (v == null) {
            throw new ApiError(NOT_FOUND, "没有该平台的版本信息: " + platform);
        }
        int client;
        try {
            client = Integer.parseInt(r.header("versionCode"));
        } catch (NumberFormatException e) {
            client = -1;
        }
        // Test-only settings: the system properties njread.stub.versionCode / minVersionCode offer a
        // newer version (its package served under /download/) or force the update.
        int latest = Integer.getInteger("njread.stub.versionCode", v.versionCode);
        int min = Integer.getInteger("njread.stub.minVersionCode", v.minVersionCode);
        Beans.Setting o = new Beans.Setting();
        o.forceUpdate = client >= 0 && client < min ? 1 : 0;
        o.versionName = latest == v.versionCode ? v.versionName : v.versionName + "." + latest;
        o.versionCode = latest;
        o.title = v.title;
        o.description = v.description;
        o.link = latest == v.versionCode ? v.link : r.origin + "/download/njread-" + latest + ".apk";
        o.platform = v.platform;
        o.agreement = v.agreement;
        o.privacy = v.privacy;
        o.shareUrl = v.shareUrl;
        return o;
    }

    private Object faultOptions() {
        List<Beans.Fault> out = new ArrayList<>();
        for (NovelData.Fault f : data.chapterFaults) {
            Beans.Fault o = new Beans.Fault();
            o.id = f.id;
            o.name = f.name;
            out.add(o);
        }
        return out;
    }

    private Object aboutUs() {
        List<Beans.About> out = new ArrayList<>();
        for (NovelData.About a : data.aboutUs) {
            Beans.About o = new Beans.About();
            o.contactType = a.contactType;
            o.contact = a.contact;
            o.description = a.description;
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- users

    private static Beans.User userOut(Accounts.User u, String token) {
        Beans.User o = new Beans.User();
        o.token = token;
        o.name = u.name;
        o.headImgUrl = u.headImgUrl;
        o.channelId = u.channelId;
        o.thirdPartyId = u.thirdPartyId;
        o.telphone = u.telphone;
        o.loginType = u.loginType;
        return o;
    }

    private static String phone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new ApiError(BAD_PARAM, "手机号格式不正确: " + phone);
        }
        return phone;
    }

    /** The WeChat user id a login code stands for (the stand-in has no WeChat to ask). */
    private static String wechatId(String code) {
        return "wx_" + code;
    }

    /** GET /user/{phone}/code: issues a code (returned, as the app fills it in by itself). */
    private Object phoneCode(String phone) {
        return accounts.issueCode(phone(phone), System.currentTimeMillis());
    }

    private Object phoneLogin(Request r) {
        String phone = phone(text(r, "telphone"));
        String code = requiredText(r, "code");
        int channel = channel(r);
        if (!accounts.useCode(phone, code, System.currentTimeMillis())) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
        Accounts.User u = accounts.byPhone(phone);
        if (u == null) {
            u = accounts.create(channel);
            u.telphone = phone;
            u.name = "书友" + phone.substring(phone.length() - 4);
        }
        u.loginType = 0;
        return userOut(u, accounts.newToken(u));
    }

    private Object wechatLogin(Request r) {
        String openId = wechatId(requiredText(r, "code"));
        int channel = channel(r);
        Accounts.User u = accounts.byThirdParty(openId);
        if (u == null) {
            u = accounts.create(channel);
            u.thirdPartyId = openId;
            u.name = "微信书友" + (openId.length() > 4 ? openId.substring(openId.length() - 4) : openId);
        }
        u.loginType = 1;
        return userOut(u, accounts.newToken(u));
    }

    /** POST /user/bindLoginMode: adds a phone (with its code) or a WeChat id to the caller. */
    private Object bindLoginMode(Request r) {
        Accounts.User u = user(r);
        String mode = requiredText(r, "loginMode");
        String code = requiredText(r, "code");
        if (mode.equals("telphone")) {
            String phone = phone(text(r, "telphone"));
            if (!accounts.useCode(phone, code, System.currentTimeMillis())) {
                throw new ApiError(WRONG_CODE, "验证码错误或已过期");
            }
            Accounts.User owner = accounts.byPhone(phone);
            if (owner != null && owner != u) {
                throw new ApiError(ALREADY_BOUND, "该手机号已绑定其他账号");
            }
            u.telphone = phone;
        } else if (mode.equals("weixin")) {
            String openId = wechatId(code);
            Accounts.User owner = accounts.byThirdParty(openId);
            if (owner != null && owner != u) {
                throw new ApiError(ALREADY_BOUND, "该微信已绑定其他账号");
            }
            u.thirdPartyId = openId;
        } else {
            throw new ApiError(BAD_PARAM, "loginMode 只能是 telphone 或 weixin: " + mode);
        }
        return userOut(u, r.header("authentication"));
    }

    /** POST /user (form): name, gender, age, channelId; -1 (or empty) leaves a value as it is. */
    private Object amendUser(Request r) {
        Accounts.User u = user(r);
        String name = text(r, "name");
        int gender = optInt(r, "gender", -1);
        int age = optInt(r, "age", -1);
        int channel = optInt(r, "channelId", -1);
        if (gender < -1 || gender > 2) {
            throw new ApiError(BAD_PARAM, "gender 只能是 0、1 或 2: " + gender);
        }
        if (age < -1 || age > 150) {
            throw new ApiError(BAD_PARAM, "age 超出范围: " + age);
        }
        if (channel != -1) {
            u.channelId = channel(channel);
        }
        if (name != null) {
            u.name = name;
        }
        if (gender != -1) {
            u.gender = gender;
        }
        if (age != -1) {
            u.age = age;
        }
        return userOut(u, r.header("authentication"));
    }

    /** DELETE /user: ends the caller's session (the token stops working). */
    private Object logout(Request r) {
        user(r);
        accounts.endSession(r.header("authentication"));
        return null;
    }

    // ---------------------------------------------------------------- shelf and history

    private Object defaultShelf(Request r) {
        int channel = channel(r);
        Accounts.User u = optionalUser(r);
        long now = System.currentTimeMillis();
        List<Beans.DefaultShelfBook> out = new ArrayList<>();
        List<Long> ids = data.defaultShelf.get(String.valueOf(channel));
        for (Long id : ids == null ? Collections.<Long>emptyList() : ids) {
            if (u != null && u.shelf.containsKey(id)) {
                continue;
            }
            NovelData.Book b = book(id);
            Beans.DefaultShelfBook o = new Beans.DefaultShelfBook();
            o.bookId = b.id;
            o.bookName = b.name;
            o.bookCover = b.cover;
            o.time = now;
            out.add(o);
        }
        return out;
    }

    private Object shelfPage(Request r) {
        Accounts.User u = user(r);
        int pageNum = optInt(r, "pageNum", 1);
        int size = optInt(r, "size", PAGE_SIZE);
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(u.shelf.entrySet());
        entries.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        Beans.ShelfPage o = new Beans.ShelfPage();
        o.pageNum = Math.max(pageNum, 1);
        o.size = size;
        o.totalSize = entries.size();
        o.data = new ArrayList<>();
        for (Map.Entry<Long, Long> e : page(entries, pageNum, size)) {
            Beans.ShelfBook s = new Beans.ShelfBook();
            s.bookId = e.getKey();
            long[] read = u.history.get(e.getKey());
            s.chapterId = read == null ? -1 : read[0];
            s.createTime = e.getValue();
            o.data.add(s);
        }
        return o;
    }

    /** POST /bookShelf: adds each {bookId, createTime}; answers the new shelf size. */
    private Object shelfAdd(Request r) {
        Accounts.User u = user(r);
        JsonArray shelves = jsonArray(jsonBody(r), "shelves");
        if (shelves.size() == 0) {
            throw new ApiError(BAD_PARAM, "shelves 为空");
        }
        long now = System.currentTimeMillis();
        Map<Long, Long> add = new HashMap<>();
        for (JsonElement e : shelves) {
            JsonObject item = e.getAsJsonObject();
            long id = book(jsonLong(item, "bookId", null)).id;
            long time = jsonLong(item, "createTime", 0L);
            add.put(id, time > 0 ? time : now);
        }
        for (Map.Entry<Long, Long> e : add.entrySet()) {
            Long old = u.shelf.get(e.getKey());
            u.shelf.put(e.getKey(), old == null ? e.getValue() : Math.max(old, e.getValue()));
        }
        return u.shelf.size();
    }

    /** DELETE /bookShelf: removes each of bookIds (absent ones are ignored); answers the size. */
    private Object shelfRemove(Request r) {
        Accounts.User u = user(r);
        for (JsonElement e : jsonArray(jsonBody(r), "bookIds")) {
            u.shelf.remove(e.getAsLong());
        }
        return u.shelf.size();
    }

    private Object historyPage(Request r) {
        Accounts.User u = user(r);
        int pageNum = optInt(r, "pageNum", 1);
        int size = optInt(r, "size", PAGE_SIZE);
        List<Map.Entry<Long, long[]>> entries = new ArrayList<>(u.history.entrySet());
        entries.sort(Comparator.comparingLong((Map.Entry<Long, long[]> e) -> e.getValue()[1]).reversed()
                .thenComparingLong(Map.Entry::getKey));
        List<Beans.History> out = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : page(entries, pageNum, size)) {
            NovelData.Book b = data.book(e.getKey());
            NovelData.Chapter c = b.chapter(e.getValue()[0]);
            Beans.History h = new Beans.History();
            h.bookId = b.id;
            h.chapterId = e.getValue()[0];
            h.chapterTitle = c == null ? null : c.title;
            h.time = e.getValue()[1];
            h.bookName = b.name;
            h.bookCover = b.cover;
            h.bookSummary = b.summary;
            out.add(h);
        }
        return out;
    }

    /**
     * POST /readHistory: keeps, per book, the entry with the latest time. A chapter id that is
     * not in the book is kept as sent (its title is then unknown). Answers how many were stored.
     */
    private Object historySave(Request r) {
        Accounts.User u = user(r);
        JsonArray list = jsonArray(jsonBody(r), "readHistoryList");
        long now = System.currentTimeMillis();
        int stored = 0;
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            long id = book(jsonLong(item, "bookId", null)).id;
            long chapterId = jsonLong(item, "chapterId", null);
            long time = jsonLong(item, "time", 0L);
            long[] entry = {chapterId, time > 0 ? time : now};
            long[] old = u.history.get(id);
            if (old == null || old[1] <= entry[1]) {
                u.history.put(id, entry);
                stored++;
            }
        }
        return String.valueOf(stored);
    }

    // ---------------------------------------------------------------- feedback

    /** POST /feedback: stored; no result, so the app shows its own thanks. */
    private Object feedback(Request r) {
        Accounts.User u = user(r);
        String content = requiredText(r, "content");
        if (content.codePointCount(0, content.length()) > FEEDBACK_MAX) {
            throw new ApiError(BAD_PARAM, "反馈内容不能超过 " + FEEDBACK_MAX + " 字");
        }
        accounts.feedback.add(new Accounts.Feedback(u.id, content, text(r, "contact"), System.currentTimeMillis()));
        return null;
    }

    /** POST /feedback/chapter: stored; no result, so the app shows its own thanks. */
    private Object chapterReport(Request r) {
        Accounts.User u = user(r);
        NovelData.Book b = book(requiredLong(r, "bookId"));
        long chapterId = requiredLong(r, "chapterId");
        if (b.chapter(chapterId) == null) {
            throw new ApiError(NOT_FOUND, "章节不存在: " + chapterId);
        }
        int errorType = optInt(r, "errorType", -1);
        boolean known = false;
        for (NovelData.Fault f : data.chapterFaults) {
            known |= f.id == errorType;
        }
        if (!known) {
            throw new ApiError(BAD_PARAM, "未知的错误类型: " + text(r, "errorType"));
        }
        String description = text(r, "description");
        if (description != null && description.codePointCount(0, description.length()) > REPORT_MAX) {
            throw new ApiError(BAD_PARAM, "描述不能超过 " + REPORT_MAX + " 字");
        }
        accounts.reports.add(new Accounts.ChapterReport(u.id, b.id, chapterId, errorType, description,
                System.currentTimeMillis()));
        return null;
    }
}
