/*
 * Gives code one class through which to name layout resources. Each constant holds the int id that
 * R.layout assigns, ready for setContentView or LayoutInflater.inflate.
 */
package app.resources;

/** Resource ids the code names, taken from the aapt-made R. */
public final class CameraLayouts {
    /**
     * Private and empty, so the class only holds constants and is never instantiated.
     */
    private CameraLayouts() {
    }
    /**
     * Each field name matches its layout file, because R derives the field name from the file
     * name. Renaming a layout file breaks the matching line here until that line is renamed too.
     */
    public static final int jet_8_asset_blockade_countdown_view = com.belvadex.R.layout.jet_8_asset_blockade_countdown_view;
    public static final int jet_8_asset_manager_activity = com.belvadex.R.layout.jet_8_asset_manager_activity;
    public static final int jet_8_asset_manager_featured_fragment = com.belvadex.R.layout.jet_8_asset_manager_featured_fragment;
    public static final int jet_8_asset_manager_fragment = com.belvadex.R.layout.jet_8_asset_manager_fragment;
    public static final int jet_8_asset_manager_item = com.belvadex.R.layout.jet_8_asset_manager_item;
    public static final int jet_8_asset_manager_item_vertical = com.belvadex.R.layout.jet_8_asset_manager_item_vertical;
    public static final int jet_8_asset_manager_search_category = com.belvadex.R.layout.jet_8_asset_manager_search_category;
    public static final int jet_8_asset_manager_section_featured_item = com.belvadex.R.layout.jet_8_asset_manager_section_featured_item;
    public static final int jet_8_asset_manager_vertical_list = com.belvadex.R.layout.jet_8_asset_manager_vertical_list;
    public static final int jet_8_more_fragment = com.belvadex.R.layout.jet_8_more_fragment;
    public static final int jet_8_webview_activity = com.belvadex.R.layout.jet_8_webview_activity;
    /**
     * The values are resource ids, not views. They turn into views only when they are inflated
     * against the package's resources.
     */
    public static final int jet_8_activity_brand_reward = com.belvadex.R.layout.jet_8_activity_brand_reward;
    public static final int jet_8_activity_share = com.belvadex.R.layout.jet_8_activity_share;
    public static final int jet_8_camera_activity = com.belvadex.R.layout.jet_8_camera_activity;
    public static final int jet_8_loadmore_view_group = com.belvadex.R.layout.jet_8_loadmore_view_group;
    public static final int jet_8_location_view_group = com.belvadex.R.layout.jet_8_location_view_group;
    public static final int jet_8_share_toolbar = com.belvadex.R.layout.jet_8_share_toolbar;
    public static final int jet_8_switch_button = com.belvadex.R.layout.jet_8_switch_button;
    public static final int jet_8_activity_location = com.belvadex.R.layout.jet_8_activity_location;
    /**
     * For code to reach a new layout through this class, add a line here that copies its R.layout
     * field.
     */
    public static final int jet_8_activity_udep = com.belvadex.R.layout.jet_8_activity_udep;
}
