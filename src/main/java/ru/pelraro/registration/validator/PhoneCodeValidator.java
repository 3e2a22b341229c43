/*
 * Accepts a phone code only if it is one or more ASCII digits. Null or empty gives the empty
 * error, anything else gives the invalid error, and there is no length limit.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "PhoneCodeValidator")
public class PhoneCodeValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PhoneCodeValidator.class);
    private static final String DIGITS_PATTERN = "[0-9]+";

    public PhoneCodeValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String phoneCode) {
        final ValidationResult result;
        if (TextUtils.isEmpty(phoneCode)) {
            result = new ResourceErrorResult(ResourceIds.PHONE_CODE_EMPTY);
        } else if (Pattern.compile(DIGITS_PATTERN).matcher(phoneCode).matches()) {
            result = new ValidResult();
        } else {
            result = new ResourceErrorResult(ResourceIds.PHONE_CODE_INVALID);
        }
        return result;
    }

}
