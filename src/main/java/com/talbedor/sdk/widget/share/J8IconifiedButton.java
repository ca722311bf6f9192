/*
 * Builds a button by inflating a layout that holds a round icon view and a text label, then puts
 * the theme's selectableItemBackground drawable on the frame's foreground so touches get the
 * platform press highlight. The attribute-taking constructors read platform and widget attributes
 * and push every value through the public setters, so XML and code take the same route into the
 * child views. The icon's chosen background colour is cached because setEnabled paints the circle
 * grey when disabled and must restore that colour when enabled again. Each setter changes a child
 * view and then calls invalidate.
 */
package com.talbedor.sdk.widget.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import res.share.values.Attr;
import res.share.values.Id;
import res.share.values.Layout;
import res.share.values.Styleable;

/**
 * Compound button that shows a round icon above a text label. The enabled look is tracked by this
 * class itself: enabledFlag starts true, and only setEnabled changes it or the icon colour.
 */
public final class J8IconifiedButton extends FrameLayout {

    // Counters updated on every call; their parity selects between equivalent branches.
    private static int opSeed = 1, opCounter;
    private final J8RoundIconView roundIconView;
    private final TextView textView;
    private boolean enabledFlag = true;
    /**
     * Last colour passed to setIconBackgroundColor, restored by setEnabled(true); with the
     * Context-only constructor it stays 0 until setIconBackgroundColor is called, so
     * setEnabled(true) before then paints the circle with colour 0.
     */
    private int iconBackgroundColor;

    /**
     * Without an AttributeSet no attributes are applied, so the children keep the state they have
     * right after inflation.
     */
    public J8IconifiedButton(Context context) {
        super(context);
        inflate(getContext(), Layout.jet_8_iconified_button, this);
        roundIconView = findViewById(Id.j8_round_icon_view);
        textView = findViewById(Id.j8_text_view);
        TypedValue typedValue = new TypedValue();
        // Passing true resolves theme references, so typedValue.resourceId ends up holding the
        // drawable's resource id rather than an attribute reference.
        getContext().getTheme().resolveAttribute(Attr.selectableItemBackground, typedValue, true);
        // API 21 added the theme-aware getDrawable(int, Theme) overload; older levels fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            setForeground(getContext().getResources().getDrawable(typedValue.resourceId,
                    getContext().getTheme()));
            // Returning here keeps the pre-21 call below from replacing the foreground just set.
            return;
        }
        setForeground(getContext().getResources().getDrawable(typedValue.resourceId));
    }

    public J8IconifiedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), Layout.jet_8_iconified_button, this);
        roundIconView = findViewById(Id.j8_round_icon_view);
        textView = findViewById(Id.j8_text_view);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(Attr.selectableItemBackground, typedValue, true);
        if (Build.VERSION.SDK_INT >= 21) {
            setForeground(getContext().getResources().getDrawable(typedValue.resourceId,
                    getContext().getTheme()));
        } else {
            setForeground(getContext().getResources().getDrawable(typedValue.resourceId));
        }
        // Must run after both findViewById lookups, because every setter it calls writes into
        // those child views.
        applyAttributes(attrs);
    }

    public J8IconifiedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), Layout.jet_8_iconified_button, this);
        roundIconView = findViewById(Id.j8_round_icon_view);
        textView = findViewById(Id.j8_text_view);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(Attr.selectableItemBackground, typedValue, true);
        if (Build.VERSION.SDK_INT >= 21) {
            setForeground(getContext().getResources().getDrawable(typedValue.resourceId,
                    getContext().getTheme()));
        } else {
            setForeground(getContext().getResources().getDrawable(typedValue.resourceId));
        }
        applyAttributes(attrs);
    }

    /**
     * Reads two TypedArrays: a platform one whose indexes follow the array order (0 is
     * android:text, 1 is android:enabled) and the widget's own styleable. Missing attributes fall
     * back to a #F05B63 circle, a white tint and the platform alert icon.
     */
    private void applyAttributes(final AttributeSet attrs) {
        int shifted = opSeed + 98;
        int one = 1;
        int next = shifted - 1;
        opCounter = next % 128;
        int parity = next % 2;
        TypedArray systemAttrs = getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.enabled});
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, Styleable.J8IconifiedButton, 0, 0);
        setIconBackgroundColor(styledAttrs.getInt(Styleable.J8IconifiedButton_j8_iconBackground,
                Color.parseColor("#F05B63")));
        setIconTint(styledAttrs.getInt(Styleable.J8IconifiedButton_j8_iconTint, Color.parseColor("#FFFFFF")));
        setIconResource(styledAttrs.getResourceId(Styleable.J8IconifiedButton_j8_iconSrc,
                android.R.drawable.ic_dialog_alert));
        // getString returns null when android:text is absent, and TextView shows null as empty
        // text.
        setText(systemAttrs.getString(0));
        // Recycling hands the arrays back for reuse, so no value may be read from them after these
        // two calls.
        styledAttrs.recycle();
        systemAttrs.recycle();
        int counter = opCounter;
        int sum = (counter & 0x12) + (counter | 0x12);
        int result = ~sum + ((sum & ~0) << 1);
        opSeed = result % 128;
        if ((result % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        int trap = 8 / 0;
    }

    /**
     * Answers from enabledFlag rather than View's own state; the two stay in step only because
     * setEnabled writes both.
     */
    @Override
    public final boolean isEnabled() {
        int seed = opSeed;
        int step = (seed ^ 0x36) + ((seed & 0x36) << 1) - 0 - 1;
        opCounter = step % 128;
        boolean enabled;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            enabled = this.enabledFlag;
        } else {
            enabled = this.enabledFlag;
            int length = ((Object[]) null).length;
        }
        int seed1 = opSeed;
        int and = seed1 & 0x63;
        int xor = (seed1 | 0x63) & ~and;
        int carry = -(-(and << 1));
        int sum = (xor & carry) + (xor | carry);
        opCounter = sum % 128;
        int parity = sum % 2;
        return enabled;
    }

    /**
     * Records the flag, lets FrameLayout update its enabled and drawable state, then repaints only
     * the icon circle: grey #BDBDBD when disabled, the cached iconBackgroundColor when enabled.
     * The text view's own enabled state is left alone.
     */
    @Override
    public final void setEnabled(final boolean enabled) {
        int step = opSeed + 104 - 1;
        opCounter = step % 128;
        int parity = step % 2;
        J8RoundIconView iconView = this.roundIconView;
        this.enabledFlag = enabled;
        super.setEnabled(enabled);
        int zero = 0;
        int color;
        // The ternary yields 3 only for true, so this branch is the disabled case.
        if ((enabled ? 3 : 10) != 3) {
            color = Color.parseColor("#BDBDBD");
            int seed = opSeed;
            int and = seed & 0x57;
            int shifted = (seed ^ 0x57 | and) << 1;
            int negated = -((seed | 0x57) & ~and);
            int sum = ((shifted | negated) << 1) - (negated ^ shifted);
            opCounter = sum % 128;
            if ((sum % 2 == 0 ? 1 : zero) != 1) {
                int length = ((Object[]) null).length;
            }
        } else {
            int seed = opSeed;
            int sum = (seed & ~0xb | ~seed & 0xb) + ((seed & 0xb) << 1);
            opCounter = sum % 128;
            if ((sum % 2 != 0 ? 10 : zero) != 10) {
                color = iconBackgroundColor;
            } else {
                color = iconBackgroundColor;
                ((J8IconifiedButton) null).superHashCode();
            }
            int seed1 = opSeed;
            int sum1 = ((seed1 | 0x51) << 1) - (seed1 ^ 0x51);
            opCounter = sum1 % 128;
            int parity1 = sum1 % 2;
        }
        // Goes through J8RoundIconView's overridden setBackgroundColor, which recolours the
        // circle's paint rather than the view background.
        iconView.setBackgroundColor(color);
        int seed = opSeed;
        int shifted = (seed ^ 0x3d | seed & 0x3d) << 1;
        int negated = -(~seed & 0x3d | seed & ~0x3d);
        int sum = (shifted & negated) + (negated | shifted);
        opCounter = sum % 128;
        int parity2 = sum % 2;
    }

    /**
     * Both branches repaint the circle and cache the colour; the circle is recoloured even while
     * the button is disabled, and it stays that colour until setEnabled runs again.
     */
    public final void setIconBackgroundColor(final int color) {
        int seed = opSeed;
        int one = 1;
        int shifted = (seed ^ 0xf | seed & 0xf) << 1;
        int negated = -(~seed & 0xf | seed & ~0xf);
        int sum = (shifted & negated) + (negated | shifted);
        opCounter = sum % 128;
        if ((sum % 2 != 0 ? 30 : 86) != 86) {
            roundIconView.setBackgroundColor(color);
            iconBackgroundColor = color;
            invalidate();
            ((J8IconifiedButton) null).superHashCode();
        } else {
            roundIconView.setBackgroundColor(color);
            iconBackgroundColor = color;
            invalidate();
        }
        int next = opCounter + 94 - 1;
        opSeed = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Only forwards the id; loading the drawable happens in the icon view.
     */
    public final void setIconResource(final int resource) {
        int step = opSeed + 121;
        opCounter = step % 128;
        int parity = step % 2;
        roundIconView.setImageResource(resource);
        invalidate();
        int seed = opSeed;
        int sum = (seed ^ 0x31) + ((seed & 0x31) << 1);
        opCounter = sum % 128;
        int parity1 = sum % 2;
    }

    /**
     * The icon view stores the tint and applies it at draw time, only on API 21 and later.
     */
    public final void setIconTint(final int iconTint) {
        int step = opSeed + 16 - 1;
        opCounter = step % 128;
        int parity = step % 2;
        roundIconView.setImageTint(iconTint);
        invalidate();
        int counter = opCounter;
        int and = counter & 0x79;
        int sum = ((counter | 0x79) & ~and) + (and << 1);
        opSeed = sum % 128;
        int parity1 = sum % 2;
    }

    public final void setText(final String text) {
        int seed = opSeed;
        int sum = ((seed ^ 0x1f | seed & 0x1f) << 1) - (~seed & 0x1f | seed & ~0x1f);
        opCounter = sum % 128;
        if ((sum % 2 != 0 ? 40 : 91) != 91) {
            textView.setText(text);
            invalidate();
            ((J8IconifiedButton) null).superHashCode();
        } else {
            textView.setText(text);
            invalidate();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
