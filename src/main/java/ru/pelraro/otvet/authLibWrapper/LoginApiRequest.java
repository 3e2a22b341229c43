/*
 * Runs the auth refresh started by the login activity. On success it sets the shared handler's
 * authorized flag, applies the result to the app and syncs cookies. When the request ends, it
 * finishes the activity whatever the outcome.
 */
package ru.pelraro.otvet.authLibWrapper;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseLoginResult;

class LoginApiRequest extends Api<ApiResponseLoginResult> {
    final MailRuLoginActivity activity;
    LoginApiRequest(MailRuLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Api<ApiResponseLoginResult> request, ApiResponseLoginResult result, Throwable error, Object tag) {
        super.onResult(request, result, error, tag);
        if (isSuccess(result, error)) {
            // saveAndFinishLogin cleared this flag before the request, so onDestroy reports this
            // request's outcome.
            AuthWrapper.handler.authorized = true;
            OtvetApp.get().applyLoginResult(result);
            OtvetApp.syncCookies();
        }
    }

    @Override
    public void onFinished(Api<ApiResponseLoginResult> request, ApiResponseLoginResult result, Throwable error, Object tag) {
        activity.finish();
    }
}
