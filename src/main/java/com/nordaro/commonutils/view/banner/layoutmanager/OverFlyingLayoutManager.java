/*
 * Lays out a RecyclerView banner as a single row or column of items that all take the first item's
 * size. Everything is driven by one scroll offset. onLayoutChildren measures item 0 to get that
 * size and clamps the offset. The scroll callbacks clamp and apply each delta, and fill rebuilds
 * the visible views from the offset every time. getCurrentPosition and getOffsetToCenter turn the
 * offset back into the nearest item and the distance needed to centre it.
 */
package com.nordaro.commonutils.view.banner.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Banner layout: items of equal size one after another along the orientation, the first one
 * starting centred. Used with CenterScrollListener, which centres the nearest item after a scroll.
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    // 已滚动的距离(px)，0 = 第一个条目居中
    private int mOffset;
    // 条目沿滚动方向的尺寸，取第一个条目
    private int mItemSize;
    OnPageChangeListener onPageChangeListener;

    public OverFlyingLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public int getOrientation() {
        return mOrientation;
    }

    // 最靠近中心的条目
    public int getCurrentPosition() {
        // The zero check covers the case where no size has been measured yet. Otherwise it rounds
        // half up: offset 250 with size 100 gives 2.5, so the position is 3.
        return mItemSize == 0 ? 0 : Math.round((float) mOffset / mItemSize);
    }

    // 把当前条目移到中心还需滚动的距离(px)
    public int getOffsetToCenter() {
        // With size 100, offset 250 gives 300 - 250 = 50. Offset 240 gives 200 - 240 = -40, a
        // scroll back.
        return getCurrentPosition() * mItemSize - mOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mOffset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemSize = mOrientation == RecyclerView.VERTICAL ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first);
        detachAndScrapView(first, recycler);
        // Keeps the offset in range when the item count has shrunk. For example, 3 items of size
        // 100 cap it at 200.
        mOffset = Math.min(mOffset, (getItemCount() - 1) * mItemSize);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamped to [0, (count - 1) * size]. Returning less than delta tells RecyclerView an edge
        // was reached: offset 180 plus 50 with a maximum of 200 consumes only 20.
        int target = Math.max(0, Math.min((getItemCount() - 1) * mItemSize, mOffset + delta));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        return consumed;
    }

    // 只摆放可见的条目，其余回收
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == RecyclerView.VERTICAL;
        int extent = vertical ? getHeight() : getWidth();
        // This is item 0's leading edge, which is centred when the offset is 0. Extent 1080 and
        // size 800 give 140, so item 1 starts at 940 and is drawn, while item 2 at 1740 is
        // skipped.
        int start = (extent - mItemSize) / 2 - mOffset;
        for (int i = 0; i < getItemCount(); i++, start += mItemSize) {
            if (start + mItemSize <= 0 || start >= extent) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            if (vertical) {
                layoutDecorated(view, 0, start, getDecoratedMeasuredWidth(view), start + mItemSize);
            } else {
                layoutDecorated(view, start, 0, start + mItemSize, getDecoratedMeasuredHeight(view));
            }
        }
        // Views not re-added above stay in scrap. They are recycled from the end because
        // recycleView removes each one from this list.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }
}
