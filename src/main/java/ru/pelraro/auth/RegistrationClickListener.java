/*
 * Opens the registration screen on click when a network is available; otherwise it shows a short
 * no-connection toast.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.ResourceIds;

class RegistrationClickListener implements View.OnClickListener {

	final EmailServiceChooserActivity activity;

	RegistrationClickListener(EmailServiceChooserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (AuthUtils.isNetworkAvailable(activity.getApplicationContext())) {
			LoginAnalytics.logRegistrationAction();
			// The intent is limited to this app's package and carries the chooser's authenticator
			// response. The result comes back to the activity under request code 3466.
			final Intent intent = new Intent();
			intent.setAction("ru.pelraro.auth.REGISTRATION");
			intent.setPackage(activity.getApplicationContext().getPackageName());
			activity.startActivityForResult(intent.putExtra(
					AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, activity.getAuthenticatorResponse()),
					3466);
		} else {
			Toast.makeText(activity.getApplication(), ResourceIds.noNetworkConnection, Toast.LENGTH_SHORT).show();
		}
	}
}
