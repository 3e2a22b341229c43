/*
 * Authenticates a Google account already on the device through GoogleAuthHelper, and otherwise
 * defers to the inherited GoogleAuthStrategy flow. Play Services failures become a bundle whose
 * intent key holds a login intent that wraps the recovery intent together with the account name.
 */
package ru.pelraro.auth;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import ru.pelraro.Credentials;
import ru.pelraro.auth.request.AuthRequestBase;
import ru.pelraro.auth.request.OAuthSendAgentRequest;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "GoogleAuthHoneycombStrategy")
public class GoogleAuthHoneycombStrategy extends GoogleAuthStrategy
{
	private static final Log log = Log.getLog(GoogleAuthHoneycombStrategy.class);

	public GoogleAuthHoneycombStrategy(AuthTypeVisitor visitor, OauthParamsProvider backend)
	{
		super(visitor, backend);
	}


	@annotations.auth.strategy.AuthEntry
	@Override
	public Bundle authenticate(Context context, AccountInfo accountInfo, Bundle authTokenBundle) throws NetworkErrorException
	{
		Bundle result;
		// Rejects API levels below 11 before any auth work starts.
		if (Build.VERSION.SDK_INT < 11)
		{
			throw new IllegalArgumentException("Can't use OAuthHoneycombStrategy on android version " + Build.VERSION.SDK_INT);
		}

		// The inherited flow handles Italia Online accounts, accounts without a name and names not
		// found on the device.
		if (accountInfo.type.equals(Authenticator.ValidAccountTypes.ITALIA_ONLINE.getType())
				|| accountInfo.name == null
				|| !Authenticator.isAccountOnDevice(context, accountInfo.name))
		{
			result = super.authenticate(context, accountInfo, authTokenBundle);
		} else
		{
			try
			{
				Credentials credentials = backend.createParams(accountInfo.type, context);
				String tokenType = Authenticator.getAuthTokenType(authTokenBundle);
				AuthRequestBase request = GoogleAuthHelper.authenticate(context, getAppId(context, authTokenBundle), accountInfo.name, tokenType, credentials);
				if (request == null)
				{
					// A null request from the helper is reported as a network error.
					throw new NetworkErrorException("Auth failed due to network error");
				}
				// Expects the helper to return an OAuthSendAgentRequest and passes its result to
				// handleAuthResult.
				result = handleAuthResult(context, accountInfo, ((OAuthSendAgentRequest) request).getResult(), request);
			} catch (GooglePlayServicesAvailabilityException e)
			{
				final Intent intent = e.getIntent();
				// When some activity can handle the Play Services intent, the caller gets it under
				// LOGIN_EXTRA_NO_PLAY_SERVICES along with the account name; otherwise the
				// inherited flow runs instead.
				if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0)
				{
					result = new Bundle();
					result.putParcelable("intent",
							Authenticator.createLoginIntent(context.getPackageName())
									.putExtra("LOGIN_EXTRA_NO_PLAY_SERVICES",
									intent.putExtra("authAccount", accountInfo.name)));
				} else return super.authenticate(context, accountInfo, authTokenBundle);
			} catch (com.google.android.gms.auth.UserRecoverableAuthException e)
			{
				// Once the bundle says PERMISSION_GRANTED, another UserRecoverableAuthException
				// falls back to the inherited flow instead of returning a second permission
				// intent.
				if (authTokenBundle.getBoolean("PERMISSION_GRANTED", false))
				{
					result = super.authenticate(context, accountInfo, authTokenBundle);
				} else
				{
					result = new Bundle();
					result.putParcelable("intent",
							Authenticator.createLoginIntent(context.getPackageName())
									.putExtra("permission_intent",
											e.getIntent().putExtra("authAccount", accountInfo.name)));
				}
			}
		}
		return result;
	}
}
