package ru.pelraro.auth;

import java.util.regex.Pattern;

/**
 * Local check of a login and password before any request is sent.
 */
public interface CredentialChecker {

    /**
     * An e-mail address (name@domain.tld) or a phone number of 10 to 15 digits with an optional
     * leading +.
     */
    Pattern LOGIN_PATTERN = Pattern.compile(
            "[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}|\\+?[0-9]{10,15}");

    boolean isValid(String username, String password);
}
