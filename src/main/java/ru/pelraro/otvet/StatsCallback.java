/*
 * Requests app statistics and passes a successful result to the application's updateStats. request
 * starts the call, and onFinished passes the result to onStatsLoaded.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseStats;

class StatsCallback extends Api{

    final MainActivity activity;

    StatsCallback(MainActivity activity){
        this.activity = activity;
    }

    void request(){
        getStats();
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onStatsLoaded(caller, (ApiResponseStats) response, error, state);
    }

    public void onStatsLoaded(Api<ApiResponseStats> caller, ApiResponseStats response, Throwable error, Object state){
        // A failed request is dropped without a message, so updateStats is not called and the
        // stored statistics stay as they were.
        if(isSuccess(response, error))
            OtvetApp.get().updateStats(response);
    }

}
