/*
 * Declares no members and holds no constants at all.
 */
package ru.pelraro.uikit.scroll;

class ScrollConstants {
}
