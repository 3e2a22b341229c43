/*
 * Shared base for the registration form fragments. It inflates the name, surname and email form
 * and wires watchers, validators and listeners onto those fields. It turns server or local errors
 * into text in one shared error view and marks the matching field labels. Submitting runs
 * validateFields, checks the network and hands off to the subclass's onSubmitAction. The Next path
 * instead starts either an email check or a name-based request. One AccountData built from the
 * fields is kept and reused, and a cancelled confirmation activity can send it back together with
 * its errors. Subclasses supply the password and may override birthday, sex, domain and the
 * error-view lookups.
 */
package ru.pelraro.registration.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.AttrIds2;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.ids.ViewIds;
import ru.pelraro.registration.request.AltEmailByNameRequest;
import ru.pelraro.registration.request.CheckEmailCmd;
import ru.pelraro.registration.validator.EmailValidator;
import ru.pelraro.registration.validator.NameValidator;
import ru.pelraro.registration.validator.SurnameValidator;
import ru.pelraro.uikit.dialog.DelegatingProgressDialog;
import ru.pelraro.uikit.view.AvatarDrawableFactory;
import ru.pelraro.util.log.Log;
import ru.pelraro.widget.StateProvider;
import ru.pelraro.widget.WidgetCallback;

public abstract class BaseRegistrationFragment extends Fragment {

    private static final Log LOG = Log.getLog(BaseRegistrationFragment.class);

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    protected static final int REQUEST_CODE = 1;
    public static final String CONFIRMATION_ACTION_KEY = "confirmation_action";
    /**
     * Besides naming an intent key, this string is passed as the field label in login and email
     * error messages, and showEmailErrors matches error messages against it.
     */
    public static final String EMAIL_KEY = "e-mail";
    /**
     * Intent extra keys: onActivityResult reads both, and putAccountData writes the account data
     * under ACCOUNT_DATA_KEY.
     */
    public final static String ERRORS_LIST_KEY = "errors_list";
    public final static String ACCOUNT_DATA_KEY = "account_data";
    /**
     * Longer suggestion lists are cut to this many entries plus a "more" item, e.g. five
     * suggestions become three entries and the more text.
     */
    private static final int MAX_SUGGESTIONS = 3;

    /**
     * Shared message area: clearErrors calls onStart, messages go in through onMessage, and
     * scrollToError calls onFinish before scrolling it on screen.
     */
    private WidgetCallback errorView;
    private EditText nameEdit;
    private EditText surnameEdit;
    AutoCompleteTextView emailEdit;
    Button submitButton;
    private RegistrationEventsListener activityCallbacks;
    private DelegatingProgressDialog progressDialog;

    /**
     * Created on first use by buildAccountData and then updated in place. It is replaced when a
     * cancelled confirmation returns its data or when a Next-path request starts.
     */
    private AccountData accountData;
    private CheckBox agreementCheckBox;
    private FormListener emailWrapper;
    private FormListener surnameWrapper;
    private FormListener nameWrapper;
    private ScrollView scrollView;
    private StateProvider surnameErrorView;
    private StateProvider nameErrorView;
    StateProvider emailErrorView;
    /**
     * When true, validateFields returns false and shows the repeated-email message even if every
     * field passes; setErrorAndFocus sets it.
     */
    private boolean forceValidation = false;
    /**
     * Listener objects are created once per fragment instance and attached in bindListeners.
     */
    private TextWatcher emailTextWatcher = new EmailTextWatcher(this);
    private TextWatcher nameTextWatcher = new NameTextWatcher(this);
    private View.OnClickListener submitClickListener = new FormSubmitClickListener(this);
    private CompoundButton.OnCheckedChangeListener agreementListener = new AgreementCheckedListener(this);
    private View.OnFocusChangeListener emailFocusListener = new EmailFocusListener(this);

    /**
     * Calls submit only when the agreement box is checked. Otherwise it scrolls down by the full
     * height of the scroll view's first child, bringing the bottom of the form into view.
     */
    protected void submitOrScroll()
    {
        if (agreementCheckBox.isChecked()) {
            submit();
        } else {
            scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement RegistrationEventsListener, or this cast throws
        // ClassCastException.
        activityCallbacks = (RegistrationEventsListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here until the next onAttach, getCallbacks returns null.
        activityCallbacks = null;
    }

    protected void setForceValidation(final boolean forceValidation) {
        this.forceValidation = forceValidation;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null parent, so the inflater does not apply layout params from the root
        // element.
        final View fragmentView = inflater.inflate(AttrIds2.fragment_registration, null);
        initAvatar(fragmentView);
        // Label lookups go through overridable methods, so subclasses can attach the error markers
        // to other views.
        nameErrorView = findNameErrorView(fragmentView);
        nameEdit = (EditText) fragmentView.findViewById(ViewIds.first_name);
        // The same first-name view is used both as an EditText and as a FormListener, so the
        // layout widget must implement both.
        nameWrapper = (FormListener) fragmentView.findViewById(ViewIds.first_name);
        surnameErrorView = findSurnameErrorView(fragmentView);
        surnameEdit = (EditText) fragmentView.findViewById(ViewIds.last_name);
        surnameWrapper = (FormListener) fragmentView.findViewById(ViewIds.last_name);
        emailEdit = (AutoCompleteTextView) fragmentView.findViewById(ViewIds.email);
        // The email view is cast to three types, so the layout widget must be an
        // AutoCompleteTextView that also implements StateProvider and FormListener.
        emailErrorView = (StateProvider) fragmentView.findViewById(ViewIds.email);
        emailWrapper = (FormListener) fragmentView.findViewById(ViewIds.email);
        errorView = (WidgetCallback) fragmentView.findViewById(ViewIds.error_view);
        scrollView = (ScrollView) fragmentView.findViewById(ViewIds.scroll_view);
        agreementCheckBox = (CheckBox) fragmentView.findViewById(ViewIds.agreement_checkbox);
        TextView agreementText = (TextView) fragmentView.findViewById(ViewIds.agreement_text);
        // LinkMovementMethod makes the links in the HTML agreement text, formatted with the link
        // string, respond to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(Html.fromHtml(getResources().getString(ResourceIds.agreement_format, getString(ResourceIds.agreement_link))));
        submitButton = (Button) fragmentView.findViewById(ViewIds.next_button);
        // Runs only after every view field above is assigned, because bindListeners and
        // bindFocusListeners use them all.
        bindListeners();
        return fragmentView;
    }

    private void initAvatar(View fragmentView) {
        Drawable avatar = AvatarDrawableFactory.create(getActivity());
        ((ImageView) fragmentView.findViewById(ViewIds.avatar)).setImageDrawable(avatar);
    }

    protected StateProvider findSurnameErrorView(final View fragmentView) {
        return (StateProvider) fragmentView.findViewById(ViewIds.last_name_label);
    }

    protected StateProvider findNameErrorView(final View fragmentView) {
        return (StateProvider) fragmentView.findViewById(ViewIds.first_name_label);
    }

    private void bindListeners() {
        // The name and surname fields share one nameTextWatcher instance.
        nameEdit.addTextChangedListener(nameTextWatcher);
        // Each field's FormListener gets its own ValidationErrorCallback, wrapping the validator
        // for that field.
        nameWrapper.setCallback(new ValidationErrorCallback(this, new NameValidator(getActivity())));
        surnameEdit.addTextChangedListener(nameTextWatcher);
        surnameWrapper.setCallback(new ValidationErrorCallback(this, new SurnameValidator(getActivity())));
        emailEdit.addTextChangedListener(emailTextWatcher);
        emailEdit.setOnFocusChangeListener(emailFocusListener);
        emailWrapper.setCallback(new ValidationErrorCallback(this, new EmailValidator(getActivity())));
        agreementCheckBox.setOnCheckedChangeListener(agreementListener);
        submitButton.setOnClickListener(submitClickListener);

        bindFocusListeners();
    }

    /**
     * Creates new FocusChangeListener objects on each call, pairing the name field with its label
     * view and the surname field with its own. Calling it again replaces the earlier listeners.
     */
    protected void bindFocusListeners() {
        final FocusChangeListener nameFCL = new FocusChangeListener(this, nameErrorView);
        final FocusChangeListener surnameFCL = new FocusChangeListener(this, surnameErrorView);
        nameEdit.setOnFocusChangeListener(nameFCL);
        surnameEdit.setOnFocusChangeListener(surnameFCL);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // RESULT_OK passes the returned intent on to the host activity and finishes it. Any other
        // result is handled only when it is RESULT_CANCELED and comes with data.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else {
                // A cancelled confirmation step returns the entered data and the server errors
                if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    accountData = (AccountData) data.getSerializableExtra(ACCOUNT_DATA_KEY);
                    ArrayList<ErrorValues> errorList = (ArrayList<ErrorValues>) data.getSerializableExtra(ERRORS_LIST_KEY);
                    // If the errors extra is missing, only the account data is restored and no
                    // errors are shown.
                    if (errorList != null) {
                        showErrors(errorList);
                    }
                }
            }
        }
    }

    /**
     * First clears the message area and every field marker, so errors from an earlier attempt do
     * not remain. It scrolls only when the list has at least one error, so an empty list just
     * leaves the form cleared.
     */
    public void showErrors(final List<ErrorValues> errorList) {
        clearErrors();
        resetErrorViews();
        for (int ind = 0; ind < errorList.size(); ind++) {
            showError(errorList.get(ind));
        }
        if (!errorList.isEmpty()) {
            scrollToError();
        }

    }

    /**
     * Dispatches on the error's message text. REACHED_ACCOUNTS with the message auth_token gets
     * its own text. The login or email, name.first and name.last messages add text, notify the
     * callbacks and mark the field. A domain error only notifies and marks the email field, with
     * no text. Password goes to showPasswordError, and any other message is ignored.
     */
    protected void showError(ErrorValues error) {
        if (error.getStatus().equals(ErrorStatus.REACHED_ACCOUNTS) && error.getMessage().equals("auth_token")) {
            showErrorMessage(getString(ResourceIds.reached_accounts_error));
        } else
            if (error.getMessage().equals("login") || error.getMessage().equals("email")) {
                showErrorMessage(buildErrorMessage(EMAIL_KEY, error));
                getCallbacks().onLoginError();
                emailErrorView.setActive(true);
            } else if (error.getMessage().equals("domain")) {
                getCallbacks().onDomainError();
                emailErrorView.setActive(true);
            } else if (error.getMessage().equals("name.first")) {
                showErrorMessage(buildErrorMessage(nameErrorView.getLabel(), error));
                getCallbacks().onFirstNameError();
                nameErrorView.setActive(true);
            } else if (error.getMessage().equals("name.last")) {
                showErrorMessage(buildErrorMessage(surnameErrorView.getLabel(), error));
                getCallbacks().onLastNameError();
                surnameErrorView.setActive(true);
            } else if (error.getMessage().equals("password")) {
                showPasswordError(error);
            }

    }

    /**
     * Matches the same field messages that showError handles, excluding the auth_token case.
     */
    public static boolean isFieldError(final ErrorValues error) {
        return error.getMessage().equals("login") || error.getMessage().equals("email") || error.getMessage().equals("domain")
                || error.getMessage().equals("name.first") || error.getMessage().equals("name.last")
                || error.getMessage().equals("password");
    }

    /**
     * Empty hook; subclasses with a password field override it.
     */
    protected void showPasswordError(ErrorValues error) {

    }

    protected void clearErrors() {
        errorView.onStart();
    }

    protected void resetErrorViews() {
        nameErrorView.setActive(false);
        surnameErrorView.setActive(false);
        emailErrorView.setActive(false);
    }

    /**
     * Always starts with the status's message text. Only INVALID adds the field name and the
     * ending text, e.g. status text, space, field label, space, ending text. Other statuses ignore
     * fieldName.
     */
    protected String buildErrorMessage(final String fieldName, final ErrorValues error) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getString(error.getStatus().getMessageId()));
        if (error.getStatus() == ErrorStatus.INVALID) {
            buffer.append(" ");
            buffer.append(fieldName);
            buffer.append(" ").append(getString(ErrorStatus.INVALID_END.getMessageId()));
        }
        return buffer.toString();
    }

    /**
     * Checks all three fields without stopping at the first failure, so one pass marks every
     * invalid field and reports each one to the callbacks.
     */
    protected boolean validateFields() {
        boolean isValid = true;
        clearErrors();
        resetErrorViews();

        if (nameWrapper.isValid()) {
            nameErrorView.setActive(false);
        } else {
            isValid = false;
            getCallbacks().onFirstNameInvalid();
            nameErrorView.setActive(true);
        }

        if (surnameWrapper.isValid()) {
            surnameErrorView.setActive(false);
        } else {
            isValid = false;
            getCallbacks().onLastNameInvalid();
            surnameErrorView.setActive(true);
        }

        if (emailWrapper.isValid()) {
            emailErrorView.setActive(false);
        } else {
            isValid = false;
            getCallbacks().onEmailInvalid();
            emailErrorView.setActive(true);
        }

        // Overrides the field results: even with all fields valid, the email is marked, the
        // repeated-email message is shown and false is returned.
        if (forceValidation) {
            getCallbacks().onEmailInvalid();
            emailErrorView.setActive(true);
            errorView.onMessage(getString(ResourceIds.email_repeated_error));
            return false;
        }

        return isValid;
    }

    /**
     * Null while the fragment is detached. The error paths call methods on the result, so they
     * need an attached fragment.
     */
    protected RegistrationEventsListener getCallbacks() {
        return activityCallbacks;
    }

    protected void showErrorMessage(final String message) {
        errorView.onMessage(message);
    }

    protected void scrollToError() {
        errorView.onFinish();
        // An empty Rect is passed, and false allows an animated rather than immediate scroll to
        // the error view.
        scrollView.requestChildRectangleOnScreen((View) errorView, new Rect(), false);
    }

    protected WidgetCallback getErrorView() {
        return errorView;
    }

    /**
     * Validation runs before the network check. On success, clearErrors removes messages left by
     * validation before onSubmitAction runs. On failure the form scrolls to the error. With no
     * network only a short toast appears.
     */
    private void submit() {
        if (validateFields()) {
            clearErrors();
            if (AuthUtils.isNetworkAvailable(getActivity())) {
                onSubmitAction();
            } else {
                Toast.makeText(getActivity(), ResourceIds.no_network, Toast.LENGTH_SHORT).show();
            }
        } else {
            scrollToError();
        }
    }

    protected abstract void onSubmitAction();

    /**
     * Keeps a single AccountData: the first call creates it, and later calls pass the current
     * field values to update on that same object and return it.
     */
    public AccountData buildAccountData() {
        if (accountData == null) {
            accountData = new AccountData(getName(), getSurname(), getBirthday(), getSex(), getEmailLogin(), getPassword(), getDomain());
        } else {
            accountData.update(getName(), getSurname(), getBirthday(), getSex(), getEmailLogin(), getPassword(), getDomain());
        }
        return accountData;
    }

    protected void putAccountData(Intent intent) {
        // Attaches the current account data under the key that onActivityResult reads back.
        intent.putExtra(ACCOUNT_DATA_KEY, buildAccountData());
    }

    private String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * Returns without a request unless the email passes its validator and both name and surname
     * are non-empty. accountData is replaced here, and createRegistrationTask then calls
     * buildAccountData, which updates that new object. The same command fills both CheckEmailTask
     * constructor arguments.
     */
    private void startRegistration() {
        clearErrors();
        if (!emailWrapper.isValid() || TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(surnameEdit.getText())) {
            return;
        }
        accountData = new AccountData(getName(), getSurname(), getBirthday(), getSex(), getEmailLogin(), getPassword(), getDomain());
        CheckEmailCmd request = createRegistrationTask();
        new CheckEmailTask(this, request, request).execute();
    }

    /**
     * Overridable factory for the email check command, built from the current account data.
     */
    protected CheckEmailCmd createRegistrationTask() {
        CheckEmailCmd request = new CheckEmailCmd(buildAccountData(), getActivity());
        return request;
    }

    /**
     * Shows the message, sets forceValidation so later validateFields calls fail until it is
     * reset, then calls onFinish and marks the email field.
     */
    protected void setErrorAndFocus(final String error) {
        errorView.onMessage(error);
        setForceValidation(true);
        errorView.onFinish();
        emailErrorView.setActive(true);
    }

    protected void showSuggestions(List<String> suggestions) {
        // Shown only while the email field has focus, so results that arrive after the user has
        // moved on do not open a list.
        if (emailEdit.isFocused()) {
            showSuggestionsDropdown(suggestions);
        }
    }

    private void showSuggestionsDropdown(List<String> suggestions) {
        if (suggestions.size() > MAX_SUGGESTIONS) {
            // Only the first suggestions are shown plus a "more" item; the listener keeps the full list
            List<String> shownSuggestions = new ArrayList<String>(suggestions.subList(0, MAX_SUGGESTIONS));
            shownSuggestions.add(getActivity().getString(ResourceIds.more_suggestions));
            emailEdit.setOnItemClickListener(new DropdownItemClickListener(this, suggestions));
            suggestions = shownSuggestions;
        } else {
            // Lists of three or fewer are shown whole, with the plain SuggestionClickListener.
            emailEdit.setOnItemClickListener(new SuggestionClickListener(this));
        }
        final ArrayAdapter<String> arrayAdapter = createSuggestionAdapter(suggestions);
        // The adapter is replaced before showDropDown, so the opened list holds the new entries.
        emailEdit.setAdapter(arrayAdapter);
        emailEdit.showDropDown();
    }

    /**
     * Keeps the part before the first @ and puts the cursor at its end, e.g. a@b gives a. A login
     * without @ is used whole.
     */
    protected void fillEmailLogin(final String login) {
        String emailLogin = login.split("@")[0];
        emailEdit.setText(emailLogin);
        emailEdit.setSelection(emailLogin.length());
    }

    /**
     * Unlike showSuggestions, this clears the typed text and ignores focus. The dropdown opens
     * later, from a runnable posted to the field's handler.
     */
    void setSuggestions(final List<String> suggestions) {
        final ArrayAdapter<String> arrayAdapter = createSuggestionAdapter(suggestions);
        emailEdit.setText("");
        emailEdit.setAdapter(arrayAdapter);
        emailEdit.setOnItemClickListener(new SuggestionClickListener(this));
        emailEdit.getHandler().post(new EmailDropDownRunnable(this));
    }

    /**
     * Uses the platform spinner dropdown item layout and its text1 view for each entry.
     */
    private ArrayAdapter<String> createSuggestionAdapter(final List<String> suggestions) {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, suggestions);
        return arrayAdapter;
    }

    /**
     * Default hook returning null; subclasses whose form collects a sex override it.
     */
    protected AccountData.Sex getSex() {
        return null;
    }

    /**
     * Needs only a non-empty name and surname, and the email is not checked. Like
     * startRegistration, it resets accountData and then sends an AltEmailByNameRequest through
     * AccountRequestCallback, passing the request twice.
     */
    private void startSignUp() {
        clearErrors();
        String name = nameEdit.getText().toString();
        String lastName = surnameEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lastName)) {
            return;
        }
        accountData = new AccountData(getName(), getSurname(), getBirthday(), getSex(), getEmailLogin(), getPassword(), getDomain());

        AltEmailByNameRequest altEmailRequest = createSignUpTask();
        new AccountRequestCallback(this, altEmailRequest, altEmailRequest).execute();
    }

    protected AltEmailByNameRequest createSignUpTask() {
        AltEmailByNameRequest signInRequest = new AltEmailByNameRequest(buildAccountData(), getActivity());
        return signInRequest;
    }

    /**
     * Default hook returning null; subclasses with a domain choice override it.
     */
    protected String getDomain() {
        return null;
    }

    private String getSurname() {
        return surnameEdit.getText().toString();
    }

    /**
     * Default hook returning null; subclasses that collect a birthday override it.
     */
    protected Calendar getBirthday() {
        return null;
    }

    /**
     * Compares each error's message with EMAIL_KEY. Every match calls setErrorAndFocus, which also
     * makes later validation fail.
     */
    void showEmailErrors(final List<ErrorValues> errors) {
        for (final ErrorValues error : errors) {
            if (error.getMessage().equals(EMAIL_KEY)) {
                setErrorAndFocus(getString(ResourceIds.email_error));
            }
        }
    }

    /**
     * A valid, non-empty email starts the email check. Anything else runs the name-based request,
     * e.g. an empty email with both names filled goes to startSignUp.
     */
    protected void onNextClicked() {
        if (emailWrapper.isValid() && !getEmailLogin().equals("")) {
            startRegistration();
        } else {
            startSignUp();
        }
    }

    /**
     * Lowercased with the default locale, so every request and the Next check see the email in one
     * case.
     */
    protected final String getEmailLogin() {
        return emailEdit.getText().toString().toLowerCase();
    }

    /**
     * Creates the dialog once and reuses it. The message is set again on each call, and the dialog
     * can be cancelled by the user.
     */
    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = new DelegatingProgressDialog(getActivity());
        }
        progressDialog.setMessage(getResources().getString(ResourceIds.progress_message));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress was never called.
     */
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Supplied by each subclass and placed in every AccountData built here.
     */
    protected abstract String getPassword();

}
