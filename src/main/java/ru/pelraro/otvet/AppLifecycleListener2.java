/*
 * Handles the two choices of the rate dialog: rating opens the app's store page, and the later
 * choice opens feedback instead; neither callback uses the stored activity.
 */
package ru.pelraro.otvet;

import android.content.Context;

import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.ratedialogs.RateListener;

class AppLifecycleListener2 implements RateListener{

    final MainActivity activity;

    AppLifecycleListener2(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRate(Context ctx){
        Utils.openAppInStore(ctx);
    }

    @Override
    public void onLater(Context ctx){
        Utils.sendFeedback(ctx);
    }
}
