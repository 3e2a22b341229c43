/*
 * Error result that carries only a string resource id. The text is looked up when getMessage is
 * called, with whichever Context the caller passes.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import ru.pelraro.util.log.Log;

public class ResourceErrorResult extends BaseErrorResult {

    private final Log log = Log.getLog(ResourceErrorResult.class);
    private int messageResId;

    public ResourceErrorResult(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(messageResId);
    }

    public int getMessageResId() {
        return messageResId;
    }
}
