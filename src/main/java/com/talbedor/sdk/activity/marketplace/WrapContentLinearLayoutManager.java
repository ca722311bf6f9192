/*
 * Sizes a linear list to fit its content: on measure it fetches and measures every adapter item
 * through the recycler, sums their sizes along the orientation and takes the cross size from the
 * first item. An exact parent spec then overrides the result. Each measured view goes back to the
 * recycler afterwards.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearLayoutManager} which measures itself to wrap its content.
 */
class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch array filled by measureChild, reused for every item: index 0 is the width plus
     * horizontal margins, index 1 is the height plus vertical margins.
     */
    private int[] childSize = new int[2];

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        int i = 0;
        // Each pass measures the view for adapter position i, so the result sums every item's size
        // along the layout direction.
        while (i < getItemCount()) {
            measureChild(recycler, state, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            // Sizes add up along the layout direction; the first item gives the cross size.
            if (getOrientation() == HORIZONTAL) {
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
            }
            i++;
        }
        // An exact width spec wins; otherwise the content width stands, e.g. a vertical list of
        // rows 40px wide measures 40 wide under AT_MOST.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        // Height follows the content unless the spec is exact, with no clamp to the limit, e.g.
        // three vertical rows of 50px measure 150 under an AT_MOST of 100.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = height;
        }
        setMeasuredDimension(width, heightSize);
    }

    private void measureChild(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int widthSpec, int heightSpec, int[] size) {
        // With no items in the state, size keeps whatever values it already held.
        if (state.getItemCount() > 0) {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                size[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                size[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }
    }

}
