package ru.pelraro.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-thread handler that hands its messages to a listener only while resumed. Messages that
 * arrive while it is paused, or while no listener is set, are kept and handed over in their order
 * on resume.
 */
public class CallbackHandler extends Handler {

    private final List<Message> pending = new ArrayList<Message>();
    private MessageCallback listener;
    private boolean paused = true;

    public CallbackHandler() {
        super(Looper.getMainLooper());
    }

    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        while (!paused && listener != null && !pending.isEmpty()) {
            final Message message = pending.remove(0);
            listener.onMessage(message);
            message.recycle();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (paused || listener == null) {
            final Message copy = Message.obtain();
            copy.copyFrom(msg);
            pending.add(copy);
        } else {
            listener.onMessage(msg);
        }
    }
}
