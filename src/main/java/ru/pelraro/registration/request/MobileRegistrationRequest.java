/*
 * A TokenRequest whose reg_token target is "user/signup/mobile" instead of the default signup
 * path; everything else is inherited unchanged.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "RequestCode", logLevel = Log.Level.V)
public class MobileRegistrationRequest extends TokenRequest {

    public MobileRegistrationRequest (Context context, AccountData accountData, Bundle bundle){
        super(context,accountData,"user/signup/mobile",bundle);
    }

}
