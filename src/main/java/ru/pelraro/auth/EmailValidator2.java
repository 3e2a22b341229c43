/*
 * Accepts a username that is non-empty and wholly matches LOGIN_PATTERN; the password argument is
 * ignored.
 */
package ru.pelraro.auth;

import android.text.TextUtils;

class EmailValidator2 implements CredentialChecker {

    @Override
    public boolean isValid(String username, String password) {
        if (TextUtils.isEmpty(username))
            return false;
        return LOGIN_PATTERN.matcher(username).matches();
    }


}
