package app.resources;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Register {
    private Register() {
    }
    /**
     * Drawable ids resolved through a Context; each name must match its entry in R.
     */
    public static final int j8_expired_green_drawable = com.belvadex.R.drawable.j8_expired_green_drawable;
    public static final int j8_expired_yellow_drawable = com.belvadex.R.drawable.j8_expired_yellow_drawable;
    public static final int j8_expired_red_drawable = com.belvadex.R.drawable.j8_expired_red_drawable;
}
