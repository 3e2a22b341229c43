package ru.pelraro.auth;

import android.net.Uri;

/**
 * Packs a sign and its token into the single string stored as an account auth token: both parts
 * URI-encoded and joined by ':' (an encoded part never contains ':').
 */
public final class TokenPair {

    private TokenPair() {
    }

    public static String encode(String sign, String token) {
        return Uri.encode(sign) + ":" + Uri.encode(token);
    }
}
