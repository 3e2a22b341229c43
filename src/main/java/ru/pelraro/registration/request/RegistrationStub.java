/*
 * Declares an empty package-private class with no fields or methods.
 */
package ru.pelraro.registration.request;

class RegistrationStub {
}
