package app.magazine.profile

import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.baseapplication.common.domain.model.CalnovoIssueList
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/**
 * An issue's detail as the signed-in user sees it (0 when nobody is signed in), the backend's issue
 * lists, and following a publication, all in the current newsstand.
 */
class IssueDetailInteractor @Inject constructor(
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository,
    private val newsstandsConverter: NewsstandsConverter
) {

    /** Without an [issueId], the publication's latest issue. */
    suspend fun getIssueDetail(publicationId: Int, issueId: Int?): IssueDetailView = newsstandsApiRepository.getIssueDetail(
        newsstandsDatabaseRepository.getCurrentNewsstand().id, publicationId, issueId, userId())

    /**
     * The first page of a remote list ("publication_10_1" the recent issues of publication 10,
     * "publication_10_2" its special issues, "recommended_10", "category_113", ...), its code and
     * title as the backend gives them. A publication item shows its latest issue.
     */
    suspend fun getIssueList(listKey: String): CalnovoIssueList {
        // Only page 1 is asked for, up to LIST_PAGE_SIZE items, and later pages are never fetched
        // here. The user id goes as the repository gives it, not widened.
        return newsstandsConverter.toIssueList(newsstandsApiRepository.fetchFollowedPublications(
            newsstandsDatabaseRepository.getCurrentNewsstand().id, listKey, 1, LIST_PAGE_SIZE, userManagerRepository.getUserId()))
    }

    /** Returns the new following state. */
    suspend fun followPublication(publicationId: Int, follow: Boolean): Boolean {
        // If the request throws, the caller gets the exception instead of a state.
        newsstandsApiRepository.followPublication(userId(), publicationId, follow)
        // The state returned is the one asked for, not read back from the backend.
        return follow
    }

    /**
     * The repository's id widened to Long, the type the issue and follow calls take.
     */
    private fun userId() = userManagerRepository.getUserId().toLong()

    private companion object {
        const val LIST_PAGE_SIZE = 50
    }
}
