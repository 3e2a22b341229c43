package ru.pelraro.auth;

import android.os.Bundle;

/**
 * Receives the result bundle of an authorization run.
 */
public interface BundleCallback {
    void onResult(Bundle result);
}
