/*
 * Slides a content view by its own height, using a translation factory registered as a primary
 * animator. create picks the full variant on Jelly Bean and later, and the legacy subclass, which
 * disables primary animators, otherwise.
 */
package ru.pelraro.uikit.scroll;

import android.os.Build;
import android.view.View;

public class SdkAwareVisibilityAnimator extends ViewVisibilityAnimator {
    final View contentView;

    protected SdkAwareVisibilityAnimator(View owner, View view, int offset) {
        super(owner, offset);
        contentView = view;
        addPrimaryAnimator(new TranslationAnimatorFactory(this));
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static ViewVisibilityAnimator create(View owner, View view, int offset) {
        return isSupported()
                ? new SdkAwareVisibilityAnimator(owner, view, offset)
                : new LegacyScrollAnimator(owner, view, offset);
    }

    @Override
    protected boolean canAnimate() {
        // Both the owner view and the content view must already have a non-zero height, since the
        // slide distance is the content view's height.
        return super.canAnimate() && contentView.getHeight() != 0;
    }

    @Override
    public int getTargetHeight() {
        return contentView.getMeasuredHeight();
    }

    @Override
    protected boolean isPrimaryEnabled() {
        return true;
    }

    @Override
    protected boolean isSecondaryEnabled() {
        return true;
    }
}
