/*
 * Abstract base for authentication strategies. Subclasses implement authenticate and
 * applyResponse. The shared handleResponse turns a finished request's status into an
 * AccountManager-style bundle. Depending on the status, that bundle holds token data, an intent
 * for a further user step, or an error code. Some statuses are handed to an OAuth strategy, and
 * some are thrown as exceptions. createAuthTask builds the request object that subclasses run,
 * exposing it only as a UrlBuilderSource.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.Request;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "AuthStrategy")
public abstract class AuthStrategy {

    private static final Log LOG = Log.getLog(AuthStrategy.class);

    /**
     * Visitor passed in once at construction and shared with subclasses; it is never reassigned.
     */
    protected final AuthTypeVisitor helper;

    public AuthStrategy(AuthTypeVisitor visitor) {
        this.helper = visitor;
    }

    /**
     * Creates the auth request bound to the application context.
     */
    protected UrlBuilderSource createAuthTask(Context context, Bundle accountOptions) {
        return new AuthRequest(context.getApplicationContext(), accountOptions);
    }

    /**
     * Hook that lets subclasses add their own entries. It runs after the common entries on a
     * successful token, so it can overwrite them. It also runs into an empty bundle in the
     * external registration case.
     */
    public abstract void applyResponse(AuthRequestBase authRequest, Bundle result);

    @a.b.a.c
    public abstract Bundle authenticate(Context context, AccountInfo accountInfo, Bundle options) throws NetworkErrorException;

    /**
     * Reads the status of a request that has already run. For example, OK with a non-empty token
     * yields a bundle with name, type, token, security tokens and password, while OK with an empty
     * token yields null. ERROR and IO_ERROR throw NetworkErrorException with a localized message
     * instead of returning.
     */
    public Bundle handleResponse(Context context, AccountInfo accountInfo, String password, AuthRequestBase request) throws NetworkErrorException {
        Bundle res;
        final Request.ResponseStatus status = request.getStatus();
        final Bundle accountOptions = new Bundle();
        // A null status makes this switch throw NullPointerException; any status not listed below
        // reaches the default branch.
        switch (status) {
            case OK:
                final String authToken = request.getAuthToken();
                if(!TextUtils.isEmpty(authToken)) {
                    accountOptions.putString(AccountManager.KEY_ACCOUNT_NAME, accountInfo.name);
                    accountOptions.putString(AccountManager.KEY_ACCOUNT_TYPE, accountInfo.type);
                    accountOptions.putString(AccountManager.KEY_AUTHTOKEN, authToken);
                    // Stored under a plain string key rather than an AccountManager constant, so
                    // readers must use the same literal.
                    accountOptions.putString("security_tokens_extra", request.getSecurityTokens());
                    accountOptions.putString(AccountManager.KEY_PASSWORD, password);
                    applyResponse(request, accountOptions);
                    res = accountOptions;
                } else {
                    res = null;
                }
                break;
            case MAIL_SERVER_SETTINGS_REQUIRED:
                // Returns only the request's flag under this key, with no token or intent.
                accountOptions.putBoolean("LOGIN_EXTRA_MAIL_SERVER_SETTINGS_PARAM", request.getMailServerSettingsParam());
                res = accountOptions;
                break;
            case EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED:
                // The returned intent carries the registration parameters, account name and
                // password, and goes back under KEY_INTENT for the caller to launch.
                DoregistrationParameter doregistrationParam = new DoregistrationParameter(request);
                Bundle authOptions = new Bundle();
                Intent intent = Authenticator.createAuthIntent(context.getPackageName())
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .putExtra("DoregistrationParam", doregistrationParam)
                        .putExtra(AccountManager.KEY_ACCOUNT_NAME, accountInfo.name)
                        .putExtra(AccountManager.KEY_PASSWORD, password);
                accountOptions.putParcelable(AccountManager.KEY_INTENT, intent);
                // Subclass entries go into a separate bundle that is merged into the intent's
                // extras, not into the top-level result.
                applyResponse(request, authOptions);
                intent.putExtras(authOptions);
                res = accountOptions;
                break;
            case OAUTH_REQUIRED:
                final Bundle oauthOptions = new Bundle();
                oauthOptions.putString("user-agent", request.getUserAgentSource().getUserAgent());
                // Delegates to the OAuth strategy with only the user agent as options; its bundle,
                // or its exception, becomes this method's outcome.
                res = Authenticator.Type.OAUTH.getStrategy().authenticate(context, accountInfo, oauthOptions);
                break;
            case OAUTH_OUTLOOK_REQUIRED:
                final Bundle outlookOptions = new Bundle();
                outlookOptions.putString("user-agent", request.getUserAgentSource().getUserAgent());
                // Same hand-off as above, but to the Outlook OAuth strategy.
                res = Authenticator.Type.OUTLOOK_OAUTH.getStrategy().authenticate(context, accountInfo, outlookOptions);
                break;
            case INVALID_LOGIN:
                // Invalid credentials are reported as an error code in the bundle rather than by
                // throwing.
                accountOptions.putInt(AccountManager.KEY_ERROR_CODE, 22);
                res = accountOptions;
                break;
            case MRIM_DISABLED:
                // setPackage limits the intent to this app's own package, so only a component in
                // this app can handle the action.
                Intent declinedMrimIntent = new Intent("ru.pelraro.auth.MRIM_DISABLED");
                declinedMrimIntent.setPackage(context.getPackageName());
                declinedMrimIntent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountInfo.name);
                declinedMrimIntent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountInfo.type);
                accountOptions.putParcelable(AccountManager.KEY_INTENT, declinedMrimIntent);
                res = accountOptions;
                break;
            case MAIL_SECOND_STEP_REQUIRED:
                Intent secStepIntent = new Intent("ru.pelraro.auth.MAIL_SECOND_STEP");
                secStepIntent.setPackage(context.getPackageName());
                secStepIntent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountInfo.name);
                // The account type is always DEFAULT's string, whatever accountInfo.type holds.
                secStepIntent.putExtra("mailru_accountType", Authenticator.Type.DEFAULT.toString());
                secStepIntent.putExtra(AccountManager.KEY_PASSWORD, password);
                // The cookie and URL come from the request so the next step can continue the same
                // login.
                secStepIntent.putExtra("secstep_cookie", request.getSecStepCookie());
                secStepIntent.putExtra("url", request.getSecStepUrl());
                accountOptions.putParcelable(AccountManager.KEY_INTENT, secStepIntent);
                res = accountOptions;
                break;
            case ERROR:
                // The message is built from the account name and the request's error.
                throw new NetworkErrorException(AuthErrors.getErrorMessage(context, accountInfo.name, request.getError()));
            case IO_ERROR:
                throw new NetworkErrorException(context.getString(ResourceIds.ioErrorMessage));
            default:
                // Reached by any status the cases above do not handle.
                throw new IllegalArgumentException("unknown response code " + status);
        }
        return res;
    }
}
