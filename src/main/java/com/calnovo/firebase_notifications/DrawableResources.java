/*
 * Holds int identifiers for drawable resources as public static final fields, so other code can
 * name a drawable instead of writing its number. No methods, shared state or required call order
 * exist: each field is read directly as ClassName.field. All fields except ic_push_notif are set
 * from int literals, so they are compile-time constants that javac copies into every class that
 * reads them. Changing one of those values therefore reaches already compiled callers only after
 * they are recompiled. ic_push_notif is read from the class at run time instead. Values rise in
 * declaration order, which is also alphabetical order of the names, with gaps between some runs.
 */
package com.calnovo.firebase_notifications;

/**
 * Container of constants for drawable resources
 */
public final class DrawableResources {
    /**
     * This is the smallest value in the class, and every later field holds a larger one. A new
     * entry should keep both the alphabetical and the numeric order, so the list stays easy to
     * scan for duplicate values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;

    public static final int abc_action_bar_item_background_material = 2131230734;

    public static final int abc_btn_borderless_material = 2131230735;

    public static final int abc_btn_check_material = 2131230736;

    public static final int abc_btn_check_material_anim = 2131230737;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_colored_material = 2131230740;

    public static final int abc_btn_default_mtrl_shape = 2131230741;

    public static final int abc_btn_radio_material = 2131230742;

    public static final int abc_btn_radio_material_anim = 2131230743;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;

    public static final int abc_cab_background_internal_bg = 2131230748;

    public static final int abc_cab_background_top_material = 2131230749;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;

    public static final int abc_control_background_material = 2131230751;

    public static final int abc_dialog_material_background = 2131230752;

    public static final int abc_edit_text_material = 2131230753;

    public static final int abc_ic_ab_back_material = 2131230754;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;

    public static final int abc_ic_clear_material = 2131230756;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;

    public static final int abc_ic_go_search_api_material = 2131230758;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;

    public static final int abc_ic_menu_overflow_material = 2131230761;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;

    public static final int abc_ic_search_api_material = 2131230765;

    public static final int abc_ic_voice_search_api_material = 2131230766;

    public static final int abc_item_background_holo_dark = 2131230767;

    public static final int abc_item_background_holo_light = 2131230768;

    public static final int abc_list_divider_material = 2131230769;

    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    public static final int abc_list_focused_holo = 2131230771;

    public static final int abc_list_longpressed_holo = 2131230772;

    public static final int abc_list_pressed_holo_dark = 2131230773;

    public static final int abc_list_pressed_holo_light = 2131230774;

    public static final int abc_list_selector_background_transition_holo_dark =
            2131230775;

    public static final int abc_list_selector_background_transition_holo_light =
            2131230776;

    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    public static final int abc_list_selector_holo_dark = 2131230779;

    public static final int abc_list_selector_holo_light = 2131230780;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static final int abc_popup_background_mtrl_mult = 2131230782;

    public static final int abc_ratingbar_indicator_material = 2131230783;

    public static final int abc_ratingbar_material = 2131230784;

    public static final int abc_ratingbar_small_material = 2131230785;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static final int abc_seekbar_thumb_material = 2131230791;

    public static final int abc_seekbar_tick_mark_material = 2131230792;

    public static final int abc_seekbar_track_material = 2131230793;

    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    public static final int abc_spinner_textfield_background_material = 2131230795;

    /**
     * The value jumps from 2131230795 on the field above to 2131230798 here, so 2131230796 and
     * 2131230797 belong to no field in this class. Code must not derive an identifier by adding an
     * offset to a neighbouring field, because the result can land on a value that has no name
     * here.
     */
    public static final int abc_switch_thumb_material = 2131230798;

    public static final int abc_switch_track_mtrl_alpha = 2131230799;

    public static final int abc_tab_indicator_material = 2131230800;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;

    public static final int abc_text_cursor_material = 2131230802;

    /**
     * Another skip: abc_text_cursor_material is 2131230802 and this is 2131230806, leaving three
     * values in between that no field here uses.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;

    public static final int abc_textfield_default_mtrl_alpha = 2131230807;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_material = 2131230810;

    public static final int abc_vector_test = 2131230811;

    /**
     * The avd_ pair holds 2131230815 and 2131230816, right after abc_vector_test at 2131230811.
     * Only these two neighbours are adjacent, so hide and show can be told apart only by field
     * name.
     */
    public static final int avd_hide_password = 2131230815;

    public static final int avd_show_password = 2131230816;

    /**
     * The five bottom_navigation_bar_ fields run without a gap from 2131230832 to 2131230836, one
     * per name from account to store. Code that loops over them should still list the fields by
     * name, since no other group here is guaranteed to be contiguous.
     */
    public static final int bottom_navigation_bar_account = 2131230832;

    public static final int bottom_navigation_bar_explore = 2131230833;

    public static final int bottom_navigation_bar_library = 2131230834;

    public static final int bottom_navigation_bar_search = 2131230835;

    public static final int bottom_navigation_bar_store = 2131230836;

    /**
     * The eight btn_checkbox_ and btn_radio_ fields take the unbroken run 2131230841 through
     * 2131230848. A static state and the transition into or out of it sit on adjacent lines with
     * adjacent values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230841;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
            2131230842;

    public static final int btn_checkbox_unchecked_mtrl = 2131230843;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
            2131230844;

    public static final int btn_radio_off_mtrl = 2131230845;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230846;

    public static final int btn_radio_on_mtrl = 2131230847;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230848;

    /**
     * Numbering jumps from 2131230848 to 2131230901 here. A large gap between groups says nothing
     * about how the drawables relate; only the name identifies which resource a value selects.
     */
    public static final int common_full_open_on_phone = 2131230901;

    /**
     * The eighteen common_ sign-in button fields from here on hold the consecutive values
     * 2131230902 to 2131230919. Each dark or light theme has icon and text variants, plus focused,
     * normal and normal_background states.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230902;

    public static final int common_google_signin_btn_icon_dark_focused =
            2131230903;

    public static final int common_google_signin_btn_icon_dark_normal =
            2131230904;

    public static final int common_google_signin_btn_icon_dark_normal_background =
            2131230905;

    public static final int common_google_signin_btn_icon_disabled = 2131230906;

    public static final int common_google_signin_btn_icon_light = 2131230907;

    public static final int common_google_signin_btn_icon_light_focused =
            2131230908;

    public static final int common_google_signin_btn_icon_light_normal =
            2131230909;

    public static final int common_google_signin_btn_icon_light_normal_background =
            2131230910;

    public static final int common_google_signin_btn_text_dark = 2131230911;

    public static final int common_google_signin_btn_text_dark_focused =
            2131230912;

    public static final int common_google_signin_btn_text_dark_normal =
            2131230913;

    public static final int common_google_signin_btn_text_dark_normal_background =
            2131230914;

    public static final int common_google_signin_btn_text_disabled = 2131230915;

    public static final int common_google_signin_btn_text_light = 2131230916;

    public static final int common_google_signin_btn_text_light_focused =
            2131230917;

    public static final int common_google_signin_btn_text_light_normal =
            2131230918;

    public static final int common_google_signin_btn_text_light_normal_background =
            2131230919;

    /**
     * The six design_ fields cover 2131230924 to 2131230929 with no gap, after a skip of four
     * values following the last common_ field.
     */
    public static final int design_bottom_navigation_item_background = 2131230924;

    public static final int design_fab_background = 2131230925;

    public static final int design_ic_visibility = 2131230926;

    public static final int design_ic_visibility_off = 2131230927;

    public static final int design_password_eye = 2131230928;

    public static final int design_snackbar_background = 2131230929;

    /**
     * Values leap from 2131230929 to 2131230994 between the design_ group and this pair, so the
     * two googleg_ fields are adjacent to each other but far from their neighbours.
     */
    public static final int googleg_disabled_color_18 = 2131230994;

    public static final int googleg_standard_color_18 = 2131230995;

    /**
     * ic_account_active is 2131231000 but ic_account_inactive is 2131231002, so adding one to an
     * active icon does not give its inactive twin. Each active and inactive pair must be picked by
     * field name.
     */
    public static final int ic_account_active = 2131231000;

    public static final int ic_account_inactive = 2131231002;

    public static final int ic_action_delete = 2131231005;

    public static final int ic_action_edit_enabled = 2131231009;

    public static final int ic_action_share = 2131231012;

    public static final int ic_back = 2131231022;

    public static final int ic_category = 2131231030;

    public static final int ic_clock_black_24dp = 2131231035;

    public static final int ic_close = 2131231036;

    public static final int ic_explore_active = 2131231050;

    public static final int ic_explore_inactive = 2131231051;

    public static final int ic_filter_list = 2131231055;

    public static final int ic_follow_publication_empty = 2131231056;

    public static final int ic_follow_publication_filled = 2131231057;

    public static final int ic_how_to_nav_bookmarks = 2131231062;

    public static final int ic_how_to_nav_content_overview = 2131231063;

    public static final int ic_how_to_nav_pdf_mode = 2131231064;

    public static final int ic_how_to_nav_swipe_right_to_left = 2131231065;

    public static final int ic_how_to_nav_tap_on_screen = 2131231066;

    public static final int ic_how_to_nav_text_mode = 2131231067;

    public static final int ic_how_to_nav_text_tools = 2131231068;

    public static final int ic_icon_outlined_history = 2131231074;

    public static final int ic_keyboard_black_24dp = 2131231077;

    public static final int ic_language = 2131231079;

    /**
     * Unlike the account pair, ic_library_active and ic_library_inactive are adjacent, 2131231080
     * and 2131231081. This shows that the spacing within a pair is not consistent across the
     * class.
     */
    public static final int ic_library_active = 2131231080;

    public static final int ic_library_inactive = 2131231081;

    public static final int ic_mtrl_checked_circle = 2131231087;

    public static final int ic_mtrl_chip_checked_black = 2131231088;

    public static final int ic_mtrl_chip_checked_circle = 2131231089;

    public static final int ic_mtrl_chip_close_circle = 2131231090;

    // Assigned in the static initializer, so it is not a compile-time constant
    public static final int ic_push_notif;

    public static final int ic_search_active = 2131231104;

    public static final int ic_search_inactive = 2131231105;

    /**
     * ic_store_active is 2131231118 and ic_store_inactive is 2131231120, again one apart by two,
     * while the ic_search_ pair above is adjacent.
     */
    public static final int ic_store_active = 2131231118;

    public static final int ic_store_inactive = 2131231120;

    public static final int ic_toolbar_logo = 2131231126;

    public static final int ic_world = 2131231132;

    /**
     * The ten material_ fields hold the unbroken run 2131231138 to 2131231147; the two-line
     * declaration of the arrow_previous entry is only line wrapping.
     */
    public static final int material_cursor_drawable = 2131231138;

    public static final int material_ic_calendar_black_24dp = 2131231139;

    public static final int material_ic_clear_black_24dp = 2131231140;

    public static final int material_ic_edit_black_24dp = 2131231141;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231142;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231143;

    public static final int material_ic_keyboard_arrow_previous_black_24dp =
            2131231144;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231145;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231146;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231147;

    /**
     * The nine mtrl_ fields run from 2131231158 to 2131231166 without a skip, after a gap of ten
     * values following the last material_ field.
     */
    public static final int mtrl_dialog_background = 2131231158;

    public static final int mtrl_dropdown_arrow = 2131231159;

    public static final int mtrl_ic_arrow_drop_down = 2131231160;

    public static final int mtrl_ic_arrow_drop_up = 2131231161;

    public static final int mtrl_ic_cancel = 2131231162;

    public static final int mtrl_ic_error = 2131231163;

    public static final int mtrl_popupmenu_background = 2131231164;

    public static final int mtrl_popupmenu_background_dark = 2131231165;

    public static final int mtrl_tabs_default_indicator = 2131231166;

    public static final int navigation_empty_icon = 2131231169;

    /**
     * The twelve notification_ and notify_ fields span 2131231172 to 2131231183 consecutively. The
     * bg variants are separate identifiers, so choosing low, normal or pressed means naming the
     * exact field.
     */
    public static final int notification_action_background = 2131231172;

    public static final int notification_bg = 2131231173;

    public static final int notification_bg_low = 2131231174;

    public static final int notification_bg_low_normal = 2131231175;

    public static final int notification_bg_low_pressed = 2131231176;

    public static final int notification_bg_normal = 2131231177;

    public static final int notification_bg_normal_pressed = 2131231178;

    public static final int notification_icon_background = 2131231179;

    public static final int notification_template_icon_bg = 2131231180;

    public static final int notification_template_icon_low_bg = 2131231181;

    public static final int notification_tile_bg = 2131231182;

    public static final int notify_panel_notification_icon_bg = 2131231183;

    /**
     * placeholder sits at 2131231198, and the next field jumps to 2131231216, leaving the values
     * in between unnamed here.
     */
    public static final int placeholder = 2131231198;

    public static final int tab_indicator_default = 2131231216;

    public static final int tab_indicator_selected = 2131231217;

    /**
     * 2131231218 is skipped between tab_indicator_selected and this field, so the two
     * tab_indicator_ values are adjacent but this one is not next to them.
     */
    public static final int test_custom_background = 2131231219;

    public static final int tooltip_frame_dark = 2131231220;

    /**
     * This is the largest value in the class, 2131231221. A field appended after it should keep
     * the rising order used throughout.
     */
    public static final int tooltip_frame_light = 2131231221;

    static {
        // A static final field with no initializer must be assigned exactly once before class
        // initialization ends, so removing this line or adding a second assignment fails
        // compilation. Because readers fetch the field at run time, it cannot serve as a switch
        // case label or annotation value, unlike the literal fields. A change here takes effect
        // without recompiling callers. The value 2131231098 falls between
        // ic_mtrl_chip_close_circle at 2131231090 and ic_search_active at 2131231104, keeping the
        // same order as the name.
        ic_push_notif = 2131231098;
    }
}
