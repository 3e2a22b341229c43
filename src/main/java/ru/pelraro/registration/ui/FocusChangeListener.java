/*
 * When its field gains focus, this listener deactivates the given input widget and clears the
 * fragment's errors. Losing focus does nothing.
 */
package ru.pelraro.registration.ui;

import android.view.View;

import ru.pelraro.widget.StateProvider;

class FocusChangeListener implements View.OnFocusChangeListener {
    private final StateProvider inputWidget;
    final BaseRegistrationFragment host;

    public FocusChangeListener(BaseRegistrationFragment host, StateProvider inputWidget) {
        this.host = host;
        this.inputWidget = inputWidget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            getInputWidget().setActive(false);
            host.clearErrors();
        }
    }

    /**
     * Subclasses may override this to change which widget is deactivated on focus.
     */
    protected StateProvider getInputWidget() {
        return inputWidget;
    }
}
