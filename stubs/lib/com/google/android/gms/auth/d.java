// Stand-in for Google Play services' Google sign-in token calls (com.google.android.gms.auth.d,
// the obfuscated GoogleAuthUtil). No Google server is asked: without Play services (see
// common.f) the call fails as on a device without them; with them, the account must be a Google
// account on the device and the token is derived from app, account and scope.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.f;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class d {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /** Tokens handed out and not cleared yet. */
    public static final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<String>());
    /** The account each issued token was given for (what Google's side knows of a token). */
    private static final java.util.Map<String, String> tokenAccounts = new java.util.concurrent.ConcurrentHashMap<>();

    private d() {
    }

    /**
     * getToken(context, accountName, scope).
     */
    public static String a(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        int status = f.a(context);
        if (status != f.SUCCESS) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.gms"));
            throw new GooglePlayServicesAvailabilityException(status, "GooglePlayServicesNotAvailable", intent);
        }
        if (!isGoogleAccount(context, accountName)) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = "ya29." + sha256(context.getPackageName() + '\n' + accountName + '\n' + scope);
        issuedTokens.add(token);
        tokenAccounts.put(token, accountName);
        return token;
    }

    /**
     * clearToken(context, token).
     */
    public static void a(Context context, String token) throws GoogleAuthException, IOException {
        issuedTokens.remove(token);
    }

    /**
     * The account a token was issued for; null for a token never issued. A cleared token stays known, as a used
     * code does on Google's side.
     */
    public static String accountOf(String token) {
        return token == null ? null : tokenAccounts.get(token);
    }

    private static boolean isGoogleAccount(Context context, String accountName) {
        if (accountName == null) {
            return false;
        }
        for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (accountName.equals(account.name)) {
                return true;
            }
        }
        return false;
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
