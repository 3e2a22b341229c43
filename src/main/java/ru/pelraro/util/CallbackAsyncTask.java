package ru.pelraro.util;

import android.os.AsyncTask;

/**
 * Runs runTask on a background thread. onPreExecute and onPostExecute run on the main thread;
 * onPostExecute hands the task to its callback, if one was given.
 * execute() runs tasks one after another, start() runs this one in parallel with others.
 */
public abstract class CallbackAsyncTask extends AsyncTask<Object, Void, Object> {

    protected final PairTask callback;

    public CallbackAsyncTask() {
        this(null);
    }

    public CallbackAsyncTask(PairTask callback) {
        this.callback = callback;
    }

    public abstract void runTask(PairTask callback);

    @Override
    protected Object doInBackground(Object... params) {
        runTask(callback);
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.compareValues(result, this);
        }
    }

    public CallbackAsyncTask start() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
        return this;
    }
}
