/*
 * Runs a DoregistrationRequest on an AsyncTask worker thread and reports the outcome to a
 * DoregistrationActivity. The constructor captures the form values and builds a
 * PreferenceHostProvider from the activity. doInBackground creates and executes the request.
 * onPostExecute runs on the main thread and passes the request to onRequestDone, which finishes
 * the activity with a result on OK and otherwise hands the request to onRegistrationResult.
 */
package ru.pelraro.registration.request;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.DoregistrationRequest;
import ru.pelraro.auth.request.Request;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.ui.DoregistrationActivity;
import ru.pelraro.util.log.Log;

public class DoRegistrationTask extends AsyncTask<Void, Void, DoregistrationRequest> {

    private static final Log log = Log.getLog(DoRegistrationTask.class);
    private final String name;
    private final String surname;
    private final String email;
    /**
     * Held weakly so the task does not keep a finished activity alive; onRequestDone drops the
     * result once it has been collected.
     */
    private final WeakReference<DoregistrationActivity> activityRef;
    private final UrlBuilderSource requestFactory;
    private final String captcha;
    private final String captchaUrl;

    @Override
    protected DoregistrationRequest doInBackground(Void... params) {
        return runRequest(params);
    }

    @Override
    protected void onPostExecute(DoregistrationRequest request) {
        onRequestDone(request);
    }

    public DoRegistrationTask(String name, String surname, String captcha, String email, String captchaUrl, DoregistrationActivity activity) {
        this.name = name;
        this.surname = surname;
        this.captcha = captcha;
        this.email = email;
        this.captchaUrl = captchaUrl;
        this.activityRef = new WeakReference<DoregistrationActivity>(activity);
        this.requestFactory = new PreferenceHostProvider(activity, "doreg", ResourceIds.doregHostPrefKey, ResourceIds.doregDefaultHost);
    }

    protected DoregistrationRequest runRequest(Void... aVoid) {
        // The argument order differs from the constructor's: email comes first, then name,
        // surname, captcha and captcha URL.
        DoregistrationRequest request = new DoregistrationRequest(requestFactory, email, name, surname, captcha, captchaUrl);
        request.execute();
        return request;
    }

    protected void onRequestDone(DoregistrationRequest request) {
        final DoregistrationActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (request.getStatus() == Request.ResponseStatus.OK) {
            activity.finishWithResult();
        } else {
            activity.onRegistrationResult(request);
        }
    }


}
