/*
 * A one-shot pre-draw listener that applies a deferred visibility change once the view tree is
 * about to draw and sizes are known.
 */
package ru.pelraro.uikit.scroll;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
    final ViewVisibilityAnimator controller;
    final View view;
    final boolean visible;
    final boolean animate;

    PreDrawAnimationStarter(ViewVisibilityAnimator controller, View view,
                            boolean visible, boolean animate) {
        this.controller = controller;
        this.view = view;
        this.visible = visible;
        this.animate = animate;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first, so it fires only on the first pre-draw pass.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // immediate is true, so the state is applied even if unchanged, and with a zero duration.
        controller.animateVisibility(visible, animate, true);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
