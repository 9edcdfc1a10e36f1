/*
 * Declares a fixed table of named int constants, one per drawable name, with values that rise in
 * declaration order from 2131230733 to 2131231221 but skip some numbers. Most fields carry their
 * value in the declaration and are compile-time constants, which javac copies into any class that
 * reads them. Eight are blank finals set in the static block, so reads of those go through the
 * field at runtime and first trigger initialization of the class. Nothing is computed or changed
 * after that block runs.
 */
package app.resources.drawable;

/**
 * Marked final so it cannot be subclassed. It declares no methods, so all of its content is the
 * public static fields below.
 */
public final class DrawableIds
{
    /**
     * This is the lowest value in the table. Each following declaration, including the blank
     * finals later set in the static block, holds a larger number, and the first run goes up by
     * exactly one per field from 2131230733 through 2131230795.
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
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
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
     * The value jumps from 2131230795 to 2131230798, so 2131230796 and 2131230797 are held by no
     * field here. Later gaps, such as 2131230802 to 2131230806, work the same way: values are
     * distinct but not contiguous.
     */
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    public static final int abc_vector_test = 2131230811;
    /**
     * After 2131230811 the next value is 2131230815, and the btn_ group then restarts at
     * 2131230841. A field's position in the list does not predict its value, so look up each
     * number by name rather than by offset from a neighbour.
     */
    public static final int avd_hide_password = 2131230815;
    public static final int avd_show_password = 2131230816;
    public static final int btn_checkbox_checked_mtrl = 2131230841;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230842;
    public static final int btn_checkbox_unchecked_mtrl = 2131230843;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230844;
    public static final int btn_radio_off_mtrl = 2131230845;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230846;
    public static final int btn_radio_on_mtrl = 2131230847;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230848;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant and cannot
     * appear as a switch case label or annotation element. The static block sets it to 2131230924,
     * one below design_fab_background.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131230925;
    public static final int design_ic_visibility = 2131230926;
    public static final int design_ic_visibility_off = 2131230927;
    /**
     * This follows the same pattern as the field above. The static block gives it 2131230928,
     * between design_ic_visibility_off at 2131230927 and design_snackbar_background at 2131230929,
     * which keeps the ascending order.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230929;
    public static final int ic_clock_black_24dp = 2131231035;
    public static final int ic_keyboard_black_24dp = 2131231077;
    public static final int ic_mtrl_checked_circle = 2131231087;
    public static final int ic_mtrl_chip_checked_black = 2131231088;
    public static final int ic_mtrl_chip_checked_circle = 2131231089;
    public static final int ic_mtrl_chip_close_circle = 2131231090;
    public static final int material_cursor_drawable = 2131231138;
    /**
     * This blank final is set to 2131231139 in the static block. Together with the edit icon two
     * lines down, it alternates with the inline constants 2131231140 and 2131231142, so the run
     * from 2131231138 to 2131231147 stays unbroken.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231140;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231142;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231143;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231144;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231145;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231146;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231147;
    public static final int mtrl_dialog_background = 2131231158;
    /**
     * This field and mtrl_ic_arrow_drop_down and mtrl_ic_cancel below are blank finals that
     * receive 2131231159, 2131231160 and 2131231162. These fill the gaps around 2131231161 and
     * 2131231163, so the mtrl_ run from 2131231158 to 2131231166 has no holes.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231161;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231163;
    public static final int mtrl_popupmenu_background = 2131231164;
    public static final int mtrl_popupmenu_background_dark = 2131231165;
    public static final int mtrl_tabs_default_indicator = 2131231166;
    /**
     * This is the last blank final, set to 2131231169. The values 2131231167, 2131231168,
     * 2131231170 and 2131231171 belong to no field here.
     */
    public static final int navigation_empty_icon;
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
     * After notify_panel_notification_icon_bg at 2131231183 the values skip to 2131231219, and the
     * last three fields hold the three highest numbers in the table.
     */
    public static final int test_custom_background = 2131231219;
    public static final int tooltip_frame_dark = 2131231220;
    public static final int tooltip_frame_light = 2131231221;

    static {
        // This block runs once, when the class is first initialized. Each of the eight blank
        // finals must be assigned exactly once here or the class fails to compile. Code that reads
        // one of these fields gets the value set here at runtime. Inline constants, by contrast,
        // are copied into the reading class when it is compiled, so changing an inline value
        // requires rebuilding its readers.
        design_bottom_navigation_item_background = 2131230924;
        design_password_eye = 2131230928;
        material_ic_calendar_black_24dp = 2131231139;
        material_ic_edit_black_24dp = 2131231141;
        mtrl_dropdown_arrow = 2131231159;
        mtrl_ic_arrow_drop_down = 2131231160;
        mtrl_ic_cancel = 2131231162;
        navigation_empty_icon = 2131231169;
    }
}
