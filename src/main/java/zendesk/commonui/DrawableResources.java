/*
 * Gives each of a long list of names a fixed int identifier that other code reads as a Java
 * constant. Fields with an inline literal are compile-time constants that javac copies into
 * callers. Six are blank finals filled by the static block; callers read them at run time, and the
 * first such read triggers class initialization. Values rise strictly in declaration order without
 * repeats, from 2131230733 to 2131231345.
 */
package zendesk.commonui;

public final class DrawableResources {
  /**
   * As an inline constant, this value is copied into any class compiled against it, so a change
   * here takes effect in those callers only after they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;

  public static final int abc_action_bar_item_background_material = 2131230734;

  public static final int abc_btn_borderless_material = 2131230735;

  public static final int abc_btn_check_material = 2131230736;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_colored_material = 2131230740;

  public static final int abc_btn_default_mtrl_shape = 2131230741;

  public static final int abc_btn_radio_material = 2131230742;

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

  public static final int avd_hide_password = 2131230815;

  public static final int avd_show_password = 2131230816;

  /**
   * The eleven belvedere_ fields take the consecutive values 2131230819 through 2131230829.
   */
  public static final int belvedere_fam_icon_add = 2131230819;

  public static final int belvedere_ic_camera = 2131230820;

  public static final int belvedere_ic_camera_black = 2131230821;

  public static final int belvedere_ic_check_bg = 2131230822;

  public static final int belvedere_ic_check_circle = 2131230823;

  public static final int belvedere_ic_close = 2131230824;

  public static final int belvedere_ic_collections = 2131230825;

  public static final int belvedere_ic_file = 2131230826;

  public static final int belvedere_ic_image = 2131230827;

  public static final int belvedere_round_corner_background = 2131230828;

  public static final int belvedere_toolbar_shadow = 2131230829;

  /**
   * The six design_ fields run consecutively from 2131230924 to 2131230929.
   */
  public static final int design_bottom_navigation_item_background = 2131230924;

  public static final int design_fab_background = 2131230925;

  public static final int design_ic_visibility = 2131230926;

  public static final int design_ic_visibility_off = 2131230927;

  public static final int design_password_eye = 2131230928;

  public static final int design_snackbar_background = 2131230929;

  public static final int ic_mtrl_chip_checked_black = 2131231088;

  public static final int ic_mtrl_chip_checked_circle = 2131231089;

  public static final int ic_mtrl_chip_close_circle = 2131231090;

  public static final int mtrl_tabs_default_indicator = 2131231166;

  public static final int navigation_empty_icon = 2131231169;

  /**
   * The twelve notification_ and notify_ fields run consecutively from 2131231172 to 2131231183.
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

  public static final int tooltip_frame_dark = 2131231220;

  public static final int tooltip_frame_light = 2131231221;

  /**
   * From here to the end, the twenty-one zui_ fields hold the consecutive values 2131231325 to
   * 2131231345, whether set inline or in the static block.
   */
  public static final int zui_avd_typing_indicator = 2131231325;

  public static final int zui_background_agent_cell = 2131231326;

  public static final int zui_background_attachments_indicator_counter = 2131231327;

  /**
   * Blank final assigned 2131231328 in the static block, so it is not a constant expression. It
   * cannot serve as a switch case label or an annotation value, and callers fetch it at run time
   * instead of inlining it.
   */
  public static final int zui_background_cell_articles_response_content;

  /**
   * Holds 2131231329, one above its partner just before it. Exactly one assignment is required, so
   * dropping its line from the static block is a compile error.
   */
  public static final int zui_background_cell_articles_response_footer;

  public static final int zui_background_cell_errored = 2131231330;

  public static final int zui_background_cell_file = 2131231331;

  public static final int zui_background_end_user_cell = 2131231332;

  public static final int zui_background_progressbar = 2131231333;

  public static final int zui_background_response_option = 2131231334;

  public static final int zui_background_supplementary_label = 2131231335;

  public static final int zui_background_typing_indicator_dot = 2131231336;

  public static final int zui_ic_article = 2131231337;

  public static final int zui_ic_attach_file = 2131231338;

  public static final int zui_ic_back = 2131231339;

  /**
   * Set to 2131231340, between the inline zui_ic_back at 2131231339 and zui_ic_send at 2131231341.
   * Reading it first runs the static block, which sets all six blank finals together.
   */
  public static final int zui_ic_insert_drive_file;

  public static final int zui_ic_send = 2131231341;

  /**
   * zui_ic_status_fail, _pending and _sent take 2131231342 to 2131231344 in that order, all from
   * the static block, so none can be a case label in a switch over these ids.
   */
  public static final int zui_ic_status_fail;

  public static final int zui_ic_status_pending;

  public static final int zui_ic_status_sent;

  /**
   * Highest value in the class, 2131231345, and an inline constant like most of the others.
   */
  public static final int zui_shadow_toolbar = 2131231345;

  static {
    // Runs once, at class initialization. The six assignments are independent literals, so their
    // order has no effect, but each blank final must be set here exactly once for the class to
    // compile.
    zui_background_cell_articles_response_content = 2131231328;
    zui_background_cell_articles_response_footer = 2131231329;
    zui_ic_insert_drive_file = 2131231340;
    zui_ic_status_fail = 2131231342;
    zui_ic_status_pending = 2131231343;
    zui_ic_status_sent = 2131231344;
  }
}
