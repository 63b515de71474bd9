/*
 * Integer resource IDs for this feature's string resources: the copy-success text, the default
 * shortcut label, and the site-controls notification channel, text and refresh action.
 */
package mozilla.components.feature.pwa;

public final class R$string {
    public static final int mozac_feature_pwa_copy_success = 2132019043;
    public static final int mozac_feature_pwa_default_shortcut_label = 2132019044;
    public static final int mozac_feature_pwa_site_controls_notification_channel = 2132019045;
    public static final int mozac_feature_pwa_site_controls_notification_text = 2132019046;
    public static final int mozac_feature_pwa_site_controls_refresh = 2132019047;
}
