/*
 * Declares the server endpoints as a Retrofit interface: each method maps one HTTP call to a
 * Single<NJResponse>, taking query, path, form or body values plus a caller-supplied header map.
 * Because every path starts with "/", Retrofit resolves it against the host root of the base URL,
 * dropping any path segment the base URL carries. The nested BookServiceDefaults class fills in
 * default arguments for two endpoints, then delegates to the matching interface method.
 */
package com.bririnor.njread.network.api;

import io.reactivex.Single;

import com.bririnor.njread.bean.BookShelfAddRequest;
import com.bririnor.njread.bean.BookShelfDelRequest;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.NJResponse;
import com.bririnor.njread.bean.ReadHistoryRequestBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.HashMap;

public interface BookService {
   @GET("/ebook-sponsor/rank/month")
   Single<NJResponse> fetchMonthlyRank(@Query("channelId") int channelId, @Query("pageNum") int pageNum, @Query("size") int size, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/rank/total")
   Single<NJResponse> fetchTotalRank(@Query("channelId") int channelId, @Query("pageNum") int pageNum, @HeaderMap HashMap<String, String> headers);

   /**
    * The boxed Long and Integer filters and the String sort values may be null; Retrofit leaves
    * out a query parameter whose value is null, so only the filters that are set reach the server.
    */
   @GET("/ebook-sponsor/book/list")
   Single<NJResponse> fetchBookList(@Query("pageNum") int pageNum, @Query("channelId") long channelId, @Query("categoryId") Long categoryId, @Query("subCategoryId") Long subCategoryId, @Query("bookStatus") Integer bookStatus, @Query("sortKeyword") String sortKeyword, @Query("sortBy") String sortBy, @HeaderMap HashMap<String, String> headers);

   /**
    * A null size is left out of the query rather than sent, letting the server choose the page
    * size.
    */
   @GET("/ebook-sponsor/readHistory")
   Single<NJResponse> fetchReadHistory(@Query("pageNum") int pageNum, @Query("size") Integer size, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/bookShelf/default")
   Single<NJResponse> fetchDefaultBookShelf(@Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/book/chapters")
   Single<NJResponse> fetchChapters(@Query("bookId") long bookId, @Query("size") int size, @Query("pageNum") int pageNum, @HeaderMap HashMap<String, String> headers);

   /**
    * Sent as POST but with every value in the query string and no request body.
    */
   @POST("/ebook-sponsor/feedback/chapter")
   Single<NJResponse> submitChapterFeedback(@Query("bookId") long bookId, @Query("chapterId") long chapterId, @Query("errorType") String errorType, @Query("description") String description, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/chapter/after")
   Single<NJResponse> fetchNextChapter(@Query("bookId") long bookId, @Query("chapterId") long chapterId, @HeaderMap HashMap<String, String> headers);

   /**
    * pageNum and size are boxed, so either may be null and is then omitted from the URL.
    */
   @GET("/ebook-sponsor/recommend")
   Single<NJResponse> fetchRecommend(@Query("bookId") long bookId, @Query("pageNum") Integer pageNum, @Query("size") Integer size, @HeaderMap HashMap<String, String> headers);

   /**
    * Retrofit substitutes bookId into the {bookId} path segment, e.g. 42 gives
    * /ebook-sponsor/book/42.
    */
   @GET("/ebook-sponsor/book/{bookId}")
   Single<NJResponse> fetchBookDetail(@Path("bookId") long bookId, @HeaderMap HashMap<String, String> headers);

   /**
    * The body object is serialised by the Retrofit converter configured for this service.
    */
   @POST("/ebook-sponsor/book/checkBookUpdate")
   Single<NJResponse> checkBookUpdate(@Body BookUpdateBean body, @HeaderMap HashMap<String, String> headers);

   @POST("/ebook-sponsor/bookShelf")
   Single<NJResponse> addToBookShelf(@Body BookShelfAddRequest request, @HeaderMap HashMap<String, String> headers);

   @HTTP(
      hasBody = true,
      method = "DELETE",
      path = "/ebook-sponsor/bookShelf"
   )
   Single<NJResponse> removeFromBookShelf(@Body BookShelfDelRequest request, @HeaderMap HashMap<String, String> headers);

   @POST("/ebook-sponsor/readHistory")
   Single<NJResponse> saveReadHistory(@Body ReadHistoryRequestBean request, @HeaderMap HashMap<String, String> headers);

   @FormUrlEncoded
   @POST("/ebook-sponsor/user")
   Single<NJResponse> registerUser(@Field("name") String name, @Field("gender") int gender, @Field("age") int age, @Field("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/book/search/name")
   Single<NJResponse> searchBooksByName(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("highlight") int highlight, @HeaderMap HashMap<String, String> headers);

   @POST("/ebook-sponsor/user/wx/login/code")
   Single<NJResponse> loginWithWxCode(@Query("code") String code, @Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   /**
    * The phone number is sent under the query key "telphone", spelled as the server expects it.
    */
   @POST("/ebook-sponsor/user/telphone/login")
   Single<NJResponse> loginWithTelephone(@Query("telphone") String phone, @Query("code") String code, @Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   /**
    * loginMode selects how the account is bound; phone and code are sent under "telphone" and
    * "code".
    */
   @POST("/ebook-sponsor/user/bindLoginMode")
   Single<NJResponse> bindLoginMode(@Query("loginMode") String loginMode, @Query("telphone") String phone, @Query("code") String code, @HeaderMap HashMap<String, String> headers);

   @POST("/ebook-sponsor/feedback")
   Single<NJResponse> submitFeedback(@Query("content") String content, @Query("contact") String contact, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/version")
   Single<NJResponse> getVersionInfo(@Query("platform") String platform, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/system/time")
   Single<NJResponse> fetchServerTime(@HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/rank/week")
   Single<NJResponse> fetchWeeklyRank(@Query("channelId") int channelId, @Query("pageNum") int pageNum, @Query("size") int size, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/rank")
   Single<NJResponse> fetchRank(@Query("channelId") int channelId, @Query("index") int index, @HeaderMap HashMap<String, String> headers);

   /**
    * The channel number fills the {channelId} path segment rather than a query parameter.
    */
   @GET("/ebook-sponsor/category/{channelId}/parent/ext")
   Single<NJResponse> fetchParentCategories(@Path("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/category/{parentId}/sub")
   Single<NJResponse> fetchSubCategories(@Path("parentId") long parentId, @HeaderMap HashMap<String, String> headers);

   /**
    * The phone string is placed in the path, so Retrofit URL-encodes it as a path segment.
    */
   @GET("/ebook-sponsor/user/{phone}/code")
   Single<NJResponse> fetchPhoneCode(@Path("phone") String phone, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/aboutUs")
   Single<NJResponse> fetchAboutUs(@HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/rank/newbook")
   Single<NJResponse> fetchNewBookRank(@Query("pageNum") int pageNum, @Query("size") int size, @Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/bookShelf")
   Single<NJResponse> fetchBookShelfPage(@Query("pageNum") int pageNum, @Query("size") int size, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/rank/hotSearch")
   Single<NJResponse> fetchHotSearchRank(@Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/promote/domainName")
   Single<NJResponse> fetchPromoteDomain(@HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/hotWords")
   Single<NJResponse> fetchHotWords(@Query("channelId") int channelId, @HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/bookShelf/count")
   Single<NJResponse> fetchBookShelfCount(@HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/feedback/chapter/option")
   Single<NJResponse> fetchChapterFeedbackOptions(@HeaderMap HashMap<String, String> headers);

   @GET("/ebook-sponsor/problem")
   Single<NJResponse> fetchProblems(@HeaderMap HashMap<String, String> headers);

   /**
    * Sends an HTTP DELETE with no body; only the headers identify what is removed.
    */
   @DELETE("/ebook-sponsor/user")
   Single<NJResponse> deleteUser(@HeaderMap HashMap<String, String> headers);

   // Default-argument entry points: each set bit in mask selects the default for that parameter.
   public static final class BookServiceDefaults {
      /**
       * Bit 1 replaces platform with "android" and bit 2 sets headers to null; a non-null marker
       * is rejected before anything is sent. For example, mask 1 with platform "x" calls
       * getVersionInfo("android", headers).
       */
      @GET("/ebook-sponsor/version")
      public static Single getVersionInfo(BookService service, String platform, HashMap headers, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVersionInfo");
         } else {
            if ((mask & 1) != 0) {
               platform = "android";
            }

            if ((mask & 2) != 0) {
               headers = null;
            }

            return service.getVersionInfo(platform, headers);
         }
      }

      /**
       * Bit 1 stands for bookId and has no default, so bookId is always taken as passed. Bit 2
       * sets size to Integer.MAX_VALUE, bit 4 sets pageNum to 0 and bit 8 sets headers to null.
       * For example, mask 6 with size 10 and pageNum 3 calls fetchChapters(bookId,
       * Integer.MAX_VALUE, 0, headers).
       */
      @GET("/ebook-sponsor/book/chapters")
      public static Single fetchChapters(BookService service, long bookId, int size, int pageNum, HashMap headers, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchChapters");
         } else {
            // Integer.MAX_VALUE as the size asks for as many chapters as the server will return in
            // one page.
            if ((mask & 2) != 0) {
               size = Integer.MAX_VALUE;
            }

            if ((mask & 4) != 0) {
               pageNum = 0;
            }

            if ((mask & 8) != 0) {
               headers = null;
            }

            // Delegates to the proxied interface method, which is where Retrofit builds and runs
            // the request.
            return service.fetchChapters(bookId, size, pageNum, headers);
         }
      }
   }
}
