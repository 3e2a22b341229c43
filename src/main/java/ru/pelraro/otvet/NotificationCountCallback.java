/*
 * Loads the unread notification count, then calls the main activity's handleIntentData.
 * setCancelable and showProgress return this so they can be chained before start, which issues the
 * request; onFinished passes the result to onNotificationsLoaded.
 */
package ru.pelraro.otvet;

import android.app.Activity;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseShowNc;

class NotificationCountCallback extends Api{
    final MainActivity activity;

    NotificationCountCallback(MainActivity act)
    {
        activity = act;
    }

    NotificationCountCallback setCancelable(boolean cancelable)
    {
        mCancelable = cancelable;
        return this;
    }

    NotificationCountCallback showProgress(Activity activity, int messageRes)
    {
        setProgress(activity, messageRes);
        return this;
    }

    void start()
    {
        showNotifications();
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state)
    {
        onNotificationsLoaded(caller, (ApiResponseShowNc) response, error, state);
    }

    public void onNotificationsLoaded(Api<ApiResponseShowNc> caller, ApiResponseShowNc response,
                  Throwable error, Object state)
    {
        // A failed request sets the count to 0 instead of keeping an older value, and
        // handleIntentData runs after either outcome, so it does not depend on a successful load.
        boolean success = isSuccess(response, error);
        if(success)
            NotificationCountManager.setCount(response.res);
        else
            NotificationCountManager.setCount(0);

        activity.handleIntentData();
    }
}
