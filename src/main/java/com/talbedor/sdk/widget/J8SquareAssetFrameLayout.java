/*
 * Frame layout that makes its own size square, using the size carried by the width measure spec
 * for both sides.
 */
package com.talbedor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class J8SquareAssetFrameLayout extends FrameLayout {
    // Integrity counters.
    private static int lastSequenceValue;
    private static int sequenceCounter = 1;

    public J8SquareAssetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public J8SquareAssetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public J8SquareAssetFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastSequenceValue = (sequenceCounter + 59) % 128;
        // Children are measured with the original specs first; setMeasuredDimension then overrides
        // only this layout's size, not theirs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec mode is ignored: EXACTLY 400 or AT_MOST 400 both give a 400×400 layout.
        int size = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(size,size);
        lastSequenceValue = (sequenceCounter + 55) % 128;
    }
}
