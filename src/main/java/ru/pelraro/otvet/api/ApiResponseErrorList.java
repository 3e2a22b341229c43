/*
 * Keeps one shared table that maps numeric error codes to message text. The table is downloaded
 * from the server and mirrored in a JSON file in the app's files directory. load() sets the
 * fallback text from resources, fetches the table synchronously, and reads the cached file if the
 * fetch yields nothing; getErrorText then looks codes up in whichever table was kept. fromResponse
 * stores the response ETag and rewrites the cache only when a 200 body parses to a non-empty
 * table.
 */
package ru.pelraro.otvet.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.http.HttpResponse;
import ru.pelraro.otvet.tools.Utils;

public class ApiResponseErrorList extends ApiResponse {
    private static final String FILENAME = "errors.json";

    /**
     * Null until load() finds a table, which makes getErrorText fall back to defaultError.
     */
    private static ApiResponseErrorList INSTANCE;
    private static String defaultError;

    HashMap<Integer, String> errors;

    private ApiResponseErrorList(HashMap<Integer, String> errors) {
        this.errors = errors;
    }

    private static File getErrorsFile() {
        return new File(OtvetApp.get().getFilesDir(), FILENAME);
    }

    public static boolean load() {
        boolean success = true;
        defaultError = OtvetApp.get().getString(R.string.error);
        INSTANCE = (ApiResponseErrorList) new ErrorListApi().setSync(true).getErrorList();
        if (INSTANCE == null) {
            INSTANCE = readCachedErrors();
            // Returns false only when neither the server nor the cache produced a table.
            success = INSTANCE != null;
        }

        return success;
    }

    public static ApiResponseErrorList readCachedErrors() {
        ApiResponseErrorList cached = null;

        try {
            String content = Utils.readFile(getErrorsFile());
            if (!TextUtils.isEmpty(content)) {
                HashMap<Integer, String> errors = parseErrors(new JSONObject(content));
                if (errors != null && !errors.isEmpty()) cached = new ApiResponseErrorList(errors);
            }
        } catch (Throwable tr) {
            Utils.logTrace(tr);
        }
        return cached;
    }

    public static ApiResponseErrorList fromResponse(HttpResponse resp) {
        ApiResponseErrorList listFromResponse = null;

        try {
            String etag = resp.getHeaders().getHeader("ETag");
            if (!TextUtils.isEmpty(etag)) OtvetApp.get().setErrListEtag(etag);

            if (resp.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String json_str = resp.getText();
                HashMap<Integer, String> errors = parseErrors(new JSONObject(json_str));
                if (errors != null && !errors.isEmpty()) {
                    ApiResponseErrorList parsed = new ApiResponseErrorList(errors);
                    // The file is written only after parsing succeeds, so a body that fails to
                    // parse leaves the existing cache in place.
                    Utils.writeFile(json_str, getErrorsFile());
                    listFromResponse = parsed;
                }
            }
        } catch (Throwable tr) {
            Utils.logTrace(tr);
        }

        return listFromResponse;
    }

    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> parseErrors(JSONObject json) {
        HashMap<Integer, String> errors = null;

        try {
            errors = new HashMap<>();
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = json.getString(key);
                // Integer.decode also accepts hex and octal keys, so "0x10" becomes 16 and "010"
                // becomes 8; any key that fails to decode discards the whole table, not just that
                // entry.
                errors.put(Integer.decode(key), value);
            }
        } catch (Throwable tr) {
            Utils.logTrace(tr);
            errors = null;
        }

        return errors;
    }

    /**
     * With table {404: "Not found"}, code 404 returns "Not found"; a missing code or empty text
     * gives defaultError, which stays null if load() never ran.
     */
    public static String getErrorText(int code) {
        String error;
        if (INSTANCE == null) {
            error = defaultError;
        } else {
            error = INSTANCE.errors.get(code);
            if (TextUtils.isEmpty(error)) error = defaultError;
        }
        return error;
    }
}
