/*
 * Single-method callback that receives an Intent for the listener to handle.
 */
package ru.pelraro.auth;

import android.content.Intent;

public interface IntentCallback {

    void onIntent(Intent intent);

}
