/*
 * Grid layout manager that sizes the RecyclerView to its content. onMeasure walks the adapter
 * positions, measuring each through measureChild. It sums item heights, or item widths when
 * horizontal, and takes the other size from the first item. It then reports those sizes for any
 * dimension whose spec is not EXACTLY. measureChild fetches a view from the recycler, measures it
 * against padding and margins, writes its size into the shared measuredDimension array, and
 * recycles it.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class FitGridLayoutManager extends GridLayoutManager {
    // Step counters whose parity selects the branches below.
    private static int secondaryState = 1;
    private static int primaryState;
    /**
     * Scratch buffer reused by every measureChild call: index 0 holds width and index 1 holds
     * height, both including margins. Values persist between calls, so a call that writes nothing
     * leaves the previous item's sizes here.
     */
    private int[] measuredDimension = new int[2];

    static {
        // ((counter & 0x4b | toggled) << 1) - toggled is counter + 0x4b, so primaryState starts at
        // 1 + 75 = 76.
        int counter = secondaryState;
        int toggled = counter ^ 0x4b;
        int next = ((counter & 0x4b | toggled) << 1) - toggled;
        primaryState = next % 128;
        int parity = next % 2;
    }

    public FitGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int counter = secondaryState;
        // The first step adds 0x62 and the second subtracts 1, so next is secondaryState + 97;
        // from 1 that is 98, which is even and takes the branch starting at position 0 with width
        // 0.
        int sum = (counter & 0x62) + (counter | 0x62);
        int next = (sum & ~0) + (sum | 0xffffffff);
        primaryState = next % 128;
        int widthMode;
        int heightMode;
        int widthSize;
        int heightSize;
        int width;
        int position;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            widthMode = View.MeasureSpec.getMode(widthSpec);
            heightMode = View.MeasureSpec.getMode(heightSpec);
            widthSize = View.MeasureSpec.getSize(widthSpec);
            heightSize = View.MeasureSpec.getSize(heightSpec);
            width = 0;
            position = 0;
        } else {
            widthMode = View.MeasureSpec.getMode(widthSpec);
            heightMode = View.MeasureSpec.getMode(heightSpec);
            widthSize = View.MeasureSpec.getSize(widthSpec);
            heightSize = View.MeasureSpec.getSize(heightSpec);
            // Starting at position 1 skips item 0, so the position == 0 steps in the loop never
            // run and the cross-axis size keeps its start value.
            width = 1;
            position = 1;
        }
        int height = 0;
        // Loops over positions up to getItemCount(). Each pass measures the adapter item at that position.
        while ((position < getItemCount() ? 1 : 0) != 0) {
            // loopSum - 1 comes out as primaryState + 15, and its parity picks which of the two
            // measureChild calls runs.
            int loopSum = primaryState + 16;
            int loopNext = ~loopSum + ((loopSum & ~0) << 1);
            secondaryState = loopNext % 128;
            measured: {
                horizontal: {
                    if ((loopNext % 2 == 0 ? 63 : 42) != 42) {
                        // With UNSPECIFIED the size argument is ignored, so it only matters in the
                        // branch that uses mode 1.
                        measureChild(recycler, state, position, View.MeasureSpec.makeMeasureSpec(position, 1),
                                View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), measuredDimension);
                        // getOrientation() decides the orientation: HORIZONTAL accumulates width and the other
                        // value accumulates height.
                        if ((getOrientation() == HORIZONTAL ? 7 : 53) != 53) {
                            break horizontal;
                        }
                    } else {
                        measureChild(recycler, state, position, View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), measuredDimension);
                        if ((getOrientation() == HORIZONTAL ? 0 : 1) == 0) {
                            break horizontal;
                        }
                    }
                    // In the vertical case childHeight is added to the total, since the
                    // shared/merged expression is plain addition; items of 120 and 80 give height
                    // 200.
                    int childHeight = measuredDimension[1];
                    int shared = height & childHeight;
                    int merged = height ^ childHeight | shared;
                    height = (shared ^ merged) + ((merged & shared) << 1);
                    if ((position == 0 ? 1 : 0) != 0) {
                        int current = primaryState;
                        int bits = current & 0x3f;
                        // step reduces to primaryState + 63; when it is even, width takes
                        // measuredDimension[1], and when it is odd, measuredDimension[0].
                        int step = ((current ^ 0x3f | bits) << 1) - ~-((current | 0x3f) & ~bits) - 1;
                        secondaryState = step % 128;
                        width = (step % 2 == 0 ? 39 : 64) != 64 ? measuredDimension[1] : measuredDimension[0];
                        current = primaryState;
                        bits = current & 0xf;
                        int shifted = (current ^ 0xf | bits) << 1;
                        int negated = -((current | 0xf) & ~bits);
                        step = (shifted & negated) + (negated | shifted);
                        secondaryState = step % 128;
                        int parity = step % 2;
                    }
                    break measured;
                }
                // In the horizontal case, width - ~childWidth - 1 equals width + childWidth, so
                // the widths of the items accumulate.
                int childWidth = measuredDimension[0];
                width = width - (~childWidth & ~0 | childWidth & 0) - 1;
                if ((position == 0 ? 0 : 1) == 0) {
                    int current = secondaryState;
                    int flipped = current & ~0x37 | ~current & 0x37;
                    int carry = -(-((current & 0x37) << 1));
                    // step is secondaryState + 0x37; an even value sets height from
                    // measuredDimension[1] and an odd value from measuredDimension[0].
                    int step = ((flipped | carry) << 1) - (carry ^ flipped);
                    primaryState = step % 128;
                    height = (step % 2 != 0 ? 35 : 60) != 35 ? measuredDimension[1] : measuredDimension[0];
                    current = secondaryState;
                    step = (current ^ 0x6f) + ((current & 0x6f) << 1);
                    primaryState = step % 128;
                    if ((step % 2 != 0 ? 37 : 98) == 37) {
                        int length = ((Object[]) null).length;
                    }
                }
            }
            // Subtracting 50, then 1, then adding 0x34 (52) through the and/or pair nets position
            // + 1: 0 becomes -50, then -51, then 1.
            position -= 50;
            int shiftedPosition = position - 1;
            position = (shiftedPosition & 0x34) + (shiftedPosition | 0x34);
            int current = primaryState;
            int step = (current ^ 0x4d) + ((current & 0x4d) << 1);
            secondaryState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                continue;
            }
            ((FitGridLayoutManager) null).superHashCode();
        }
        // 1073741824 is MeasureSpec.EXACTLY (1 << 30). An exact spec keeps the parent's size;
        // AT_MOST and UNSPECIFIED both take the content width computed above, without clamping it
        // to the spec size.
        if (widthMode != 1073741824) {
            widthSize = width;
        } else {
            int current = secondaryState;
            int bits = current & 9;
            int merged = current | 9;
            int step = (bits ^ merged) + ((merged & bits) << 1);
            primaryState = step % 128;
            int parity = step % 2;
        }
        // The same rule applies to height; with no items the loop never runs, so a non-exact
        // dimension reports its start value of 0 or 1.
        if (heightMode != 1073741824) {
            heightSize = height;
        } else {
            sum = secondaryState + 68;
            next = ((sum | 0xffffffff) << 1) - ~sum;
            primaryState = next % 128;
            int parity = next % 2;
        }
        // super.onMeasure is not called, so these two sizes are the whole measurement result.
        setMeasuredDimension(widthSize, heightSize);
        counter = primaryState;
        int bits = counter & 0x69;
        int merged = counter | 0x69;
        next = (bits ^ merged) + ((merged & bits) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
    }

    /**
     * Measures the adapter item at position with padding and margins, writing {width, height} into
     * dimensions.
     */
    private void measureChild(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int widthSpec, int heightSpec,
            int[] dimensions) {
        int counter = primaryState;
        int common = counter & 0x79;
        int rest = (counter | 0x79) & ~common;
        int carry = common << 1;
        // rest is counter ^ 0x79 and carry is twice counter & 0x79, so next is primaryState +
        // 0x79; its parity picks between the two item-count checks.
        int next = (rest ^ carry) + ((rest & carry) << 1);
        secondaryState = next % 128;
        measure: {
            if ((next % 2 == 0 ? 96 : 37) != 37) {
                int itemCount = state.getItemCount();
                ((FitGridLayoutManager) null).superHashCode();
                if ((itemCount > 0 ? 86 : 42) == 42) {
                    break measure;
                }
            } else if ((state.getItemCount() > 0 ? 1 : 0) != 1) {
                // With zero items in state, nothing is measured or written, so dimensions keeps
                // whatever the previous call left.
                break measure;
            }
            // getViewForPosition returns a cached, pooled or newly created view bound to this
            // position, so measuring can run the adapter's bind for that item.
            View view = recycler.getViewForPosition(position);
            if ((view != null ? 66 : 62) == 66) {
                int current = primaryState;
                int bits = current & 0x3b;
                int remainder = (current | 0x3b) & ~bits;
                int doubled = bits << 1;
                int step = (remainder ^ doubled) + ((remainder & doubled) << 1);
                secondaryState = step % 128;
                int parity = step % 2;
                // Margins come from RecyclerView.LayoutParams; a child carrying another params
                // type throws ClassCastException on this cast.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int horizontalStart = getPaddingLeft();
                int horizontalEnd = getPaddingRight();
                int sharedPadding = horizontalStart & horizontalEnd;
                int differentPadding = (horizontalStart | horizontalEnd) & ~sharedPadding;
                int carriedPadding = -(-(sharedPadding << 1));
                // The padding argument is paddingLeft + paddingRight written as xor plus doubled
                // and, so the child's width spec is the parent spec minus that padding, resolved
                // against layoutParams.width.
                int childMeasureSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        (differentPadding ^ carriedPadding) + ((differentPadding & carriedPadding) << 1),
                        layoutParams.width);
                int verticalStart = getPaddingTop();
                int verticalEnd = getPaddingBottom();
                // Vertical padding is paddingTop + paddingBottom, written as and plus or, and is
                // resolved the same way against layoutParams.height.
                view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(heightSpec,
                        (verticalStart & verticalEnd) + (verticalStart | verticalEnd), layoutParams.height));
                int measuredWidth = view.getMeasuredWidth();
                int leftMargin = layoutParams.leftMargin;
                // leftOffset is leftMargin + 1, and the next line takes that 1 back off.
                // dimensions[0] therefore becomes measuredWidth + leftMargin + rightMargin; a
                // 100px child with 8px margins on each side records 116.
                int leftOffset = -((leftMargin | 0xffffffff) & ~(leftMargin & ~0));
                int widthWithLeft = ((measuredWidth | leftOffset) << 1) - (measuredWidth ^ leftOffset) - 0 - 1;
                int rightMargin = layoutParams.rightMargin;
                int widthBits = ~rightMargin & widthWithLeft | ~widthWithLeft & rightMargin;
                int widthCarry = (rightMargin & widthWithLeft) << 1;
                dimensions[0] = (widthBits ^ widthCarry) + ((widthCarry & widthBits) << 1);
                int measuredHeight = view.getMeasuredHeight();
                int bottomMargin = layoutParams.bottomMargin;
                int heightWithBottom = (measuredHeight ^ bottomMargin) + ((measuredHeight & bottomMargin) << 1);
                int topMargin = layoutParams.topMargin;
                int heightShared = heightWithBottom & topMargin;
                int heightMerged = topMargin ^ heightWithBottom | heightShared;
                // dimensions[1] is measuredHeight + bottomMargin + topMargin, with both sums done
                // through carry expressions.
                dimensions[1] = (heightShared ^ heightMerged) + ((heightMerged & heightShared) << 1);
                // The view goes back to the recycler once its size is read, so measuring leaves no
                // extra child held.
                recycler.recycleView(view);
                current = primaryState;
                step = (current & 0x15) + (current | 0x15);
                secondaryState = step % 128;
                parity = step % 2;
            }
        }
        counter = primaryState;
        common = counter & 0x7b;
        // common - ~(counter ^ 0x7b | common) - 1 equals (counter & 0x7b) + (counter | 0x7b),
        // which is primaryState + 0x7b.
        next = common - ~(counter ^ 0x7b | common) - 1;
        secondaryState = next % 128;
        int parity = next % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
