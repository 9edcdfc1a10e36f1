/*
 * Builds its LibraryComponent in onViewCreated and then serves as the LibraryView the presenter
 * draws into. The presenter calls back showIssues, showSignInPrompt or showError; this fragment
 * only forwards user actions. Single-issue actions arrive from IssueOptionsBottomSheet through the
 * IssueOptionsListener methods. Bulk actions arrive from LibraryActionModeCallback through the
 * LibraryActionModeListener methods. A non-null actionMode marks selection mode for the adapter,
 * and selectedIssues holds the picks while that mode lasts. Every action reaches the presenter as
 * a list, and the presenter reloads the tab once the action succeeds.
 */
package com.calnovo.baseapplication.common.presentation.library.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.common.presentation.di.dagger.component.LibraryComponent
import app.core.shared.common.presentation.di.dagger.module.LibraryModule
import app.core.shared.common.presentation.library.model.DownloadStatus
import app.core.shared.common.presentation.library.model.IssueItem
import app.core.shared.databinding.FragmentLibraryBinding
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.show
import app.ui.base.BaseBindingFragment
import app.ui.binding.LibraryPublicationIssuesBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsListener
import com.calnovo.baseapplication.common.presentation.library.presenter.LibraryPresenter
import com.calnovo.baseapplication.common.presentation.library.view.LibraryView
import com.calnovo.baseapplication.common.presentation.library.view.custom.LibraryActionModeCallback
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * The library tab of the home screen: the signed-in user's issues for the chosen [LibraryTab]. A
 * long press opens the options sheet of one issue; Select starts the bulk action mode, in which a
 * tap selects or deselects an issue.
 */
class LibraryFragment : BaseBindingFragment<FragmentLibraryBinding>(), LibraryView, IssueOptionsListener,
    LibraryActionModeCallback.LibraryActionModeListener {

    /**
     * Set by the inject call in onViewCreated. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: LibraryPresenter

    /**
     * Follows the selected tab. onResume, the options sheet and the action mode all read it.
     */
    private var libraryTab = LibraryTab.ISSUES
    private val adapter = IssuesAdapter()
    /**
     * Kept in tap order and emptied in onDestroyActionMode.
     */
    private val selectedIssues = mutableListOf<IssueItem>()
    private var actionModeCallback: LibraryActionModeCallback? = null
    /**
     * Non-null only from startSelection until onDestroyActionMode. The adapter's click handlers
     * branch on it.
     */
    private var actionMode: ActionMode? = null

    override fun attachBinding(list: MutableList<FragmentLibraryBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(FragmentLibraryBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before the listeners below are set, since they call the presenter.
        LibraryComponent.builder()
            .applicationComponent(applicationComponent())
            .libraryModule(LibraryModule(this))
            .build().inject(this)
        // The first tab added is selected before the listener exists; onResume loads it.
        resources.getStringArray(R.array.library_tabs).forEach { binding.libraryTabs.addTab(binding.libraryTabs.newTab().setText(it)) }
        binding.libraryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Ends any selection first, because its action mode was built for the previous
                // tab.
                actionMode?.finish()
                // The tab position indexes LibraryTab.values(), so R.array.library_tabs must list
                // its titles in the enum's order (ISSUES, BOOKMARKS, DOWNLOADED, ARCHIVED) and
                // hold no more than four. A fifth title would throw ArrayIndexOutOfBoundsException
                // here.
                libraryTab = LibraryTab.values()[tab.position]
                presenter.loadIssues(libraryTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.librarySelect.setOnClickListener { startSelection() }
        binding.libraryIssues.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from another screen shows fresh data.
        presenter.loadIssues(libraryTab)
    }

    override fun onDestroyView() {
        // The action mode belongs to the activity, so it is finished here or it would outlive this
        // view.
        actionMode?.finish()
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showIssues(issues: List<IssueItem>) = withBinding {
        librarySignIn.hide()
        libraryContent.show()
        // An empty result still shows libraryContent, along with libraryEmpty.
        if (issues.isEmpty()) libraryEmpty.show() else libraryEmpty.hide()
        adapter.issues = issues
        // The whole list is redrawn; nothing is diffed.
        adapter.notifyDataSetChanged()
    }

    override fun showSignInPrompt() = withBinding {
        libraryContent.hide()
        librarySignIn.show()
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    private fun showOptions(issue: IssueItem) {
        // The listener is set directly on the new sheet, and the sheet is given the current tab.
        IssueOptionsBottomSheet.newInstance(issue, libraryTab)
            .apply { setIssueOptionsListener(this@LibraryFragment) }
            .show(childFragmentManager, IssueOptionsBottomSheet.TAG)
    }

    /**
     * Each sheet action wraps its single issue in a list for the presenter's batch methods.
     */
    override fun onItemDownloaded(issueItem: IssueItem) = presenter.download(listOf(issueItem))

    override fun onItemDeleted(issueItem: IssueItem) = presenter.delete(listOf(issueItem))

    override fun onItemArchived(issueItem: IssueItem, isArchived: Boolean) = presenter.setArchived(listOf(issueItem), isArchived)

    override fun onItemRemoved(issueItem: IssueItem) = presenter.remove(listOf(issueItem))

    private fun startSelection() {
        // The callback is built for the current tab. A tab change finishes this mode.
        val callback = LibraryActionModeCallback(context, libraryTab, this)
        actionModeCallback = callback
        // startActionMode can return null, in which case selection mode stays off.
        actionMode = requireActivity().startActionMode(callback)
    }

    /** Each action is enabled while some selected issue can take it. */
    private fun toggleSelection(issue: IssueItem) {
        // remove returns false when the issue was not selected, so one call toggles it. For
        // example, one downloaded, unarchived issue enables Delete and Archive but not Download or
        // Unarchive. Adding an archived, not-downloaded issue then enables all four.
        if (!selectedIssues.remove(issue)) selectedIssues.add(issue)
        adapter.notifyDataSetChanged()
        actionModeCallback?.run {
            setDownloadMenuItemEnabled(selectedIssues.any { it.downloadStatus == DownloadStatus.NotDownloaded })
            setDeleteMenuItemEnabled(selectedIssues.any { it.downloadStatus != DownloadStatus.NotDownloaded })
            setArchiveMenuItemEnabled(selectedIssues.any { !it.isArchived })
            setUnarchiveMenuItemEnabled(selectedIssues.any { it.isArchived })
            actionMode?.let { onSelectedItemsChanged(it.menu) }
        }
    }

    override fun onBulkDownloadClicked() = runBulkAction { presenter.download(it) }

    override fun onBulkDeleteClicked() = runBulkAction { presenter.delete(it) }

    override fun onBulkArchivedClicked() = runBulkAction { presenter.setArchived(it, true) }

    override fun onBulkUnArchivedClicked() = runBulkAction { presenter.setArchived(it, false) }

    private fun runBulkAction(action: (List<IssueItem>) -> Unit) {
        // onDestroyActionMode empties selectedIssues once the mode finishes, so the action
        // receives a copy taken beforehand.
        action(selectedIssues.toList())
        actionMode?.finish()
    }

    override fun onDestroyActionMode() {
        actionMode = null
        actionModeCallback = null
        // Clearing the set and redrawing removes every selection highlight.
        selectedIssues.clear()
        adapter.notifyDataSetChanged()
    }

    private class IssueHolder(val binding: LibraryPublicationIssuesBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class IssuesAdapter : RecyclerView.Adapter<IssueHolder>() {
        var issues = listOf<IssueItem>()

        override fun getItemCount() = issues.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IssueHolder(LibraryPublicationIssuesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: IssueHolder, position: Int) = with(holder.binding) {
            val issue = issues[position]
            tvPublicationName.text = issue.publicationName
            tvIssueName.text = issue.name
            // Unselected rows are set transparent, which also resets a recycled row that was
            // highlighted.
            root.setBackgroundColor(if (issue in selectedIssues) ContextCompat.getColor(root.context, R.color.library_selected) else Color.TRANSPARENT)
            // Outside selection mode, a plain tap does nothing.
            root.setOnClickListener { if (actionMode != null) toggleSelection(issue) }
            root.setOnLongClickListener {
                if (actionMode != null) toggleSelection(issue) else showOptions(issue)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
}
