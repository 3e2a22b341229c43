/*
 * Name/value pair whose equality, hash and sort order come from the name plus an integer order, so
 * pairs that share a name are told apart and sorted by order. The value takes no part in equals,
 * hashCode or compareTo, and the order is 0 when the two-argument constructor is used.
 */
package ru.pelraro.auth.util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderedNameValuePair extends BasicNameValuePair implements Comparable {
	private int order;

	/**
	 * The argument must be a NameValuePair or the cast throws ClassCastException.
	 */
	public int compareTo(Object object) {
		return compareOrder((NameValuePair) object);
	}

	public OrderedNameValuePair(final String name, final String value, int order) {
		this(name, value);
		this.order = order;
	}

	public OrderedNameValuePair(final String name, final String value) {
		super(name, value);
	}

	@Override
	public boolean equals(final Object object) {
		if (object == null) {
			return false;
		}
		if (this == object) {
			return true;
		}
		if (!(object instanceof NameValuePair)) {
			return false;
		}
		final NameValuePair that = (NameValuePair) object;
		return this.getName().equals(that.getName()) && that instanceof OrderedNameValuePair
				&& order == ((OrderedNameValuePair) that).getOrder();
	}

	@Override
	public int hashCode() {
		return 31 * this.getName().hashCode() + order;
	}

	@Override
	public String toString() {
		return this.getName() + "=" + this.getValue();
	}

	/**
	 * Sorts by name first, then by order when the other pair is ordered; for example ("a",x,2)
	 * against ("a",y,5) gives -3.
	 */
	public int compareOrder(NameValuePair anotherString) {
		int ret = getName().compareTo(anotherString.getName());
		if (ret == 0 && anotherString instanceof OrderedNameValuePair) {
			ret = order - ((OrderedNameValuePair) anotherString).getOrder();
		}
		return ret;
	}

	public int getOrder() {
		return order;
	}
}
