/*
 * Watches a RecyclerView driven by OverFlyingLayoutManager, forwards every scroll-state change to
 * its page listener, and snaps the nearest item to the center when scrolling stops. mAutoSet tells
 * apart the idle state that ends a user scroll from the one that ends this class's own centering
 * scroll. The first case may start a smoothScrollBy and set the flag; the second reports
 * onPageSelected and clears it.
 */
package com.nordaro.commonutils.view.banner.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * 监听View滑动，停止后将条目居中
 */

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True from issuing the centering smoothScrollBy until the idle state that ends it.
     */
    private boolean mAutoSet = false;

    public CenterScrollListener(){
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // A different layout manager makes this cast throw ClassCastException. A null one makes
        // the field read on the next line throw NullPointerException.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();

        OverFlyingLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
        if(onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }

        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            if(mAutoSet) {
                if(onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            }else{
                //判断当前是否有居中的条目
                int offsetToCenter = layoutManager.getOffsetToCenter();
                // For example, an offset of 30 scrolls 30 pixels along the layout's axis and sets
                // mAutoSet. The following idle then reports the page instead of measuring again.
                if(offsetToCenter != 0){   //需要滚动一段距离
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {   //滚动的方向
                        recyclerView.smoothScrollBy(0, offsetToCenter);
                    } else {
                        recyclerView.smoothScrollBy(offsetToCenter, 0);
                    }
                    mAutoSet = true;
                }else{
                    if(onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        }else if(newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING){
            // A drag or fling during the centering scroll clears the flag, so the next idle
            // measures the offset and centers again rather than reporting the page straight away.
            mAutoSet = false;

        }

    }



}
