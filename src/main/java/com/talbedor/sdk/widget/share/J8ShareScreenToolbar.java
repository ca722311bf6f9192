/*
 * A toolbar that replaces the standard Toolbar content with its own inflated layout: a back
 * button, a title text view and two progression buttons, an image button and a text button, with
 * the style choosing which progression button shows. The two constructors that take an
 * AttributeSet read the custom attributes through applyAttributes, while the one-argument
 * constructor leaves every field at its initial value; when inflation finishes, a non-null
 * themeColors is passed to applyColorScheme. The colour setters store a button's colour in a field
 * only while that button is enabled, so disabling paints a translucent white and enabling again
 * restores the stored colour. Background and title calls go to the inner views, and onUpdate from
 * LoadObservable drops the interaction listener.
 */
package com.talbedor.sdk.widget.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.sdk.core.ConnectivityListener;
import app.sdk.core.DrawableIds;
import app.api.client.Jet8Client;
import app.api.client.BrandGroup;
import app.fetch.uri.LoadObservable;

/**
 * Custom Toolbar for Share Screen.
 *
 */
public final class J8ShareScreenToolbar extends Toolbar implements LoadObservable.LoadObserver {
    // Counters driving the generated parity checks in every method.
    static int flowState;
    static int flowStep = 1;

    /**
     * Colour set read in onFinishInflate; no method of this class assigns it, and when it is null
     * at that point no scheme is applied.
     */
    BrandGroup themeColors;
    /**
     * Listener for user interaction with the toolbar.
     *
     */
    public interface UserInteractionListener {
        /**
         * Called when user clicked back button.
         */
        void onBackClicked();
        /**
         * Called when user clicked progression button.
         */
        void onProgressionClicked();
    }

    /**
     * Receiver for back and progression clicks; it stays set until setUserInteractionListener
     * replaces it or onUpdate clears it.
     */
    UserInteractionListener userInteractionListener;

    /**
     * Current progression style: -1 hides both buttons, 0 uses the image button and 1 the text
     * button. The background, enabled and tint setters act only on the button this value selects,
     * so with -1 or any other value they change no view.
     */
    private int progressionButtonStyle = 0;
    /**
     * Last style other than -1, so setProgressionButtonVisible(true) can bring back the button
     * that was showing before it was hidden; it starts at 0, the image button.
     */
    private int shownProgressionButtonStyle = 0;
    /**
     * Colour for the enabled progression button; as an ARGB int, -256 is 0xFFFFFF00. It is written
     * only while the button is enabled, so the disabled colour set by
     * setProgressionButtonEnabled(false) does not replace it.
     */
    private int progressionButtonBackground = -256;
    /**
     * Arrow tint for the enabled back button; as an ARGB int, -1 is 0xFFFFFFFF, opaque white. Like
     * progressionButtonBackground, it stays unchanged while the button is disabled.
     */
    private int backButtonTint = -1;
    /**
     * Both flags start false, so the setters that store a colour only while enabled skip storing
     * until the enabled setters have run.
     */
    private boolean backButtonEnabled = false;
    private boolean progressionButtonEnabled = false;
    private RelativeLayout contentLayout;
    private ImageButton backButton;
    private TextView titleTextView;
    private ImageButton progressionButton;
    private Button textualProgressionButton;

    /**
     * Constructor.
     *
     * @param context Context.
     * @param attrs   AttributeSet.
     */
    public J8ShareScreenToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Called first in every constructor; onFinishInflate, which reads themeColors, can run
        // only after a constructor has returned.
        Jet8Client.getClient().inject(this);
        // Zero absolute insets remove Toolbar's default start and end content insets, so the
        // inflated layout is not pushed in from the edges.
        setContentInsetsAbsolute(0, 0);

        // The layout is inflated with this toolbar as its parent and attached to it, so the
        // lookups below search the newly added children.
        inflate(getContext(), CameraLayouts.jet_8_share_toolbar, this);

        // Each of these ids must exist in the inflated layout; a missing one leaves its field
        // null, and the listener calls below then throw.
        contentLayout = findViewById(CameraViewIds.j8_contentLayout);
        backButton = findViewById(CameraViewIds.j8_back_button);
        titleTextView = findViewById(CameraViewIds.j8_title_text_vew);
        progressionButton = findViewById(CameraViewIds.j8_visual_progression_button);
        textualProgressionButton = findViewById(CameraViewIds.j8_textual_progression_button);

        backButton.setOnClickListener(new ToolbarButtonClickListener(this));
        // One listener instance serves both progression buttons, so a click on either goes to the
        // same handler whichever style is showing.
        final ToolbarCloseClickListener progressionClickListener = new ToolbarCloseClickListener(this);
        progressionButton.setOnClickListener(progressionClickListener);
        textualProgressionButton.setOnClickListener(progressionClickListener);

        // Attributes are applied last because every setter they call writes to the views found
        // above.
        applyAttributes(attrs);
    }

    /**
     * Constructor.
     *
     * @param context  Context.
     * @param attrs    AttributeSet.
     * @param defStyle Style.
     */
    public J8ShareScreenToolbar(final Context context, final AttributeSet attrs, final int defStyle) {
        // Same steps as the two-argument constructor; defStyle reaches only the Toolbar
        // superclass, because applyAttributes reads the custom attributes with a default style and
        // resource of 0.
        super(context, attrs, defStyle);

        Jet8Client.getClient().inject(this);
        setContentInsetsAbsolute(0, 0);

        inflate(getContext(), CameraLayouts.jet_8_share_toolbar, this);

        contentLayout = findViewById(CameraViewIds.j8_contentLayout);
        backButton = findViewById(CameraViewIds.j8_back_button);
        titleTextView = findViewById(CameraViewIds.j8_title_text_vew);
        progressionButton = findViewById(CameraViewIds.j8_visual_progression_button);
        textualProgressionButton = findViewById(CameraViewIds.j8_textual_progression_button);

        backButton.setOnClickListener(new ToolbarButtonClickListener(this));
        final ToolbarCloseClickListener progressionClickListener = new ToolbarCloseClickListener(this);
        progressionButton.setOnClickListener(progressionClickListener);
        textualProgressionButton.setOnClickListener(progressionClickListener);

        applyAttributes(attrs);
    }

    /**
     * Without an AttributeSet no attributes are applied: both enabled flags stay false, the colour
     * fields keep their initial values, and the buttons look as the layout defines them.
     */
    public J8ShareScreenToolbar(Context context) {
        super(context);
        Jet8Client.getClient().inject(this);
        setContentInsetsAbsolute(0, 0);

        inflate(getContext(), CameraLayouts.jet_8_share_toolbar, this);

        contentLayout = findViewById(CameraViewIds.j8_contentLayout);
        backButton = findViewById(CameraViewIds.j8_back_button);
        titleTextView = findViewById(CameraViewIds.j8_title_text_vew);
        progressionButton = findViewById(CameraViewIds.j8_visual_progression_button);
        textualProgressionButton = findViewById(CameraViewIds.j8_textual_progression_button);

        backButton.setOnClickListener(new ToolbarButtonClickListener(this));
        final ToolbarCloseClickListener progressionClickListener = new ToolbarCloseClickListener(this);
        progressionButton.setOnClickListener(progressionClickListener);
        textualProgressionButton.setOnClickListener(progressionClickListener);
    }

    @Override 
    protected final void onFinishInflate() {
        flowStep = (flowState + 51) % 128;
        super.onFinishInflate();
        // The ternary is true exactly when themeColors is non-null; only then is the scheme
        // applied, after the superclass has done its own inflation work.
        if ((themeColors != null ? 44 : 31) == 44) {
            flowStep = (flowState + 27) % 128;
            applyColorScheme(themeColors);
            flowState = (flowStep + 99) % 128;
            if (flowState % 2 != 0) {
                ((J8ShareScreenToolbar) null).superHashCode();
            }
        }
        flowState = (flowStep + 97) % 128;
    }

    /**
     * @param active {@code true} for active, {@code false} for inactive state.
     */
    public final void setBackButtonEnabled(final boolean active) {
        flowStep = (flowState + 33) % 128;
        backButton.setEnabled(active);
        int tint;
        // Enabled draws the stored backButtonTint; disabled draws white at alpha 0x4D, about 30%
        // opacity.
        if ((active ? 65 : 34) != 34) {
            flowState = (flowStep + 57) % 128;
            tint = backButtonTint;
            flowStep = (flowState + 103) % 128;
        } else {
            tint = Color.parseColor("#4DFFFFFF");
            flowState = (flowStep + 123) % 128;
        }
        // The flag is written before setBackButtonTint, so that call stores the colour only when
        // enabling. Example: with backButtonTint red, disabling draws the arrow translucent white
        // and leaves red in the field, and enabling again draws red.
        backButtonEnabled = active;
        setBackButtonTint(tint);
        flowState = (flowStep + 91) % 128;
        if (flowState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * @param argb ARGB color value.
     */
    public final void setBackButtonTint(final int argb) {
        // A fresh chevron drawable is loaded on each call and coloured with SRC_IN, which keeps
        // the icon's shape from its alpha and fills it with argb.
        final Drawable drawable = getResources().getDrawable(DrawableIds.j8_ic_chevron_left);
        drawable.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_IN));
        backButton.setImageDrawable(drawable);
        // The ternary is true exactly when the back button is enabled; a tint set while disabled
        // is drawn but not stored, so setBackButtonEnabled(true) brings back the earlier tint.
        if ((backButtonEnabled ? 87 : 51) == 87) {
            flowStep = (flowState + 11) % 128;
            backButtonTint = argb;
            flowStep = (flowState + 37) % 128;
        }
        flowState = (flowStep + 41) % 128;
    }

    /**
     * @param visible {@code true} to show, {@code false} to hide back button.
     */
    public final void setBackButtonVisible(final boolean visible) {
        flowState = (flowStep + 117) % 128;
        if (flowState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (visible) {
            flowStep = (flowState + 3) % 128;
        } else {
            flowStep = (flowState + 41) % 128;
        }
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        flowState = (flowStep + 13) % 128;
        if (flowState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The drawable goes to the inner content layout rather than to the toolbar view itself;
     * View.setBackground needs API 16.
     */
    @TargetApi(16)
    @Override
    public final void setBackground(final Drawable drawable) {
        flowStep = (flowState + 63) % 128;
        if (flowStep % 2 == 0) {
            contentLayout.setBackground(drawable);
            int quotient = 59 / 0;
        } else {
            contentLayout.setBackground(drawable);
        }
        flowStep = (flowState + 87) % 128;
        if (flowStep % 2 == 0) {
            int quotient = 62 / 0;
        }
    }

    /**
     * Redirected to the content layout like setBackground; this is how applyColorScheme's
     * background colour reaches the screen.
     */
    @Override
    public final void setBackgroundColor(final int argb) {
        flowStep = (flowState + 31) % 128;
        if (flowStep % 2 == 0) {
            contentLayout.setBackgroundColor(argb);
            int length = ((Object[]) null).length;
        } else {
            contentLayout.setBackgroundColor(argb);
        }
        flowStep = (flowState + 47) % 128;
    }

    /**
     * The deprecated View method is redirected to the content layout as well.
     */
    @Override
    public final void setBackgroundDrawable(final Drawable drawable) {
        flowStep = (flowState + 109) % 128;
        contentLayout.setBackgroundDrawable(drawable);
        flowState = (flowStep + 23) % 128;
    }

    /**
     * Resource backgrounds also go to the content layout.
     */
    @Override
    public final void setBackgroundResource(final int resId) {
        flowState = (flowStep + 89) % 128;
        contentLayout.setBackgroundResource(resId);
        flowStep = (flowState + 103) % 128;
    }

    /**
     * @param color Color value.
     */
    public final void setProgressionButtonBackground(final int color) {
        flowStep = (flowState + 33) % 128;
        // Style 0 puts the colour on the image button's background and style 1 on the text
        // button's text colour; -1 or any other style changes no view.
        switch (progressionButtonStyle) {
            case 0: {
                progressionButton.setBackgroundColor(color);
                flowStep = (flowState + 75) % 128;
                break;
            }
            case 1: {
                textualProgressionButton.setTextColor(color);
                flowState = (flowStep + 23) % 128;
                break;
            }
        }
        // The ternary is true exactly when the progression button is enabled, and only then is the
        // colour stored. Example: while disabled, a call with blue paints blue but keeps the
        // stored colour, and a later enable repaints with the stored one.
        if ((progressionButtonEnabled ? 47 : 85) != 85) {
            flowState = (flowStep + 83) % 128;
            if (flowState % 2 != 0) {
                progressionButtonBackground = color;
                ((J8ShareScreenToolbar) null).superHashCode();
            } else {
                progressionButtonBackground = color;
            }
        }
        flowStep = (flowState + 71) % 128;
    }

    /**
     * @param active {@code true} for active, {@code false} for inactive state.
     */
    public final void setProgressionButtonEnabled(final boolean active) {
        flowState = (flowStep + 23) % 128;
        // The flag is set before the colour call at the end, so enabling stores the colour again
        // and disabling leaves the stored one untouched.
        progressionButtonEnabled = active;
        // Only the button for the current style has its enabled state changed; the other button
        // keeps the state it had.
        switch (progressionButtonStyle) {
            case 0: {
                progressionButton.setEnabled(active);
                flowStep = (flowState + 15) % 128;
                if (flowStep % 2 == 0) {
                    int quotient = 74 / 0;
                }
                break;
            }
            case 1: {
                textualProgressionButton.setEnabled(active);
                flowState = (flowStep + 85) % 128;
                if (flowState % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                break;
            }
        }
        int color;
        // Disabled shows the same translucent white as the back button; enabled shows the stored
        // progressionButtonBackground.
        if (!active) {
            color = Color.parseColor("#4DFFFFFF");
            flowState = (flowStep + 49) % 128;
            if (flowState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            flowStep = (flowState + 59) % 128;
            color = progressionButtonBackground;
            flowStep = (flowState + 37) % 128;
        }
        setProgressionButtonBackground(color);
        flowState = (flowStep + 91) % 128;
    }

    /**
     * @param style {@code -1} hides the button, {@code 0} shows the visual one, {@code 1} the textual one.
     */
    public final void setProgressionButtonStyle(final int style) {
        flowState = (flowStep + 63) % 128;
        // Styles -1, 0 and 1 each set the visibility of both buttons so that at most one shows;
        // any other value matches no case and leaves visibility as it was.
        switch (style) {
            case -1:
                progressionButton.setVisibility(View.GONE);
                textualProgressionButton.setVisibility(View.GONE);
                flowStep = (flowState + 23) % 128;
                if (flowStep % 2 == 0) {
                    ((J8ShareScreenToolbar) null).superHashCode();
                }
                break;
            case 0:
                progressionButton.setVisibility(View.VISIBLE);
                textualProgressionButton.setVisibility(View.GONE);
                flowState = (flowStep + 17) % 128;
                if (flowState % 2 != 0) {
                    int quotient = 2 / 0;
                }
                break;
            case 1:
                progressionButton.setVisibility(View.GONE);
                textualProgressionButton.setVisibility(View.VISIBLE);
                flowState = (flowStep + 109) % 128;
                break;
        }
        // The value is stored even when unknown, and every value other than -1 also becomes the
        // style restored by setProgressionButtonVisible(true). Changing style does not recolour
        // the newly shown button; it keeps the colours last applied to it.
        this.progressionButtonStyle = style;
        if (style != -1) {
            shownProgressionButtonStyle = style;
        }
        flowStep = (flowState + 77) % 128;
    }

    /**
     * @param argb ARGB color value.
     */
    public final void setProgressionButtonTint(final int argb) {
        flowState = (flowStep + 47) % 128;
        // Only the image button shows the checkmark, so with style 1 or -1 the tint changes
        // nothing, and since no field keeps it, choosing style 0 later does not apply it.
        if (progressionButtonStyle == 0) {
            final Drawable drawable = getResources().getDrawable(DrawableIds.j8_ic_checkmark);
            drawable.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_IN));
            progressionButton.setImageDrawable(drawable);
            flowStep = (flowState + 123) % 128;
            if (flowStep % 2 == 0) {
                int quotient = 80 / 0;
            }
        }
        if ((progressionButtonEnabled ? 10 : 57) != 57) {
            flowState = (flowStep + 109) % 128;
            // The tint colours only the checkmark; the stored background colour stays as it is.
            if (flowState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            flowState = (flowStep + 95) % 128;
            if (flowState % 2 != 0) {
                ((J8ShareScreenToolbar) null).superHashCode();
            }
        }
        flowStep = (flowState + 25) % 128;
        if (flowStep % 2 == 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
    }

    /**
     * @param visible {@code true} to show, {@code false} to hide progression button.
     */
    public final void setProgressionButtonVisible(final boolean visible) {
        flowState = (flowStep + 31) % 128;
        if (flowState % 2 != 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
        int style;
        // Showing the button reuses the last shown style; hiding it switches to style -1.
        if (visible) {
            flowState = (flowStep + 15) % 128;
            style = shownProgressionButtonStyle;
            if (flowState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            flowState = (flowStep + 85) % 128;
            if (flowState % 2 != 0) {
                int quotient = 66 / 0;
            }
        } else {
            style = -1;
            flowStep = (flowState + 71) % 128;
        }
        // Hiding passes -1, which setProgressionButtonStyle does not copy into
        // shownProgressionButtonStyle. Example: with style 1, hiding sets -1 and showing sets 1
        // again.
        setProgressionButtonStyle(style);
        flowStep = (flowState + 69) % 128;
        if (flowStep % 2 == 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
    }

    /**
     * @param resId ID of string resource.
     */
    @Override
    public final void setTitle(final int resId) {
        flowState = (flowStep + 105) % 128;
        // The text goes to the layout's own title view without calling the superclass, so these
        // overloads never use Toolbar's built-in title.
        titleTextView.setText(resId);
        flowStep = (flowState + 21) % 128;
        if (flowStep % 2 == 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
    }

    @Override
    public final void setTitle(final CharSequence title) {
        flowState = (flowStep + 103) % 128;
        // Same inner title view as the resource overload.
        titleTextView.setText(title);
        flowState = (flowStep + 19) % 128;
        if (flowState % 2 != 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
    }

    /**
     * @param argb ARGB color value.
     */
    @Override
    public final void setTitleTextColor(final int argb) {
        flowStep = (flowState + 113) % 128;
        if (flowStep % 2 == 0) {
            titleTextView.setTextColor(argb);
            int quotient = 63 / 0;
        } else {
            // The colour goes to the inner title view used by both setTitle overloads;
            // applyColorScheme passes the foreground colour here.
            titleTextView.setTextColor(argb);
        }
    }

    /**
     * @param listener A listener to set.
     */
    public final void setUserInteractionListener(final UserInteractionListener listener) {
        flowStep = (flowState + 7) % 128;
        if (flowStep % 2 == 0) {
            userInteractionListener = listener;
            ((J8ShareScreenToolbar) null).superHashCode();
        } else {
            userInteractionListener = listener;
        }
        flowStep = (flowState + 53) % 128;
    }

    private void applyAttributes(final AttributeSet attrs) {
        flowStep = (flowState + 51) % 128;
        // Attributes come from the J8ShareScreenToolbar styleable with no default style attribute
        // or resource, so values missing from attrs fall back to the defaults given below.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, ConnectivityListener.J8ShareScreenToolbar, 0, 0);
        setTitle(array.getString(ConnectivityListener.J8ShareScreenToolbar_j8_title));
        // The style comes first, so the colours and the enabled state below reach its button.
        setProgressionButtonStyle(array.getInt(ConnectivityListener.J8ShareScreenToolbar_j8_progressionButtonStyle, 0));
        // The field is assigned directly because progressionButtonEnabled is still false here, so
        // the setter would paint the colour but not store it; setProgressionButtonEnabled then
        // reads it back.
        setProgressionButtonBackground(progressionButtonBackground = array.getColor(ConnectivityListener.J8ShareScreenToolbar_j8_progressionButtonBackground, -256));
        setProgressionButtonTint(array.getColor(ConnectivityListener.J8ShareScreenToolbar_j8_progressionButtonTint, -1));
        // With the default true, enabling paints the stored colour again; with false the button
        // shows translucent white while the field keeps the attribute colour.
        setProgressionButtonEnabled(array.getBoolean(ConnectivityListener.J8ShareScreenToolbar_j8_progressionButtonEnabled, true));
        // This runs after the style, so the visibility attribute decides whether the button shows.
        setProgressionButtonVisible(array.getBoolean(ConnectivityListener.J8ShareScreenToolbar_j8_progressionButtonVisible, false));
        setBackButtonVisible(array.getBoolean(ConnectivityListener.J8ShareScreenToolbar_j8_backButtonVisible, true));
        // Assigned directly for the same reason: backButtonEnabled is still false, so
        // setBackButtonTint alone would not keep the tint for setBackButtonEnabled to draw.
        setBackButtonTint(backButtonTint = array.getColor(ConnectivityListener.J8ShareScreenToolbar_j8_backButtonTint, -1));
        setBackButtonEnabled(array.getBoolean(ConnectivityListener.J8ShareScreenToolbar_j8_backButtonEnabled, true));
        // The TypedArray is recycled once every read is done and must not be read afterwards.
        array.recycle();
        flowState = (flowStep + 51) % 128;
        if (flowState % 2 != 0) {
            ((J8ShareScreenToolbar) null).superHashCode();
        }
    }

    /**
     * Maps a BrandGroup onto the toolbar: the secondary colour to the background, the primary to
     * the title and back arrow, the ternary to the progression button. colors must be non-null, as
     * its getters are called at once; onFinishInflate checks for null before calling.
     */
    public final void applyColorScheme(final BrandGroup colors) {
        flowState = (flowStep + 105) % 128;
        final boolean evenFlow = flowState % 2 == 0;
        final int background = colors.getSecondaryColor();
        final int foreground = colors.getPrimaryColor();
        final int buttonColor = colors.getTernaryColor();
        // Both stored colours are written directly, so they take effect for a disabled button too:
        // a later setBackButtonEnabled(true) or setProgressionButtonEnabled(true) paints them.
        backButtonTint = foreground;
        progressionButtonBackground = buttonColor;
        setBackgroundColor(background);
        // The flow parity decides which button style gets the foreground color as tint.
        int progressionTint;
        if (evenFlow ? progressionButtonStyle == 1 : progressionButtonStyle == 0) {
            progressionTint = foreground;
            flowStep = (flowState + 1) % 128;
            flowState = (flowStep + 39) % 128;
        } else {
            progressionTint = background;
            flowStep = (flowState + 85) % 128;
        }
        // The tint is either the primary or the secondary colour, and setProgressionButtonTint
        // draws it only when the style is 0.
        setProgressionButtonTint(progressionTint);
        setTitleTextColor(foreground);
        // A disabled back button keeps its translucent arrow; the primary colour is already stored
        // for when it is enabled.
        if ((backButtonEnabled ? 45 : 6) == 45) {
            flowState = (flowStep + 79) % 128;
            setBackButtonTint(foreground);
            flowState = (flowStep + 33) % 128;
        }
        // The progression colour is likewise painted only when the button is enabled; otherwise it
        // waits in progressionButtonBackground.
        if ((progressionButtonEnabled ? 23 : 91) == 23) {
            flowState = (flowStep + 57) % 128;
            if (flowState % 2 == 0) {
                setProgressionButtonBackground(buttonColor);
            } else {
                setProgressionButtonBackground(buttonColor);
                int length = ((Object[]) null).length;
            }
        }
        flowStep = (flowState + 57) % 128;
        if (flowStep % 2 == 0) {
            int quotient = 1 / 0;
        }
    }

    /**
     * Called when the activity that observes this toolbar is destroyed: the listener, which holds
     * that activity, is let go.
     */
    @Override
    public final void onUpdate() {
        // Only the listener is released; views and colours stay as they are, and
        // setUserInteractionListener can attach a new listener afterwards.
        userInteractionListener = null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
