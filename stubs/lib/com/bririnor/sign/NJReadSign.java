/*
 * Stand-in for com.bririnor.sign.NJReadSign, the maker's separate signing library, which is not
 * available here. It holds only the member the app calls (prefs/ContentDecryptor): decryptContent.
 * Chapter bodies are AES-GCM with a 12-byte IV in front of the ciphertext (the 16-byte tag is at
 * its end); the key is the first 16 bytes of SHA-256 over the key setting. The key setting is the
 * system property KEY_PROPERTY, or DEFAULT_KEY when it is unset; the stand-in server in
 * stubs/server reads the same two constants and encrypts the same way.
 */
package com.bririnor.sign;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NJReadSign {
    /** System property that holds the content key setting (shared with the stand-in server). */
    public static final String KEY_PROPERTY = "njread.content.key";
    /** The key setting used when KEY_PROPERTY is not set. */
    public static final String DEFAULT_KEY = "njread-stand-in-content-key-1";

    public static final NJReadSign INSTANCE = new NJReadSign();

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private NJReadSign() {
    }

    /**
     * Decrypts one chapter body (already Base64-decoded by the caller). Returns null when the data
     * is too short or does not decrypt with the key (wrong key, or not a chapter body at all).
     */
    public byte[] decryptContent(Context context, byte[] data) {
        if (data == null || data.length < IV_LENGTH + TAG_BITS / 8) {
            return null;
        }
        try {
            String setting = System.getProperty(KEY_PROPERTY, DEFAULT_KEY);
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(setting.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
