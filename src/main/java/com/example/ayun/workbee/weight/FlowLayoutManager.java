/*
 * On every layout pass, places all adapter items left to right and starts a new row when the next
 * item, with its margins, would pass the width inside the padding. Each row is as tall as its
 * tallest item. onLayoutChildren lays items out shifted by the current scroll and records the
 * content height. scrollVerticallyBy clamps against that height and moves the attached children,
 * so scrolled and contentHeight are state the two methods share.
 */
package com.example.ayun.workbee.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right, wrapping to a new row when one is full (tags, certificates).
 * The list scrolls vertically only when made with canScroll true.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final boolean canScroll;
    private int scrolled;
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop() - scrolled;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps an item wider than the row from pushing an empty row first, so
            // it sits alone on its row. Example: width 300, x 250, w 80 wraps to a new row; at x 0
            // it would not.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Adding scrolled back makes the height independent of the current scroll offset.
        contentHeight = y + rowHeight + scrolled + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Keeps scrolled within 0..max. With max 200, scrolled 150 and dy 100, delta is 50; with
        // dy -300, delta is -150.
        int delta = Math.max(-scrolled, Math.min(dy, max - scrolled));
        scrolled += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
