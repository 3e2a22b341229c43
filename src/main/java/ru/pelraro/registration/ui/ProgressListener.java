package ru.pelraro.registration.ui;

/**
 * Lets a screen show and hide its progress state separately.
 */
public interface ProgressListener {

    public void showProgress();

    void hideProgress2();

}
