/*
 * Extends the URL signer so that a fixed list of extra name-value pairs is signed together with
 * the pairs read from the URI's query. The list given to the constructor is kept as passed and
 * read each time a signature is built.
 */
package ru.pelraro;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ExtraQueryParams extends UrlSigner {
    private List<NameValuePair> extraParams;

    public ExtraQueryParams(Uri uri, List<NameValuePair> list) {
        super(uri);
        this.extraParams = list;
    }

    @Override
    public List<NameValuePair> collectParams(Uri uri) {
        List<NameValuePair> collectParams = super.collectParams(uri);
        List<NameValuePair> arrayList = new ArrayList(this.extraParams);
        for (NameValuePair nameValuePair : collectParams) {
            // contains relies on the pairs' equals, so a URI pair equal to an extra is left out
            // and appears only once; the order of the combined list does not matter because
            // buildQuery sorts it afterwards.
            if (!this.extraParams.contains(nameValuePair)) {
                arrayList.add(nameValuePair);
            }
        }
        return arrayList;
    }
}
