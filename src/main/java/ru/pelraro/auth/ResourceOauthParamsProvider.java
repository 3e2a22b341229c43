/*
 * Keeps four string resource ids given at construction and resolves them through the passed
 * context on each call, so every call returns a new Credentials built from the current resource
 * values.
 */
package ru.pelraro.auth;

import android.content.Context;

import ru.pelraro.Credentials;

/**
 * OAuth client parameters read from string resources; the same client for every account type.
 */
class ResourceOauthParamsProvider implements OauthParamsProvider {
    private final int clientIdRes;
    private final int clientSecretRes;
    private final int scopeRes;
    private final int redirectUriRes;

    ResourceOauthParamsProvider(int clientIdRes, int clientSecretRes, int scopeRes, int redirectUriRes) {
        this.clientIdRes = clientIdRes;
        this.clientSecretRes = clientSecretRes;
        this.scopeRes = scopeRes;
        this.redirectUriRes = redirectUriRes;
    }

    @Override
    public Credentials createParams(String accountType, Context context) {
        // accountType is not used; the strings are passed in the order client id, secret, scope,
        // redirect URI.
        return new Credentials(context.getString(clientIdRes), context.getString(clientSecretRes),
                context.getString(scopeRes), context.getString(redirectUriRes));
    }
}
