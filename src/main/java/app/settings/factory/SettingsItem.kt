package app.settings.factory

/**
 * One settings row: its title, its icon (0 for none) and the type code it was made from.
 */
data class SettingsItem(val title: String, val icon: Int, val type: Int)
