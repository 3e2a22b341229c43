/*
 * Sends a token refresh through the inherited Api machinery and, on success, applies the resulting
 * session to the app.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseLoginResult;

class LoginRequest extends Api {
    final OtvetApp app;

    LoginRequest(OtvetApp app) {
        this.app = app;
    }

    /**
     * Exchanges the stored sign-in token (the Mpop cookie) for an app session.
     */
    void send() {
        refreshAuth();
    }

    @Override
    public void onFinished(Api api, ApiResponse apiResponse, Throwable err, Object errorTag) {
        // Casts the raw response to ApiResponseLoginResult; any other response type throws
        // ClassCastException here.
        onLoginResponse(api, (ApiResponseLoginResult)apiResponse, err, errorTag);
    }

    public void onLoginResponse(Api<ApiResponseLoginResult> request, ApiResponseLoginResult r, Throwable err, Object errorTag) {
        // Failures and errors are dropped with no retry or report, so the app keeps whatever
        // session it already had.
        if (Api.isSuccess(r, err)) {
            app.applyLoginResult(r);
        }
    }
}
