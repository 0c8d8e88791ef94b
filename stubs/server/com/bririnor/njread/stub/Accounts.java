/*
 * Stand-in for the app's server: users, login tokens, SMS codes, bookshelves, read history,
 * feedback and chapter reports, all kept in memory for the life of one server instance. Not
 * thread-safe by itself: NovelApi serialises every request.
 */
package com.bririnor.njread.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {
    /** How long an issued SMS code stays valid. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    static final class User {
        final long id;
        String name = "";
        String headImgUrl = "";
        int channelId;
        String thirdPartyId;
        String telphone;
        int loginType;
        int gender = -1;
        int age = -1;
        /** bookId → time the book was put on the shelf (the app's lastOpTimestamp). */
        final Map<Long, Long> shelf = new LinkedHashMap<>();
        /** bookId → last read {chapterId, time}. */
        final Map<Long, long[]> history = new HashMap<>();

        User(long id) {
            this.id = id;
        }
    }

    static final class Feedback {
        final long userId;
        final String content;
        final String contact;
        final long time;

        Feedback(long userId, String content, String contact, long time) {
            this.userId = userId;
            this.content = content;
            this.contact = contact;
            this.time = time;
        }
    }

    static final class ChapterReport {
        final long userId;
        final long bookId;
        final long chapterId;
        final int errorType;
        final String description;
        final long time;

        ChapterReport(long userId, long bookId, long chapterId, int errorType, String description, long time) {
            this.userId = userId;
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.errorType = errorType;
            this.description = description;
            this.time = time;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** phone → {code, expiry}. */
    private final Map<String, String[]> codes = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<ChapterReport> reports = new ArrayList<>();

    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    User byPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.telphone)) {
                return u;
            }
        }
        return null;
    }

    User byThirdParty(String openId) {
        for (User u : users) {
            if (openId.equals(u.thirdPartyId)) {
                return u;
            }
        }
        return null;
    }

    User create(int channelId) {
        User u = new User(users.size() + 1);
        u.channelId = channelId;
        users.add(u);
        return u;
    }

    /** A new session token for the user; earlier tokens of the user stay valid. */
    String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        String token = sb.toString();
        byToken.put(token, user);
        return token;
    }

    void endSession(String token) {
        byToken.remove(token);
    }

    /** Issues a fresh 6-digit code for the phone, replacing any earlier one. */
    String issueCode(String phone, long now) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[] {code, String.valueOf(now + CODE_TTL_MS)});
        return code;
    }

    /** True when the code is the one issued for the phone and still valid; a match uses it up. */
    boolean useCode(String phone, String code, long now) {
        String[] issued = codes.get(phone);
        if (issued == null || Long.parseLong(issued[1]) < now || !issued[0].equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** How many users have the book on their shelf. */
    int shelfCount(long bookId) {
        int n = 0;
        for (User u : users) {
            if (u.shelf.containsKey(bookId)) {
                n++;
            }
        }
        return n;
    }
}
