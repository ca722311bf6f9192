package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DimenIds {
    private DimenIds() {
    }
    /**
     * Dimension ids, not pixel sizes. jet_8_padding_offset here names the same resource as the
     * other holders.
     */
    public static final int jet_8_padding_offset = com.belvadex.R.dimen.jet_8_padding_offset;
    public static final int jet_8_padding_offset_large = com.belvadex.R.dimen.jet_8_padding_offset_large;
    public static final int jet_8_padding_offset_small = com.belvadex.R.dimen.jet_8_padding_offset_small;
}
