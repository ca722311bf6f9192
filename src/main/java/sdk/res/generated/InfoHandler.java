package sdk.res.generated;

/**
 * Drawable ids used by the share items, taken from the aapt-made R.
 */
public final class InfoHandler {
    /**
     * One icon per share network. The values follow R, so they match the packaged drawables.
     */
    public static final int j8_ic_facebook = com.belvadex.R.drawable.j8_ic_facebook;
    public static final int j8_ic_instagram = com.belvadex.R.drawable.j8_ic_instagram;
    public static final int j8_ic_twitter = com.belvadex.R.drawable.j8_ic_twitter;
}
