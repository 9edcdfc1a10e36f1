/*
 * Exercises RecentSearchHistory against the platform's recent-suggestions provider under
 * Robolectric. A query is saved through SearchRecentSuggestions using the history's authority and
 * mode, and read back by querying that authority. It is then cleared through the history object.
 * The test polls the provider until the saved query appears.
 */
package com.calnovo.baseapplication.common.data.search

import android.app.SearchManager
import android.net.Uri
import android.provider.SearchRecentSuggestions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentSearchHistoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val history = RecentSearchHistory(context)

    private fun suggestions(prefix: String): List<String> {
        // Builds the standard suggestion-query URI for the history's authority. The prefix goes in
        // selectionArgs, which the provider uses to filter saved queries.
        val uri = Uri.parse("content://${history.getRecentSearchAuthority()}/${SearchManager.SUGGEST_URI_PATH_QUERY}")
        // Reads each row's SUGGEST_COLUMN_QUERY until moveToNext returns false; use closes the
        // cursor afterwards.
        return context.contentResolver.query(uri, null, null, arrayOf(prefix), null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)) else null }.toList()
        }
    }

    @Test
    fun savedQueriesAreSuggestedUntilTheHistoryIsCleared() {
        // SearchRecentSuggestions saves on a thread of its own
        SearchRecentSuggestions(context, history.getRecentSearchAuthority(), history.getRecentSearchMode())
            .saveRecentQuery("vogue", null)
        // Polls every 20 ms for at most 5 seconds. If the save never lands, the assertion below
        // fails instead of the loop hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (suggestions("vo").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(listOf("vogue"), suggestions("vo"))

        history.clearRecentSearchHistory()

        // After clearing, the same prefix must return no rows at all.
        assertEquals(emptyList<String>(), suggestions("vo"))
    }
}
