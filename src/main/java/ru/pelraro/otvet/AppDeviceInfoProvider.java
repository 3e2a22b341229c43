/*
 * Reports device details for the deviceinfo library: messaging counts as disabled exactly when
 * push is off, and the id is the fixed string "otvet".
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.gcm.GcmRegistration;

class AppDeviceInfoProvider implements ru.pelraro.deviceinfo.DeviceInfoProvider {
    final OtvetApp app;

    AppDeviceInfoProvider(OtvetApp app) {
        this.app = app;
    }

    @Override
    public boolean isMessagingDisabled() {
        return !GcmRegistration.isPushEnabled();
    }

    @Override
    public String getMmpId() {
        return "otvet";
    }

}
