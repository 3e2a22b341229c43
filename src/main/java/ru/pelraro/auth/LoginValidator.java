/*
 * Accepts only when both username and password are non-empty and the username wholly matches
 * LOGIN_PATTERN.
 */
package ru.pelraro.auth;

import android.text.TextUtils;

public class LoginValidator implements CredentialChecker {

    @Override
    public boolean isValid(String username, String password) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password))
            return false;
        return LOGIN_PATTERN.matcher(username).matches();
    }

}
