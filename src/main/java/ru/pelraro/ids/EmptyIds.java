/*
 * Declares an empty final class with no fields or methods.
 */
package ru.pelraro.ids;

public final class EmptyIds {
}
