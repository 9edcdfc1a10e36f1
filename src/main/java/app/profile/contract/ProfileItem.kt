package app.profile.contract

import androidx.annotation.DrawableRes

/**
 * One row of a profile or settings list; the view picks the row layout by the item's class.
 */
interface ProfileItem

/**
 * A row with a title and, when given, a description and an icon; a tap runs [onClickAction].
 */
class PreferenceNavigationItem(
    val title: String? = null,
    val description: String? = null,
    val iconResource: ProfileIcon? = null,
    val onClickAction: (() -> Unit)? = null
) : ProfileItem

/**
 * What a row shows as its icon: a drawable of the app, or the current newsstand's region icon.
 */
sealed class ProfileIcon(@DrawableRes val drawableId: Int) {

    /**
     * A drawable of the app, shown as it is.
     */
    class IconResource(@DrawableRes drawableId: Int) : ProfileIcon(drawableId)

    /**
     * Holds a drawable id just like IconResource, so the view tells the two apart only by class.
     */
    class NewsstandIcon(@DrawableRes drawableId: Int) : ProfileIcon(drawableId)
}
