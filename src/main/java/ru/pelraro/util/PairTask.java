package ru.pelraro.util;

/**
 * A callback that takes two values, for example the button a dialog was closed with and the dialog
 * itself. compare() runs it with no values.
 */
public abstract class PairTask {

    public abstract int compareValues(Object first, Object second);

    public final int compare() {
        return compareValues(null, null);
    }
}
