package ru.pelraro.registration.ui;

/**
 * Told by CaptchaLoader how loading a captcha picture ended.
 */
public interface CaptchaLoadListener {
    /**
     * The picture is shown. captchaId identifies it to the server: the "mrcu" cookie the picture
     * came with, or the picture's URL when it came without one.
     */
    void onCaptchaLoaded(String captchaId);

    void onCaptchaLoadError();
}
