/*
 * Draws a filled, anti-aliased circle and, when a drawable is set, that drawable centred inside
 * it. onMeasure forces a square, onSizeChanged caches the centre and radius, and onDraw reads
 * those cached values, so nothing sized appears before the first layout pass. setBackgroundColor
 * is overridden to colour the circle's paint instead of the view background, while the attribute
 * path clears the real background through super. The tint is kept in a field and applied to the
 * drawable during each draw on API 21 and later.
 */
package com.talbedor.sdk.widget.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class J8RoundIconView extends View {

    /**
     * Circle colour before any attribute or setter changes the paint.
     */
    private static final int defaultColor = Color.parseColor("#F05B63");
    // Counters updated on every call; their parity selects between equivalent branches.
    private static int opCounter = 1, opSeed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Together with centerX and centerY this is set only in onSizeChanged, so before layout it is
     * 0 and the circle has no area.
     */
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * Nullable so that null means no tint; the attribute path always stores a colour (white by
     * default), while the Context-only constructor leaves it null until setImageTint.
     */
    private Integer iconTint;
    /**
     * When null, onDraw paints only the circle.
     */
    private Drawable iconDrawable;

    static {
        int counter = opCounter;
        int and = counter & 0x2d;
        int sum = and + (counter ^ 0x2d | and);
        opSeed = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 0) {
            ((J8RoundIconView) null).superHashCode();
        }
    }

    public J8RoundIconView(final Context context) {
        super(context);
        paint.setColor(defaultColor);
    }

    public J8RoundIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(defaultColor);
        applyAttributes(attrs);
    }

    public J8RoundIconView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(defaultColor);
        applyAttributes(attrs);
    }

    /**
     * Indexes follow the requested array: 0 android:background, 1 android:src, 2 android:tint.
     */
    private void applyAttributes(final AttributeSet attrs) {
        int seed = opSeed;
        int sum = (seed ^ 0x61) + ((seed & 0x61) << 1);
        opCounter = sum % 128;
        int parity = sum % 2;
        final TypedArray a = getContext()
                .obtainStyledAttributes(
                        attrs,
                        new int[]{android.R.attr.background, android.R.attr.src, android.R.attr.tint});
        // Clears the real View background so android:background is not also painted as a rectangle
        // behind the circle; the next line sends the same value to the overridden setter, which
        // colours the paint.
        super.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setBackgroundColor(a.getInt(0, defaultColor));
        iconDrawable = a.getDrawable(1);
        iconTint = a.getColor(2, Color.WHITE);
        a.recycle();
        int shifted = opSeed + 4;
        int next = ~shifted + ((shifted & ~0) << 1);
        opCounter = next % 128;
        if ((next % 2 == 0 ? 45 : 47) != 45) {
            return;
        }
        ((J8RoundIconView) null).superHashCode();
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        // Paints the circle first, then, if a drawable is present, sizes it inside the circle,
        // tints it and draws it on top.
        int seed = opSeed;
        int and = seed & 0x1f;
        int or = seed ^ 0x1f | and;
        int sum = ((and | or) << 1) - (or ^ and);
        opCounter = sum % 128;
        int parity = sum % 2;
        int zero = 0;
        drawIcon:
        {
            if ((parity == 0 ? 1 : 0) != 1) {
                super.onDraw(canvas);
                canvas.drawCircle(centerX, centerY, radius, paint);
                // With no drawable, leaving the labelled block skips sizing, tinting and drawing
                // the icon.
                if ((iconDrawable != null ? 82 : 6) == 6) {
                    break drawIcon;
                }
            } else {
                super.onDraw(canvas);
                canvas.drawCircle(centerX, centerY, radius, paint);
                Drawable drawable = iconDrawable;
                int trap = 69 / 0;
                if ((drawable != null ? 96 : 5) == 5) {
                    break drawIcon;
                }
            }
            int seed1 = opSeed;
            int and1 = seed1 & 0x21;
            int shifted = (seed1 ^ 0x21 | and1) << 1;
            int negated = -((seed1 | 0x21) & ~and1);
            int sum1 = ((shifted | negated) << 1) - (negated ^ shifted);
            opCounter = sum1 % 128;
            int parity1 = sum1 % 2;
            // (int) Math.sqrt(2.0) is 1, so halfSide is the integer half of the truncated radius:
            // a radius of 45.7 gives 45 / 2 = 22, a 44-pixel square around the centre.
            int halfSide = (int) radius / 2 * (int) Math.sqrt(2.0);
            Drawable drawable = iconDrawable;
            float x = centerX;
            float offset = halfSide;
            float y = centerY;
            // Bounds are reset on every draw so the icon follows any size change recorded by
            // onSizeChanged.
            drawable.setBounds(
                    (int) (x - offset),
                    (int) (y - offset),
                    (int) (x + offset),
                    (int) (y + offset));
            applyTint:
            {
                // Drawable.setTint exists only from API 21, so older levels draw the icon
                // untinted.
                if ((Build.VERSION.SDK_INT >= 21 ? 98 : 74) == 98) {
                    int step = opSeed + 47 - 1;
                    int next = (step & ~0) + (step | 0xffffffff);
                    opCounter = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 0) {
                        if ((iconTint != null ? 0 : 1) == 1) {
                            break applyTint;
                        }
                    } else {
                        Integer tint = iconTint;
                        int trap = 40 / 0;
                        if ((tint != null ? 1 : 0) == 0) {
                            break applyTint;
                        }
                    }
                    // Sets the tint on the drawable itself, so every later draw uses the stored
                    // colour until setImageTint changes it.
                    iconDrawable.setTint(iconTint);
                    int step1 = opSeed + 115;
                    opCounter = step1 % 128;
                    if ((step1 % 2 == 0 ? 0 : 1) != 1) {
                        ((J8RoundIconView) null).superHashCode();
                    }
                }
            }
            iconDrawable.draw(canvas);
            int seed2 = opSeed;
            int and2 = seed2 & 0x2f;
            int sum2 = and2 - ~(seed2 ^ 0x2f | and2) - 1;
            opCounter = sum2 % 128;
            int parity2 = sum2 % 2;
        }
        int counter = opCounter;
        int sum3 = ((counter ^ 0x21 | counter & 0x21) << 1) - ~-(~counter & 0x21 | counter & ~0x21) - 1;
        opSeed = sum3 % 128;
        if ((sum3 % 2 == 0 ? 1 : zero) != 0) {
            return;
        }
        ((J8RoundIconView) null).superHashCode();
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int seed = opSeed;
        int and = seed & 0x55;
        int xor = (seed | 0x55) & ~and;
        int carry = and << 1;
        int sum = ((xor | carry) << 1) - (xor ^ carry);
        opCounter = sum % 128;
        int parity = sum % 2;
        final int specSize =
                Math.min(
                        MeasureSpec.getSize(widthMeasureSpec),
                        MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(specSize, specSize);
        int counter = opCounter;
        int total = (counter & 0x5e) + (counter | 0x5e);
        int next = (total & ~0) + (total | 0xffffffff);
        opSeed = next % 128;
        if ((next % 2 != 0 ? 80 : 82) != 80) {
            return;
        }
        ((J8RoundIconView) null).superHashCode();
    }

    @Override
    protected final void onSizeChanged(final int width, final int height, final int oldw, final int oldh) {
        int counter = opCounter;
        int sum = ((counter | 0x6f) << 1) - (counter ^ 0x6f);
        opSeed = sum % 128;
        float newRadius;
        if ((sum % 2 != 0 ? 1 : 81) != 81) {
            centerX = width % 0.0F;
            centerY = height + 1.0F;
            newRadius = Math.min(width, height) / 2.0F % getPaddingLeft();
        } else {
            centerX = width / 2.0F;
            centerY = height / 2.0F;
            newRadius = Math.min(width, height) / 2.0F - getPaddingLeft();
        }
        radius = newRadius;
        int counter1 = opCounter;
        int and = counter1 & 0x69;
        int or = -(-(counter1 ^ 0x69 | and));
        int sum1 = ((and | or) << 1) - (or ^ and);
        opSeed = sum1 % 128;
        int parity = sum1 % 2;
    }

    @Override
    public final void setBackgroundColor(final int color) {
        int counter = opCounter;
        int and = counter & 0x4f;
        int or = -(-(counter ^ 0x4f | and));
        int sum = (and & or) + (or | and);
        opSeed = sum % 128;
        int parity = sum % 2;
        paint.setColor(color);
        invalidate();
        int seed = opSeed;
        int and1 = seed & 0x43;
        int xor = (seed | 0x43) & ~and1;
        int carry = -(-(and1 << 1));
        int sum1 = (xor ^ carry) + ((xor & carry) << 1);
        opCounter = sum1 % 128;
        int parity1 = sum1 % 2;
    }

    /**
     * Replaces any previous icon with an unthemed drawable; a stored tint is applied to it at the
     * next draw.
     */
    public final void setImageResource(final int icon) {
        int counter = opCounter;
        int and = counter & 0x79;
        int sum = and + (counter ^ 0x79 | and);
        opSeed = sum % 128;
        if ((sum % 2 != 0 ? 96 : 29) != 29) {
            iconDrawable = getContext().getResources().getDrawable(icon);
            invalidate();
            int trap = 51 / 0;
        } else {
            iconDrawable = getContext().getResources().getDrawable(icon);
            invalidate();
        }
    }

    /**
     * Only stores the colour and requests a redraw; onDraw applies it to the drawable.
     */
    public final void setImageTint(final int color) {
        int counter = opCounter;
        int xor = counter ^ 0x35;
        int shifted = (counter & 0x35 | xor) << 1;
        int negated = -xor;
        int sum = (shifted & negated) + (shifted | negated);
        opSeed = sum % 128;
        int parity = sum % 2;
        iconTint = color;
        invalidate();
        int seed = opSeed;
        int shifted1 = (seed ^ 0x75 | seed & 0x75) << 1;
        int negated1 = -(~seed & 0x75 | seed & ~0x75);
        int sum1 = (shifted1 ^ negated1) + ((negated1 & shifted1) << 1);
        opCounter = sum1 % 128;
        int parity1 = sum1 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
