/*
 * Base for handlers, typed by an activity class, that start an authentication flow and handle its
 * result for an account name. Subclasses supply both steps.
 */
package ru.pelraro.registration.ui;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

public abstract class AuthActionHandler<T extends BaseAuthActivity> {
    public abstract void handleAuthResult(String accountName, T activity);

    public abstract void launchFlow(T activity, String accountName, String accountType, Bundle bundle);

    public String getAccountPackage() {
        return "ru.pelraro";
    }

    public Bundle buildAppsFlyerBundle(Context context) {
        Bundle result = new Bundle();
        // The bundle holds one string under "extenid", which is whatever AppsFlyerLib.b returns
        // for this context.
        result.putString("extenid", AppsFlyerLib.b(context));
        return result;
    }
}
