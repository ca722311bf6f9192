/*
 * Item decoration that insets each item's left side by spacing pixels, except adapter position 0
 * and views whose position is not positive. Only rect.left is set.
 */
package com.talbedor.sdk.activity.marketplace;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Left inset in pixels, fixed at construction.
     */
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int counter = secondaryState;
        int common = counter & 0x15;
        int flag = 1;
        // The expression reduces to secondaryState + 0x15; from 1 that gives 22, which is even and
        // takes the else-if check.
        int next = ((counter ^ 0x15 | common) << 1) - ~-((counter | 0x15) & ~common) - 1;
        primaryState = next % 128;
        applyOffset: {
            if ((next % 2 != 0 ? 55 : 88) != 88) {
                int position = parent.getChildAdapterPosition(view);
                ((SpacingItemDecoration) null).superHashCode();
                if ((position > 0 ? 33 : 38) == 38) {
                    break applyOffset;
                }
            } else if ((parent.getChildAdapterPosition(view) > 0 ? 71 : 79) == 79) {
                break applyOffset;
            }
            // Only the left edge gets spacing, so the gap between neighbouring items comes
            // entirely from the later item.
            rect.left = spacing;
            int current = secondaryState;
            int step = ((current | 0x5f) << 1) - (current ^ 0x5f);
            primaryState = step % 128;
            int parity = step % 2;
        }
        counter = secondaryState;
        int flipped = counter & ~0x11 | ~counter & 0x11;
        int carry = (counter & 0x11) << 1;
        next = ((flipped | carry) << 1) - (carry ^ flipped);
        primaryState = next % 128;
        if ((next % 2 != 0 ? 0 : flag) != 0) {
            return;
        }
        int quotient = 22 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
