package ru.pelraro.res;

import ru.pelraro.R;

/**
 * XML resources of the sign-in library, tied to the generated R.
 */
public final class Xmls {
    public static final int email_services = R.xml.email_services;

    private Xmls() {
    }
}
