/*
 * Finishes a registration for an email passed in through the launching intent by collecting a
 * name, surname and captcha answer and sending them with a DoRegistrationTask. onCreate wires the
 * fields, listeners and agreement text. handleParameters then reads the DoregistrationParameter
 * extra, shows the captcha rows, and either shows the passed captcha bitmap or starts a
 * CaptchaLoader. Submitting, by the button or by the IME Go action, runs validateFields, which
 * marks every invalid row; if all pass, the task reports to onRegistrationResult, which reloads
 * the captcha and toasts a message. captchaUrl is shared state: it comes from the parameter or
 * from onCaptchaLoaded and is sent with each request.
 */
package ru.pelraro.registration.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelraro.auth.BaseActionBarActivity;
import ru.pelraro.auth.DoregistrationParameter;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.auth.request.RequestResult;
import ru.pelraro.ids.AttrIds2;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.ids.ViewIds;
import ru.pelraro.registration.request.DoRegistrationTask;
import ru.pelraro.registration.validator.CaptchaValidator;
import ru.pelraro.registration.validator.NameValidator;
import ru.pelraro.registration.validator.SurnameValidator;
import ru.pelraro.uikit.view.LogoFactory;
import ru.pelraro.widget.RegCheckAutoCompleteTextView;
import ru.pelraro.widget.RegCheckEditText;
import ru.pelraro.widget.RegView;
import ru.pelraro.widget.WidgetCallback;

public class DoregistrationActivity extends BaseActionBarActivity implements RegistrationCallback {
  /**
   * Returned to the caller under the "OAuth" extra by finishWithResult.
   */
  private boolean oauthFlag;
  private RegView nameView;
  private RegCheckAutoCompleteTextView nameField;
  private RegView surnameView;
  private RegCheckAutoCompleteTextView surnameField;
  private RegCheckEditText captchaField;
  private RegView captchaView;
  private String email;
  /**
   * Sent with the answer to DoRegistrationTask; it is replaced whenever onCaptchaLoaded reports a
   * new captcha.
   */
  private String captchaUrl;

  private ScrollView scrollContainer;
  
  /**
   * Holds only the latest loader, because each loadCaptcha call overwrites it; onDestroy releases
   * whichever loader is held then.
   */
  private CaptchaLoader captchaLoader;
  
  Button submitButton;
  
  /**
   * Error banner shared by several methods: clearErrors resets it with onStart, showCaptchaError
   * fills it with onMessage, and scrollToError casts it to a View to scroll to it.
   */
  private WidgetCallback captchaErrorView;
  
  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the Go action submits; returning false leaves the event unconsumed, so the platform's
      // default handling still runs.
      if(actionId == EditorInfo.IME_ACTION_GO) {
        submit();
      }
      return false;
    }
    
  };
  
  private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Submit is enabled exactly while the agreement box is checked; nothing else here toggles
      // it, so its starting state comes from the layout.
      submitButton.setEnabled(isChecked);
      
    }
  };
  
  /**
   * Decides whether each result reloads the captcha and whether a bad captcha answer fails
   * validation.
   */
  private boolean captchaRequired;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AttrIds2.doregistration);
    initActionBar();
    setupLogo();
    nameView = (RegView) findViewById(ViewIds.nameRow);
    nameField = (RegCheckAutoCompleteTextView) findViewById(ViewIds.nameInput);
    // The same watcher is attached to all three fields, so typing in any one of them clears the
    // error marks on every row.
    nameField.addTextChangedListener(textWatcher);
    nameField.setCallback(new FieldValidationCallback(this, new NameValidator(this)));
    
    surnameView = (RegView) findViewById(ViewIds.surnameRow);
    surnameField = (RegCheckAutoCompleteTextView) findViewById(ViewIds.surnameInput);
    surnameField.addTextChangedListener(textWatcher);
    surnameField.setCallback(new FieldValidationCallback(this, new SurnameValidator(this)));
    
    captchaView = (RegView) findViewById(ViewIds.captchaRow);
    captchaField = (RegCheckEditText) findViewById(ViewIds.captchaInput);
    captchaField.addTextChangedListener(textWatcher);
    captchaField.setCallback(new FieldValidationCallback(this, new CaptchaValidator(this)));

    captchaErrorView = (WidgetCallback) findViewById(ViewIds.errorMessage);
    submitButton = (Button)findViewById(ViewIds.submitButton);
    CheckBox user_answer_checkbox = (CheckBox)findViewById(ViewIds.agreementCheckbox);
    user_answer_checkbox.setOnCheckedChangeListener(checkedListener);
    TextView text = (TextView)findViewById(ViewIds.agreementText);
    // The link string is formatted into the agreement text, which is then parsed as HTML;
    // LinkMovementMethod makes the resulting links tappable.
    text.setText(Html.fromHtml(getResources().getString(ResourceIds.agreementFormat, getString(ResourceIds.agreementLink))));
    text.setMovementMethod(LinkMovementMethod.getInstance());
    
    ((ImageButton) findViewById(ViewIds.captchaReloadButton)).setOnClickListener(backClickListener);
    submitButton.setOnClickListener(submitClickListener);
    Bundle bundle = getIntent().getExtras();
    // Extras are mandatory because handleParameters reads everything from them, so a missing
    // bundle fails at once.
    if(bundle == null) {
      throw new IllegalStateException("You must put extras for this Activity");
    }
    handleParameters(bundle);
    scrollContainer = (ScrollView) findViewById(ViewIds.scroll);
  }
  
  private void setupLogo() {
    ImageView logo = (ImageView) findViewById(ViewIds.logo);
    logo.setImageDrawable(LogoFactory.createLogo(this));
    
  }

  private void handleParameters(Bundle bundle) {
    // A missing "DoregistrationParam" entry makes getParcelable return null, and the field reads
    // below then throw NullPointerException.
    DoregistrationParameter param = (DoregistrationParameter) bundle.getParcelable("DoregistrationParam");
    
    this.email = param.email;
    captchaRequired = param.needCaptcha;
    // The captcha is always shown, whatever the parameter says
    captchaRequired = true;
    setCaptchaVisibility(captchaRequired ? View.VISIBLE : View.GONE);    
    if(captchaRequired) {
      ((ImageButton) findViewById(ViewIds.captchaReloadButton)).setOnClickListener(captchaClickListener);
      captchaField.setOnEditorActionListener(editorActionListener);
    
      // setNextFocusForwardId exists only from API 11, so older devices use the down-focus link to
      // move from surname to captcha.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        surnameField.setNextFocusForwardId(captchaField.getId()); 
      }else {
        surnameField.setNextFocusDownId(captchaField.getId()); 
      }

      Bitmap captchaImage = param.captchaBitmap;
      captchaUrl = param.captchaUrl;
      // The passed image is reused only when both the bitmap and its URL are present; if either
      // one is null, a fresh captcha is fetched.
      if(captchaImage == null || captchaUrl == null) {
        loadCaptcha();
      } else {
        ImageView captchaView = (ImageView) findViewById(ViewIds.captchaImage);
        captchaView.setImageBitmap(captchaImage);
        
      }
    } else {
      // Without a captcha, the surname field is the last input, so it takes the Go action.
      surnameField.setOnEditorActionListener(editorActionListener);
    }
    // Both fills run after the text watchers are attached, so any non-empty value passes through
    // textWatcher and triggers clearErrors.
    fillName(param);
    fillSurname(param);
  }

  private void fillSurname(DoregistrationParameter param) {
    String value = param.surname;
    // A null value leaves whatever text the layout already holds.
    if(value != null) {
      surnameField.setText(value);
    }
  }

  private void fillName(DoregistrationParameter param) {
    String value = param.name;
    if(value != null) {
      nameField.setText(value);
    }
  }
  
  /**
   * Each call builds a new CaptchaLoader over the captcha image, progress bar and reload button,
   * passing this activity, which implements onCaptchaLoaded and onCaptchaLoadError.
   */
  final void loadCaptcha() {
    ImageView captchaImage = (ImageView) findViewById(ViewIds.captchaImage);
    ProgressBar progress = (ProgressBar) findViewById(ViewIds.captchaProgress);
    ImageButton refreshButton = (ImageButton) findViewById(ViewIds.captchaReloadButton);
    captchaLoader = new CaptchaLoader(this, this, captchaImage, progress, refreshButton);
    captchaLoader.execute();
  }

  /**
   * The panel, row and note always change visibility together.
   */
  private void setCaptchaVisibility(int visibility) {
    findViewById(ViewIds.captchaPanel).setVisibility(visibility);
    findViewById(ViewIds.captchaRow).setVisibility(visibility);
    findViewById(ViewIds.captchaNote).setVisibility(visibility);   
  }
  
  protected void submit() {
    // Field text is read only after every field passes; otherwise the view scrolls to the error
    // banner.
    if(validateFields()) {
      String name = nameField.getText().toString();
      String surname = surnameField.getText().toString();
      String captcha = captchaField.getText().toString();
      startRegistration(name, surname, captcha);
    }else {
      scrollToError();
    }
  }
  
  private void startRegistration(String name, String surname, String captcha) {
    // Each submit starts a new task, combining the typed values with the email from the parameter
    // and the latest captchaUrl.
    new DoRegistrationTask(name, surname, captcha, email, captchaUrl, this).execute();
  }
  
  public void onRegistrationResult(RequestResult response) {
    // Whatever the status, the captcha answer is cleared and a new image is requested before the
    // message is chosen.
    if(captchaRequired) {
      captchaField.setText("");
      loadCaptcha();
    }
    // IO_ERROR gives the network text, CAPTCHA_ERROR also fills the banner and scrolls to it, and
    // ERROR uses the response's own text; any other status, or an ERROR whose getErrorMessage
    // returns null, falls back to registrationError.
    String message = null;
    if(response.getStatus() == ResponseStatus.IO_ERROR) {
      message = getString(ResourceIds.networkError);
    }else if(response.getStatus() == ResponseStatus.CAPTCHA_ERROR) {
      message = getString(ResourceIds.captchaError);
      showCaptchaError(message);
      scrollToError();
    } else if (response.getStatus() == ResponseStatus.ERROR) {
      message = response.getErrorMessage(this);
    } 
    if(message == null) {
      message = getString(ResourceIds.registrationError);
    }
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();  
  }
  
  public void finishWithResult() {
    // Reports RESULT_OK with the OAuth flag to the launching activity and closes this one.
    Intent intent = new Intent();
    intent.putExtra("OAuth", oauthFlag);
    setResult(RESULT_OK, intent);
    finish();
  }
  
  protected void clearErrors() {
    // Resets the banner and unmarks all three rows; validateFields calls this before it checks
    // anything.
    captchaErrorView.onStart();
    nameView.setActive(false);
    surnameView.setActive(false);
    captchaView.setActive(false);
  }
  
  private boolean validateFields() {
    // Checks every field instead of stopping at the first failure, so all bad rows are marked
    // together; for example, an invalid name plus an invalid captcha marks two rows and returns
    // false.
    boolean valid = true;
    clearErrors();
    if(!nameField.isValid()) {
      nameView.setActive(true);
      valid = false;
    }else {
      nameView.setActive(false);
    }
    if(!surnameField.isValid()) {
      surnameView.setActive(true);
      valid = false;
    }else {
      surnameView.setActive(false);
    }
    // The captcha can fail only while captchaRequired is set; otherwise its row is always
    // unmarked.
    if(!captchaField.isValid() && captchaRequired) {
      captchaView.setActive(true);
      valid = false;
    }else {
      captchaView.setActive(false);
    }
    
    return valid;
  }
  
  private View.OnClickListener submitClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      submit();  
    }
  };
  
  /**
   * onCreate attaches this to the captcha reload button, and handleParameters replaces it with
   * captchaClickListener when the captcha is required.
   */
  private View.OnClickListener backClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      finish();  
    }
  };
  
  private View.OnClickListener captchaClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      loadCaptcha();  
    }
  };
  
  private TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Only non-empty text clears errors, so emptying a field leaves the current marks in place.
      if (s.length() > 0) {
        clearErrors();
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
    }

  };
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The loader is null if no captcha was ever requested.
    if (captchaLoader != null) {
      captchaLoader.release();
    }
  }


  @Override
  public void onCaptchaLoaded(String url) {
    // Keeps the newest captcha's URL so that the next submit sends it.
    captchaUrl = url;
  }

  @Override
  public void onCaptchaLoadError() {
    // A failed load shows a toast and leaves captchaUrl as it was.
    Toast.makeText(this, getString(ResourceIds.networkError), Toast.LENGTH_LONG).show();  
  }
  
  protected void showCaptchaError(String message) {    
    captchaErrorView.onMessage(message);
  }
  
  protected void scrollToError() {
    // The banner is finished first, then the scroll view is asked to bring it into view; the empty
    // Rect is in the banner's own coordinates, and false asks for an animated scroll.
    captchaErrorView.onFinish();
    scrollContainer.requestChildRectangleOnScreen((View) captchaErrorView, new Rect(), false);
    
  }
}
