/*
 * Maps drawable resource names to the fixed int IDs that Android resource lookups take, with one
 * public static final constant per drawable. A caller passes a constant such as img_placeholder to
 * an API that resolves a drawable by ID; nothing here loads, checks or caches a resource. The
 * values rise in the same order as the names but skip some numbers. No field reads another, so
 * there is no shared state and no call order to keep.
 */
package com.elneren.browser.videodownloader;

/**
 * The class is final and holds only static constants, so it is never subclassed and nothing needs
 * an instance of it. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it. If a value here changes, callers compiled against the old value keep that
 * old number until they are recompiled.
 */
public final class R$drawable {
    /**
     * The values rise strictly from this first ID, 2131231136, to the last one, 2131232266.
     * Because of that, no two constants share an ID, and a numeric sort of the IDs gives the same
     * order as the names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231136;
    public static final int abc_action_bar_item_background_material = 2131231137;
    public static final int abc_btn_borderless_material = 2131231138;
    public static final int abc_btn_check_material = 2131231139;
    /**
     * A name and its _anim twin are separate resources with separate IDs, here 2131231139 and
     * 2131231140. Holding one ID never gives access to the other; each needs its own lookup by its
     * own constant.
     */
    public static final int abc_btn_check_material_anim = 2131231140;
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
    /**
     * Neighbouring names here differ by exactly one: abc_ic_search_api_material is 2131231168 and
     * this one is 2131231169. That is only true inside runs like this one, so it must not be used
     * to step from one drawable to the next.
     */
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
     * This run of consecutive abc_ IDs ends at 2131231214.
     */
    public static final int abc_vector_test = 2131231214;
    /**
     * The numbering jumps here from 2131231214 to 2131231220, a step of 6. The five values in
     * between belong to no field of this class, so adding an offset to a known ID does not
     * reliably give a valid drawable constant.
     */
    public static final int avd_hide_password = 2131231220;
    public static final int avd_show_password = 2131231221;
    public static final int bg_button_default_format = 2131231222;
    public static final int bg_dlp_video_format = 2131231223;
    public static final int bg_format_download_btn_disabled = 2131231224;
    public static final int bg_format_download_btn_pressed = 2131231225;
    public static final int bg_format_download_btn_selector = 2131231226;
    public static final int bg_my_file_item = 2131231227;
    /**
     * bg_my_file_item is 2131231227 and this is 2131231229, so 2131231228 is skipped even inside
     * this small bg_ group.
     */
    public static final int bg_toast = 2131231229;
    public static final int bg_web_download_btn_oval = 2131231230;
    public static final int bg_web_download_btn_rectangle = 2131231231;
    /**
     * The numbering skips one value again: after bg_web_download_btn_rectangle at 2131231231 this
     * run starts at 2131231233. The eight checkbox and radio IDs from here to 2131231240 are
     * consecutive.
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
     * There is a larger gap here, from 2131231240 to 2131231266, a difference of 26. The design_
     * group that follows is consecutive up to 2131231270.
     */
    public static final int design_fab_background = 2131231266;
    public static final int design_ic_visibility = 2131231267;
    public static final int design_ic_visibility_off = 2131231268;
    public static final int design_password_eye = 2131231269;
    public static final int design_snackbar_background = 2131231270;
    /**
     * This is one of the widest gaps: 2131231270 to 2131231407, a difference of 137. The ic_ names
     * that follow are in alphabetical order but widely spaced, for example 2131231427, 2131231442
     * and 2131231450.
     */
    public static final int ic_addfile_empty = 2131231407;
    public static final int ic_cancel_24_black = 2131231427;
    public static final int ic_cancel_download_18_black = 2131231428;
    public static final int ic_clock_black_24dp = 2131231442;
    public static final int ic_delete_24_black = 2131231450;
    public static final int ic_downloadpage_24_white = 2131231453;
    public static final int ic_fab_download_24_white = 2131231456;
    public static final int ic_file_existed_12_black = 2131231458;
    public static final int ic_format_selected_24_white = 2131231469;
    public static final int ic_keyboard_black_24dp = 2131231478;
    /**
     * The three ic_m3_chip_ constants, 2131231492 to 2131231494, are consecutive, as are the four
     * ic_mtrl_ ones from 2131231507 to 2131231510.
     */
    public static final int ic_m3_chip_check = 2131231492;
    public static final int ic_m3_chip_checked_circle = 2131231493;
    public static final int ic_m3_chip_close = 2131231494;
    public static final int ic_mtrl_checked_circle = 2131231507;
    public static final int ic_mtrl_chip_checked_black = 2131231508;
    public static final int ic_mtrl_chip_checked_circle = 2131231509;
    public static final int ic_mtrl_chip_close_circle = 2131231510;
    /**
     * The download and pause progress icons have adjacent IDs, 2131231530 and 2131231531, but they
     * remain independent resources. Code that toggles between them must name both constants.
     */
    public static final int ic_progress_download_24 = 2131231530;
    public static final int ic_progress_pause_24 = 2131231531;
    public static final int icon_web_download_24_green = 2131231579;
    /**
     * img_placeholder at 2131231580 is the last ID below a gap of 301. The next constant,
     * m3_appbar_background, is 2131231881.
     */
    public static final int img_placeholder = 2131231580;
    public static final int m3_appbar_background = 2131231881;
    public static final int m3_popupmenu_background_overlay = 2131231882;
    public static final int m3_radiobutton_ripple = 2131231883;
    public static final int m3_selection_control_ripple = 2131231884;
    public static final int m3_tabs_background = 2131231885;
    public static final int m3_tabs_line_indicator = 2131231886;
    public static final int m3_tabs_rounded_line_indicator = 2131231887;
    public static final int m3_tabs_transparent_background = 2131231888;
    /**
     * The material_ group runs from 2131231889 to 2131231898 with no holes, one ID per name in
     * alphabetical order.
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
     * After 2131231898 the numbering resumes at 2131232160, a gap of 262. From here the mtrl_ and
     * notification_ constants run without holes up to 2131232209.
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
     * The ten mtrl_switch_thumb constants take 2131232184 through 2131232193 in name order. Each
     * state combination in the names has its own ID, so choosing a state means choosing the
     * matching constant, not deriving it.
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
    public static final int navigation_empty_icon = 2131232197;
    /**
     * The notification_ constants and notify_panel_notification_icon_bg continue the same unbroken
     * run, ending at 2131232209.
     */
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
     * The numbering jumps from 2131232209 to 2131232229, a gap of 20, before progress_download.
     */
    public static final int progress_download = 2131232229;
    /**
     * The four selector_item_format_ constants take the consecutive values 2131232248 to
     * 2131232251. Background and text selectors are distinct IDs even though they share a prefix.
     */
    public static final int selector_item_format_bg = 2131232248;
    public static final int selector_item_format_bg_file_existed = 2131232249;
    public static final int selector_item_format_subtext = 2131232250;
    public static final int selector_item_format_text = 2131232251;
    /**
     * test_level_drawable at 2131232261 follows a gap of 10 after 2131232251. The tooltip frames
     * at 2131232264 and 2131232265 follow after skipping two more values.
     */
    public static final int test_level_drawable = 2131232261;
    public static final int tooltip_frame_dark = 2131232264;
    public static final int tooltip_frame_light = 2131232265;
    /**
     * This last constant, 2131232266, is the largest ID in the class. Like every value here, it is
     * positive and below Integer.MAX_VALUE, 2147483647, so none of the IDs overflow an int.
     */
    public static final int vd_ic_notification = 2131232266;
}
