package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DrawableIds {
    private DrawableIds() {
    }
    /**
     * Drawable resource ids, resolved through a Context; each name must match its entry in R.
     */
    public static final int ic_jets_symbol = com.belvadex.R.drawable.ic_jets_symbol;
    public static final int j8_ic_unavailable = com.belvadex.R.drawable.j8_ic_unavailable;
    public static final int j8_ic_chevron_left = com.belvadex.R.drawable.j8_ic_chevron_left;
    public static final int j8_ic_checkmark = com.belvadex.R.drawable.j8_ic_checkmark;
}
