/*
 * Holds the resource id of the tab counter layout, used when inflating it.
 */
package mozilla.components.ui.tabcounter;

public final class R$layout {
    public static final int mozac_ui_tabcounter_layout = 0x7f0d026b;
}
