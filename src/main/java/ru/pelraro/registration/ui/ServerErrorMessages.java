package ru.pelraro.registration.ui;

import android.content.Context;

import java.util.List;

import ru.pelraro.R;
import ru.pelraro.auth.request.MailServerParametersRequest;

/**
 * Texts for the server's answers to manually entered mail server settings.
 */
public final class ServerErrorMessages {

    private ServerErrorMessages() {
    }

    /**
     * Returns the text for an HTTP status of the settings request, or null when there is no
     * specific text for it. A 400 with rejected fields asks to check the marked fields.
     */
    public static String getMessage(Context context, int httpStatusCode, String type,
                                    List<MailServerParametersRequest.ENUM_INVALID_FIELD> fields) {
        final int messageId;
        switch (httpStatusCode) {
            case 400:
                if (fields == null || fields.isEmpty()) {
                    return null;
                }
                messageId = R.string.reg_settings_invalid_fields;
                break;
            case 403:
                messageId = R.string.reg_settings_access_denied;
                break;
            case 429:
                messageId = R.string.reg_settings_captcha;
                break;
            case 449:
                messageId = R.string.reg_settings_wrong_captcha;
                break;
            case 500:
                messageId = R.string.reg_settings_server_error;
                break;
            case 503:
                messageId = R.string.reg_settings_unavailable;
                break;
            default:
                return null;
        }
        return context.getString(messageId);
    }
}
