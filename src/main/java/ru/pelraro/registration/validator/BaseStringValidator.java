/*
 * Gives the string validators a localized text to show in place of a space, plus a helper that
 * lists each character a regex matches, once.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.ids.ResourceIds;

public abstract class BaseStringValidator extends UserDataValidator<String> {
    protected final String spaceSubstitute;

    /**
     * The replacement text is read once from resources, so the Context is needed only at
     * construction.
     */
    protected BaseStringValidator(Context context) {
        this.spaceSubstitute = context.getString(ResourceIds.SPACE_SUBSTITUTE);
    }

    public String getSpaceSubstitute() {
        return spaceSubstitute;
    }

    /**
     * Runs the regex over the whole string and splits every match into single characters. A space
     * is swapped for spaceSubstitute, and each value is kept once in first-seen order. For
     * example, "[^a-zA-Z0-9]+" on "a b!!c" gives [spaceSubstitute, "!"]. An empty list means
     * nothing matched.
     */
    protected List<String> collectInvalidChars(String regex, String string) {
        Pattern investigatePattern = Pattern.compile(regex);
        Matcher matcher = investigatePattern.matcher(string);
        List<String> invalidChars = new ArrayList<String>();
        while (matcher.find()) {
            String group = matcher.group(0);
            for (char currentChar : group.toCharArray()) {
                String currentCharAsString;
                if (currentChar == ' ') {
                    currentCharAsString = getSpaceSubstitute();
                } else {
                    currentCharAsString = String.valueOf(currentChar);
                }
                if (!invalidChars.contains(currentCharAsString)) {
                    invalidChars.add(currentCharAsString);
                }
            }
        }
        return invalidChars;
    }
}
