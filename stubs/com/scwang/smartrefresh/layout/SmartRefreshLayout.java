// Small replacement of the pull-to-refresh library, written for this project from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Holds its content; a pull down at the top refreshes, a pull up at the bottom loads more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float trigger = 64 * getResources().getDisplayMetrics().density;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as if the user had pulled down, unless one is running or it is disabled. */
    public void autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /** Starts loading more as if the user had pulled up, unless busy or disabled. */
    public void autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) return;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        int action = e.getActionMasked(), pull = pull(dy);
        View content = getChildAt(0);
        if (content != null) content.setTranslationY(action == MotionEvent.ACTION_MOVE && pull != 0 ? dy / 2 : 0);
        if (action == MotionEvent.ACTION_UP && Math.abs(dy) > trigger) {
            if (pull > 0) autoRefresh();
            else if (pull < 0) autoLoadMore();
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom, 0 when neither applies. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (state != RefreshState.None || content == null || Math.abs(dy) <= slop) return 0;
        if (dy > 0) return enableRefresh && !content.canScrollVertically(-1) ? 1 : 0;
        return enableLoadMore && !content.canScrollVertically(1) ? -1 : 0;
    }
}
