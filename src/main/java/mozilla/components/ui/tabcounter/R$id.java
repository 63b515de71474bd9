/*
 * View ids for the tab counter's box, root and text views, used in findViewById lookups.
 */
package mozilla.components.ui.tabcounter;

public final class R$id {
    public static final int counter_box = 0x7f0a021f;
    public static final int counter_root = 0x7f0a0220;
    public static final int counter_text = 0x7f0a0221;
}
