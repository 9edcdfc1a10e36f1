/*
 * Presents one issue's profile and turns the user's taps into tracking, navigation, purchases and
 * orders. getIssueDetail loads the detail, hands it to showStatus, which stores it in issueDetail,
 * then starts three independent list loads; the click handlers read that stored detail and return
 * early until it is set. A paid single issue goes to Play, whose answer comes back through
 * onPurchasesUpdated and becomes an order, while free and subscription-covered issues are ordered
 * directly through checkout. purchaseMode records the purchase in flight, so
 * refreshMagazineStatus, run after each successful order, can tell a finished subscription apart
 * and offer the latest issue.
 */
package app.lib.base.common.presentation.issue.presenter

import android.app.Activity
import android.view.View
import app.lib.base.common.data.network.checkout.model.subscription.SubscriptionState
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.lib.iap.GiapPurchaseManager
import app.magazine.profile.IssueDetailInteractor
import app.magazine.profile.MagazineProfileInteractor
import app.main.core.presentation.presenter.base.BasePresenter
import app.navigation.AppNavigator
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.model.request.PurchaseMode
import com.calnovo.baseapplication.common.domain.model.CalnovoRecommendationsList
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueErrorType
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueStatus
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import java.io.IOException
import javax.inject.Inject

/**
 * Drives the issue profile: the issue's detail, what the user may do with it (read, add to the
 * library, buy, subscribe), its lists, and following its publication. Every refresh ends by hiding
 * the loader.
 */
class MagazineProfilePresenter @Inject constructor(
    private val view: MagazineProfileView,
    private val interactor: MagazineProfileInteractor,
    private val issueDetailInteractor: IssueDetailInteractor,
    private val giapPurchaseManager: GiapPurchaseManager,
    private val appNavigator: AppNavigator,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val userManagerRepository: UserManagerRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /** What the purchase in flight buys; null when none is. */
    var purchaseMode: PurchaseMode? = null

    /**
     * Both flags come from configuration in initializePresenter; until it runs they stay false.
     */
    var hasShareOption = false
        private set
    var hasFollowPublication = false
        private set

    /**
     * publicationId and issueId let refreshMagazineStatus reload the same issue; issueId is taken
     * from the loaded detail, so a screen opened for a publication's latest issue keeps refreshing
     * that issue.
     */
    private var publicationId = 0
    private var issueId: Int? = null
    private var campaignCode: String? = null
    private var issueDetail: IssueDetailView? = null
    /**
     * Mirrors the server's follow flag; onClickFollowPublicationButton sends its negation and
     * stores the server's answer.
     */
    private var following = false

    /**
     * Call before getIssueDetail: its callback reads hasFollowPublication, and while that is still
     * false the follow control is hidden.
     */
    fun initializePresenter() {
        hasShareOption = configurationRepository.isSharingEnabled()
        hasFollowPublication = configurationRepository.isFollowedPublicationsEnabled()
        enablePurchaseListeners()
    }

    /** Takes Play's purchase answers back, e.g. after another screen or dialog bought something. */
    fun enablePurchaseListeners() = giapPurchaseManager.setPurchasesListener(::onPurchasesUpdated)

    /** Without an [issueId], the publication's latest issue. */
    fun getIssueDetail(publicationId: Int, issueId: Int? = null, campaignCode: String?) {
        // Stored before the request because showStatus, run in its callback, compares the coupon's
        // campaign against campaignCode.
        this.publicationId = publicationId
        this.campaignCode = campaignCode
        // Example: opened with publicationId 5 and no issueId, the interactor returns that
        // publication's latest issue, say 42, and issueId becomes 42 for later refreshes.
        runTask({ issueDetailInteractor.getIssueDetail(publicationId, issueId) }, { detail ->
            this.issueId = detail.issueId
            view.showIssueData(detail)
            // showStatus also stores the detail in issueDetail, which the click handlers need.
            showStatus(detail)
            following = detail.following
            // With following switched off in configuration, the follow control is hidden rather
            // than drawn as not followed.
            if (hasFollowPublication) view.showFollowPublication(following) else view.followPublicationStatus(false)
            loadLists(detail)
            // The reader opens straight away only on a first creation, when the launching intent
            // asks for it and the user is entitled; a recreated view skips it, so returning from a
            // purchase or sign-in does not reopen the reader.
            if (!view.isRecreatingView() && view.getOpenReaderFromIntent() && detail.entitled) {
                openReader(detail, checkout = false)
            }
        }, ::onError, coroutineDispatchers)
    }

    /**
     * The subscription offer, then the single issue's (the view needs this order), then the
     * promotion that the campaign the screen came from brings.
     */
    private fun showStatus(detail: IssueDetailView) {
        // Saved here rather than only in getIssueDetail, so each refreshMagazineStatus replaces
        // the detail the click handlers act on.
        issueDetail = detail
        // Only the first subscription offer and its first price are shown.
        val subscription = detail.subscriptions?.firstOrNull()
        val price = subscription?.prices?.firstOrNull()
        // A null title hides the offer, both when there is none and when the user already
        // subscribes; e.g. subscribed = true with offers present still renders Subscription(null).
        view.render(if (subscription == null || detail.subscribed) IssueStatus.Subscription(null) else
            IssueStatus.Subscription(getString(R.string.issue_subscribe), regularPrice = price?.price,
                issuesCount = subscription.product.credits))
        // The order of cases decides the button: an issue in the library reads as Read even if it
        // has a price, an entitled issue outside the library is offered for adding, and only after
        // those does a null price mean free.
        view.render(when {
            detail.inLibrary -> IssueStatus.SingleIssue(getString(R.string.issue_read))
            detail.entitled -> IssueStatus.SingleIssue(getString(R.string.add_library_button))
            detail.price == null -> IssueStatus.SingleIssue(getString(R.string.free_issue_button), isFree = true)
            else -> IssueStatus.SingleIssue(getString(R.string.issue_buy), detail.price, isFree = false)
        })
        // The promo box shows only when the first price's coupon carries the very campaign code
        // the screen was opened with; with no campaignCode it does not show at all.
        price?.couponDto?.takeIf { campaignCode != null && it.campaignCode == campaignCode }?.description
            ?.let(view::showPromoBox)
    }

    /**
     * The three loads run independently; each hides its own ghost placeholder on success and on
     * failure, so one failing list leaves the others shown.
     */
    private fun loadLists(detail: IssueDetailView) {
        runTask({ interactor.getIssueTocInformationList(detail.issueId) }, { toc ->
            toc?.takeIf { it.items.isNotEmpty() }?.let { view.showTocList(it, detail.issueId, detail.publicationId) }
            view.hideTocListGhostModeView()
        }, { view.hideTocListGhostModeView() }, coroutineDispatchers)
        runTask({
            // Both lists are fetched one after the other in one task, so a failure of either shows
            // neither; e.g. publication 7 asks for "publication_7_1" and "publication_7_2", and
            // the two-part destructuring below depends on this two-entry list.
            listOf(RECENT_ISSUES, SPECIAL_ISSUES).map { issueDetailInteractor.getIssueList("publication_${detail.publicationId}_$it") }
        }, { (recent, special) ->
            if (recent.items.isNotEmpty()) view.showRecentIssuesList(recent)
            if (special.items.isNotEmpty()) view.showSpecialIssuesList(special)
            view.hideIssuesListGhostModeView()
        }, { view.hideIssuesListGhostModeView() }, coroutineDispatchers)
        // null: recommendations are off
        runTask({ interactor.getRecommendations(detail.issueId) }, { recommendations ->
            val items = recommendations.orEmpty()
                .map { ContentItemViewHolder(it.publicationId, it.id, it.publication.name, it.name, it.coverImage) }
            // Recommendations are tracked only when some are actually shown.
            if (items.isNotEmpty()) {
                view.showRecommendedIssues(CalnovoRecommendationsList().apply {
                    this.items = items
                    // The same code openRecommendationsList navigates with.
                    code = "recommended_${detail.publicationId}"
                })
                interactor.trackShowRecommendActionEventYusp(items)
            }
            view.hideRecommendationsListGhostModeView()
        }, { view.hideRecommendationsListGhostModeView() }, coroutineDispatchers)
    }

    /**
     * An IOException counts as a network failure; anything else is reported as unexpected.
     */
    private fun onError(error: Throwable) = if (error is IOException) view.onNetworkError() else view.onUnexpectedError()

    fun openIssueCover(view: View, publicationName: String, coverImage: String) =
        appNavigator.navigateToIssueCover(publicationName, coverImage)

    /** [isAddToLibrary]: the issue is the user's through a subscription and goes into the library. */
    fun onClickSingleIssueButton(isAddToLibrary: Boolean) {
        // Taps before the detail has loaded do nothing.
        val detail = issueDetail ?: return
        when {
            // The issue is already covered, so it is ordered without payment and the reader opens
            // once the order succeeds.
            isAddToLibrary -> {
                interactor.trackClickCheckout(detail.publicationId, detail.issueId, detail.publicationName.orEmpty())
                checkout(detail, openReader = true)
            }
            detail.inLibrary -> openReader(detail, checkout = false)
            else -> {
                // Set before the sign-in check, so the mode stays recorded even when the user is
                // sent to sign in first; failures and refreshMagazineStatus clear it.
                purchaseMode = PurchaseMode.SINGLE_ISSUE
                interactor.trackStartPurchase()
                interactor.trackClickPurchase(detail.issueId, detail.publicationId, SINGLE_ISSUE_PRODUCT_TYPE,
                    detail.publicationName.orEmpty(), null, "", PurchaseMode.SINGLE_ISSUE, campaignCode, view.getSourceScreen())
                when {
                    // A signed-out user is sent to sign in; the purchase is not resumed here.
                    !userManagerRepository.isUserLogged() -> signIn()
                    // A free issue goes through a confirmation dialog instead of Play.
                    detail.price == null -> view.showFreePurchaseDialog(detail)
                    interactor.shouldHandleGooglePurchase() -> {
                        // GiapPurchaseManager holds a single listener, which another screen may
                        // have replaced, so it is set again before Play is launched.
                        enablePurchaseListeners()
                        giapPurchaseManager.launchPurchase(detail.issueId)
                    }
                    else -> view.render(IssueStatus.Error(IssueErrorType.BillingUnavailable))
                }
            }
        }
    }

    /** A subscription covers the latest issue on, so one bought from an older issue is warned of first. */
    fun onClickSubscriptionButton(campaignCode: String?) {
        // Needs the loaded detail and at least one subscription offer; otherwise the tap does
        // nothing.
        val detail = issueDetail ?: return
        val subscription = detail.subscriptions?.firstOrNull() ?: return
        purchaseMode = PurchaseMode.SUBSCRIPTION
        interactor.trackStartPurchase()
        interactor.trackClickPurchase(detail.issueId, detail.publicationId, subscription.product.type,
            detail.publicationName.orEmpty(), subscription, subscription.product.frequency.orEmpty(),
            PurchaseMode.SUBSCRIPTION, campaignCode, view.getSourceScreen())
        // Deferred so it can run either at once or when the user goes on past the warning dialog;
        // no billing country is passed.
        val showOptions = { view.showMagazineSubscriptionOptions(detail, SubscriptionState(detail.subscriptions), null) }
        when {
            !userManagerRepository.isUserLogged() -> signIn()
            // Example: viewing issue 40 while the latest is 42 shows the warning with the latest
            // cover; viewing issue 42 shows the options directly.
            detail.issueId != detail.latestIssueId ->
                view.showMagazineSubscriptionWarningDialog(detail.publicationName.orEmpty(), detail.latestCoverImage.orEmpty(), showOptions)
            else -> showOptions()
        }
    }

    /**
     * Orders a free issue without opening the reader afterwards.
     */
    fun makeFreePurchase() {
        issueDetail?.let { checkout(it, openReader = false) }
    }

    /** Puts the issue in the user's library with an order that costs nothing. */
    private fun checkout(detail: IssueDetailView, openReader: Boolean) {
        // Loading is rendered first; refreshMagazineStatus, run on success, renders Hidden to end
        // it.
        view.render(IssueStatus.Loading(false))
        // A null purchase token places an order with no payment attached.
        runTask({ giapPurchaseManager.placeOrder(detail.issueId, null) }, {
            view.confirmMagazineCheckout()
            refreshMagazineStatus()
            if (openReader) openReader(detail, checkout = true)
        }, ::onCheckoutError, coroutineDispatchers)
    }

    /** Play's answer to a single-issue purchase; once paid, the order makes the issue the user's. */
    private fun onPurchasesUpdated(responseCode: Int, purchaseToken: String?) {
        // A Play answer that arrives before any detail has loaded is ignored.
        val detail = issueDetail ?: return
        if (responseCode != GiapPurchaseManager.OK) {
            // Cleared on failure so a later refresh does not treat this as a finished
            // subscription.
            purchaseMode = null
            // A user cancel maps to null and renders nothing; other failures show an error.
            purchaseErrorType(responseCode)?.let { view.render(IssueStatus.Error(it)) }
            return
        }
        view.render(IssueStatus.Loading(false))
        // Play's token pays for the order, so the order goes out with the Google payment handler.
        runTask({ giapPurchaseManager.placeOrder(detail.issueId, purchaseToken) }, {
            // RESULT_OK is handed back so the screen that opened this one knows something changed.
            view.updateStorefront(Activity.RESULT_OK)
            refreshMagazineStatus()
        }, ::onCheckoutError, coroutineDispatchers)
    }

    /**
     * Codes not listed here, including any new ones, fall back to the generic in-app error.
     */
    private fun purchaseErrorType(responseCode: Int) = when (responseCode) {
        GiapPurchaseManager.USER_CANCELED -> null
        GiapPurchaseManager.BILLING_UNAVAILABLE -> IssueErrorType.BillingUnavailable
        GiapPurchaseManager.ITEM_UNAVAILABLE -> IssueErrorType.ItemUnavailable
        GiapPurchaseManager.ITEM_ALREADY_OWNED -> IssueErrorType.ItemAlreadyOwned
        else -> IssueErrorType.GoogleInApp
    }

    private fun onCheckoutError(error: Throwable) {
        // Clears the purchase in flight, then replaces the loading state with the checkout error.
        purchaseMode = null
        view.render(IssueStatus.Hidden)
        view.render(IssueStatus.Error(IssueErrorType.Checkout))
    }

    /**
     * Reloads what the user may do with the issue. After a subscription bought from an older issue,
     * which it does not cover, the latest issue is offered.
     */
    fun refreshMagazineStatus() {
        // Read before the unconditional clear below, which every refresh performs.
        val subscribing = purchaseMode == PurchaseMode.SUBSCRIPTION
        purchaseMode = null
        runTask({
            val detail = issueDetailInteractor.getIssueDetail(publicationId, issueId)
            // The latest issue is fetched only when a subscription was just bought, the user now
            // subscribes, and this issue is still not entitled; e.g. on issue 40 with subscribed
            // true and entitled false, the latest issue is loaded and offered.
            detail to if (subscribing && detail.subscribed && !detail.entitled) {
                issueDetailInteractor.getIssueDetail(publicationId, null)
            } else null
        }, { (detail, latest) ->
            showStatus(detail)
            // Hidden is rendered on success and on failure, ending the Loading state that checkout
            // and onPurchasesUpdated started.
            view.render(IssueStatus.Hidden)
            latest?.let(view::openReadLatestIssueDialog)
        }, {
            view.render(IssueStatus.Hidden)
            onError(it)
        }, coroutineDispatchers)
    }

    /** Only what the user is entitled to opens; a failed download is offered to be cancelled. */
    private fun openReader(detail: IssueDetailView, checkout: Boolean) =
        runTask({ interactor.openReader(detail.issueId, detail.publicationId, checkout) }, {}, {
            // Any failure, whatever its cause, renders the forbidden-download error carrying both
            // ids.
            view.render(IssueStatus.Error(IssueErrorType.ForbiddenDownload, detail.publicationId, detail.issueId))
        }, coroutineDispatchers)

    fun openTocList(issueId: Int, publicationId: Int) {
        // The click is tracked before navigating away.
        interactor.trackOpenTocListClickEvent(issueId, publicationId)
        appNavigator.navigateToTocList(issueId)
    }

    /** A story of an issue the user may not read offers the issue instead. */
    fun openTocStory(storyId: Int, position: Int, type: String, issueId: Int, publicationId: Int) {
        interactor.trackClickIssueProfileCard(publicationId, issueId, position, type, view.getSourceScreen(), storyId)
        // Uses the stored detail's flag, not the passed issueId; before the detail loads the check
        // fails and onClickSingleIssueButton returns at once.
        if (issueDetail?.entitled == true) {
            runTask({ interactor.openArticle(issueId, storyId) }, {}, { view.onUnexpectedError() }, coroutineDispatchers)
        } else {
            onClickSingleIssueButton(false)
        }
    }

    /**
     * Builds the same list code format that loadLists fetches.
     */
    fun openPublicationIssueList(listCode: Int, publicationId: Int) =
        appNavigator.navigateToIssueList(null, "publication_${publicationId}_$listCode")

    fun openIssueDetail(item: ContentItemViewHolder, view: View, sourceScreen: String, position: Int, type: String) {
        // the recommendation engine hears of a click in a list whose name says "Recommended"
        val listName = if (type == RECOMMENDATION) getString(R.string.issue_profile_recommended_issues) else type
        // No story id, because this is an issue card rather than a story.
        interactor.trackClickIssueProfileCard(item.publicationId, item.issueId, position, listName, sourceScreen, null)
        interactor.trackOpenIssueProfileEvent(item.issueId, item.publicationId, item.publicationName.orEmpty(), sourceScreen)
        appNavigator.navigateToIssueProfile(item)
    }

    fun openRecommendationsList(title: String, publicationId: Int) =
        appNavigator.navigateToIssueList(title, "recommended_$publicationId")

    /** Still works after onDestroy (the forbidden-download dialog calls both). */
    fun cancelDownload() {
        // Does nothing before the first detail has loaded.
        issueId?.let(interactor::cancelDownload)
    }

    fun onClickShareButton() {
        issueDetail?.let {
            interactor.shareMagazine(it.issueId, it.issueName.orEmpty(), it.publicationId, it.publicationName.orEmpty())
        }
    }

    fun onClickFollowPublicationButton() {
        val detail = issueDetail ?: return
        // A signed-out user is only sent to sign in; the follow is not retried afterwards.
        if (!userManagerRepository.isUserLogged()) return signIn()
        // Sends the opposite of the current state; the server's returned value becomes the new
        // state.
        runTask({ issueDetailInteractor.followPublication(detail.publicationId, !following) }, {
            following = it
            view.showFollowPublication(it)
            // Tells the screen that opened this one that something changed.
            view.updateStorefront(Activity.RESULT_OK)
        }, { view.render(IssueStatus.Error(IssueErrorType.FollowPublication)) }, coroutineDispatchers)
    }

    private fun signIn() =
        appNavigator.navigateToSignInForResult(getString(R.string.sign_in_button), view.getSourceScreen())

    private fun getString(id: Int) = resourcesRepository.getString(id)

    /**
     * RECENT_ISSUES and SPECIAL_ISSUES are the numbers appended to publication list codes;
     * RECOMMENDATION is the list type that openIssueDetail renames for tracking.
     */
    private companion object {
        const val RECENT_ISSUES = 1
        const val SPECIAL_ISSUES = 2
        const val RECOMMENDATION = "recommendation"
        /** The single-issue product type, as the recommendation engine counts them. */
        const val SINGLE_ISSUE_PRODUCT_TYPE = 1
    }
}
