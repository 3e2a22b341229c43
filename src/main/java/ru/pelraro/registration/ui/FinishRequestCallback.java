/*
 * Updates a code-confirmation fragment after a request, if it is still added. OK closes the
 * activity with RESULT_OK, and CAPCHA passes the response's errors to showCaptchaErrors. Progress
 * is hidden for every status.
 */
package ru.pelraro.registration.ui;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.registration.request.CodeCaptchaCmd;
import ru.pelraro.registration.request.RequestAsyncTask;

class FinishRequestCallback extends RequestAsyncTask {
    final CodeConfirmationFragment host;
    final CodeCaptchaCmd response;

    FinishRequestCallback(CodeConfirmationFragment host, Request request, CodeCaptchaCmd response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        if (host.isAdded()) {
            if (response.getStatus() == ResponseStatus.OK) {
                // An OK status finishes with RESULT_OK, and hideProgress below still runs afterwards.
                host.getActivity().setResult(FragmentActivity.RESULT_OK);
                host.getActivity().finish();
            } else if (response.getStatus() == ResponseStatus.CAPCHA) {
                // The cast needs getErrors to return an ArrayList; any other List type throws
                // ClassCastException here.
                ArrayList<ErrorValues> errors = (ArrayList<ErrorValues>) response.getErrors();
                host.showCaptchaErrors(errors);
            }
            host.hideProgress();
        }
    }
}
