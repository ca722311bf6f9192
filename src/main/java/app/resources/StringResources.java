/*
 * Declares named int constants for string entries. Values rise strictly in declaration order, from
 * 2131820544 for Jet_8_learn_more to 2131820876 for the last field, so no two fields share a
 * value. Most fields get their value in the declaration. The rest are blank finals filled in by
 * the static block at the end, which keeps those fields out of the set of compile-time constants.
 */
package app.resources;

/**
 * Only static fields; final, so it cannot be subclassed.
 */
public final class StringResources {
  /**
   * Lowest value in the class; the next field is exactly one higher.
   */
  public static final int Jet_8_learn_more = 2131820544;

  public static final int abc_action_bar_home_description = 2131820545;

  public static final int abc_action_bar_up_description = 2131820546;

  public static final int abc_action_menu_overflow_description = 2131820547;

  public static final int abc_action_mode_done = 2131820548;

  public static final int abc_activity_chooser_view_see_all = 2131820549;

  public static final int abc_activitychooserview_choose_application = 2131820550;

  public static final int abc_capital_off = 2131820551;

  public static final int abc_capital_on = 2131820552;

  /**
   * Jumps from 2131820552 to 2131820563, so no field here uses the ten values in between.
   */
  public static final int abc_search_hint = 2131820563;

  public static final int abc_searchview_description_clear = 2131820564;

  public static final int abc_searchview_description_query = 2131820565;

  public static final int abc_searchview_description_search = 2131820566;

  public static final int abc_searchview_description_submit = 2131820567;

  public static final int abc_searchview_description_voice = 2131820568;

  public static final int abc_shareactionprovider_share_with = 2131820569;

  public static final int abc_shareactionprovider_share_with_application = 2131820570;

  public static final int abc_toolbar_collapse_description = 2131820571;

  /**
   * Skips 2131820572 and 2131820573, which no field here uses.
   */
  public static final int appbar_scrolling_view_behavior = 2131820574;

  public static final int bottom_sheet_behavior = 2131820575;

  /**
   * Sits 32 above bottom_sheet_behavior (2131820575 to 2131820607).
   */
  public static final int character_counter_pattern = 2131820607;

  /**
   * Starts eighteen common_ fields with consecutive values, 2131820634 to 2131820651, one per
   * field in declaration order.
   */
  public static final int common_google_play_services_enable_button = 2131820634;

  public static final int common_google_play_services_enable_text = 2131820635;

  public static final int common_google_play_services_enable_title = 2131820636;

  public static final int common_google_play_services_install_button = 2131820637;

  public static final int common_google_play_services_install_text = 2131820638;

  public static final int common_google_play_services_install_title = 2131820639;

  public static final int common_google_play_services_notification_channel_name = 2131820640;

  public static final int common_google_play_services_notification_ticker = 2131820641;

  public static final int common_google_play_services_unknown_issue = 2131820642;

  public static final int common_google_play_services_unsupported_text = 2131820643;

  public static final int common_google_play_services_update_button = 2131820644;

  public static final int common_google_play_services_update_text = 2131820645;

  public static final int common_google_play_services_update_title = 2131820646;

  public static final int common_google_play_services_updating_text = 2131820647;

  public static final int common_google_play_services_wear_update_text = 2131820648;

  public static final int common_open_on_phone = 2131820649;

  public static final int common_signin_button_text = 2131820650;

  public static final int common_signin_button_text_long = 2131820651;

  /**
   * Three above common_signin_button_text_long; the next field, error_fail_load_asset, is four
   * higher and is set in the static block.
   */
  public static final int define_rxlocation = 2131820654;

  /**
   * Blank final: its value 2131820658 comes from the static block. So it cannot serve as a switch
   * case label or annotation value, and callers read the field at run time instead of having the
   * number inlined.
   */
  public static final int error_fail_load_asset;

  public static final int error_fail_load_brand = 2131820659;

  /**
   * 2131820709 is 50 above error_fail_load_brand; the run that follows starts 13 later at
   * 2131820722.
   */
  public static final int gcm_fallback_notification_channel_label = 2131820709;

  /**
   * Begins an unbroken run from 2131820722 to 2131820815, in which each field, valued inline or in
   * the static block, is one above the field declared before it.
   */
  public static final int j8_fonts_lato_bold = 2131820722;

  public static final int j8_fonts_lato_semibold = 2131820723;

  /**
   * First blank final in the run; the static block gives it 2131820724, which keeps the run
   * consecutive between j8_fonts_lato_semibold (2131820723) and jet_8_add_location (2131820725).
   */
  public static final int jet8_camera_being_used;

  public static final int jet_8_add_location;

  public static final int jet_8_asset_preview_accept;

  public static final int jet_8_asset_preview_cancel = 2131820727;

  public static final int jet_8_asset_preview_no;

  public static final int jet_8_asset_preview_okay = 2131820729;

  public static final int jet_8_asset_preview_yes;

  public static final int jet_8_asset_type_collections = 2131820731;

  public static final int jet_8_asset_type_comics = 2131820732;

  public static final int jet_8_asset_type_episodeimages = 2131820733;

  public static final int jet_8_asset_type_episodes = 2131820734;

  public static final int jet_8_asset_type_frames = 2131820735;

  public static final int jet_8_asset_type_jingles = 2131820736;

  public static final int jet_8_asset_type_questions = 2131820737;

  public static final int jet_8_asset_type_stickers = 2131820738;

  public static final int jet_8_asset_type_themes = 2131820739;

  /**
   * jet_8_brand_navbar_title through jet_8_brand_reward_title take 2131820740 to 2131820744, with
   * jet_8_brand_reward_subtitle's inline 2131820742 in the middle. A value chosen in the static
   * block must not collide with an inline one.
   */
  public static final int jet_8_brand_navbar_title;

  public static final int jet_8_brand_reward_button;

  public static final int jet_8_brand_reward_subtitle = 2131820742;

  public static final int jet_8_brand_reward_terms;

  public static final int jet_8_brand_reward_title;

  public static final int jet_8_cancel;

  public static final int jet_8_confirmation_exit_camera;

  public static final int jet_8_confirmation_picture;

  public static final int jet_8_connection_error_label;

  public static final int jet_8_earn_jets_title = 2131820749;

  /**
   * Gets 2131820750 in the static block, one below jet_8_empty_location_response.
   */
  public static final int jet_8_empty_location;

  public static final int jet_8_empty_location_response = 2131820751;

  public static final int jet_8_expired_in = 2131820752;

  public static final int jet_8_failed_capture_image;

  public static final int jet_8_failed_load_jets = 2131820754;

  public static final int jet_8_failed_voice_input;

  public static final int jet_8_gallery_copy_failed;

  public static final int jet_8_gallery_copy_succeed;

  public static final int jet_8_hijets;

  public static final int jet_8_install_browser;

  public static final int jet_8_install_wallet = 2131820760;

  public static final int jet_8_loading_your_jets = 2131820761;

  public static final int jet_8_location_disabled_action;

  public static final int jet_8_location_disabled_header;

  public static final int jet_8_location_disabled_message;

  public static final int jet_8_nav_drawer_close;

  public static final int jet_8_nav_drawer_open;

  public static final int jet_8_next = 2131820767;

  public static final int jet_8_notifications = 2131820768;

  public static final int jet_8_permission_camera_rationale = 2131820769;

  public static final int jet_8_permission_deny_camera_description;

  public static final int jet_8_permission_deny_enable_camera;

  public static final int jet_8_permission_deny_enable_location;

  public static final int jet_8_permission_deny_location_description;

  public static final int jet_8_permission_location_rationale;

  public static final int jet_8_permission_open_setting;

  public static final int jet_8_permission_open_setting_description;

  public static final int jet_8_permission_open_setting_title;

  public static final int jet_8_permission_storage_denied_title;

  public static final int jet_8_permission_storage_description;

  /**
   * Ten permission blank finals fill 2131820770 to 2131820779, between
   * jet_8_permission_camera_rationale (2131820769) and this field (2131820780).
   */
  public static final int jet_8_permission_storage_rationale = 2131820780;

  public static final int jet_8_persistent_search_speak_now = 2131820781;

  public static final int jet_8_placeholder = 2131820782;

  public static final int jet_8_please_wait;

  public static final int jet_8_retake;

  public static final int jet_8_retry = 2131820785;

  public static final int jet_8_rewards_text;

  public static final int jet_8_search_menu = 2131820787;

  public static final int jet_8_share_title = 2131820788;

  public static final int jet_8_shop_now = 2131820789;

  public static final int jet_8_text_balance = 2131820790;

  public static final int jet_8_title_assets;

  public static final int jet_8_title_locations = 2131820792;

  public static final int jet_8_title_requires = 2131820793;

  public static final int jet_8_title_search = 2131820794;

  public static final int jet_8_udep_agree_button = 2131820795;

  public static final int jet_8_udep_jets;

  public static final int jet_8_udep_proceed_button;

  public static final int jet_8_udep_promotional;

  public static final int jet_8_udep_rationale;

  public static final int jet_8_udep_title = 2131820800;

  public static final int jet_8_udep_toc;

  public static final int jet_8_unexpected_error_label;

  public static final int jet_8_validate_your_jets_account = 2131820803;

  public static final int jet_8_view_more = 2131820804;

  public static final int jet_8_wallet_profile = 2131820805;

  /**
   * Ten library_rxlocation_ fields hold 2131820806 through 2131820815, which ends the consecutive
   * run.
   */
  public static final int library_rxlocation_author = 2131820806;

  public static final int library_rxlocation_authorWebsite = 2131820807;

  public static final int library_rxlocation_classPath = 2131820808;

  public static final int library_rxlocation_isOpenSource = 2131820809;

  public static final int library_rxlocation_libraryDescription = 2131820810;

  public static final int library_rxlocation_libraryName = 2131820811;

  public static final int library_rxlocation_libraryVersion = 2131820812;

  public static final int library_rxlocation_libraryWebsite = 2131820813;

  public static final int library_rxlocation_licenseId = 2131820814;

  public static final int library_rxlocation_repositoryLink = 2131820815;

  /**
   * Jumps to 2131820855, 40 above library_rxlocation_repositoryLink.
   */
  public static final int password_toggle_content_description = 2131820855;

  public static final int path_password_eye = 2131820856;

  public static final int path_password_eye_mask_strike_through = 2131820857;

  public static final int path_password_eye_mask_visible = 2131820858;

  public static final int path_password_strike_through = 2131820859;

  /**
   * Adjacent to speak_now's 2131820868; no field here uses 2131820860 to 2131820866.
   */
  public static final int search_menu_title = 2131820867;

  public static final int speak_now = 2131820868;

  /**
   * Highest value in the class, eight above speak_now.
   */
  public static final int status_bar_notification_info_overflow = 2131820876;

  static {
    // Each blank final declared above is assigned here exactly once, as Java requires; a missing
    // or repeated assignment fails to compile. These writes run when the class is first
    // initialized, and each fills a hole left in the ascending sequence of inline values.
    error_fail_load_asset = 2131820658;
    jet8_camera_being_used = 2131820724;
    jet_8_add_location = 2131820725;
    jet_8_asset_preview_accept = 2131820726;
    jet_8_asset_preview_no = 2131820728;
    jet_8_asset_preview_yes = 2131820730;
    jet_8_brand_navbar_title = 2131820740;
    jet_8_brand_reward_button = 2131820741;
    jet_8_brand_reward_terms = 2131820743;
    jet_8_brand_reward_title = 2131820744;
    jet_8_cancel = 2131820745;
    jet_8_confirmation_exit_camera = 2131820746;
    jet_8_confirmation_picture = 2131820747;
    jet_8_connection_error_label = 2131820748;
    jet_8_empty_location = 2131820750;
    jet_8_failed_capture_image = 2131820753;
    jet_8_failed_voice_input = 2131820755;
    jet_8_gallery_copy_failed = 2131820756;
    jet_8_gallery_copy_succeed = 2131820757;
    jet_8_hijets = 2131820758;
    jet_8_install_browser = 2131820759;
    jet_8_location_disabled_action = 2131820762;
    jet_8_location_disabled_header = 2131820763;
    jet_8_location_disabled_message = 2131820764;
    jet_8_nav_drawer_close = 2131820765;
    jet_8_nav_drawer_open = 2131820766;
    // The ten permission fields assigned from here take consecutive values, 2131820770 to
    // 2131820779, in the same order as their declarations.
    jet_8_permission_deny_camera_description = 2131820770;
    jet_8_permission_deny_enable_camera = 2131820771;
    jet_8_permission_deny_enable_location = 2131820772;
    jet_8_permission_deny_location_description = 2131820773;
    jet_8_permission_location_rationale = 2131820774;
    jet_8_permission_open_setting = 2131820775;
    jet_8_permission_open_setting_description = 2131820776;
    jet_8_permission_open_setting_title = 2131820777;
    jet_8_permission_storage_denied_title = 2131820778;
    jet_8_permission_storage_description = 2131820779;
    jet_8_please_wait = 2131820783;
    jet_8_retake = 2131820784;
    jet_8_rewards_text = 2131820786;
    jet_8_title_assets = 2131820791;
    // jet_8_udep_jets through jet_8_udep_rationale take 2131820796 to 2131820799, between
    // jet_8_udep_agree_button (2131820795) and jet_8_udep_title (2131820800); jet_8_udep_toc then
    // takes 2131820801.
    jet_8_udep_jets = 2131820796;
    jet_8_udep_proceed_button = 2131820797;
    jet_8_udep_promotional = 2131820798;
    jet_8_udep_rationale = 2131820799;
    jet_8_udep_toc = 2131820801;
    // Last assignment; with it the run from 2131820722 is closed up to
    // jet_8_validate_your_jets_account at 2131820803.
    jet_8_unexpected_error_label = 2131820802;
  }
}
