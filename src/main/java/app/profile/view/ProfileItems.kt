package app.profile.view

import app.profile.contract.ProfileItem

/**
 * A section title.
 */
class SectionItem(val title: String) : ProfileItem

/**
 * A switch with its title and description; [onCheckedChange] gets each change.
 */
class ThumbnailNavigationItem(
    val title: String,
    val description: String,
    val onCheckedChange: (Boolean) -> Unit,
    val isChecked: Boolean
) : ProfileItem

/**
 * One choice of [ReadingModeItem]: its label and the reading mode's value.
 */
class ReadingModeOption(val title: String, val value: Int)

/**
 * A drop-down of [options]; [onOptionSelected] gets the chosen option's value.
 */
class ReadingModeItem(
    val title: String,
    val description: String,
    val onOptionSelected: (Int) -> Unit,
    val options: List<ReadingModeOption>,
    var selectedOption: Int
) : ProfileItem

/**
 * The app's version and who powers it; a tap runs [onClick].
 */
class AppVersionRow(val version: String, val poweredBy: String, val onClick: () -> Unit) : ProfileItem
