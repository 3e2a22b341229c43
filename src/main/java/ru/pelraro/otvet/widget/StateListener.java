/*
 * A single-method callback for a boolean state change.
 */
package ru.pelraro.otvet.widget;

public interface StateListener {

    void onStateChanged(boolean state);
}
