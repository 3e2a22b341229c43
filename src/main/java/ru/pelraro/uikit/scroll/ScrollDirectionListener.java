/*
 * Adapts RecyclerView scroll callbacks to a ScrollDirectionTracker, which decides whether the
 * controller's views are shown.
 */
package ru.pelraro.uikit.scroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    private final ScrollDirectionTracker tracker;

    public ScrollDirectionListener(Context context, ScrollController controller) {
        tracker = new ScrollDirectionTracker(context, controller);
    }

    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {
        super.onScrolled(recycler, dx, dy);
        // Only the vertical delta is forwarded; horizontal scrolling never affects visibility.
        tracker.onScrollDelta(dy);
    }
}
