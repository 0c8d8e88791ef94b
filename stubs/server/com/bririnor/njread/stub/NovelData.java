/*
 * Stand-in for the app's server: the catalogue it answers from, read once from the class-path
 * resource novel-data.json (stubs/server-data/com/bririnor/njread/stub/) and never changed.
 * Field names here are those of the data file, not of the app's beans (see Beans.java for those).
 */
package com.bririnor.njread.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NovelData {
    static final String RESOURCE = "novel-data.json";

    List<Category> categories;
    List<Book> books;
    /** Keyed by channel id ("1", "2"). */
    Map<String, List<HotWord>> hotWords;
    Map<String, List<Group>> rankGroups;
    Map<String, List<Long>> defaultShelf;
    List<Version> versions;
    List<Fault> chapterFaults;
    String shareDomain;
    String faqUrl;
    List<About> aboutUs;

    static final class Category {
        long id;
        int channelId;
        String name;
        String image;
        List<Category> subs;
    }

    static final class Book {
        long id;
        String name;
        String author;
        int channelId;
        long categoryId;
        long subCategoryId;
        /** 1 = finished (完结), 0 = ongoing (连载); the /book/list bookStatus values. */
        int bookStatus;
        String summary;
        String cover;
        int hot;
        int favorites;
        double score;
        int hasCp;
        long createTime;
        List<Chapter> chapters;

        /** The time of the latest chapter. */
        long updateTime() {
            long t = createTime;
            for (Chapter c : chapters) {
                t = Math.max(t, c.time);
            }
            return t;
        }

        /** Characters of text over all chapters. */
        long wordSize() {
            long n = 0;
            for (Chapter c : chapters) {
                for (String p : c.paragraphs) {
                    n += p.codePointCount(0, p.length());
                }
            }
            return n;
        }

        Chapter chapter(long chapterId) {
            for (Chapter c : chapters) {
                if (c.id == chapterId) {
                    return c;
                }
            }
            return null;
        }
    }

    static final class Chapter {
        long id;
        String title;
        long time;
        List<String> paragraphs;
    }

    static final class HotWord {
        String word;
        String link;
        String image;
    }

    /** One bookstore group of /rank. source: "banner" (top books as links), "links", "books". */
    static final class Group {
        String type;
        String name;
        String viewType;
        String source;
        String sort;
        Integer bookStatus;
        int limit;
        boolean roll;
        String moreLink;
        List<Link> links;
    }

    static final class Link {
        String name;
        String image;
        String link;
    }

    static final class Version {
        String platform;
        int versionCode;
        String versionName;
        /** Clients below this version code get forceUpdate = 1. */
        int minVersionCode;
        String title;
        String description;
        String link;
        String agreement;
        String privacy;
        String shareUrl;
    }

    static final class Fault {
        int id;
        String name;
    }

    static final class About {
        String contactType;
        String contact;
        String description;
    }

    static NovelData load() {
        try (InputStream in = NovelData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("resource " + RESOURCE + " not on the class path"
                        + " (stubs/server-data is the stand-in's resource root)");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            NovelData data = new Gson().fromJson(reader, NovelData.class);
            data.check();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    /** Rejects a data file the answers would be wrong for (ids, chapter order, titles). */
    private void check() {
        Set<Long> ids = new HashSet<>();
        Set<Long> chapterIds = new HashSet<>();
        for (Book b : books) {
            require(ids.add(b.id), "duplicate book id " + b.id);
            require(category(b.categoryId) != null && subCategory(b.subCategoryId) != null,
                    "book " + b.id + ": unknown category");
            require(!b.chapters.isEmpty(), "book " + b.id + " has no chapters");
            Set<String> titles = new HashSet<>();
            long last = Long.MIN_VALUE;
            for (Chapter c : b.chapters) {
                require(chapterIds.add(c.id), "duplicate chapter id " + c.id);
                require(c.id > last, "book " + b.id + ": chapter ids must ascend in reading order");
                // The app caches a chapter body in a file named after its title.
                require(titles.add(c.title) && c.title.indexOf('/') < 0,
                        "book " + b.id + ": chapter titles must be unique and contain no '/'");
                last = c.id;
            }
        }
        for (List<Group> groups : rankGroups.values()) {
            for (Group g : groups) {
                require(g.viewType != null && g.type != null, "rank group without type or viewType");
                require("links".equals(g.source) ? g.links != null
                        : ("banner".equals(g.source) || "books".equals(g.source)) && g.sort != null && g.limit > 0,
                        "rank group " + g.type + ": source must be links (with links) or banner/books (with sort, limit)");
            }
        }
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw new IllegalStateException(RESOURCE + ": " + message);
        }
    }

    Book book(long id) {
        for (Book b : books) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    List<Book> booksOfChannel(long channelId) {
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if (b.channelId == channelId) {
                out.add(b);
            }
        }
        return out;
    }

    Category category(long id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Category subCategory(long id) {
        for (Category c : categories) {
            for (Category s : c.subs) {
                if (s.id == id) {
                    return s;
                }
            }
        }
        return null;
    }

    Version version(String platform) {
        for (Version v : versions) {
            if (v.platform.equalsIgnoreCase(platform)) {
                return v;
            }
        }
        return null;
    }
}
