/*
 * Lets a chained request give a RegistrationCallback to each sub-request.
 */
package ru.pelraro.registration.request;

interface ListenerSetter {
    public void setListener(RegistrationCallback registrationCallback);
}
