package ru.pelraro.otvet;

public final class GcmPermission {
    /**
     * Prefixed with the application id "ru.pelraro.otvet" used in BuildConfig.
     */
    public static final String PERMISSION = "ru.pelraro.otvet.gcm.permission.C2D_MESSAGE";
}
