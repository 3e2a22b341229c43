/*
 * Handles a question fetch. Unless handleError returns true, it clears the answer input and then
 * notifies the form's listener in show-answer mode.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseQuestion;

class QuestionCallback extends Api<ApiResponseQuestion> {

    final AnswerForm form;
    QuestionCallback(AnswerForm form) {this.form=form;}

    @Override
    public void onFinished(Api<ApiResponseQuestion> apiBase, ApiResponseQuestion response,
                           Throwable error, Object data) {

        if (!apiBase.handleError((Activity) form.getContext())) {

            // The input is cleared before notifying, so the listener already sees an empty field.
            form.textInput.setText(null);
            form.notifyListener(AnswerForm.SHOW_ANSWER_MODE, response, error, data);
        }
    }
}
