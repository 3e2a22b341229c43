/*
 * Converts strings to and from Base64 text that only the same key string can reverse. encrypt and
 * decrypt share the private key helper, so one key string always yields one DESede key on both
 * sides. The fixed IV length lets decrypt split what encrypt joined.
 */
package ru.pelraro.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import ru.pelraro.util.log.Log;

/**
 * Triple-DES (DESede/CBC/PKCS5Padding) with a key derived from a key string by SHA-256. encrypt
 * gives Base64 of a random 8-byte IV followed by the cipher text; decrypt reverses it with the same
 * key string. Both return null on any failure.
 */
public final class DesUtils {

    private static final Log LOG = Log.getLog(DesUtils.class);
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 8;

    private DesUtils() {
    }

    /**
     * SHA-256 gives 32 bytes, and the first 24 fill the three 8-byte DES keys that DESedeKeySpec
     * needs. A null keyString throws inside the callers' try, so they return null.
     */
    private static SecretKey key(String keyString) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyString.getBytes(UTF8));
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(Arrays.copyOf(digest, 24)));
    }

    public static String encrypt(String keyString, String text) {
        if (text == null) {
            return null;
        }
        try {
            // A fresh random IV on each call means the same text encrypts differently every time,
            // so the IV has to travel with the cipher text.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(keyString), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
            // The output holds the IV in bytes 0 to 7 and the cipher text after it. A 5-byte UTF-8
            // text pads to 8 cipher bytes, giving 16 bytes before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LOG.e("encrypt failed", e);
            return null;
        }
    }

    public static String decrypt(String keyString, String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            // Eight bytes or fewer hold at most the IV and no cipher block, so there is nothing to
            // decrypt.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(keyString), new IvParameterSpec(data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF8);
        } catch (Exception e) {
            LOG.e("decrypt failed", e);
            return null;
        }
    }
}
