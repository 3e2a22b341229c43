package ru.pelraro.otvet.authLibWrapper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.pelraro.auth.AuthCallback;
import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.otvet.R;
import ru.pelraro.registration.ui.AuthActionHandler;
import ru.pelraro.registration.ui.BaseAuthActivity;

/**
 * One step of a sign-in route that the library starts by intent: a message, a field, choices and a button
 * (layout routes_step). The sign-in runs through the library's login fragment; its outcome is shown in the
 * message, and a signed-in account ends the screen through the app's handler (RESULT_OK with the result bundle).
 */
public abstract class RouteStepActivity extends BaseAuthActivity<AuthActionHandler> implements AuthCallback {

    TextView message;
    EditText field;
    LinearLayout choices;
    Button button;

    @Override
    protected AuthActionHandler createController() {
        return AuthWrapper.getHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routes_step);
        message = (TextView) findViewById(R.id.routes_step_message);
        field = (EditText) findViewById(R.id.routes_step_field);
        choices = (LinearLayout) findViewById(R.id.routes_step_choices);
        button = (Button) findViewById(R.id.routes_step_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProceed(field.getText().toString().trim());
            }
        });
    }

    /** The button was pressed with the field's text. */
    protected abstract void onProceed(String text);

    /** Adds a choice button; pressing it calls onChoice with its text. */
    protected void addChoice(final String text) {
        Button choice = new Button(this);
        choice.setText(text);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoice(text);
            }
        });
        choices.addView(choice);
    }

    protected void onChoice(String text) {
    }

    @Override
    public void onCancel() {
        message.setText(R.string.routes_signing_in);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onShowDialog() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onInvalidFields(int requestCode, String requestId, List<MailServerParametersRequest.ENUM_INVALID_FIELD> fields) {
    }

    @Override
    public void onSuccess(String accountName, String accountType, Bundle accountBundle) {
        super.onSuccess(accountName, accountType, accountBundle);
    }

    @Override
    public void onError(String error) {
        message.setText(error != null ? error : getString(R.string.default_auth_error));
    }

    @Override
    public void onNeedSendMailServerSettings(boolean isCodeNeeded) {
        message.setText(R.string.default_auth_error);
    }

    @Override
    public void onComplete() {
        message.setText(R.string.auth_failed);
    }
}
