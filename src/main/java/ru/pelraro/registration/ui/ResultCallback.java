package ru.pelraro.registration.ui;

/**
 * What a confirmation screen offers its fragments: progress while a request runs and the
 * created account at the end.
 */
public interface ResultCallback extends AuthProgressActivity, AccountSubmitListener {
}
