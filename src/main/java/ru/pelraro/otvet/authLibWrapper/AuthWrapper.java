/*
 * Stores each account's auth result bundle as a private JSON file named after the account, reads
 * it back and replays it to reauthenticate. The static handler field holds one shared
 * AuthWrapperHandler that startLogin resets and the login screens read and write, so its
 * authorized flag and resultBundle carry state between activities. reauthenticate chains
 * loadAccountBundle, withDefaults, the default authenticator and writeBundleFile.
 */
package ru.pelraro.otvet.authLibWrapper;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;

import org.json.JSONObject;

import ru.pelraro.auth.AccountInfo;
import ru.pelraro.auth.Authenticator;
import ru.pelraro.registration.ui.AuthActionHandler;

public class AuthWrapper {
    /**
     * These keys, together with KEY_ACCOUNT_TYPE and KEY_ERROR_CODE, hold the same strings as the
     * matching AccountManager result keys.
     */
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_AUTH_ACCOUNT = "authAccount";
    public static final String KEY_AUTH_TOKEN = "authtoken";
    public static final String KEY_PARAM_TOKEN = "BUNDLE_PARAM_TOKEN";
    public static final String KEY_PARAM_PASSWORD = "BUNDLE_PARAM_PASSWORD";


    public static final String KEY_SECURITY_TOKENS = "security_tokens_extra";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_MAILRU_ACCOUNT_TYPE = "mailru_accountType";

    // bundled JSON file suffix
    static final String BUNDLE_SUFFIX = ".bundle";
    public static final String KEY_ACCOUNT_TYPE = "accountType";
    static AuthWrapperHandler handler;

    public static boolean saveAccount(Context context, Bundle result) {
        return writeBundleFile(context, toBundleFileName(result.getString(KEY_AUTH_ACCOUNT)), result);
    }

    public static boolean clearStoredFiles(Context context) {
        boolean result = false;

        final File filesDir = context.getFilesDir();
        for (File file : filesDir.listFiles()) {
            if (file.exists() && !file.isDirectory()) {
                if (file.getName().indexOf("@") > 0 && file.getName().indexOf(".") > 0)
                    file.delete();
            }
        }

        final File webviewDir = context.getDir("webview", 0);
        if (webviewDir.exists() && webviewDir.isDirectory()) {
            final File cookieDir = new File(webviewDir, "Cookies");
            if (cookieDir.exists() && cookieDir.isDirectory()) {
                for (File file : cookieDir.listFiles())
                    file.delete();
            }
        }

        result = true;

        return result;
    }

    public static Bundle loadAccountBundle(Context context, String accountName) {
        return readBundleFile(context, toBundleFileName(accountName));
    }

    public static String findStoredAccountName(Context context) {
        String result = null;

        String[] files = context.fileList();
        if (files != null) {
            for (String fileName : files) {
                if (fileName.endsWith(BUNDLE_SUFFIX) && fileName.indexOf('@') > -1) {
                    result = fileName.substring(0, fileName.length() - BUNDLE_SUFFIX.length());
                    break;
                }
            }
        }

        return result;
    }

    /**
     * putOpt skips null values, so keys holding null are not saved; the private file is
     * overwritten, and any Throwable is printed and reported as false.
     */
    public static boolean writeBundleFile(Context context, String name, Bundle bundle) {
        boolean result = false;

        try {
            JSONObject json = new JSONObject();

            for (String key : bundle.keySet())
                json.putOpt(key, bundle.get(key));

            FileOutputStream stream = context.openFileOutput(name, Context.MODE_PRIVATE);
            stream.write(json.toString().getBytes());
            stream.flush();
            stream.close();

            result = true;
        } catch (Throwable ex) {
            ex.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Works on a copy and leaves the argument unchanged. The account type is filled only when
     * absent, while KEY_PARAM_PASSWORD is always set from KEY_PASSWORD, to null if that key is
     * missing.
     */
    public static Bundle withDefaults(Bundle bundle) {
        Bundle result = new Bundle(bundle);
        if (!result.containsKey(KEY_ACCOUNT_TYPE))
            result.putString(KEY_ACCOUNT_TYPE, "ru.pelraro");

        result.putString(KEY_PARAM_PASSWORD, getPassword(bundle));
        return result;
    }

    /**
     * Restores only String, Integer and Boolean values, so numbers parsed as Long or Double,
     * nested objects and arrays are dropped. Returns null if the file is missing or is not valid
     * JSON, and the stream is closed either way.
     */
    public static Bundle readBundleFile(Context context, String name) {
        Bundle result = null;
        FileInputStream str = null;
        try {
            str = context.openFileInput(name);
            byte[] buf = new byte[(int)str.getChannel().size()];
            str.read(buf);
            JSONObject json = new JSONObject(new String(buf));

            result = new Bundle();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.opt(key);
                if (value != null) {
                    if (value instanceof String)
                        result.putString(key, (String) value);
                    else if (value instanceof Integer)
                        result.putInt(key, ((Integer)value).intValue());
                    else if (value instanceof Boolean)
                        result.putBoolean(key, ((Boolean)value).booleanValue());
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            result = null;
        } finally {
            if (str != null) {
                try {
                    str.close();
                } catch (Throwable ignored) {
                }
            }
        }

        return result;
    }


    /**
     * Returns the authenticator's bundle, or null if that bundle contains errorCode or anything
     * throws, including when no bundle is stored and withDefaults receives null. Only a success
     * rewrites the file, with the defaulted parameters, so later loads already carry the account
     * type and KEY_PARAM_PASSWORD.
     */
    public static Bundle reauthenticate(Context context, String accountName) {
        Bundle result = null;
        Bundle sourceBundle = AuthWrapper.loadAccountBundle(context, accountName);
        try
        {
            Bundle params = AuthWrapper.withDefaults(sourceBundle);
            Bundle data = Authenticator.Type.DEFAULT.getStrategy().authenticate(context, AuthWrapper.toAccountData(sourceBundle), params);
            if (!data.containsKey(AuthWrapper.KEY_ERROR_CODE))
            {

                AuthWrapper.writeBundleFile(context, AuthWrapper.toBundleFileName(AuthWrapper.getAccountName(sourceBundle)), params);
                result = data;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static boolean isLoginActive() {
        return MailRuLoginActivity.isActive;
    }

    public static String getAccountName(Bundle bundle) {
        return bundle.getString(KEY_AUTH_ACCOUNT);
    }

    public static String getAuthToken(Bundle bundle) {
        return bundle.getString(KEY_AUTH_TOKEN);
    }

    public static String getPassword(Bundle bundle) {
        return bundle.getString(KEY_PASSWORD);
    }

    public static String getAccountType(Bundle bundle) {
        final String accountType = bundle.getString(KEY_ACCOUNT_TYPE);
        return accountType == null ? "ru.pelraro" : accountType;
    }

    /**
     * A fresh handler clears any earlier attempt's authorized flag and result bundle; the callback
     * reaches the activity through its static pendingListener.
     */
    public static void startLogin(Context ctx, AuthCallback callback) {
        handler = new AuthWrapperHandler();
        MailRuLoginActivity.launch(ctx, callback);
    }

    public static String toBundleFileName(String accountName) {
        return accountName + BUNDLE_SUFFIX;
    }
    public static AccountInfo toAccountData(Bundle bundle) {
        return new AccountInfo(getAccountName(bundle), getAccountType(bundle));
    }

    /**
     * Creates the shared handler lazily; every caller gets the same instance until startLogin
     * replaces it.
     */
    public static AuthActionHandler getHandler() {
        if (handler == null)
            handler = new AuthWrapperHandler();
        return handler;
    }


}
