/*
 * Handles taps in an email dropdown. The last row swaps in the full list given at construction,
 * and any other row fills the login with that row's text.
 */
package ru.pelraro.registration.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    private final List<String> items;
    final BaseRegistrationFragment host;

    DropdownItemClickListener(BaseRegistrationFragment host, @lint.nullness.annotation.NotNull List<String> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last item opens the full list
        if (position == parent.getAdapter().getCount() - 1) {
            host.setSuggestions(items);
        } else {
            // For a 4-row adapter, positions 0 to 2 fill the login and position 3 shows the list.
            host.fillEmailLogin(parent.getAdapter().getItem(position).toString());
        }
    }
}
