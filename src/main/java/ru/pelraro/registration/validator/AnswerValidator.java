/*
 * Checks a free-text answer after trimming the surrounding whitespace. Blank input gives the
 * empty-answer error. More than 64 characters after trimming gives the too-long error. Anything
 * else gives a ValidResult.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "AnswerValidator")
public class AnswerValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(AnswerValidator.class);
    private static final int MAX_LENGTH = 64;
    private static final int MIN_LENGTH = 1;

    public AnswerValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String incorrectAnswer) {
        // Trimming first makes whitespace-only input count as empty and keeps outer spaces out of
        // the length limit. A null argument throws NullPointerException here, so callers must pass
        // non-null text.
        incorrectAnswer = incorrectAnswer.trim();
        final ValidationResult result;
        if (TextUtils.isEmpty(incorrectAnswer)) {
            result = new ResourceErrorResult(ResourceIds.ANSWER_EMPTY);
        } else if (incorrectAnswer.length() < MIN_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.ANSWER_TOO_SHORT);
        } else if (incorrectAnswer.length() > MAX_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.ANSWER_TOO_LONG);
        } else {
            result = new ValidResult();
        }
        return result;
    }
}
