/*
 * Maps each drawable name to a fixed int ID, so other code can name a drawable through a constant
 * instead of a raw number. It has no methods and no state beyond these constants. The fields are
 * listed in alphabetical order, and their values rise in the same order. Every value is distinct,
 * so an ID matches exactly one name here. Every field is a static final int with a constant
 * initializer, so Java inlines each value into the code that reads it. A changed value therefore
 * reaches other classes only after they are recompiled.
 */
package com.elneren.browser.core;

/**
 * The class holds only static constants, so callers read each field through the class name and
 * never need an instance. Being final, it cannot be subclassed to add fields or shadow these ones.
 * Because each field is a compile-time constant, it can serve as a switch case label or an
 * annotation value. Renaming a field breaks every reference to the old name at compile time.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class. The abc_ fields run without a break from 2131231136
     * here to 2131231214 at abc_vector_test: 79 fields filling 79 consecutive values. A
     * neighbour's ID therefore happens to be this one plus its distance in the list, but that
     * holds only inside such an unbroken run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231136;
    public static final int abc_action_bar_item_background_material = 2131231137;
    public static final int abc_btn_borderless_material = 2131231138;
    public static final int abc_btn_check_material = 2131231139;
    public static final int abc_btn_check_material_anim = 2131231140;
    /**
     * The _000 and _015 endings are part of the name only. The two IDs are simply consecutive,
     * 2131231141 and 2131231142, and the int carries nothing of the suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231141;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231142;
    public static final int abc_btn_colored_material = 2131231143;
    public static final int abc_btn_default_mtrl_shape = 2131231144;
    public static final int abc_btn_radio_material = 2131231145;
    public static final int abc_btn_radio_material_anim = 2131231146;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231147;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231148;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231149;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231150;
    public static final int abc_cab_background_internal_bg = 2131231151;
    public static final int abc_cab_background_top_material = 2131231152;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231153;
    public static final int abc_control_background_material = 2131231154;
    public static final int abc_dialog_material_background = 2131231155;
    public static final int abc_edit_text_material = 2131231156;
    public static final int abc_ic_ab_back_material = 2131231157;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231158;
    public static final int abc_ic_clear_material = 2131231159;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231160;
    public static final int abc_ic_go_search_api_material = 2131231161;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231162;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231163;
    public static final int abc_ic_menu_overflow_material = 2131231164;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231165;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231166;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231167;
    public static final int abc_ic_search_api_material = 2131231168;
    public static final int abc_ic_voice_search_api_material = 2131231169;
    public static final int abc_item_background_holo_dark = 2131231170;
    public static final int abc_item_background_holo_light = 2131231171;
    public static final int abc_list_divider_material = 2131231172;
    public static final int abc_list_divider_mtrl_alpha = 2131231173;
    public static final int abc_list_focused_holo = 2131231174;
    public static final int abc_list_longpressed_holo = 2131231175;
    public static final int abc_list_pressed_holo_dark = 2131231176;
    public static final int abc_list_pressed_holo_light = 2131231177;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231178;
    public static final int abc_list_selector_background_transition_holo_light = 2131231179;
    public static final int abc_list_selector_disabled_holo_dark = 2131231180;
    public static final int abc_list_selector_disabled_holo_light = 2131231181;
    public static final int abc_list_selector_holo_dark = 2131231182;
    public static final int abc_list_selector_holo_light = 2131231183;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231184;
    public static final int abc_popup_background_mtrl_mult = 2131231185;
    public static final int abc_ratingbar_indicator_material = 2131231186;
    public static final int abc_ratingbar_material = 2131231187;
    public static final int abc_ratingbar_small_material = 2131231188;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231189;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231190;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231191;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231192;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231193;
    public static final int abc_seekbar_thumb_material = 2131231194;
    public static final int abc_seekbar_tick_mark_material = 2131231195;
    public static final int abc_seekbar_track_material = 2131231196;
    public static final int abc_spinner_mtrl_am_alpha = 2131231197;
    public static final int abc_spinner_textfield_background_material = 2131231198;
    public static final int abc_star_black_48dp = 2131231199;
    public static final int abc_star_half_black_48dp = 2131231200;
    public static final int abc_switch_thumb_material = 2131231201;
    public static final int abc_switch_track_mtrl_alpha = 2131231202;
    public static final int abc_tab_indicator_material = 2131231203;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231204;
    public static final int abc_text_cursor_material = 2131231205;
    public static final int abc_text_select_handle_left_mtrl = 2131231206;
    public static final int abc_text_select_handle_middle_mtrl = 2131231207;
    public static final int abc_text_select_handle_right_mtrl = 2131231208;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231209;
    public static final int abc_textfield_default_mtrl_alpha = 2131231210;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231211;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231212;
    public static final int abc_textfield_search_material = 2131231213;
    /**
     * This closes the first unbroken run at 2131231214. The next field starts at 2131231216, so no
     * field here holds 2131231215.
     */
    public static final int abc_vector_test = 2131231214;
    public static final int admob_close_button_black_circle_white_cross = 2131231216;
    public static final int admob_close_button_white_circle_black_cross = 2131231217;
    /**
     * The value jumps from 2131231217 on the line above to 2131231220, skipping two numbers.
     * Adding one to an ID does not reliably give the next name in the list.
     */
    public static final int avd_hide_password = 2131231220;
    public static final int avd_show_password = 2131231221;
    public static final int bg_pop_spinner_list_scroll_bar = 2131231228;
    /**
     * These eight fields use 2131231233 through 2131231240 in order. The resting states and the
     * transitions between them each get their own value. For example, checked is 2131231233,
     * checked-to-unchecked is 2131231234 and unchecked is 2131231235, so a caller must pick a
     * separate ID for each state or transition it shows.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231233;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231234;
    public static final int btn_checkbox_unchecked_mtrl = 2131231235;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231236;
    public static final int btn_radio_off_mtrl = 2131231237;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231238;
    public static final int btn_radio_on_mtrl = 2131231239;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231240;
    /**
     * The common_ fields fill 2131231246 through 2131231264 with no break: 19 names, 19 values.
     */
    public static final int common_full_open_on_phone = 2131231246;
    /**
     * Each dark or light, focused or normal, and background combination has its own ID. A caller
     * switching appearance must select a different field for each case, because no variant's value
     * can be derived from another's.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231247;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231248;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231249;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231250;
    public static final int common_google_signin_btn_icon_disabled = 2131231251;
    public static final int common_google_signin_btn_icon_light = 2131231252;
    public static final int common_google_signin_btn_icon_light_focused = 2131231253;
    public static final int common_google_signin_btn_icon_light_normal = 2131231254;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231255;
    public static final int common_google_signin_btn_text_dark = 2131231256;
    public static final int common_google_signin_btn_text_dark_focused = 2131231257;
    public static final int common_google_signin_btn_text_dark_normal = 2131231258;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231259;
    public static final int common_google_signin_btn_text_disabled = 2131231260;
    public static final int common_google_signin_btn_text_light = 2131231261;
    public static final int common_google_signin_btn_text_light_focused = 2131231262;
    public static final int common_google_signin_btn_text_light_normal = 2131231263;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231264;
    /**
     * These five fields take 2131231266 to 2131231270. The divider field below jumps to
     * 2131231273, so 2131231271 and 2131231272 belong to no field here.
     */
    public static final int design_fab_background = 2131231266;
    public static final int design_ic_visibility = 2131231267;
    public static final int design_ic_visibility_off = 2131231268;
    public static final int design_password_eye = 2131231269;
    public static final int design_snackbar_background = 2131231270;
    public static final int divider = 2131231273;
    /**
     * The exo_ fields form an unbroken run from 2131231277 to 2131231355, 79 names on 79
     * consecutive values. Several prefixes repeat the same action word, and each repetition gets
     * its own ID. For example, fullscreen_enter appears as 2131231278 here, 2131231298 under
     * exo_ic_, 2131231311 under exo_icon_ and 2131231337 under exo_styled_controls_. Swapping the
     * prefix in code always selects a different drawable.
     */
    public static final int exo_controls_fastforward = 2131231277;
    public static final int exo_controls_fullscreen_enter = 2131231278;
    public static final int exo_controls_fullscreen_exit = 2131231279;
    public static final int exo_controls_next = 2131231280;
    public static final int exo_controls_pause = 2131231281;
    public static final int exo_controls_play = 2131231282;
    public static final int exo_controls_previous = 2131231283;
    public static final int exo_controls_repeat_all = 2131231284;
    public static final int exo_controls_repeat_off = 2131231285;
    public static final int exo_controls_repeat_one = 2131231286;
    public static final int exo_controls_rewind = 2131231287;
    public static final int exo_controls_shuffle_off = 2131231288;
    public static final int exo_controls_shuffle_on = 2131231289;
    public static final int exo_controls_vr = 2131231290;
    public static final int exo_edit_mode_logo = 2131231291;
    public static final int exo_ic_audiotrack = 2131231292;
    public static final int exo_ic_check = 2131231293;
    public static final int exo_ic_chevron_left = 2131231294;
    public static final int exo_ic_chevron_right = 2131231295;
    public static final int exo_ic_default_album_image = 2131231296;
    public static final int exo_ic_forward = 2131231297;
    public static final int exo_ic_fullscreen_enter = 2131231298;
    public static final int exo_ic_fullscreen_exit = 2131231299;
    public static final int exo_ic_pause_circle_filled = 2131231300;
    public static final int exo_ic_play_circle_filled = 2131231301;
    public static final int exo_ic_rewind = 2131231302;
    public static final int exo_ic_settings = 2131231303;
    public static final int exo_ic_skip_next = 2131231304;
    public static final int exo_ic_skip_previous = 2131231305;
    public static final int exo_ic_speed = 2131231306;
    public static final int exo_ic_subtitle_off = 2131231307;
    public static final int exo_ic_subtitle_on = 2131231308;
    /**
     * The exo_icon_ fields repeat many endings from the exo_controls_ fields, such as play at
     * 2131231315 against 2131231282. Equality checks must compare against the exact field used
     * when the ID was stored.
     */
    public static final int exo_icon_circular_play = 2131231309;
    public static final int exo_icon_fastforward = 2131231310;
    public static final int exo_icon_fullscreen_enter = 2131231311;
    public static final int exo_icon_fullscreen_exit = 2131231312;
    public static final int exo_icon_next = 2131231313;
    public static final int exo_icon_pause = 2131231314;
    public static final int exo_icon_play = 2131231315;
    public static final int exo_icon_previous = 2131231316;
    public static final int exo_icon_repeat_all = 2131231317;
    public static final int exo_icon_repeat_off = 2131231318;
    public static final int exo_icon_repeat_one = 2131231319;
    public static final int exo_icon_rewind = 2131231320;
    public static final int exo_icon_shuffle_off = 2131231321;
    public static final int exo_icon_shuffle_on = 2131231322;
    public static final int exo_icon_stop = 2131231323;
    public static final int exo_icon_vr = 2131231324;
    /**
     * The eight exo_notification_ fields use 2131231325 to 2131231332 consecutively, separate from
     * the play and pause IDs of the other exo_ prefixes.
     */
    public static final int exo_notification_fastforward = 2131231325;
    public static final int exo_notification_next = 2131231326;
    public static final int exo_notification_pause = 2131231327;
    public static final int exo_notification_play = 2131231328;
    public static final int exo_notification_previous = 2131231329;
    public static final int exo_notification_rewind = 2131231330;
    public static final int exo_notification_small_icon = 2131231331;
    public static final int exo_notification_stop = 2131231332;
    public static final int exo_rounded_rectangle = 2131231333;
    /**
     * The exo_styled_controls_ fields end the exo_ run at 2131231355. The next field,
     * gmts_ad_sources_icon, starts at 2131231364, so eight values in between belong to no field
     * here.
     */
    public static final int exo_styled_controls_audiotrack = 2131231334;
    public static final int exo_styled_controls_check = 2131231335;
    public static final int exo_styled_controls_fastforward = 2131231336;
    public static final int exo_styled_controls_fullscreen_enter = 2131231337;
    public static final int exo_styled_controls_fullscreen_exit = 2131231338;
    public static final int exo_styled_controls_next = 2131231339;
    public static final int exo_styled_controls_overflow_hide = 2131231340;
    public static final int exo_styled_controls_overflow_show = 2131231341;
    public static final int exo_styled_controls_pause = 2131231342;
    public static final int exo_styled_controls_play = 2131231343;
    public static final int exo_styled_controls_previous = 2131231344;
    public static final int exo_styled_controls_repeat_all = 2131231345;
    public static final int exo_styled_controls_repeat_off = 2131231346;
    public static final int exo_styled_controls_repeat_one = 2131231347;
    public static final int exo_styled_controls_rewind = 2131231348;
    public static final int exo_styled_controls_settings = 2131231349;
    public static final int exo_styled_controls_shuffle_off = 2131231350;
    public static final int exo_styled_controls_shuffle_on = 2131231351;
    public static final int exo_styled_controls_speed = 2131231352;
    public static final int exo_styled_controls_subtitle_off = 2131231353;
    public static final int exo_styled_controls_subtitle_on = 2131231354;
    public static final int exo_styled_controls_vr = 2131231355;
    /**
     * The gmts_ fields fill 2131231364 through 2131231396 without a break, 33 names. The googleg_
     * fields continue directly at 2131231397 and 2131231398.
     */
    public static final int gmts_ad_sources_icon = 2131231364;
    public static final int gmts_ad_sources_icon_v2 = 2131231365;
    public static final int gmts_blank_bg_radius = 2131231366;
    public static final int gmts_blank_bg_selector_sml = 2131231367;
    public static final int gmts_button_bg = 2131231368;
    public static final int gmts_button_bg_blue = 2131231369;
    public static final int gmts_button_bg_inset = 2131231370;
    public static final int gmts_button_bg_inset_disabled = 2131231371;
    public static final int gmts_button_bg_radius = 2131231372;
    public static final int gmts_button_bg_radius_disabled = 2131231373;
    public static final int gmts_button_bg_selector_sml = 2131231374;
    public static final int gmts_button_text_selector = 2131231375;
    public static final int gmts_caption_background = 2131231376;
    public static final int gmts_cb_selector = 2131231377;
    public static final int gmts_circle = 2131231378;
    public static final int gmts_dialog_background = 2131231379;
    public static final int gmts_native_ad_frame = 2131231380;
    public static final int gmts_quantum_ic_check_circle_white_24 = 2131231381;
    public static final int gmts_quantum_ic_chevron_left_white_24 = 2131231382;
    public static final int gmts_quantum_ic_chevron_right_white_24 = 2131231383;
    public static final int gmts_quantum_ic_close_white_24 = 2131231384;
    public static final int gmts_quantum_ic_error_white_24 = 2131231385;
    public static final int gmts_quantum_ic_info_grey_24 = 2131231386;
    public static final int gmts_quantum_ic_info_white_24 = 2131231387;
    public static final int gmts_quantum_ic_progress_activity_white_24 = 2131231388;
    public static final int gmts_quantum_ic_sdk_white_24 = 2131231389;
    public static final int gmts_quantum_ic_search_white_24 = 2131231390;
    public static final int gmts_quantum_ic_settings_input_component_white_24 = 2131231391;
    public static final int gmts_quantum_ic_signal_wifi_off_white_24 = 2131231392;
    public static final int gmts_quantum_ic_visibility_white_24 = 2131231393;
    public static final int gmts_quantum_ic_warning_vd_black_24 = 2131231394;
    public static final int gmts_quantum_ic_warning_white_24 = 2131231395;
    public static final int gmts_side_nav_bar = 2131231396;
    public static final int googleg_disabled_color_18 = 2131231397;
    public static final int googleg_standard_color_18 = 2131231398;
    /**
     * From here the ic_ fields are sparse. The values run 2131231409 to 2131231411, then jump to
     * 2131231426 for ic_cancel and to 2131231442 for the next name. Index arithmetic across this
     * group gives values that match no field.
     */
    public static final int ic_arrow_back = 2131231409;
    public static final int ic_arrow_back_alt = 2131231410;
    public static final int ic_arrow_down_24dp = 2131231411;
    public static final int ic_cancel = 2131231426;
    public static final int ic_clock_black_24dp = 2131231442;
    public static final int ic_keyboard_black_24dp = 2131231478;
    /**
     * The ic_m3_ and ic_mtrl_ names are independent constants. For example, ic_m3_chip_close is
     * 2131231494 and ic_mtrl_chip_close_circle is 2131231510, so the two cannot be swapped without
     * changing which drawable is meant.
     */
    public static final int ic_m3_chip_check = 2131231492;
    public static final int ic_m3_chip_checked_circle = 2131231493;
    public static final int ic_m3_chip_close = 2131231494;
    public static final int ic_menu_archive = 2131231497;
    public static final int ic_menu_close_clear_cancel = 2131231498;
    public static final int ic_menu_copy_holo_light = 2131231499;
    public static final int ic_menu_log = 2131231500;
    public static final int ic_menu_pause = 2131231501;
    public static final int ic_menu_play = 2131231502;
    public static final int ic_mtrl_checked_circle = 2131231507;
    public static final int ic_mtrl_chip_checked_black = 2131231508;
    public static final int ic_mtrl_chip_checked_circle = 2131231509;
    public static final int ic_mtrl_chip_close_circle = 2131231510;
    public static final int ic_notification = 2131231515;
    public static final int ic_quick = 2131231534;
    /**
     * The four ic_stat_vpn variants are consecutive, 2131231551 to 2131231554. The base name and
     * each suffixed name are distinct values.
     */
    public static final int ic_stat_vpn = 2131231551;
    public static final int ic_stat_vpn_empty_halo = 2131231552;
    public static final int ic_stat_vpn_offline = 2131231553;
    public static final int ic_stat_vpn_outline = 2131231554;
    /**
     * ic_vpn_arrow at 2131231572 is followed by m3_appbar_background at 2131231881. None of the
     * 308 values in between is held by any field in this class.
     */
    public static final int ic_vpn_arrow = 2131231572;
    public static final int m3_appbar_background = 2131231881;
    public static final int m3_popupmenu_background_overlay = 2131231882;
    public static final int m3_radiobutton_ripple = 2131231883;
    public static final int m3_selection_control_ripple = 2131231884;
    public static final int m3_tabs_background = 2131231885;
    public static final int m3_tabs_line_indicator = 2131231886;
    public static final int m3_tabs_rounded_line_indicator = 2131231887;
    public static final int m3_tabs_transparent_background = 2131231888;
    /**
     * The material_ fields take 2131231889 through 2131231898. The max_ group starts immediately
     * after, at 2131231899.
     */
    public static final int material_cursor_drawable = 2131231889;
    public static final int material_ic_calendar_black_24dp = 2131231890;
    public static final int material_ic_clear_black_24dp = 2131231891;
    public static final int material_ic_edit_black_24dp = 2131231892;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231893;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231894;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231895;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231896;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231897;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231898;
    /**
     * The max_ group runs from 2131231899 to 2131232041, a span of 143 values holding 141 fields.
     * The two values without a field are 2131231943 and 2131231979. Name segments such as the ones
     * in this field are part of the identifier only.
     */
    public static final int max_bg_0b2b44_r8 = 2131231899;
    public static final int max_bg_183550_r8 = 2131231900;
    public static final int max_bg_2e5bcdd3_r7 = 2131231901;
    public static final int max_bg_2ecab8_r20 = 2131231902;
    public static final int max_bg_2ecab8_r8 = 2131231903;
    public static final int max_bg_40b1dc_r4 = 2131231904;
    public static final int max_bg_5bcdd3_r6 = 2131231905;
    public static final int max_bg_5bcdd3_r8 = 2131231906;
    public static final int max_bg_999999_r20 = 2131231907;
    public static final int max_bg_999999_r8 = 2131231908;
    public static final int max_bg_bottom_sheet_dialog = 2131231909;
    public static final int max_bg_d8d8d8_r6 = 2131231910;
    public static final int max_bg_e9e9e9_left_r16 = 2131231911;
    public static final int max_bg_e9e9e9_right_bottom_r16 = 2131231912;
    public static final int max_bg_e9e9e9_right_r16 = 2131231913;
    public static final int max_bg_ffffff_r12 = 2131231914;
    public static final int max_bg_ffffff_r16 = 2131231915;
    public static final int max_bg_ffffff_r6 = 2131231916;
    public static final int max_bg_ffffff_r8 = 2131231917;
    public static final int max_bg_ffffff_top_r16 = 2131231918;
    public static final int max_bg_gradient_00000000_to_4c000000 = 2131231919;
    public static final int max_bg_gradient_2a000000_to_00000000_oval = 2131231920;
    public static final int max_bg_gradient_2aa3cb_to_44deb7_r6 = 2131231921;
    public static final int max_bg_gradient_4c000000_to_00000000 = 2131231922;
    public static final int max_bg_gradient_80000000_to_00000000_bottob_r16 = 2131231923;
    /**
     * The name repeats its prefix as max_bg_max_bg_, and references must use it exactly as
     * written. Its value, 2131231924, still follows alphabetical order between the gradient and
     * oval names.
     */
    public static final int max_bg_max_bg_1d5bcdd3_r7 = 2131231924;
    public static final int max_bg_oval_1e79d5d8_1e9afaff = 2131231925;
    public static final int max_bg_oval_6b79d5d8_ba9afaff = 2131231926;
    public static final int max_bg_oval_ffffff = 2131231927;
    public static final int max_bg_shape_dot = 2131231928;
    public static final int max_bg_splash_progress = 2131231929;
    public static final int max_bg_status_detail_progress = 2131231930;
    public static final int max_bg_stroke_ffffff_dash = 2131231931;
    public static final int max_bg_vpn_subscribe_top = 2131231932;
    public static final int max_bg_white_r16 = 2131231933;
    public static final int max_ic_000000_back = 2131231934;
    public static final int max_ic_000000_copy = 2131231935;
    public static final int max_ic_000000_delete = 2131231936;
    public static final int max_ic_000000_download = 2131231937;
    public static final int max_ic_000000_max_logo = 2131231938;
    public static final int max_ic_000000_max_text = 2131231939;
    public static final int max_ic_000000_open_in_browser = 2131231940;
    public static final int max_ic_000000_star_normal = 2131231941;
    /**
     * The value steps from 2131231942 above to 2131231944 here, skipping 2131231943. This is one
     * of the two breaks inside the max_ range.
     */
    public static final int max_ic_000000_star_selected = 2131231942;
    public static final int max_ic_06a1d8_star_normal = 2131231944;
    public static final int max_ic_06a1d8_star_selected = 2131231945;
    public static final int max_ic_0f1213_back = 2131231946;
    public static final int max_ic_0f1213_downloaded = 2131231947;
    public static final int max_ic_0f1213_status = 2131231948;
    public static final int max_ic_0f1e24_menu = 2131231949;
    public static final int max_ic_2ecab8_downloaded = 2131231950;
    public static final int max_ic_2ecab8_status = 2131231951;
    public static final int max_ic_3b4e5d_max_logo = 2131231952;
    public static final int max_ic_666666_close = 2131231953;
    public static final int max_ic_666666_max_logo = 2131231954;
    public static final int max_ic_666666_text = 2131231955;
    public static final int max_ic_828282_back = 2131231956;
    public static final int max_ic_979797_down_to_top = 2131231957;
    public static final int max_ic_checkbtn_off = 2131231958;
    public static final int max_ic_checkbtn_on = 2131231959;
    public static final int max_ic_d2d7db_close = 2131231960;
    public static final int max_ic_default_browser_menu = 2131231961;
    public static final int max_ic_delete = 2131231962;
    public static final int max_ic_download = 2131231963;
    public static final int max_ic_edit = 2131231964;
    public static final int max_ic_f7f7f7_corner = 2131231965;
    public static final int max_ic_ffffff_app_shortcut = 2131231966;
    public static final int max_ic_ffffff_arrow_down = 2131231967;
    public static final int max_ic_ffffff_back = 2131231968;
    public static final int max_ic_ffffff_close = 2131231969;
    public static final int max_ic_ffffff_download = 2131231970;
    public static final int max_ic_ffffff_flash_off = 2131231971;
    public static final int max_ic_ffffff_flash_on = 2131231972;
    public static final int max_ic_ffffff_image = 2131231973;
    public static final int max_ic_ffffff_max_logo = 2131231974;
    public static final int max_ic_ffffff_pause = 2131231975;
    public static final int max_ic_ffffff_play = 2131231976;
    public static final int max_ic_ffffff_screen_rotation = 2131231977;
    public static final int max_ic_ffffff_send = 2131231978;
    /**
     * The value steps from 2131231978 above to 2131231980 here, skipping 2131231979. This is the
     * second break inside the max_ range.
     */
    public static final int max_ic_ffffff_wa = 2131231980;
    public static final int max_ic_max_logo = 2131231981;
    public static final int max_ic_notification = 2131231982;
    public static final int max_ic_pause = 2131231983;
    public static final int max_ic_pdf = 2131231984;
    public static final int max_ic_play = 2131231985;
    public static final int max_ic_power = 2131231986;
    public static final int max_ic_qrcode_scanner = 2131231987;
    public static final int max_ic_rating_star_normal = 2131231988;
    public static final int max_ic_rating_star_selected = 2131231989;
    public static final int max_ic_set_default_browser = 2131231990;
    public static final int max_ic_share = 2131231991;
    public static final int max_ic_status_downloader_empty = 2131231992;
    public static final int max_ic_status_downloader_warning = 2131231993;
    public static final int max_ic_steps = 2131231994;
    public static final int max_ic_subscribe_vpn = 2131231995;
    public static final int max_ic_tab_downloaded_normal = 2131231996;
    public static final int max_ic_tab_downloaded_selected = 2131231997;
    public static final int max_ic_tab_status_normal = 2131231998;
    public static final int max_ic_tab_status_selected = 2131231999;
    public static final int max_ic_telegram_menu = 2131232000;
    public static final int max_ic_top_site_status_saver = 2131232001;
    public static final int max_ic_vpn = 2131232002;
    public static final int max_ic_vpn_subscribe = 2131232003;
    public static final int max_ic_wa = 2131232004;
    public static final int max_img_onboarding_dark_theme = 2131232005;
    public static final int max_img_onboarding_light_theme = 2131232006;
    /**
     * The five rating-state images take 2131232007 to 2131232011 in name order, with none last. A
     * star count cannot be added to a base ID. For example, 1_star is 2131232007 but 4_star is
     * 2131232009, not 2131232010, so a caller must map each count to a field explicitly.
     */
    public static final int max_img_rating_state_1_star = 2131232007;
    public static final int max_img_rating_state_23_star = 2131232008;
    public static final int max_img_rating_state_4_star = 2131232009;
    public static final int max_img_rating_state_5_star = 2131232010;
    public static final int max_img_rating_state_none = 2131232011;
    public static final int max_img_set_default_browser_guide = 2131232012;
    public static final int max_img_status_list_empty = 2131232013;
    /**
     * These three introduction images are consecutive, 2131232014, 2131232015 and 2131232016. Here
     * index 1 to 3 happens to line up with adding to a base, but only because of this ordering.
     */
    public static final int max_img_vpn_introduction_1 = 2131232014;
    public static final int max_img_vpn_introduction_2 = 2131232015;
    public static final int max_img_vpn_introduction_3 = 2131232016;
    public static final int max_ripple_dark = 2131232017;
    public static final int max_ripple_dark_left_r16 = 2131232018;
    public static final int max_ripple_dark_r16 = 2131232019;
    public static final int max_ripple_dark_r20 = 2131232020;
    public static final int max_ripple_dark_r8 = 2131232021;
    public static final int max_ripple_dark_right_r16 = 2131232022;
    public static final int max_ripple_light = 2131232023;
    public static final int max_ripple_light_r8 = 2131232024;
    public static final int max_ripple_oval_dark = 2131232025;
    public static final int max_ripple_oval_light = 2131232026;
    /**
     * The max_selector_ fields occupy 2131232027 through 2131232041 without a break. Names with a
     * _2 ending, such as max_selector_tab_status_2 at 2131232041, are separate IDs from their
     * unsuffixed partners.
     */
    public static final int max_selector_000000_star = 2131232027;
    public static final int max_selector_06a1d8_star = 2131232028;
    public static final int max_selector_2ecab8_r20 = 2131232029;
    public static final int max_selector_2ecab8_r8 = 2131232030;
    public static final int max_selector_ffffff_flash = 2131232031;
    public static final int max_selector_rating_star = 2131232032;
    public static final int max_selector_remember_choice = 2131232033;
    public static final int max_selector_status_pager_left_tab_background = 2131232034;
    public static final int max_selector_status_pager_right_tab_background = 2131232035;
    public static final int max_selector_subscription_plan = 2131232036;
    public static final int max_selector_tab_downloaded = 2131232037;
    public static final int max_selector_tab_downloaded_2 = 2131232038;
    public static final int max_selector_tab_selected = 2131232039;
    public static final int max_selector_tab_status = 2131232040;
    public static final int max_selector_tab_status_2 = 2131232041;
    /**
     * The value jumps from 2131232041 to 2131232160, leaving 118 values with no field here. The
     * mtrl_ fields then fill 2131232160 through 2131232196 consecutively, 37 names.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232160;
    public static final int mtrl_checkbox_button = 2131232161;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232162;
    public static final int mtrl_checkbox_button_icon = 2131232163;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232164;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232165;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232166;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232167;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232168;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232169;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232170;
    public static final int mtrl_dialog_background = 2131232171;
    public static final int mtrl_dropdown_arrow = 2131232172;
    public static final int mtrl_ic_arrow_drop_down = 2131232173;
    public static final int mtrl_ic_arrow_drop_up = 2131232174;
    public static final int mtrl_ic_cancel = 2131232175;
    public static final int mtrl_ic_check_mark = 2131232176;
    public static final int mtrl_ic_checkbox_checked = 2131232177;
    public static final int mtrl_ic_checkbox_unchecked = 2131232178;
    public static final int mtrl_ic_error = 2131232179;
    public static final int mtrl_ic_indeterminate = 2131232180;
    public static final int mtrl_navigation_bar_item_background = 2131232181;
    public static final int mtrl_popupmenu_background = 2131232182;
    public static final int mtrl_popupmenu_background_overlay = 2131232183;
    /**
     * Each switch-thumb state and each transition between states has its own ID, from 2131232184
     * to 2131232193. For example, checked_unchecked at 2131232187 and unchecked_checked at
     * 2131232192 are different values, so the direction of a change decides the field.
     */
    public static final int mtrl_switch_thumb = 2131232184;
    public static final int mtrl_switch_thumb_checked = 2131232185;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232186;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232187;
    public static final int mtrl_switch_thumb_pressed = 2131232188;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232189;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232190;
    public static final int mtrl_switch_thumb_unchecked = 2131232191;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232192;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232193;
    public static final int mtrl_switch_track = 2131232194;
    public static final int mtrl_switch_track_decoration = 2131232195;
    public static final int mtrl_tabs_default_indicator = 2131232196;
    /**
     * This field and the twelve notification-related fields below fill 2131232197 through
     * 2131232209 with no break.
     */
    public static final int navigation_empty_icon = 2131232197;
    public static final int notification_action_background = 2131232198;
    public static final int notification_bg = 2131232199;
    public static final int notification_bg_low = 2131232200;
    public static final int notification_bg_low_normal = 2131232201;
    public static final int notification_bg_low_pressed = 2131232202;
    public static final int notification_bg_normal = 2131232203;
    public static final int notification_bg_normal_pressed = 2131232204;
    public static final int notification_icon_background = 2131232205;
    public static final int notification_template_icon_bg = 2131232206;
    public static final int notification_template_icon_low_bg = 2131232207;
    public static final int notification_tile_bg = 2131232208;
    public static final int notify_panel_notification_icon_bg = 2131232209;
    /**
     * The value resumes at 2131232219 after 2131232209 above, skipping nine values.
     * overlay_rectangle and its _dark partner are adjacent, 2131232219 and 2131232220.
     */
    public static final int overlay_rectangle = 2131232219;
    public static final int overlay_rectangle_dark = 2131232220;
    public static final int page_counter = 2131232221;
    public static final int preference_list_divider_material = 2131232224;
    /**
     * The shimmer and shimmer_night fields are adjacent values, 2131232252 and 2131232253.
     * Choosing between day and night means choosing between these two constants.
     */
    public static final int shimmer = 2131232252;
    public static final int shimmer_night = 2131232253;
    public static final int story_place_holder = 2131232256;
    /**
     * The spelling thubmnail is part of the identifier, and every reference must use it exactly as
     * written here.
     */
    public static final int taboola_fallback_thubmnail_image = 2131232260;
    public static final int test_level_drawable = 2131232261;
    public static final int tooltip_frame_dark = 2131232264;
    public static final int tooltip_frame_light = 2131232265;
    /**
     * From this field on the vpn_ names close the class. The final field, at 2131232268, is the
     * highest value.
     */
    public static final int vpn_bg_000017_009cd7 = 2131232267;
    /**
     * This is the highest ID in the class. From 2131231136 to 2131232268 there are 1133 possible
     * values and 479 fields, so most numbers in the range match no name. Every value is positive,
     * so 0 or any negative int never equals one of these constants.
     */
    public static final int vpn_item_settings = 2131232268;
}
