package app.core.sdk;

/** Resource ids the code names, taken from the aapt-made R. */
public final class Dimens {
    private Dimens() {
    }
    /**
     * This is a dimension id, not a pixel size. Resolve it through Resources.
     */
    public static final int jet_8_padding_offset = com.belvadex.R.dimen.jet_8_padding_offset;
}
