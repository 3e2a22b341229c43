/*
 * Handles the server's reply to a posted answer. If handleError returns true, the form's listener
 * is notified in poll mode. Otherwise the pending answer display is cleared, the listener is
 * notified in answer mode, answer creation is logged, and the form is hidden.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;

import ru.pelraro.otvet.EventLogger;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseAnswer;

class AnswerPostCallback extends Api<ApiResponseAnswer> {
    final AnswerForm form;
    AnswerPostCallback(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void onFinished(Api<ApiResponseAnswer> apiBase, ApiResponseAnswer response, Throwable error, Object data) {

        // The form's context is cast to Activity, so the form must sit in an Activity or this line
        // throws ClassCastException.
        if (apiBase.handleError((Activity) form.getContext())) {

            form.notifyListener(AnswerForm.POLL_MODE, response, error, data);
        } else {
            // showAnswer is cleared before the listener runs. The form is hidden only after
            // notifying and logging.
            form.showAnswer = null;
            form.notifyListener(AnswerForm.ANSWER_MODE, response, error, data);

            EventLogger.logCreateAnswer(form.canReply, false);
            form.hide();
        }
    }
}
