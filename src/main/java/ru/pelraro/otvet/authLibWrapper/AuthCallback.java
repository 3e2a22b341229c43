/*
 * Defines the single callback through which the login flow reports whether sign-in succeeded.
 */
package ru.pelraro.otvet.authLibWrapper;

public interface AuthCallback {
    void onLoginFinished(boolean successful);
}
