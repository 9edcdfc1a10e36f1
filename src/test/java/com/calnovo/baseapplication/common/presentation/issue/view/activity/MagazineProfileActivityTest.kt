/*
 * Drives MagazineProfileActivity end to end under Robolectric at a fixed screen size, against a
 * local NewsstandBackend and the shared billing, analytics and reader stubs. Each test launches
 * the screen with an issue carried as a ContentItemViewHolder extra, then polls with waitFor until
 * a condition on the views holds. Assertions read texts, conversion-button labels, adapter items,
 * started intents, toasts, dialogs, and the stubs' recorded state. The backend address and stub
 * state are set before each test and reset after it, so tests do not leak into each other.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.domain.model.TocStoryEntity
import com.calnovo.baseapplication.common.presentation.common.view.adapter.ContentItemAdapter
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.common.presentation.issue.view.custom.ForbiddenErrorDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.FreePurchaseDialogFragment
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueErrorType
import com.calnovo.baseapplication.common.presentation.issue.view.custom.IssueStatus
import com.calnovo.baseapplication.common.presentation.issue.view.custom.MultisubscriptionDialogFragment
import com.calnovo.baseapplication.common.presentation.library.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.network.di.NetworkModule
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.AnalyticsRecorder
import stubs.BillingPurchases
import stubs.Reader
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MagazineProfileActivityTest {

    private val backend = NewsstandBackend()
    private val application = RuntimeEnvironment.getApplication() as CalnovoApplication

    @Before
    fun startBackend() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
        // Reader.requests is shared through the Reader object. Clearing it keeps opens from
        // earlier tests out of this test's checks.
        Reader.requests.clear()
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        // The billing stub is a shared object. Resetting it makes each test start unpaid, with
        // nothing owned.
        BillingPurchases.paid = false
        BillingPurchases.owned.clear()
    }

    @Test
    fun anIssueShowsItsDetailAndListsAndAPublicationItsLatestIssue() {
        val activity = launch(100)
        // Waits until all four lists have items before any of them is read.
        waitFor("the lists") { listOf(R.id.toc_list, R.id.recent_issues_recyclerview, R.id.special_issues_recyclerview,
            R.id.recommended_issues_recyclerview).all { activity.items(it).isNotEmpty() } }

        assertEquals(listOf("June 2024", "News"), listOf(activity.text(R.id.issue_name), activity.text(R.id.issue_category)))
        // Only the first 19 characters are compared, which is exactly the length of "Summer on the
        // water".
        assertEquals("Summer on the water", activity.text(R.id.issue_description).take(19))
        assertEquals(listOf("The tide tables", "Rope work", "Letters"), activity.items(R.id.toc_list).map { (it as TocStoryEntity).title })
        assertEquals(listOf("June 2024", "May 2024"), activity.issueNames(R.id.recent_issues_recyclerview))
        assertEquals(listOf("Boat Show Special 2024"), activity.issueNames(R.id.special_issues_recyclerview))
        assertEquals(listOf("Summer 2024", "July 2024"), activity.issueNames(R.id.recommended_issues_recyclerview))
        assertEquals(listOf("Buy issue", "$4.99", "Subscribe", "$9.99"), listOf(activity.button(R.id.single_issue_button).text,
            activity.text(R.id.single_issue_price), activity.button(R.id.subscribe_button).text, activity.text(R.id.subscribe_price)))

        // An extra with only a publication id and no issue is expected to load that publication's
        // latest issue, Summer 2024.
        val latest = launch(Intent().putExtra("EXTRA_PUBLICATION_IDENTIFIER", 11))
        waitFor("the latest issue") { latest.text(R.id.issue_name) == "Summer 2024" }
    }

    @Test
    fun cardsViewAllACategoryAndTheCoverOpenTheirScreens() {
        val activity = launch(100)
        waitFor("the lists") { listOf(R.id.toc_list, R.id.recent_issues_recyclerview, R.id.recommended_issues_recyclerview).all { activity.items(it).isNotEmpty() } }
        // The shadow hands out started intents in order, one per nextStartedActivity call.
        val started = shadowOf(activity)

        // The first recommended card is expected to open issue 101.
        activity.list(R.id.recommended_issues_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(101, started.nextStartedActivity.getParcelableExtra<ContentItemViewHolder>("EXTRA_ISSUE_VIEW")!!.issueId)
        activity.findViewById<View>(R.id.issue_image).performClick()
        assertEquals(IssueCoverActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.issue_category_container).performClick()
        // The category screen is asked for the list named category_113.
        assertEquals("category_113", started.nextStartedActivity.getStringExtra(AppNavigator.EXTRA_LIST_OF))

        // Each view-all tap starts a list screen, which is built here from that very intent to
        // check its contents.
        activity.viewAll(R.id.recent_issues_recyclerview)
        val recent = Robolectric.buildActivity(IssueListActivity::class.java, started.nextStartedActivity).setup().get()
        waitFor("the recent issues") { recent.issueNames(R.id.recycler_view) == listOf("June 2024", "May 2024") }
        activity.viewAll(R.id.toc_list)
        val toc = Robolectric.buildActivity(TocListActivity::class.java, started.nextStartedActivity).setup().get()
        // The table-of-contents screen must show all three stories.
        waitFor("the whole table of contents") { toc.items(R.id.recycler_view).size == 3 }
        activity.viewAll(R.id.recommended_issues_recyclerview)
        val recommended = Robolectric.buildActivity(IssueListActivity::class.java, started.nextStartedActivity).setup().get()
        waitFor("the recommended issues") { recommended.issueNames(R.id.recycler_view) == listOf("Summer 2024", "July 2024") }
        recommended.list(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(101, shadowOf(recommended).nextStartedActivity.getParcelableExtra<ContentItemViewHolder>("EXTRA_ISSUE_VIEW")!!.issueId)
    }

    @Test
    fun aFreeIssueNeedsASignedInUserAndGoesIntoTheLibraryWithAConfirmation() {
        // Issue 102 of publication 12 is expected to be offered free.
        val activity = launch(102, publicationId = 12)
        waitFor("the free offer") { activity.button(R.id.single_issue_button).text == "Get it free" }

        activity.button(R.id.single_issue_button).performClick()
        // Without a signed-in user, the free button first asks for sign-in, started for a result.
        assertEquals(AppNavigator.ACTION_SIGN_IN, shadowOf(activity).nextStartedActivityForResult.intent.action)

        signIn()
        activity.button(R.id.single_issue_button).performClick()
        // Idles so the free-purchase dialog fragment is added before it is looked up by tag.
        idle()
        (activity.supportFragmentManager.findFragmentByTag(FreePurchaseDialogFragment.TAG) as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("the issue in the library") { activity.button(R.id.single_issue_button).text == "Read" }
        assertEquals("The issue is in your library", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidSubscriptionLeavesTheIssueUnownedAndAPaidOneOwnsIt() {
        signIn()
        val activity = launch(100)
        waitFor("the offers") { activity.text(R.id.subscribe_price) == "$9.99" }
        activity.button(R.id.subscribe_button).performClick()
        idle()
        // The multi-subscription dialog's choices form an AlertDialog list, and its first entry is
        // clicked twice below.
        val options = ((activity.supportFragmentManager.findFragmentByTag(MultisubscriptionDialogFragment.TAG) as DialogFragment)
            .dialog as AlertDialog).listView

        // With BillingPurchases unpaid, the purchase fails: a toast reports it, and the issue
        // stays unowned with "Buy issue".
        options.performItemClick(options, 0, 0)
        idle()
        assertEquals("Google Play did not complete the purchase.", ShadowToast.getTextOfLatestToast())
        assertEquals("Buy issue", activity.button(R.id.single_issue_button).text)

        // Once the stub pays, the same choice should leave the issue ready to add to the library.
        BillingPurchases.paid = true
        options.performItemClick(options, 0, 0)
        waitFor("the subscribed issue") { activity.button(R.id.single_issue_button).text == "Add to library" }

        // the subscription's issue goes into the library and opens; so do its stories
        activity.button(R.id.read_aycr_button).performClick()
        // Both the new label and the reader's open request must appear.
        waitFor("the issue in the reader") { activity.button(R.id.single_issue_button).text == "Read" && "open issue 100" in Reader.requests }
        // The first story of the table of contents should open that article of the issue in the
        // reader.
        activity.list(R.id.toc_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the story in the reader") { "open issue 100 article 1000" in Reader.requests }
    }

    @Test
    fun aSubscribeClickReportsTheBannerCampaignOrElseTheSubscriptionAndItsCoupon() {
        signIn()
        // Waits for the prices, clicks subscribe, and reads the campaign id and subscription name
        // from the last analytics hit with that single event name.
        val reported = { activity: MagazineProfileActivity ->
            waitFor("the offers") { activity.text(R.id.subscribe_price) == "$9.99" }
            activity.button(R.id.subscribe_button).performClick()
            AnalyticsRecorder.hits.last { it.names == listOf("ClickIssueProfileSubscribe") }.params
                .let { listOf(it["banner_campaign_id"], it["subscription_name"]) }
        }
        // Without a campaign extra, both the banner campaign and the subscription name are
        // reported.
        assertEquals(listOf("SUMMER24", "Harbour Weekly monthly"), reported(launch(100)))
        // With a campaign-code extra, that code is reported as the banner campaign and no
        // subscription name is reported.
        assertEquals(listOf("SPRING", null), reported(launch(Intent().putExtra("EXTRA_CAMPAIGN_CODE", "SPRING")
            .putExtra("EXTRA_ISSUE_VIEW", ContentItemViewHolder(10, 100, null, null, null)))))
    }

    @Test
    fun aSubscriptionWithoutAnOfferShowsItsRegularPrice() {
        val activity = launch(100)
        waitFor("the offers") { activity.text(R.id.subscribe_price) == "$9.99" }
        // an issue to add to the library keeps its read button, and with it the subscription's views
        activity.render(IssueStatus.SingleIssue(activity.getString(R.string.add_library_button)))
        // A subscription without an offer shows the regular-price container with its price, while
        // the offer view is gone.
        activity.render(IssueStatus.Subscription("Subscribe", hasOffer = false, regularPrice = "$5.99"))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.subscribe_price_container, R.id.subscribe_price_with_offer)
            .map { activity.findViewById<View>(it).visibility })
        assertEquals("$5.99", activity.text(R.id.subscribe_price))
    }

    @Test
    fun backFromAnotherScreenADownloadStillClosesTheForbiddenDownloadDialog() {
        val controller = Robolectric.buildActivity(MagazineProfileActivity::class.java, Intent(application, MagazineProfileActivity::class.java)
            .putExtra("EXTRA_ISSUE_VIEW", ContentItemViewHolder(10, 100, null, null, null))).setup()
        // Pause, stop, restart and resume before the error is rendered, as when coming back from
        // another screen.
        controller.pause().stop().restart().resume()
        val activity = controller.get()
        // Rendering the forbidden-download error must add ForbiddenErrorDialogFragment.
        activity.render(IssueStatus.Error(IssueErrorType.ForbiddenDownload, 10, 100))
        idle()
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag(ForbiddenErrorDialogFragment.TAG)?.isAdded)
        // A DownloadProgressEvent posted on the default EventBus must remove that dialog.
        EventBus.getDefault().post(DownloadProgressEvent(100, 100))
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(ForbiddenErrorDialogFragment.TAG))
    }

    @Test
    fun aPaidIssueIsBoughtThroughPlayOnlyOncePaidAndThenOpensInTheReader() {
        signIn()
        val activity = launch(101, publicationId = 11)
        waitFor("the offer") { activity.text(R.id.issue_name) == "Summer 2024" }
        assertEquals("Buy issue", activity.button(R.id.single_issue_button).text)
        activity.button(R.id.single_issue_button).performClick()
        idle()
        // Here the failure shows in an AlertDialog instead of a toast, and its message view
        // carries the text.
        assertEquals("Google Play did not complete the purchase.",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing is recorded as owned while the purchase fails.
        assertEquals(emptyList<String>(), BillingPurchases.owned)

        BillingPurchases.paid = true
        activity.button(R.id.single_issue_button).performClick()
        // Once paid, the same button should become "Read", and a further tap must reach the
        // reader.
        waitFor("the bought issue") { activity.button(R.id.single_issue_button).text == "Read" }
        activity.button(R.id.single_issue_button).performClick()
        waitFor("the issue in the reader") { "open issue 101" in Reader.requests }
    }

    @Test
    fun aNetworkFailureOffersARetryThatReloads() {
        // frames a step at a time, as the start command runs them, so that the host's first frames
        // do not run the snackbar's time out before the window is looked at
        ShadowChoreographer.setPaused(true)
        // Offline from the start, so the first load fails and the snackbar offers a retry.
        backend.offline = true
        val activity = launch(100)
        // The snackbar text is compared after toString. A missing view gives the string "null", so
        // the check keeps failing until the snackbar is shown.
        idleUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() == "No connection. Check your network and try again." }

        backend.offline = false
        // Clearing the name first means the wait below can only pass after a fresh reload.
        activity.findViewById<TextView>(R.id.issue_name).text = ""
        // The snackbar's action is the retry.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor("the issue again") { activity.text(R.id.issue_name) == "June 2024" }
    }

    @Test
    fun followTogglesAndPersistsAndShareStartsTheChooser() {
        signIn()
        val activity = launch(101, publicationId = 11)
        waitFor("the issue") { activity.text(R.id.issue_name) == "Summer 2024" }
        // followIcon reads the resource id that the toolbar icon's drawable was created from.
        assertEquals(R.drawable.ic_follow_publication_empty, activity.followIcon())

        activity.findViewById<View>(com.calnovo.sdk.R.id.toolbar_action_follow_publication).performClick()
        waitFor("following") { activity.followIcon() == R.drawable.ic_follow_publication_filled }
        // A second launch of the same issue must also show following, so the state outlives the
        // first screen.
        val again = launch(101, publicationId = 11)
        waitFor("still following") { again.followIcon() == R.drawable.ic_follow_publication_filled }

        again.findViewById<View>(R.id.toolbar_action_share).performClick()
        // Share starts a chooser that wraps an ACTION_SEND intent, whose text names the issue and
        // the publication.
        val chooser = shadowOf(again).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, send.action))
        assertEquals("Summer 2024 of Trail Monthly, on the newsstand", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The publication id defaults to 10, and the view holder's other fields are left null.
     */
    private fun launch(issueId: Int, publicationId: Int = 10) =
        launch(Intent().putExtra("EXTRA_ISSUE_VIEW", ContentItemViewHolder(publicationId, issueId, null, null, null)))

    /**
     * The caller's extras are copied onto an explicit intent for the activity, and setup takes the
     * activity to resumed and visible.
     */
    private fun launch(extras: Intent): MagazineProfileActivity = Robolectric.buildActivity(MagazineProfileActivity::class.java,
        Intent(application, MagazineProfileActivity::class.java).putExtras(extras)).setup().get()

    /**
     * Stores user 502 directly in the repository, so no sign-in screen runs.
     */
    private fun signIn() = application.applicationComponent.userManagerRepository().saveUser(502, "new@example.com", false)

    /**
     * Runs all tasks due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds; the backend answers on other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 400 rounds of idle and a 25 ms sleep, about 10 seconds in all, before failing with
        // the named condition.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("no $what")
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun AppCompatActivity.button(id: Int) = findViewById<CalnovoConversionButton>(id)

    /**
     * The id may name a RecyclerView itself, or a titled container holding one under
     * titled_recycler_list.
     */
    private fun AppCompatActivity.list(id: Int): RecyclerView =
        findViewById<View>(id).let { it as? RecyclerView ?: it.findViewById(R.id.titled_recycler_list) }

    /**
     * Empty when the adapter has no list yet.
     */
    private fun AppCompatActivity.items(id: Int) = (list(id).adapter as ContentItemAdapter).list?.items.orEmpty()

    private fun AppCompatActivity.issueNames(id: Int) = items(id).map { (it as ContentItemViewHolder).issueName }

    /**
     * Taps the view-all control inside the titled container.
     */
    private fun AppCompatActivity.viewAll(id: Int) = findViewById<View>(id).findViewById<View>(R.id.titled_recycler_view_all).performClick()

    private fun AppCompatActivity.followIcon() =
        shadowOf(findViewById<ImageButton>(com.calnovo.sdk.R.id.toolbar_action_follow_publication).drawable).createdFromResId
}
