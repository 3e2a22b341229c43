/*
 * Carries one HTTP response's status code and body bytes, and converts the body to text on
 * request.
 */
package ru.pelraro.auth.request;

import ru.pelraro.util.log.Log;

public class ResponseData {

    private static final Log log = Log.getLog(ResponseData.class);

    private int statusCode;
    private byte[] body;
    private String text;

    public ResponseData(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBody() {
        return body;
    }

    /**
     * The first call decodes body with the platform default charset, caches the result and
     * replaces body with an empty array, so later getBody calls return no bytes. A null body
     * yields an empty string.
     */
    public String getText() {
        if (body != null && text == null) {
            text = new String(body);
            body = new byte[0];
        } else if (body == null) {
            return new String();
        }
        return text;
    }
}
