/*
 * Encrypts and decrypts text with AES using a fixed key. Ciphertext is carried as Base64 without
 * line breaks. Any failure is logged and returns null.
 */
package com.privetix.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the app keeps in its preferences (AES, Base64 text). Null stays null, and text
 * that can't be decrypted gives null.
 */
public class EncryptUtil {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "privetix.account".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new Cipher on each call means calls from different threads share no cipher state.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // PKCS5 padding fills the input to the next 16-byte block. A 5-byte text gives 16
            // bytes, which become 24 Base64 characters.
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.logE("EncryptUtil", e.toString());
            return null;
        }
    }

    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // Text that is not Base64, or that has the wrong padding after decryption, throws and
            // ends in the catch below.
            byte[] bytes = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.logE("EncryptUtil", e.toString());
            return null;
        }
    }
}
