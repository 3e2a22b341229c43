package ru.pelraro.registration.ui;

import android.view.View;

/**
 * The next button: submits the form, or scrolls to the agreement while it is not accepted.
 */
class FormSubmitClickListener implements View.OnClickListener {
    final BaseRegistrationFragment host;

    FormSubmitClickListener(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.submitOrScroll();
    }
}
