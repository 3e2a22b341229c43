package ru.pelraro.registration.ui;

/**
 * Events of the phone confirmation step, reported to the host for analytics.
 */
public interface ActionCallbacks {
    void onLocalValidationPassed();

    void onPhoneNumberLocalValidationFailed();

    void onPhoneCodeLocalValidationFailed();

    void onCaptchaLocalValidationFailed();

    void onPhoneNumberServerError();

    void onPhoneCodeServerError();

    void onCaptchaServerError();
}
