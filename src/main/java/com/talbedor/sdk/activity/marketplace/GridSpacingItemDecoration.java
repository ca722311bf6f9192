/*
 * Gives RecyclerView grid cells even spacing, splitting each row's horizontal gap across spanCount
 * columns and adding a top margin to the first row only.
 */
package com.talbedor.sdk.activity.marketplace;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    // Scrambling counters; they do not affect the offsets.
    private static int sMarker = 1;
    private static int sSeed;

    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        sMarker = (sSeed + 27) % 128;
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;

        // For spanCount 2 and spacing 16, column 0 gets left 16 and right 8, and column 1 gets
        // left 8 and right 16, so the outer edges and the middle gap are all 16.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        // Only the first row needs a top margin; each later row sits under the previous row's
        // bottom margin.
        if (!(itemPosition >= spanCount)) {
            {
                sSeed = (sMarker + 55) % 128;
                outRect.top = spacing;
                sMarker = (sSeed + 53) % 128;
            }
        }
        outRect.bottom = spacing;
        sMarker = (sSeed + 87) % 128;
    }
}
