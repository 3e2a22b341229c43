/*
 * Empty final class with no members or behavior.
 */
package ru.pelraro.ids;

public final class ResourceStub {}
