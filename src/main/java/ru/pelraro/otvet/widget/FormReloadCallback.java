/*
 * Handles a form reload reply. Unless handleError returns true, it hides the answer form and then
 * notifies the listener in answer mode.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;

class FormReloadCallback extends Api<ApiResponse> {
    final AnswerForm form;
    FormReloadCallback(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void onFinished(Api<ApiResponse> apiBase, ApiResponse response, Throwable error, Object data) {

        if (!apiBase.handleError((Activity) form.getContext())) {

            // Here the form is hidden before the listener runs. AnswerPostCallback uses the
            // reverse order.
            form.hide();
            form.notifyListener(AnswerForm.ANSWER_MODE, response, error, data);
        }
    }
}
