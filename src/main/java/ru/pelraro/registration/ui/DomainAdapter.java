package ru.pelraro.registration.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The mailbox domains of the registration form, each written with its leading '@'.
 */
class DomainAdapter extends ArrayAdapter<String> {

    DomainAdapter(Context context, int resource, int textViewResourceId, String[] domains) {
        super(context, resource, textViewResourceId, domains);
    }
}
