package ru.pelraro.registration.ui;

import ru.pelraro.R;

/**
 * Kinds of registration errors: the field errors the server reports (value = its "error" text)
 * and the HTTP failures (value = the status code). Keep the order: ConfirmationQuestionFragment
 * appends the server's text to every status from SERVERERROR through ACCESS_DENIED.
 */
public enum ErrorStatus {
    REQUIRED("required", R.string.reg_error_required),
    INVALID("invalid", R.string.reg_error_invalid),
    /**
     * Not a server value: the text that ends an INVALID message after the field name.
     */
    INVALID_END("", R.string.reg_error_invalid_end),
    REACHED_ACCOUNTS("reached_accounts", R.string.reg_error_reached_accounts),
    EXISTS("exists", R.string.reg_error_exists),
    DIGISTS("invalid_only_digits", R.string.reg_error_digits),
    ASUSERNAME("invalid_as_username", R.string.reg_error_as_username),
    ASSECRET("invalid_as_secret", R.string.reg_error_as_secret),
    WEAK("invalid_weak", R.string.reg_error_weak),
    PASSWORD_LIKE_USERNAME("invalid_like_username", R.string.reg_error_like_username),
    SERVERERROR("500", R.string.reg_error_server),
    LIMIT_EXCEED("449", R.string.reg_error_limit_exceed),
    ACCESS_DENIED("403", R.string.reg_error_access_denied),
    METHOD_UNAVAILABLE("404", R.string.reg_error_method_unavailable),
    LIMIT_EXCEED_MIN("429", R.string.reg_error_limit_exceed_min),
    SERVER_UNAVAILABLE("503", R.string.reg_error_server_unavailable);

    private final String value;
    private final int messageId;

    ErrorStatus(String value, int messageId) {
        this.value = value;
        this.messageId = messageId;
    }

    public String getValue() {
        return value;
    }

    /**
     * String resource with the text shown to the user.
     */
    public int getMessageId() {
        return messageId;
    }
}
