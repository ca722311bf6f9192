package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class MenuIds {
    private MenuIds() {
    }
    /**
     * A menu resource id, for inflating into an options menu.
     */
    public static final int jet_8_web_view_search = com.belvadex.R.menu.jet_8_web_view_search;
}
