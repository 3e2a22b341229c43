package ru.pelraro.widget;

/**
 * A form element that can be marked as being in error and that names the field it stands for.
 */
public interface StateProvider {
    /**
     * Marks (true) or clears (false) the error state.
     */
    void setActive(boolean active);

    /**
     * The field's name as shown to the user, used inside error messages.
     */
    String getLabel();
}
