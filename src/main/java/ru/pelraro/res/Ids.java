package ru.pelraro.res;

import ru.pelraro.R;

/**
 * View ids of the sign-in library layouts, tied to the generated R.
 */
public final class Ids {
    public static final int email_services = R.id.email_services;
    public static final int registration_button = R.id.registration_button;
    public static final int service_chooser_image = R.id.service_chooser_image;

    private Ids() {
    }
}
