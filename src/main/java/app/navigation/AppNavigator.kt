package app.navigation

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueCoverActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity
import javax.inject.Inject

/**
 * Starts the app's screens and the outside targets (web pages, e-mail, sharing, the stand-ins) from
 * the screen that [activity] shows. Each screen's issue adds the targets its presenters call.
 */
class AppNavigator @Inject constructor(private val activity: Activity) {

    /**
     * Opens the sign-in screen (the activity that handles [ACTION_SIGN_IN]); it returns RESULT_OK
     * under [requestCode] once the user is signed in.
     */
    fun navigateToSignInForResult(reason: String, sourceScreen: String, requestCode: Int = REQUEST_SIGN_IN) {
        activity.startActivityForResult(Intent(ACTION_SIGN_IN).setPackage(activity.packageName)
            .putExtra(EXTRA_SIGN_IN_REASON, reason)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen), requestCode)
    }

    // issue profile
    /** The issue's profile; with [openReader], the reader opens on it once the user may read it. */
    fun navigateToIssueProfile(item: ContentItemViewHolder, openReader: Boolean = false) {
        activity.startActivity(Intent(activity, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", item).putExtra("EXTRA_OPEN_READER", openReader))
    }

    fun navigateToTocList(issueId: Int, publicationId: Int) {
        activity.startActivity(Intent(activity, TocListActivity::class.java)
            .putExtra(TocListActivity.EXTRA_ISSUE_ID, issueId).putExtra(TocListActivity.EXTRA_PUBLICATION_ID, publicationId))
    }

    /** A remote list of issues by its key (see IssueListActivity); without a [title], the list's own. */
    fun navigateToIssueList(title: String?, listKey: String) {
        activity.startActivity(Intent(activity, IssueListActivity::class.java)
            .putExtra(IssueListActivity.EXTRA_TITLE, title).putExtra(IssueListActivity.EXTRA_LIST_KEY, listKey))
    }

    fun navigateToIssueCover(publicationName: String, coverImage: String) {
        activity.startActivity(Intent(activity, IssueCoverActivity::class.java)
            .putExtra(IssueCoverActivity.EXTRA_TITLE, publicationName).putExtra(IssueCoverActivity.EXTRA_COVER_IMAGE, coverImage))
    }

    companion object {
        const val ACTION_SIGN_IN = "com.audiencemedia.app2365.SIGN_IN"
        const val EXTRA_SIGN_IN_REASON = "EXTRA_SIGN_IN_REASON"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
        const val REQUEST_SIGN_IN = 1001
    }
}
