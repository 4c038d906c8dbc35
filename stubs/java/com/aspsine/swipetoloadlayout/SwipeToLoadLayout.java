// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeToLoadLayout (library not served by the registry).
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and pull-to-load-more around one scrolling view. Its children are told apart by
 * type: the one implementing SwipeRefreshTrigger is the header, the one implementing
 * SwipeLoadMoreTrigger is the footer, any other is the target (the list). Pulling the top of the
 * target down past the header's height starts a refresh, pulling its end up past the footer's
 * height starts a load; setRefreshing(false) / setLoadingMore(false) end them.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_LOADING_MORE = -2;

    /** The list moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 200;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;

    private int status = STATUS_DEFAULT;
    /** How far the target is moved: positive shows the header, negative the footer. */
    private int offset;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        // attrs is passed only to ViewGroup. The library's SwipeToLoadLayout also reads its swipe
        // style, drag ratio and offsets from these attributes, which this stub ignores while
        // keeping a fixed drag rate of 0.5.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are told apart by the interface they implement. The library instead finds them
        // by the ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger) {
                headerView = child;
            } else if (child instanceof SwipeLoadMoreTrigger) {
                footerView = child;
            } else {
                targetView = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * true shows the header in its refreshing state (without calling the refresh listener, which is
     * called only for a pull); false ends the refresh and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (headerView == null) {
            return;
        }
        if (refreshing) {
            if (status == STATUS_DEFAULT || status == STATUS_SWIPING_TO_REFRESH) {
                if (status == STATUS_DEFAULT) {
                    trigger(headerView).onPrepare();
                }
                startRefreshing();
            }
        } else if (status == STATUS_REFRESHING) {
            trigger(headerView).onComplete();
            animateBackToDefault(headerView);
        }
    }

    /** Like setRefreshing, for the footer and loading more. */
    public void setLoadingMore(boolean loadingMore) {
        if (footerView == null) {
            return;
        }
        if (loadingMore) {
            if (status == STATUS_DEFAULT || status == STATUS_SWIPING_TO_LOAD_MORE) {
                if (status == STATUS_DEFAULT) {
                    trigger(footerView).onPrepare();
                }
                startLoadingMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            trigger(footerView).onComplete();
            animateBackToDefault(footerView);
        }
    }

    private void startRefreshing() {
        status = STATUS_REFRESHING;
        animateOffsetTo(headerView.getMeasuredHeight(), headerView, null);
        ((SwipeRefreshTrigger) headerView).onRefresh();
    }

    private void startLoadingMore() {
        status = STATUS_LOADING_MORE;
        animateOffsetTo(-footerView.getMeasuredHeight(), footerView, null);
        ((SwipeLoadMoreTrigger) footerView).onLoadMore();
    }

    private void animateBackToDefault(final View triggerView) {
        animateOffsetTo(0, triggerView, () -> {
            status = STATUS_DEFAULT;
            trigger(triggerView).onReset();
        });
    }

    private void animateOffsetTo(int target, final View triggerView, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            setOffset((Integer) animation.getAnimatedValue());
            trigger(triggerView).onMove(offset, true, true);
        });
        if (end != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!cancelled) {
                        end.run();
                    }
                }
            });
        }
        animator.start();
    }

    private static SwipeTrigger trigger(View view) {
        return (SwipeTrigger) view;
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (status != STATUS_DEFAULT || targetView == null) {
                    return false;
                }
                float dy = event.getY() - downY;
                if (dy > touchSlop && headerView != null && !targetView.canScrollVertically(-1)) {
                    status = STATUS_SWIPING_TO_REFRESH;
                    trigger(headerView).onPrepare();
                    downY = event.getY();
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled && footerView != null && !targetView.canScrollVertically(1)) {
                    status = STATUS_SWIPING_TO_LOAD_MORE;
                    trigger(footerView).onPrepare();
                    downY = event.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (status != STATUS_SWIPING_TO_REFRESH && status != STATUS_SWIPING_TO_LOAD_MORE) {
            return super.onTouchEvent(event);
        }
        View triggerView = status == STATUS_SWIPING_TO_REFRESH ? headerView : footerView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((event.getY() - downY) * DRAG_RATE);
                // A refresh pull cannot go above the top, a load-more pull cannot go below the end.
                setOffset(status == STATUS_SWIPING_TO_REFRESH ? Math.max(pulled, 0) : Math.min(pulled, 0));
                trigger(triggerView).onMove(offset, false, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trigger(triggerView).onRelease();
                boolean farEnough = Math.abs(offset) >= triggerView.getMeasuredHeight();
                if (!farEnough) {
                    animateBackToDefault(triggerView);
                } else if (status == STATUS_SWIPING_TO_REFRESH) {
                    startRefreshing();
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    startLoadingMore();
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (headerView != null) {
            headerView.measure(exactWidth, wrap);
        }
        if (footerView != null) {
            footerView.measure(exactWidth, wrap);
        }
        // A refresh or load started before the first measure (height 0 then) gets its full offset now.
        if (animator == null || !animator.isRunning()) {
            if (status == STATUS_REFRESHING) {
                offset = headerView.getMeasuredHeight();
            } else if (status == STATUS_LOADING_MORE) {
                offset = -footerView.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom() + offset;
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), right, top);
        }
        if (targetView != null) {
            targetView.layout(left, top, right, bottom);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, right, bottom + footerView.getMeasuredHeight());
        }
    }
}
