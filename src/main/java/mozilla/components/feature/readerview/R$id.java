/*
 * Integer view IDs for the reader view controls, split into color scheme choices, font family
 * choices and font size buttons.
 */
package mozilla.components.feature.readerview;

public final class R$id {
    /**
     * Color choices dark, light and sepia, grouped under the color scheme group ID.
     */
    public static final int mozac_feature_readerview_color_dark = 2131362996;
    public static final int mozac_feature_readerview_color_light = 2131362997;
    public static final int mozac_feature_readerview_color_scheme_group = 2131362998;
    public static final int mozac_feature_readerview_color_sepia = 2131362999;
    /**
     * Font family choices sans-serif and serif, grouped under this font group ID.
     */
    public static final int mozac_feature_readerview_font_group = 2131363000;
    public static final int mozac_feature_readerview_font_sans_serif = 2131363001;
    public static final int mozac_feature_readerview_font_serif = 2131363002;
    /**
     * Buttons that step the font size down or up.
     */
    public static final int mozac_feature_readerview_font_size_decrease = 2131363003;
    public static final int mozac_feature_readerview_font_size_increase = 2131363004;
}
