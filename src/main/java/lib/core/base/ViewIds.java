/*
 * Re-exports four view ids of the location layout under their R names.
 */
package lib.core.base;

/** Resource ids the code names, taken from the aapt-made R. */
public final class ViewIds {
    /**
     * Constants only; the class is never instantiated.
     */
    private ViewIds() {
    }
    public static final int jet_8_location_parent_layout = com.belvadex.R.id.jet_8_location_parent_layout;
    public static final int jet_8_location_title_text_view = com.belvadex.R.id.jet_8_location_title_text_view;
    public static final int jet_8_location_description_text_view = com.belvadex.R.id.jet_8_location_description_text_view;
    public static final int jet_8_location_distance_text_view = com.belvadex.R.id.jet_8_location_distance_text_view;
}
