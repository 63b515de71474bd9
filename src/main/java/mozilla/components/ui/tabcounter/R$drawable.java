/*
 * Int resource ids of the tab counter's drawables, passed to Android resource lookups to get
 * images.
 */
package mozilla.components.ui.tabcounter;

public final class R$drawable {
    public static final int mozac_ui_tabcounter_box = 0x7f08059d;
    public static final int mozac_ui_tabcounter_round_rectangle_ripple = 0x7f08059e;
    public static final int mozac_ui_tabcounter_bar = 0x7f08059c;
}
