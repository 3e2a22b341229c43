package ru.pelraro.otvet.authLibWrapper;

import android.os.Bundle;

import java.util.ArrayList;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.otvet.R;

/**
 * The mailbox picker of the phone sign-in (action com.my.auth.PICK_ACCOUNT): the mailboxes of the phone
 * ("emails"); the one picked is signed in to with the phone token ("phone_token", "sms_phone",
 * BUNDLE_PARAM_PASSWORD = the code), and the result goes back as the other sign-in screens give it.
 */
public class MailRuPickAccountActivity extends RouteStepActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message.setText(R.string.routes_pick_account_prompt);
        field.setVisibility(android.view.View.GONE);
        button.setVisibility(android.view.View.GONE);
        ArrayList<String> emails = getIntent().getStringArrayListExtra("emails");
        if (emails != null) {
            for (String email : emails) {
                addChoice(email);
            }
        }
    }

    @Override
    protected void onChoice(String email) {
        Bundle extras = new Bundle();
        extras.putString("phone_token", getIntent().getStringExtra("phone_token"));
        extras.putString("sms_phone", getIntent().getStringExtra("sms_phone"));
        loginWithAuthTypeAndBundle(email, getIntent().getStringExtra("BUNDLE_PARAM_PASSWORD"),
                Authenticator.Type.SMS, extras);
    }

    @Override
    protected void onProceed(String text) {
    }
}
