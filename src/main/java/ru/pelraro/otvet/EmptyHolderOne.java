/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package ru.pelraro.otvet;

public final class EmptyHolderOne{}
