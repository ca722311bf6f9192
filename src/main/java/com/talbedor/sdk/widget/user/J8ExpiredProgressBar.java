/*
 * A progress bar that colours itself by how full it is and rebuilds its progress drawable so that
 * the progress layers get rounded clipping. setProgress checks the value and passes it to
 * ProgressBar. It then picks a green, yellow or red drawable from the filled fraction and installs
 * it through setProgressDrawable. That override runs every drawable through wrapDrawable, which
 * copies a LayerDrawable layer by layer, wraps the progress layers in a RoundedClipDrawable sized
 * with dpToPx, and keeps each layer id.
 */
package com.talbedor.sdk.widget.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.resources.Register;

public class J8ExpiredProgressBar extends ProgressBar {
    // State counters advanced on every call; their parity selects the guarded branches below.
    private static int flowState;
    private static int flowStep = 1;

    public J8ExpiredProgressBar(Context context) {
        this(context, null);
    }

    public J8ExpiredProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here, so the software layer rule applies however the view
     * is created.
     */
    public J8ExpiredProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18 the view is drawn in a software layer instead of a hardware one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Converts density-independent pixels to physical pixels with the display density of the given
     * context.
     */
    public static float dpToPx(Context context, float size) {
        int i = flowStep + 80 - 1;
        flowState = i % 128;
        // For example, 60 dp at density 2.0 gives 120 px; nothing is rounded, so the result can be
        // fractional.
        float px = size * context.getResources().getDisplayMetrics().density;
        int i2 = flowState + 106 - 1;
        flowStep = i2 % 128;
        if (i2 % 2 != 0) {
            return px;
        }
        ((J8ExpiredProgressBar) null).superHashCode();
        return px;
    }

    /**
     * Takes a value on a fixed 0 to 100 scale and recolours the bar from the fraction of getMax
     * that the value represents.
     */
    @Override
    public synchronized void setProgress(int progress) {
        int i = flowState + 0x39;
        flowStep = i % 128;
        // A value out of range throws before the stored progress or the drawable changes.
        if ((i % 2 == 0 ? progress > 61 : progress > 100) || progress < 0) {
            throw new IllegalArgumentException("Progress must be 0-100.");
        }
        super.setProgress(progress);
        // With a max of 100, progress 50 gives 0.5 and selects yellow. With a max of 0, positive
        // progress gives infinity and turns green, while zero gives NaN, fails both tests and
        // falls through to red.
        float multiplier = (float) progress / getMax();
        // From 70 percent of max upward the bar is green.
        if (multiplier >= 0.7f) {
            int i2 = flowStep + 61;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                setProgressDrawable(ContextCompat.getDrawable(getContext(), Register.j8_expired_green_drawable));
                ((J8ExpiredProgressBar) null).superHashCode();
            } else {
                setProgressDrawable(ContextCompat.getDrawable(getContext(), Register.j8_expired_green_drawable));
            }
            return;
        }
        // From 30 percent up to just below 70 percent the bar is yellow.
        if (multiplier >= 0.3f) {
            int i3 = flowStep + 0x2f;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                setProgressDrawable(ContextCompat.getDrawable(getContext(), Register.j8_expired_yellow_drawable));
                ((J8ExpiredProgressBar) null).superHashCode();
            } else {
                setProgressDrawable(ContextCompat.getDrawable(getContext(), Register.j8_expired_yellow_drawable));
            }
            return;
        }
        // Below 30 percent the bar is red.
        setProgressDrawable(ContextCompat.getDrawable(getContext(), Register.j8_expired_red_drawable));
        int i4 = flowStep + 0x7d;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 48 / 0;
        }
    }

    /**
     * Every drawable set on the bar, from any caller, passes through wrapDrawable before
     * ProgressBar sees it. The outer call passes false, so a plain top-level drawable is not
     * clipped.
     */
    @Override
    public void setProgressDrawable(Drawable d) {
        int i = flowState + 0x59;
        flowStep = i % 128;
        super.setProgressDrawable(wrapDrawable(d, false));
        int i2 = flowState + 0x13;
        flowStep = i2 % 128;
    }

    /**
     * Rebuilds a drawable recursively, and only leaves reached with withRoundedCorner true are
     * replaced by a clipping wrapper.
     */
    private Drawable wrapDrawable(Drawable drawable, boolean withRoundedCorner) {
        int i = flowStep + 0x29;
        flowState = i % 128;
        // A null drawable also takes this branch and comes back as null when withRoundedCorner is
        // false.
        if (!(drawable instanceof LayerDrawable)) {
            if (withRoundedCorner) {
                // The 60 dp radius is converted to pixels again each time a progress leaf is
                // wrapped.
                RoundedClipDrawable clipDrawable = new RoundedClipDrawable(drawable, dpToPx(getContext(), 60f));
                int i2 = flowState + 0x54 - 1;
                flowStep = i2 % 128;
                return clipDrawable;
            }
            int i2 = flowState + 36 - 1;
            flowStep = i2 % 128;
            if (i2 % 2 != 0) {
                return drawable;
            }
            int length = ((Object[]) null).length;
            return drawable;
        }
        int i3 = flowStep + 7;
        flowState = i3 % 128;
        // A nested LayerDrawable recurses again, so the flag from its parent layer has no effect
        // at its own level.
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        int numberOfLayers = layerDrawable.getNumberOfLayers();
        Drawable[] layers = new Drawable[numberOfLayers];
        int i4 = flowStep + 24 - 1;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            ((J8ExpiredProgressBar) null).superHashCode();
        }
        int i5 = 0;
        while (i5 < numberOfLayers) {
            int i6 = flowStep + 0x27;
            flowState = i6 % 128;
            int id = layerDrawable.getId(i5);
            Drawable drawable2 = layerDrawable.getDrawable(i5);
            boolean isProgressLayer;
            check: {
                // A layer counts as a progress layer only when its id is android.R.id.progress or
                // android.R.id.secondaryProgress, so backgrounds and other layers stay unclipped.
                if (id != android.R.id.progress) {
                    int i7 = flowStep + 0x5d;
                    flowState = i7 % 128;
                    if (id != android.R.id.secondaryProgress) {
                        int i8 = flowState + 0x67;
                        flowStep = i8 % 128;
                        if (i8 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        isProgressLayer = false;
                        break check;
                    }
                }
                int i9 = flowStep + 0x5b;
                flowState = i9 % 128;
                if (i9 % 2 != 0) {
                    ((J8ExpiredProgressBar) null).superHashCode();
                }
                isProgressLayer = true;
            }
            layers[i5] = wrapDrawable(drawable2, isProgressLayer);
            i5 = i5 + 1;
            int i10 = flowState + 0x4a - 1;
            flowStep = i10 % 128;
            if (i10 % 2 == 0) {
                int i11 = 70 / 0;
            }
        }
        // The new LayerDrawable holds the wrapped layers in the same order but carries none of the
        // old ids.
        LayerDrawable layerDrawable2 = new LayerDrawable(layers);
        int i12 = flowStep + 21;
        flowState = i12 % 128;
        int i13 = 0;
        // Ids are copied back index by index because ProgressBar finds its progress layers by id,
        // and without them the fill level would no longer be driven.
        while (i13 < numberOfLayers) {
            int i14 = flowStep + 0x33;
            flowState = i14 % 128;
            layerDrawable2.setId(i13, layerDrawable.getId(i13));
            i13 = i13 + 1;
            int i15 = flowStep + 0x37;
            flowState = i15 % 128;
            if (i15 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        int i16 = flowStep + 75 - 1 - 1;
        flowState = i16 % 128;
        return layerDrawable2;
    }

    /**
     * Returns the hash code from the superclass implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
