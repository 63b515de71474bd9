/*
 * Int view ids for the site item widget's caption, favicon, favicon wrapper, label and secondary
 * button, used in findViewById lookups.
 */
package mozilla.components.ui.widgets;

public final class R$id {
    public static final int caption = 0x7f0a01a1;
    public static final int favicon = 0x7f0a0314;
    public static final int favicon_wrapper = 0x7f0a0318;
    public static final int label = 0x7f0a0407;
    public static final int secondary_button = 0x7f0a05f9;
}
