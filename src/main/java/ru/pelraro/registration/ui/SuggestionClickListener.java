/*
 * Fills the registration fragment's email login with the tapped suggestion, taken from the adapter
 * item at that position via toString.
 */
package ru.pelraro.registration.ui;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {
    final BaseRegistrationFragment host;

    SuggestionClickListener(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.fillEmailLogin(parent.getAdapter().getItem(position).toString());
    }
}
