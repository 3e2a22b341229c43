/*
 * An abstract login screen that reads a login and password, checks them, and passes them to the
 * base class's login path. If the server asks for manual mail server settings, it shows a form for
 * the incoming and outgoing servers, ports and SSL, and sometimes a code field whose image
 * CaptchaLoader loads. It then sends the settings through the fragment tagged "LOGIN_FRAGMENT".
 * The login and password fields hold the values captured at the last validation, and login(),
 * fillServerParameters and onNeedSendMailServerSettings read them. A non-null mailServerParameters
 * makes the next login submit settings instead of credentials. The auth callbacks show or hide the
 * progress dialog and the form.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.ctrl.CustomProgressDialog;
import ru.pelraro.auth.request.MailServerParameters;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.registration.RegistrationPrefs;
import ru.pelraro.registration.ui.AuthActionHandler;
import ru.pelraro.registration.ui.BaseAuthActivity;
import ru.pelraro.registration.ui.CaptchaLoadListener;
import ru.pelraro.registration.ui.CaptchaLoader;
import ru.pelraro.registration.ui.ServerErrorMessages;
import ru.pelraro.uikit.view.LogoDrawableFactory;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;
import ru.pelraro.widget.HighlightEditText;
import ru.pelraro.widget.RegView;

@LogConfig(logLevel = Level.D, logTag = "LoginActivity")
public abstract class LoginActivity extends BaseAuthActivity<AuthActionHandler> implements AuthCallback, ResultCallback,
    ActionSelectedListener, CaptchaLoadListener {

	/**
	 * Used by getSavedDomains as preference keys. A suffix joins the domain dialog only when the
	 * default shared preferences hold true under that exact string.
	 */
	public static final String[] DOMAIN_SUFFIXES = new String [] {"@corp.pelraro.ru", "@mail.ua"};

	private static final String DOMAINS_DIALOG_TAG = "DomainsDialog";

	static final Log LOG = Log.getLog(LoginActivity.class);

	/**
	 * When a child activity started with this code returns RESULT_OK, onActivityResult passes
	 * RESULT_OK on and closes this screen.
	 */
	public static final int REQUEST_CODE2 = 1;
	private static final int NONE = 0;
	/**
	 * Exclusive upper bound: isValidPort accepts 1 through 65535, so 65536 itself is rejected.
	 */
	private static final int PORT_LIMIT = 65536;

	EditText loginField;
	EditText passwordField;

	private TextView hintView;
	private TextView errorView;
	/**
	 * Together with password, these are snapshots taken by startLogin and validateCredentials.
	 * Later edits to the fields are not seen until the next validation.
	 */
	private String login;
	private String password;
	/**
	 * Read from the "add_account_login" extra and is null when that extra is absent. prefillLogin
	 * acts only on a non-empty value.
	 */
	private String initialLogin;
	private EditText codeField;
	/**
	 * Holds only the latest CaptchaLoader created by startLoading.
	 */
	private CaptchaLoader loginTask;

	/**
	 * Non-null from onNeedSendMailServerSettings until onDismiss. While it is set, login() submits
	 * the server settings instead of calling loginWithAuthType.
	 */
	private MailServerParameters mailServerParameters;
	private CustomProgressDialog progressDialog;
	private RadioGroup protocolGroup;
	private HighlightEditText smtpServerField;
	private HighlightEditText smtpPortField;
	private RadioGroup smtpSslGroup;
	private RadioGroup collectSslGroup;
	private HighlightEditText collectPortField;
	private HighlightEditText collectServerField;
	private View serverSettingsView;
	/**
	 * Attached in bindListeners to the show-password checkbox, when that checkbox exists.
	 */
	private CompoundButton.OnCheckedChangeListener sslCheckListener = new PasswordVisibilityListener(this);
	private View.OnClickListener nextClickListener = new LoginClickListener(this);
    /**
     * One instance serves all three radio groups wired in initServerFields: the protocol group and
     * both SSL groups.
     */
    private RadioGroup.OnCheckedChangeListener radioCheckListener = new AccountTypeChangeListener(this);
    private EmailServiceResources$MailServiceResources serviceResources;
    /**
     * Set to true only in onDismiss, after the server accepts the settings. onSuccess then logs a
     * manual-settings success. Nothing in this class sets it back to false.
     */
    private boolean settingsSaved;
    /**
     * updateEditorActions attaches this listener to at most one field at a time.
     */
    private TextView.OnEditorActionListener editorActionListener = new LoginEditorActionListener(this);

    public EmailServiceResources$MailServiceResources getServiceResources() {
		return serviceResources;
	}

	/**
	 * Must run before initViews, because initViews, bindListeners and getAccountSuggestions all
	 * read serviceResources. The resources come from the "EMAIL_SERVICE_TYPE" extra together with
	 * the controller's account package.
	 */
	protected void initFromIntent() {
        initialLogin = getIntent().getStringExtra("add_account_login");
    	String serviceName = getIntent().getStringExtra("EMAIL_SERVICE_TYPE");
        serviceResources = EmailServiceResources$MailServiceResources.fromLoginAction(serviceName,
                getController().getAccountPackage());
        setAccountTitle(serviceName);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// handleOAuthIntent and initFromIntent run before the views are built, so the extras are
		// parsed first. initActionBar runs last, after initViews has called setContentView.
		super.onCreate(savedInstanceState);
		handleOAuthIntent();
        initFromIntent();
        initViews();
        initActionBar();
	}

    @Override
    protected void onStop() {
        // Dismisses any open progress dialog before the activity stops. It is shown again only by
        // the next showProgressDialog call.
        hideProgress();
        super.onStop();
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only REQUEST_CODE2 is handled here. A non-OK result, or any other request code, leaves
		// this screen open.
		switch (requestCode) {
		case REQUEST_CODE2:
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public void hideProgress() {
        // The dialog is created lazily in showProgressDialog, so this may run before it exists and
        // then does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
	}

	protected void initViews() {
		// The layout is inflated by hand so listeners and the service logo can be set on the tree
		// before setContentView. The later steps that call the activity's findViewById must come
		// after setContentView.
		View view = getLayoutInflater().inflate(ru.pelraro.R.layout.mailapp_login, null);
        loginField = (EditText) view.findViewById(ru.pelraro.R.id.mailapp_login_field);
        // This is the same view as loginField, cast to AutoCompleteTextView so it can take the
        // adapter of account suggestions.
        AutoCompleteTextView loginAutoComplete = (AutoCompleteTextView) view.findViewById(ru.pelraro.R.id.mailapp_login_field);
        String[] accountSuggestions = getAccountSuggestions();
        MiddleEllipsisSpinnerAdapter intExtendsAdapter = new MiddleEllipsisSpinnerAdapter(this, this, accountSuggestions);
        loginAutoComplete.setAdapter(intExtendsAdapter);
        hintView = (TextView) view.findViewById(ru.pelraro.R.id.mailapp_hint);
        passwordField = (EditText) view.findViewById(ru.pelraro.R.id.mailapp_password_field);
        initInputFilters();
        // At this point codeField and smtpPortField are still null, because initCodeField and
        // initServerFields run later. So only passwordField can receive the action listener here.
        updateEditorActions();
        bindListeners(view);
        // The service icon is set only for enabled service resources. Otherwise the layout's
        // default logo view is left untouched.
        if (serviceResources.isEnabled()) {
            setLogoResource(view, serviceResources.getIconRes());
        }
        setContentView(view);
        initLogo();
        initServerFields();
        initCodeField();
        updateDomainButton();
        prefillLogin();
        LoginAnalytics.logLoginView();
    }

    private void initLogo() {
        ((ImageView) findViewById(ru.pelraro.R.id.mailapp_header_image)).setImageDrawable(LogoDrawableFactory.create(this));
    }

    private void initInputFilters() {
        // setFilters replaces any filters declared in the layout. The password field therefore
        // keeps exactly these two: the Cyrillic filter first, then the length cap from the
        // mailapp_password_max_length resource.
        final InputFilter transliterateFilter = new CyrillicInputFilter(this);
        final int maxLen = getResources().getInteger(ru.pelraro.R.integer.mailapp_password_max_length);
        final InputFilter maxLengthFilter = new InputFilter.LengthFilter(maxLen);
        final InputFilter[] inputFilters = {transliterateFilter, maxLengthFilter};
        passwordField.setFilters(inputFilters);
    }

    private void updateDomainButton() {
        // The settings panel starts hidden, so at start the button shows only when the service's
        // login action is MAILRU's.
        setDomainButtonVisible(false);
    }

    private void setDomainButtonVisible(boolean isServerSettingsVisible) {
        // The button is visible only when the login action equals MAILRU's and the settings panel
        // is hidden. For example, MAILRU with the panel shown gives GONE, and any other service
        // always gives GONE.
        String loginAction = getServiceResources().getLoginAction();
        final boolean isMailRu = EmailServiceResources$MailServiceResources.MAILRU.getLoginAction().equals(loginAction);
        findViewById(ru.pelraro.R.id.mailapp_domain_button)
                .setVisibility(isMailRu && !isServerSettingsVisible ? View.VISIBLE : View.GONE);
    }

	private void bindListeners(View view) {
	    View showPassword = view.findViewById(ru.pelraro.R.id.mailapp_show_password);
        // Not every layout variant has the show-password checkbox, so it is null-checked. The
        // later lookups are not checked and assume those views exist.
        if (showPassword != null) {
            ((CheckBox) showPassword).setOnCheckedChangeListener(sslCheckListener);
        }
        // The email text watcher is added only for services whose resources report a primary
        // domain.
        if (serviceResources.isPrimaryDomain()) {
            loginField.addTextChangedListener(new EmailTextWatcher(this));
        }
        loginField.setOnFocusChangeListener(new EmailFocusChangeListener(this));
        view.findViewById(ru.pelraro.R.id.mailapp_domain_button).setOnClickListener(new ProceedClickListener(this));
        view.findViewById(ru.pelraro.R.id.mailapp_link).setOnClickListener(new OpenUrlClickListener(this));
	}

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (focusedView != null) {
            IBinder windowToken = focusedView.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    private void updateEditorActions() {
        // All three listeners are cleared first so that, after the choice below, at most one field
        // reacts to the IME action. The priority is code, then SMTP port, then password.
        if (codeField != null) {
            codeField.setOnEditorActionListener(null);
        }
        if (smtpPortField != null) {
            smtpPortField.setOnEditorActionListener(null);
        }
        if (passwordField != null) {
            passwordField.setOnEditorActionListener(null);
        }

        // The code and SMTP port fields are hidden through their boxes, so whether they show is
        // judged with their parents (isShown).
        if (codeField != null && codeField.isShown()) {
            codeField.setOnEditorActionListener(editorActionListener);
        } else if (smtpPortField != null && smtpPortField.isShown()) {
            smtpPortField.setOnEditorActionListener(editorActionListener);
        } else if (passwordField != null && passwordField.getVisibility() == View.VISIBLE) {
            passwordField.setOnEditorActionListener(editorActionListener);
        }
    }

    private void initCodeField() {
        // The presenter button next to the code image starts the same action as the login button
        // listener.
        codeField = (EditText) findViewById(ru.pelraro.R.id.mailapp_code_field);
        findViewById(ru.pelraro.R.id.mailapp_presenter_button).setOnClickListener(nextClickListener);
    }

    private void initServerFields() {
        // Every lookup below searches inside serverSettingsView. Its id and sibling views must
        // exist in the inflated layout, or the casts and calls will throw.
        serverSettingsView = findViewById(ru.pelraro.R.id.mailapp_server_settings_container);
        errorView = (TextView) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_error);
        protocolGroup = (RadioGroup) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_server_settings);
        protocolGroup.setOnCheckedChangeListener(radioCheckListener);
        collectServerField = (HighlightEditText) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_collect_server_field);
        collectPortField = (HighlightEditText) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_collect_port_field);
        collectSslGroup = (RadioGroup) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_collect_ssl_settings);
        collectSslGroup.setOnCheckedChangeListener(radioCheckListener);
        smtpServerField = (HighlightEditText) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_smtp_server_field);
        smtpPortField = (HighlightEditText) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_smtp_port_field);
        smtpSslGroup = (RadioGroup) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_smtp_ssl_settings);
        smtpSslGroup.setOnCheckedChangeListener(radioCheckListener);
        alignLabels();
    }

    private void alignLabels() {
        // Despite the method name, it widens the touch area of each of the six labels by the
        // mailapp_touch_area_margin dimension.
        int margin = (int) getResources().getDimension(ru.pelraro.R.dimen.mailapp_touch_area_margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_server_type_label), margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_server_type_header), margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_incoming_server_label), margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_outgoing_server_label), margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_ssl_encription_text_view), margin);
        AuthUtils.expandTouchArea(serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_ssl_encription_text_view2), margin);
    }

	public void setServerSettingsVisible(boolean visible){
        serverSettingsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // For the EXCHANGE service, showing the panel also preselects the Exchange protocol radio
        // button. That change reaches radioCheckListener.
        if (visible && serviceResources.equals(EmailServiceResources$MailServiceResources.EXCHANGE)) {
            protocolGroup.check(ru.pelraro.R.id.mailapp_server_settings_exchange);
        }
		View domainButton = findViewById(ru.pelraro.R.id.mailapp_domain_button);
		if (domainButton != null) {
			// This visibility is temporary: setDomainButtonVisible(visible) at the end sets it
			// again using the MAILRU rule. For example, visible=false on a non-MAILRU service
			// first gives VISIBLE, then ends as GONE.
			domainButton.setVisibility(visible ? View.GONE : View.VISIBLE);
		}
		// The editor action is reassigned after the visibility change, because isShown() on the
		// SMTP port field depends on this panel.
		updateEditorActions();
        // Refills the server and port fields from the current login, which overwrites any values
        // the user typed earlier.
        updateServerFields();
        scrollToError();
        setDomainButtonVisible(visible);
	}

	public void setCodeVisible(boolean visible){
        // The layout, the label and the box are toggled together. isCodeVisible checks only the
        // label.
        findViewById(ru.pelraro.R.id.mailapp_postcode_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(ru.pelraro.R.id.mailapp_code_label).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(ru.pelraro.R.id.mailapp_code_box).setVisibility(visible ? View.VISIBLE : View.GONE);
		updateEditorActions();
        if (visible) {
            codeField.setText("");
            codeField.requestFocus();
            // Each time the code is shown, the field is cleared and a new image is requested
            // through startLoading. Hiding the code does not release the loader.
            startLoading();
        }
	}

    private boolean isCodeVisible(){
        return findViewById(ru.pelraro.R.id.mailapp_code_label).getVisibility() == View.VISIBLE;
    }

    /**
     * The parameter is true when the caller's protocol is ACTYVE_SYNC. In that case the port, SSL
     * and SMTP views in gone are hidden, and the Exchange domain views and hint are shown. False
     * reverses this.
     */
    private void setFieldsVisibility(boolean isMailProtocol){
        final int[] gone = {ru.pelraro.R.id.mailapp_collect_port_label,
                ru.pelraro.R.id.mailapp_collect_port_box,
                ru.pelraro.R.id.mailapp_collect_ssl_box,
                ru.pelraro.R.id.mailapp_smtp_header,
                ru.pelraro.R.id.mailapp_smtp_server_box,
                ru.pelraro.R.id.mailapp_smtp_server_label,
                ru.pelraro.R.id.mailapp_smtp_port_box,
                ru.pelraro.R.id.mailapp_smtp_port_label,
                ru.pelraro.R.id.mailapp_smtp_ssl_box,
                ru.pelraro.R.id.mailapp_smtp_ssl_label,};
        final int[] visible = {ru.pelraro.R.id.mailapp_exchange_domain, ru.pelraro.R.id.mailapp_exchange_domain_label};

        int goneVisibility = isMailProtocol ? View.GONE : View.VISIBLE;
        int visibleVisibility = isMailProtocol ? View.VISIBLE : View.GONE;

        View hint = findViewById(ru.pelraro.R.id.mailapp_exchange_hint);
        if(hint != null) {
        	hint.setVisibility(visibleVisibility);
        }
        for (int viewId : gone) {
        	serverSettingsView.findViewById(viewId).setVisibility(goneVisibility);
        }
        for (int viewId : visible) {
        	findViewById(viewId).setVisibility(visibleVisibility);
        }
        // The incoming-server label switches between the Exchange server text and the incoming
        // server text, to match the views just toggled.
        int labelId = isMailProtocol ? ru.pelraro.R.string.mailapp_exchange_server : ru.pelraro.R.string.mailapp_incoming_server;
        ((RegView) serverSettingsView.findViewById(ru.pelraro.R.id.mailapp_collect_server_label)).setText(getString(labelId));
        // The Exchange icon at the end of the login field is shown only when the
        // mailapp_show_exchange_icon resource is true and the protocol is ACTYVE_SYNC. Otherwise
        // the end drawable is cleared to 0.
        if(getResources().getBoolean(ru.pelraro.R.bool.mailapp_show_exchange_icon)) {
        	((EditText) findViewById(ru.pelraro.R.id.mailapp_login_field)).
        	setCompoundDrawablesWithIntrinsicBounds(0, 0, isMailProtocol ? ru.pelraro.R.drawable.mailapp_exchange_icon : 0, 0);
        }
    }

	final void updateServerFields() {
		// The protocol is found by the checked radio button id. Server names are then built from
		// the current lowercased and trimmed login text.
		MailProtocol mailProtocol = MailProtocol.fromTitleResId(protocolGroup.getCheckedRadioButtonId());
        setFieldsVisibility(mailProtocol.equals(MailProtocol.ACTYVE_SYNC));
        boolean isSsl = collectSslGroup.getCheckedRadioButtonId() == ru.pelraro.R.id.mailapp_incoming_server_label;
        collectServerField.setTextSilently(mailProtocol.buildServerName(getLoginText()));
        collectPortField.setTextSilently(String.valueOf(mailProtocol.getPort(isSsl)));
        // For ACTYVE_SYNC the SMTP fields are hidden and not refilled, so they keep whatever text
        // they already had.
        if (!mailProtocol.equals(MailProtocol.ACTYVE_SYNC)) {
            isSsl = smtpSslGroup.getCheckedRadioButtonId() == ru.pelraro.R.id.mailapp_ssl_encription_text_view;
            smtpServerField.setTextSilently(MailProtocol.SMTP.buildServerName(getLoginText()));
            smtpPortField.setTextSilently(String.valueOf(MailProtocol.SMTP.getPort(isSsl)));
        }
	}

	public TextView getHintView() {
		return hintView;
	}

	public void setHintView(TextView hintView) {
		this.hintView = hintView;
	}

	public EditText getPasswordField() {
		return passwordField;
	}

	public void setPasswordField(EditText passwordField) {
		this.passwordField = passwordField;
	}

    @Override
    public void onResultMessage(int requestCode, int resultCode, String message) {
        hideProgress();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle bundle) {
        hideProgress();
        // The toast shows the raw resultCode as a number.
        Toast.makeText(this, String.valueOf(resultCode), Toast.LENGTH_SHORT).show();
    }

    private MailServerParameters.INCOMING_SERVER_TYPE getIncomingServerType() {
        // Derived from the same checked protocol radio that updateServerFields uses.
        return MailProtocol.fromTitleResId(protocolGroup.getCheckedRadioButtonId()).getIncomingServerType();
    }

    private String getCollectServer() {
		return collectServerField.getText().toString();
	}

	/**
	 * Returns -1 for empty or non-numeric text, and isValidPort rejects -1. For example, "abc"
	 * gives -1 and is invalid. "99999" parses but fails the 65536 limit.
	 */
	private int getCollectPort() {
		int port = -1;
		try {
			port = Integer.parseInt(collectPortField.getText().toString());
		} catch(NumberFormatException ignore){
		}
        return port;
	}

	private boolean isCollectSsl() {
		return collectSslGroup.getCheckedRadioButtonId() == ru.pelraro.R.id.mailapp_incoming_server_label;
	}

	private String getSmtpServer() {
        return smtpServerField.getText().toString();
    }

	/**
	 * Same parsing rule as getCollectPort: -1 stands for text that is not a number.
	 */
	private int getSmtpPort() {
		int port = -1;
		try {
			port = Integer.parseInt(smtpPortField.getText().toString());
		} catch(NumberFormatException ignore){
		}
        return port;
	}

    private boolean isSmtpSsl() {
		return smtpSslGroup.getCheckedRadioButtonId() == ru.pelraro.R.id.mailapp_ssl_encription_text_view;
	}

	/**
	 * Static, so it works on a view tree that is not yet attached. Nothing changes when the tree
	 * has no mailapp_logo view. Otherwise it also hides the customer hint and shows the logo
	 * container.
	 */
	protected static void setLogoResource(View view, int logoResId){
		ImageView logo = (ImageView) view.findViewById(ru.pelraro.R.id.mailapp_logo);
        if(logo != null){
            logo.setImageResource(logoResId);
            View hintView = view.findViewById(ru.pelraro.R.id.mailapp_customer_logo_hint);
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
			View logoLayout = view.findViewById(ru.pelraro.R.id.mailapp_logo_view);
			if (logoLayout != null) {
				logoLayout.setVisibility(View.VISIBLE);
			}
        }
	}

	/**
	 * onActionSelected rebuilds this same list and indexes it by the selected position. The order
	 * from getDomainOptions must stay the same between showing the dialog and the selection.
	 */
	protected void showDomainsDialog(){
        ActionDialogFragment.newInstance(ru.pelraro.R.string.mailapp_choose_domain, getDomainOptions())
                .show(getSupportFragmentManager(),
                        DOMAINS_DIALOG_TAG);
    }

    void appendDomain(String domain) {
        String login = getLoginText();
        int index = login.indexOf('@');
        if (index < 0) {
            login = login + domain;
        } else {
            login = login.substring(0, index) + domain;
        }
        loginField.setText(login);
    }

    private String[] getDomainOptions() {
        // The order is the resource domains, then the saved suffixes, then the "other" entry last.
        // onActionSelected finds "other" by its text.
        final String[] domains = getResources().getStringArray(ru.pelraro.R.array.mailapp_domains);
        final String[] savedDomains = getSavedDomains();
        final List<String> domainList = new ArrayList<String>(domains.length + savedDomains.length);
        Collections.addAll(domainList, domains);
        Collections.addAll(domainList, savedDomains);
        domainList.add(getResources().getString(ru.pelraro.R.string.mailapp_other_domain));
        return domainList.toArray(new String[domainList.size()]);
    }

    private String[] getSavedDomains() {
        final List<String> domains = new ArrayList<String>(DOMAIN_SUFFIXES.length);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Keeps the order of DOMAIN_SUFFIXES. If no preference is set, the result is an empty
        // array.
        for (int i = 0; i < DOMAIN_SUFFIXES.length; i++) {
            if (prefs.getBoolean(DOMAIN_SUFFIXES[i], false)) {
                domains.add(DOMAIN_SUFFIXES[i]);
            }
        }
        return domains.toArray(new String[domains.size()]);
    }

    private void prefillLogin() {
        if (!TextUtils.isEmpty(initialLogin)) {
            fillLoginField();
            // Since the login is already filled, focus moves straight to the password.
            passwordField.requestFocus();
        }
    }

	protected void fillLoginField(){
        if (!TextUtils.isEmpty(initialLogin)) {
            loginField.setText(initialLogin.trim());
        }
	}

	private void showPasswordError(){
        // The error text depends on the suffix of the current login. The password is cleared so
        // the user retypes it.
        hintView.setText(getLoginErrorResId());
        hintView.setVisibility(View.VISIBLE);
        passwordField.setText("");
	}

	private boolean isNetworkAvailable() {
	    boolean result = true;
        // A missing network also shows a toast as a side effect, so callers only check the return
        // value.
        if(!AuthUtils.isNetworkAvailable(LoginActivity.this)){
            result = false;
            Toast.makeText(LoginActivity.this, ru.pelraro.R.string.mailapp_no_network, Toast.LENGTH_LONG).show();
        }
        return result;
	}

	protected void hideHintAndLogin() {
	    hintView.setVisibility(View.GONE);
        login();
	}

	protected void login(){
        final BundleHandler fragment = (BundleHandler) getSupportFragmentManager().findFragmentByTag("LOGIN_FRAGMENT");
        // The type is found from the login alone, with a null password. An SMS type under the
        // my.com account package ends the screen instead of logging in.
        Authenticator.Type authType = Authenticator.getType(login, null);
        if (authType == Authenticator.Type.SMS
                && getController().getAccountPackage().equals(Authenticator.ValidAccountTypes.MY_COM.getAccountType())) {
            // SMS login is not allowed for my.com accounts
            Toast.makeText(this, getString(ru.pelraro.R.string.mailapp_sms_login_unavailable), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // OUTLOOK_OAUTH goes through the same path as DEFAULT. Any other non-default type
            // drops the password, so only the login is sent.
            if (authType == Authenticator.Type.OUTLOOK_OAUTH) {
                authType = Authenticator.Type.DEFAULT;
            }
            if (authType != Authenticator.Type.DEFAULT) {
                passwordField.setText("");
                password = null;
            }
            // Pending server parameters mean this login continues the manual-settings flow, so the
            // settings are sent instead of credentials.
            if (mailServerParameters != null) {
                submitSettings();
            } else {
                loginWithAuthType(login, password, authType);
            }
            // Enter type 2 means no account of this package exists yet, and 3 means one does. It
            // is saved as soon as the request starts, before any result arrives.
            int enterType = 2;
            Account[] accounts = ((AccountManager) getSystemService(ACCOUNT_SERVICE))
                    .getAccountsByType(getController().getAccountPackage());
            if (accounts.length > 0) {
                enterType = 3;
            }
            RegistrationPrefs.setEnterType(PreferenceManager.getDefaultSharedPreferences(this), enterType);
        }
	}

    protected void showProgressDialog() {
        // Built once and reused. The cancel listener is attached only on that first creation.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.getMessageView().setText(ru.pelraro.R.string.mailapp_progress_login);
            progressDialog.setOnCancelListener(new LoginCancelListener(this));
        }
        progressDialog.show();
    }

	protected void clearPassword(){
		passwordField.setText("");
	}

    final void startLogin() {
        LoginAnalytics.logLoginCheck();
        login = getLoginText();
        // validateCredentials reads both values again right away, so the ones read here are
        // overwritten with the same text.
        password = passwordField.getEditableText().toString();
        if (validateCredentials()) {
            if(isNetworkAvailable()) {
                hideHintAndLogin();
            }
        } else{
            LoginAnalytics.logLoginError();
            // A validation failure shows the suffix-specific error as a toast, not in hintView.
            Toast.makeText(this, getLoginErrorResId(), Toast.LENGTH_LONG).show();
        }
    }

    private int getLoginErrorResId() {
        // The error resource is chosen by the email suffix of the current login, through
        // EmailServiceResources$MailServiceResources.fromEmailSuffix.
        return EmailServiceResources$MailServiceResources.fromEmailSuffix(getLoginText()).getErrorMessageRes();
    }

    protected String getLoginText(){
        // Lowercases using the default locale, then trims. Every login comparison and server name
        // in this class uses this form.
        return loginField.getText().toString().toLowerCase().trim();
    }

    public void showLoginFailed(){
        LoginAnalytics.logInvalidLoginOrPassword();
        showPasswordError();
    }

    /**
     * Besides returning the verdict, it stores login and password. onActionSelected and startLogin
     * rely on this before starting the next step.
     */
    final boolean validateCredentials() {
        login = getLoginText();
        password = passwordField.getText().toString();
        return Authenticator.isValidCredentials(login, password);
    }

    @Override
    public void onCaptchaLoaded(String login) {
        // The loaded login is kept as the email of the pending settings only while a settings
        // request is in progress. Otherwise it is ignored.
        if (mailServerParameters != null) {
            mailServerParameters.setEmail(login);
        }
    }

    @Override
    public void onCaptchaLoadError() {
        Toast.makeText(this, getString(ru.pelraro.R.string.mailapp_default_error), Toast.LENGTH_LONG).show();
    }

    public String getPresenter() {
        return codeField.getText().toString();
    }

    @Override
    public void onActionSelected(int position) {
        // Indexes a freshly rebuilt option list; see showDomainsDialog. Choosing "other" only
        // forces the soft keyboard open, so the user can type a domain.
        final String domain = getDomainOptions()[position];
        if (domain.equals(getString(ru.pelraro.R.string.mailapp_other_domain))) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            appendDomain(domain);
            // After the domain is added, the login starts at once only for valid credentials of
            // OAUTH type. Otherwise focus moves to the password.
            if (validateCredentials()
                && Authenticator.getType(getLoginText(), null) == Authenticator.Type.OAUTH) {
                startLogin();
            } else {
                passwordField.requestFocus();
            }
        }
    }

    /**
     * Ports must be between 1 and 65535, and servers must not be empty. The SMTP fields are
     * checked whatever the protocol, and the code is required only while it is shown.
     */
    private List<MailServerParametersRequest.ENUM_INVALID_FIELD> collectInvalidFields() {
        List<MailServerParametersRequest.ENUM_INVALID_FIELD> result =
                new ArrayList<MailServerParametersRequest.ENUM_INVALID_FIELD>();
        if (!isValidPort(getCollectPort())) {
            result.add(MailServerParametersRequest.ENUM_INVALID_FIELD.COLLECT_PORT);
        }
        if (!isValidPort(getSmtpPort())) {
            result.add(MailServerParametersRequest.ENUM_INVALID_FIELD.SMTP_PORT);
        }
        if (!isNotEmpty(getCollectServer())) {
            result.add(MailServerParametersRequest.ENUM_INVALID_FIELD.COLLECT_SERVER);
        }
        if (!isNotEmpty(getSmtpServer())) {
            result.add(MailServerParametersRequest.ENUM_INVALID_FIELD.SMTP_SERVER);
        }
        if (isCodeVisible() && !isNotEmpty(getPresenter())) {
            result.add(MailServerParametersRequest.ENUM_INVALID_FIELD.CODE);
        }
        return result;
    }

    private boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    private boolean isValidPort(int port) {
        return port > 0 && port < PORT_LIMIT;
    }

    private void submitSettings() {
        // Clears the error text and all field marks first, so marks from an earlier attempt don't
        // stay after the user corrects them.
        hideError();
        resetInvalidFields();
        List<MailServerParametersRequest.ENUM_INVALID_FIELD> invalidFields = collectInvalidFields();
        if (!invalidFields.isEmpty()) {
            // If any field is invalid, nothing is sent. The fields are marked and the panel shows
            // a generic settings error.
            markInvalidFields(invalidFields, true);
            showError(getString(ru.pelraro.R.string.mailapp_invalid_server_settings));
        } else {
            // Reached only after onNeedSendMailServerSettings has created the parameters.
            if (mailServerParameters == null) {
                throw new IllegalStateException("mailServerParameters == null");
            }
            fillServerParameters();
            ((BundleHandler) getSupportFragmentManager().findFragmentByTag("LOGIN_FRAGMENT"))
                    .sendServerSettings(mailServerParameters);
            // The dialog stays up until a callback such as onDismiss, onInvalidFields or onError
            // closes it.
            showProgressDialog();
        }
    }

    private void fillServerParameters() {
        // Uses the login and password captured at the last validation, not the current field text.
        mailServerParameters.setLogin(login);
        mailServerParameters.setPassword(password);
        mailServerParameters.setIncomingType(getIncomingServerType());
        if (getIncomingServerType().equals(MailServerParameters.INCOMING_SERVER_TYPE.EXCHANGE)) {
            String domain = ((EditText) findViewById(ru.pelraro.R.id.mailapp_exchange_domain)).getText().toString().toLowerCase().trim();
            // For Exchange, the auth token is the typed domain, lowercased and trimmed. If that
            // field is blank, the login is used instead.
            mailServerParameters.setAuthToken(domain.length() == 0 ? login : domain);
        }
        mailServerParameters.setIncomingServer(getCollectServer());
        mailServerParameters.setIncomingPort(getCollectPort());
        mailServerParameters.setIncomingSsl(isCollectSsl());
        mailServerParameters.setOutgoingServer(getSmtpServer());
        mailServerParameters.setOutgoingPort(getSmtpPort());
        mailServerParameters.setOutgoingSsl(isSmtpSsl());
        // The user name carries the typed code only while the code field is shown. Otherwise it is
        // null.
        mailServerParameters.setUserName(isCodeVisible() ? getPresenter() : null);
    }

    private void resetInvalidFields() {
        // Clears the mark on every field that getFieldView can map.
        markInvalidFields(Arrays.asList(MailServerParametersRequest.ENUM_INVALID_FIELD.allFields()), false);
    }

    protected String getInitialLogin() {
        return initialLogin;
    }

    @Override
    public void onError(String message) {
        LOG.d("onAuthError()");
        hideProgress();
        LoginAnalytics.logServerOrNetworkProblem();
        // A null message falls back to the generic auth error string.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, ru.pelraro.R.string.mailapp_auth_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        LOG.d("onAuthFailed()");
        // Hides progress, then reports a wrong login or password: it shows the hint and clears the
        // password.
        hideProgress();
        showLoginFailed();
    }

    @Override
    public void onSuccess(String login, String authToken, Bundle bundle) {
        LOG.d("onAuthSucceeded()");
        // The base class handles the success first. The manual-settings analytics event follows
        // only if settings were accepted earlier.
        super.onSuccess(login, authToken, bundle);
        if (settingsSaved) {
            LoginAnalytics.logManualSettingsSuccess();
        }
    }

    @Override
    public void onRetry() {
        LOG.d("onAuthCompleted()");
    }

    @Override
    public void onCancel() {
        LOG.d("onAuthStarted()");
        // This callback opens the progress dialog.
        showProgressDialog();
    }

    @Override
    public void onShowDialog() {
        LOG.d("onAuthCancelled()");
        // This callback only closes the progress dialog.
        hideProgress();
    }

    @Override
    public void onNeedSendMailServerSettings(boolean isCodeNeeded) {
        LOG.d("onNeedSendMailServerSettings()");
        hideProgress();
        if (mailServerParameters != null) {
            mailServerParameters = null;
        }
        // A fresh parameter object replaces any earlier one, seeded with the last validated login
        // and password. From now on login() submits settings.
        mailServerParameters = new MailServerParameters(login, password);
        setServerSettingsVisible(true);
        LoginAnalytics.logManualSettingsView();
        // The code row is shown only when the server requests it. Showing it also starts loading a
        // new code image.
        if (isCodeNeeded) {
            setCodeVisible(true);
        }
    }

    @Override
    public void onDismiss() {
        LOG.d("onSendMailServerSettingsSuccess()");
        if (mailServerParameters != null) {
            // Clearing the parameters first makes the following login() call loginWithAuthType
            // with the stored credentials, instead of sending the settings again.
            mailServerParameters = null;
        }
        settingsSaved = true;
        setCodeVisible(false);
        setServerSettingsVisible(false);
        if (isNetworkAvailable()) {
            hideHintAndLogin();
        }
    }

    @Override
    public void onInvalidFields(int httpStatusCode, String type,
            List<MailServerParametersRequest.ENUM_INVALID_FIELD> fields) {
        LOG.d("onSendMailServerSettingsFail");
        // A 500 response with type "exists_domain" is handled as an accepted settings request.
        if (httpStatusCode == 500 && "exists_domain".equals(type)) {
            onDismiss();
        } else {
            hideProgress();
            // The code row is shown only for status 429. Any other status hides it.
            setCodeVisible(429 == httpStatusCode);
            String errorMessage = ServerErrorMessages.getMessage(this, httpStatusCode, type, fields);
            if (errorMessage != null) {
                showError(errorMessage);
            } else {
                Toast.makeText(this, ru.pelraro.R.string.mailapp_server_settings_error, Toast.LENGTH_LONG).show();
            }
            // Marks the fields the server reported, on top of the error text or toast shown above.
            markInvalidFields(fields, true);
        }
    }

    private void hideError() {
        errorView.setVisibility(View.GONE);
    }

    private void showError(String error) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(error);
        // Scrolls so the settings panel, which holds errorView, comes into view.
        scrollToError();
    }

    private void scrollToError() {
        ((ScrollView) findViewById(ru.pelraro.R.id.scrollablecontent)).smoothScrollTo(0, computeScrollOffset());
    }

    /**
     * Adds up getTop() from serverSettingsView up through its ancestors until the parent with the
     * scrollablecontent id. For example, a panel at top 40 in a container at top 300 inside the
     * scroll view gives 340. The panel must sit inside that view, since the loop has no other
     * exit.
     */
    private int computeScrollOffset() {
        int result = 0;
        int id = ru.pelraro.R.id.scrollablecontent;
        View child = serverSettingsView;
        View parent = (View) child.getParent();
        while (parent.getId() != id) {
            result += child.getTop();
            child = parent;
            parent = (View) child.getParent();
        }
        return result;
    }

    private void markInvalidFields(List<MailServerParametersRequest.ENUM_INVALID_FIELD> fields, boolean isInvalid) {
        for (MailServerParametersRequest.ENUM_INVALID_FIELD field : fields) {
            // Fields with no mapped label get null and are skipped.
            RegView regView = getFieldView(field);
            if (regView != null) {
                regView.setActive(isInvalid);
            }
        }
    }

    // Each call releases the previous loader and creates a new one. loginTask keeps only the most
    // recent one, which onDestroy releases.
    final void startLoading(){
        final ImageView iv = (ImageView) findViewById(ru.pelraro.R.id.mailapp_presenter_image);
        final ProgressBar pb = (ProgressBar) findViewById(ru.pelraro.R.id.mailapp_presenter_progress);
        final ImageButton pbtn = (ImageButton) findViewById(ru.pelraro.R.id.mailapp_presenter_button);
        if (loginTask != null) {
            loginTask.release();
        }
        // This activity is passed both as the context and as the CaptchaLoadListener. Results
        // return through onCaptchaLoaded or onCaptchaLoadError.
        loginTask = new CaptchaLoader(this, this, iv, pb, pbtn);
        loginTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginTask != null){
            // Releases only the most recent loader. Earlier ones were released by startLoading.
            loginTask.release();
        }
    }

    /**
     * Maps each invalid-field value to its RegView label. Any value not listed gets -1 and returns
     * null.
     */
    private RegView getFieldView(MailServerParametersRequest.ENUM_INVALID_FIELD field) {
        RegView result = null;
        final int labelId;
        switch (field) {
            case COLLECT_SERVER:
                labelId = ru.pelraro.R.id.mailapp_collect_server_label;
                break;
            case COLLECT_PORT:
                labelId = ru.pelraro.R.id.mailapp_collect_port_label;
                break;
            case COLLECT_SSL:
                labelId = ru.pelraro.R.id.mailapp_collect_ssl_label;
                break;
            case SMTP_SERVER:
                labelId = ru.pelraro.R.id.mailapp_smtp_server_label;
                break;
            case SMTP_PORT:
                labelId = ru.pelraro.R.id.mailapp_smtp_port_label;
                break;
            case SMTP_SSL:
                labelId = ru.pelraro.R.id.mailapp_smtp_ssl_label;
                break;
            case CODE:
                labelId = ru.pelraro.R.id.mailapp_code_label;
                break;
            default:
                labelId = -1;
        }
        if (labelId != -1) {
            result = (RegView) findViewById(labelId);
        }
        return result;
    }

    private String[] getAccountSuggestions() {
        // The TreeSet sorts names and drops exact duplicates. Names that differ only in case are
        // both kept.
        final Set<String> suggestions = new TreeSet<String>();
		if (serviceResources.equals(EmailServiceResources$MailServiceResources.OTHER)
                || serviceResources.equals(EmailServiceResources$MailServiceResources.MAILRU_DEFAULT)) {
			final Account[] accounts = ((AccountManager) getSystemService(Context.ACCOUNT_SERVICE)).getAccounts();
			for (Account account : accounts) {
				if (isValidEmail(account.name) && !isAccountExists(account.name)) {
					suggestions.add(account.name);
				}
			}
		} else {
			final Account[] accounts = ((AccountManager) getSystemService(Context.ACCOUNT_SERVICE)).getAccounts();
			for (Account account : accounts) {
				if (account.name.toLowerCase().endsWith(serviceResources.getEmailSuffix().toLowerCase()) &&
                        isValidEmail(account.name) && !isAccountExists(account.name)) {
					suggestions.add(account.name);
				}
			}
		}
        return suggestions.toArray(new String[suggestions.size()]);
	}

	/**
	 * Checks only accounts of the controller's package, comparing names without regard to case.
	 */
	private boolean isAccountExists(String login) {
		Account[] existingAccounts = ((AccountManager) getSystemService(Context.ACCOUNT_SERVICE))
                .getAccountsByType(getController().getAccountPackage());
		for (Account account : existingAccounts) {
			if (account.name.toLowerCase().equals(login.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

    public static final boolean isValidEmail(String target) {
        // Empty or null input is rejected before the Android email pattern runs, which needs the
        // whole string to match.
        return TextUtils.isEmpty(target) ? false
                : Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected int getScreenOrientation() {
        final int screenOrientation;
        // When the mailapp_use_default_orientation resource is true, the base class chooses the
        // orientation. Otherwise it is left unspecified.
        if (getResources().getBoolean(ru.pelraro.R.bool.mailapp_use_default_orientation)) {
            screenOrientation = super.getScreenOrientation();
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        return screenOrientation;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden before finish(), while a focused view still exists. The
                // event still reaches super.
                hideKeyboard();
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void submitLogin(String login) {
        // Logs the login, then passes it unchanged to the base class.
        LOG.d("swithToAccount " + login);
        super.submitLogin(login);
    }
}
