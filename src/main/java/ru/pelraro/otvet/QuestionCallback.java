/*
 * Loads a question by id and shows it in the main activity's answer form, or shows a toast built
 * from the error when the request fails. loadQuestion starts the request, and onFinished passes
 * the result to onQuestionLoaded.
 */
package ru.pelraro.otvet;

import android.content.Context;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseQuestion;
import ru.pelraro.util.AppUtils;

class QuestionCallback extends Api{

    final MainActivity activity;

    QuestionCallback(MainActivity activity){
        this.activity = activity;
    }

    void loadQuestion(int questionId){
        getQuestion(questionId);
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onQuestionLoaded(caller, (ApiResponseQuestion) response, error, state);
    }

    public void onQuestionLoaded(Api<ApiResponseQuestion> caller, ApiResponseQuestion response, Throwable error, Object state){
        if(isSuccess(response, error))
            activity.answerForm.showQuestion(response);
        else {
            // The casts select the errorMessage overload that takes a Context and an ApiResponse.
            AppUtils.showToast(activity, errorMessage((Context)activity, (ApiResponse)response, error));
        }
    }
}
