/*
 * Holds no members, and the private constructor prevents instances.
 */
package ru.pelraro.auth.request;

class RequestUtils {
    private RequestUtils() {
    }

}
