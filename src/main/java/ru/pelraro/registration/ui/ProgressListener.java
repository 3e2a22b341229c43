package ru.pelraro.registration.ui;

/**
 * Lets a confirmation screen switch between its code-entry and question fragments.
 */
public interface ProgressListener {

    public void showCodeFragment();

    void showQuestionFragment();

}
