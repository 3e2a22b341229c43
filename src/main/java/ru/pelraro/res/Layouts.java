package ru.pelraro.res;

import ru.pelraro.R;

/**
 * Layout resources of the sign-in library, tied to the generated R.
 */
public final class Layouts {
    public static final int email_service_chooser = R.layout.email_service_chooser;

    private Layouts() {
    }
}
