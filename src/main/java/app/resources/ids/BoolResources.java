/*
 * Holds int constants; three are compile-time constants, while zsdk_isTablet is set only during
 * class initialization.
 */
package app.resources.ids;

public final class BoolResources {
	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034142;
	public static final int zsdk_isTablet;

	static {
		zsdk_isTablet = 2131034151;
	}
	
}
