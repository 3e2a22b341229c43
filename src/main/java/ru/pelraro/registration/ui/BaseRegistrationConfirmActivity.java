/*
 * Shared base for registration and confirmation screens. One FileSendingProgressDialog serves both
 * as a spinner and as a message dialog with a button, and most registration callbacks become
 * LoginAnalytics events. Many other callbacks are left empty for subclasses to fill. When an
 * account is created it sets the registration flag, logs success and packs the new account's
 * email, password, type and names into a Bundle, then goes through onSuccess, which shows the
 * login progress before the controller flow starts.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.List;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.AuthCallback;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.registration.RegistrationPrefs;
import ru.pelraro.widget.FileSendingProgressDialog;

public abstract class BaseRegistrationConfirmActivity extends BaseAuthActivity implements AuthCallback, ResultCallback, ActionCallbacks, AuthorizeTask {

    private FileSendingProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideProgress allows a null dialog, but the show and set methods use it without a check
        // and need onCreate to have run.
        progressDialog = new FileSendingProgressDialog(this, getString(ru.pelraro.ids.ResourceIds.progress_title), "");
    }

    @Override
    protected void onStop() {
        // Dismissed on stop so the dialog is not left showing over a screen that is going away.
        hideProgress();
        super.onStop();
    }

    @Override
    public void showProgress(String message) {
        // Each call resets the dialog to spinner mode and makes it non-cancelable, so back or a
        // tap outside won't close it.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Reuses the progress dialog; the title set here stays for later showProgress calls, which
     * change only the message.
     */
    public void showDialog(String dialogTitle, String dialogBody, String buttonText, DialogInterface.OnClickListener listener) {
        progressDialog.setTitle(dialogTitle);
        progressDialog.setMessage(dialogBody);
        progressDialog.setIndeterminate(false);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, listener);
        progressDialog.show();
    }

    public void setProgress(long current, long total) {
        // Both longs are narrowed to int, keeping only their low 32 bits; e.g. current 512 of
        // total 2048 fills a quarter of the bar.
        progressDialog.setMax((int) total);
        progressDialog.setProgress((int) current);
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String login, String oauthToken, Bundle extras) {
        // The login message appears before the controller flow starts.
        showProgress(getString(ru.pelraro.ids.ResourceIds.login_progress_message));
        super.onSuccess(login, oauthToken, extras);
    }

    @Override
    public void onDismiss() {
        //do nothing
    }

    @Override
    public void cancel() {
        hideProgress();
        super.cancel();
    }

    @Override
    public void onNeedSendMailServerSettings(boolean isCodeNeeded) {
        //do nothing
    }

    @Override
    public void onRetry() {
        //do nothing
    }

    @Override
    public void onInvalidFields(int errorCode, String errorMessage, List<MailServerParametersRequest.ENUM_INVALID_FIELD> invalidFields) {
    }

    @Override
    public void onError(String errorMessage) {
        //do nothing
    }

    @Override
    public void onShowDialog() {
        //do nothing
    }

    @Override
    public void onComplete() {
        //do nothing
    }

    @Override
    public void onLocalValidationPassed() {
        // Logs a code request once the local checks have passed.
        LoginAnalytics.logRequestCode();
    }

    @Override
    public void onPhoneNumberLocalValidationFailed() {
        // Each local or server failure callback here logs a registration error under a fixed
        // label, which is the event's only data.
        LoginAnalytics.logRegistrationError("phone_number_local_validator_failed");
    }

    @Override
    public void onPhoneCodeLocalValidationFailed() {
        LoginAnalytics.logRegistrationError("phone_code_local_validator_failed");
    }

    @Override
    public void onCaptchaLocalValidationFailed() {
        LoginAnalytics.logRegistrationError("captcha_local_validator_failed");
    }

    @Override
    public void onPhoneNumberServerError() {
        LoginAnalytics.logRegistrationError("phone_number_server_error");
    }

    @Override
    public void onPhoneCodeServerError() {
        LoginAnalytics.logRegistrationError("phone_code_server_error");
    }

    @Override
    public void onCaptchaServerError() {
        LoginAnalytics.logRegistrationError("captcha_server_error");
    }

    @Override
    public void onFormSubmitted() {
        LoginAnalytics.logRegistrationFail();
    }

    @Override
    public void onEmailExists() {
        LoginAnalytics.logSignUp();
    }

    @Override
    public void onPhoneExists() {
        LoginAnalytics.logEmailLocalValidationFailed();
    }

    @Override
    public void onLoginExists() {
        LoginAnalytics.logFirstNameLocalValidationFailed();
    }

    @Override
    public void onNameRequired() {
        LoginAnalytics.logSecondNameLocalValidationFailed();
    }

    @Override
    public void onBirthdayRequired() {
        LoginAnalytics.logSecondNameServerError();
    }

    @Override
    public void onPasswordRequired() {
        LoginAnalytics.logFirstNameServerError();
    }

    @Override
    public void onDomainRequired() {
        LoginAnalytics.logDomainServerError();
    }

    @Override
    public void onSexRequired() {
        LoginAnalytics.logEmailServerError();
    }

    @Override
    public void onCodeRequired() {
        LoginAnalytics.logPasswordServerError();
    }

    @Override
    public void onCaptchaRequired2() {
        LoginAnalytics.logPasswordLocalValidationFailed();
    }

    @Override
    public void onAccountCreated(String login, AccountData accountData, String appId) {
        // Records in the default shared preferences that a registration took place, then logs
        // success.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        RegistrationPrefs.setRegistrationFlag(sharedPrefs, true);
        LoginAnalytics.logRegistrationSuccess();
        Bundle bundle = new Bundle();
        // The account name is the full email, login@domain, while the login argument goes to
        // onSuccess separately; appId is stored as the account type.
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountData.getEmail());
        bundle.putString("password", accountData.getPassword());
        bundle.putString("mailru_accountType", appId);
        bundle.putString("account_key_first_name", accountData.getFirstName());
        bundle.putString("account_key_last_name", accountData.getLastName());
        // No OAuth token is passed, since the bundle carries the password; this is the override
        // above, so the login progress shows first.
        onSuccess(login, null, bundle);
    }

    public void onConfirmed() {
    }

    @Override
    public void submitLogin(final String login) {
        super.submitLogin(login);
    }
}
