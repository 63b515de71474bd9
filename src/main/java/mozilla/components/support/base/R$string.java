package mozilla.components.support.base;

/**
 * String ids share type byte 0x14 with the ktx and icon string classes, so each id is unique
 * across all three.
 */
public final class R$string {
  public static final int mozac_support_base_locale_preference_key_locale =
      0x7f1407a1; // 2132019105
  public static final int mozac_support_base_permissions_needed_negative_button =
      0x7f1407a2; // 2132019106
  public static final int mozac_support_base_permissions_needed_positive_button =
      0x7f1407a3; // 2132019107
}
