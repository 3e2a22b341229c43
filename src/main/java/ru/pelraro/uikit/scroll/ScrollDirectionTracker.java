/*
 * Turns a stream of vertical scroll deltas into show and hide calls on a ScrollController. Deltas
 * accumulate while the direction holds, and a reversal restarts the total, so small back-and-forth
 * movement does not toggle visibility.
 */
package ru.pelraro.uikit.scroll;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Сей класс считает дельты полученные от onScrolled и пресекает дерганания удалением текущего значения,
 * на случай если пользователь сменил направление скейла.
 */
public class ScrollDirectionTracker {
    private final ScrollController tracker;
    private final int touchSlop;
    private int accumulatedDelta = 0;

    public ScrollDirectionTracker(Context context, ScrollController view) {
        tracker = view;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void onScrollDelta(int dy) {
        // While any condition fails, views are forced visible and the accumulated delta is left
        // untouched.
        if (!tracker.areConditionsMet()) {
            tracker.setVisible(true);
        } else {
            if (isDirectionReversed(dy)) {
                accumulatedDelta = dy;
            } else {
                accumulatedDelta += dy;
            }

            // With touchSlop 8: deltas +5 and +5 make 10, which exceeds 8, so views hide. A
            // following -3 resets the total to -3, which changes nothing until it drops below -8.
            if (accumulatedDelta > touchSlop) {
                tracker.setVisible(false);
            } else if (accumulatedDelta < -touchSlop) {
                tracker.setVisible(true);
            }
        }
    }

    private boolean isDirectionReversed(int dy) {
        return accumulatedDelta > 0 && dy < 0 || accumulatedDelta < 0 && dy > 0;
    }
}
