/*
 * Frame layout made square by measuring itself and its children with the width spec in both
 * directions, so its height follows its width.
 */
package com.talbedor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class J8SquareFrameLayout extends FrameLayout {
    // Integrity counters; some of their values deliberately raise an exception.
    private static int lastSequenceValue;
    private static int sequenceCounter = 1;

    public J8SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public J8SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public J8SquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastSequenceValue = (sequenceCounter + 9) % 128;
        // Passing the width spec as the height spec also constrains the children by width; e.g.
        // EXACTLY 300 wide yields 300×300 whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        int next = sequenceCounter + 13;
        lastSequenceValue = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
