/*
 * Adapts a BundleHandler to BundleCallback by forwarding each result bundle unchanged.
 */
package ru.pelraro.auth;

import android.os.Bundle;

class BundleCallbackAdapter implements BundleCallback {
    final BundleHandler delegate;

    BundleCallbackAdapter(BundleHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Bundle result) {
        delegate.deliverResult(result);
    }
}
