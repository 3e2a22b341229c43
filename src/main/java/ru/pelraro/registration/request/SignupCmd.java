/*
 * Sends the request inherited from PhoneCodeRequest to a different endpoint; only the URI changes.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "Signup")
public class SignupCmd extends PhoneCodeRequest {
	private static final Log LOG = Log.getLog(SignupCmd.class);
	
	public SignupCmd(Context context, AccountData account, Bundle args) {
		super(context, account, args);
	}

	@Override
	protected Uri buildUri(UrlBuilderSource urlBuilderSource) {
		// The path is <base>/api/v1/user/signup/mobile, and no query parameters are added here.
		return urlBuilderSource.createBuilder().appendPath("api").appendPath("v1").appendPath("user")
		.appendPath("signup").appendPath("mobile").build();
	}
}
