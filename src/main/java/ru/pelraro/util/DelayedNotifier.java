package ru.pelraro.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells registered targets, on the thread that created the handler, that something changed.
 * scheduleNotify() coalesces calls made within NOTIFY_DELAY_MS into one round of dispatch calls.
 * Targets are held weakly.
 */
public class DelayedNotifier {

    public static final long NOTIFY_DELAY_MS = 100;

    /**
     * The registered targets; shared by every notifier.
     */
    public static final Targets listener = new Targets();

    private static Handler handler;

    private boolean notifyPending = false;

    private final Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (DelayedNotifier.this) {
                notifyPending = false;
            }
            for (Object target : listener.targets.getAll()) {
                dispatch(target);
            }
        }
    };

    /**
     * Must be called on the thread that should receive the notifications (the UI thread) before
     * the first scheduleNotify. Without a looper on that thread the main looper is used.
     */
    protected static void createHandlerFromUiThread2() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void scheduleNotify() {
        synchronized (this) {
            if (notifyPending) {
                return;
            }
            notifyPending = true;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(notifyRunnable, NOTIFY_DELAY_MS);
    }

    /**
     * Default delivery: runs a Runnable, or sends message 0 to a MessageTarget.
     */
    protected void dispatch(Object target) {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof MessageTarget) {
            ((MessageTarget) target).onDispatched(0);
        }
    }

    public static final class Targets {
        final WeakList<Object> targets = new WeakList<Object>();

        public void register(Object target) {
            targets.add(target);
        }

        public void unregister(Object target) {
            targets.remove(target);
        }
    }
}
