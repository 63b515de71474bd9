/*
 * Declares an int resource id for each drawable in the ui icons package, in the 0xPPTTEEEE layout,
 * with package byte 0x7f and type byte 0x08 on every entry. Entry indexes rise in alphabetical
 * order of the names from 0x0544 to 0x0597, but not contiguously: of those 84 slots only 77 appear
 * here. The icon string class in the same package uses type byte 0x14, so none of its ids can
 * equal one of these.
 */
package mozilla.components.ui.icons;

/**
 * Each field is a compile-time constant that javac inlines into readers, so callers compiled
 * against an older value keep it until they are rebuilt. The ids are keys for the platform
 * drawable lookup, not images.
 */
public final class R$drawable {
  /**
   * Lowest index. 0x7f080000 is 2131230720, and adding 0x0544 (1348) gives the 2131232068 in the
   * comment.
   */
  public static final int mozac_ic_add_to_home_screen = 0x7f080544; // 2131232068
  public static final int mozac_ic_arrowhead_down = 0x7f080545; // 2131232069
  public static final int mozac_ic_arrowhead_right = 0x7f080546; // 2131232070
  public static final int mozac_ic_arrowhead_up = 0x7f080547; // 2131232071
  public static final int mozac_ic_autoplay_blocked = 0x7f080548; // 2131232072
  public static final int mozac_ic_back = 0x7f080549; // 2131232073
  public static final int mozac_ic_briefcase = 0x7f08054a; // 2131232074
  public static final int mozac_ic_broken_lock = 0x7f08054b; // 2131232075
  public static final int mozac_ic_cart = 0x7f08054c; // 2131232076
  public static final int mozac_ic_check = 0x7f08054d; // 2131232077
  public static final int mozac_ic_chill = 0x7f08054e; // 2131232078
  public static final int mozac_ic_circle = 0x7f08054f; // 2131232079
  public static final int mozac_ic_clear = 0x7f080550; // 2131232080
  public static final int mozac_ic_close = 0x7f080551; // 2131232081
  /**
   * Names sort as strings, so mozac_ic_close precedes mozac_ic_close_20, which takes the next
   * index, 0x0552.
   */
  public static final int mozac_ic_close_20 = 0x7f080552; // 2131232082
  public static final int mozac_ic_cookies = 0x7f080553; // 2131232083
  public static final int mozac_ic_delete = 0x7f080554; // 2131232084
  public static final int mozac_ic_device_desktop = 0x7f080555; // 2131232085
  public static final int mozac_ic_device_mobile = 0x7f080556; // 2131232086
  public static final int mozac_ic_dollar = 0x7f080557; // 2131232087
  public static final int mozac_ic_download = 0x7f080558; // 2131232088
  public static final int mozac_ic_edit_suggestion = 0x7f080559; // 2131232089
  public static final int mozac_ic_extensions = 0x7f08055a; // 2131232090
  /**
   * The index jumps from 0x055a to 0x055c here. An id therefore cannot be derived from its
   * position in this list or by adding one to a neighbor's id.
   */
  public static final int mozac_ic_fence = 0x7f08055c; // 2131232092
  public static final int mozac_ic_fingerprint = 0x7f08055d; // 2131232093
  public static final int mozac_ic_font = 0x7f08055e; // 2131232094
  public static final int mozac_ic_food = 0x7f08055f; // 2131232095
  public static final int mozac_ic_forward = 0x7f080560; // 2131232096
  public static final int mozac_ic_fruit = 0x7f080561; // 2131232097
  public static final int mozac_ic_gift = 0x7f080562; // 2131232098
  public static final int mozac_ic_globe = 0x7f080563; // 2131232099
  public static final int mozac_ic_grid = 0x7f080564; // 2131232100
  public static final int mozac_ic_help = 0x7f080565; // 2131232101
  public static final int mozac_ic_home = 0x7f080566; // 2131232102
  public static final int mozac_ic_info = 0x7f080567; // 2131232103
  public static final int mozac_ic_information = 0x7f080568; // 2131232104
  public static final int mozac_ic_link = 0x7f080569; // 2131232105
  public static final int mozac_ic_location = 0x7f08056a; // 2131232106
  public static final int mozac_ic_lock = 0x7f08056b; // 2131232107
  public static final int mozac_ic_login = 0x7f08056c; // 2131232108
  public static final int mozac_ic_menu = 0x7f08056d; // 2131232109
  public static final int mozac_ic_microphone = 0x7f08056e; // 2131232110
  public static final int mozac_ic_mozilla = 0x7f08056f; // 2131232111
  public static final int mozac_ic_new = 0x7f080570; // 2131232112
  public static final int mozac_ic_notification = 0x7f080571; // 2131232113
  public static final int mozac_ic_open_in = 0x7f080572; // 2131232114
  public static final int mozac_ic_password_hide = 0x7f080573; // 2131232115
  public static final int mozac_ic_password_reveal = 0x7f080574; // 2131232116
  /**
   * Another skip: 0x0575 is not declared, so mozac_ic_pet sits two indexes after
   * mozac_ic_password_reveal.
   */
  public static final int mozac_ic_pet = 0x7f080576; // 2131232118
  public static final int mozac_ic_pin = 0x7f080577; // 2131232119
  public static final int mozac_ic_pin_filled = 0x7f080578; // 2131232120
  public static final int mozac_ic_pin_filled_2 = 0x7f080579; // 2131232121
  public static final int mozac_ic_pin_remove = 0x7f08057a; // 2131232122
  public static final int mozac_ic_preferences = 0x7f08057b; // 2131232123
  public static final int mozac_ic_private_browsing = 0x7f08057c; // 2131232124
  public static final int mozac_ic_quit = 0x7f08057d; // 2131232125
  public static final int mozac_ic_reader_mode = 0x7f08057e; // 2131232126
  public static final int mozac_ic_refresh = 0x7f08057f; // 2131232127
  public static final int mozac_ic_reorder = 0x7f080580; // 2131232128
  public static final int mozac_ic_rocket = 0x7f080581; // 2131232129
  public static final int mozac_ic_rocket_filled = 0x7f080582; // 2131232130
  public static final int mozac_ic_search = 0x7f080583; // 2131232131
  public static final int mozac_ic_select_all = 0x7f080584; // 2131232132
  public static final int mozac_ic_settings = 0x7f080585; // 2131232133
  public static final int mozac_ic_share = 0x7f080586; // 2131232134
  public static final int mozac_ic_shield = 0x7f080587; // 2131232135
  public static final int mozac_ic_shield_disabled = 0x7f080588; // 2131232136
  /**
   * Index 0x0589 is skipped between mozac_ic_shield_disabled and mozac_ic_stop.
   */
  public static final int mozac_ic_stop = 0x7f08058a; // 2131232138
  public static final int mozac_ic_storage = 0x7f08058b; // 2131232139
  public static final int mozac_ic_sync = 0x7f08058c; // 2131232140
  public static final int mozac_ic_tab = 0x7f08058d; // 2131232141
  public static final int mozac_ic_tab_new = 0x7f08058e; // 2131232142
  /**
   * The widest gap: three indexes, 0x058f through 0x0591, lie between mozac_ic_tab_new and
   * mozac_ic_tree.
   */
  public static final int mozac_ic_tree = 0x7f080592; // 2131232146
  public static final int mozac_ic_vacation = 0x7f080593; // 2131232147
  public static final int mozac_ic_video = 0x7f080594; // 2131232148
  public static final int mozac_ic_warning = 0x7f080595; // 2131232149
  /**
   * Highest index, 0x0597, reached after a final skip over 0x0596. 0x0597 minus 0x0544 is 83,
   * giving 84 slots, and seven of them (0x055b, 0x0575, 0x0589, 0x058f to 0x0591, and 0x0596) are
   * not declared.
   */
  public static final int mozac_ic_web_extension_default_icon = 0x7f080597; // 2131232151
}
