/*
 * Wraps another UrlBuilderSource and forwards builder creation, user agent and signing unchanged.
 * Its only addition is a DeviceSecret query parameter holding the installation id.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.net.Uri;

import ru.pelraro.Signer;
import ru.pelraro.UrlBuilderSource;
import ru.pelraro.deviceinfo.InstallationId;

class SmsUrlBuilderWrapper implements UrlBuilderSource {

    final SmsAuthStrategy owner;
    final UrlBuilderSource delegate;
    final Context context;

    SmsUrlBuilderWrapper(SmsAuthStrategy owner, UrlBuilderSource defaultTask, Context context) {
        this.owner = owner;
        this.delegate = defaultTask;
        this.context = context;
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
        // The secret is added before delegating, so it precedes all of the delegate's parameters
        // in the query string.
        builder.appendQueryParameter("DeviceSecret", InstallationId.getInstallationId(this.context));
        this.delegate.appendParams(builder);
    }

    @Override
    public void appendSignature(Uri.Builder uriBuilder, Signer signer) {
        delegate.appendSignature(uriBuilder, signer);
    }

}
