/*
 * Delivers a Bundle or string result; the two methods take request code and result type in
 * opposite order.
 */
package ru.pelraro.auth;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(final int requestCode, final int resultType, final Bundle result);

    void onResultMessage(final int resultType, final int requestCode, final String result);
}
