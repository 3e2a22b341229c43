package ru.pelraro.util;

/**
 * What a screen does when the session needs signing in again.
 */
public interface AuthHandler {
    /**
     * Sends the user to the sign-in form.
     */
    void handleAuthRequired();

    /**
     * Tries to sign in again without the user; true when a session is available afterwards.
     * Blocks, so it must not run on the main thread.
     */
    boolean canAttempt();
}
