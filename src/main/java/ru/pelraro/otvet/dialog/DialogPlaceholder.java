package ru.pelraro.otvet.dialog;

/**
 * Empty package-private class with no members or behavior.
 */
class DialogPlaceholder
{
}
