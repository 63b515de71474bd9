/*
 * Holds the integer resource id for the tabs toolbar button string.
 */
package mozilla.components.feature.tabs;

public final class R$string
{
    public static final int mozac_feature_tabs_toolbar_tabs_button;
    
    static {
        mozac_feature_tabs_toolbar_tabs_button = 2132019083;
    }
}
