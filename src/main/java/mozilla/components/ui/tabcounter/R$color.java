/*
 * Int ids of the tab counter's colour resources, for lookup through Android Resources at run time.
 */
package mozilla.components.ui.tabcounter;

public final class R$color {
    public static final int mozac_ui_tabcounter_default_tint = 0x7f06037a;
    public static final int mozac_ui_tabcounter_default_text = 0x7f060379;
    public static final int mozac_ui_tabcounter_private_tint = 0x7f06037b;
}
