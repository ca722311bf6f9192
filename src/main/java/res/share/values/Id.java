package res.share.values;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Id {
    private Id() {
    }
    /**
     * Mirrors R, so a renamed view id fails compilation here.
     */
    public static final int j8_round_icon_view = com.belvadex.R.id.j8_round_icon_view;
    public static final int j8_text_view = com.belvadex.R.id.j8_text_view;
}
