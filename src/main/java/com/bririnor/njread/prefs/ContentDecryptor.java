/*
 * Turns Base64 book content into text: the string is decoded, the bytes are decrypted by
 * NJReadSign using the application instance, and the result is read as UTF-8.
 */
package com.bririnor.njread.prefs;

import android.util.Base64;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.sign.NJReadSign;

import kotlin.text.Charsets;

/**
 * 书籍内容解析器
 */
public final class ContentDecryptor {

    public static final ContentDecryptor INSTANCE = new ContentDecryptor();

    private ContentDecryptor() {
    }

    public final String decrypt(String encryptedContent) {
        String content = null;
        try {
            byte[] decryptedContentArray = NJReadSign.INSTANCE.decryptContent(NovelReaderApp.Companion.getInstance(), Base64.decode(encryptedContent, Base64.NO_PADDING));
            if (decryptedContentArray != null && decryptedContentArray.length != 0) {
                content = new String(decryptedContentArray, Charsets.UTF_8);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null signals failure: an exception, a null result or an empty byte array all return
        // null, never an empty string.
        return content;
    }
}
