/*
 * Pair-task listener: a left value of -1 starts an AuthRetryTask for the Api, and any other value
 * calls the wrapped listener's compare, if one is set.
 */
package ru.pelraro.otvet.api;

import ru.pelraro.util.PairTask;

class AuthRetryListener extends PairTask {
	final Api api;
	final PairTask listener;

	AuthRetryListener(Api api, PairTask listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public int compareValues(Object left, Object right) {
		int result = (Integer)left;
		if (result == -1) new AuthRetryTask(api).execute();
		else if (listener != null) listener.compare();
		return 0;
	}
}
