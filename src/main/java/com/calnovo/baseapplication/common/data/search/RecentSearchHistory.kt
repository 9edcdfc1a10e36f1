/*
 * Backs RecentSearchRepository with Android's recent-suggestions store. It reports query-only mode
 * and the search_authority string, then clears stored queries through a SearchRecentSuggestions
 * built from those two values.
 */
package com.calnovo.baseapplication.common.data.search

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import app.resources.base.common.data.repository.search.RecentSearchRepository
import com.audiencemedia.app2365.R

/**
 * Class:               RecentSearchHistory
 *
 * Description:         Recent Search History
 */
class RecentSearchHistory(private val context: Context) : RecentSearchRepository {

    override fun getRecentSearchMode(): Int {
        return SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
    }

    override fun getRecentSearchAuthority(): String {
        return context.getString(R.string.search_authority)
    }

    /**
     * Both values must match what RecentSearchProvider passes to setupSuggestions, because
     * SearchRecentSuggestions finds the provider's database by authority.
     */
    override fun clearRecentSearchHistory() {
        SearchRecentSuggestions(context, getRecentSearchAuthority(), getRecentSearchMode()).clearHistory()
    }
}
