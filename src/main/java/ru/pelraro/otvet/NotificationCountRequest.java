/*
 * Api request whose completion writes its result back into the NotificationCountManager that
 * created it and wakes that manager's listeners.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseShowNc;

class NotificationCountRequest extends Api {
    final NotificationCountManager owner;

    NotificationCountRequest(NotificationCountManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(Api api, ApiResponse apiResponse, Throwable throwable, Object errorTag) {
        onResponse(api, (ApiResponseShowNc)apiResponse, throwable, errorTag);
    }

    public void onResponse(Api<ApiResponseShowNc> r, ApiResponseShowNc t, Throwable err, Object errorTag) {
        // Cleared first, on success and failure alike, so the manager's next refresh is not
        // blocked.
        owner.requestPending = false;
        if (Api.isSuccess(t, err)) {
            owner.count = t.res;
        } else {
            // An error or failed response shows zero unread rather than the previous count.
            owner.count = 0;
        }
        // Stamped on failures too, so a failed request also delays the next non-forced refresh by
        // two minutes.
        owner.lastRequestTime = System.currentTimeMillis();
        owner.scheduleNotify();
    }
}
