// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a layout that wraps one content
// view, shows its header when the content is pulled down at the top and its footer when pulled up at the
// bottom, and calls the refresh and load-more listeners. A RecyclerView content scrolled to its end loads more
// by itself while auto load-more is on. Obfuscated names the callers use: a() finishRefresh, r(b)
// finishRefresh(success), c() finishLoadMore, f(b) finishLoadMore(success), c(int) autoRefresh(delay),
// n(b) setEnableLoadMore, a(b) setEnableAutoLoadMore, s(b) setEnableRefresh, p(b) setEnableNestedScroll,
// a(IF/HF) set header/footer, a(EventListener/OrderListener) set listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import unnamed.ContextHolder;
import unnamed.EventListener;
import unnamed.HF;
import unnamed.IF;
import unnamed.OrderListener;

public class SmartRefreshLayout extends ViewGroup implements ContextHolder {

    private View content;
    private IF header;
    private HF footer;
    private EventListener refreshListener;
    private OrderListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableNestedScroll;
    private boolean refreshing;
    private boolean loading;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && (header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
            setContent(child);
        }
    }

    private void setContent(View view) {
        content = view;
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---- header, footer, listeners ----

    public SmartRefreshLayout a(IF refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout a(HF refreshFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = refreshFooter;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout a(EventListener onRefreshListener) {
        refreshListener = onRefreshListener;
        return this;
    }

    public SmartRefreshLayout a(OrderListener onRefreshLoadMoreListener) {
        listener = onRefreshLoadMoreListener;
        return this;
    }

    // ---- switches ----

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public SmartRefreshLayout n(boolean enabled) {
        setEnableLoadMore(enabled);
        return this;
    }

    public SmartRefreshLayout a(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout s(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout p(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    // ---- refresh and load more ----

    public boolean c(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return;
        }
        refreshing = true;
        if (header != null) {
            setOffset(header.getView().getMeasuredHeight());
            header.onRefreshing();
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
        if (refreshListener != null) {
            refreshListener.onEvent(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore || listener == null) {
            return;
        }
        loading = true;
        if (footer != null) {
            setOffset(-footer.getView().getMeasuredHeight());
            footer.onLoading();
        }
        listener.onLoadMore(this);
    }

    @Override
    public void finishRefresh() {
        r(true);
    }

    public SmartRefreshLayout a() {
        r(true);
        return this;
    }

    public SmartRefreshLayout r(boolean success) {
        if (refreshing && header != null) {
            header.onFinish(success);
        }
        refreshing = false;
        setOffset(0);
        return this;
    }

    public SmartRefreshLayout c() {
        f(true);
        return this;
    }

    public SmartRefreshLayout f(boolean success) {
        if (loading && footer != null) {
            footer.onFinish(success);
        }
        loading = false;
        setOffset(0);
        return this;
    }

    // ---- layout ----

    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else {
                child.measure(childWidth, wrap);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(left, top + offset, left + w, top + offset + h);
            } else if (header != null && child == header.getView()) {
                child.layout(left, offset - h, left + w, offset);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, height + offset, left + w, height + offset + h);
            }
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                dragging = true;
            } else if (dy < -touchSlop && enableLoadMore && listener != null && !content.canScrollVertically(1)) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !onInterceptTouchEvent(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset((int) dy);
                if (dy > 0 && header != null) {
                    header.onMoving(dy / Math.max(1, header.getView().getMeasuredHeight()));
                } else if (dy < 0 && footer != null) {
                    footer.onMoving(-dy / Math.max(1, footer.getView().getMeasuredHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
                int footerHeight = footer == null ? 0 : footer.getView().getMeasuredHeight();
                if (dy > 0 && dy >= headerHeight) {
                    startRefresh();
                } else if (dy < 0 && -dy >= footerHeight) {
                    startLoadMore();
                } else {
                    setOffset(0);
                }
                if (!refreshing && !loading) {
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
