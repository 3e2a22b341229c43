/*
 * Callback contract for an authentication flow: cancel, retry, dialog show and dismiss, rejected
 * mail server fields, success with account data, errors, requests for server settings, and
 * completion.
 */
package ru.pelraro.auth;

import android.os.Bundle;

import java.util.List;

import ru.pelraro.auth.request.MailServerParametersRequest;

public interface AuthCallback {
    void onCancel();

    void onRetry();

    void onShowDialog();

    void onDismiss();

    void onInvalidFields(int requestCode, String requestId, List<MailServerParametersRequest.ENUM_INVALID_FIELD> invlidFields);

    void onSuccess(String accountName, String accountType, Bundle accountBundle);

    void onError(String error);

    void onNeedSendMailServerSettings(boolean isCodeNeeded);

    void onComplete();
}
