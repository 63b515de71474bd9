/*
 * Holds the int resource id of the tab counter box's width-and-height dimension.
 */
package mozilla.components.ui.tabcounter;

public final class R$dimen {
    public static final int mozac_tab_counter_box_width_height = 0x7f070263;
}
