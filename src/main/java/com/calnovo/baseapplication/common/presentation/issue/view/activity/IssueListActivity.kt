/*
 * The list loads on create, on pull-to-refresh and from the error view's button. Each time goes
 * through load, which runs loadList on a private BasePresenter and passes the result to a
 * ContentItemAdapter. Subclasses can change the grid and the list source by overriding
 * layoutManager and loadList. The private presenter is told when the activity is destroyed.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.presentation.presenter.base.BasePresenter
import app.navigation.AppNavigator
import app.ui.binding.TocListBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.common.view.adapter.ContentItemAdapter
import com.calnovo.baseapplication.common.presentation.common.view.recycler.ItemClickHandler
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.common.presentation.view.CalnovoToolbar
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers

/**
 * The issue-list screen (AppNavigator.ACTION_ISSUE_LIST): a remote list by its key
 * (AppNavigator.EXTRA_LIST_OF: "publication_10_1" the recent issues of publication 10,
 * "publication_10_2" its special issues, "recommended_10", "category_113", "followed_publications",
 * ...), under EXTRA_SCREEN_TITLE or else the list's own title. An issue opens its profile (a
 * publication its latest issue), with the campaign of EXTRA_CAMPAIGN_CODE if one is given; pulling
 * down or the error view's button loads again.
 */
open class IssueListActivity : BaseActivity(), ItemClickHandler.Listener {

    private lateinit var binding: TocListBinding
    /**
     * Used only to run the load task; onDestroy forwards to it.
     */
    private val tasks = BasePresenter()
    private val adapter = ContentItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TocListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar().apply {
            attachToActivity(this@IssueListActivity)
            showNavigationIcon(true)
            // A screen title passed in is set once here, and load then leaves it alone.
            intent.getStringExtra(AppNavigator.EXTRA_SCREEN_TITLE)?.let(::setTitle)
        }
        binding.recyclerView.layoutManager = layoutManager()
        binding.recyclerView.adapter = adapter
        // The activity itself receives item clicks.
        adapter.listener = this
        binding.swipeRefreshLayout.setOnRefreshListener(::load)
        binding.viewstubErrorView.emptyStateViewCtaB.setOnClickListener { load() }
        // The first load runs on every create, including recreation, since no list is saved.
        load()
    }

    protected open fun layoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(this, resources.getInteger(R.integer.issue_list_columns))

    protected open suspend fun loadList(): CalnovoBaseList {
        // The list key must be in the intent; without it the !! throws inside the task.
        return applicationComponent.issueDetailInteractor().getIssueList(intent.getStringExtra(AppNavigator.EXTRA_LIST_OF)!!)
    }

    private fun load() {
        // The spinner shows for every load, including the first, not only for pulls.
        binding.swipeRefreshLayout.isRefreshing = true
        // On success, the list's own name titles the toolbar only when no screen title was passed.
        // Both outcomes stop the spinner; the error view shows after a failure and hides again on
        // the next success.
        tasks.runTask({ loadList() }, onSuccess = { list ->
            if (intent.getStringExtra(AppNavigator.EXTRA_SCREEN_TITLE) == null) toolbar().setTitle(list.name)
            adapter.update(list)
            binding.viewstubErrorView.errorView.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }, onError = {
            binding.viewstubErrorView.errorView.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isRefreshing = false
        }, coroutineDispatchers = CoroutineDispatchers())
    }

    /**
     * The toolbar sits inside an included layout and is looked up by id on each call.
     */
    private fun toolbar() = binding.toolbarIssueList.root.findViewById<CalnovoToolbar>(R.id.toolbar)!!

    /**
     * Every item is taken as a ContentItemViewHolder. The campaign code is passed through, and is
     * null when the extra is absent.
     */
    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) = AppNavigator(this).navigateToIssueProfile(calnovoBaseRecyclerItem as ContentItemViewHolder,
        campaignCode = intent.getStringExtra(AppNavigator.EXTRA_CAMPAIGN_CODE))

    override fun onDestroy() {
        // The presenter is told first, before the activity's own teardown.
        tasks.onDestroy()
        super.onDestroy()
    }
}
