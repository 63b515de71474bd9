package mozilla.components.ui.icons;

/**
 * These are eleven contiguous ids, 0x0667 through 0x0671. They share string type byte 0x14 with
 * the support string classes, so they must be resolved as strings, not as drawables.
 */
public final class R$string {
  public static final int mozac_error_asleep = 0x7f140667; // 2132018791
  public static final int mozac_error_confused = 0x7f140668; // 2132018792
  public static final int mozac_error_eye_roll = 0x7f140669; // 2132018793
  public static final int mozac_error_hourglass = 0x7f14066a; // 2132018794
  public static final int mozac_error_inspect = 0x7f14066b; // 2132018795
  public static final int mozac_error_lock = 0x7f14066c; // 2132018796
  public static final int mozac_error_no_internet = 0x7f14066d; // 2132018797
  public static final int mozac_error_question_file = 0x7f14066e; // 2132018798
  public static final int mozac_error_shred_file = 0x7f14066f; // 2132018799
  public static final int mozac_error_surprised = 0x7f140670; // 2132018800
  public static final int mozac_error_unplugged = 0x7f140671; // 2132018801
}
