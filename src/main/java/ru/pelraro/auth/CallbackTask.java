/*
 * Base AsyncTask that produces a Request in the background and hands it to a weakly held callback
 * through the subclass's onResult. Delivery happens only when the task was not cancelled and the
 * callback is still reachable. Calling clearCallback drops the callback, so the task then delivers
 * nothing.
 */
package ru.pelraro.auth;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.pelraro.UrlBuilderSource;
import ru.pelraro.auth.request.Request;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "CallbackTask", logLevel = Log.Level.V)
public abstract class CallbackTask<R extends Request, C> extends AsyncTask<Void, Void, R> {

	private static final Log LOG = Log.getLog(CallbackTask.class);

	private final UrlBuilderSource session;
	private final WeakReference<C> callbackRef;

	public CallbackTask(final UrlBuilderSource session, final C callback) {
		this.session = session;
		callbackRef = new WeakReference<>(callback);
	}

	@Override
	protected void onPostExecute(R r) {
		deliverResult(r);
	}

	protected void deliverResult(R request) {
		if (!isCancelled()) {
			final C callback = callbackRef.get();
			if (callback != null) {
				onResult(request, callback);
			}
		}
	}

	protected abstract void onResult(R request, C callback);

	public void clearCallback() {
		if (callbackRef != null) {
			callbackRef.clear();
		}
	}

	public UrlBuilderSource getSession() {
		return session;
	}
}
