/*
 * Draws another drawable clipped to a strip that starts at the left edge of the bounds and whose
 * width follows the level. Each draw call rebuilds a reusable Path from the current bounds and
 * level, with rounded corners when a positive radius was given. Bounds, level, state, alpha,
 * colour filter and visibility are pushed down to the wrapped drawable, while its invalidate and
 * schedule callbacks are relayed up to this drawable's own host. RoundedClipState holds the
 * wrapped drawable and a configuration mask, and builds copies by cloning the wrapped drawable
 * through its own constant state.
 */
package com.talbedor.sdk.widget.user;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Wraps a drawable and clips it to a rounded rectangle whose width follows the drawable level
 * (0..10000).
 */
class RoundedClipDrawable extends Drawable implements Drawable.Callback {
    /**
     * Static, so these are shared by every instance; most methods mix one of them with a constant
     * and store the result modulo 128 into the other.
     */
    private static int sCounter;
    private static int sSequence = 1;
    /**
     * The path, float rect and int rect are scratch objects owned by this instance and refilled on
     * each draw, so no shape objects are allocated per frame; their contents only mean something
     * during draw.
     */
    private final Path clipPath;
    private final RectF clipRectF;
    private final Rect clipRect;
    /**
     * Eight values, an x and y radius for each of the four corners in the layout Path.addRoundRect
     * expects, all equal to the constructor radius; null means the clip is a plain rectangle.
     */
    private float[] radii;
    /**
     * Holds the wrapped drawable; getConstantState hands out this same object, not a copy.
     */
    private RoundedClipState state;

    /**
     * Rebuilds the clip from the current bounds and level on every call, then draws the wrapped
     * drawable between canvas.save and canvas.restore so the clip does not affect later drawing on
     * the same canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        int seq = sCounter;
        int sum = (seq ^ 0x42) + ((seq & 0x42) << 1);
        int next = (sum & ~0) + (sum | 0xffffffff);
        sSequence = next % 128;
        int parity = next % 2;
        Rect rect = this.clipRect;
        Rect bounds = getBounds();
        int level = getLevel();
        int width = bounds.width();
        // addRect and addRoundRect append to the path, so without this reset each frame would add
        // another shape and the clip would become the union of old and new strips.
        this.clipPath.reset();
        // visible width = width - (10000 - level) * width / 10000
        int negLevel = -level;
        int overlap = negLevel & 0x2710;
        // The bit operations reduce to plain addition, giving hidden = (10000 - level) * width /
        // 10000 and visibleWidth = width - hidden. Example: width 200, level 2500 gives hidden
        // 7500 * 200 / 10000 = 150 and visibleWidth 50; level 10000 gives 200 and level 0 gives 0.
        // The division truncates the hidden part, so the visible part rounds up: width 3, level
        // 5000 gives hidden 1 and visible 2.
        int negHidden = -((((negLevel | 0x2710) & ~overlap) - ~(overlap << 1) - 1) * width / 10000);
        int common = width & negHidden;
        int visibleWidth = common + (negHidden ^ width | common);
        int height = bounds.height();
        // Only the right edge moves, so the strip stays anchored at the left and grows rightward
        // as the level rises.
        rect.set(bounds);
        int left = rect.left;
        int offset = -(-visibleWidth);
        // Reduces to left + visibleWidth; for example, bounds left 10 and visibleWidth 50 give
        // right 60.
        rect.right = ((left | offset) << 1) - (left ^ offset);
        this.clipRectF.set(rect);
        if (this.radii != null) {
            this.clipPath.addRoundRect(this.clipRectF, this.radii, Path.Direction.CW);
        } else {
            this.clipPath.addRect(this.clipRectF, Path.Direction.CW);
        }
        drawing: {
            // Nothing is drawn when the visible width is zero or less (level 0) or the bounds have
            // no height; these checks leave the block before canvas.save, so save and restore stay
            // paired.
            if ((visibleWidth > 0 ? 0 : 1) == 0) {
                int seq2 = sCounter;
                int both = seq2 & 0x63;
                int diff = (seq2 | 0x63) & ~both;
                int carry = both << 1;
                int check = (diff & carry) + (diff | carry);
                sSequence = check % 128;
                if ((check % 2 == 0 ? 0 : 1) != 0) {
                    if ((height > 0 ? 1 : 0) != 1) {
                        break drawing;
                    }
                } else {
                    ((RoundedClipDrawable) null).superHashCode();
                    if ((height > 0 ? 13 : 81) == 81) {
                        break drawing;
                    }
                }
                canvas.save();
                clipping: {
                    // The path clip is applied only from API 18. Below that, or when clipPath
                    // throws UnsupportedOperationException (its stack trace is printed), the
                    // clipping block is left and the wrapped drawable is still drawn, with no
                    // clip, over its full bounds.
                    if ((Build.VERSION.SDK_INT >= 18 ? 50 : 31) != 31) {
                        int seq3 = sSequence;
                        int sum2 = (seq3 ^ 0x32) + ((seq3 & 0x32) << 1);
                        int next2 = ((sum2 | 0xffffffff) << 1) - ~sum2;
                        sCounter = next2 % 128;
                        int parity2 = next2 % 2;
                        try {
                            canvas.clipPath(this.clipPath);
                        } catch (UnsupportedOperationException e) {
                            e.printStackTrace();
                            break clipping;
                        }
                        int seq4 = sSequence;
                        int both2 = seq4 & 0x19;
                        int next3 = both2 - ~-(-(seq4 ^ 0x19 | both2)) - 1;
                        sCounter = next3 % 128;
                        if ((next3 % 2 != 0 ? 0 : 1) == 0) {
                            int length = ((Object[]) null).length;
                        }
                    }
                }
                // The wrapped drawable's bounds match this drawable's through onBoundsChange, so
                // the clip strip lines up with where it paints.
                this.state.drawable.draw(canvas);
                canvas.restore();
                int seq5 = sSequence;
                int next4 = (seq5 & ~0x55 | ~seq5 & 0x55) + ((seq5 & 0x55) << 1);
                sCounter = next4 % 128;
                if ((next4 % 2 != 0 ? 52 : 17) != 17) {
                    int fail = 21 / 0;
                }
            }
        }
        int seq6 = sSequence;
        int sum3 = (seq6 ^ 0x4a) + ((seq6 & 0x4a) << 1);
        int next5 = ~sum3 + ((sum3 & ~0) << 1);
        sCounter = next5 % 128;
        if ((next5 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int fail = 6 / 0;
    }

    /**
     * Returns the union of three masks: the one from the superclass, the value stored in state,
     * and the wrapped drawable's own. The expression combined & d | combined ^ d equals combined |
     * d; for example 0x1, 0x4 and 0x0 give 0x5.
     */
    @Override
    public int getChangingConfigurations() {
        int seq = sSequence;
        int both = seq & 0x65;
        int either = -(-(seq | 0x65));
        int next = (both ^ either) + ((either & both) << 1);
        sCounter = next % 128;
        int result;
        if ((next % 2 != 0 ? 93 : 11) != 93) {
            int changingConfigurations = super.getChangingConfigurations();
            RoundedClipState state = this.state;
            int combined = changingConfigurations | state.changingConfigurations;
            int drawableConfigurations = state.drawable.getChangingConfigurations();
            result = combined & drawableConfigurations | combined ^ drawableConfigurations;
        } else {
            int changingConfigurations = super.getChangingConfigurations();
            RoundedClipState state = this.state;
            int stateConfigurations = state.changingConfigurations;
            result = changingConfigurations | stateConfigurations | state.drawable.getChangingConfigurations();
        }
        int seq2 = sSequence;
        int next2 = (seq2 ^ 0x37) + ((seq2 & 0x37) << 1);
        sCounter = next2 % 128;
        int parity = next2 % 2;
        return result;
    }

    /**
     * Returns null when isSourceReady reports that the wrapped drawable has no constant state,
     * because a copy could not be built without cloning it. Otherwise it records the current
     * configuration mask in the state and returns it.
     */
    @Override
    public Drawable.ConstantState getConstantState() {
        int seq = sSequence;
        int next = ((seq ^ 0x4d | seq & 0x4d) << 1) - (~seq & 0x4d | seq & ~0x4d);
        sCounter = next % 128;
        int parity = next % 2;
        if ((this.state.isSourceReady() ? 0 : 1) != 0) {
            int seq2 = sSequence;
            int diff = seq2 & ~0x6b | ~seq2 & 0x6b;
            int carry = (seq2 & 0x6b) << 1;
            int next2 = ((diff | carry) << 1) - (carry ^ diff);
            sCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 33 : 16) != 16) {
                ((RoundedClipDrawable) null).superHashCode();
            }
            return null;
        }
        int seq2 = sSequence;
        int diff = seq2 & ~3 | ~seq2 & 3;
        int carry = (seq2 & 3) << 1;
        int next2 = (diff ^ carry) + ((carry & diff) << 1);
        sCounter = next2 % 128;
        RoundedClipState state;
        if ((next2 % 2 != 0 ? 38 : 15) != 15) {
            // The mask is written into the shared state before the state is returned, so
            // RoundedClipState.getChangingConfigurations reports the value current at this call.
            this.state.changingConfigurations = getChangingConfigurations();
            state = this.state;
            int length = ((Object[]) null).length;
        } else {
            this.state.changingConfigurations = getChangingConfigurations();
            state = this.state;
        }
        return state;
    }

    /**
     * Intrinsic height, width, opacity, padding and statefulness are all reported straight from
     * the wrapped drawable; the level-driven clip does not change them.
     */
    @Override
    public int getIntrinsicHeight() {
        int seq = sSequence;
        int next = ((seq | 0x6d) << 1) - (seq ^ 0x6d);
        sCounter = next % 128;
        int intrinsicHeight;
        if ((next % 2 != 0 ? 98 : 3) != 3) {
            intrinsicHeight = this.state.drawable.getIntrinsicHeight();
            int length = ((Object[]) null).length;
        } else {
            intrinsicHeight = this.state.drawable.getIntrinsicHeight();
        }
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        int seq = sSequence;
        int next = (seq ^ 0x13) + ((seq & 0x13) << 1);
        sCounter = next % 128;
        int intrinsicWidth;
        if ((next % 2 != 0 ? 39 : 8) != 39) {
            intrinsicWidth = this.state.drawable.getIntrinsicWidth();
        } else {
            intrinsicWidth = this.state.drawable.getIntrinsicWidth();
            ((RoundedClipDrawable) null).superHashCode();
        }
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        int seq = sSequence;
        int both = seq & 9;
        int either = -(-(seq ^ 9 | both));
        int next = (both & either) + (either | both);
        sCounter = next % 128;
        int opacity;
        if ((next % 2 != 0 ? 14 : 80) != 80) {
            opacity = this.state.drawable.getOpacity();
            ((RoundedClipDrawable) null).superHashCode();
        } else {
            opacity = this.state.drawable.getOpacity();
        }
        return opacity;
    }

    /**
     * rect is filled by the wrapped drawable, and its return value is passed back unchanged.
     */
    @Override
    public boolean getPadding(Rect rect) {
        int seq = sCounter;
        int both = seq & 0x1b;
        int diff = (seq | 0x1b) & ~both;
        int carry = both << 1;
        int next = (diff ^ carry) + ((diff & carry) << 1);
        sSequence = next % 128;
        boolean padding;
        if ((next % 2 == 0 ? 87 : 49) != 49) {
            padding = this.state.drawable.getPadding(rect);
            ((RoundedClipDrawable) null).superHashCode();
        } else {
            padding = this.state.drawable.getPadding(rect);
        }
        int seq2 = sSequence;
        int next2 = ((seq2 | 0x21) << 1) - (seq2 ^ 0x21);
        sCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 63 : 84) != 63) {
            return padding;
        }
        int fail = 9 / 0;
        return padding;
    }

    /**
     * Called by the wrapped drawable, since this object is its callback. The call is passed on to
     * this drawable's own callback with this as the drawable, so the host sees the wrapper it
     * actually holds. Nothing happens when no callback is attached or below API 11.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        int seq = sSequence;
        int next = (seq & 0x33) + (seq | 0x33);
        sCounter = next % 128;
        int parity = next % 2;
        if ((Build.VERSION.SDK_INT >= 11 ? 75 : 9) != 9) {
            int seq2 = sCounter;
            int both = seq2 & 0x13;
            int next2 = both + (seq2 ^ 0x13 | both);
            sSequence = next2 % 128;
            int parity2 = next2 % 2;
            Drawable.Callback callback = getCallback();
            if ((callback != null ? 65 : 67) != 67) {
                int sum = sSequence + 122;
                int next3 = ((sum | 0xffffffff) << 1) - ~sum;
                sCounter = next3 % 128;
                if ((next3 % 2 != 0 ? 45 : 52) != 52) {
                    callback.invalidateDrawable(this);
                    int fail = 46 / 0;
                } else {
                    callback.invalidateDrawable(this);
                }
            }
        }
        int seq3 = sSequence;
        int diff = seq3 ^ 0x5d;
        int carry = (seq3 & 0x5d) << 1;
        int next4 = (diff & carry) + (carry | diff);
        sCounter = next4 % 128;
        int parity3 = next4 % 2;
    }

    @Override
    public boolean isStateful() {
        int seq = sSequence;
        int both = seq & 0x23;
        int diff = (seq | 0x23) & ~both;
        int carry = both << 1;
        int next = (diff & carry) + (diff | carry);
        sCounter = next % 128;
        boolean stateful;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            stateful = this.state.drawable.isStateful();
            int fail = 78 / 0;
        } else {
            stateful = this.state.drawable.isStateful();
        }
        return stateful;
    }

    /**
     * The wrapped drawable gets exactly the same bounds, which draw then uses to build the clip
     * strip.
     */
    @Override
    protected void onBoundsChange(Rect rect) {
        int seq = sCounter;
        int sum = (seq & 0x52) + (seq | 0x52);
        int next = ~sum + ((sum & ~0) << 1);
        sSequence = next % 128;
        int parity = next % 2;
        this.state.drawable.setBounds(rect);
        int seq2 = sSequence;
        int both = seq2 & 0x23;
        int either = -(-(seq2 ^ 0x23 | both));
        int next2 = (both ^ either) + ((either & both) << 1);
        sCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Drawable.setLevel calls this only when the level actually changes. The wrapped drawable gets
     * the level too, and invalidateSelf forces a redraw so draw recomputes the visible width.
     * Returning true reports that the appearance changed.
     */
    @Override
    protected boolean onLevelChange(int level) {
        int seq = sSequence;
        int both = seq & 0xb;
        int next = both + (seq ^ 0xb | both);
        sCounter = next % 128;
        int parity = next % 2;
        this.state.drawable.setLevel(level);
        invalidateSelf();
        int seq2 = sSequence;
        int diff = seq2 & ~0x33 | ~seq2 & 0x33;
        int carry = -(-((seq2 & 0x33) << 1));
        int next2 = (diff & carry) + (carry | diff);
        sCounter = next2 % 128;
        int parity2 = next2 % 2;
        return true;
    }

    /**
     * Returns the wrapped drawable's setState result, so a redraw is requested only when the
     * wrapped drawable reports a change.
     */
    @Override
    protected boolean onStateChange(int[] stateSet) {
        int seq = sSequence;
        int next = (seq & 0x32) + (seq | 0x32) - 0 - 1;
        sCounter = next % 128;
        boolean changed;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            changed = this.state.drawable.setState(stateSet);
            ((RoundedClipDrawable) null).superHashCode();
        } else {
            changed = this.state.drawable.setState(stateSet);
        }
        return changed;
    }

    /**
     * Relays an animation frame request from the wrapped drawable to this drawable's host, with
     * this as the drawable; it is skipped when no callback is attached or below API 11.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        int sum = sCounter + 68;
        int one = 1;
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        sSequence = next % 128;
        int parity = next % 2;
        scheduling: {
            if ((Build.VERSION.SDK_INT >= 11 ? 1 : 0) != 0) {
                int seq = sCounter;
                int sum2 = (seq ^ 0x52) + ((seq & 0x52) << 1);
                int next2 = ((sum2 | 0xffffffff) << 1) - ~sum2;
                sSequence = next2 % 128;
                Drawable.Callback callback;
                if ((next2 % 2 == 0 ? 56 : 20) != 56) {
                    callback = getCallback();
                    if ((callback != null ? 89 : 54) != 89) {
                        break scheduling;
                    }
                } else {
                    callback = getCallback();
                    ((RoundedClipDrawable) null).superHashCode();
                    if ((callback != null ? 0 : 1) != 0) {
                        break scheduling;
                    }
                }
                int seq2 = sSequence;
                int next3 = ((seq2 ^ 0x25 | seq2 & 0x25) << 1) - (~seq2 & 0x25 | seq2 & ~0x25);
                sCounter = next3 % 128;
                int parity2 = next3 % 2;
                callback.scheduleDrawable(this, runnable, when);
                int seq3 = sSequence;
                int diff = seq3 & ~0x69 | ~seq3 & 0x69;
                int carry = -(-((seq3 & 0x69) << 1));
                int next4 = (diff ^ carry) + ((carry & diff) << 1);
                sCounter = next4 % 128;
                if ((next4 % 2 != 0 ? 0 : one) == 0) {
                    ((RoundedClipDrawable) null).superHashCode();
                }
            }
        }
        int seq4 = sCounter;
        int both = seq4 & 0x27;
        int next5 = both + (seq4 ^ 0x27 | both);
        sSequence = next5 % 128;
        int parity3 = next5 % 2;
    }

    /**
     * Alpha is applied only to the wrapped drawable; this class keeps no alpha value of its own.
     */
    @Override
    public void setAlpha(int alpha) {
        int sum = sSequence + 50;
        int next = (sum & ~0) + (sum | 0xffffffff);
        sCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            this.state.drawable.setAlpha(alpha);
        } else {
            this.state.drawable.setAlpha(alpha);
            ((RoundedClipDrawable) null).superHashCode();
        }
    }

    /**
     * The colour filter is passed to the wrapped drawable only; this class stores no filter of its
     * own.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        int seq = sCounter;
        int next = ((seq | 7) << 1) - ~-(seq ^ 7) - 1;
        sSequence = next % 128;
        if ((next % 2 == 0 ? 55 : 49) != 55) {
            this.state.drawable.setColorFilter(colorFilter);
        } else {
            this.state.drawable.setColorFilter(colorFilter);
            int length = ((Object[]) null).length;
        }
        int seq2 = sCounter;
        int next2 = (seq2 ^ 0x4f) + ((seq2 & 0x4f) << 1);
        sSequence = next2 % 128;
        int parity = next2 % 2;
    }

    /**
     * The wrapped drawable is updated first. The return value comes only from the superclass, so
     * it reports whether this drawable's own visibility changed.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        int seq = sCounter;
        int both = seq & 3;
        int either = -(-(seq ^ 3 | both));
        int next = ((both | either) << 1) - (either ^ both);
        sSequence = next % 128;
        boolean changed;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            this.state.drawable.setVisible(visible, restart);
            changed = super.setVisible(visible, restart);
            ((RoundedClipDrawable) null).superHashCode();
        } else {
            this.state.drawable.setVisible(visible, restart);
            changed = super.setVisible(visible, restart);
        }
        return changed;
    }

    /**
     * Relays removal of a scheduled frame to the host under the same conditions as
     * scheduleDrawable.
     */
    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        int seq = sCounter;
        int next = (seq & ~0x23 | ~seq & 0x23) + ((seq & 0x23) << 1);
        sSequence = next % 128;
        int parity = next % 2;
        if ((Build.VERSION.SDK_INT >= 11 ? 19 : 49) == 19) {
            int seq2 = sSequence;
            int next2 = ((seq2 | 0x37) << 1) - (seq2 ^ 0x37);
            sCounter = next2 % 128;
            int parity2 = next2 % 2;
            Drawable.Callback callback = getCallback();
            if ((callback != null ? 96 : 10) == 96) {
                int seq3 = sCounter;
                int sum = (seq3 & 0x4c) + (seq3 | 0x4c);
                int next3 = ((sum | 0xffffffff) << 1) - ~sum;
                sSequence = next3 % 128;
                if ((next3 % 2 == 0 ? 1 : 0) != 1) {
                    callback.unscheduleDrawable(this, runnable);
                } else {
                    callback.unscheduleDrawable(this, runnable);
                    int length = ((Object[]) null).length;
                }
            }
        }
        int seq4 = sCounter;
        int diff = seq4 & ~0x3f | ~seq4 & 0x3f;
        int carry = (seq4 & 0x3f) << 1;
        int next4 = (diff & carry) + (carry | diff);
        sSequence = next4 % 128;
        int parity3 = next4 % 2;
    }

    /**
     * this(null, null) creates a state with no drawable and no source, so the wrapped drawable is
     * attached afterwards and isSourceReady checks its constant state on first use. A radius above
     * zero fills all eight corner entries; zero or a negative radius leaves radii null, giving
     * square corners.
     */
    RoundedClipDrawable(Drawable drawable, float radius) {
        this(null, null);
        float[] radii = null;
        if (radius > 0.0F) {
            radii = new float[8];
            int step;
            // The bit arithmetic makes step equal index + 2 and the update equal step - 1, so
            // index advances by one and entries 0 to 7 are each set. Trace from index 0: sum 9,
            // step 2, next index 1.
            for (int index = 0; index < 8; index = ((step | 0xffffffff) << 1) - ~step) {
                radii[index] = radius;
                int both = index & 9;
                int doubled = (index ^ 9 | both) << 1;
                int negDiff = -((index | 9) & ~both);
                int sum = (doubled ^ negDiff) + ((negDiff & doubled) << 1);
                step = ((sum | 0xfffffff9) << 1) - (sum ^ 0xfffffff9);
            }
        }
        this.radii = radii;
        this.state.drawable = drawable;
    }

    /**
     * Used by RoundedClipState.newDrawable. radii is left null here, so copies built this way clip
     * to a plain rectangle. Each copy gets its own scratch path and rects.
     */
    private RoundedClipDrawable(RoundedClipState roundedClipState, Resources resources) {
        this.clipRect = new Rect();
        this.clipPath = new Path();
        this.clipRectF = new RectF();
        this.state = new RoundedClipState(roundedClipState, this, resources);
    }

    /**
     * Shared description of a RoundedClipDrawable, used to build new instances with their own
     * clone of the wrapped drawable.
     */
    static final class RoundedClipState extends Drawable.ConstantState {
        private static int sCounter;
        private static int sSequence = 1;
        /**
         * Configuration mask last stored by getConstantState; it is zero until then.
         */
        int changingConfigurations;
        Drawable drawable;
        /**
         * Cached result of the check for whether the wrapped drawable has a constant state.
         * hasSource records that the check has been done, or that the state came from a copy.
         */
        private boolean sourceStateValid;
        private boolean hasSource;

        /**
         * With a source state, this clones the source's wrapped drawable through its constant
         * state, choosing the resources variant when resources are given. It then makes the new
         * wrapper the clone's callback so invalidations route through the wrapper. Since the clone
         * already succeeded, the state is marked checked and valid. With no source state, every
         * field keeps its default and drawable stays null.
         */
        RoundedClipState(RoundedClipState roundedClipState, RoundedClipDrawable roundedClipDrawable,
                Resources resources) {
            if (roundedClipState != null) {
                if (resources != null) {
                    this.drawable = roundedClipState.drawable.getConstantState().newDrawable(resources);
                } else {
                    this.drawable = roundedClipState.drawable.getConstantState().newDrawable();
                }
                this.drawable.setCallback(roundedClipDrawable);
                this.sourceStateValid = true;
                this.hasSource = true;
            }
        }

        /**
         * The first call, while hasSource is false, checks whether drawable.getConstantState() is
         * non-null, caches the answer in sourceStateValid and sets hasSource. Later calls return
         * the cached answer without checking again. drawable must be set before that first call.
         */
        final boolean isSourceReady() {
            int seq = sCounter;
            int both = seq & 0x63;
            int next = ((seq ^ 0x63 | both) << 1) - ((seq | 0x63) & ~both);
            sSequence = next % 128;
            int parity = next % 2;
            int marker = !this.hasSource ? 46 : 50;
            int zero = 0;
            if (marker == 46) {
                int seq2 = sCounter;
                int sum = (seq2 ^ 0x6c) + ((seq2 & 0x6c) << 1);
                int next2 = (sum & ~0) + (sum | 0xffffffff);
                sSequence = next2 % 128;
                int parity2 = next2 % 2;
                boolean valid;
                if ((this.drawable.getConstantState() != null ? 1 : 0) != 1) {
                    int next3 = sSequence + 37;
                    sCounter = next3 % 128;
                    if ((next3 % 2 != 0 ? 93 : 92) != 92) {
                        int length = ((Object[]) null).length;
                    }
                    valid = false;
                } else {
                    int seq3 = sCounter;
                    int next3 = (seq3 ^ 0x39) + ((seq3 & 0x39) << 1);
                    sSequence = next3 % 128;
                    valid = true;
                    int seq4 = sSequence;
                    int next4 = (seq4 & 0x4b) + (seq4 | 0x4b);
                    sCounter = next4 % 128;
                    if ((next4 % 2 != 0 ? 9 : 72) != 72) {
                        ((RoundedClipState) null).superHashCode();
                    }
                }
                this.sourceStateValid = valid;
                this.hasSource = true;
                int seq5 = sSequence;
                int both2 = seq5 & 0x33;
                int doubled = (seq5 ^ 0x33 | both2) << 1;
                int negDiff = -((seq5 | 0x33) & ~both2);
                int next5 = (doubled ^ negDiff) + ((negDiff & doubled) << 1);
                sCounter = next5 % 128;
                if ((next5 % 2 != 0 ? 30 : 32) != 32) {
                    ((RoundedClipState) null).superHashCode();
                }
            }
            boolean ready = this.sourceStateValid;
            int seq6 = sSequence;
            int both3 = seq6 & 0xb;
            int next6 = both3 + (seq6 ^ 0xb | both3);
            sCounter = next6 % 128;
            if ((next6 % 2 != 0 ? 1 : zero) != 1) {
                return ready;
            }
            int length = ((Object[]) null).length;
            return ready;
        }

        /**
         * Returns the mask as last written by RoundedClipDrawable.getConstantState.
         */
        @Override
        public final int getChangingConfigurations() {
            int next = sCounter + 94 - 1;
            sSequence = next % 128;
            int changingConfigurations;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                changingConfigurations = this.changingConfigurations;
                int fail = 79 / 0;
            } else {
                changingConfigurations = this.changingConfigurations;
            }
            return changingConfigurations;
        }

        /**
         * Each call builds a new wrapper holding a fresh clone of the wrapped drawable, made with
         * no resources.
         */
        @Override
        public final Drawable newDrawable() {
            RoundedClipDrawable roundedClipDrawable = new RoundedClipDrawable(this, null);
            int seq = sCounter;
            int both = seq & 0x41;
            int either = seq ^ 0x41 | both;
            int next = (both ^ either) + ((either & both) << 1);
            sSequence = next % 128;
            if ((next % 2 == 0 ? 58 : 61) != 58) {
                return roundedClipDrawable;
            }
            ((RoundedClipState) null).superHashCode();
            return roundedClipDrawable;
        }

        /**
         * Same as newDrawable(), except the wrapped drawable is cloned with the given resources.
         */
        @Override
        public final Drawable newDrawable(Resources resources) {
            RoundedClipDrawable roundedClipDrawable = new RoundedClipDrawable(this, resources);
            int seq = sCounter;
            int both = seq & 0x37;
            int either = seq | 0x37;
            int next = (both & either) + (either | both);
            sSequence = next % 128;
            int parity = next % 2;
            return roundedClipDrawable;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
