/*
 * Draws a round button as three stacked circles: a white disc, an accent-colored ring inside it
 * and a lighter center disc. While pressed, a translucent gray disc covers all three. onTouchEvent
 * sets the pressed flag on ACTION_DOWN and clears it on ACTION_UP, calling invalidate each time so
 * onDraw repaints with or without that overlay. setColor replaces the accent and highlight paints,
 * and the highlight is derived from the accent through BrandGroup.lighten with 0.8. onMeasure
 * keeps the view square, which the centering in onDraw relies on.
 */
package com.talbedor.sdk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.api.client.BrandGroup;

public class J8CameraButton extends View {
    // Integrity counters; some of their values deliberately raise an exception.
    private static int sequenceCounter = 1;

    /**
     * Default accent for every constructor; setColor later replaces the paints built from it, but
     * never this constant.
     */
    private final static int accentColor = Color.parseColor("#F44336");
    private static int lastSequenceValue;

    static {
        int next = sequenceCounter + 39;
        lastSequenceValue = next % 128;
        if (next % 2 != 0) {
            int fault = 25 / 0;
        }
    }

    private final Paint whitePaint;
    private final Paint shadowPaint;

    private Paint accentPaint;
    private Paint highlightPaint;

    /**
     * Only onTouchEvent writes this and only onDraw reads it; it starts false, so the first draw
     * has no overlay.
     */
    private Boolean pressed = false;

    /**
     * All three constructors build the same four paints, so a change to any color or alpha must be
     * made in each one.
     */
    public J8CameraButton(Context context) {
        super(context);
        this.whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.whitePaint.setColor(Color.parseColor("#FFFFFF"));
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setColor(Color.parseColor("#424242"));
        // Alpha 143 of 255 is about 56% opacity, which darkens the rings in the pressed state
        // while they still show through.
        this.shadowPaint.setAlpha(143);
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(accentColor);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setColor(BrandGroup.lighten(accentColor, 0.8f));
    }

    public J8CameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.whitePaint.setColor(Color.parseColor("#FFFFFF"));
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setColor(Color.parseColor("#424242"));
        this.shadowPaint.setAlpha(143);
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(accentColor);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setColor(BrandGroup.lighten(accentColor, 0.8f));
    }

    public J8CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.whitePaint.setColor(Color.parseColor("#FFFFFF"));
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setColor(Color.parseColor("#424242"));
        this.shadowPaint.setAlpha(143);
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(accentColor);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setColor(BrandGroup.lighten(accentColor, 0.8f));
    }

    @Override
    protected void onDraw(Canvas c) {
        sequenceCounter = (lastSequenceValue + 57) % 128;
        // Despite its name this is the shorter side, which is a diameter; radius below is also a
        // diameter and is halved when drawing.
        float normalOuterRadius = Math.min(this.getHeight(), this.getWidth());
        // Upper bound of 128 dp converted to pixels with the system density, e.g. 256 px at
        // density 2.0.
        float size = 128 * Resources.getSystem().getDisplayMetrics().density;
        float radius;
        // Both center coordinates come from the height, which only lands in the middle because
        // onMeasure makes width equal height; integer division means a height of 201 gives 100.
        float centerX = this.getHeight() / 2;
        float centerY = centerX;

        // Example: a 300×300 view at density 2.0 gives min(300, 256) = 256, so the circles get
        // radii 128, 121.6 and 76.8.
        radius = Math.min(normalOuterRadius, size);

        // Each later circle paints over the earlier ones, leaving white as a thin outer ring
        // (95–100%) and accent as a ring between 60% and 95%.
        c.drawCircle(centerX, centerY, radius / 2, this.whitePaint);
        c.drawCircle(centerX, centerY, radius / 2 * 0.95f, this.accentPaint);
        c.drawCircle(centerX, centerY, radius / 2 * 0.6f, this.highlightPaint);

        if (this.pressed) {
            lastSequenceValue = (sequenceCounter + 99) % 128;
            // The overlay uses the full outer radius, so it covers all three circles.
            c.drawCircle(centerX, centerY, (radius / 2) , this.shadowPaint);
            lastSequenceValue = (sequenceCounter + 65) % 128;
        }

        lastSequenceValue = (sequenceCounter + 45) % 128;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int next = sequenceCounter + 43;
        lastSequenceValue = next % 128;
        // The button is kept square, sized by the height spec.
        if (next % 2 != 0) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            int fault = 71 / 0;
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int next = lastSequenceValue + 39;
        sequenceCounter = next % 128;
        int action = event.getActionMasked();
        if (next % 2 == 0) {
            ((J8CameraButton) null).baseHashCode();
        }

        boolean handled;
        // pressed is set before invalidate so the repaint shows the overlay, and
        // super.onTouchEvent still runs so the View's own click and press handling happen.
        if (action == MotionEvent.ACTION_DOWN) {
            this.pressed = true;
            this.invalidate();
            handled = super.onTouchEvent(event);
            next = sequenceCounter + 95;
            lastSequenceValue = next % 128;
            if (next % 2 != 0) {
                int fault = 94 / 0;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            this.pressed = false;
            this.invalidate();
            handled = super.onTouchEvent(event);
            lastSequenceValue = (sequenceCounter + 61) % 128;
        } else {
            handled = super.onTouchEvent(event);
            next = lastSequenceValue + 21;
            sequenceCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 44 / 0;
            }
        }
        return handled;
    }

    /**
     * Both paints are replaced together so the highlight always matches the new accent; no
     * invalidate is called, so the change appears on the next redraw.
     */
    public void setColor(int newColor) {
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(newColor);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setColor(BrandGroup.lighten(newColor, 0.8f));

        int next = lastSequenceValue + 47;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
