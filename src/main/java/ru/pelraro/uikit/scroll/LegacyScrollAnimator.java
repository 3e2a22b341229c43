package ru.pelraro.uikit.scroll;

import android.view.View;

/**
 * Вариант для старых версий SDK: работают только вторичные аниматоры.
 */
public class LegacyScrollAnimator extends SdkAwareVisibilityAnimator {
    protected LegacyScrollAnimator(View owner, View view, int offset) {
        super(owner, view, offset);
    }

    /**
     * Disables the translation factory added by the superclass, so only secondary factories
     * animate.
     */
    @Override
    protected boolean isPrimaryEnabled() {
        return false;
    }

    @Override
    protected boolean isSecondaryEnabled() {
        return true;
    }
}
