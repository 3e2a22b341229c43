package ru.pelraro.registration.ui;

/**
 * A registration screen that shows a captcha and keeps the id of the picture on screen.
 */
public interface RegistrationCallback extends CaptchaLoadListener {
}
