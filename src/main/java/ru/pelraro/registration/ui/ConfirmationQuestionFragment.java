/*
 * Captcha step of registration. It shows the avatar and captcha views, loads a captcha through
 * CaptchaLoader and keeps the code that onCaptchaLoaded reports. Submitting copies the typed text
 * and that code into the AccountData from getAccountData and sends a SecretRegistrationCmd through
 * SecretRegistrationTask. handleErrors turns an error list into status messages and reloads the
 * captcha on a captcha error. On success, submitAccount sets a registration flag, logs the event
 * and hands the account details to the host BaseAuthActivity.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ru.pelraro.LoginAnalytics;
import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.AttrIds2;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.ids.ViewIds;
import ru.pelraro.registration.RegistrationPrefs;
import ru.pelraro.registration.request.SecretRegistrationCmd;
import ru.pelraro.uikit.view.AvatarDrawableFactory;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;
import ru.pelraro.widget.RegCheckEditText;
import ru.pelraro.widget.RegView;
import ru.pelraro.widget.StateProvider;
import ru.pelraro.widget.WidgetCallback;

@LogConfig(logLevel = Level.V, logTag = "ConfirmationQuestionFragment")
public class ConfirmationQuestionFragment extends BaseConfirmationFragment implements RegistrationCallback {

    /**
     * Action name returned by getConfirmationAction.
     */
    public static final String CONFIRMATION_QUESTION_ACTION = "confirmation_question_action";
    private static final Log LOG = Log.getLog(ConfirmationQuestionFragment.class);
    private StateProvider captchaView;
    /**
     * Null until onCaptchaLoaded first runs, and overwritten on each later call.
     */
    private String confirmationCode;
    private RegCheckEditText codeEdit;
    /**
     * Holds only the latest loader: each initCaptcha call replaces it, and onDestroyView stops
     * only the one held here.
     */
    private CaptchaLoader captchaTask;
    private Button submitButton;
    private ImageButton refreshButton;
    View.OnClickListener submitClickListener = new SubmitClickListener(this);
    View.OnClickListener refreshClickListener = new CaptchaRefreshClickListener(this);
    TextWatcher codeTextWatcher = new CodeTextWatcher(this);
    private TextView.OnEditorActionListener editorActionListener = new CodeEditorActionListener(this);
    private View.OnClickListener refreshListener = new ConfirmAuthClickListener(this);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(AttrIds2.fragment_confirmation_question, null);
        initAvatar(fragmentView);

        codeEdit = (RegCheckEditText) fragmentView.findViewById(ViewIds.captcha_code);
        captchaView = (StateProvider) fragmentView.findViewById(ViewIds.captcha_label);

        submitButton = (Button) fragmentView.findViewById(ViewIds.confirm_button);
        refreshButton = (ImageButton) fragmentView.findViewById(ViewIds.captcha_refresh);

        // alternative_action gets CaptchaRefreshClickListener, which switches to the code
        // fragment. The refresh button gets ConfirmAuthClickListener, which reloads the captcha.
        fragmentView.findViewById(ViewIds.alternative_action).setOnClickListener(refreshClickListener);

        // bindListeners also sets the initial submit state, disabled while the code field is
        // empty.
        bindListeners();
        showCaptchaViews(fragmentView);
        // A captcha load starts every time the view is created.
        initCaptcha(fragmentView);

        return fragmentView;
    }

    @Override
    protected WidgetCallback findStatusView(final View fragmentView) {
        return (WidgetCallback) fragmentView.findViewById(ViewIds.status_view);
    }

    private void initAvatar(View fragmentView) {
        Drawable avatar = AvatarDrawableFactory.create(getActivity());
        ((ImageView) fragmentView.findViewById(ViewIds.avatar)).setImageDrawable(avatar);
    }

    /**
     * Overridable; makes the captcha container, label and input area visible.
     */
    protected void showCaptchaViews(final View fragmentView) {
        fragmentView.findViewById(ViewIds.captcha_container).setVisibility(View.VISIBLE);
        fragmentView.findViewById(ViewIds.captcha_label).setVisibility(View.VISIBLE);
        fragmentView.findViewById(ViewIds.captcha_input_container).setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        codeEdit.setOnEditorActionListener(editorActionListener);
        codeEdit.addTextChangedListener(codeTextWatcher);
        submitButton.setOnClickListener(submitClickListener);
        refreshButton.setOnClickListener(refreshListener);
        updateSubmitState();
    }

    /**
     * Clears earlier status first. With no network it shows the error in the status view and
     * scrolls to it instead of sending.
     */
    protected void submitCode() {
        clearStatus();
        if (AuthUtils.isNetworkAvailable(getActivity())) {
            submitConfirmation();
        } else {
            showError(getResources().getString(ResourceIds.no_network));
            scrollToStatus();
        }
    }

    /**
     * Enables the button and the editor action only for non-empty code. With the action listener
     * removed, Done on an empty field is not handled by this fragment.
     */
    final void updateSubmitState() {
        boolean codeEmpty = TextUtils.isEmpty(getCode());
        submitButton.setEnabled(!codeEmpty);
        codeEdit.setOnEditorActionListener(!codeEmpty ? editorActionListener : null);
    }

    @Override
    protected void clearStatus() {
        // Also turns off the code field's error marker.
        super.clearStatus();
        codeEdit.setActive(false);
    }

    private String getCode() {
        return codeEdit.getText().toString();
    }

    /**
     * Looks up the image, progress bar and refresh button inside the given view, so it needs a
     * created fragment view. ConfirmAuthClickListener passes getView().
     */
    void initCaptcha(final View fragmentView) {
        ImageView captchaImage = (ImageView) fragmentView.findViewById(ViewIds.captcha_image);
        ProgressBar progressBar = (ProgressBar) fragmentView.findViewById(ViewIds.captcha_progress);
        ImageButton refreshButton = (ImageButton) fragmentView.findViewById(ViewIds.captcha_refresh);
        captchaTask = new CaptchaLoader(getActivity(), this, captchaImage, progressBar, refreshButton);
        captchaTask.execute();
    }

    /**
     * showProgress runs first. The typed code is then stored as the captcha and the id of the
     * loaded picture as the cookie before the request is built.
     */
    private void submitConfirmation() {
        showProgress();
        getAccountData().setCaptcha(getCode());
        getAccountData().setCookie(confirmationCode);
        SecretRegistrationCmd request = new SecretRegistrationCmd(getAccountData(), getActivity());
        new SecretRegistrationTask(this, request, request).execute();
    }

    /**
     * Builds one status message per error, each starting with the status text, and returns true if
     * any error concerned the captcha. For example, an INVALID captcha error reads status text,
     * space, captcha label, space, ending text.
     */
    public boolean handleErrors(List<ErrorValues> errorList) {
        boolean isCaptcha = false;
        clearStatus();
        for (int ind = 0; ind < errorList.size(); ind++) {
            final StringBuffer buffer = new StringBuffer("");
            final ErrorValues error = errorList.get(ind);
            buffer.append(getString(error.getStatus().getMessageId()));

            // A captcha error empties the code field and loads a new image, so the user must type
            // the new captcha.
            if (error.getMessage().equals("reg_anketa.capcha")) {
                final String label = ((RegView) getView().findViewById(ViewIds.captcha_label)).getLabel();
                buffer.append(" ").append(label);
                captchaView.setActive(true);
                codeEdit.setText("");
                initCaptcha(getView());
                isCaptcha = true;
            }

            // Compares message ids rather than statuses, so any status that shares INVALID's text
            // id also gets the ending text.
            if (error.getStatus().getMessageId() == ErrorStatus.INVALID.getMessageId()) {
                buffer.append(" ").append(getString(ErrorStatus.INVALID_END.getMessageId()));
            }
            // Relies on ErrorStatus declaration order: every constant from SERVERERROR to
            // ACCESS_DENIED, inclusive, appends the raw server message with no separator.
            if (error.getStatus().ordinal() >= ErrorStatus.SERVERERROR.ordinal()
                    && error.getStatus().ordinal() <= ErrorStatus.ACCESS_DENIED.ordinal()) {
                buffer.append(error.getMessage());
            }
            showError(buffer.toString());
        }
        scrollToStatus();
        return isCaptcha;
    }

    @Override
    public String getConfirmationAction() {
        return CONFIRMATION_QUESTION_ACTION;
    }

    /**
     * Sets the registration flag in the default shared preferences and logs success before
     * building the result. The host must be a BaseAuthActivity, which receives the action code,
     * the email, password, account type and names.
     */
    @Override
    protected void submitAccount(final String actionCode, final AccountData accountData) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        RegistrationPrefs.setRegistrationFlag(prefs, true);
        LoginAnalytics.logRegistrationSuccess();
        final Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, accountData.getEmail());
        result.putString(AccountManager.KEY_PASSWORD, accountData.getPassword());
        result.putString("mailru_accountType", Type.DEFAULT.toString());
        result.putString("account_key_first_name", accountData.getFirstName());
        result.putString("account_key_last_name", accountData.getLastName());

        final BaseAuthActivity activity = (BaseAuthActivity) getActivity();
        activity.onSuccess(actionCode, null, result);
    }

    /**
     * Kept until submitConfirmation, where it is sent as the cookie.
     */
    @Override
    public void onCaptchaLoaded(String code) {
        confirmationCode = code;
    }

    @Override
    public void onCaptchaLoadError() {
        // Only a toast appears; confirmationCode keeps its previous value.
        Toast.makeText(getActivity(), getString(ResourceIds.network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the current captcha load when the view is destroyed; nothing is done if no load
        // was started.
        if (captchaTask != null) {
            captchaTask.stopLoading();
        }
    }

}
