/*
 * Wraps a Retrofit BookService in one lazily created NJReadApi with one method per server call,
 * each sending the map built by commonParams. Most methods pass the service's Single<NJResponse>
 * to subscribe, which runs it on the io scheduler, rejects non-200 codes through ResponseChecker,
 * maps it with ResponseToStringMapper and hands it to SuccessConsumer with a Gson Type for the
 * callback's payload, or any error to ErrorConsumer. The Disposable goes to the BasePresenter when
 * one is given. A few methods return the raw Single unsubscribed, and the static $default methods
 * fill default arguments chosen by a bit mask.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.AboutBean;
import com.bririnor.njread.bean.AutomaticAddShelfBean;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.BookShelfAddRequest;
import com.bririnor.njread.bean.BookShelfDelRequest;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CategoryItem;
import com.bririnor.njread.bean.ChapterFault;
import com.bririnor.njread.bean.ChapterResponse;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.bean.NJResponse;
import com.bririnor.njread.bean.ReadHistoryRequestBean;
import com.bririnor.njread.bean.SearchKeyword;
import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.bean.SyncBookResponse;
import com.bririnor.njread.bean.SyncReadHistoryBean;
import com.bririnor.njread.bean.UserInfoAmendRequest;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.network.api.BookService;
import com.bririnor.njread.http.RetrofitApi;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.IntentUtil;
import com.bririnor.njread.ui.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NJReadApi {

    /**
     * The single Companion object; its getINSTANCE reads lazyInstance, which the static
     * getInstance also goes through.
     */
    public static final Companion Companion = new Companion();
    /**
     * SYNCHRONIZED mode makes concurrent first callers share one construction, so a single
     * NJReadApi and a single BookService are ever built.
     */
    private static final Lazy<NJReadApi> lazyInstance =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new NJReadApi());

    /**
     * Created when the singleton is constructed, that is on the first getINSTANCE call, from the
     * Retrofit held by RetrofitApi's instance; every request method in this class goes through
     * this one proxy.
     */
    private final BookService service = RetrofitApi.Companion.getINSTANCE().getRetrofit().create(BookService.class);

    /**
     * Package-private, so code outside this package reaches the object through
     * Companion.getINSTANCE or getInstance.
     */
    NJReadApi() {
    }

    /**
     * Subscribes at once and returns the Disposable. Each caller passes a javaClass that matches
     * its callback's T, for example the Type of List<BookBean> for an ApiCallback<List<BookBean>>;
     * it goes to SuccessConsumer together with the callback.
     */
    private <T> Disposable subscribe(
            Single<NJResponse> observable,
            ApiCallback<T> callback,
            Type javaClass) {
        // Order matters: subscribeOn puts the network call on the io scheduler, and observeOn
        // comes before the check, the mapping and both consumers, so those steps run on the
        // Android main thread. ResponseChecker throws ApiException for a non-200 code, which skips
        // the map and sends the error to ErrorConsumer instead of SuccessConsumer.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //check response code
                .doOnSuccess(ResponseChecker.INSTANCE)
                .map(ResponseToStringMapper.instance)
                .subscribe(
                        new SuccessConsumer<>(javaClass, callback),
                        new ErrorConsumer<>(callback)
                );
    }

    /**
     * Built fresh on every call, so a login or logout recorded in AppPrefs affects the next
     * request without rebuilding anything. Keys are sent exactly as spelled here, and
     * authentication is added only while AppPrefs reports a login, holding the stored token.
     */
    private HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hannels", IntentUtil.INSTANCE.getChannel());
        params.put("versionName", IntentUtil.INSTANCE.getVersionName());
        // The map holds only strings, so the numeric version code is sent as its decimal text.
        params.put("versionCode", String.valueOf(IntentUtil.INSTANCE.getVersionCode()));
        params.put("platform", "android");
        if (AppPrefs.isLoggedIn()) {
            params.put("authentication", AppPrefs.getToken());
        }
        return params;
    }

    /**
     * Returns the service's Single unsubscribed: no scheduler, ResponseChecker or callback is
     * attached here, so the caller must subscribe to send it and must handle threading and the
     * response code itself.
     */
    public final Single<NJResponse> addToBookShelf(BookShelfAddRequest body) {
        return service.addToBookShelf(body, commonParams());
    }

    /**
     * The only callback method that returns its Disposable, so a caller without a presenter can
     * still cancel the search.
     */
    public final Disposable searchBooks(
            String keyword,
            int limit,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type type = new TypeToken<List<BookBean>>() {}.getType();
        // The fixed 1 after limit is sent unchanged on every search.
        Single<NJResponse> observable = service.searchBooksByName(keyword, limit, 1, commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        // A null presenter still lets the request run; the Disposable is then held only through
        // the return value.
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
        return disposable;
    }

    /**
     * Same service endpoint as fetchBookInfo, but unsubscribed, leaving parsing, threading and the
     * response-code check to the caller.
     */
    public final Single<NJResponse> getBookInfo(long bookId) {
        return service.fetchBookDetail(bookId, commonParams());
    }

    /**
     * Unsubscribed like addToBookShelf; nothing is sent until the caller subscribes.
     */
    public final Single<NJResponse> removeFromBookShelf(BookShelfDelRequest body) {
        return service.removeFromBookShelf(body, commonParams());
    }

    /**
     * Decodes a List<BookBean>. The Disposable is not returned, so without a presenter nothing in
     * this class keeps a handle able to cancel it.
     */
    public final void fetchNewBookRank(
            int type, int page, int limit,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchNewBookRank(type, page, limit, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchBookShelfPage(
            int pageIndex, int pageSize,
            ApiCallback<SyncBookResponse> callback,
            BasePresenter basePresenter) {
        // Decoded as one SyncBookResponse object rather than a list.
        Type javaType = new TypeToken<SyncBookResponse>() {}.getType();
        Single<NJResponse> observable = service.fetchBookShelfPage(pageIndex, pageSize, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    // Fills in the arguments whose bit is set in mask with their default values.
    public static void fetchBookShelfPage$default(NJReadApi api, int pageIndex, int pageSize,
            ApiCallback<SyncBookResponse> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Only the fourth parameter, bit 8, has a default: mask 8 passes a null presenter, and any
        // bits for page, size or callback change nothing.
        api.fetchBookShelfPage(pageIndex, pageSize, callback, (mask & 8) != 0 ? null : basePresenter);
    }

    public final void fetchShelfItems(
            int bookId,
            ApiCallback<List<CategoryItem>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<CategoryItem>>() {}.getType();
        // The bookId argument goes to the service's fetchParentCategories, and the payload is
        // decoded as a List<CategoryItem>.
        Single<NJResponse> observable = service.fetchParentCategories(bookId, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchShelfItems$default(NJReadApi api, int bookId,
            ApiCallback<List<CategoryItem>> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bit 4 is the third parameter, so mask 4 passes a null presenter and every other argument
        // unchanged.
        api.fetchShelfItems(bookId, callback, (mask & 4) != 0 ? null : basePresenter);
    }

    /**
     * Calls the service's fetchReadHistory and decodes a List<SyncReadHistoryBean>; limit is a
     * boxed Integer, so a null reaches the service as is.
     */
    public final void fetchCategoryBooks(
            int bookId, Integer limit,
            ApiCallback<List<SyncReadHistoryBean>> callback,
            BasePresenter basePresenter) {
        Type type = new TypeToken<List<SyncReadHistoryBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchReadHistory(bookId, limit, commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchCategoryBooks$default(NJReadApi api, int bookId, Integer limit,
            ApiCallback<List<SyncReadHistoryBean>> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bit 1 defaults bookId to 1, bit 2 defaults limit to Integer.MAX_VALUE and bit 8 the
        // presenter to null; mask 11 (1 + 2 + 8) becomes fetchCategoryBooks(1, 2147483647,
        // callback, null).
        api.fetchCategoryBooks((mask & 1) != 0 ? 1 : bookId,
                (mask & 2) != 0 ? Integer.valueOf(Integer.MAX_VALUE) : limit, callback,
                (mask & 8) != 0 ? null : basePresenter);
    }

    public final void fetchBookList(
            int moduleId, int limit,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        // Only moduleId and limit are filled; the five filter slots of the service's fetchBookList
        // go as null, while searchBooksSorted fills them.
        Single<NJResponse> observable = service.fetchBookList(moduleId, limit, null, null, null, null, null, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    /**
     * Uses the same service fetchBookList as fetchBookList, passing type first and moduleId
     * second, the reverse of this method's own parameter order, then the filters, sort keyword and
     * keyword.
     */
    public final void searchBooksSorted(
            long moduleId,
            int type,
            Long author, Long complete, Integer category, String sortKeyword,
            String keyword,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchBookList(
                type, moduleId, author, complete, category, sortKeyword, keyword, commonParams()
        );
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    // The sort keyword defaults to "hot"; the other optional arguments default to null.
    public static void searchBooksSorted$default(NJReadApi api, long moduleId, int type, Long author,
            Long complete, Integer category, String sortKeyword, String keyword,
            ApiCallback<List<BookBean>> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bits follow parameter position from 1 for moduleId: 4 author, 8 complete, 0x10 category,
        // 0x20 sortKeyword, 0x40 keyword, 0x100 presenter. Mask 0x120 sends sortKeyword "hot" with
        // a null presenter and every other argument unchanged.
        api.searchBooksSorted(moduleId, type, (mask & 4) != 0 ? null : author, (mask & 8) != 0 ? null : complete,
                (mask & 0x10) != 0 ? null : category, (mask & 0x20) != 0 ? "hot" : sortKeyword,
                (mask & 0x40) != 0 ? null : keyword, callback, (mask & 0x100) != 0 ? null : basePresenter);
    }

    public final void fetchChapters(
            long bookId, long chapterId,
            ApiCallback<List<BookChapterBean>> callback,
            BasePresenter basePresenter) {
        // Asks the service's fetchNextChapter for both ids and decodes a List<BookChapterBean>.
        Single<NJResponse> observable = service.fetchNextChapter(bookId, chapterId, commonParams());
        Type type = new TypeToken<List<BookChapterBean>>() {}.getType();
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void reportError(
            long bookId, long chapterId, String errorType, String description,
            ApiCallback<String> callback,
            BasePresenter basePresenter) {
        // String.class is the target Type here, so the callback receives the payload as a String.
        Disposable disposable = subscribe(
                service.submitChapterFeedback(bookId, chapterId, errorType, description, commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void reportError$default(NJReadApi api, long bookId, long chapterId, String errorType,
            String description, ApiCallback<String> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bit 0x20 is the sixth parameter, the presenter; mask 0x20 nulls it and leaves the rest.
        api.reportError(bookId, chapterId, errorType, description, callback,
                (mask & 0x20) != 0 ? null : basePresenter);
    }

    /**
     * The mask 6 given to BookServiceDefaults.fetchChapters is 2 + 4, the bits of its second and
     * third parameters; the payload is decoded as one ChapterResponse through its class.
     */
    public final void fetchChapter(
            long bookId,
            ApiCallback<ChapterResponse> callback,
            BasePresenter basePresenter) {
        // the two middle arguments are left to the service's defaults
        Disposable disposable = subscribe(
                BookService.BookServiceDefaults.fetchChapters(service, bookId, 0, 0, commonParams(), 6, null),
                callback, ChapterResponse.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchChapter$default(NJReadApi api, long bookId, ApiCallback<ChapterResponse> callback,
            BasePresenter basePresenter, int mask, Object marker) {
        // Mask 4, the third parameter, nulls the presenter.
        api.fetchChapter(bookId, callback, (mask & 4) != 0 ? null : basePresenter);
    }

    /**
     * limit and width are boxed so either may be sent as null, which is what
     * fetchRecommend$default passes when their bits are set.
     */
    public final void fetchRecommend(
            long moduleId,
            Integer limit,
            Integer width,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchRecommend(moduleId, limit, width, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchRecommend$default(NJReadApi api, long moduleId, Integer limit, Integer width,
            ApiCallback<List<BookBean>> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bits: 2 limit, 4 width, 0x10 presenter; mask 0x16 sends a null limit, a null width and
        // no presenter.
        api.fetchRecommend(moduleId, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : width, callback,
                (mask & 0x10) != 0 ? null : basePresenter);
    }

    public final void checkBookUpdate(
            BookUpdateBean bean,
            ApiCallback<ArrayList<BookUpdateBean.GainUpdateInfo>> callback,
            BasePresenter basePresenter) {
        // ArrayListToken supplies the Type for ArrayList<GainUpdateInfo>, matching this callback's
        // declared ArrayList rather than a List.
        Type javaType = new ArrayListToken().getType();
        Single<NJResponse> observable = service.checkBookUpdate(bean, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void checkBookUpdate$default(NJReadApi api, BookUpdateBean bean,
            ApiCallback<ArrayList<BookUpdateBean.GainUpdateInfo>> callback, BasePresenter basePresenter,
            int mask, Object marker) {
        // Mask 4, the third parameter, nulls the presenter.
        api.checkBookUpdate(bean, callback, (mask & 4) != 0 ? null : basePresenter);
    }

    public final void registerUser(
            UserInfoAmendRequest request,
            ApiCallback<UserInfoBean> callback,
            BasePresenter basePresenter) {
        // A null name is sent as an empty string; gender, age and channel id pass from the request
        // unchanged, and the payload is decoded as a UserInfoBean.
        String name = request.getName();
        Disposable disposable = subscribe(
                service.registerUser(
                        name == null ? "" : name, request.getGender(),
                        request.getAge(), request.getChannelId(), commonParams()
                ),
                callback, UserInfoBean.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void uploadReadHistory(
            ReadHistoryRequestBean readHistoryRequestBean,
            ApiCallback<String> callback,
            BasePresenter basePresenter) {
        // Sends the bean to the service's saveReadHistory; the callback gets the payload as a
        // String.
        Disposable disposable = subscribe(
                service.saveReadHistory(readHistoryRequestBean, commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchLatestVersion(
            ApiCallback<String> callback,
            BasePresenter basePresenter) {
        // Calls the service's fetchPromoteDomain and delivers its payload as a String.
        Disposable disposable = subscribe(
                service.fetchPromoteDomain(commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void sendSmsCode(
            String phone, ApiCallback<String> callback,
            BasePresenter basePresenter) {
        // Sends the phone to the service's fetchPhoneCode; the callback gets the payload as a
        // String.
        Disposable disposable = subscribe(
                service.fetchPhoneCode(phone, commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void loginWithCode(
            String phone, String code, int userId,
            ApiCallback<UserInfoBean> callback,
            BasePresenter basePresenter) {
        // Logs in through loginWithTelephone and decodes a UserInfoBean. Nothing in this class
        // writes AppPrefs, so commonParams keeps its current login state until AppPrefs changes.
        Disposable disposable = subscribe(
                service.loginWithTelephone(phone, code, userId, commonParams()),
                callback, UserInfoBean.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void submitFeedback(
            String content, String contactWay,
            ApiCallback<String> callback,
            BasePresenter basePresenter) {
        Disposable disposable = subscribe(
                service.submitFeedback(content, contactWay, commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void logout(
            ApiCallback<String> callback,
            BasePresenter basePresenter) {
        // Calls the service's deleteUser. This class does not clear AppPrefs, so commonParams
        // keeps adding authentication while AppPrefs still reports a login.
        Disposable disposable = subscribe(
                service.deleteUser(commonParams()),
                callback, String.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    /**
     * nickname and headImage may be null, which is what loginByMode$default passes for them.
     */
    public final void loginByMode(
            String loginMode, String nickname, String headImage,
            ApiCallback<UserInfoBean> callback,
            BasePresenter basePresenter) {
        Disposable disposable = subscribe(
                service.bindLoginMode(loginMode, nickname, headImage, commonParams()),
                callback, UserInfoBean.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void loginByMode$default(NJReadApi api, String loginMode, String nickname, String headImage,
            ApiCallback<UserInfoBean> callback, BasePresenter basePresenter, int mask, Object marker) {
        // Bits: 2 nickname, 4 headImage, 0x10 presenter; mask 6 sends loginMode with a null
        // nickname and a null image.
        api.loginByMode(loginMode, (mask & 2) != 0 ? null : nickname, (mask & 4) != 0 ? null : headImage, callback,
                (mask & 0x10) != 0 ? null : basePresenter);
    }

    /**
     * Returns the service's fetchBookShelfCount Single unsubscribed, like addToBookShelf.
     */
    public final Single<NJResponse> observeHome() {
        return service.fetchBookShelfCount(commonParams());
    }

    public final void fetchRankedBooks(
            int categoryId, int boyOrGirl, int type,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        // Calls fetchMonthlyRank; fetchSubscribed has the same shape but calls fetchWeeklyRank.
        Single<NJResponse> observable = service.fetchMonthlyRank(categoryId, boyOrGirl, type, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchRankList(
            int categoryId, int boyOrGirl,
            ApiCallback<List<HomeGroupBean>> callback,
            BasePresenter basePresenter) {
        // Decodes a List<HomeGroupBean> from the service's fetchRank, not a list of books.
        Type javaType = new TypeToken<List<HomeGroupBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchRank(categoryId, boyOrGirl, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchTags(
            int type,
            ApiCallback<List<AutomaticAddShelfBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<AutomaticAddShelfBean>>() {}.getType();
        // Calls the service's fetchDefaultBookShelf and decodes a List<AutomaticAddShelfBean>.
        Single<NJResponse> observable = service.fetchDefaultBookShelf(type, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchTags$default(NJReadApi api, int type, ApiCallback<List<AutomaticAddShelfBean>> callback,
            BasePresenter basePresenter, int mask, Object marker) {
        // Mask 4, the third parameter, nulls the presenter.
        api.fetchTags(type, callback, (mask & 4) != 0 ? null : basePresenter);
    }

    public final void fetchBookInfo(
            long bookId,
            ApiCallback<BookBean> callback,
            BasePresenter basePresenter) {
        Type type = new TypeToken<BookBean>() {}.getType();
        // Same endpoint as getBookInfo, but subscribed and decoded into one BookBean.
        Single<NJResponse> observable = service.fetchBookDetail(bookId, commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchConfig(ApiCallback<String> callback, BasePresenter basePresenter) {
        Type type = new TypeToken<String>() {}.getType();
        // Calls the service's fetchServerTime, the endpoint fetchServerTime below also uses, but
        // asks for the payload as a String instead of a long.
        Single<NJResponse> observable = service.fetchServerTime(commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void checkUpdate(
            String code, int deviceType,
            ApiCallback<UserInfoBean> callback,
            BasePresenter basePresenter) {
        // Calls the service's loginWithWxCode with code and deviceType and decodes a UserInfoBean.
        Disposable disposable = subscribe(
                service.loginWithWxCode(code, deviceType, commonParams()),
                callback, UserInfoBean.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchSubscribed(
            int categoryId, int boyOrGirl, int type,
            ApiCallback<List<BookBean>> callback,
            BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        Single<NJResponse> observable = service.fetchWeeklyRank(categoryId, boyOrGirl, type, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchTopBooks(
            int type, ApiCallback<List<BookBean>> callback, BasePresenter basePresenter) {
        Type javaType = new TypeToken<List<BookBean>>() {}.getType();
        // Calls the service's fetchHotSearchRank with type alone and decodes a List<BookBean>.
        Single<NJResponse> observable = service.fetchHotSearchRank(type, commonParams());
        Disposable disposable = subscribe(observable, callback, javaType);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchCategories(
            long parentId, ApiCallback<List<CategoryItem>> callback, BasePresenter basePresenter) {
        Type type = new TypeToken<List<CategoryItem>>() {}.getType();
        // Passes parentId to the service's fetchSubCategories and decodes the same
        // List<CategoryItem> type that fetchShelfItems uses.
        Single<NJResponse> observable = service.fetchSubCategories(parentId, commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchAboutList(ApiCallback<List<AboutBean>> callback, BasePresenter basePresenter) {
        // Calls the service's fetchAboutUs and decodes a List<AboutBean>.
        Single<NJResponse> observable = service.fetchAboutUs(commonParams());
        Type type = new TypeToken<List<AboutBean>>() {}.getType();
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchHotWords(ApiCallback<List<SearchKeyword>> callback, BasePresenter basePresenter) {
        Type type = new TypeToken<List<SearchKeyword>>() {}.getType();
        // Adds AppPrefs.getInitChannel() as its own argument besides the common parameters, which
        // already carry IntentUtil's channel.
        Single<NJResponse> observable = service.fetchHotWords(AppPrefs.getInitChannel(), commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchChapterFaults(ApiCallback<List<ChapterFault>> callback, BasePresenter basePresenter) {
        Type type = new TypeToken<List<ChapterFault>>() {}.getType();
        // Fetches the feedback options from fetchChapterFeedbackOptions as a List<ChapterFault>;
        // reportError is the method that submits feedback.
        Single<NJResponse> observable = service.fetchChapterFeedbackOptions(commonParams());
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchChapterFaults$default(NJReadApi api, ApiCallback<List<ChapterFault>> callback,
            BasePresenter basePresenter, int mask, Object marker) {
        // Bit 2, the second parameter, nulls the presenter.
        api.fetchChapterFaults(callback, (mask & 2) != 0 ? null : basePresenter);
    }

    public final void fetchSplash(ApiCallback<String> callback, BasePresenter basePresenter) {
        // Calls the service's fetchProblems and delivers its payload as a String.
        Single<NJResponse> observable = service.fetchProblems(commonParams());
        Type type = new TypeToken<String>() {}.getType();
        Disposable disposable = subscribe(observable, callback, type);
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public final void fetchServerTime(
            ApiCallback<Long> callback,
            BasePresenter basePresenter) {
        // Passes the primitive long.class as the Type for an ApiCallback<Long>.
        Disposable disposable = subscribe(
                service.fetchServerTime(commonParams()),
                callback, long.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    public static void fetchServerTime$default(NJReadApi api, ApiCallback<Long> callback,
            BasePresenter basePresenter, int mask, Object marker) {
        // Bit 2, the second parameter, nulls the presenter.
        api.fetchServerTime(callback, (mask & 2) != 0 ? null : basePresenter);
    }

    /**
     * The mask 1 given to BookServiceDefaults.getVersionInfo is the bit of its first parameter;
     * the payload is decoded as one Setting.
     */
    public final void fetchAppConfig(
            ApiCallback<Setting> callback,
            BasePresenter basePresenter) {
        // the first argument is left to the service's default
        Disposable disposable = subscribe(
                BookService.BookServiceDefaults.getVersionInfo(service, null, commonParams(), 1, null),
                callback, Setting.class
        );
        if (basePresenter != null) {
            basePresenter.addDisposable(disposable);
        }
    }

    // For Kotlin callers, which cannot reach the Companion field.
    public static NJReadApi getInstance() {
        return Companion.getINSTANCE();
    }

    /**
     * The private constructor leaves the Companion field above as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The first call builds the NJReadApi through lazyInstance; later calls return that same
         * object.
         */
        public final NJReadApi getINSTANCE() {
            return lazyInstance.getValue();
        }
    }

    /**
     * onSuccess takes the payload type T described by the Type each method passes, and onSubscribe
     * takes an ApiException, the type ResponseChecker throws for a non-200 code.
     */
    public interface ApiCallback<T> {
        void onSuccess(T responseBody);

        void onSubscribe(ApiException e);
    }
}
