/*
 * Runs queued AsyncHttpRequests one after another on the caller's thread, in enqueue order. After
 * each one runs, handleResponse inspects it and its status is copied onto the chain. The first
 * non-OK status stops the chain and drops the remaining queue. Because the loop polls until the
 * queue is empty, handleResponse may enqueue follow-up requests that then run in the same call.
 */
package ru.pelraro.auth.request;

import java.util.LinkedList;

import ru.pelraro.util.log.Log;

public abstract class ChainedRequest extends Request {

    private static final Log log = Log.getLog(ChainedRequest.class);

    private LinkedList<AsyncHttpRequest> pending = new LinkedList<AsyncHttpRequest>();
    private AsyncHttpRequest current;

    public void enqueue(AsyncHttpRequest request) {
        pending.add(request);
    }

    public void clear() {
        pending.clear();
    }

    @Override
    public void execute() {
        // runs queued requests until the queue is empty or one of them fails
        while (true) {
            AsyncHttpRequest nextRequest = pending.poll();
            if (nextRequest != null) {
                nextRequest.execute();
                // Set only after execute returns, so getCurrent still points to the previous
                // request while the next one is running.
                current = nextRequest;

                handleResponse(nextRequest);
                propagateStatus(nextRequest);

                // The decision uses the request's own status, so an overridden propagateStatus
                // cannot keep a failed chain running.
                if (nextRequest.getStatus() != ResponseStatus.OK) {
                    clear();
                    break;
                }
            } else {
                break;
            }
        }
    }

    protected void propagateStatus(AsyncHttpRequest request) {
        setStatus(request.getStatus());
    }

    public AsyncHttpRequest getCurrent() {
        return current;
    }

    public abstract void handleResponse(AsyncHttpRequest response);
}
