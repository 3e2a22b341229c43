/*
 * Fills RegistrationRequest's two factory methods with a SignupCmd and a
 * MobileRegistrationRequest, each given its own bundle holding the device info.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "MobileSignUp")
public class MobileSignUpRequest extends RegistrationRequest {

    private static final Log LOG = Log.getLog(MobileSignUpRequest.class);

    public MobileSignUpRequest(Context context, AccountData data) {
        super(context, data);
    }

    @Override
    PhoneCodeRequest createRegistrationCmd(AccountData accountData, Context context) {
        return new SignupCmd(context, accountData, buildDeviceInfoBundle());
    }

    @Override
    TokenRequest createPhoneCmd(AccountData accountData, Context context) {
        return new MobileRegistrationRequest(context, accountData, buildDeviceInfoBundle());
    }

    /**
     * Each call builds a fresh Bundle with a new RegDeviceInfo from the current context under the
     * key "deviceInfo".
     */
    private Bundle buildDeviceInfoBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceInfo", new RegDeviceInfo(getContext()));
        return bundle;
    }

}
