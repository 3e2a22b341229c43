/*
 * Callbacks for the confirm step and the cookie step of phone registration.
 */
package ru.pelraro.registration.request;

interface RegistrationCallback {

    public void onRegistrationDone(MobileConfirmRequest request);

    public void onCookieReceived(CookieRequest request);

}
