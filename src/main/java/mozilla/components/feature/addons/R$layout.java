/*
 * Lists seven layout resource ID constants for the add-on screens, in name order with consecutive
 * values. As compile-time constants, they are copied into callers when those are compiled.
 */
package mozilla.components.feature.addons;

public final class R$layout {
    public static final int mozac_feature_addons_fragment_dialog_addon_installed = 2131558967;
    public static final int mozac_feature_addons_fragment_dialog_addon_permissions = 2131558968;
    public static final int mozac_feature_addons_item = 2131558969;
    public static final int mozac_feature_addons_permission_item = 2131558970;
    public static final int mozac_feature_addons_section_item = 2131558971;
    public static final int mozac_feature_addons_section_unsupported_section_item = 2131558972;
    public static final int mozac_feature_addons_unsupported_item = 2131558973;
}
