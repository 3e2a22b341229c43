/*
 * Server values for one login: the Mpop cookie, plus the token and salt that Api.execute adds to
 * requests.
 */
package ru.pelraro.otvet.session;

import ru.pelraro.otvet.api.ApiResponseLoginResult;

public class Credentials {
    public String mpop;
    public String token;
    public String salt;
    public String userId;

    public Credentials() {

    }

    /**
     * Copies the four values from a login reply, which must not be null.
     */
    public Credentials(ApiResponseLoginResult result) {
        mpop = result.mpop;
        token = result.token;
        salt = result.salt;
        userId = result.id;
    }

    public Credentials(String mpop, String token, String salt, String userId) {
        this.mpop = mpop;
        this.token = token;
        this.salt = salt;
        this.userId = userId;
    }
}
