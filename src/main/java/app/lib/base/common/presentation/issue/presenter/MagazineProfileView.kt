package app.lib.base.common.presentation.issue.presenter

import app.lib.base.common.data.network.checkout.model.subscription.SubscriptionState
import app.lib.base.common.presentation.issue.model.IssueDetailView
import com.calnovo.baseapplication.common.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueStatus

/**
 * The issue profile screen, as MagazineProfilePresenter drives it.
 */
interface MagazineProfileView {

    /** Asks the presenter for the detail again, from what the screen was started with. */
    fun getIssueDetail()

    /** Shows or hides the follow icon. */
    fun followPublicationStatus(followingPublication: Boolean)

    fun showIssueData(issueDetailView: IssueDetailView)

    /** [singleCheckout] runs when the user goes on to subscribe. */
    fun showMagazineSubscriptionWarningDialog(publicationName: String, latestCoverImage: String, singleCheckout: () -> Unit)

    /**
     * Offers the latest issue after a subscription that does not cover the one shown.
     */
    fun openReadLatestIssueDialog(issueDetailView: IssueDetailView)

    /**
     * MagazineProfilePresenter passes null for billingCountryCode.
     */
    fun showMagazineSubscriptionOptions(
        issueDetailView: IssueDetailView,
        subscriptionState: SubscriptionState,
        billingCountryCode: String?
    )

    /**
     * Called whether the list loaded or failed.
     */
    fun hideTocListGhostModeView()

    fun showTocList(issueTocInformationList: CalnovoBaseList, issueId: Int, publicationId: Int)

    fun showRecentIssuesList(recentIssueList: CalnovoBaseList)

    fun showSpecialIssuesList(specialIssueList: CalnovoBaseList)

    /**
     * Called whether the list loaded or failed.
     */
    fun hideRecommendationsListGhostModeView()

    fun showRecommendedIssues(recommendations: CalnovoBaseList)

    fun confirmMagazineCheckout()

    /** The result the screen hands back to the one that started it. */
    fun updateStorefront(resultCode: Int)

    fun showMagazineSubscriptionError()

    fun showFreePurchaseDialog(issueDetailView: IssueDetailView)

    /**
     * The presenter renders the subscription offer before the single-issue one.
     */
    fun render(status: IssueStatus)

    fun onNetworkError()

    fun onUnexpectedError()

    /**
     * Called whether the lists loaded or failed.
     */
    fun hideIssuesListGhostModeView()

    /** True once after a return from a purchase or sign-in, and while a purchase dialog is up. */
    fun isRecreatingView(): Boolean

    fun showFollowPublication(isFollowing: Boolean)

    fun showPromoBox(promoText: String)

    /**
     * Whether the screen was started to open the reader right away.
     */
    fun getOpenReaderFromIntent(): Boolean

    /**
     * Passed to tracking and to sign-in.
     */
    fun getSourceScreen(): String
}
