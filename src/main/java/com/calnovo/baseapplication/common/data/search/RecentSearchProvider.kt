/*
 * Content provider that stores saved search queries. It must configure itself with the
 * search_authority string and query-only mode before the base onCreate checks that it is
 * configured.
 */
package com.calnovo.baseapplication.common.data.search

import android.content.SearchRecentSuggestionsProvider
import com.audiencemedia.app2365.R

/**
 * Class:               RecentSearchProvider
 *
 * Description:         Recent Search Provider
 */
class RecentSearchProvider : SearchRecentSuggestionsProvider() {
    override fun onCreate(): Boolean {
        setupSuggestions(context?.applicationContext?.getString(R.string.search_authority), DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
