/*
 * Handles the create-question API result. On success it marks the activity's question as created
 * and shows a success alert whose action, CreateSuccessAction, carries the new question id.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseCreateQstn;
import ru.pelraro.util.AppUtils;

class CreateQstnCallback extends Api{

    final CreateQstnActivity activity;

    CreateQstnCallback(CreateQstnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onQuestionCreated(caller, (ApiResponseCreateQstn) response, error, state);
    }

    public void onQuestionCreated(Api<ApiResponseCreateQstn> caller, ApiResponseCreateQstn response, Throwable error, Object state){
        // A true result from handleError means the error was already dealt with for this activity,
        // so the response is not read and questionCreated stays unset.
        if(caller.handleError(activity))
            return;

        final String qid = response.qid;

        activity.questionCreated = true;

        AppUtils.showAlert(activity, activity.getString(R.string.create_qstn_success),
                activity.getString(R.string.otvety_mail_ru), new CreateSuccessAction(this, qid));
    }
}
