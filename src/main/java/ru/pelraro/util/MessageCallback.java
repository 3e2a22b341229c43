package ru.pelraro.util;

import android.os.Message;

/**
 * Receives the messages a CallbackHandler lets through.
 */
public interface MessageCallback {
    void onMessage(Message msg);
}
