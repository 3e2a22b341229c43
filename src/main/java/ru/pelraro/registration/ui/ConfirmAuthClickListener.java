/*
 * Click handler for the captcha refresh button. Online, it starts a new captcha load into the
 * fragment's current view. Offline, it clears the status area, shows the no-network error and
 * scrolls to it.
 */
package ru.pelraro.registration.ui;

import android.view.View;

import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.ResourceIds;

class ConfirmAuthClickListener implements android.view.View.OnClickListener {
    final ConfirmationQuestionFragment fragment;

    ConfirmAuthClickListener(ConfirmationQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AuthUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.initCaptcha(fragment.getView());
        } else {
            fragment.clearStatus();
            fragment.showError(fragment.getResources().getString(ResourceIds.no_network));
            fragment.scrollToStatus();
        }
    }
}
