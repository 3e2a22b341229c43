/*
 * Shows a list of email services read from an XML resource and starts the matching login flow when
 * one is picked, or jumps straight to a flow chosen by intent extras at creation. Each flow is
 * started with startActivityForResult and carries the account authenticator response.
 * onActivityResult finishes with RESULT_OK once a login, add-account, Google or OAuth request
 * succeeds. Auth callbacks show or hide a progress dialog kept in a field and report failures with
 * toasts and analytics. Subclasses can hook onPreCreate and override startMycomLogin or
 * canUseGoogleAccount.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.registration.ui.BaseAuthActivity;
import ru.pelraro.res.Ids;
import ru.pelraro.res.Layouts;
import ru.pelraro.res.Strings;
import ru.pelraro.res.Xmls;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;
import ru.pelraro.widget.EmailServicesAdapter;
import ru.pelraro.widget.EmailServicesView;

@LogConfig(logLevel = Level.D, logTag = "EmailServiceChooserActivity")
public abstract class EmailServiceChooserActivity extends BaseAuthActivity implements ServiceChooserListener, AuthCallback

{
	/**
	 * Action of the SMS login intent; createSmsLoginIntent limits it to this app's own package.
	 */
	public static final String ACTION_LOGIN_SMS = "com.my.auth.LOGIN_SMS";

	public static final int REQUEST_RECOVERY = 134;

	/**
	 * A RESULT_OK for this request code opens the MYCOM login instead of finishing the chooser.
	 */
	public static final int REQUEST_SMS_LOGIN = 135;

	/**
	 * Shared by the MYCOM, generic service and add-account launches; a RESULT_OK for it finishes
	 * the chooser.
	 */
	public static final int REQUEST_LOGIN = 3463;

	public static final int REQUEST_ADD_ACCOUNT = 3464;

	/**
	 * Request code for the Google account picker; its RESULT_OK finishes the chooser with
	 * RESULT_OK.
	 */
	public static final int REQUEST_GOOGLE_ACCOUNT = 3465;

	public static final int REQUEST_OAUTH = 3466;

	public static final String TUTORIAL_SERVICE = "tutorial_my_com_service";

	/**
	 * Same string as the action that isScreenRotationEnabled sets on the Google account picker
	 * intent.
	 */
	public static final String ACTION_PICK_GOOGLE_ACCOUNT = "com.my.auth.PICK_GOOGLE_ACCOUNT";

	/**
	 * Package-visible so AuthCancelListener can log through it.
	 */
	static final Log LOG = Log.getLog(EmailServiceChooserActivity.class);

	/**
	 * Replaced by a new dialog on each onCancel callback; hideProgress dismisses it only when it
	 * exists and is showing.
	 */
	private ru.pelraro.ctrl.CustomProgressDialog progressDialog;

	private final View.OnClickListener clickListener = new RegistrationClickListener(this);

	/**
	 * Routes on intent extras in priority order: add-account needs both a service type and a
	 * login, an OAuth-type account type goes to Google or its own type, any other account type
	 * opens the OTHER login, and otherwise the register flag starts SMS login. The chooser layout
	 * is still built after any of these launches.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Empty hook for subclasses, called after super.onCreate and before any extra is read or
		// any login flow starts.
		onPreCreate();
		String emailServiceType = getIntent().getStringExtra("EMAIL_SERVICE_TYPE");
		String accountType = getIntent().getStringExtra("mailru_accountType");
		String newMailLogin = getIntent().getStringExtra("add_account_login");
		boolean registerMailAccount = getIntent().getBooleanExtra("REGISTER_NEW_MYCOM_ACCOUNT", false);

		if(emailServiceType != null && newMailLogin != null)
		{
			startAddAccount(emailServiceType, accountType, newMailLogin);
		} else if(isOAuthType(accountType))
		{
			// Only the exact OAUTH type string takes the Google path; other OAuth-style types go
			// through loginWithType.
			if(accountType.equals(Authenticator.Type.OAUTH.toString()))
			{
				loginWithGoogle();
			} else
			{
				loginWithType(accountType);
			}
		} else if(accountType != null)
		{
			// A non-OAuth account type without the add-account extras falls through to the generic
			// OTHER login action.
			startLoginForService(EmailServiceResources$MailServiceResources.OTHER.getLoginAction());
		} else if(registerMailAccount)
		{
			startSmsLogin();
		}
		setContentView(Layouts.email_service_chooser);
		initActionBar();
		EmailServicesView servicesView = (EmailServicesView) findViewById(Ids.email_services);
		// The list keeps the order of the service tags in the XML resource.
		final List<EmailServiceResources$MailServiceResources> services = loadServices();
		final EmailServicesAdapter servicesAdapter = new EmailServicesAdapter(services, this);
		servicesView.setAdapter(servicesAdapter);
		findViewById(Ids.registration_button).setOnClickListener(clickListener);
		((ImageView) findViewById(Ids.service_chooser_image)).setImageDrawable(ru.pelraro.uikit.view.DrawableFactory.create(this));
	}

	@Override
	protected int getScreenOrientation()
	{
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	protected void onPreCreate()
	{

	}

	@Override
	protected boolean isResultRequired()
	{
		return true;
	}

	/**
	 * Walks the pull parser event by event and adds one enum value per service tag, looked up by
	 * its name attribute through fromName. A parse or IO error is printed and the services found
	 * so far are returned, with the parser still closed. An unknown name makes fromName throw
	 * IllegalArgumentException, which is not caught here.
	 */
	private List<EmailServiceResources$MailServiceResources> loadServices()
	{
		List<EmailServiceResources$MailServiceResources> services = new ArrayList<>();
		XmlResourceParser parser = getResources().getXml(Xmls.email_services);
		try
		{
			while(parser.getEventType() != XmlPullParser.END_DOCUMENT)
			{
				if(parser.getEventType() == XmlPullParser.START_TAG)
				{
					String tagName = parser.getName();
					LOG.d("tag name = " + tagName);
					if(tagName.equals("service"))
					{
						String serviceName = parser.getAttributeValue(null, "name");
						EmailServiceResources$MailServiceResources resources = EmailServiceResources$MailServiceResources
								.fromName(serviceName);
						services.add(resources);
					}
				}
				// Advancing after every event, matched or not, is what lets the loop reach
				// END_DOCUMENT.
				parser.next();
			}
		}catch(XmlPullParserException e)
		{
			e.printStackTrace();
		}catch(IOException e)
		{
			e.printStackTrace();
		}
		parser.close();
		return services;
	}

	@Override
	public void onServiceSelected(EmailServiceResources$MailServiceResources service, int position)
	{
		handleServiceSelection(service);
	}

	/**
	 * MYCOM, GOOGLE and OUTLOOK or HOTMAIL have their own flows; every other service starts the
	 * generic login intent with its login action. Analytics records the login action after the
	 * flow has been started.
	 */
	private void handleServiceSelection(EmailServiceResources$MailServiceResources service)
	{
		switch(service)
		{
			case MYCOM:
				startMycomLogin();
				break;
			case GOOGLE:
				loginWithGoogle();
				break;
			case OUTLOOK:
			case HOTMAIL:
				loginWithOutlook();
				break;
			default:
				startLoginForService(service.getLoginAction());
				break;
		}
		LoginAnalytics.logSelectService(service.getLoginAction());
	}

	protected void startMycomLogin()
	{
		startMycomLoginActivity();
	}

	/**
	 * Sends the SMS login intent with the MYCOM login action as service type, under REQUEST_LOGIN
	 * so its success finishes the chooser.
	 */
	public void startMycomLoginActivity()
	{
		final Intent smsLoginIntent = createSmsLoginIntent(this);
		smsLoginIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, getAuthenticatorResponse());
		smsLoginIntent.putExtra("EMAIL_SERVICE_TYPE", EmailServiceResources$MailServiceResources.MYCOM.getLoginAction());
		startActivityForResult(smsLoginIntent, REQUEST_LOGIN);
	}

	/**
	 * True when AccountManager lists at least one account of type com.google.
	 */
	boolean hasGoogleAccount()
	{
		AccountManager am = AccountManager.get(this);
		Account[] googleAccounts = am.getAccountsByType("com.google");
		return (googleAccounts != null && googleAccounts.length > 0);
	}

	/**
	 * Overridable gate for the Google account picker; by default it mirrors hasGoogleAccount.
	 */
	protected boolean canUseGoogleAccount()
	{
		return hasGoogleAccount();
	}

	/**
	 * With a usable Google account the picker intent is started; otherwise OAuth login runs with
	 * no account name or type.
	 */
	private void loginWithGoogle()
	{
		LOG.d("loginGoogle()");
		if(canUseGoogleAccount())
			startActivityForResult(isScreenRotationEnabled(this), REQUEST_GOOGLE_ACCOUNT);
		else
			loginWithAuthType(null, null, Authenticator.Type.OAUTH);
	}

	private void loginWithOutlook()
	{
		LOG.d("loginOutlook()");
		loginWithAuthType(null, null, Authenticator.Type.OUTLOOK_OAUTH);
	}

	/**
	 * Checks connectivity first; with no network only a short toast appears and nothing is
	 * launched.
	 */
	public void startSmsLogin()
	{
		if(ru.pelraro.auth.util.AuthUtils.isNetworkAvailable(this))
		{
			startMycomLoginActivity();
		} else
		{
			Toast.makeText(this, Strings.no_network_connection, Toast.LENGTH_SHORT).show();
		}
	}

	private void startLoginForService(String service)
	{
		final Intent loginIntent = createLoginIntent(service, getPackageName());
		loginIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, getAuthenticatorResponse());
		loginIntent.putExtra("EMAIL_SERVICE_TYPE", service);
		startActivityForResult(loginIntent, REQUEST_LOGIN);
	}

	/**
	 * Unlike startLoginForService, it also forwards the account type and login name as extras,
	 * still under REQUEST_LOGIN.
	 */
	private void startAddAccount(String service, String type, String accountName)
	{
		final Intent addIntent = createLoginIntent(service, getPackageName());
		addIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, getAuthenticatorResponse());
		addIntent.putExtra("EMAIL_SERVICE_TYPE", service);
		addIntent.putExtra("mailru_accountType", type);
		addIntent.putExtra("add_account_login", accountName);
		startActivityForResult(addIntent, REQUEST_LOGIN);
	}

	// The MYCOM login action goes to the SMS login intent, which uses this context's package.
	// Anything else, including a null service, gets the generic "ru.pelraro.auth.LOGIN" action
	// limited to packageName.
	private Intent createLoginIntent(final String service, final String packageName)
	{
		Intent loginIntent;
		if(service != null && service.equals(EmailServiceResources$MailServiceResources.MYCOM.getLoginAction()))
		{
			loginIntent = createSmsLoginIntent(this);
		} else
		{
			loginIntent = new Intent();
			loginIntent.setAction("ru.pelraro.auth.LOGIN");
			loginIntent.setPackage(packageName);
		}
		return loginIntent;
	}

	/**
	 * Builds the Google account picker intent inside this app's package and copies over the
	 * authenticator response plus the incoming account type and login extras.
	 */
	private Intent isScreenRotationEnabled(Context context)
	{
		Intent result = new Intent();
		result.setAction("com.my.auth.PICK_GOOGLE_ACCOUNT");
		result.setPackage(context.getPackageName());
		result.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, getAuthenticatorResponse());
		result.putExtra("mailru_accountType", getIntent().getStringExtra("mailru_accountType"));
		result.putExtra("add_account_login", getIntent().getStringExtra("add_account_login"));
		return result;
	}

	/**
	 * Copies the incoming account type extra but not the add-account login, unlike the picker
	 * intent.
	 */
	private Intent createSmsLoginIntent(Context context)
	{
		Intent result = new Intent();
		result.setAction(ACTION_LOGIN_SMS);
		result.setPackage(context.getPackageName());
		result.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, getAuthenticatorResponse());
		result.putExtra("mailru_accountType", getIntent().getStringExtra("mailru_accountType"));
		return result;
	}

	@Override
	public void onSuccess(String accountName, String accountType, Bundle userData)
	{
		super.onSuccess(accountName, accountType, userData);
	}

	/**
	 * A null error falls back to the default auth error string; in both cases progress is hidden
	 * and a server-or-network problem is logged.
	 */
	@Override
	public void onError(String error)
	{
		LOG.d("onAuthError()");
		hideProgress();
		LoginAnalytics.logServerOrNetworkProblem();
		if(error != null)
		{
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		} else
		{
			Toast.makeText(this, Strings.default_auth_error, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Treated as a failed login: shows auth_failed and logs an invalid login or password.
	 */
	@Override
	public void onComplete()
	{
		LOG.d("onAuthFailed()");
		hideProgress();
		Toast.makeText(this, Strings.auth_failed, Toast.LENGTH_LONG).show();
		LoginAnalytics.logInvalidLoginOrPassword();
	}

	/**
	 * Shows a fresh progress dialog on this callback, replacing whatever the field held.
	 */
	@Override
	public void onCancel()
	{
		showProgressDialog();
	}

	@Override
	public void onRetry()
	{

	}

	@Override
	public void onInvalidFields(int statusCode, String login, List<MailServerParametersRequest.ENUM_INVALID_FIELD> invalidFields)
	{

	}

	private void showProgressDialog()
	{
		progressDialog = new ru.pelraro.ctrl.CustomProgressDialog(this);
		progressDialog.getMessageView().setText(Strings.progress_authorization);
		progressDialog.setOnCancelListener(new AuthCancelListener(this));
		progressDialog.show();
	}

	/**
	 * Does nothing when no dialog was created or it is already hidden, so onStop and the callbacks
	 * can call it repeatedly.
	 */
	@Override
	public void hideProgress()
	{
		if(progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	@Override
	public void onNeedSendMailServerSettings(boolean isCodeNeeded)
	{

	}

	@Override
	public void onDismiss()
	{

	}

	@Override
	public void onShowDialog()
	{
		// Hides progress before another dialog appears.
		hideProgress();
	}

	/**
	 * Any of the four login-type request codes returning RESULT_OK ends the chooser with
	 * RESULT_OK, and the return skips the SMS check. A RESULT_OK for REQUEST_SMS_LOGIN opens the
	 * MYCOM login instead; any other result, cancellations included, leaves the chooser open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(((requestCode == REQUEST_GOOGLE_ACCOUNT) || (requestCode == REQUEST_LOGIN) || (requestCode == REQUEST_ADD_ACCOUNT) || requestCode == REQUEST_OAUTH) && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
			return;
		}
		if(requestCode == REQUEST_SMS_LOGIN && resultCode == RESULT_OK)
		{
			startMycomLoginActivity();
		}
	}

	@Override
	protected void onStop()
	{
		// Dismissing before super.onStop keeps the dialog from staying up once the activity stops.
		hideProgress();
		super.onStop();
	}

	@Override
	public void submitLogin(String login)
	{
		LOG.d("swithToAccount " + login);
		super.submitLogin(login);
	}
}
