/*
 * Phone-number sign-in for the account authenticator, run off the main thread. authenticate takes
 * one of four paths based on the options. A background call only returns a login-screen intent. A
 * password with a known account and phone token logs in directly. A password alone first looks up
 * the emails bound to the phone. Anything else requests a new SMS code or call. Requests are built
 * through createAuthTask, so each one carries the device secret, and results are
 * AccountManager-style Bundles holding an intent or an error code.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.EmailLoginRequest;
import ru.pelraro.auth.request.LoginPhoneTokenRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.SendSmsCode;
import ru.pelraro.deviceinfo.AuthDeviceInfo;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "SmsAuthStrategy", logLevel = Log.Level.V)
public class SmsAuthStrategy extends AuthStrategy {

    private static final Log log = Log.getLog(SmsAuthStrategy.class);

    public SmsAuthStrategy(AuthTypeVisitor helper) {
        super(helper);
    }

    @common.annotation.thread.BackgroundOnly
    @Override
    public Bundle authenticate(Context context, final AccountInfo info, Bundle options) throws NetworkErrorException {
        // The options bundle belongs to the caller. deviceInfo is written into it when missing,
        // and that same bundle is later passed to createAuthTask.
        String password = options == null ? null : options.getString("BUNDLE_PARAM_PASSWORD");
        if (options != null && !options.containsKey("deviceInfo")) {
            options.putSerializable("deviceInfo", new AuthDeviceInfo(context));
        }
        String phoneToken = options == null ? null : options.getString("phone_token");
        final String phone = options == null ? null : options.getString("sms_phone");
        // A background caller cannot show UI, so no request is made. The result holds error code
        // 22 and a login intent that wraps a pick-account intent carrying the phone, password and
        // token.
        if (options != null && options.getBoolean("from_background")) {
            Bundle bundle = new Bundle();
            Intent intent =
                new Intent("com.my.auth.PICK_ACCOUNT").addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.getPackageName());
            intent.putExtra("sms_phone", phone).putExtra("BUNDLE_PARAM_PASSWORD", password).putExtra("phone_token", phoneToken)
                .putExtra("mailru_accountType", Type.SMS.toString());
            bundle.putParcelable(AccountManager.KEY_INTENT, Authenticator.createLoginIntent(context.getPackageName()).putExtra("login_extra_pick_account", intent));
            bundle.putInt(AccountManager.KEY_ERROR_CODE, 22);
            return bundle;
        }
        // A non-empty password implies that options is non-null here. Any request_call key, even
        // one set to false, sends the flow to requestSmsCode.
        if (!TextUtils.isEmpty(password) && !options.containsKey("request_call"))
            if (!TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(phoneToken))
                return loginWithSmsToken(context, info, password, phoneToken, options);
            else {
                final EmailLoginRequest req = new EmailLoginRequest(createAuthTask(context, options), phone, password);
                req.execute();
                return resolveEmailLogin(context, info, options, password, phone, req);
            }
        return requestSmsCode(context, info, options);
    }

    /**
     * Turns the email lookup into a result. No addresses leads to registration, one address after
     * filtering leads to a token login, and several lead to an account picker. INVALID_LOGIN gives
     * code 22 with no message, and any other failure gives code 23 with the login error text.
     */
    @common.annotation.thread.BackgroundOnly
    private Bundle resolveEmailLogin(Context context, final AccountInfo info, Bundle options, String password, final String phone,
        final EmailLoginRequest req) throws NetworkErrorException {
        Bundle bundle = new Bundle();
        if (req.getStatus() == Request.ResponseStatus.OK) {
            List<String> emails = req.getEmails();
            final String token = req.getPhoneToken();
            // With no email bound to the phone, the typed password goes into the registration
            // intent as the SMS code.
            if (emails.isEmpty())
                putRegistrationIntent(context, bundle, token, phone, password);
            else {
                AccountManager am = AccountManager.get(context);
                // drop addresses already signed in as SMS accounts while more than one candidate remains
                for (Account account : am.getAccountsByType(info.type)) {
                    // Only SMS-type accounts not marked unauthorized are removed. Example: for
                    // emails [a, b] with both already signed in, a is removed, the size drops to
                    // 1, and b is kept and logged in. Which address survives follows
                    // AccountManager's order.
                    if (Type.SMS.toString().equals(am.getUserData(account, "type")) &&
                        !"value_unauthorized".equals(am.getUserData(account, "key_unauthorized")) &&
                        emails.contains(account.name) && emails.size() > 1) {
                        emails.remove(account.name);
                    }
                }
                // The login uses the phone token from this lookup, not the one in options.
                if (emails.size() == 1)
                    bundle = loginWithSmsToken(context, new AccountInfo(emails.get(0), info.type), password, token, options);
                else {
                    // When several candidates remain, the full list goes into the emails extra of
                    // a pick-account intent nested inside the login intent.
                    Intent intent = new Intent("com.my.auth.PICK_ACCOUNT");
                    intent.addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.getPackageName());
                    intent.putExtra("sms_phone", phone).putExtra("BUNDLE_PARAM_PASSWORD", password).putExtra("phone_token", token)
                        .putExtra("mailru_accountType", Type.SMS.toString()).putStringArrayListExtra("emails", new ArrayList<String>(emails));
                    bundle.putParcelable(AccountManager.KEY_INTENT, Authenticator.createLoginIntent(context.getPackageName()).putExtra("login_extra_pick_account", intent));
                }
            }
        } else if (req.getStatus() == Request.ResponseStatus.INVALID_LOGIN)
            bundle.putInt(AccountManager.KEY_ERROR_CODE, 22);
        else {
            bundle.putInt(AccountManager.KEY_ERROR_CODE, 23);
            bundle.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(ResourceIds.LOGIN_ERROR));
        }
        return bundle;
    }

    /**
     * handleResponse, inherited from AuthStrategy, builds the result bundle from the executed
     * token login.
     */
    @common.annotation.thread.BackgroundOnly
    private Bundle loginWithSmsToken(Context context, AccountInfo info, String password, String phoneToken, Bundle options)
        throws NetworkErrorException {
        final LoginPhoneTokenRequest loginPhoneToken = new LoginPhoneTokenRequest(context, createAuthTask(context, options), info.name, phoneToken);
        loginPhoneToken.execute();
        return handleResponse(context, info, password, loginPhoneToken);
    }

    /**
     * Fills the given bundle in place. The nested registration intent carries the phone, the typed
     * code as sms_code, the phone token and the SMS account type.
     */
    private void putRegistrationIntent(Context context, Bundle bundle, String phoneToken, String phone, String password) {
        Intent intent = new Intent("ru.pelraro.auth.REGISTRATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.getPackageName());
        intent.putExtra("sms_phone", phone).putExtra("sms_code", password).putExtra("phone_token", phoneToken)
            .putExtra("mailru_accountType", Type.SMS.toString());
        bundle.putParcelable(AccountManager.KEY_INTENT, Authenticator.createRegistrationIntent(context.getPackageName()).putExtra("login_extra_registration", intent));
    }

    /**
     * Returns only KEY_INTENT and never a top-level error code. Failures travel as extras on the
     * SMS login intent, which always includes sms_code_status.
     */
    private Bundle requestSmsCode(Context context, AccountInfo info, Bundle options) {
        final String phone = options == null ? null : options.getString("sms_phone");
        final boolean requestCall = options == null ? false : options.getBoolean("request_call", false);
        final SendSmsCode smsCode = new SendSmsCode(createAuthTask(context, options), phone, requestCall);
        smsCode.execute();
        Bundle result = new Bundle();
        // The reply goes to the phone sign-in screen, the one screen that reads it and asks for the code.
        Intent intent = new Intent(EmailServiceChooserActivity.ACTION_LOGIN_SMS).setPackage(context.getPackageName())
            .putExtra(AccountManager.KEY_ACCOUNT_NAME, info.name);
        intent.putExtra("sms_code_status", smsCode.getStatus());
        if (smsCode.getStatus() == Request.ResponseStatus.OK) {
            intent.putExtra("sms_code_size", smsCode.getCodeSize());
            intent.putExtra("sms_code_wait", smsCode.getWaitTime());
            intent.putExtra("normalized_phone", smsCode.getNormalizedPhone());
        } else if (smsCode.getStatus() == Request.ResponseStatus.ERROR) {
            SendSmsCode.SendSmsError error = smsCode.getError();
            intent.putExtra(AccountManager.KEY_ERROR_CODE, error.getErrorCode());
            intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, error.getErrorMessage());
            intent.putExtra("sms_code_size", smsCode.getCodeSize());
            intent.putExtra("sms_code_wait", smsCode.getWaitTime());
            intent.putExtra("normalized_phone", smsCode.getNormalizedPhone());
        } else if (smsCode.getStatus() == Request.ResponseStatus.IO_ERROR) {
            intent.putExtra(AccountManager.KEY_ERROR_CODE, 55);
            intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, context.getString(ResourceIds.NETWORK_ERROR));
        } else {
            intent.putExtra(AccountManager.KEY_ERROR_CODE, 19);
            intent.putExtra(AccountManager.KEY_ERROR_MESSAGE, context.getString(ResourceIds.SMS_CODE_ERROR));
        }
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    /**
     * Wraps the base task so every request built by this strategy adds the installation's
     * DeviceSecret parameter.
     */
    @Override
    protected UrlBuilderSource createAuthTask(Context context, Bundle options) {
        UrlBuilderSource defaultTask = super.createAuthTask(context, options);
        return new SmsUrlBuilderWrapper(this, defaultTask, context);
    }

    /**
     * authRequestBase must be a LoginPhoneTokenRequest because the cast is unchecked. The Type
     * that visitSms returns is discarded, and only its writes to bundle matter.
     */
    @Override
    public void applyResponse(AuthRequestBase authRequestBase, Bundle bundle) {
        helper.visitSms((LoginPhoneTokenRequest) authRequestBase, bundle);
    }
}
