package ru.pelraro.uikit.scroll;

import android.animation.Animator;
import android.view.View;

import common.annotation.nullness.NonNullResult;

/**
 * Builds slide animators for the owner's content view: shown means y 0, hidden means y equal to
 * minus its height.
 */
class TranslationAnimatorFactory implements AnimatorFactory {
    final SdkAwareVisibilityAnimator owner;

    TranslationAnimatorFactory(SdkAwareVisibilityAnimator owner) {
        this.owner = owner;
    }

    @Override
    @NonNullResult
    public Animator createShowAnimator(int offset) {
        View contentView = owner.contentView;
        float toY = getShownOffset();
        float maxOffset = getOffsetRange();
        return ViewVisibilityAnimator.createSlideAnimator(contentView, toY, maxOffset, offset);
    }

    @Override
    @NonNullResult
    public Animator createHideAnimator(int offset) {
        View contentView = owner.contentView;
        float toY = getHiddenOffset();
        float maxOffset = getOffsetRange();
        return ViewVisibilityAnimator.createSlideAnimator(contentView, toY, maxOffset, offset);
    }

    private float getShownOffset() {
        return 0;
    }

    private float getHiddenOffset() {
        return -owner.contentView.getHeight();
    }

    /**
     * For a content view 120 px high: shown 0, hidden -120, range 120, the distance a
     * full-duration slide covers.
     */
    private float getOffsetRange() {
        return getShownOffset() - getHiddenOffset();
    }
}
