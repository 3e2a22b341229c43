/*
 * Declares an empty final class that has no declared members.
 */
package ru.pelraro.uikit;

public final class UikitPlaceholder {
}
