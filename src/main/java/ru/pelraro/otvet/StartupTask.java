/*
 * Start-screen task in which runTask stores the result of ApiResponseErrorList.load() in the
 * activity's launchHandled flag. onResult then reads that flag and opens the main activity when it
 * is true, or finishes the start screen when it is false.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.ApiResponseErrorList;
import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

class StartupTask extends CallbackAsyncTask {

    final SartActivtiy activity;

    StartupTask(SartActivtiy activity) {
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onResult((Void)result);
    }

    @Override
    public void runTask(PairTask callback) {
        this.activity.launchHandled = ApiResponseErrorList.load();
    }

    protected void onResult(Void result) {
        if(this.activity.launchHandled) {
            this.activity.openMainActivity();
        } else {
            this.activity.finish();
        }

    }
}
