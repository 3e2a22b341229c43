package ru.pelraro.registration.ui;

/**
 * Events of the registration form, reported to the hosting activity.
 */
public interface RegistrationEventsListener {
    /**
     * The form was sent and the confirmation step starts.
     */
    void onConfirmationStarted();

    void onEmailInvalid();

    void onFirstNameInvalid();

    void onLastNameInvalid();

    void onLastNameError();

    void onFirstNameError();

    void onDomainError();

    /**
     * The server rejected the mailbox name.
     */
    void onLoginError();

    /**
     * The server rejected the password.
     */
    void onErrorShown();

    void onPasswordInvalid();
}
