/*
 * Supplies the base URL builder, user agent, shared parameters and signature step for requests.
 */
package ru.pelraro;

import android.net.Uri;

public interface UrlBuilderSource {
    Uri.Builder createBuilder();

    String getUserAgent();

    void appendParams(Uri.Builder builder);

    void appendSignature(Uri.Builder builder, Signer signer);
}
