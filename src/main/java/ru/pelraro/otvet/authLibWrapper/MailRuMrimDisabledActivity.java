package ru.pelraro.otvet.authLibWrapper;

import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ru.pelraro.otvet.R;

/**
 * Notice that this way of signing in is switched off for the account (action ru.pelraro.auth.MRIM_DISABLED):
 * it names the account; OK closes it with RESULT_CANCELED, so the sign-in screen that started it ends unsigned.
 */
public class MailRuMrimDisabledActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routes_step);
        ((TextView) findViewById(R.id.routes_step_message)).setText(
                getString(R.string.routes_mrim_disabled, getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME)));
        findViewById(R.id.routes_step_field).setVisibility(View.GONE);
        Button ok = (Button) findViewById(R.id.routes_step_button);
        ok.setText(R.string.routes_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
