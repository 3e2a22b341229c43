/*
 * Copies the date picker view id from the generated R under a short name.
 */
package ru.pelraro.uikit;

// View ids
public final class ViewIds {
    public static final int date_picker = R.id.date_picker;
}
