/*
 * Integer resource ID for the QR feature's fragment layout.
 */
package mozilla.components.feature.qr;

public final class R$layout {
    public static final int fragment_layout = 2131558556;
}
