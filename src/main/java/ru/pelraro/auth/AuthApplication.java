package ru.pelraro.auth;

/**
 * Implemented by an Application that supplies the OAuth client parameters of its own O2 client.
 */
public interface AuthApplication {
    OauthParamsProvider getOauthParams();
}
