/*
 * Builds the show and hide animators a ViewVisibilityAnimator combines; durationOffset is the time
 * for a full-range slide.
 */
package ru.pelraro.uikit.scroll;

import android.animation.Animator;

import common.annotation.nullness.NonNullResult;

public interface AnimatorFactory {
    @NonNullResult
    Animator createShowAnimator(int durationOffset);
    @NonNullResult
    Animator createHideAnimator(int durationOffset);
}
