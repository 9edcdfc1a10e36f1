/*
 * Tests the home screen's storefront tab under Robolectric against a NewsstandBackend started for
 * each test. The backend's address reaches NetworkModule through a system property. Each test
 * opens HomeActivity, waits until the storefront list settles, and then either compares its rows
 * with the layout that storefront builds or checks what a click starts. The backend's offline flag
 * drives the error, retry, refresh and network-callback cases. BillingPurchases records purchases,
 * and it is reset after each test together with the property.
 */
package app.storefront.view

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.navigation.AppNavigator
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.common.presentation.issue.view.custom.MultisubscriptionDialogFragment
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.network.di.NetworkModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import stubs.BillingPurchases
import testing.waitFor

/** Tall and wide enough for every row and item of the catalogue's storefront to be laid out. */
@Config(qualifiers = "w1200dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class StorefrontFragmentTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own backend.
     */
    private val backend = NewsstandBackend()
    private lateinit var activity: HomeActivity

    @Before
    fun startBackend() {
        // Set before any activity starts, so the app's requests go to this backend.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopBackend() {
        // Resets the shared system property and the static BillingPurchases state, which would
        // otherwise carry over into the next test.
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        BillingPurchases.paid = false
        BillingPurchases.owned.clear()
    }

    /** Starts the launcher (the home screen on its storefront tab), as reader@example.com when [signedIn]. */
    private fun openHome(signedIn: Boolean) {
        // The user is saved before the activity is built, so the first storefront load runs as
        // that user.
        if (signedIn) (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent
            .userManagerRepository().saveUser(501, "reader@example.com", false)
        // setup takes the activity through create, start and resume, so the storefront begins
        // loading.
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Looked up on each access, so it always reads from the current activity.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private val errorView get() = activity.findViewById<View>(R.id.viewstub_error_view)

    private fun selectTab(id: Int) {
        // Selecting the item switches tabs, and running the pending transactions applies the
        // fragment change before the test goes on.
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = id
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** Clicks the banner at [index], as its page in the banner row would be clicked. */
    private fun clickBanner(index: Int) {
        // Uses the first ViewPager child of the list, the banner row; instantiateItem builds the
        // page at that index, so it can be clicked even when it is off screen.
        val pager = children(list).first { it is ViewPager } as ViewPager
        (pager.adapter!!.instantiateItem(pager, index) as View).performClick()
    }

    /**
     * Lists a group's direct children in order.
     */
    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    /**
     * Collects the non-empty text of visible TextViews depth-first; isShown drops views hidden by
     * any ancestor, so only what a user would see is returned.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> children(view).flatMap(::texts)
        else -> emptyList()
    }

    /** Each row as it shows: the banner pager's page count, the categories, or a list's title and items. */
    private fun rows() = children(list).map { row ->
        if (row is ViewPager) "${row.adapter?.count} banners" else texts(row).joinToString()
    }

    /**
     * Expected rows in display order; listOfNotNull leaves out the favourites row when it is
     * empty, so a signed-out list has six rows.
     */
    private fun storefront(favourites: List<String>, banners: Int) = listOfNotNull(
        "$banners banners",
        "News, Food, Outdoors",
        "Recommended for you, View all, Trail Monthly, Summer 2024, Kitchen Table, July 2024, Harbour Weekly, June 2024",
        favourites.takeIf { it.isNotEmpty() }?.let { "Your favourites, View all, " + it.joinToString() },
        "Latest issues, View all, Harbour Weekly, June 2024, Trail Monthly, Summer 2024, Kitchen Table, July 2024",
        "Top stories, View all, Ridge walks, Five days up high, The tide tables, Reading the coast",
        "Publications, View all, Trail Monthly, Summer 2024, Harbour Weekly, June 2024"
    )

    @Test
    fun homeScreenShowsTheStorefrontWithRecommendationsAndFavouritesOfTheSignedInUser() {
        openHome(signedIn = true)
        // waitFor keeps comparing rows with the expected list until they match; signed in, there
        // are four banners and a favourites row of two issues.
        waitFor(storefront(listOf("Kitchen Table", "July 2024", "Harbour Weekly", "June 2024"), banners = 4), ::rows)
    }

    /** A signed-out user also gets the product and the sign-up banners, and no favourites. */
    @Test
    fun signedOutUserGetsEveryBanner() {
        openHome(signedIn = false)
        waitFor(storefront(emptyList(), banners = 6), ::rows)
    }

    @Test
    fun failedFirstLoadShowsTheErrorViewAndRetryLoads() {
        // Offline before the home screen opens, so the first load fails.
        backend.offline = true
        openHome(signedIn = false)
        waitFor(View.VISIBLE) { errorView.visibility }
        // A failed first load lays out no rows at all.
        assertEquals(0, list.childCount)
        backend.offline = false
        // With the backend back online, the error view's button retries the load; the full
        // storefront then appears and the error view hides.
        errorView.findViewById<View>(R.id.empty_state_view_cta_b).performClick()
        waitFor(storefront(emptyList(), banners = 6), ::rows)
        assertEquals(View.GONE, errorView.visibility)
    }

    @Test
    fun failedRefreshKeepsTheRowsAndShowsASnackbar() {
        openHome(signedIn = false)
        // Six children means the signed-out storefront has fully loaded.
        waitFor(6) { list.childCount }
        backend.offline = true
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StorefrontFragment).refresh()
        val message = activity.getString(R.string.network_error)
        // The snackbar is not inside the list, so its text is searched for across the whole
        // window.
        waitFor(true) { message in texts(activity.window.decorView) }
        assertEquals(View.GONE, errorView.visibility)
        // Unlike a failed first load, the rows stay as they were and the error view stays hidden.
        assertEquals(storefront(emptyList(), banners = 6), rows())
    }

    @Test
    fun issueClickOpensTheIssueProfileForAResult() {
        openHome(signedIn = false)
        waitFor(6) { list.childCount }
        // Finds the row whose first shown text is its title, Latest issues.
        val latest = children(list).first { texts(it).firstOrNull() == "Latest issues" } as BaseTitledRecyclerView
        val covers = latest.findViewById<RecyclerView>(R.id.titled_recycler_list)
        // Clicks the second cover in that row.
        covers.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MagazineProfileActivity::class.java.name, started.intent.component?.className)
        assertEquals(AppNavigator.REQUEST_ISSUE_PROFILE, started.requestCode)
        // The issue is passed as a parcelable ContentItemViewHolder under the key
        // EXTRA_ISSUE_VIEW.
        val issue = started.intent.getParcelableExtra<ContentItemViewHolder>("EXTRA_ISSUE_VIEW")!!
        assertTrue(issue.issueId == 101 && issue.publicationId == 11)
    }

    /** The storefront's first load answers after the user has left for another tab; coming back loads it again. */
    @Test
    fun leavingTheStorefrontBeforeItLoadsAndComingBack() {
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions that escape on this thread, so the test can assert at the end that
        // none occurred.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Created and started but not yet resumed.
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        activity = home.get()
        // the main looper takes the load's answer only from here on
        selectTab(R.id.tab_library)
        // Gives the load time to answer while another tab is selected.
        Thread.sleep(1000)
        // Resuming lets the main looper deliver the answer, now that the storefront is no longer
        // the selected tab.
        home.resume().visible()
        selectTab(R.id.tab_storefront)
        waitFor(storefront(emptyList(), banners = 6), ::rows)
        // Removes the collecting handler before the assertion.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aNetworkThatBecomesAvailableReloadsTheStorefrontWhileItIsShown() {
        backend.offline = true
        openHome(signedIn = false)
        waitFor(View.VISIBLE) { errorView.visibility }
        backend.offline = false
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Simulates the network returning by calling onAvailable on every registered callback; the
        // storefront then reloads without a retry tap.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor(storefront(emptyList(), banners = 6), ::rows)
        selectTab(R.id.tab_library)
        // Leaving the storefront tab unregisters its callback, so none remain.
        assertEquals(emptySet<Any>(), connectivity.networkCallbacks)
    }

    /** The campaign banner's list hands the campaign on to an issue's profile, which shows its promo. */
    @Test
    fun campaignBannerShowsItsPromoOnAnIssueOfItsList() {
        openHome(signedIn = false)
        waitFor(6) { list.childCount }
        // Banner 3 is the campaign banner; its click starts an issue list.
        clickBanner(3)
        // The started intent is used to build a real IssueListActivity, so what it carries reaches
        // the next screen.
        val issueList = Robolectric.buildActivity(IssueListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val covers = issueList.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(3) { covers.childCount }
        covers.getChildAt(0).performClick()
        // The profile is built from the intent the issue list started, so the campaign passes
        // through both screens.
        val profile = Robolectric.buildActivity(MagazineProfileActivity::class.java, shadowOf(issueList).nextStartedActivity).setup().get()
        waitFor("Summer offer: your first month for \$1.99") { profile.findViewById<TextView>(R.id.promo_text).text.toString() }
    }

    /** A signed-out user who picks a plan of a product banner signs in first; only a completed sign-in buys it. */
    @Test
    fun productBannerPurchaseAsksASignedOutUserToSignInFirst() {
        // Reset in stopBackend.
        BillingPurchases.paid = true
        openHome(signedIn = false)
        waitFor(6) { list.childCount }
        clickBanner(1)
        // Idling the main looper lets the banner's plan dialog fragment be added.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(MultisubscriptionDialogFragment.TAG) as DialogFragment
        val plans = (dialog.dialog as AlertDialog).listView
        waitFor(1) { plans.count }
        // Picks the first and only plan while signed out, which starts sign-in for a result.
        plans.performItemClick(plans, 0, 0)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppNavigator.ACTION_SIGN_IN to AppNavigator.REQUEST_SIGN_IN, signIn.intent.action to signIn.requestCode)
        // A cancelled sign-in buys nothing.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), BillingPurchases.owned)

        (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent
            .userManagerRepository().saveUser(502, "new@example.com", false)
        // The user was saved just before, as a completed sign-in would do, and the OK result then
        // lets the purchase go ahead.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        // the dialog closes once the backend has taken the order; the single pick is bought once
        waitFor(false) { dialog.isAdded }
        // The purchase is recorded by the billing stub under the product ID as a string, and by
        // the backend as the number 900.
        assertEquals(listOf("900"), BillingPurchases.owned)
        assertEquals(listOf(900), backend.orders)
        // a later sign-in (the sign-up banner's) still reaches the closed dialog, which buys nothing more
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        // Still one order: the repeated result does not order again.
        assertEquals(listOf(900), backend.orders)
    }
}
