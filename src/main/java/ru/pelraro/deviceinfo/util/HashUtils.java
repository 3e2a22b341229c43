package ru.pelraro.deviceinfo.util;

import java.security.NoSuchAlgorithmException;

import ru.pelraro.deviceinfo.DeviceIdGenerator;

/**
 * Hash used for request signatures and device ids: the MD5 hex of DeviceIdGenerator.md5
 * (32 lower-case hex digits).
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String data) throws NoSuchAlgorithmException {
        return DeviceIdGenerator.md5(data);
    }

    public static String computeHash(String data) throws NoSuchAlgorithmException {
        return hash(data);
    }
}
