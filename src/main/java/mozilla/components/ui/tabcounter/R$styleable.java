/*
 * TabCounter lists the view's attribute ids, and the index constant finds the tint colour within a
 * TypedArray obtained with that array.
 */
package mozilla.components.ui.tabcounter;

public final class R$styleable {
    public static final int TabCounter_tabCounterTintColor = 0;
    public static final int[] TabCounter = new int[]{0x7f040543};
}
