package app.resources.base.common.data.repository.search

/**
 * The recent searches kept by the search suggestions provider.
 */
interface RecentSearchRepository {
    fun getRecentSearchMode(): Int

    fun getRecentSearchAuthority(): String

    fun clearRecentSearchHistory()
}
