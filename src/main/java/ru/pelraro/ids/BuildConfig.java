package ru.pelraro.ids;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String AUTHENTICATOR_TYPE = "ru.pelraro.Authenticator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int SCHEMA_VERSION = 2;
    public static final String BUILD_TAG = "";
}
