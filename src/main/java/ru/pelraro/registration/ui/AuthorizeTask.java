package ru.pelraro.registration.ui;

/**
 * Outcomes of a registration request, reported to the host for analytics.
 */
public interface AuthorizeTask {
    void onFormSubmitted();

    void onEmailExists();

    void onPhoneExists();

    void onLoginExists();

    void onNameRequired();

    void onBirthdayRequired();

    void onPasswordRequired();

    void onDomainRequired();

    void onSexRequired();

    void onCodeRequired();

    void onCaptchaRequired2();
}
