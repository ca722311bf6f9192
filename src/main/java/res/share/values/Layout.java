package res.share.values;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Layout {
    private Layout() {
    }
    /**
     * Mirrors R, so a renamed layout fails compilation here.
     */
    public static final int jet_8_iconified_button = com.belvadex.R.layout.jet_8_iconified_button;
}
