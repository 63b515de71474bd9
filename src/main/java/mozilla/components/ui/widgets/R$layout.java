/*
 * Holds the resource id of the site item widget layout, used when inflating it.
 */
package mozilla.components.ui.widgets;

public final class R$layout {
    public static final int mozac_widget_site_item = 0x7f0d026c;
}
