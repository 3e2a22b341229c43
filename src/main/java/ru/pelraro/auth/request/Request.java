package ru.pelraro.auth.request;

import ru.pelraro.util.log.Log;

/**
 * Every request starts as NEW. AsyncHttpRequest.execute refuses any other status, so a request
 * object runs once.
 */
public abstract class Request {

    private static final Log log = Log.getLog(Request.class);

    private ResponseStatus status;

    public Request() {
        setStatus(ResponseStatus.NEW);
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    protected abstract String getName();

    public abstract void execute();

    public enum ResponseStatus {
        NEW,

        /**
         * Successfully completed login request.
         */
        OK,

        /**
         * Incorrect user login.
         */
        INVALID_LOGIN,

        /**
         * Unexpected error.
         */
        ERROR,

        /**
         * User should be redirected to the registration process (OAuth)
         */
        OAUTH_REQUIRED,

        /**
         * User should be redirected to the registration process (Outlook OAuth)
         */
        OAUTH_OUTLOOK_REQUIRED,

        /**
         * User should be redirected to the registration process (External account)
         */
        EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED,

        CAPTCHA_ERROR,

        /**
         * I/O error during the request.
         */
        IO_ERROR,

        /**
         * Mail server settings are required.
         */
        MAIL_SERVER_SETTINGS_REQUIRED,

        /**
         * Server returned captcha.
         */
        CAPCHA,

        /**
         * MRIM connection isn't available.
         */
        MRIM_DISABLED,

        /**
         * Mail requires 2nd step authorization and requires user to provide phone key.
         */
        MAIL_SECOND_STEP_REQUIRED;

        /**
         * Same rules as Enum.valueOf: an unknown name throws IllegalArgumentException and null
         * throws NullPointerException.
         */
        public static ResponseStatus fromName(String name) {
            return ResponseStatus.valueOf(name);
        }

        /**
         * Returns a fresh array, so changes by the caller stay local.
         */
        public static ResponseStatus[] getAll() {
            return values().clone();
        }
    }
}
