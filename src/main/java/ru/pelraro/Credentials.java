package ru.pelraro;

/**
 * OAuth client parameters of one provider: client id and secret, the scope asked for and the
 * redirect address registered for the client. Immutable.
 */
public class Credentials {
    private final String clientId;
    private final String clientSecret;
    private final String scope;
    private final String redirectUri;

    public Credentials(String clientId, String clientSecret, String scope, String redirectUri) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.scope = scope;
        this.redirectUri = redirectUri;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getScope() {
        return scope;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
