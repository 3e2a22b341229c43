/*
 * Computes a request signature from a URI's query. collectParams turns every query value into a
 * pair, buildQuery sorts the pairs with ParamComparator and joins them with "&", and sign appends
 * the secret and hashes the result through HashUtils. Subclasses change what is signed by
 * overriding collectParams or getSecret.
 */
package ru.pelraro;

import android.net.Uri;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;

import ru.pelraro.auth.util.OrderedNameValuePair;
import ru.pelraro.deviceinfo.util.HashUtils;
import ru.pelraro.util.log.Log;

public class UrlSigner implements Signer {
    public static final String SIGNING_SALT = "SIGNING_SALT_PLACEHOLDER";
    private static final Log LOG = Log.getLog(UrlSigner.class);
    private Uri uri;

    public UrlSigner(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String sign() {
        // Sorting the pairs first makes the hash independent of the order in which parameters
        // appear in the URI. The secret is appended after the query, so both the parameters and
        // the secret affect the result.
        String data = this.buildQuery(this.uri) + this.getSecret();
        String signature = null;

        try {
            signature = HashUtils.hash(data);
        } catch (NoSuchAlgorithmException e) {
            LOG.e(e.getMessage(), e);
        }

        return signature;
    }

    protected String buildQuery(Uri uri) {
        List params = this.collectParams(uri);
        Collections.sort(params, new ParamComparator(this));
        return TextUtils.join("&", params);
    }

    protected List<NameValuePair> collectParams(Uri uri) {
        // Each value of a repeated name becomes its own pair, so "a=1&a=2" yields two pairs named
        // a.
        List<String> names = new ArrayList<>(uri.getQueryParameterNames());
        List<NameValuePair> params = new ArrayList<>();
        Iterator<String> nameIterator = names.iterator();

        while (nameIterator.hasNext()) {
            String name = nameIterator.next();
            Iterator<String> valueIterator = uri.getQueryParameters(name).iterator();

            while (valueIterator.hasNext()) {
                String value = valueIterator.next();
                params.add(new OrderedNameValuePair(name, value));
            }
        }

        return params;
    }

    protected String getSecret() {
        return "SIGNING_SALT_PLACEHOLDER";
    }
}
