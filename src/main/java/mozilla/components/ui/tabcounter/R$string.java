/*
 * Int ids of string resources for the tab counter's text and content description and for tab menu
 * labels, resolved through Context or Resources string lookups.
 */
package mozilla.components.ui.tabcounter;

public final class R$string {
    public static final int mozac_browser_menu_new_private_tab = 0x7f14065a;
    public static final int mozac_browser_menu_new_tab = 0x7f14065b;
    public static final int mozac_close_tab = 0x7f140666;
    public static final int mozac_tab_counter_content_description = 0x7f1407a8;
    public static final int mozac_tab_counter_open_tab_tray_plural = 0x7f1407a9;
    public static final int mozac_tab_counter_open_tab_tray_single = 0x7f1407aa;
    public static final int mozac_ui_tabcounter_duplicate_tab = 0x7f1407ab;
}
