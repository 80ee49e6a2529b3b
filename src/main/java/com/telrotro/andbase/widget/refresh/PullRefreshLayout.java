package com.telrotro.andbase.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import unnamed.R;
import unnamed.ResetStatusRunnable;

/**
 * Pull-to-refresh container: the target view (its content) moves down under the finger while it
 * is at its top, the header above it follows the pull, and letting go past the header's height
 * refreshes. refreshCompleted shows the message, then ResetStatusRunnable puts everything back.
 * A header child that implements OnSwipeTriggerListener is used as given; otherwise the circle
 * header layout is added.
 */
public class PullRefreshLayout extends ViewGroup {

    /** Status values and the checks on them. */
    public static class c {
        public static final int STATUS_DEFAULT = -1;
        public static final int STATUS_SWIPING = 0;
        public static final int STATUS_RELEASE_TO_REFRESH = 1;
        public static final int STATUS_REFRESHING = 2;
        public static final int STATUS_COMPLETE = 3;

        /** True once a refresh has completed and the layout may go back to the default. */
        public static boolean e(int status) {
            return status == STATUS_COMPLETE;
        }
    }

    /** Animates the content back to its start (b) or to the refreshing position (a). */
    public class AutoScroller {
        private ValueAnimator animator;

        public void a() {
            scrollTo(getRefreshDistance());
        }

        public void b() {
            scrollTo(0);
        }

        private void scrollTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(mOffset, target).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    public int mStatus = c.STATUS_DEFAULT;
    public final AutoScroller mAutoScrollerManager = new AutoScroller();
    public View mHeaderView;
    public View mTargetView;
    public OnRefreshListener mListener;
    public int mOffset;
    public float mDownY;
    public boolean mDragging;
    public final int mTouchSlop;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof OnSwipeTriggerListener && mHeaderView == null) {
                mHeaderView = child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.andbase_layout_refresh_header, this, false);
            addView(mHeaderView);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setStatus(int status) {
        mStatus = status;
        if (status == c.STATUS_DEFAULT && header() != null) {
            header().onReset();
        }
    }

    /**
     * Ends a refresh with msg on the header; half a second later the layout goes back.
     */
    public void refreshCompleted(String msg) {
        if (mStatus != c.STATUS_REFRESHING) {
            return;
        }
        setStatus(c.STATUS_COMPLETE);
        if (header() != null) {
            header().onComplete(msg);
        }
        postDelayed(new ResetStatusRunnable(this), 500);
    }

    private OnSwipeTriggerListener header() {
        return mHeaderView instanceof OnSwipeTriggerListener ? (OnSwipeTriggerListener) mHeaderView : null;
    }

    private int getRefreshDistance() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(), top + mOffset + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top + mOffset - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top + mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mStatus == c.STATUS_DEFAULT
                && ev.getY() - mDownY > mTouchSlop && (mTargetView == null || !mTargetView.canScrollVertically(-1))) {
            mDragging = true;
            setStatus(c.STATUS_SWIPING);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging && !onInterceptTouchEvent(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        int distance = getRefreshDistance();
        int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(offset);
                mStatus = offset >= distance ? c.STATUS_RELEASE_TO_REFRESH : c.STATUS_SWIPING;
                if (header() != null) {
                    header().onMove(offset, distance, false, offset >= distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mStatus == c.STATUS_RELEASE_TO_REFRESH) {
                    if (header() != null) {
                        header().onRelease();
                    }
                    mStatus = c.STATUS_REFRESHING;
                    mAutoScrollerManager.a();
                    if (header() != null) {
                        header().onRefresh();
                    }
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    setStatus(c.STATUS_DEFAULT);
                    mAutoScrollerManager.b();
                }
                return true;
            default:
                return true;
        }
    }
}
