package ru.pelraro.registration.ui;

/**
 * Host of a confirmation step that shows a blocking progress while a request runs.
 */
public interface AuthProgressActivity {
    void showProgress(String message);

    void hideProgress();
}
