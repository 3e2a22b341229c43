/*
 * Makes the sign-in library's string resource ids available from a holder class, so code outside
 * the generated R takes them from here. Each field holds the same int as the R.string field with
 * the same name. Like any resource id, a value is resolved to text through a Context. No state is
 * kept.
 */
package ru.pelraro.res;

import ru.pelraro.R;

/**
 * String resources of the sign-in library, tied to the generated R.
 */
public final class Strings {
    /**
     * The auth_error_ group is sorted by the number in each name. Keeping that order makes a
     * missing or repeated number easy to spot when one is added.
     */
    public static final int auth_error_400 = R.string.auth_error_400;
    public static final int auth_error_403 = R.string.auth_error_403;
    public static final int auth_error_404 = R.string.auth_error_404;
    public static final int auth_error_429 = R.string.auth_error_429;
    public static final int auth_error_449 = R.string.auth_error_449;
    public static final int auth_error_500 = R.string.auth_error_500;
    public static final int auth_error_503 = R.string.auth_error_503;
    public static final int auth_error_705 = R.string.auth_error_705;
    public static final int auth_error_706 = R.string.auth_error_706;
    public static final int auth_error_707 = R.string.auth_error_707;
    public static final int auth_error_708 = R.string.auth_error_708;
    public static final int auth_error_709 = R.string.auth_error_709;
    public static final int auth_error_712 = R.string.auth_error_712;
    public static final int auth_error_713 = R.string.auth_error_713;
    public static final int auth_error_803 = R.string.auth_error_803;
    public static final int auth_error_804 = R.string.auth_error_804;
    public static final int auth_error_805 = R.string.auth_error_805;
    /**
     * These are plain string resource ids. The text they stand for lives in the resource files, so
     * wording is changed there, not in this class.
     */
    public static final int auth_failed = R.string.auth_failed;
    public static final int auth_failed_italia_online = R.string.auth_failed_italia_online;
    public static final int default_auth_error = R.string.default_auth_error;
    /**
     * The goauth_ entries are string resources as well. Only their ids live here; their values
     * come from the resource files like every other entry.
     */
    public static final int goauth_default_host = R.string.goauth_default_host;
    public static final int goauth_preference_key = R.string.goauth_preference_key;
    public static final int no_network_connection = R.string.no_network_connection;
    public static final int oauth_error = R.string.oauth_error;
    public static final int progress_authorization = R.string.progress_authorization;

    /**
     * The constructor is private and empty, so the class is only a holder of static ids and has no
     * instances.
     */
    private Strings() {
    }
}
