package ru.pelraro.registration.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.R;
import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.request.CodeCaptchaCmd;
import ru.pelraro.registration.request.MobileSignUpRequest;
import ru.pelraro.registration.request.SignUpWithCookieCmd;
import ru.pelraro.registration.validator.CaptchaValidator;
import ru.pelraro.registration.validator.PhoneCodeValidator;
import ru.pelraro.registration.validator.PhoneNumberValidator;
import ru.pelraro.widget.RegCheckEditText;
import ru.pelraro.widget.RegView;

/**
 * Confirmation step by phone. The phone number is sent with the form (MobileSignUpRequest), the
 * server sends a code by SMS, and the code completes the registration (SignUpWithCookieCmd). When
 * the server wants a captcha with the code, the captcha is sent with it (CodeCaptchaCmd). The
 * host must be a ConfirmationActivity.
 */
public class CodeConfirmationFragment extends BaseConfirmationFragment implements CaptchaLoadListener {

    public static final String CONFIRMATION_CODE_ACTION = "confirmation_code_action";

    /**
     * The phone number; locked while a code is on its way.
     */
    RegCheckEditText codeInput;
    /**
     * The code from the SMS.
     */
    RegCheckEditText codeEdit;
    private RegCheckEditText captchaEdit;
    private RegView phoneLabel;
    private RegView codeLabel;
    private RegView captchaLabel;
    private View codeContainer;
    private View captchaContainer;
    private CaptchaLoader captchaLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_code_confirmation, container, false);
        phoneLabel = (RegView) view.findViewById(R.id.phone_label);
        codeInput = (RegCheckEditText) view.findViewById(R.id.phone_input);
        codeLabel = (RegView) view.findViewById(R.id.code_label);
        codeEdit = (RegCheckEditText) view.findViewById(R.id.code_input);
        captchaLabel = (RegView) view.findViewById(R.id.code_captcha_label);
        captchaEdit = (RegCheckEditText) view.findViewById(R.id.code_captcha_input);
        codeContainer = view.findViewById(R.id.code_container);
        captchaContainer = view.findViewById(R.id.code_captcha_container);

        codeInput.setCallback(new FormValidatorBridge(this, new PhoneNumberValidator(getActivity())));
        codeEdit.setCallback(new FormValidatorBridge(this, new PhoneCodeValidator(getActivity())));
        captchaEdit.setCallback(new FormValidatorBridge(this, new CaptchaValidator(getActivity())));

        view.findViewById(R.id.request_code_button).setOnClickListener(new ValidateClickListener(this));
        codeInput.setOnEditorActionListener(new EditorSubmitListener(this));
        view.findViewById(R.id.resend_code_button).setOnClickListener(new AuthCheckClickListener(this));
        view.findViewById(R.id.confirm_code_button).setOnClickListener(new AuthClickListener(this));
        codeEdit.setOnEditorActionListener(new EditorAuthListener(this));
        view.findViewById(R.id.code_captcha_button).setOnClickListener(new SearchClickListener(this));
        captchaEdit.setOnEditorActionListener(new EditorSearchListener(this));
        view.findViewById(R.id.code_captcha_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCaptcha();
            }
        });
        view.findViewById(R.id.code_alternative_action).setOnClickListener(new BackClickListener(this));
        return view;
    }

    @Override
    protected String getConfirmationAction() {
        return CONFIRMATION_CODE_ACTION;
    }

    /**
     * "Get the code": asks for a code when the network is there.
     */
    void bindListeners() {
        clearStatus();
        if (AuthUtils.isNetworkAvailable(getActivity())) {
            getSex();
        } else {
            showErrorMessage(getString(ResourceIds.no_network));
        }
    }

    /**
     * Requests the SMS code: the form is sent with the phone number (kept as the account's name),
     * then the code is sent to that phone.
     */
    void getSex() {
        clearStatus();
        if (!validateFields()) {
            ((ActionCallbacks) getActivity()).onPhoneNumberLocalValidationFailed();
            scrollToStatus();
            return;
        }
        ((ActionCallbacks) getActivity()).onLocalValidationPassed();
        getAccountData().setName(codeInput.getText().toString().trim());
        showProgress();
        MobileSignUpRequest request = new MobileSignUpRequest(getActivity(), getAccountData());
        new SecondStepRequestCallback(this, request, request).execute();
    }

    /**
     * Checks the phone number; its label is marked when it is rejected.
     */
    boolean validateFields() {
        boolean valid = codeInput.isValid();
        phoneLabel.setActive(!valid);
        return valid;
    }

    void showErrorMessage(String message) {
        showError(message);
        scrollToStatus();
    }

    void resetErrorViews() {
        phoneLabel.setActive(false);
        codeLabel.setActive(false);
        captchaLabel.setActive(false);
    }

    /**
     * Leaves this step for the other confirmation: loading stops and the marks are cleared.
     */
    void bindFocusListeners() {
        if (captchaLoader != null) {
            captchaLoader.stopLoading();
        }
        clearStatus();
        resetErrorViews();
    }

    /**
     * Sends the SMS code; the reply brings the session secret of the new account.
     */
    void submit() {
        clearStatus();
        if (!codeEdit.isValid()) {
            codeLabel.setActive(true);
            ((ActionCallbacks) getActivity()).onPhoneCodeLocalValidationFailed();
            scrollToStatus();
            return;
        }
        codeLabel.setActive(false);
        if (!AuthUtils.isNetworkAvailable(getActivity())) {
            showErrorMessage(getString(ResourceIds.no_network));
            return;
        }
        showProgress();
        SignUpWithCookieCmd request = new SignUpWithCookieCmd(getActivity(), getAccountData(), getCode());
        new ThirdStepRequestCallback(this, request, request).execute();
    }

    /**
     * Sends the captcha together with the SMS code.
     */
    void getName() {
        clearStatus();
        if (!captchaEdit.isValid()) {
            captchaLabel.setActive(true);
            ((ActionCallbacks) getActivity()).onCaptchaLocalValidationFailed();
            scrollToStatus();
            return;
        }
        captchaLabel.setActive(false);
        if (!AuthUtils.isNetworkAvailable(getActivity())) {
            showErrorMessage(getString(ResourceIds.no_network));
            return;
        }
        showProgress();
        Bundle args = new Bundle();
        args.putSerializable("deviceInfo", new RegDeviceInfo(getActivity()));
        CodeCaptchaCmd request = new CodeCaptchaCmd(getActivity(), getAccountData(), captchaEdit.getText().toString(), getCode(), args);
        new FinishRequestCallback(this, request, request).execute();
    }

    /**
     * Shows the server's errors. Errors about the registration form itself end this step and go
     * back to the form.
     */
    void showErrors(List<ErrorValues> errors) {
        clearStatus();
        resetErrorViews();
        codeInput.setEditable(true);
        if (errors == null || errors.isEmpty()) {
            showErrorMessage(getString(ResourceIds.network_error));
            return;
        }
        for (ErrorValues error : errors) {
            if (BaseRegistrationFragment.isFieldError(error)) {
                finishWithErrors(new ArrayList<ErrorValues>(errors));
                return;
            }
        }
        ActionCallbacks callbacks = (ActionCallbacks) getActivity();
        for (ErrorValues error : errors) {
            final String key = error.getMessage();
            final StringBuilder message = new StringBuilder(getString(error.getStatus().getMessageId()));
            String label = null;
            if (error.getStatus() == ErrorStatus.REACHED_ACCOUNTS) {
                message.setLength(0);
                message.append(getString(ResourceIds.reached_accounts_error));
            } else if (key.startsWith("phones")) {
                label = phoneLabel.getLabel();
                phoneLabel.setActive(true);
                callbacks.onPhoneNumberServerError();
            } else if (key.contains("capcha")) {
                label = captchaLabel.getLabel();
                captchaLabel.setActive(true);
                callbacks.onCaptchaServerError();
            } else if (key.startsWith("reg_token")) {
                label = codeLabel.getLabel();
                codeLabel.setActive(true);
                callbacks.onPhoneCodeServerError();
            }
            if (error.getStatus() == ErrorStatus.INVALID && label != null) {
                message.append(" ").append(label).append(" ").append(getString(ErrorStatus.INVALID_END.getMessageId()));
            }
            if (error.getStatus().ordinal() >= ErrorStatus.SERVERERROR.ordinal()
                    && error.getStatus().ordinal() <= ErrorStatus.ACCESS_DENIED.ordinal()) {
                message.append(key);
            }
            showError(message.toString());
        }
        scrollToStatus();
    }

    /**
     * The code was sent: the code field opens with the keyboard.
     */
    void addActions() {
        codeContainer.setVisibility(View.VISIBLE);
        codeEdit.setText("");
        codeEdit.requestFocus();
        codeEdit.post(new ShowSoftInputTask(this));
    }

    /**
     * The captcha sent with the code was rejected: the errors are shown and a new picture loads.
     */
    void showCaptchaErrors(List<ErrorValues> errors) {
        showErrors(errors);
        showCaptcha();
    }

    /**
     * Shows the captcha part with a newly loaded picture and an empty field.
     */
    void showCaptcha() {
        final View view = getView();
        captchaContainer.setVisibility(View.VISIBLE);
        captchaEdit.setText("");
        if (captchaLoader != null) {
            captchaLoader.stopLoading();
        }
        captchaLoader = new CaptchaLoader(getActivity(), this,
                (ImageView) view.findViewById(R.id.code_captcha_image),
                (ProgressBar) view.findViewById(R.id.code_captcha_progress),
                (ImageButton) view.findViewById(R.id.code_captcha_refresh));
        captchaLoader.execute();
    }

    void resetCodeInput() {
        codeEdit.setText("");
        codeEdit.requestFocus();
    }

    String getCode() {
        return codeEdit.getText().toString().trim();
    }

    @Override
    public void onCaptchaLoaded(String captchaId) {
        getAccountData().setCookie(captchaId);
    }

    @Override
    public void onCaptchaLoadError() {
        showErrorMessage(getString(ResourceIds.network_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (captchaLoader != null) {
            captchaLoader.release();
        }
    }
}
