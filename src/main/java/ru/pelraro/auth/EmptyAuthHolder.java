/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package ru.pelraro.auth;

class EmptyAuthHolder {
}
