package app.lib.base.common.presentation.common.util

import com.audiencemedia.app2365.R

/**
 * The icons of the catalogue's categories, by category id; other categories have none.
 */
object CategoryIconProvider {

    private val icons = mapOf(111 to R.drawable.ic_category_outdoors, 113 to R.drawable.ic_category_news,
        123 to R.drawable.ic_category_food)

    /**
     * Null for any category id that has no icon, so callers must handle a missing icon.
     */
    fun getCategoryIcon(categoryId: Int): Int? = icons[categoryId]
}
