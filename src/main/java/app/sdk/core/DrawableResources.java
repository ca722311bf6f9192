package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DrawableResources {
    private DrawableResources() {
    }
    /**
     * Drawable ids; each name must match its entry in R.
     */
    public static final int j8_ic_menu_black = com.belvadex.R.drawable.j8_ic_menu_black;
    public static final int j8_ic_back_black = com.belvadex.R.drawable.j8_ic_back_black;
}
