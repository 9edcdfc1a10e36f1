/*
 * Holds one int identifier, assigned in the static block so callers never inline it.
 */
package zendesk.commonui;

public final class AvatarViewAttrs {
  /**
   * @attr name zui_avatar_view__background_color_palette
   */
  public static final int zui_avatar_view__background_color_palette;

  static {
    zui_avatar_view__background_color_palette = 2130903065;
  }
}
