/*
 * Lets a request hand itself to a CookieResponseListener by its concrete type.
 */
package ru.pelraro.registration.request;

interface CookieRequestAcceptor {
    void accept(CookieResponseListener request);
}
