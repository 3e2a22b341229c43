/*
 * Runs show or hide animations for two groups of animator factories, primary and secondary, each
 * with its own visible flag. Subclasses decide which groups are enabled and whether animation is
 * possible. animateVisibility cancels any running set and plays all enabled factories' animators
 * together, and runAfterPreDraw defers this to the next pre-draw with zero duration.
 */
package ru.pelraro.uikit.scroll;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ViewVisibilityAnimator {
    private final View view;
    private final int offset;
    /**
     * Factories live in HashSets, so the same factory registers once and iteration order is
     * unspecified; every animator starts at the same time, so order does not matter.
     */
    private Set<AnimatorFactory> primaryAnimators = new HashSet<AnimatorFactory>();
    private Set<AnimatorFactory> secondaryAnimators = new HashSet<AnimatorFactory>();
    private AnimatorSet animatorSet;
    /**
     * Both groups start as visible, so a first request to show changes nothing unless immediate is
     * set.
     */
    private boolean primaryVisible = true;
    private boolean secondaryVisible = true;

    protected ViewVisibilityAnimator(View view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    protected void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Применяет состояние без задержки перед ближайшей отрисовкой, когда размеры view уже известны.
     */
    public void runAfterPreDraw(boolean visible, boolean animate) {
        // Uses the root view's tree observer, and the flags become primary and secondary
        // visibility.
        final View rootView = view.getRootView();
        rootView.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawAnimationStarter(this, rootView, visible, animate)
        );
    }

    /**
     * Первичные аниматоры работают только если isPrimaryEnabled() == true.
     *
     * @param animatorFactory Аниматор.
     */
    public final void addPrimaryAnimator(AnimatorFactory animatorFactory) {
        primaryAnimators.add(animatorFactory);
    }

    /**
     * Вторичные аниматоры работают только если isSecondaryEnabled() == true.
     *
     * @param animatorFactory Аниматор.
     */
    public final void addSecondaryAnimator(AnimatorFactory animatorFactory) {
        secondaryAnimators.add(animatorFactory);
    }

    public final void removeAnimator(AnimatorFactory animatorFactory) {
        primaryAnimators.remove(animatorFactory);
        secondaryAnimators.remove(animatorFactory);
    }

    public void setVisibleAnimated(boolean primaryVisible, boolean secondaryVisible) {
        animateVisibility(primaryVisible, secondaryVisible, false);
    }

    void animateVisibility(boolean primaryVisible, boolean secondaryVisible, boolean immediate) {
        boolean changed = this.primaryVisible != primaryVisible
                || this.secondaryVisible != secondaryVisible;

        // When canAnimate fails, the requested state is not recorded either, so the same request
        // is not skipped later as unchanged.
        if (!canAnimate() || (!changed && !immediate)) {
            return;
        }

        this.primaryVisible = primaryVisible;
        this.secondaryVisible = secondaryVisible;

        // Cancelling first lets a new animation start from the view's current y, because
        // createSlideAnimator reads getY at creation.
        cancelAnimation();
        animatorSet = new AnimatorSet();

        List<Animator> animators = new ArrayList<Animator>();
        // The immediate path passes zero. The float division in createSlideAnimator then yields a
        // zero duration, which makes the change instant.
        final int animOffset = immediate ? 0 : offset;

        if (isPrimaryEnabled()) {
            for (AnimatorFactory primaryAnimator : primaryAnimators) {
                Animator animator = this.primaryVisible
                        ? primaryAnimator.createShowAnimator(animOffset)
                        : primaryAnimator.createHideAnimator(animOffset);
                animators.add(animator);
            }
        }

        if (isSecondaryEnabled()) {
            for (AnimatorFactory primaryAnimator : secondaryAnimators) {
                Animator animator = this.secondaryVisible
                        ? primaryAnimator.createShowAnimator(animOffset)
                        : primaryAnimator.createHideAnimator(animOffset);
                animators.add(animator);
            }
        }

        if (animators.size() > 0) {
            animatorSet.playTogether(animators.toArray(new Animator[animators.size()]));
            animatorSet.start();
        }
    }

    public boolean isPrimaryVisible() {
        return primaryVisible;
    }

    public boolean isSecondaryVisible() {
        return secondaryVisible;
    }

    /**
     * Длительность пропорциональна оставшемуся расстоянию до toY.
     */
    public static ObjectAnimator createSlideAnimator
            (View view, float toY, float maxOffset, float duration) {
        // Example: maxOffset 200 and duration 300 give 200/300 ≈ 0.667 px per ms. A view at y -50
        // going to 0 moves 50 px, so the duration is 50/0.667 = 75 ms. A shorter remaining
        // distance gives a proportionally shorter animation.
        float currentY = view.getY();

        float animationRange = Math.abs(toY - currentY);
        float maxDuration = maxOffset / duration;
        int animDuration = (int) (animationRange / maxDuration);

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "y", currentY, toY);
        slideAnimator.setDuration(animDuration);
        return slideAnimator;
    }

    protected boolean canAnimate() {
        // A zero height is treated as not yet laid out, so no animation is started.
        return view.getHeight() != 0;
    }

    protected abstract boolean isSecondaryEnabled();
    protected abstract boolean isPrimaryEnabled();
    public abstract int getTargetHeight();
}
