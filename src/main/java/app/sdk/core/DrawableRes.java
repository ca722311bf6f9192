package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DrawableRes {
    private DrawableRes() {
    }
    /**
     * Drawable ids; each name must match its entry in R.
     */
    public static final int j8_ic_facebook = com.belvadex.R.drawable.j8_ic_facebook;
    public static final int j8_ic_social_network_ig = com.belvadex.R.drawable.j8_ic_social_network_ig;
    public static final int j8_ic_twitter = com.belvadex.R.drawable.j8_ic_twitter;
}
