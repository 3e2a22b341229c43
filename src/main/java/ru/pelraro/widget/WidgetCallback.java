package ru.pelraro.widget;

/**
 * A status area that collects messages: onStart clears it, onMessage adds one message and
 * onFinish shows what was collected.
 */
public interface WidgetCallback {
    void onStart();

    void onMessage(String message);

    void onFinish();
}
