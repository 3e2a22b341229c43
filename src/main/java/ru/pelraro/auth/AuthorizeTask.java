/*
 * Runs account authentication off the main thread and builds the server request chains that the
 * strategies use. The task copies its options and adds the password. It then calls the strategy
 * for its Authenticator.Type and hands the resulting Bundle to a weakly held callback, unless the
 * task was cancelled. Each static helper creates a request, calls execute on it and returns it.
 * They cover plain login, a second-step request, and OAuth chains for Google and Outlook, in which
 * a login request yields an auth URI that a send-agent request then uses.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import ru.pelraro.Credentials;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.AuthorizeSecStepRequest;
import ru.pelraro.auth.request.DefaultLoginRequest;
import ru.pelraro.auth.request.GoogleOAuthExchangeAuthTokenRequest;
import ru.pelraro.auth.request.GoogleOAuthLoginRequest;
import ru.pelraro.auth.request.GoogleOauth2SendAgentRequest;
import ru.pelraro.auth.request.GoogleScopes;
import ru.pelraro.auth.request.OAuthSendAgentRequest;
import ru.pelraro.auth.request.OutlookOAuthLoginRequest;
import ru.pelraro.auth.request.OutlookOauthSendAgentRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "AuthorizeTask", logLevel = Log.Level.V)
class AuthorizeTask extends AsyncTask<String, Void, Bundle> {

	private static final Log LOG = Log.getLog(AuthorizeTask.class);

	private final Authenticator.Type type;
	private final String accountName;
	private final String password;
	private final Bundle options;
	private final Context context;

	/**
	 * Held weakly so the task does not keep the caller alive; once the caller is collected, the
	 * result is dropped.
	 */
	WeakReference<BundleCallback> callback;

	AuthorizeTask(Context context, BundleCallback callback, Authenticator.Type
			type, final String accountName, final Bundle options, final String
	password) {
		this.context = context;
		this.callback = new WeakReference<>(callback);
		this.type = type;
		this.accountName = accountName;
		this.options = options;
		this.password = password;
	}

	@Override
	protected Bundle doInBackground(String... params) {
		return requestAuth(params);
	}

	/**
	 * The varargs are not read; every input comes from the constructor fields.
	 */
	protected Bundle requestAuth(String... params) {
		Bundle result;
		try {
			// A network failure is turned into an error Bundle with KEY_ERROR_CODE and
			// KEY_ERROR_MESSAGE, so the callback still gets a Bundle. Other exceptions propagate.
			// The strategy reads the password from its options, and the account type is the one
			// the options carry.
			final Bundle authOptions = options == null ? new Bundle() : new Bundle(options);
			// Copying keeps the caller's options Bundle untouched; with a null password, any
			// KEY_PASSWORD already in options is used as it is.
			if (password != null) {
				authOptions.putString(DefaultAuthStrategy.KEY_PASSWORD, password);
			}
			result = type.getStrategy().authenticate(
					context, new AccountInfo(
							accountName, authOptions.getString(AccountManager.KEY_ACCOUNT_TYPE)
					), authOptions);
		} catch (NetworkErrorException e) {
			e.printStackTrace();
			result = new Bundle();
			// Every network failure gets the same fixed code 23 together with the exception's
			// message.
			result.putInt(AccountManager.KEY_ERROR_CODE, 23);
			result.putString(AccountManager.KEY_ERROR_MESSAGE, e.getMessage());
		}
		return result;
	}

	@Override
	protected void onPostExecute(Bundle bundle) {
		deliverResult(bundle);
	}

	/**
	 * Delivery is skipped when the task was cancelled or the callback has been collected.
	 */
	protected void deliverResult(Bundle bundle) {
		super.onPostExecute(bundle);
		if (!isCancelled()) {
			final BundleCallback callback = this.callback.get();
			if (callback != null) {
				callback.onResult(bundle);
			}
		}
	}

	/**
	 * Returns the account name given to the constructor.
	 */
	public String getErrorBundle() {
		return accountName;
	}

	static AuthRequestBase createLoginRequest(Context context, UrlBuilderSource session, String account,
											  String password) {
		final DefaultLoginRequest loginRequest = new DefaultLoginRequest(context, session, account, password);
		loginRequest.execute();
		return loginRequest;
	}

	static AuthRequestBase createRegisterRequest(Context context, UrlBuilderSource session, String account,
											  String password) {
		final AuthorizeSecStepRequest loginRequest =
				new AuthorizeSecStepRequest(context, session, account, password);
		loginRequest.execute();
		return loginRequest;
	}

	/**
	 * With a null or empty refresh token, an auth token is obtained for the scope that matches the
	 * client id and exchanged using the client id and secret. Only an OK exchange yields a refresh
	 * token and a request; any other status returns null. A non-empty refresh token goes straight
	 * to refreshGoogleRequest.
	 */
	static AuthRequestBase obtainGoogleRequest(Context context, UrlBuilderSource session, String login,
											   String refreshToken, Credentials credentials)
			throws UserRecoverableAuthException {
		AuthRequestBase request = null;
		final String clientId = credentials.getClientId();
		final String secret = credentials.getClientSecret();
		// UserRecoverableAuthException is a GoogleAuthException, so its catch must come first for
		// it to be rethrown; the other caught exceptions are logged and the method returns null.
		try {
			if (TextUtils.isEmpty(refreshToken)) {
				final String scope = GoogleScopes.getScope(clientId);
				final String authToken = com.google.android.gms.auth.d.a(context, login, scope);
				final GoogleOAuthExchangeAuthTokenRequest exchangeRequest = new GoogleOAuthExchangeAuthTokenRequest
						(authToken, clientId, secret);
				exchangeRequest.execute();
				if (exchangeRequest.getStatus() == Request.ResponseStatus.OK) {
					refreshToken = exchangeRequest.getRefreshToken();
					com.google.android.gms.auth.d.a(context, authToken);
					request = refreshGoogleRequest(context, session, refreshToken, credentials);
				}
			} else {
				request = refreshGoogleRequest(context, session, refreshToken, credentials);
			}
		} catch (UserRecoverableAuthException e) {
			throw e;
		} catch (GoogleAuthException e) {
			LOG.e("GoogleAuthException", e);
		} catch (IOException e) {
			LOG.e("IOException in Google OAuth", e);
		} catch (SecurityException e) {
			LOG.e("SecurityException in Google OAuth", e);
		}
		return request;
	}

	/**
	 * The agent request is built from the login request's auth URI. It is returned even when
	 * finishRequest has marked it ERROR, so callers must check its status.
	 */
	public static AuthRequestBase refreshGoogleRequest(
									Context context, UrlBuilderSource session, String refreshToken, Credentials credentials) {
		LOG.d("google refresh: " + refreshToken);
		final GoogleOAuthLoginRequest loginRequest = new GoogleOAuthLoginRequest(session, refreshToken, credentials);
		loginRequest.execute();
		final GoogleOauth2SendAgentRequest agentRequest = new GoogleOauth2SendAgentRequest
				(context, session, loginRequest.getAuthUri());
		finishRequest(agentRequest, refreshToken);
		return agentRequest;
	}

	/**
	 * Same chain as refreshGoogleRequest but for Outlook, with password in the place of the
	 * refresh token.
	 */
	public static AuthRequestBase createOAuthRequest(Context context, UrlBuilderSource session,
													 String password, Credentials credentials) {
		final OutlookOAuthLoginRequest loginRequest = new OutlookOAuthLoginRequest(session, password, credentials);
		loginRequest.execute();
		final OutlookOauthSendAgentRequest agentRequest = new OutlookOauthSendAgentRequest
				(context, session, loginRequest.getAuthUri());
		finishRequest(agentRequest, password);
		return agentRequest;
	}

	/**
	 * A null or empty path marks the request ERROR without executing it; otherwise the request
	 * runs and keeps password as its result.
	 */
	private static void finishRequest(OAuthSendAgentRequest agentRequest, String password) {
		if (TextUtils.isEmpty(agentRequest.getPath())) {
			agentRequest.setStatus(Request.ResponseStatus.ERROR);
		} else {
			agentRequest.execute();
			agentRequest.setResult(password);
		}
	}
}
