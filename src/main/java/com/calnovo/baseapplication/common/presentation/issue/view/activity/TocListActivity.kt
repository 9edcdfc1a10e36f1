/*
 * IssueListActivity takes its layout manager and, because loadList is a suspend function, gets its
 * list from a coroutine. The list is fetched for the current newsstand and mapped into a
 * CalnovoBaseList. The issue id comes from the launching intent.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.mapper.IssueTocListMapper
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem

/**
 * An issue's whole table of contents (EXTRA_ISSUE_ID), one story under another.
 */
class TocListActivity : IssueListActivity() {

    override fun layoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Reads the current newsstand from the local database first, then asks the API for the issue's
     * entries with TOC_LIMIT (100) as the limit. A missing EXTRA_ISSUE_ID reads as 0 and is sent
     * as is.
     */
    override suspend fun loadList(): CalnovoBaseList {
        val component = applicationComponent
        val newsstandId = component.newsstandsDatabaseRepository().getCurrentNewsstand().id
        return IssueTocListMapper.transformToIssueTocList(component.newsstandsApiRepository()
            .getIssueToc(newsstandId, intent.getIntExtra(EXTRA_ISSUE_ID, 0), TOC_LIMIT)).apply {
            // The screen's title replaces whatever name the mapper set on the list.
            name = getString(R.string.in_this_issue_title)
        }
    }

    /** The stories are listed only; they open from the issue's profile. */
    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) = Unit

    companion object {
        /**
         * The key under which the launching intent carries the issue id.
         */
        const val EXTRA_ISSUE_ID = "EXTRA_ISSUE_ID"
        private const val TOC_LIMIT = 100
    }
}
