/*
 * Adds a fixed gap below each list row except the last.
 */
package com.nordaro.wzis.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行间距（px），最后一行下面不留
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecyclerViewItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 items, rows 0 and 1 get the gap and row 2 none; a view with no adapter position
        // gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = mSpace;
        }
    }
}
