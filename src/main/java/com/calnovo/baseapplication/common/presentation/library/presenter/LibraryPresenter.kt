/*
 * Each public call ends in runTask from BasePresenter. A load hands its IssueItem list to
 * LibraryView.showIssues. Each action, when it succeeds, calls loadIssues again for the tab last
 * asked for, so the view redraws from a fresh fetch. A failure in either case goes to
 * LibraryView.showError. The backend does not report download state; it is read from
 * Reader.downloadedIssues each time the library is mapped.
 */
package com.calnovo.baseapplication.common.presentation.library.presenter

import app.core.shared.common.presentation.library.model.AccessType
import app.core.shared.common.presentation.library.model.DownloadStatus
import app.core.shared.common.presentation.library.model.IssueItem
import app.main.core.presentation.presenter.base.BasePresenter
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.baseapplication.common.presentation.library.view.LibraryView
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import stubs.Reader
import javax.inject.Inject

/**
 * Drives the library tab: the signed-in user's issues in the current newsstand for one tab, and
 * the actions on them (download and delete of the local copy through the reader, archive and
 * remove at the backend), each followed by a reload of the tab.
 */
class LibraryPresenter @Inject constructor(
    private val view: LibraryView,
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * The tab last asked for, kept even while the user is signed out, so an action's reload
     * returns to it.
     */
    private var libraryTab = LibraryTab.ISSUES

    fun loadIssues(libraryTab: LibraryTab) {
        this.libraryTab = libraryTab
        if (!userManagerRepository.isUserLogged()) {
            view.showSignInPrompt()
            return
        }
        // Fetches the whole library and keeps only what the tab shows, so each tab change is a new
        // network call.
        runTask({ getLibrary().filter { it.isShownIn(libraryTab) } }, view::showIssues, { view.showError() }, coroutineDispatchers)
    }

    /**
     * forEach stops at the first issue that throws, leaving the later issues in the list
     * untouched.
     */
    fun download(issues: List<IssueItem>) = runAction { issues.forEach { Reader.downloadIssue(it.issueId) } }

    fun delete(issues: List<IssueItem>) = runAction { issues.forEach { Reader.deleteIssue(it.issueId) } }

    fun setArchived(issues: List<IssueItem>, archived: Boolean) = runAction {
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        // The newsstand id is read once per batch, the user id once per issue.
        issues.forEach { newsstandsApiRepository.setArchived(newsstandId, it.issueId, userManagerRepository.getUserId(), archived) }
    }

    fun remove(issues: List<IssueItem>) = runAction {
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        issues.forEach { newsstandsApiRepository.removeFromLibrary(newsstandId, it.issueId, userManagerRepository.getUserId()) }
    }

    /**
     * Reloads libraryTab as it stands when the action ends. That may be a tab chosen after the
     * action began.
     */
    private fun runAction(action: suspend () -> Unit) =
        runTask(action, { loadIssues(libraryTab) }, { view.showError() }, coroutineDispatchers)

    private suspend fun getLibrary() = newsstandsApiRepository
        .getLibrary(newsstandsDatabaseRepository.getCurrentNewsstand().id, userManagerRepository.getUserId())
        .map { dto ->
            IssueItem(
                issueId = dto.id,
                publicationName = dto.publicationName,
                name = dto.name,
                size = dto.size,
                downloadStatus = if (dto.id in Reader.downloadedIssues) DownloadStatus.Downloaded else DownloadStatus.NotDownloaded,
                accessType = AccessType.values().first { it.name.equals(dto.accessType, ignoreCase = true) },
                isArchived = dto.archived
            )
        }

    /**
     * DOWNLOADED takes any status other than NotDownloaded. For example, an archived, downloaded
     * issue shows under DOWNLOADED and ARCHIVED, but not under ISSUES.
     */
    private fun IssueItem.isShownIn(libraryTab: LibraryTab) = when (libraryTab) {
        LibraryTab.ISSUES -> !isArchived
        LibraryTab.DOWNLOADED -> downloadStatus != DownloadStatus.NotDownloaded
        LibraryTab.ARCHIVED -> isArchived
        // Bookmarks are pages kept in the reader, and its stand-in keeps none.
        LibraryTab.BOOKMARKS -> false
    }
}
