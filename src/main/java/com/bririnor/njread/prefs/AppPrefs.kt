/*
 * Wraps the app's SharedPreferences files (init, book_shelf, agreement and jpush) as typed getters
 * and setters, exposed statically through @JvmStatic. Every access fetches the preferences from
 * the NovelReaderApp instance, so that instance must exist first. Writes use apply, which makes
 * them visible to later reads at once while the disk write happens in the background.
 * isBookShelfUpdateDue and consumeBookShelfAutoAdd write as they read, so calling them changes
 * their next result. clearLoginState ties the token, push alias flag, database and cache together
 * on logout.
 */
package com.bririnor.njread.prefs

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.bririnor.njread.NovelReaderApp
import com.bririnor.njread.bean.PageEvent
import com.bririnor.njread.bean.UserInfoBean
import com.bririnor.njread.model.local.AppDatabase
import com.bririnor.njread.widget.util.FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no values in memory; each property re-reads its preference on every access.
 */
object AppPrefs {
    private const val initPrefName = "init"
    private const val initGuideKey = "initGuide"
    private const val initChannelKey = "initChannel"
    private const val initTokenKey = "initToken"
    private const val initUserInfoKey = "initUserInfo"
    private const val bookShelfPrefName = "book_shelf"
    private const val bookShelfListKey = "book_shelf_list"
    private const val bookShelfUpdateKey = "book_shelf_up_data"
    private const val bookShelfAutoAddKey = "book_shelf_automatic_add"
    private const val bookHistoryPrefName = "book_history"
    private const val bookHistoryListKey = "book_history_list"
    private const val timeDifferenceKey = "time_difference"
    private const val agreementPrefName = "agreement"
    private const val agreementUrlKey = "agreement_url"
    private const val policyUrlKey = "policy_url"
    private const val jpushPrefName = "jpush"
    private const val jpushAliasSetKey = "jpush_is_set_alias"

    /**
     * Defaults to 1 when never set; setInitChannel stores only 1 or 2.
     */
    @JvmStatic
    val initChannel: Int
        get() = NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .getInt(initChannelKey, 1)

    /**
     * Reads true until setInitGuide(false) has been stored.
     */
    @JvmStatic
    val isInitGuide: Boolean
        get() = NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .getBoolean(initGuideKey, true)

    // True at most once per calendar day; the time of the check is stored when it returns true.
    @JvmStatic
    val isBookShelfUpdateDue: Boolean
        get() {
            val preferences = NovelReaderApp.getInstance().getSharedPreferences(bookShelfPrefName, Context.MODE_PRIVATE)
            val last = preferences.getLong(bookShelfUpdateKey, 0.toLong())
            // A stored 0 (never checked) or a stamp whose formatDate text differs from now's
            // counts as due; e.g. a stamp from 23:50 yesterday read at 00:10 today formats
            // differently and returns true.
            if (last <= 0L
                || DateUtil.formatDate(last) != DateUtil.formatDate(System.currentTimeMillis())
            ) {
                // The stamp is written inside the getter, so merely reading the property consumes
                // the day's true result.
                preferences.edit().putLong(bookShelfUpdateKey, System.currentTimeMillis()).apply()
                return true
            }
            return false
        }

    /**
     * Defaults to 0 when setTimeDifference was never called.
     */
    @JvmStatic
    val timeDifference: Long
        get() = NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .getLong(timeDifferenceKey, 0.toLong())

    // URLs are stored Base64-encoded.
    @JvmStatic
    val policyUrl: String?
        get() {
            // A missing key reads as an empty string and is returned without decoding; a stored
            // value that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
            var result = NovelReaderApp.getInstance().getSharedPreferences(agreementPrefName, Context.MODE_PRIVATE)
                .getString(policyUrlKey, "")
            if (!TextUtils.isEmpty(result)) {
                // setPolicyUrl encodes the string's UTF-8 bytes, so decoding them as UTF-8 gives
                // back the original URL.
                result = Base64.decode(result!!, Base64.DEFAULT).toString(Charsets.UTF_8)
            }
            return result
        }

    @JvmStatic
    val agreementUrl: String?
        get() {
            // Same scheme as policyUrl, stored under agreementUrlKey in the same file.
            var result = NovelReaderApp.getInstance().getSharedPreferences(agreementPrefName, Context.MODE_PRIVATE)
                .getString(agreementUrlKey, "")
            if (!TextUtils.isEmpty(result)) {
                result = Base64.decode(result!!, Base64.DEFAULT).toString(Charsets.UTF_8)
            }
            return result
        }

    /**
     * Logged in means a non-empty token is stored; setToken ignores empty values, so within this
     * object only clearLoginState removes it.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(token)

    @JvmStatic
    val token: String?
        get() {
            return NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
                .getString(initTokenKey, null)
        }

    @JvmStatic
    val userInfo: UserInfoBean?
        get() {

            // An absent key reads as an empty string and yields null without calling Gson.
            val value = NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
                .getString(initUserInfoKey, "")
            if (TextUtils.isEmpty(value)) {
                return null
            }
            // Gson parses the stored JSON into a UserInfoBean using the Type obtained from
            // ConfigTypeToken.
            val type = ConfigTypeToken().type
            return GsonUtil.INSTANCE.fromJson<UserInfoBean>(value, type)
        }

    @JvmStatic
    val isJPushAliasSet: Boolean
        get() = NovelReaderApp.getInstance().getSharedPreferences(jpushPrefName, Context.MODE_PRIVATE)
            .getBoolean(jpushAliasSetKey, false)

    /**
     * One-shot flag: the first call sees the default true and stores false, so later calls return
     * false; nothing in this object sets it back to true.
     */
    @JvmStatic
    fun consumeBookShelfAutoAdd(): Boolean {
        val pref = NovelReaderApp.getInstance().getSharedPreferences(bookShelfPrefName, Context.MODE_PRIVATE)
        val should = pref.getBoolean(bookShelfAutoAddKey, true)
        if (should) {
            pref.edit().putBoolean(bookShelfAutoAddKey, false).apply()
        }
        return should
    }

    @JvmStatic
    fun setInitChannel(channel: Int) {
        // Any other value is dropped and the stored channel is left unchanged; e.g. 3 does
        // nothing.
        if (channel != 1 && channel != 2) {
            return
        }
        NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .edit().putInt(initChannelKey, channel).apply()
    }

    @JvmStatic
    fun setInitGuide(initGuide: Boolean) {
        NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .edit().putBoolean(initGuideKey, initGuide).apply()
    }

    @JvmStatic
    fun setPolicyUrl(url: String?) {
        var result = url
        // Null or empty input skips encoding and is stored as an empty string, which the getter
        // returns unchanged.
        if (!TextUtils.isEmpty(result)) {
            result = Base64.encodeToString(result!!.toByteArray(), Base64.DEFAULT)
        }
        NovelReaderApp.getInstance().getSharedPreferences(agreementPrefName, Context.MODE_PRIVATE)
            .edit().putString(policyUrlKey, result ?: "").apply()
    }

    @JvmStatic
    fun setAgreementUrl(url: String?) {
        var result = url
        if (!TextUtils.isEmpty(result)) {
            // Base64.DEFAULT appends a line break to the encoded text, and decoding ignores it.
            result = Base64.encodeToString(result!!.toByteArray(), Base64.DEFAULT)
        }
        NovelReaderApp.getInstance().getSharedPreferences(agreementPrefName, Context.MODE_PRIVATE)
            .edit().putString(agreementUrlKey, result ?: "").apply()
    }

    @JvmStatic
    fun setTimeDifference(timeDifference: Long) {
        // clearLoginState removes only the token and user info keys from this file, so this value
        // survives logout.
        NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .edit().putLong(timeDifferenceKey, timeDifference).apply()
    }

    @JvmStatic
    fun setToken(token: String?) {
        // Null or empty tokens are ignored, so this setter cannot log the user out.
        if (TextUtils.isEmpty(token)) {
            return
        }
        NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
            .edit().putString(initTokenKey, token).apply()
    }

    @JvmStatic
    fun setUserInfo(userInfo: UserInfoBean?) {
        // Gson turns a null userInfo into the text "null", which is non-empty and is stored;
        // reading it back through userInfo yields null.
        val value = GsonUtil.INSTANCE.toJson(userInfo)
        if (!TextUtils.isEmpty(value)) {
            NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
                .edit().putString(initUserInfoKey, value).apply()
        }
    }

    @JvmStatic
    fun setJPushAliasSet(isSet: Boolean) {
        NovelReaderApp.getInstance().getSharedPreferences(jpushPrefName, Context.MODE_PRIVATE)
            .edit().putBoolean(jpushAliasSetKey, isSet).apply()
        // Only a false value clears the push alias, and it is cleared after the flag has been
        // stored.
        if (!isSet) {
            PushAliasManager.clearAlias()
        }
    }

    @JvmStatic
    fun clearLoginState() {
        // Token and user info go in two separate apply calls, then setJPushAliasSet(false) resets
        // the flag and clears the push alias.
        val pref = NovelReaderApp.getInstance().getSharedPreferences(initPrefName, Context.MODE_PRIVATE)
        pref.edit().remove(initUserInfoKey).apply()
        pref.edit().remove(initTokenKey).apply()
        setJPushAliasSet(false)
        // GlobalScope.launch runs this on Dispatchers.Default, so the method returns before the
        // tables are cleared; the steps below still run in order.
        GlobalScope.launch {
            AppDatabase.getInstance().clearAllTables()
            // Posted only after clearAllTables returns, so any listener runs after the tables are
            // already empty.
            PageEvent.sender.post(2006, null)
            FileUtils.clearCache()
        }
    }
}
