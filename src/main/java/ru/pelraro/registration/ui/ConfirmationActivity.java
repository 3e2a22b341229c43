/*
 * Confirmation screen that shows either a code entry fragment or a question fragment in one
 * container, picked from the launch Intent and switchable later through the show methods. Each
 * fragment is created once and reused on later switches.
 */
package ru.pelraro.registration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class ConfirmationActivity extends BaseRegistrationConfirmActivity implements ProgressListener {

    private Fragment codeFragment, actionFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ru.pelraro.ids.AttrIds2.confirmation_activity);
        initActionBar();
        showInitialFragment();
    }

    @Override
    public void showCodeFragment() {
        // Created on first use and kept, so switching back shows the same fragment instance.
        if (codeFragment == null) {
            codeFragment = new CodeConfirmationFragment();
        }
        // replace removes whatever fragment is in the container, so only one shows at a time, and
        // no back stack entry is added.
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ru.pelraro.ids.ViewIds.confirmation_container, codeFragment);
        transaction.commit();
    }

    @Override
    public void showQuestionFragment() {
        if (actionFragment == null) {
            actionFragment = new ConfirmationQuestionFragment();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ru.pelraro.ids.ViewIds.confirmation_container, actionFragment);
        transaction.commit();
    }

    private void showInitialFragment() {
        if (getIntent() != null) {
            // Only the exact extra value confirmation_code_action opens the code fragment; any
            // other value or a missing extra opens the question.
            if ("confirmation_code_action".equals(getIntent().getStringExtra("confirmation_action"))) {
                showCodeFragment();

            } else
                showQuestionFragment();
        } else
            showCodeFragment();
    }
}
