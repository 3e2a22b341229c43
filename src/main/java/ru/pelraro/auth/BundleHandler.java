package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

import ru.pelraro.auth.request.MailServerParameters;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.util.log.Log;

/**
 * Headless fragment of the sign-in screens. It runs the sign-in (AuthorizeTask) and the manual
 * server settings request off the main thread and reports to its activity, which must implement
 * AuthCallback and IntentCallback:
 * onCancel when a sign-in starts, onRetry when it has finished, then exactly one of onSuccess,
 * onComplete (wrong login or password), onError, onNeedSendMailServerSettings or
 * IntentCallback.onIntent (a further screen is needed); onShowDialog after a cancel. Settings:
 * onDismiss when accepted, onInvalidFields when rejected. It is retained across configuration
 * changes; a result that arrives while its activity is not resumed is delivered when one
 * resumes.
 */
@Log.LogConfig(logTag = "BundleHandler", logLevel = Log.Level.V)
public class BundleHandler extends Fragment {

    private static final Log LOG = Log.getLog(BundleHandler.class);

    public static final String ARG_ACCOUNT_TYPE = "account_type";
    public static final String ARG_EXTRAS = "extras";
    public static final String KEY_MAIL_SERVER_SETTINGS = "LOGIN_EXTRA_MAIL_SERVER_SETTINGS_PARAM";

    /**
     * Held here because AuthorizeTask keeps its callback only weakly.
     */
    private final BundleCallback bundleCallback = new BundleCallbackAdapter(this);
    private AuthorizeTask loginTask;
    private ServerSettingsTask settingsTask;
    private Runnable pendingDelivery;

    public static BundleHandler newInstance(String accountType, Bundle extras) {
        final BundleHandler handler = new BundleHandler();
        final Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_TYPE, accountType);
        args.putBundle(ARG_EXTRAS, extras);
        handler.setArguments(args);
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingDelivery != null) {
            final Runnable delivery = pendingDelivery;
            pendingDelivery = null;
            delivery.run();
        }
    }

    @Override
    public void onDestroy() {
        cancelTasks();
        super.onDestroy();
    }

    public String getAccountType() {
        return getArguments() == null ? null : getArguments().getString(ARG_ACCOUNT_TYPE);
    }

    /**
     * Options of every request: the extras given at creation plus the ones given here, the account
     * type, and for an SMS sign-in the login as the phone when none is given.
     */
    Bundle buildOptions(String login, Authenticator.Type type, Bundle extras) {
        final Bundle options = new Bundle();
        final Bundle baseExtras = getArguments() == null ? null : getArguments().getBundle(ARG_EXTRAS);
        if (baseExtras != null) {
            options.putAll(baseExtras);
        }
        if (extras != null) {
            options.putAll(extras);
        }
        if (!options.containsKey(AccountManager.KEY_ACCOUNT_TYPE)) {
            options.putString(AccountManager.KEY_ACCOUNT_TYPE, getAccountType());
        }
        if (type == Authenticator.Type.SMS && login != null && !options.containsKey("sms_phone")) {
            options.putString("sms_phone", login);
        }
        return options;
    }

    public void startLogin(String login, String password, Authenticator.Type type, Bundle extras) {
        LOG.d("startLogin type=" + type);
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        final Context context = getActivity().getApplicationContext();
        loginTask = new AuthorizeTask(context, bundleCallback, type, login, buildOptions(login, type, extras), password);
        getAuthCallback().onCancel();
        loginTask.execute();
    }

    /**
     * Stops a running sign-in; its result is dropped and the activity hears onShowDialog.
     */
    public void cancelLogin() {
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
            final AuthCallback callback = getAuthCallback();
            if (callback != null) {
                callback.onShowDialog();
            }
        }
    }

    public void sendServerSettings(MailServerParameters parameters) {
        if (settingsTask != null) {
            settingsTask.cancel(true);
        }
        final Context context = getActivity().getApplicationContext();
        final MailServerParametersRequest request = new MailServerParametersRequest(
                new AuthRequest(context, buildOptions(parameters.getLogin(), Authenticator.Type.DEFAULT, null)), parameters);
        settingsTask = new ServerSettingsTask(request, this);
        settingsTask.execute();
    }

    private void cancelTasks() {
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        if (settingsTask != null) {
            settingsTask.cancel(true);
            settingsTask = null;
        }
    }

    private AuthCallback getAuthCallback() {
        return (AuthCallback) getActivity();
    }

    /**
     * Maps the result bundle of AuthorizeTask to the activity's callbacks.
     */
    public void deliverResult(final Bundle result) {
        loginTask = null;
        if (getActivity() == null || !isResumed()) {
            pendingDelivery = new PendingResult(this, result);
            return;
        }
        final AuthCallback callback = getAuthCallback();
        callback.onRetry();
        if (result == null) {
            callback.onError(null);
        } else if (result.containsKey(AccountManager.KEY_INTENT)) {
            ((IntentCallback) getActivity()).onIntent((Intent) result.getParcelable(AccountManager.KEY_INTENT));
        } else if (result.containsKey(AccountManager.KEY_ERROR_CODE)) {
            if (result.getInt(AccountManager.KEY_ERROR_CODE) == 22) {
                callback.onComplete();
            } else {
                callback.onError(result.getString(AccountManager.KEY_ERROR_MESSAGE));
            }
        } else if (result.containsKey(KEY_MAIL_SERVER_SETTINGS)) {
            callback.onNeedSendMailServerSettings(result.getBoolean(KEY_MAIL_SERVER_SETTINGS));
        } else {
            callback.onSuccess(result.getString(AccountManager.KEY_ACCOUNT_NAME),
                    result.getString(AccountManager.KEY_ACCOUNT_TYPE), result);
        }
    }

    void deliverSettingsResult(final MailServerParametersRequest request) {
        settingsTask = null;
        if (getActivity() == null || !isResumed()) {
            pendingDelivery = new PendingSettingsResult(this, request);
            return;
        }
        final AuthCallback callback = getAuthCallback();
        if (request.getStatus() == Request.ResponseStatus.OK) {
            callback.onDismiss();
        } else if (request.getStatus() == Request.ResponseStatus.IO_ERROR) {
            callback.onError(null);
        } else {
            final List<MailServerParametersRequest.ENUM_INVALID_FIELD> fields = request.getInvalidFields();
            callback.onInvalidFields(request.getResponseCode(), request.getErrorType(), fields);
        }
    }

    static final class PendingResult implements Runnable {
        private final BundleHandler handler;
        private final Bundle result;

        PendingResult(BundleHandler handler, Bundle result) {
            this.handler = handler;
            this.result = result;
        }

        @Override
        public void run() {
            handler.deliverResult(result);
        }
    }

    static final class PendingSettingsResult implements Runnable {
        private final BundleHandler handler;
        private final MailServerParametersRequest request;

        PendingSettingsResult(BundleHandler handler, MailServerParametersRequest request) {
            this.handler = handler;
            this.request = request;
        }

        @Override
        public void run() {
            handler.deliverSettingsResult(request);
        }
    }

    /**
     * Sends the settings off the main thread and hands the finished request back.
     */
    static final class ServerSettingsTask extends CallbackTask<MailServerParametersRequest, BundleHandler> {
        private final MailServerParametersRequest request;

        ServerSettingsTask(MailServerParametersRequest request, BundleHandler handler) {
            super(request.getUrlHandler(), handler);
            this.request = request;
        }

        @Override
        protected MailServerParametersRequest doInBackground(Void... params) {
            request.execute();
            return request;
        }

        @Override
        protected void onResult(MailServerParametersRequest request, BundleHandler handler) {
            handler.deliverSettingsResult(request);
        }
    }
}
