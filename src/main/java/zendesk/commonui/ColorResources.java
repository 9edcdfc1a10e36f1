/*
 * Gives each of a long list of names a fixed int identifier that other code reads as a Java
 * constant. Most fields carry a literal in their declaration and are compile-time constants that
 * javac copies into each caller. Ten are blank finals set in the static block, so callers fetch
 * them at run time, and the first such read runs this class's initializer. Values rise strictly in
 * declaration order and none repeats.
 */
package zendesk.commonui;

/**
 * Final and with only static members, so the constants are read through the class name and no
 * subclass can shadow them.
 */
public final class ColorResources {
  /**
   * Initialized with a literal in its declaration, this field is a constant variable, like every
   * field written this way. A caller compiled against it stores 2131099648 itself, so a changed
   * value here does not reach callers until they are recompiled.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099648;

  /**
   * The light variant takes the value right after its dark partner, 2131099649 after 2131099648.
   * The same dark-then-light order with a step of one recurs through most of the pairs below.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131099649;

  public static final int abc_btn_colored_borderless_text_material = 2131099650;

  public static final int abc_btn_colored_text_material = 2131099651;

  public static final int abc_color_highlight_material = 2131099652;

  public static final int abc_hint_foreground_material_dark = 2131099655;

  public static final int abc_hint_foreground_material_light = 2131099656;

  public static final int abc_primary_text_disable_only_material_dark = 2131099657;

  public static final int abc_primary_text_disable_only_material_light = 2131099658;

  public static final int abc_primary_text_material_dark = 2131099659;

  public static final int abc_primary_text_material_light = 2131099660;

  public static final int abc_search_url_text = 2131099661;

  public static final int abc_search_url_text_normal = 2131099662;

  public static final int abc_search_url_text_pressed = 2131099663;

  public static final int abc_search_url_text_selected = 2131099664;

  public static final int abc_secondary_text_material_dark = 2131099665;

  public static final int abc_secondary_text_material_light = 2131099666;

  public static final int abc_tint_btn_checkable = 2131099667;

  public static final int abc_tint_default = 2131099668;

  public static final int abc_tint_edittext = 2131099669;

  public static final int abc_tint_seek_thumb = 2131099670;

  public static final int abc_tint_spinner = 2131099671;

  public static final int abc_tint_switch_track = 2131099672;

  public static final int accent_material_dark = 2131099677;

  public static final int accent_material_light = 2131099678;

  public static final int background_floating_material_dark = 2131099683;

  public static final int background_floating_material_light = 2131099684;

  public static final int background_material_dark = 2131099685;

  public static final int background_material_light = 2131099686;

  public static final int belvedere_floating_action_menu_icon_color = 2131099688;

  public static final int belvedere_floating_action_menu_item_background = 2131099689;

  public static final int belvedere_floating_action_menu_item_icon_color = 2131099690;

  public static final int belvedere_image_stream_status_bar_color = 2131099691;

  public static final int bright_foreground_disabled_material_dark = 2131099693;

  public static final int bright_foreground_disabled_material_light = 2131099694;

  public static final int bright_foreground_inverse_material_dark = 2131099695;

  public static final int bright_foreground_inverse_material_light = 2131099696;

  public static final int bright_foreground_material_dark = 2131099697;

  public static final int bright_foreground_material_light = 2131099698;

  public static final int button_material_dark = 2131099703;

  public static final int button_material_light = 2131099704;

  public static final int cardview_dark_background = 2131099705;

  public static final int cardview_light_background = 2131099706;

  public static final int cardview_shadow_end_color = 2131099707;

  public static final int cardview_shadow_start_color = 2131099708;

  public static final int design_bottom_navigation_shadow_color = 2131099754;

  public static final int design_default_color_primary = 2131099776;

  public static final int design_default_color_primary_dark = 2131099777;

  public static final int design_error = 2131099782;

  public static final int design_fab_shadow_end_color = 2131099783;

  public static final int design_fab_shadow_mid_color = 2131099784;

  public static final int design_fab_shadow_start_color = 2131099785;

  public static final int design_fab_stroke_end_inner_color = 2131099786;

  public static final int design_fab_stroke_end_outer_color = 2131099787;

  public static final int design_fab_stroke_top_inner_color = 2131099788;

  public static final int design_fab_stroke_top_outer_color = 2131099789;

  public static final int design_snackbar_background_color = 2131099791;

  public static final int dim_foreground_disabled_material_dark = 2131099792;

  public static final int dim_foreground_disabled_material_light = 2131099793;

  public static final int dim_foreground_material_dark = 2131099794;

  public static final int dim_foreground_material_light = 2131099795;

  public static final int error_color_material_dark = 2131099800;

  public static final int error_color_material_light = 2131099801;

  public static final int foreground_material_dark = 2131099807;

  public static final int foreground_material_light = 2131099808;

  public static final int highlighted_text_material_dark = 2131099814;

  public static final int highlighted_text_material_light = 2131099815;

  public static final int material_blue_grey_800 = 2131099818;

  public static final int material_blue_grey_900 = 2131099819;

  public static final int material_blue_grey_950 = 2131099820;

  public static final int material_deep_teal_200 = 2131099822;

  public static final int material_deep_teal_500 = 2131099823;

  public static final int material_grey_100 = 2131099824;

  public static final int material_grey_300 = 2131099825;

  public static final int material_grey_50 = 2131099826;

  public static final int material_grey_600 = 2131099827;

  public static final int material_grey_800 = 2131099828;

  public static final int material_grey_850 = 2131099829;

  public static final int material_grey_900 = 2131099830;

  public static final int mtrl_bottom_nav_colored_item_tint = 2131099854;

  public static final int mtrl_bottom_nav_item_tint = 2131099856;

  public static final int mtrl_btn_bg_color_selector = 2131099858;

  public static final int mtrl_btn_ripple_color = 2131099859;

  public static final int mtrl_btn_stroke_color_selector = 2131099860;

  public static final int mtrl_btn_text_btn_ripple_color = 2131099862;

  public static final int mtrl_btn_text_color_disabled = 2131099863;

  public static final int mtrl_btn_text_color_selector = 2131099864;

  public static final int mtrl_btn_transparent_bg_color = 2131099865;

  public static final int mtrl_chip_background_color = 2131099870;

  public static final int mtrl_chip_close_icon_tint = 2131099871;

  public static final int mtrl_chip_text_color = 2131099873;

  public static final int mtrl_fab_ripple_color = 2131099880;

  public static final int mtrl_scrim_color = 2131099893;

  public static final int mtrl_tabs_colored_ripple_color = 2131099894;

  public static final int mtrl_tabs_icon_color_selector = 2131099895;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131099896;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131099897;

  public static final int mtrl_tabs_ripple_color = 2131099898;

  public static final int mtrl_text_btn_text_color_selector = 2131099899;

  public static final int mtrl_textinput_default_box_stroke_color = 2131099900;

  public static final int mtrl_textinput_disabled_color = 2131099901;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131099902;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099904;

  public static final int notification_action_color_filter = 2131099905;

  public static final int notification_icon_bg_color = 2131099906;

  public static final int notification_material_background_media_default_color = 2131099907;

  public static final int primary_dark_material_dark = 2131099917;

  public static final int primary_dark_material_light = 2131099918;

  public static final int primary_material_dark = 2131099919;

  public static final int primary_material_light = 2131099920;

  public static final int primary_text_default_material_dark = 2131099922;

  public static final int primary_text_default_material_light = 2131099923;

  public static final int primary_text_disabled_material_dark = 2131099924;

  public static final int primary_text_disabled_material_light = 2131099925;

  public static final int ripple_material_dark = 2131099929;

  public static final int ripple_material_light = 2131099930;

  public static final int secondary_text_default_material_dark = 2131099933;

  public static final int secondary_text_default_material_light = 2131099934;

  public static final int secondary_text_disabled_material_dark = 2131099935;

  public static final int secondary_text_disabled_material_light = 2131099936;

  public static final int switch_thumb_disabled_material_dark = 2131099944;

  public static final int switch_thumb_disabled_material_light = 2131099945;

  public static final int switch_thumb_material_dark = 2131099946;

  public static final int switch_thumb_material_light = 2131099947;

  public static final int switch_thumb_normal_material_dark = 2131099948;

  public static final int switch_thumb_normal_material_light = 2131099949;

  public static final int tooltip_background_dark = 2131099953;

  public static final int tooltip_background_light = 2131099954;

  /**
   * Blank final: it has no initializer and gets 2131100100 from the static block, so it is not a
   * constant variable and callers read it at run time. From here to the end, the forty zui_ fields
   * take the consecutive values 2131100100 through 2131100139 in order, whether set inline or in
   * the static block.
   */
  public static final int zui_attachment_indicator_color_inactive;

  public static final int zui_banner_lost_connection_background_color = 2131100101;

  public static final int zui_banner_lost_connection_text_color = 2131100102;

  /**
   * Same pattern with 2131100103. A caller fetches the value when it runs, so it sees a change
   * here without being recompiled, unlike the inline constants around it.
   */
  public static final int zui_cell_pending_indicator_color;

  public static final int zui_color_accent = 2131100104;

  public static final int zui_color_black_07 = 2131100105;

  public static final int zui_color_black_100 = 2131100106;

  public static final int zui_color_black_12 = 2131100107;

  public static final int zui_color_black_13 = 2131100108;

  public static final int zui_color_black_34 = 2131100109;

  public static final int zui_color_black_38 = 2131100110;

  public static final int zui_color_black_54 = 2131100111;

  public static final int zui_color_black_60 = 2131100112;

  public static final int zui_color_black_87 = 2131100113;

  public static final int zui_color_grey_400 = 2131100114;

  public static final int zui_color_light_grey = 2131100115;

  /**
   * Because zui_color_primary is not a constant expression, code cannot use it as a case label in
   * a switch or as an annotation element value. Comparisons against it need if/else tests at run
   * time instead.
   */
  public static final int zui_color_primary;

  public static final int zui_color_primary_dark = 2131100117;

  public static final int zui_color_red_300 = 2131100118;

  public static final int zui_color_red_600 = 2131100119;

  public static final int zui_color_transparent = 2131100120;

  public static final int zui_color_white_100 = 2131100121;

  /**
   * Set to 2131100122 in the static block, while its neighbours 2131100121 and 2131100123 are
   * inline, so the two kinds of field mix freely within one run of values.
   */
  public static final int zui_color_white_60;

  public static final int zui_divider_color = 2131100123;

  /**
   * Any read of this field forces ColorResources to initialize first; that is cheap here because
   * the static block only stores ten literals.
   */
  public static final int zui_error_background_color;

  public static final int zui_error_text_color;

  public static final int zui_icon_background_color = 2131100126;

  public static final int zui_input_box_hint_color = 2131100127;

  public static final int zui_input_box_hint_color_disabled = 2131100128;

  public static final int zui_input_box_hint_color_enabled = 2131100129;

  /**
   * Java allows no assignment to this blank final outside the static block, and a second
   * assignment there would not compile.
   */
  public static final int zui_input_box_send_btn_color_inactive;

  public static final int zui_notification_indicator_color = 2131100131;

  public static final int zui_progress_toolbar_background_color = 2131100132;

  public static final int zui_response_bubble_color = 2131100133;

  /**
   * This field and the next two take 2131100134 to 2131100136 from the static block, while
   * zui_text_color_light_primary_dark just after them is inline at 2131100137.
   */
  public static final int zui_text_color_dark_primary;

  public static final int zui_text_color_dark_secondary;

  public static final int zui_text_color_light_primary;

  public static final int zui_text_color_light_primary_dark = 2131100137;

  public static final int zui_text_color_light_white = 2131100138;

  /**
   * Highest value in the class, 2131100139, closing the forty-value zui_ run that starts at
   * 2131100100.
   */
  public static final int zui_window_background_color = 2131100139;

  static {
    // Runs once, when the class is first initialized, such as on the first read of one of these
    // ten fields. The order of the assignments has no effect because none reads another, but each
    // blank final must be set here exactly once or the class does not compile.
    zui_attachment_indicator_color_inactive = 2131100100;
    zui_cell_pending_indicator_color = 2131100103;
    zui_color_primary = 2131100116;
    zui_color_white_60 = 2131100122;
    zui_error_background_color = 2131100124;
    zui_error_text_color = 2131100125;
    zui_input_box_send_btn_color_inactive = 2131100130;
    zui_text_color_dark_primary = 2131100134;
    zui_text_color_dark_secondary = 2131100135;
    zui_text_color_light_primary = 2131100136;
  }
}
