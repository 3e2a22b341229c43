/*
 * Reloads the main WebView when the answer form reports an answer, comment or show-answer result;
 * other modes do nothing.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.widget.AnswerForm;
import ru.pelraro.otvet.widget.ResponseCallback;

class AnswerFormListener implements ResponseCallback {

    final MainActivity activity;

    AnswerFormListener(MainActivity ma){
        activity = ma;
    }

    @Override
    public void onResponse(int mode, ApiResponse response, Throwable error, Object state) {
            // Neither the error nor the response is checked, so a failed request also triggers the
            // reload.
            if(mode == AnswerForm.ANSWER_MODE || mode == AnswerForm.COMMENT_MODE ||
                    mode == AnswerForm.SHOW_ANSWER_MODE)
                activity.webView.reload();
    }
}
