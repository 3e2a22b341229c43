/*
 * Runs one Request off the main thread with AsyncTask and then calls the onFinished hook, both
 * after normal completion and after cancellation.
 */
package ru.pelraro.registration.request;

import android.os.AsyncTask;

import ru.pelraro.auth.request.Request;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "AsyncTaskCmd")
public class RequestAsyncTask extends AsyncTask<Void, Void, Void> {
	private static final Log LOG = Log.getLog(RequestAsyncTask.class);
	private final Request request;

	@Override
	protected Void doInBackground(Void... params) {
		return runRequest(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}

	public RequestAsyncTask(Request request) {
		super();
		this.request = request;
	}

	protected Void runRequest(Void... params) {
        // Called on the AsyncTask worker thread, so execute() may block.
        request.execute();
        return null;
    }
	
	protected void handleResult(Void result) {
        super.onPostExecute(result);
        onFinished();
    }
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		onFinished();
	}
	
	/**
	 * Empty hook for subclasses; it runs on the main thread in both cases.
	 */
	protected void onFinished() {
	}
}
