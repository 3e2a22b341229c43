package ru.pelraro.contentapps.engine.activity;

import android.os.Message;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseLoginResult;

/**
 * Token refresh for a sign-in with a device account's token: the reply is posted to the page's
 * handler; a missing reply is posted as an empty result, which the page shows as a network error.
 */
class LoginPageApi extends Api<ApiResponseLoginResult>
{
	final LoginPage page;

	LoginPageApi(LoginPage page)
	{
		this.page = page;
	}

	@Override
	public void onFinished(Api<ApiResponseLoginResult> api, ApiResponseLoginResult response, Throwable exception, Object reserved) {
		Message.obtain(page.lifecycleTracker, 0, response != null ? response : new ApiResponseLoginResult()).sendToTarget();
	}
}
