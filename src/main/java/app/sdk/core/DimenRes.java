package app.sdk.core;

/** Resource ids the code names, taken from the aapt-made R. */
public final class DimenRes {
    private DimenRes() {
    }
    /**
     * Dimension ids; resolve them through Resources to get pixels.
     */
    public static final int jet_8_padding_offset = com.belvadex.R.dimen.jet_8_padding_offset;
    public static final int jet_8_social_network_icon_size = com.belvadex.R.dimen.jet_8_social_network_icon_size;
}
