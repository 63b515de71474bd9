/*
 * Declares integer string resource ID constants for the add-on feature: captions, dialog text,
 * permission descriptions, notification text and status messages. Names are sorted, and the values
 * rise with them and are all distinct. As static final int compile-time constants, each value is
 * copied into the code that reads it, so a caller compiled earlier keeps the old number after a
 * change here. Grouping shows only in the name prefixes.
 */
package mozilla.components.feature.addons;

public final class R$string {
    /**
     * This is the only constant without the feature_addons part of the prefix. It still sorts
     * first, since add_on comes before feature in name order.
     */
    public static final int mozac_add_on_install_progress_caption = 2132018697;
    public static final int mozac_feature_addons_addons = 2132018802;
    public static final int mozac_feature_addons_addons_manager = 2132018803;
    public static final int mozac_feature_addons_authors = 2132018804;
    public static final int mozac_feature_addons_details = 2132018805;
    /**
     * disabled and disabled_section hold separate IDs that differ only by suffix, so each points
     * at its own resource.
     */
    public static final int mozac_feature_addons_disabled = 2132018806;
    public static final int mozac_feature_addons_disabled_section = 2132018807;
    public static final int mozac_feature_addons_enabled = 2132018808;
    /**
     * The failed_to_* constants, from disable through uninstall, form one block of error-message
     * IDs ordered by action name.
     */
    public static final int mozac_feature_addons_failed_to_disable = 2132018809;
    public static final int mozac_feature_addons_failed_to_enable = 2132018810;
    public static final int mozac_feature_addons_failed_to_install = 2132018811;
    public static final int mozac_feature_addons_failed_to_query_add_ons = 2132018812;
    public static final int mozac_feature_addons_failed_to_remove = 2132018813;
    public static final int mozac_feature_addons_failed_to_translate = 2132018814;
    public static final int mozac_feature_addons_failed_to_uninstall = 2132018815;
    public static final int mozac_feature_addons_home_page = 2132018816;
    public static final int mozac_feature_addons_install_addon_content_description = 2132018817;
    public static final int mozac_feature_addons_install_addon_dialog_cancel = 2132018818;
    public static final int mozac_feature_addons_installed_dialog_description = 2132018819;
    public static final int mozac_feature_addons_installed_dialog_okay_button = 2132018820;
    public static final int mozac_feature_addons_installed_dialog_title = 2132018821;
    public static final int mozac_feature_addons_installed_section = 2132018822;
    public static final int mozac_feature_addons_last_updated = 2132018823;
    public static final int mozac_feature_addons_learn_more = 2132018824;
    public static final int mozac_feature_addons_migrated_from_a_previous_version_label = 2132018825;
    /**
     * caption and caption2 are separate resources. Swapping them compiles without error but
     * selects the other text.
     */
    public static final int mozac_feature_addons_not_yet_supported_caption = 2132018826;
    public static final int mozac_feature_addons_not_yet_supported_caption2 = 2132018827;
    public static final int mozac_feature_addons_permissions = 2132018828;
    /**
     * From here to web_navigation each name ends in _description and names one permission. The
     * dialog_* entries fall inside this run only because of how they sort.
     */
    public static final int mozac_feature_addons_permissions_all_urls_description = 2132018829;
    public static final int mozac_feature_addons_permissions_bookmarks_description = 2132018830;
    public static final int mozac_feature_addons_permissions_browser_data_description = 2132018831;
    public static final int mozac_feature_addons_permissions_browser_setting_description = 2132018832;
    public static final int mozac_feature_addons_permissions_clipboard_read_description = 2132018833;
    public static final int mozac_feature_addons_permissions_clipboard_write_description = 2132018834;
    public static final int mozac_feature_addons_permissions_declarative_net_request_description = 2132018835;
    public static final int mozac_feature_addons_permissions_devtools_description = 2132018836;
    /**
     * These four dialog constants interrupt the permission-description run in name order. They
     * hold dialog text, not a permission description.
     */
    public static final int mozac_feature_addons_permissions_dialog_add = 2132018837;
    public static final int mozac_feature_addons_permissions_dialog_cancel = 2132018838;
    public static final int mozac_feature_addons_permissions_dialog_subtitle = 2132018839;
    public static final int mozac_feature_addons_permissions_dialog_title = 2132018840;
    public static final int mozac_feature_addons_permissions_downloads_description = 2132018841;
    public static final int mozac_feature_addons_permissions_downloads_open_description = 2132018842;
    /**
     * Plural and single wording are split into independent IDs: extra_domains_description_plural
     * pairs with one_extra_domain_description, and extra_sites_description pairs with
     * one_extra_site_description.
     */
    public static final int mozac_feature_addons_permissions_extra_domains_description_plural = 2132018843;
    public static final int mozac_feature_addons_permissions_extra_sites_description = 2132018844;
    public static final int mozac_feature_addons_permissions_find_description = 2132018845;
    public static final int mozac_feature_addons_permissions_geolocation_description = 2132018846;
    public static final int mozac_feature_addons_permissions_history_description = 2132018847;
    public static final int mozac_feature_addons_permissions_management_description = 2132018848;
    public static final int mozac_feature_addons_permissions_native_messaging_description = 2132018849;
    public static final int mozac_feature_addons_permissions_notifications_description = 2132018850;
    public static final int mozac_feature_addons_permissions_one_extra_domain_description = 2132018851;
    public static final int mozac_feature_addons_permissions_one_extra_site_description = 2132018852;
    public static final int mozac_feature_addons_permissions_one_site_description = 2132018853;
    public static final int mozac_feature_addons_permissions_pkcs11_description = 2132018854;
    public static final int mozac_feature_addons_permissions_privacy_description = 2132018855;
    public static final int mozac_feature_addons_permissions_proxy_description = 2132018856;
    public static final int mozac_feature_addons_permissions_sessions_description = 2132018857;
    public static final int mozac_feature_addons_permissions_sites_in_domain_description = 2132018858;
    public static final int mozac_feature_addons_permissions_tab_hide_description = 2132018859;
    public static final int mozac_feature_addons_permissions_tabs_description = 2132018860;
    public static final int mozac_feature_addons_permissions_top_sites_description = 2132018861;
    public static final int mozac_feature_addons_permissions_unlimited_storage_description = 2132018862;
    public static final int mozac_feature_addons_permissions_web_navigation_description = 2132018863;
    /**
     * rating and rating_content_description are distinct IDs with adjacent values, not one shared
     * resource.
     */
    public static final int mozac_feature_addons_rating = 2132018864;
    public static final int mozac_feature_addons_rating_content_description = 2132018865;
    public static final int mozac_feature_addons_recommended_section = 2132018866;
    public static final int mozac_feature_addons_remove = 2132018867;
    /**
     * The settings_* block holds the settings title, its on and off labels, and two
     * private-browsing labels.
     */
    public static final int mozac_feature_addons_settings = 2132018868;
    public static final int mozac_feature_addons_settings_allow_in_private_browsing = 2132018869;
    public static final int mozac_feature_addons_settings_off = 2132018870;
    public static final int mozac_feature_addons_settings_on = 2132018871;
    public static final int mozac_feature_addons_settings_run_in_private_browsing = 2132018872;
    /**
     * The successfully_* block has entries for five of the seven failure actions above: disabled,
     * enabled, installed, removed and uninstalled.
     */
    public static final int mozac_feature_addons_successfully_disabled = 2132018873;
    public static final int mozac_feature_addons_successfully_enabled = 2132018874;
    public static final int mozac_feature_addons_successfully_installed = 2132018875;
    public static final int mozac_feature_addons_successfully_removed = 2132018876;
    public static final int mozac_feature_addons_successfully_uninstalled = 2132018877;
    /**
     * The supported_checker_* constants split notification content three ways by count (one, two
     * and more_than_two) and the title two ways (singular and plural).
     */
    public static final int mozac_feature_addons_supported_checker_notification_channel = 2132018878;
    public static final int mozac_feature_addons_supported_checker_notification_content_more_than_two = 2132018879;
    public static final int mozac_feature_addons_supported_checker_notification_content_one = 2132018880;
    public static final int mozac_feature_addons_supported_checker_notification_content_two = 2132018881;
    public static final int mozac_feature_addons_supported_checker_notification_title = 2132018882;
    public static final int mozac_feature_addons_supported_checker_notification_title_plural = 2132018883;
    public static final int mozac_feature_addons_unavailable_section = 2132018884;
    /**
     * unsupported_caption and unsupported_caption_plural are separate IDs for the single and
     * plural wording.
     */
    public static final int mozac_feature_addons_unsupported_caption = 2132018885;
    public static final int mozac_feature_addons_unsupported_caption_plural = 2132018886;
    public static final int mozac_feature_addons_unsupported_learn_more = 2132018887;
    public static final int mozac_feature_addons_unsupported_section = 2132018888;
    /**
     * The updater_* block covers the update dialog and the update notification with its allow and
     * deny buttons. It also holds three status texts, for error, no update and success.
     */
    public static final int mozac_feature_addons_updater_dialog_last_attempt = 2132018889;
    public static final int mozac_feature_addons_updater_dialog_status = 2132018890;
    public static final int mozac_feature_addons_updater_dialog_title = 2132018891;
    public static final int mozac_feature_addons_updater_notification_allow_button = 2132018892;
    public static final int mozac_feature_addons_updater_notification_channel = 2132018893;
    public static final int mozac_feature_addons_updater_notification_content = 2132018894;
    /**
     * Here the unsuffixed content is the default and the singular form is the marked one, the
     * reverse of the _plural naming used elsewhere in this file.
     */
    public static final int mozac_feature_addons_updater_notification_content_singular = 2132018895;
    public static final int mozac_feature_addons_updater_notification_deny_button = 2132018896;
    public static final int mozac_feature_addons_updater_notification_title = 2132018897;
    public static final int mozac_feature_addons_updater_status_error = 2132018898;
    public static final int mozac_feature_addons_updater_status_no_update_available = 2132018899;
    public static final int mozac_feature_addons_updater_status_successfully_updated = 2132018900;
    /**
     * Its value skips one number after the previous constant, so values increase throughout but
     * are not all consecutive.
     */
    public static final int mozac_feature_addons_user_rating_count_2 = 2132018902;
    /**
     * Last in name order, and so the highest value in the file.
     */
    public static final int mozac_feature_addons_version = 2132018903;
}
