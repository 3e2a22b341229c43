/*
 * A callback through which DeviceUriAppender gets the mmp value and the no-messaging flag it adds
 * to each URL.
 */
package ru.pelraro.deviceinfo;

public interface DeviceInfoProvider {
    boolean isMessagingDisabled();
    String getMmpId();
}
