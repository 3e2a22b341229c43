/*
 * Checks how OAuthRequest.onResponse turns a token-route JSON body into a status and tokens. It
 * uses an OAuthLoginRequest built with dummy credentials and no context.
 */
package ru.pelraro.auth.request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import ru.pelraro.Credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** How the token route's replies are read: both tokens are a success, error codes 1, 3 and 6 set the status. */
@RunWith(RobolectricTestRunner.class)
public class OAuthRequestTest {

    /**
     * Hands the body straight to onResponse as a 200 reply in UTF-8, with no network. Each call
     * builds a fresh request, so no status carries over between checks.
     */
    private static OAuthRequest read(String reply) {
        OAuthRequest request = new OAuthLoginRequest(null, new Credentials("app", "s", null, null), "ann", "pw");
        request.onResponse(new ResponseData(200, reply.getBytes(StandardCharsets.UTF_8)));
        return request;
    }

    @Test
    public void tokensMakeSuccessAndErrorCodesSetTheStatus() {
        OAuthRequest ok = read("{\"access_token\":\"a\",\"refresh_token\":\"r\",\"expires_in\":60}");
        assertEquals(Request.ResponseStatus.OK, ok.getStatus());
        assertEquals("a", ok.getAccessToken());
        assertEquals(60, ok.getExpiresIn());
        assertEquals(Request.ResponseStatus.ERROR, read("{\"error_code\":1,\"error\":\"x\"}").getStatus());
        assertEquals(Request.ResponseStatus.INVALID_LOGIN, read("{\"error_code\":3,\"error\":\"x\"}").getStatus());
        assertEquals(Request.ResponseStatus.INVALID_LOGIN, read("{\"error_code\":6,\"error\":\"x\"}").getStatus());
        // Another code, or tokens without expires_in, leave the status as it was.
        assertEquals(read("{}").getStatus(), read("{\"error_code\":2,\"error\":\"x\"}").getStatus());
        OAuthRequest noExpiry = read("{\"access_token\":\"a\",\"refresh_token\":\"r\"}");
        assertEquals(read("{}").getStatus(), noExpiry.getStatus());
        // Without expires_in the refresh token is still stored, even though the status stays at
        // the baseline.
        assertEquals("r", noExpiry.getRefreshToken());
        assertNull(read("{\"error_code\":3,\"error\":\"x\"}").getAccessToken());
    }
}
