/*
 * Lets a request pass itself to a ResponseVisitor, which picks the overload by type.
 */
package ru.pelraro.registration.request;

interface Visitable {
    void accept(ResponseVisitor visitor);
}
