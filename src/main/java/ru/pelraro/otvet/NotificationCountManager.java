/*
 * Keeps one shared unread-notification count for the app and tells registered targets when it
 * changes. reset must run before setCount, which reads instance without a null check. Refreshes
 * are throttled: refresh skips unless forced or at least two minutes have passed since the last
 * response, and never starts while a request is in flight. NotificationCountRequest closes the
 * cycle by clearing requestPending, storing the count and time, and notifying.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseShowNc;
import ru.pelraro.otvet.tools.ActionBarHelper;
import ru.pelraro.util.DelayedNotifier;

public class NotificationCountManager extends DelayedNotifier {
    /**
     * 2 × 60 × 1000 = 120000 ms: a response at t = 0 blocks refreshIfStale at 90000 ms but lets it
     * through at 120000 ms.
     */
    private static long REFRESH_INTERVAL_MS = 2 * 60 * 1000;

    static NotificationCountManager instance;

    int count = 0;
    boolean requestPending = false;
    /**
     * Starts at 0, so the first non-forced refresh passes the interval check.
     */
    long lastRequestTime = 0;

    public static void reset() {
        createHandlerFromUiThread2();
        instance = new NotificationCountManager();
    }

    @Override
    protected void dispatch(Object target) {
        // ActionBarHelper targets are redrawn directly; any other target is left to the
        // superclass.
        if (target instanceof ActionBarHelper){
            ((ActionBarHelper)target).refresh();
        } else {
            super.dispatch(target);
        }
    }

    public Api<ApiResponseShowNc> createRequest() {
        return new NotificationCountRequest(this);
    }

    private void refresh(boolean force) {
        // force bypasses only the interval; a pending request still blocks the call on the next
        // line.
        boolean canUpdate = force || (System.currentTimeMillis() - lastRequestTime >= REFRESH_INTERVAL_MS);
        if (!canUpdate || requestPending) {
            return;
        }

        try {
            // When signed out, the count drops to 0 and listeners are notified without a network
            // call or a change to lastRequestTime.
            if (OtvetApp.get().getAccount() == null) {
                count = 0;
                scheduleNotify();
            } else {
                requestPending = true;
                createRequest().showNotifications();
            }
        } catch (Throwable t) {
        }
    }

    public static void forceRefresh() {
        if (instance != null) {
            instance.refresh(true);
        }
    }

    public static void refreshIfStale() {
        if (instance != null) {
            instance.refresh(false);
        }
    }

    /**
     * Returns 0 before reset has created the instance.
     */
    public static int getCount() {
        return instance == null ? 0 : instance.count;
    }

    public static void setCount(int count) {
        instance.count = count;
        instance.scheduleNotify();
    }
}
