/*
 * Stand-in for the app's server: encrypts chapter bodies the way the app decrypts them
 * (prefs/ContentDecryptor → com.bririnor.sign.NJReadSign, whose stand-in is in stubs/lib):
 * AES-GCM, 12-byte random IV in front, key = first 16 bytes of SHA-256 over the key setting,
 * then Base64 (standard alphabet, no padding, no line breaks).
 * The key setting is read from NJReadSign's constants, so both sides share one setting.
 */
package com.bririnor.njread.stub;

import com.bririnor.sign.NJReadSign;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ChapterCipher {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private ChapterCipher() {
    }

    static String encrypt(String text) {
        try {
            String setting = System.getProperty(NJReadSign.KEY_PROPERTY, NJReadSign.DEFAULT_KEY);
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(setting.getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.getEncoder().withoutPadding().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES/GCM is not available", e);
        }
    }
}
