/*
 * Api subclass that casts each finished response to ApiResponseLoginResult and passes it to
 * onLoginResult, whose body is empty.
 */
package ru.pelraro.otvet.api;

final class LoginApi extends Api {
    @Override
    public void onFinished(Api sender, ApiResponse response, Throwable exception, Object tag) {
        onLoginResult(sender, (ApiResponseLoginResult)response, exception, tag);
    }

    public void onLoginResult(Api<ApiResponseLoginResult> sender, ApiResponseLoginResult result, Throwable exception, Object tag) { }
}
