/*
 * Orders name-value pairs for URL signing, first by name and then, for equal names, by order value
 * when both pairs are OrderedNameValuePair.
 */
package ru.pelraro;

import java.util.Comparator;

import org.apache.http.NameValuePair;

import ru.pelraro.auth.util.OrderedNameValuePair;

class ParamComparator implements Comparator {
    final UrlSigner signer;

    ParamComparator(UrlSigner signer) {
        this.signer = signer;
    }

    @Override
    public int compare(Object o, Object o1) {
        return this.comparePairs((NameValuePair) o, (NameValuePair) o1);
    }

    public int comparePairs(NameValuePair nameValuePair, NameValuePair nameValuePair2) {
        int compareTo = nameValuePair.getName().compareTo(nameValuePair2.getName());
        // For example, names "a" and "b" give a negative result, and two "a" pairs with orders 2
        // and 5 give 2 - 5 = -3. If either pair is a plain NameValuePair, equal names compare as
        // 0, and the stable sort keeps their current relative order.
        return (compareTo == 0 && (nameValuePair instanceof OrderedNameValuePair) && (nameValuePair2 instanceof OrderedNameValuePair)) ? ((OrderedNameValuePair) nameValuePair).getOrder() - ((OrderedNameValuePair) nameValuePair2).getOrder() : compareTo;
    }
}
