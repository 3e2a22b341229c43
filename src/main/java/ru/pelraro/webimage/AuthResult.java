package ru.pelraro.webimage;

/**
 * Outcome of a legacy sign-in: its status and, on success, the session id ("Mpop=..." cookie).
 */
public class AuthResult {

    public enum Status {
        OK,
        /**
         * Wrong login or password.
         */
        ERROR_INVALID_LOGIN,
        /**
         * No answer from the server (network failure or time-out).
         */
        ERROR_CONNECTION_TIMEOUT,
        /**
         * The server answered with an error.
         */
        ERROR,
        /**
         * The server asks for a further step the legacy form cannot take (server settings,
         * another sign-in service, a second factor, ...).
         */
        ERROR_UNSUPPORTED
    }

    private final Status status;
    private String sessionId;

    public AuthResult(Status status, String sessionId) {
        this.status = status;
        this.sessionId = sessionId;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isOk() {
        return status == Status.OK;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
