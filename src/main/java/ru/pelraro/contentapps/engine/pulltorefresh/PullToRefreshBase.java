package ru.pelraro.contentapps.engine.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.pelraro.contentapps.engine.pulltorefresh.header.PullToRefreshHeaderView;
import ru.pelraro.otvet.R;

/**
 * Wraps a scrollable view and shows a header above it (PULL_DOWN_TO_REFRESH) or below it
 * (PULL_UP_TO_REFRESH). When the view is scrolled to that end, dragging further pulls the header
 * in; letting go once the whole header shows starts a refresh: the listener is called and the
 * header stays until onRefreshComplete().
 * XML attributes (styleable PullToRefresh): ptrMode, ptrHeaderBackground, ptrHeaderTextColor,
 * ptrHeaderSubTextColor.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_DOWN_TO_REFRESH,
        PULL_UP_TO_REFRESH;

        /**
         * ptrMode: 2 (pullUpFromBottom) pulls up; 1, 3 and no value pull down.
         */
        static Mode fromAttr(int value) {
            return value == 2 ? PULL_UP_TO_REFRESH : PULL_DOWN_TO_REFRESH;
        }
    }

    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    /** Finger movement is divided by this, so the header follows at half speed. */
    static final float FRICTION = 2.0f;
    static final int SCROLL_DURATION_MS = 250;

    private final Mode mode;
    private final T refreshableView;
    private final PullToRefreshHeaderView headerView;
    private final int touchSlop;

    private int headerHeight;
    private int state = STATE_RESET;
    private float initialY;
    private float lastY;
    private boolean beingDragged = false;
    private OnRefreshListener onRefreshListener;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        try {
            mode = Mode.fromAttr(a.getInt(R.styleable.PullToRefresh_ptrMode, 1));
            headerView = new PullToRefreshHeaderView(context, mode, a);
        } finally {
            a.recycle();
        }

        refreshableView = createRefreshableView(context, attrs);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mode == Mode.PULL_DOWN_TO_REFRESH) {
            addView(headerView, headerParams);
            addView(refreshableView, viewParams);
        } else {
            addView(refreshableView, viewParams);
            addView(headerView, headerParams);
        }
    }

    /**
     * Creates the wrapped view; called once from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its first line, so a pull down may start.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * True when the wrapped view shows its last line, so a pull up may start.
     */
    protected abstract boolean isReadyForPullUp();

    /**
     * Called after the listener when a refresh starts.
     */
    protected void onRefreshStarted() {
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final PullToRefreshHeaderView getHeaderView() {
        return headerView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * Hides the header again after a refresh.
     */
    public void onRefreshComplete() {
        if (state != STATE_RESET) {
            state = STATE_RESET;
            beingDragged = false;
            headerView.reset();
            smoothScrollTo(0);
        }
    }

    /**
     * Starts a refresh as if the user had pulled: shows the header and calls the listener.
     */
    public void setRefreshing() {
        if (state != STATE_REFRESHING) {
            startRefresh();
        }
    }

    /**
     * The header is kept out of sight by a negative padding of its height on its side; scrolling
     * the layout brings it in.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int height = headerView.getMeasuredHeight();
        if (height > 0 && height != headerHeight) {
            headerHeight = height;
            post(new Runnable() {
                @Override
                public void run() {
                    applyHeaderPadding();
                }
            });
        }
    }

    private void applyHeaderPadding() {
        if (mode == Mode.PULL_DOWN_TO_REFRESH) {
            setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), -headerHeight);
        }
    }

    private boolean isReadyForPull() {
        return mode == Mode.PULL_DOWN_TO_REFRESH ? isReadyForPullDown() : isReadyForPullUp();
    }

    /**
     * Pull distance in the pulling direction, in pixels of header travel.
     */
    private int pullDistance(float y) {
        float delta = mode == Mode.PULL_DOWN_TO_REFRESH ? y - initialY : initialY - y;
        return Math.max(0, Math.round(delta / FRICTION));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING || headerHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull()) {
                    float dy = event.getY() - lastY;
                    boolean towardsHeader = mode == Mode.PULL_DOWN_TO_REFRESH ? dy > 0 : dy < 0;
                    if (towardsHeader && Math.abs(dy) > touchSlop) {
                        beingDragged = true;
                        initialY = lastY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING || !beingDragged) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                int distance = pullDistance(lastY);
                scrollTo(0, mode == Mode.PULL_DOWN_TO_REFRESH ? -distance : distance);
                if (distance >= headerHeight && state != STATE_RELEASE_TO_REFRESH) {
                    state = STATE_RELEASE_TO_REFRESH;
                    headerView.showReleaseState();
                } else if (distance < headerHeight && state == STATE_RELEASE_TO_REFRESH) {
                    state = STATE_PULL_TO_REFRESH;
                    headerView.showPullState();
                } else if (state == STATE_RESET) {
                    state = STATE_PULL_TO_REFRESH;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (state == STATE_RELEASE_TO_REFRESH) {
                    startRefresh();
                } else {
                    state = STATE_RESET;
                    headerView.reset();
                    smoothScrollTo(0);
                }
                return true;
        }
        return true;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        headerView.showRefreshing(null);
        smoothScrollTo(mode == Mode.PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        onRefreshStarted();
    }

    private void smoothScrollTo(int y) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (getScrollY() == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }
}
