/*
 * Callbacks for the confirm-token and cookie steps, one per request type.
 */
package ru.pelraro.registration.request;

interface CookieResponseListener {
    void onConfirmTokenReceived(ConfirmTokenRequest request);
    void onCookieReceived(CookieRequest request);
}
