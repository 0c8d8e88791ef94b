/*
 * Stand-in for the app's server: the shapes of the "result" values it sends. Every field is named
 * as Gson reads it into the app's beans in src/main/java/com/bririnor/njread/bean/ (the Kotlin or
 * Java field name, or its @SerializedName). Null fields are left out of the JSON.
 */
package com.bririnor.njread.stub;

import java.util.List;

final class Beans {
    private Beans() {
    }

    /** bean/BookBean.kt ("crateTime" is the bean's own spelling). */
    static final class Book {
        long id;
        String name;
        String author;
        String cover;
        long wordSize;
        int hot;
        double score;
        String summary;
        long crateTime;
        String subCategoryName;
        String categoryName;
        long categoryId;
        int chaptersCount;
        int hasCp;
        long updateTime;
        /** "完结" or "连载", as the detail and book-end screens compare it. */
        String status;
        long channelId;
        /** Only for a logged-in caller who has read the book. */
        Long latestReadChapterId;
        /** 1 or 0 for a logged-in caller, absent otherwise. */
        Integer inBookShelf;
    }

    /** bean/BookChapterBean.kt: id → chapterId, contentUrl → link. */
    static final class Chapter {
        long id;
        long bookId;
        String title;
        String contentUrl;
    }

    /** bean/ChapterResponse.kt */
    static final class ChapterPage {
        int pageNum;
        int size;
        int totalSize;
        int totalPage;
        List<Chapter> data;
    }

    /** bean/HomeGroupBean.kt; data is a list of Book or of Link depending on viewType. */
    static final class Group {
        String type;
        String name;
        String viewType;
        Object data;
        String moreLink;
        String rollLink;
    }

    /** bean/HomeLinkBean.kt */
    static final class Link {
        String name;
        String image;
        String link;

        Link(String name, String image, String link) {
            this.name = name;
            this.image = image;
            this.link = link;
        }
    }

    /** bean/CategoryItem.kt */
    static final class Category {
        long id;
        String name;
        String image;

        Category(long id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }
    }

    /** bean/SearchKeyword.java (title is sent as "word"). */
    static final class Keyword {
        String word;
        String link;
        String image;
    }

    /** bean/Setting.kt (downloadUrl is sent as "link"). */
    static final class Setting {
        int forceUpdate;
        String versionName;
        int versionCode;
        String title;
        String description;
        String link;
        String platform;
        String agreement;
        String privacy;
        String shareUrl;
    }

    /** bean/UserInfoBean.kt */
    static final class User {
        String token;
        String name;
        String headImgUrl;
        int channelId;
        String thirdPartyId;
        String telphone;
        int loginType;
    }

    /** bean/SyncBookResponse.kt */
    static final class ShelfPage {
        int pageNum;
        long size;
        int totalSize;
        List<ShelfBook> data;
    }

    /** bean/SyncBookBean.kt (time is sent as "createTime"). */
    static final class ShelfBook {
        long bookId;
        long chapterId;
        long createTime;
    }

    /** bean/AutomaticAddShelfBean.kt */
    static final class DefaultShelfBook {
        long bookId;
        String bookName;
        String bookCover;
        long time;
    }

    /** bean/SyncReadHistoryBean.kt */
    static final class History {
        long bookId;
        Long chapterId;
        String chapterTitle;
        Long time;
        String bookName;
        String bookCover;
        String bookSummary;
    }

    /** GainUpdateInfo / bean/UpBookBean.kt GainUpInfoBean. */
    static final class UpdateInfo {
        long bookId;
        int showUpdate;
        int bookUpdate;
    }

    /** bean/ChapterFault.kt (content is sent as "name"). */
    static final class Fault {
        int id;
        String name;
    }

    /** bean/AboutBean.kt */
    static final class About {
        String contactType;
        String contact;
        String description;
    }
}
