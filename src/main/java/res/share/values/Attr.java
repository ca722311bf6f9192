package res.share.values;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Attr {
    private Attr() {
    }
    /**
     * This is a platform attribute, so it comes from android.R, not the app's R.
     */
    public static final int selectableItemBackground = android.R.attr.selectableItemBackground;
}
