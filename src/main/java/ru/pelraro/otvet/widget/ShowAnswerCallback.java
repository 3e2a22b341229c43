/*
 * Loads an answer for display. On success the response goes to the form's showAnswer, and
 * otherwise a generic error toast is shown.
 */
package ru.pelraro.otvet.widget;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseShowAnsw;
import ru.pelraro.util.AppUtils;

class ShowAnswerCallback extends Api<ApiResponseShowAnsw> {
    final AnswerForm form;

    ShowAnswerCallback(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void onFinished(Api<ApiResponseShowAnsw> apiBase,
                           ApiResponseShowAnsw response,
                           Throwable error,
                           Object data) {

        // Unlike the other form callbacks, this uses isSuccess rather than handleError, so it
        // needs no Activity cast and reports failure only through the toast.
        if (isSuccess(response, error)) {
            form.showAnswer(response);
        } else {
            AppUtils.showToast(form.getContext(), form.getContext().getString(R.string.error));
        }
    }
}
