package com.branezo.liveapp.commom.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords for the login, register and password requests with the one-time key and iv
 * that the server hands out (user/key/getDynamicKey). AES in CBC mode with PKCS5 padding; the key
 * and iv strings are used as their UTF-8 bytes (16, 24 or 32 bytes for the key, 16 for the iv),
 * and the cipher text is sent as Base64 without line breaks.
 */
public class AesUtil {

    private static final String TAG = "AesUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The Base64 cipher text of plain, or null when key or iv cannot be used.
     */
    public static String encrypt(String plain, String key, String iv) {
        if (plain == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "encrypt failed: " + e);
            return null;
        }
    }
}
