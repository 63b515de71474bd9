/*
 * Integer resource ID for the color used to mark a successful QR scan.
 */
package mozilla.components.feature.qr;

public final class R$color {
    public static final int mozac_feature_qr_scan_success_color = 2131100515;
}
