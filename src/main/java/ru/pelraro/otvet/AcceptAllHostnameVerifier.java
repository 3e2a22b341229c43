/*
 * Hands every hostname check to the platform's default HostnameVerifier, so verify returns exactly
 * the verdict that verifier gives.
 */
package ru.pelraro.otvet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so a default verifier installed on HttpsURLConnection later
     * is not picked up here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
