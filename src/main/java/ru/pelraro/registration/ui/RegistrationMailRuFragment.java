/*
 * Extends the base registration form with a domain spinner, a birth date picker, a sex choice
 * guessed from the phone login text, and a validated password field. onCreateView wires these
 * views to their listeners. validateFields adds the password check to the base checks, and
 * onSubmitAction shows progress and runs a CheckEmailTask on account data. bindListeners opens the
 * confirmation screen with request code 1, and onActivityResult stores the confirmation action
 * returned on a cancel so that the next bindListeners call sends it again. The shared calendar
 * both seeds the date editor and caps the picker's latest date.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ru.pelraro.ids.LayoutIds;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.ids.ViewIds;
import ru.pelraro.registration.request.CheckEmailCmd;
import ru.pelraro.registration.ui.AccountData.Sex;
import ru.pelraro.registration.validator.PasswordValidator;
import ru.pelraro.uikit.dialog.DatePickerDialog;
import ru.pelraro.uikit.dialog.DateSetListener;
import ru.pelraro.widget.DateEditor;
import ru.pelraro.widget.FieldErrorView;

public class RegistrationMailRuFragment extends BaseRegistrationFragment {
  private EditText passwordField;
  FieldErrorView passwordErrorView;
  private RadioGroup sexGroup;

  DomainAdapter domainAdapter;
  private Spinner domainSpinner;
  DateEditor birthDateEditor;
  /**
   * Set in onCreateView to the current time rolled back one year; it is the initial birth date,
   * the picker's starting point and its maximum date.
   */
  GregorianCalendar calendar = new GregorianCalendar();
  /**
   * Starts as "confirmation_code_action" and is replaced only by a cancelled confirmation result
   * that carries data.
   */
  private String confirmationAction;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    confirmationAction = "confirmation_code_action";
    domainSpinner = (Spinner) view.findViewById(ViewIds.domainSpinner);

    // selectDomain matches these entries against '@' plus the text after an '@', and getPassword
    // drops their first character.
    String[] domains = getResources().getStringArray(LayoutIds.layoutLogin);
    domainAdapter = new DomainAdapter(getActivity(),
               android.R.layout.simple_spinner_item, android.R.id.text1, domains);
    domainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    domainSpinner.setAdapter(domainAdapter);
    domainSpinner.setOnItemSelectedListener(new DomainSelectedListener(this));
    birthDateEditor = (DateEditor) view.findViewById(ViewIds.birthDate);
    calendar.setTimeInMillis(System.currentTimeMillis());
    // roll changes only the year field, so the latest selectable birth date falls one year before
    // today.
    calendar.roll(Calendar.YEAR, -1);

    // The date editor and the children box may be missing from the layout and are null-checked;
    // the password and login views are not.
    if (birthDateEditor != null) {
      birthDateEditor.setOnClickListener(dateClickListener);
      birthDateEditor.setDate(calendar);
    }

    CheckBox childrenCheckbox = (CheckBox) view.findViewById(ViewIds.children);
    if (childrenCheckbox != null) {
      childrenCheckbox.setOnCheckedChangeListener(sexCheckedListener);
    }

    passwordErrorView = (FieldErrorView) view.findViewById(ViewIds.passwordError);
    passwordField = (EditText) view.findViewById(ViewIds.passwordInput);
    passwordField.setOnFocusChangeListener(focusListener);
    passwordField.addTextChangedListener(passwordWatcher);
    passwordField.setOnEditorActionListener(editorActionListener);

    PasswordValidator passwordValidator = new PasswordValidator(getActivity());
    // setLogin is called only here, so the validator keeps the login as it was when the view was
    // created.
    passwordValidator.setLogin(getEmailLogin());
    ((FormListener) passwordField).setCallback(new ValidationErrorCallback(this, passwordValidator));

    // Enter in the email login picks the matching domain in the spinner.
    view.findViewById(ViewIds.emailLogin).setOnKeyListener(keyListener);

    EditText phoneLoginEditText = (EditText) view.findViewById(ViewIds.phoneLogin);
    phoneLoginEditText.addTextChangedListener(loginWatcher);

    sexGroup = (RadioGroup) view.findViewById(ViewIds.sexGroup);
    return view;
  }

  private View.OnClickListener dateClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      showDatePicker(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }
  };

  DateSetListener dateSetListener = new BirthDateSetListener(this);

  private CompoundButton.OnCheckedChangeListener sexCheckedListener = new ChildrenCheckedListener(this);


  private View.OnFocusChangeListener focusListener = new PasswordFocusListener(this);

  View.OnKeyListener keyListener = new View.OnKeyListener() {

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
      boolean result = false;
      // Only the Enter key-down is handled. For example, "user@host" splits into ["user","host"]
      // and selects "@host", while "user@" splits into ["user"] and is skipped. Returning false
      // lets the field handle the key as usual.
      if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
          && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
        EditText loginView = (EditText) view;
        String login = loginView.getText().toString();
        int i = login.indexOf('@');
        if (i != -1 && login.split("@").length > 1) {
          String domain = '@' + login.split("@")[1];
          selectDomain(domain);
        }
      }
      return result;
    }
  };

  private TextView.OnEditorActionListener editorActionListener = new PasswordEditorActionListener(this);

  private TextWatcher passwordWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any password edit, including deletion, clears the form errors.
      clearErrors();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  };

  private TextWatcher loginWatcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Each change in the phone login text may switch the sex radio buttons.
      autoSelectSex(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  };

  @Override
  protected void clearErrors() {
    super.clearErrors();
  }

  @Override
  protected void resetErrorViews() {
    super.resetErrorViews();
    // Adds the password error view to the base reset.
    passwordErrorView.setActive(false);
  }

  protected void showDatePicker(int year, int month, int day) {
    DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
    // Birth dates later than the shared calendar's date cannot be picked; the dialog is its own
    // listener for both buttons.
    dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok), dialog);
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), dialog);
    dialog.show();
  }

  @Override
  protected String getPassword() {
    String domain = domainAdapter.getItem(domainSpinner.getSelectedItemPosition());
    // Drops the first character of the selected spinner entry, so "@host" yields "host".
    return domain.substring(1, domain.length());
  }

  @Override
  protected void fillEmailLogin(String emailLogin) {
    super.fillEmailLogin(emailLogin);
    // emailLogin must contain text after an '@'; otherwise the [1] index throws.
    String domain = '@' + emailLogin.split("@")[1];
    selectDomain(domain);
    // After the login is filled in, focus moves straight to the password.
    if (passwordField != null) {
      passwordField.requestFocus();
    }
  }

  protected void selectDomain(String domain) {
      // The loop has no break, so the last matching entry wins; if nothing matches, the current
      // selection stays.
      for (int i = 0; i < domainAdapter.getCount(); i++) {
          if (domain.equals(domainAdapter.getItem(i))) {
              domainSpinner.setSelection(i);
          }
      }
  }

  @Override
  protected boolean validateFields() {
    boolean validationSuccess = super.validateFields();
    // The password is checked even when the base checks have already failed, so its error shows
    // alongside the others.
    if (((FormListener) passwordField).isValid()) {
      passwordErrorView.setActive(false);
    } else {
      getCallbacks().onPasswordInvalid();
      passwordErrorView.setActive(true);
      validationSuccess = false;
    }
    return validationSuccess;
  }

  @Override
  protected Calendar getBirthday() {
    return birthDateEditor.getDate();
  }

  @Override
  protected String getDomain() {
    return passwordField.getText().toString();
  }

  @Override
  protected Sex getSex() {
    // Any id other than sexMale, including -1 when nothing is checked, gives WOMAN.
    Sex sex = (sexGroup.getCheckedRadioButtonId() == ViewIds.sexMale) ? Sex.MAN : Sex.WOMAN;
    return sex;
  }

  private void autoSelectSex(String input) {
    // Inputs shorter than two characters are ignored; the male list is checked first, so a name
    // found in both lists selects male, and a name found in neither leaves the current choice.
    if (input.length() < 2) {
      return;
    }
    String[] maleNames = getResources().getStringArray(LayoutIds.layoutManualSettings);
    String[] femaleNames = getResources().getStringArray(LayoutIds.layoutRegistration);
    boolean found = false;
    if (containsIgnoreCase(maleNames, input)) {
      RadioButton male = (RadioButton) sexGroup.findViewById(ViewIds.sexMale);
      male.setChecked(true);
      found = true;
    }
    if (!found && containsIgnoreCase(femaleNames, input)) {
      RadioButton female = (RadioButton) sexGroup.findViewById(ViewIds.sexFemale);
      female.setChecked(true);
    }
  }

  private boolean containsIgnoreCase(String[] array, String item) {
    boolean result = false;
    // Both sides are lower-cased with the default locale and compared as whole strings, so partial
    // matches do not count.
    item = item.toLowerCase();
    for (String str : array) {
      if (str.toLowerCase().equals(item)) {
        result = true;
        break;
      }
    }
    return result;
  }

  @Override
  protected void showPasswordError(ErrorValues error) {
    // The password error label and the error values are combined into the message shown, and the
    // password row is marked.
    String message = buildErrorMessage(passwordErrorView.getLabel(), error);

    showErrorMessage(message);
    getCallbacks().onErrorShown();
    passwordErrorView.setActive(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 ties this to bindListeners; only a cancelled result carrying data replaces
    // confirmationAction.
    if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
      if (data != null) {
        String action = data.getStringExtra("confirmation_action");
        confirmationAction = action;
      }
    }
  }

  @Override
  protected void onSubmitAction() {
    // Progress is shown before the email check task starts.
    showProgress();
    CheckEmailCmd emailCmd = new CheckEmailCmd(buildAccountData(), getActivity());
    new CheckEmailTask(this, emailCmd, emailCmd).execute();
  }

  final void bindListeners() {
    // The intent is limited to this app's package and carries the current confirmation action, the
    // host activity's authenticator response and the account data.
    Intent intent = new Intent(getString(ResourceIds.confirmationAction));
    intent.setPackage(getActivity().getPackageName());
    intent.putExtra("confirmation_action", confirmationAction);
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, (Parcelable) getActivity().getIntent()
        .getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
    putAccountData(intent);
    getCallbacks().onConfirmationStarted();
    startActivityForResult(intent, 1);
  }
}
