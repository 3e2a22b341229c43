/*
 * Maps a numeric authentication status code to a localized error message taken from the given
 * context's string resources.
 */
package ru.pelraro.auth;

import android.content.Context;

import ru.pelraro.res.Strings;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "AuthErrors")
public class AuthErrors {
	private static final Log log = Log.getLog(AuthErrors.class);

	/**
	 * Needs a non-null context; error is used only as a format argument for codes 805 and 712 and
	 * is ignored for all others.
	 */
	public static String getErrorMessage(Context context, String error, int statusCode) {
		String result;
		switch(statusCode)
		{
		case 803:
			result = context.getString(Strings.auth_error_803);
			break;
		case 804:
			result = context.getString(Strings.auth_error_804);
			break;
		case 805:
			// Only 805 and 712 put the error text into the message, so 805 with "timeout" yields
			// the 805 string formatted with "timeout".
			result = context.getString(Strings.auth_error_805, error);
			break;
		case 709:
			result = context.getString(Strings.auth_error_709);
			break;
		case 400:
			result = context.getString(Strings.auth_error_400);
			break;
		case 403:
			result = context.getString(Strings.auth_error_403);
			break;
		case 404:
			result = context.getString(Strings.auth_error_404);
			break;
		case 429:
			result = context.getString(Strings.auth_error_429);
			break;
		case 449:
			result = context.getString(Strings.auth_error_449);
			break;
		case 500:
			result = context.getString(Strings.auth_error_500);
			break;
		case 503:
			result = context.getString(Strings.auth_error_503);
			break;
		case 705:
			result = context.getString(Strings.auth_error_705);
			break;
		case 706:
			result = context.getString(Strings.auth_error_706);
			break;
		case 707:
			result = context.getString(Strings.auth_error_707);
			break;
		case 708:
			result = context.getString(Strings.auth_error_708);
			break;
		case 712:
			result = context.getString(Strings.auth_error_712, error);
			break;
		case 713:
			result = context.getString(Strings.auth_error_713);
			break;
		// Any unlisted code, such as 401, falls back to the same message as 709.
		default:
			result = context.getString(Strings.auth_error_709);
			break;
		}
		return result;
	}

}
