package app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.profile.contract.screen.AccountScreen
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueCoverActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.AccountActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.AddPaymentMethodActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.ChangePasswordActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.GiapMigrationInfoActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.InternationalStoresActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.SyncLibraryActivity
import com.calnovo.baseapplication.common.presentation.web.view.activity.WebViewActivity
import stubs.BillingPurchases
import javax.inject.Inject

/**
 * Starts the app's screens and the outside targets (web pages, e-mail, sharing, the stand-ins) from
 * the screen that [activity] shows.
 */
class AppNavigator @Inject constructor(private val activity: Activity) {

    /**
     * Opens the sign-in screen (the activity that handles [ACTION_SIGN_IN]); it returns RESULT_OK
     * under [requestCode] once the user is signed in.
     */
    fun navigateToSignInForResult(reason: String, sourceScreen: String, requestCode: Int = REQUEST_SIGN_IN) {
        // setPackage keeps the implicit intent inside this app, so only this app's handler of
        // ACTION_SIGN_IN receives the reason and source screen.
        activity.startActivityForResult(Intent(ACTION_SIGN_IN).setPackage(activity.packageName)
            .putExtra(EXTRA_SIGN_IN_REASON, reason)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen), requestCode)
    }

    /**
     * Opens the form that adds or replaces the payment method ([action] says which); it returns
     * RESULT_OK under [REQUEST_UPDATE_PAYMENT_INFO] once the method is stored.
     */
    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) {
        // The caller's onActivityResult tells this result apart by REQUEST_UPDATE_PAYMENT_INFO,
        // not by the action.
        activity.startActivityForResult(Intent(activity, AddPaymentMethodActivity::class.java)
            .putExtra(AddPaymentMethodActivity.EXTRA_ACTION, action)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            .putExtra(AddPaymentMethodActivity.EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType), REQUEST_UPDATE_PAYMENT_INFO)
    }

    /** Opens the list screen of [accountScreen] under [title]. */
    fun navigateToAccountScreen(title: String, accountScreen: AccountScreen) {
        // The screen is sent as its name string, and the receiver must look it up by that same
        // name.
        activity.startActivity(Intent(activity, AccountActivity::class.java)
            .putExtra(AccountActivity.EXTRA_TITLE, title)
            .putExtra(AccountActivity.EXTRA_ACCOUNT_SCREEN, accountScreen.name))
    }

    fun navigateToTermsOfService(titleId: Int, url: String) = openWebPage(titleId, url)

    fun navigateToPrivacyPolicy(titleId: Int, url: String) = openWebPage(titleId, url)

    /** The licences of the libraries the app uses, a page shipped with the app. */
    fun navigateToThirdPartyLibraries() =
        openWebPage(R.string.profile_about_third_party_libraries, "file:///android_res/raw/third_party_licenses.html")

    /**
     * The URL comes from a string resource, read in the activity's current configuration.
     */
    fun navigateToCCPA(titleId: Int, urlId: Int) = openWebPage(titleId, activity.getString(urlId))

    fun navigateToDoNotSellMyData(titleId: Int, urlId: Int) = openWebPage(titleId, activity.getString(urlId))

    fun navigateToExternalUrl(titleId: Int, urlId: Int) = openWebPage(titleId, activity.getString(urlId))

    /** The contact-us page, told the [queryParams] (the device metadata) in its URL. */
    fun navigateToContactUsUrl(resourceNameId: Int, url: Int, queryParams: Map<String, String>) =
        openWebPage(resourceNameId, Uri.parse(activity.getString(url)).buildUpon()
            .apply { queryParams.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString())

    /** An e-mail to support through the user's choice of app; [errorMsgId] shows when none can send it. */
    fun navigateToContactUsEmail(emailAddress: Int, chooserTitleId: Int, subjectId: Int, errorMsgId: Int, emailText: String) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle mailto, and the chooser
        // lets the user pick one each time.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(emailAddress)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectId))
            .putExtra(Intent.EXTRA_TEXT, emailText)
        // A start that throws ActivityNotFoundException ends in a toast instead of a crash.
        try {
            activity.startActivity(Intent.createChooser(email, activity.getString(chooserTitleId)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, errorMsgId, Toast.LENGTH_LONG).show()
        }
    }

    /** Back to the home screen, closing the screens above it, on the tab [tabId] (a bottom-bar menu id), or the first tab for -1. */
    fun navigate(tabId: Int) = activity.startActivity(homeIntent(tabId))

    /**
     * Clears the screens above home like navigate(), and reports back under [requestCode].
     */
    fun navigateToHomeAndSelectLibraryTab(requestCode: Int) = activity.startActivityForResult(homeIntent(R.id.tab_library), requestCode)

    fun navigateToChangePassword() = activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))

    fun navigateToGiapMigrationInfo() = activity.startActivity(Intent(activity, GiapMigrationInfoActivity::class.java))

    fun navigateToInternationalStore() = activity.startActivity(Intent(activity, InternationalStoresActivity::class.java))

    fun navigateToSyncLibrary() = activity.startActivity(Intent(activity, SyncLibraryActivity::class.java))

    /** The payment summary screen (the activity that handles [ACTION_PAYMENT_SUMMARY]). */
    fun navigateToPaymentSummary(sourceScreen: String) {
        // The payment summary screen reads its source screen under this exact key.
        activity.startActivity(Intent(ACTION_PAYMENT_SUMMARY).setPackage(activity.packageName)
            .putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen))
    }

    /** Asks the store for the user's purchases and says what it found. */
    fun navigateToRestorePurchases() {
        // Queried on the calling thread. The count fills the found message, so 3 purchases show it
        // with 3.
        val owned = BillingPurchases.queryPurchases()
        Toast.makeText(activity, if (owned.isEmpty()) activity.getString(R.string.restore_purchases_none)
        else activity.getString(R.string.restore_purchases_found, owned.size), Toast.LENGTH_LONG).show()
    }

    /** The issue-list screen (the activity that handles [ACTION_ISSUE_LIST]) with the list [listOf]. */
    fun navigateToFollowedList(listOf: String, screenTitle: String, contextType: String, publicationId: Int, userId: Int, isFollowedList: Boolean) {
        // The receiving screen has to read these same keys.
        activity.startActivity(Intent(ACTION_ISSUE_LIST).setPackage(activity.packageName)
            .putExtra(EXTRA_LIST_OF, listOf)
            .putExtra(EXTRA_SCREEN_TITLE, screenTitle)
            .putExtra(EXTRA_CONTEXT_TYPE, contextType)
            .putExtra(EXTRA_PUBLICATION_ID, publicationId)
            .putExtra(EXTRA_USER_ID, userId)
            .putExtra(EXTRA_IS_FOLLOWED_LIST, isFollowedList))
    }

    /** The issue's profile, which answers RESULT_OK under [REQUEST_ISSUE_PROFILE] after a purchase or a sign-in there. */
    fun navigateToIssueProfileForResult(item: ContentItemViewHolder, sourceScreen: String) {
        // navigateToIssueProfile uses the same "EXTRA_ISSUE_VIEW" key, and both must match what
        // the profile screen reads.
        activity.startActivityForResult(Intent(activity, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", item).putExtra(EXTRA_SOURCE_SCREEN, sourceScreen), REQUEST_ISSUE_PROFILE)
    }

    /** A web page (a banner's) on the web screen, under the app's name. */
    fun navigateToUrl(url: String) = openWebPage(R.string.application_name, url)

    fun navigateToCookiesPolicy(titleId: Int, urlId: Int) = openWebPage(titleId, activity.getString(urlId))

    /**
     * The title is resolved here, so the web screen gets text, not a resource id.
     */
    private fun openWebPage(titleId: Int, url: String) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_TITLE, activity.getString(titleId))
            .putExtra(WebViewActivity.EXTRA_URL, url))
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back a running home screen and closes those above it; with
     * -1, no tab extra is sent.
     */
    private fun homeIntent(tabId: Int) = Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .apply { if (tabId != -1) putExtra(HomeActivity.EXTRA_SELECTED_TAB, tabId) }

    /** The issue's profile; with [openReader], the reader opens on it once the user may read it. */
    fun navigateToIssueProfile(item: ContentItemViewHolder, openReader: Boolean = false, campaignCode: String? = null) {
        // A null campaign code is still put, and the receiver sees null just as it would without
        // the extra.
        activity.startActivity(Intent(activity, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", item).putExtra("EXTRA_OPEN_READER", openReader).putExtra(EXTRA_CAMPAIGN_CODE, campaignCode))
    }

    fun navigateToTocList(issueId: Int) {
        activity.startActivity(Intent(activity, TocListActivity::class.java).putExtra(TocListActivity.EXTRA_ISSUE_ID, issueId))
    }

    /** The issue-list screen with a remote list by its key (see IssueListActivity); without a [title], the list's own. */
    fun navigateToIssueList(title: String?, listKey: String, campaignCode: String? = null) {
        // Uses the same EXTRA_LIST_OF and EXTRA_SCREEN_TITLE keys as navigateToFollowedList, but
        // names its activity directly.
        activity.startActivity(Intent(activity, IssueListActivity::class.java)
            .putExtra(EXTRA_SCREEN_TITLE, title).putExtra(EXTRA_LIST_OF, listKey).putExtra(EXTRA_CAMPAIGN_CODE, campaignCode))
    }

    fun navigateToIssueCover(publicationName: String, coverImage: String) {
        activity.startActivity(Intent(activity, IssueCoverActivity::class.java)
            .putExtra(IssueCoverActivity.EXTRA_TITLE, publicationName).putExtra(IssueCoverActivity.EXTRA_COVER_IMAGE, coverImage))
    }

    /**
     * Request codes stay distinct so one onActivityResult can tell sign-in, payment and
     * issue-profile results apart.
     */
    companion object {
        /**
         * The action strings must match the receiving activities' intent filters, or the implicit
         * intents find no activity.
         */
        const val ACTION_PAYMENT_SUMMARY = "com.audiencemedia.app2365.PAYMENT_SUMMARY"
        const val ACTION_ISSUE_LIST = "com.audiencemedia.app2365.ISSUE_LIST"
        const val EXTRA_LIST_OF = "EXTRA_LIST_OF"
        const val EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE"
        const val EXTRA_CONTEXT_TYPE = "EXTRA_CONTEXT_TYPE"
        const val EXTRA_PUBLICATION_ID = "EXTRA_PUBLICATION_ID"
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        const val EXTRA_IS_FOLLOWED_LIST = "EXTRA_IS_FOLLOWED_LIST"
        const val ACTION_SIGN_IN = "com.audiencemedia.app2365.SIGN_IN"
        const val EXTRA_SIGN_IN_REASON = "EXTRA_SIGN_IN_REASON"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
        const val EXTRA_CAMPAIGN_CODE = "EXTRA_CAMPAIGN_CODE"
        const val REQUEST_SIGN_IN = 1001
        const val REQUEST_UPDATE_PAYMENT_INFO = 1003
        const val REQUEST_ISSUE_PROFILE = 1011
    }
}
