package ru.pelraro.registration.validator;

/**
 * Checks one piece of user data and says what is wrong with it.
 */
public abstract class UserDataValidator<T> {
    public abstract ValidationResult validate(T data);
}
