/*
 * Base for OAuth flows that first run a subclass-built CGI request and then exchange its auth code
 * for tokens through a second request against the goauth host. performAuth puts the two requests
 * in order and passes token handling to handleOAuthResult from ActionCallbacks. Subclasses supply
 * only createRequest, and the provider passed to the constructor is kept for them behind
 * getProvider.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import ru.pelraro.Credentials;
import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.auth.request.CgiOAuthRequest;
import ru.pelraro.auth.request.OAuthLoginCodeRequest;
import ru.pelraro.auth.request.OAuthRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.res.Strings;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "ExternalO2AuthStrategy")
public abstract class ExternalO2AuthStrategy extends ActionCallbacks
{
	private static final Log log = Log.getLog(ExternalO2AuthStrategy.class);
	private final OauthParamsProvider provider;

	public ExternalO2AuthStrategy(OauthParamsProvider provider)
	{
		super();
		this.provider = provider;
	}

	// Executes the strategy-specific request first. Only on OK status is its auth code exchanged
	// via OAuthLoginCodeRequest on the goauth host, using the credentials for the account type. Any other
	// status returns an error bundle with code 22 and oauth_error, and no second request is made.
	@Override
	protected Bundle performAuth(final Context context, final AccountInfo accountInfo, final Bundle authTokenBundle, final String accessToken, AuthApplication authApplication) throws NetworkErrorException
	{
		CgiOAuthRequest authReq = createRequest(context, accountInfo, accessToken, authApplication, authTokenBundle);
		authReq.execute();
		final Bundle bundle;
		if (authReq.getStatus() == Request.ResponseStatus.OK)
		{
			// Credentials come from the application's OAuth params, not from the provider field.
			Credentials credentials = authApplication.getOauthParams().createParams(accountInfo.type, context);
			String authCode = authReq.getAuthCode();
			OAuthRequest oauthReq = new OAuthLoginCodeRequest(createDialog(context), credentials, authCode);
			oauthReq.execute();

			bundle = handleOAuthResult(context, accountInfo, authTokenBundle, oauthReq, authApplication);
		} else
		{
			bundle = new Bundle();
			bundle.putInt(AccountManager.KEY_ERROR_CODE, 22);
			bundle.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(Strings.oauth_error));
		}
		return bundle;
	}

	/**
	 * Gets the incoming authTokenBundle as options, so subclasses can read request extras from it.
	 */
	abstract CgiOAuthRequest createRequest(Context context, AccountInfo accountInfo, String accessToken, AuthApplication authApplication, Bundle options);

	public OauthParamsProvider getProvider()
	{
		return provider;
	}

	@Override
	protected Bundle getDefaultResult()
	{
		// Returns null rather than a default bundle.
		return null;
	}

	/**
	 * Builds a new PreferenceHostProvider on each call, named goauth, with goauth_preference_key
	 * and goauth_default_host as its string resources.
	 */
	PreferenceHostProvider createDialog(Context context)
	{
		return new PreferenceHostProvider(context, "goauth", Strings.goauth_preference_key, Strings.goauth_default_host);
	}
}
