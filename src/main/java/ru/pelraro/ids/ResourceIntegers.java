package ru.pelraro.ids;

import ru.pelraro.R;

/**
 * Integer resources, tied to the generated R.
 */
public final class ResourceIntegers {
    /**
     * Shortest mailbox name the e-mail validator accepts.
     */
    public static final int MIN_LENGTH = R.integer.MIN_LENGTH;
}
