package ru.pelraro.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Receives numbered messages on the main thread. DISPATCHER.schedule(msg, target, delay) delivers
 * msg to target once after delay milliseconds; scheduling the same message for the same target again
 * replaces the pending delivery. Targets are held weakly, so a pending message never keeps one alive.
 */
public interface MessageTarget {

    void onDispatched(int msg);

    Dispatcher DISPATCHER = new Dispatcher();

    final class Dispatcher {
        private Handler handler;

        Dispatcher() {
        }

        private synchronized Handler handler() {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }

        public void schedule(int msg, MessageTarget target, long delayMs) {
            Handler h = handler();
            h.removeCallbacksAndMessages(token(msg, target));
            h.postAtTime(new Delivery(msg, target), token(msg, target),
                    android.os.SystemClock.uptimeMillis() + delayMs);
        }

        public void cancel(int msg, MessageTarget target) {
            handler().removeCallbacksAndMessages(token(msg, target));
        }

        /**
         * Handler matches tokens by identity, so the same (message, target) pair must give the
         * same object: an interned string.
         */
        private static Object token(int msg, MessageTarget target) {
            return (msg + "@" + System.identityHashCode(target)).intern();
        }
    }

    final class Delivery implements Runnable {
        final int msg;
        final WeakReference<MessageTarget> target;

        Delivery(int msg, MessageTarget target) {
            this.msg = msg;
            this.target = new WeakReference<MessageTarget>(target);
        }

        @Override
        public void run() {
            MessageTarget t = target.get();
            if (t != null) {
                t.onDispatched(msg);
            }
        }
    }
}
