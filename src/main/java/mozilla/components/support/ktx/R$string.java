package mozilla.components.support.ktx;

/**
 * Ids continue from base's last id, 0x7f1407a3, so the two classes never collide.
 */
public final class R$string {
  public static final int mozac_support_ktx_menu_call_with = 0x7f1407a4; // 2132019108
  public static final int mozac_support_ktx_menu_email_with = 0x7f1407a5; // 2132019109
  public static final int mozac_support_ktx_menu_share_with = 0x7f1407a6; // 2132019110
  public static final int mozac_support_ktx_share_dialog_title = 0x7f1407a7; // 2132019111
}
