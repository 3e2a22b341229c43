/*
 * Runs the login screen and reports the outcome to the static AuthCallback when the activity is
 * destroyed. onCreate builds the form and, on API 16 and later, offers a dialog of device
 * accounts. A picked account goes through AccountManager and AccountTokenCallback to doLogin with
 * a null password. Typed credentials must pass submitLogin's checks and reach doLogin with the
 * password. Login results arrive as Messages in onMessage, and lifecycleTracker has this activity
 * as its listener only between onResume and onPause. setLoading shows and hides the progress
 * dialog around each attempt.
 */
package ru.pelraro.contentapps.engine.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.impl.client.DefaultHttpClient;

import ru.pelraro.contentapps.engine.adapter.JsonKeyAdapter;
import ru.pelraro.ctrl.CustomProgressDialog;
import ru.pelraro.otvet.ActionBarActivityBase;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseLoginResult;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.authLibWrapper.AuthCallback;
import ru.pelraro.otvet.tools.ActionBarHelper;
import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.util.AppUtils;
import ru.pelraro.util.AuthHandler;
import ru.pelraro.util.CallbackHandler;
import ru.pelraro.util.MailDomains;
import ru.pelraro.util.MessageCallback;
import ru.pelraro.util.log.Log;
import ru.pelraro.webimage.AuthResult;
import ru.pelraro.webimage.AuthorizeProcessing;

public class LoginPage extends ActionBarActivityBase implements MessageCallback {

	public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
	public static final int REQUEST_PICK = 1;
	public static final int REQUEST_RETRY = 2;
	public static final int REQUEST_ERROR = 3;
	public static final int REQUEST_LOGIN = 4;
	public final static int REQUEST_CHANGE = 5;
	/**
	 * Set by start and used once in onDestroy, which reports the result and then clears it. A
	 * second start before that replaces the earlier callback.
	 */
	public static AuthCallback authCallback;

	/**
	 * Limits the account dialog to API 16 (Jelly Bean) and later.
	 */
	private final static boolean hasAccountChooser = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	CallbackHandler lifecycleTracker;
	CustomProgressDialog loadingDialog;
	EditText passwordField;
	AutoCompleteTextView loginField;
	private TextView forgotLink;
	private boolean busy = false;
	JsonKeyAdapter suggestionAdapter;
	/**
	 * One instance serves both text fields; it only acts for the password field.
	 */
	TextView.OnEditorActionListener editorActionListener = new EnterKeyListener(this);
	/**
	 * Set only when onMessage applies a login result successfully; onDestroy passes it to
	 * authCallback.
	 */
	private boolean loginSucceeded = false;

	public static void start(Context ctx, AuthCallback callback) {
		authCallback = callback;
		// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the application,
		// start this screen.
		ctx.startActivity(new Intent(ctx, LoginPage.class).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.setDebugAll(false);
		lifecycleTracker = new CallbackHandler();

		// If building the layout or views throws, the screen sets RESULT_CANCELED and finishes.
		try {
			setContentLayout(R.layout.login_page);
			initViews();
			new ActionBarHelper().attach(getActionBarCompat(), 103, this);
		} catch (Throwable e) {
			setResult(RESULT_CANCELED);
			finish();
		}

		// offer the accounts registered on the device
		Dialog accountDlg = buildAccountDialog();
		// This is null without chooser support or when no "ru.pelraro" accounts exist.
		if (accountDlg != null) {
			accountDlg.show();
		}
	}

	/**
	 * Wires the form. The login field gets autocomplete from the stored suggestion JSON, with rows
	 * sized to match the field's text. Both text fields share the enter listener, the other views
	 * get their click and touch handlers, and the keyboard opens on the login field after a delay.
	 */
	private void initViews() {
		suggestionAdapter = new JsonKeyAdapter(this);
		suggestionAdapter.setJson(AppBase.getLoginSuggestions());
		loginField = (AutoCompleteTextView) findViewById(R.id.login);
		loginField.setAdapter(suggestionAdapter);
		loginField.setOnItemClickListener(new SuggestionClickListener(this));
		loginField.addTextChangedListener(new LoginTextWatcher(this));
		loginField.setTextColor(getResources().getColor(android.R.color.black));
		// This size reaches only rows the adapter creates after this call.
		suggestionAdapter.setTextSize2(loginField.getTextSize());

		passwordField = (EditText) findViewById(R.id.passwd);
		forgotLink = (TextView) findViewById(R.id.forget);

		loginField.setOnEditorActionListener(editorActionListener);
		passwordField.setOnEditorActionListener(editorActionListener);
		AppUtils.showKeyboardDelayed(loginField);

		forgotLink.setOnClickListener(new ExtLinkClickListener(this));
		findViewById(R.id.lp_passShowIcon).setOnTouchListener(new PasswordShowTouchListener(this));
		findViewById(R.id.login_at).setOnClickListener(new LoginAtClickListener(this));
		findViewById(R.id.enter).setOnClickListener(new EnterClickListener(this));
		findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this));
	}

	@SuppressLint("DefaultLocale")
	public void submitLogin() {
		String loginTxt = loginField.getText().toString().toLowerCase();

		String passwdTxt = passwordField.getText().toString();

		if (TextUtils.isEmpty(loginTxt) || TextUtils.isEmpty(passwdTxt)) {
			// An exception while showing the alert is ignored, so the form stays up.
			try {
				AppUtils.showAlert(
						LoginPage.this,
						getResources().getStringArray(R.array.alert_LoginPassEmpty)[0],
						null, null);
			} catch (Exception e) {
			}

		} else if (!loginTxt.contains("@")) {
			try {
				AppUtils.showAlert(
						LoginPage.this,
						getResources().getStringArray(R.array.alert_LoginNotValid)[0],
						null, null);
			} catch (Exception e) {
			}

		} else {
			String[] comps = loginTxt.split("@");
			if (comps.length != 2 || TextUtils.isEmpty(comps[0]) || TextUtils.isEmpty(comps[1])) {
				try {
					AppUtils.showAlert(
							LoginPage.this,
							getResources().getStringArray(R.array.alert_LoginNotValid)[0],
							null, null);
				} catch (Exception e) {
				}

			} else {
				doLogin(loginTxt, passwdTxt);
			}
		}
	}

	/**
	 * Shows the loading dialog and clears cookies on both paths. A null password is the
	 * device-account path from AccountTokenCallback, which has already stored the session, so the
	 * auth is refreshed through LoginPageApi. Otherwise LoginTask is executed.
	 */
	void doLogin(String username, final String password) {
		setLoading(true);
		clearCookies();
		Api<ApiResponseLoginResult> api = new LoginPageApi(this);

		if (password == null) {
			api.refreshAuth();
		} else {
			new LoginTask(this).execute();
		}
	}

	/**
	 * Returns an ApiResponseLoginResult when authorization succeeds with a non-empty session id,
	 * and the AuthResult itself otherwise, so callers must check the type, as onMessage does. On
	 * success the session is stored in the app before the login API refresh, and the refresh
	 * result is applied too.
	 */
	public static Object performAuthorize(String username, String password) {
		AuthResult authResult = AuthorizeProcessing.authorize(username, password, "", "", "");
		if (authResult.isOk() && !TextUtils.isEmpty(authResult.getSessionId())) {
			// The 5-character prefix is cut off, so "Mpop=xyz" is stored as "xyz".
			if (authResult.getSessionId().startsWith("Mpop=")) {
				authResult.setSessionId(authResult.getSessionId().substring(5));
			}

			OtvetApp.get().setAccount(new AuthSession(username, password, authResult.getSessionId(),
					null));

			ApiResponseLoginResult loginResult = Api.newLoginApi().refreshAuth();
			OtvetApp.get().applyLoginResult(loginResult);
			return loginResult;
		}

		return authResult;

	}


	/**
	 * This activity is the tracker's listener only between onResume and onPause. onResume sets the
	 * listener before resuming the tracker, and onPause pauses the tracker before clearing it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		lifecycleTracker.setListener(this);
		lifecycleTracker.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		lifecycleTracker.pause();
		lifecycleTracker.setListener(null);
	}

	/**
	 * The callback is cleared after it is used, so the outcome is reported at most once.
	 * loginSucceeded is false unless onMessage accepted a result.
	 */
	@Override
	protected void onDestroy() {
		if (authCallback != null) {
			authCallback.onLoginFinished(loginSucceeded);
			authCallback = null;
		}
		super.onDestroy();
	}

	/**
	 * Hides the loading dialog for any message. A login result the app accepts marks success and
	 * closes the screen, a rejected one shows its error, and an AuthResult shows an auth error.
	 * Any other object only hides the dialog.
	 */
	@Override
	public void onMessage(Message msg) {
		setLoading(false);
		if ((msg.obj instanceof ApiResponseLoginResult)) {
			ApiResponseLoginResult loginResult = (ApiResponseLoginResult) msg.obj;
			if (OtvetApp.get().applyLoginResult(loginResult)) {
				loginSucceeded = true;
				finish();
			} else {
				showLoginError(loginResult);
			}
		} else if (msg.obj instanceof AuthResult) {
			showAuthError((AuthResult) msg.obj);
		}
	}

	/**
	 * DomainChoiceListener indexes the same MailDomains.DOMAINS array, so the row position picks
	 * the domain.
	 */
	void showDomainChooser() {
		// handle chooser dialog
		ChooserDialog dialog = new ChooserDialog(LoginPage.this, "Выберите домен", MailDomains.DOMAINS);
		dialog.setListener(new DomainChoiceListener(this));
		dialog.show();
	}

	/**
	 * Marks the screen cancelled before the default back handling finishes it.
	 */
	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	/**
	 * A null result or empty error text is shown as the network toast; otherwise the result's
	 * error text goes into an alert.
	 */
	public void showLoginError(ApiResponseLoginResult result) {
		if (result == null || TextUtils.isEmpty(result.error)) {
			Toast.makeText(this, R.string.toast_NoNewtwork, Toast.LENGTH_SHORT).show();
		} else {
			AppUtils.showAlert(this, result.error, "", null);
		}
	}

	/**
	 * Maps each status to a message: an invalid login gets an alert, ERROR and timeout get toasts,
	 * and any other status gets the generic-error alert. A null result shows the network toast.
	 */
	public void showAuthError(AuthResult authResult) {
		if (authResult == null) {
			Toast.makeText(this, R.string.toast_NoNewtwork, Toast.LENGTH_SHORT).show();
		} else {
			switch (authResult.getStatus()) {
			case ERROR_INVALID_LOGIN:
				try {
					AppUtils.showAlert(
							LoginPage.this,
							getResources().getStringArray(R.array.alert_WrongLogin)[0],
							null, null);
				} catch (Exception e) {
				}
				break;
			case ERROR:
				Toast.makeText(this, R.string.toast_NoNewtwork_NoLogin, Toast.LENGTH_SHORT).show();
				break;
			case ERROR_CONNECTION_TIMEOUT:
				Toast.makeText(this, R.string.toast_ErrTimeout, Toast.LENGTH_SHORT).show();
				break;
			default:
				try {
					AppUtils.showAlert(
							LoginPage.this,
							getResources().getStringArray(R.array.alert_LoginGenericError)[0],
							null, null);
				} catch (Exception e) {
				}
				break;
			}
		}
	}

	/**
	 * Returns null below API 16 or when no "ru.pelraro" accounts exist. The last row hides its bottom
	 * divider. Width is 4/5 of the shorter screen side, so 1080x1920 gives 864 px.
	 */
	public Dialog buildAccountDialog() {
		if (!hasAccountChooser)
			return null;

		Account accounts[] = AccountManager.get(this).getAccountsByType("ru.pelraro");
		if (accounts == null || accounts.length == 0)
			return null;

		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.account_select_dlg, null);
		ViewGroup container = (ViewGroup) v.findViewById(R.id.contAccounts);

		// Created before the rows so that each row's AccountClickListener can dismiss it.
		final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
		for (int i = 0; i < accounts.length; i++) {

			View item = inflater.inflate(R.layout.account_item, null);
			TextView txt = (TextView) item.findViewById(R.id.txt_account_item);
			if (i == accounts.length - 1) item.findViewById(R.id.delim_bottom).setVisibility(View.GONE);
			txt.setText(accounts[i].name);
			// AccountClickListener reads this Account back from the tag.
			item.setTag(accounts[i]);

			item.setOnClickListener(new AccountClickListener(this, dialog));

			container.addView(item);
		}

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int minSide = Math.min(metrics.heightPixels, metrics.widthPixels);
		int width = (int) (minSide * 4 / 5);
		dialog.getWindow().getAttributes().width = width;
		dialog.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().getAttributes().dimAmount = 0.5f;
		dialog.setContentView(v);

		return dialog;
	}

	/**
	 * Looks up the device account by exact name and does nothing if none matches. The token
	 * request may show UI from this activity, and it delivers its result to AccountTokenCallback
	 * through a Handler created here, which is bound to the calling thread's Looper.
	 */
	protected void loginWithAccount(String login) {
		AccountManager am = AccountManager.get(this);
		Account accounts[] = am.getAccountsByType("ru.pelraro");
		Account selectedAccount = null;
		for (int i = 0; i < accounts.length; i++) {
			if (accounts[i].name.equals(login)) {
				selectedAccount = accounts[i];
				break;
			}
		}

		if (selectedAccount != null) {
			setLoading(true);
			am.getAuthToken(selectedAccount, "ru.pelraro", null,
					this, new AccountTokenCallback(this, selectedAccount), new Handler());
		}
	}

	/**
	 * Showing first runs the hide branch, so the previous dialog is dismissed before a new one
	 * replaces the field. Hiding when no dialog is shown does nothing.
	 */
	void setLoading(boolean loading) {
		if (loading) {
			setLoading(false);
			loadingDialog = new CustomProgressDialog(this);
			loadingDialog.show();
		} else if (loadingDialog != null) {//dismiss
			try {
				loadingDialog.dismiss();
				loadingDialog = null;
			} catch (Throwable t) {//Invalid state exception possible

			}
		}
	}

	/**
	 * Returns a SessionAuthenticator bound to the given activity; it opens this screen when
	 * authentication is required.
	 */
	public static AuthHandler newSessionAuth(Activity context) {
		return new SessionAuthenticator(context);
	}

	public static void clearCookies() {
		try {
			new DefaultHttpClient().getCookieStore().clear();
		} catch (Throwable e) {
		}
	}
}
