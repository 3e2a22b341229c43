package ru.pelraro.auth;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Password filter: letters typed with a Russian keyboard layout become the Latin characters on the
 * same keys (ЙЦУКЕН to QWERTY), so a password typed in the wrong layout still matches, e.g.
 * "зфыы" becomes "pass". Other characters pass unchanged.
 */
class CyrillicInputFilter implements InputFilter {

    private static final String CYRILLIC = "йцукенгшщзхъфывапролджэячсмитьбюё"
            + "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁ";
    private static final String LATIN = "qwertyuiop[]asdfghjkl;'zxcvbnm,.`"
            + "QWERTYUIOP{}ASDFGHJKL:\"ZXCVBNM<>~";

    final LoginActivity activity;

    CyrillicInputFilter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder result = null;
        for (int i = start; i < end; i++) {
            final int index = CYRILLIC.indexOf(source.charAt(i));
            if (index >= 0) {
                if (result == null) {
                    result = new StringBuilder(source.subSequence(start, end));
                }
                result.setCharAt(i - start, LATIN.charAt(index));
            }
        }
        // null keeps the source as typed.
        return result;
    }
}
