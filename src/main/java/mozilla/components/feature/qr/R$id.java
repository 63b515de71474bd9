/*
 * Integer view IDs for the QR feature's camera error view, texture and view finder.
 */
package mozilla.components.feature.qr;

public final class R$id {
    public static final int camera_error = 2131362206;
    public static final int texture = 2131363529;
    public static final int view_finder = 2131363951;
}
