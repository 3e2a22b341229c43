/*
 * Lets a signup request pass itself to a SignupResponseVisitor by type.
 */
package ru.pelraro.registration.request;

interface SignupVisitable {
    void accept(SignupResponseVisitor visitor);
}
