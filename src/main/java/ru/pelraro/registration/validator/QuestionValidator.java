/*
 * Checks a free-text question after trimming. Blank input gives the empty error, more than 64
 * characters after trimming gives the invalid-length error, and anything else gives a ValidResult.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "QuestionValidator")
public class QuestionValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(QuestionValidator.class);
    private static final int MAX_LENGTH = 64;
    private static final int MIN_LENGTH = 1;

    public QuestionValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String incorrectQuestion) {
        // Trimming first makes whitespace-only input empty and keeps outer spaces out of the
        // limit, so 64 characters wrapped in spaces still pass. A null argument throws
        // NullPointerException here.
        incorrectQuestion = incorrectQuestion.trim();
        final ValidationResult result;
        if (TextUtils.isEmpty(incorrectQuestion)) {
            result = new ResourceErrorResult(ResourceIds.QUESTION_EMPTY);
        } else if (incorrectQuestion.length() < MIN_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.QUESTION_INVALID_LENGTH);
        } else if (incorrectQuestion.length() > MAX_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.QUESTION_INVALID_LENGTH);
        } else {
            result = new ValidResult();
        }
        return result;
    }
}
