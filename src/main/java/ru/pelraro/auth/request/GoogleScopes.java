package ru.pelraro.auth.request;

/**
 * Scope strings for Google tokens asked for through Play services.
 */
public final class GoogleScopes {

    /**
     * Mail access plus the address of the account.
     */
    public static final String API_SCOPES = "https://mail.google.com/ https://www.googleapis.com/auth/userinfo.email";

    private GoogleScopes() {
    }

    /**
     * Scope of an auth token that a server with this client id can exchange for a refresh token.
     */
    public static String getScope(String clientId) {
        return "oauth2:server:client_id:" + clientId + ":api_scope:" + API_SCOPES;
    }
}
