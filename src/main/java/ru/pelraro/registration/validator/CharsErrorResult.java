/*
 * Error result that appends the offending characters to the resource message as a readable list.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

public class CharsErrorResult extends ResourceErrorResult {

    List<String> chars;

    private final Log log = Log.getLog(CharsErrorResult.class);

    /**
     * An empty list is rejected with IllegalArgumentException because getMessage needs at least
     * one element. Validators build this only when their list is non-empty.
     */
    CharsErrorResult(int messageResId, List<String> chars) {
        super(messageResId);
        if (chars.isEmpty()) {
            throw new IllegalArgumentException("charsList must be not empty");
        }
        this.chars = chars;
    }

    @Override
    public String getMessage(Context context) {
        String text;
        // One character gives "message x". For ["#", "$", "%"] the text is "message #, $
        // <LAST_ITEM_SEPARATOR text> %", with commas before all but the last item.
        if (chars.size() == 1) {
            text = super.getMessage(context) + " " + chars.get(0);
        } else {
            text = super.getMessage(context)
                    + " " + TextUtils.join(", ", chars.subList(0, chars.size() - 1))
                    + " " + context.getString(ResourceIds.LAST_ITEM_SEPARATOR)
                    + " " + chars.get(chars.size() - 1);
        }
        return text;
    }

    public List<String> getChars() {
        return chars;
    }
}
