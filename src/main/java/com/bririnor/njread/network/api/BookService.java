package com.bririnor.njread.network.api;

import c.a.o;

import com.bririnor.njread.bean.BookShelfAddRequest;
import com.bririnor.njread.bean.BookShelfDelRequest;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.NJResponse;
import com.bririnor.njread.bean.ReadHistoryRequestBean;

import i.b.a_2;
import i.b.b_2;
import i.b.c_2;
import i.b.e_2;
import i.b.f_2;
import i.b.h_2;
import i.b.j;
import i.b.n;
import i.b.r;
import i.b.s;

import java.util.HashMap;

/**
 * Every call returns a response wrapper and takes a caller-built header map as its last parameter.
 */
public interface BookService {
   @f_2("/ebook-sponsor/rank/month")
   o<NJResponse> fetchMonthlyRank(@s("channelId") int channelId, @s("pageNum") int pageNum, @s("size") int size, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/rank/total")
   o<NJResponse> fetchTotalRank(@s("channelId") int channelId, @s("pageNum") int pageNum, @j HashMap<String, String> headers);

   /**
    * categoryId, subCategoryId, bookStatus, sortKeyword and sortBy are reference types, so callers
    * may pass null; pageNum and channelId cannot be null.
    */
   @f_2("/ebook-sponsor/book/list")
   o<NJResponse> fetchBookList(@s("pageNum") int pageNum, @s("channelId") long channelId, @s("categoryId") Long categoryId, @s("subCategoryId") Long subCategoryId, @s("bookStatus") Integer bookStatus, @s("sortKeyword") String sortKeyword, @s("sortBy") String sortBy, @j HashMap<String, String> headers);

   /**
    * size is a boxed Integer and may be null, unlike the int sizes elsewhere.
    */
   @f_2("/ebook-sponsor/readHistory")
   o<NJResponse> fetchReadHistory(@s("pageNum") int pageNum, @s("size") Integer size, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/bookShelf/default")
   o<NJResponse> fetchDefaultBookShelf(@s("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/book/chapters")
   o<NJResponse> fetchChapters(@s("bookId") long bookId, @s("size") int size, @s("pageNum") int pageNum, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/feedback/chapter")
   o<NJResponse> submitChapterFeedback(@s("bookId") long bookId, @s("chapterId") long chapterId, @s("errorType") String errorType, @s("description") String description, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/chapter/after")
   o<NJResponse> fetchNextChapter(@s("bookId") long bookId, @s("chapterId") long chapterId, @j HashMap<String, String> headers);

   /**
    * pageNum and size are boxed and may be null; bookId is required.
    */
   @f_2("/ebook-sponsor/recommend")
   o<NJResponse> fetchRecommend(@s("bookId") long bookId, @s("pageNum") Integer pageNum, @s("size") Integer size, @j HashMap<String, String> headers);

   /**
    * The {bookId} placeholder and the annotation value share one name; rename both together.
    */
   @f_2("/ebook-sponsor/book/{bookId}")
   o<NJResponse> fetchBookDetail(@r("bookId") long bookId, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/book/checkBookUpdate")
   o<NJResponse> checkBookUpdate(@a_2 BookUpdateBean body, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/bookShelf")
   o<NJResponse> addToBookShelf(@a_2 BookShelfAddRequest request, @j HashMap<String, String> headers);

   /**
    * This DELETE carries a request body; hasBody = true keeps the body parameter below allowed.
    */
   @h_2(
      hasBody = true,
      method = "DELETE",
      path = "/ebook-sponsor/bookShelf"
   )
   o<NJResponse> removeFromBookShelf(@a_2 BookShelfDelRequest request, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/readHistory")
   o<NJResponse> saveReadHistory(@a_2 ReadHistoryRequestBean request, @j HashMap<String, String> headers);

   @e_2
   @n("/ebook-sponsor/user")
   o<NJResponse> registerUser(@c_2("name") String name, @c_2("gender") int gender, @c_2("age") int age, @c_2("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/book/search/name")
   o<NJResponse> searchBooksByName(@s("keyword") String keyword, @s("pageNum") int pageNum, @s("highlight") int highlight, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/user/wx/login/code")
   o<NJResponse> loginWithWxCode(@s("code") String code, @s("channelId") int channelId, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/user/telphone/login")
   o<NJResponse> loginWithTelephone(@s("telphone") String phone, @s("code") String code, @s("channelId") int channelId, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/user/bindLoginMode")
   o<NJResponse> bindLoginMode(@s("loginMode") String loginMode, @s("telphone") String phone, @s("code") String code, @j HashMap<String, String> headers);

   @n("/ebook-sponsor/feedback")
   o<NJResponse> submitFeedback(@s("content") String content, @s("contact") String contact, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/version")
   o<NJResponse> getVersionInfo(@s("platform") String platform, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/system/time")
   o<NJResponse> fetchServerTime(@j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/rank/week")
   o<NJResponse> fetchWeeklyRank(@s("channelId") int channelId, @s("pageNum") int pageNum, @s("size") int size, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/rank")
   o<NJResponse> fetchRank(@s("channelId") int channelId, @s("index") int index, @j HashMap<String, String> headers);

   /**
    * The {channelId} placeholder must match the annotation value exactly.
    */
   @f_2("/ebook-sponsor/category/{channelId}/parent/ext")
   o<NJResponse> fetchParentCategories(@r("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/category/{parentId}/sub")
   o<NJResponse> fetchSubCategories(@r("parentId") long parentId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/user/{phone}/code")
   o<NJResponse> fetchPhoneCode(@r("phone") String phone, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/aboutUs")
   o<NJResponse> fetchAboutUs(@j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/rank/newbook")
   o<NJResponse> fetchNewBookRank(@s("pageNum") int pageNum, @s("size") int size, @s("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/bookShelf")
   o<NJResponse> fetchBookShelfPage(@s("pageNum") int pageNum, @s("size") int size, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/rank/hotSearch")
   o<NJResponse> fetchHotSearchRank(@s("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/promote/domainName")
   o<NJResponse> fetchPromoteDomain(@j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/hotWords")
   o<NJResponse> fetchHotWords(@s("channelId") int channelId, @j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/bookShelf/count")
   o<NJResponse> fetchBookShelfCount(@j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/feedback/chapter/option")
   o<NJResponse> fetchChapterFeedbackOptions(@j HashMap<String, String> headers);

   @f_2("/ebook-sponsor/problem")
   o<NJResponse> fetchProblems(@j HashMap<String, String> headers);

   @b_2("/ebook-sponsor/user")
   o<NJResponse> deleteUser(@j HashMap<String, String> headers);

   // Default-argument entry points: each set bit in mask selects the default for that parameter.
   public static final class BookServiceDefaults {
      @f_2("/ebook-sponsor/version")
      public static o getVersionInfo(BookService service, String platform, HashMap headers, int mask, Object marker) {
         // A non-null marker is rejected outright; only null proceeds.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVersionInfo");
         } else {
            if ((mask & 1) != 0) {
               platform = "android";
            }

            if ((mask & 2) != 0) {
               // The default headers are null, handed on to the service unchanged.
               headers = null;
            }

            return service.getVersionInfo(platform, headers);
         }
      }

      @f_2("/ebook-sponsor/book/chapters")
      public static o fetchChapters(BookService service, long bookId, int size, int pageNum, HashMap headers, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchChapters");
         } else {
            if ((mask & 2) != 0) {
               // The default page size is the largest int value, 2147483647.
               size = Integer.MAX_VALUE;
            }

            if ((mask & 4) != 0) {
               pageNum = 0;
            }

            if ((mask & 8) != 0) {
               headers = null;
            }

            return service.fetchChapters(bookId, size, pageNum, headers);
         }
      }
   }
}
