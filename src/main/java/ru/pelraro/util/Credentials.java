package ru.pelraro.util;

import android.text.TextUtils;

/**
 * A login, its password and the session token ("Mpop=..." cookie) of the legacy sign-in.
 */
public class Credentials {
    public String login;
    public String password;
    public String token;

    public Credentials() {
    }

    public Credentials(String login, String password, String token) {
        this.login = login;
        this.password = password;
        this.token = token;
    }

    /**
     * True when either the login or the password is missing.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(login) || TextUtils.isEmpty(password);
    }
}
