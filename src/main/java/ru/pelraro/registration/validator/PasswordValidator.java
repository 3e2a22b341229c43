/*
 * Checks a password in a fixed order and returns the first failure: empty, under 6 or over 40
 * characters, equal to the login, all digits, only digits and dots, failing the repetition test in
 * isSimpleSequence, an exact COMMON_PASSWORDS entry, then any space, control or non-ASCII
 * character. Only that last check lists the characters.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "PasswordValidator")
public class PasswordValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PasswordValidator.class);

    /**
     * Null until setLogin runs. Because equals(null) is false, the same-as-login check applies
     * only if setLogin is called before validate.
     */
    private String login;

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 40;

    /**
     * Matched with equals, so case matters: "Qwerty" is not caught.
     */
    private static final String[] COMMON_PASSWORDS = {"qwerty", "1q2w3e", "1q2w3e4r", "q1w2e3", "q1w2e3r4", "123qwe",
            "qazwsx", "qazwsxedc", "qweasd", "qweasdzxc", "asdfgh", "asdfghjkl", "zxcvbn", "gfhjkm", "qwerty123",
            "password"};

    public PasswordValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String password) {
        final ValidationResult result;
        if (TextUtils.isEmpty(password)) {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_EMPTY);
        } else if (password.length() < MIN_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_TOO_SHORT);
        } else if (password.length() > MAX_LENGTH) {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_TOO_LONG);
        } else if (password.equals(login)) {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_SAME_AS_LOGIN);
        } else if (Pattern.compile("[0-9]+").matcher(password).matches()) {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_ALL_DIGITS);
        } else if (!Pattern.compile("[0-9\\.]+").matcher(password).matches()) {
            // True means the repetition test passed. "qwerty" passes it and is then caught by the
            // common list.
            if (isSimpleSequence(password)) {
                boolean isCommonPassword = false;
                // обработать пароль из списка распространенных
                for (String commonPassword : COMMON_PASSWORDS) {
                    if (password.equals(commonPassword)) {
                        isCommonPassword = true;
                        break;
                    }
                }
                if (isCommonPassword) {
                    result = new ResourceErrorResult(ResourceIds.PASSWORD_TOO_SIMPLE);
                } else {
                    List<String> invalidChars = new ArrayList<String>();
                    for (int i = 0; i < password.length(); i++) {
                        char ch = password.charAt(i);
                        // Flags codes below 33 or above 126, which covers space, control and
                        // non-ASCII characters. A space is shown as spaceSubstitute, and each
                        // value is listed once.
                        if (ch < 33 || ch > 126) {
                            String value;
                            if (ch == ' ') {
                                value = getSpaceSubstitute();
                            } else {
                                value = String.valueOf(ch);
                            }
                            if (!invalidChars.contains(value)) {
                                invalidChars.add(value);
                            }
                        }
                    }
                    if (invalidChars.size() > 0) {
                        result = new CharsErrorResult(ResourceIds.PASSWORD_INVALID_CHARS, invalidChars);
                    } else {
                        result = new ValidResult();
                    }
                }
            } else {
                result = new ResourceErrorResult(ResourceIds.PASSWORD_TOO_SIMPLE);
            }
        } else {
            result = new ResourceErrorResult(ResourceIds.PASSWORD_TOO_SIMPLE);
        }
        return result;
    }

    /**
     * Returns false when the rest of the password consists only of its first three characters,
     * true otherwise.
     */
    public boolean isSimpleSequence(String string) {
        // Needs at least four characters for the substring calls, which validate's six-character
        // minimum ensures. Any of the three tests below returns false when the tail is built from
        // the first three characters.
        boolean isSimple = true;

        char ch0 = string.charAt(0);
        char ch1 = string.charAt(1);
        char ch2 = string.charAt(2);
        char[] symbols = {ch0, ch1, ch2};

        // Test one drops the last character. If indices 3 to length-2 are all one of the first
        // three characters, as in "abcaaZ", the result is false.
        String lastStr = string.substring(3, string.length() - 1);
        int lastSimbolLength = lastStr.length();
        for (char s : symbols) {
            if (countChar(lastStr, s) == lastSimbolLength) {
                isSimple = false;
                return isSimple;
            }
        }

        // Test two skips index 3: "abcZbb" gives false because "bb" is all 'b'.
        String lastTwoStr = string.substring(4, string.length());
        int lastTwoSimbolLength = lastTwoStr.length();
        for (char s : symbols) {
            if (countChar(lastTwoStr, s) == lastTwoSimbolLength) {
                isSimple = false;
                return isSimple;
            }
        }

        // Test three accepts a mix of the three characters from index 3 to the end. "abcabc" gets
        // past the first two tests ("ab" and "bc" are mixed), but "abc" is all in the set, so the
        // result is false.
        String lastThreeStr = string.substring(3, string.length());
        for (int i = 0; i < lastThreeStr.length(); i++) {
            char sss = lastThreeStr.charAt(i);
            boolean flag = false;
            for (char s : symbols) {
                if (s == sss) {
                    flag = true;
                }
            }
            if (!flag) {
                break;
            }
            if (i == lastThreeStr.length() - 1) {
                isSimple = false;
                return isSimple;
            }
        }

        return isSimple;
    }

    public int countChar(String str, char ch) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
