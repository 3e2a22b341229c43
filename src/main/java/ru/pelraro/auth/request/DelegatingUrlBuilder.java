/*
 * Forwards every UrlBuilderSource call unchanged to a wrapped source, with one exception.
 * appendSignature ignores the signer it receives and passes an ExtraQueryParams instead, built
 * from the current URL and the owner PostRequest's params.
 */
package ru.pelraro.auth.request;

import android.net.Uri;

import ru.pelraro.ExtraQueryParams;
import ru.pelraro.Signer;
import ru.pelraro.UrlBuilderSource;

class DelegatingUrlBuilder implements UrlBuilderSource {
    final PostRequest owner;
    private UrlBuilderSource delegate;

    DelegatingUrlBuilder(PostRequest owner, UrlBuilderSource delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public Uri.Builder createBuilder() {
        return this.delegate.createBuilder();
    }

    @Override
    public String getUserAgent() {
        return this.delegate.getUserAgent();
    }

    @Override
    public void appendParams(Uri.Builder builder) {
        this.delegate.appendParams(builder);
    }

    @Override
    public void appendSignature(Uri.Builder url, Signer rqSigner) {
        // url.build() takes a snapshot of the builder, so params appended before this call are
        // included.
        this.delegate.appendSignature(url, new ExtraQueryParams(url.build(), owner.getParams()));
    }

}
