/*
 * Single-method contract for producing a request's signature string.
 */
package ru.pelraro;

public interface Signer {
    String sign();
}
