/*
 * Loads an answer by id and, on success, opens the comment form for it in the answer form.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseQuestion;
import ru.pelraro.otvet.api.ApiResponseShowAnsw;

class ShowAnswerCallback extends Api{

    final MainActivity activity;

    ShowAnswerCallback(MainActivity act){
        activity = act;
    }

    void loadAnswer(int answerId){
        getAnswer(answerId);
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onAnswerShown(caller, (ApiResponseShowAnsw) response, error, state);
    }

    public void onAnswerShown(Api<ApiResponseShowAnsw> caller, ApiResponseShowAnsw response, Throwable error, Object state){
        if(isSuccess(response, error)){
            activity.answerForm.showCommentForm(response);
        }
        else
            activity.answerForm.showQuestion((ApiResponseQuestion)null);
    }
}
