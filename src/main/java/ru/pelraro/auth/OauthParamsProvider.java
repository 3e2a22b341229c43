package ru.pelraro.auth;

import android.content.Context;

import ru.pelraro.Credentials;

/**
 * Supplies the OAuth client parameters to use for an account type.
 */
public interface OauthParamsProvider {
    Credentials createParams(String accountType, Context context);
}
