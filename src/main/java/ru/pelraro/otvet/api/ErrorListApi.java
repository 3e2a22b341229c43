/*
 * Api subclass that casts each finished response to ApiResponseErrorList and passes it to
 * onErrorListResult, whose body is empty.
 */
package ru.pelraro.otvet.api;

final class ErrorListApi extends Api {
    @Override
    public void onFinished(Api sender, ApiResponse response, Throwable exception, Object tag) {
        onErrorListResult(sender, (ApiResponseErrorList)response, exception, tag);
    }

    public void onErrorListResult(Api<ApiResponseErrorList> sender, ApiResponseErrorList result, Throwable exception, Object tag) { }
}
