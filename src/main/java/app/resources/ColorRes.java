/*
 * Constants that copy R.color ids, so that code can name the colours from one class.
 */
package app.resources;

/** Resource ids the code names, taken from the aapt-made R. */
public final class ColorRes {
    private ColorRes() {
    }
    /**
     * Each value is a resource id, not an ARGB colour. Pass it through ContextCompat.getColor, or
     * the resources' getColor, before setting it on a view.
     */
    public static final int jet_8_background_gray = com.belvadex.R.color.jet_8_background_gray;
    public static final int jet_8_facebook_color = com.belvadex.R.color.jet_8_facebook_color;
    public static final int jet_8_jet_span_color = com.belvadex.R.color.jet_8_jet_span_color;
    public static final int jet_8_twitter_color = com.belvadex.R.color.jet_8_twitter_color;
    public static final int jet_8_wallet_color = com.belvadex.R.color.jet_8_wallet_color;
    public static final int jet_8_text_color = com.belvadex.R.color.jet_8_text_color;
    public static final int jet_8_primary_color = com.belvadex.R.color.jet_8_primary_color;
    public static final int jet_8_secondary_color = com.belvadex.R.color.jet_8_secondary_color;
    public static final int jet_8_ternary_color = com.belvadex.R.color.jet_8_ternary_color;
    /**
     * An id only names a colour; the value it resolves to can differ by configuration when the
     * resources define alternatives.
     */
    public static final int jet_8_marketplace_primary_color = com.belvadex.R.color.jet_8_marketplace_primary_color;
    public static final int jet_8_marketplace_secondary_color = com.belvadex.R.color.jet_8_marketplace_secondary_color;
    public static final int jet_8_darker_gray = com.belvadex.R.color.jet_8_darker_gray;
    public static final int jet_8_gray_disable = com.belvadex.R.color.jet_8_gray_disable;
}
