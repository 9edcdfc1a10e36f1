/*
 * Tests the profile tab and the screens it leads to under Robolectric. It covers the rows shown to
 * signed-out and signed-in users, the intent each row starts, sign-out and its failure, test-mode
 * toggling, stored preferences, support and contact options, library sync, store choice and
 * password change. Each test builds a screen with open (an AccountScreen, or null for the tab
 * itself) or start, reads its rows with texts, taps them by label and checks the intent that
 * nextStarted returns. Sign-in state, the fake backend and configured resources come from the
 * inherited ProfileScreens helpers, so signIn is called before opening any screen that expects a
 * user.
 */
package app.profile

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.CompoundButton
import app.navigation.AppNavigator
import app.profile.contract.screen.AccountScreen
import app.profile.presenter.AccountPresenter
import app.profile.presenter.SupportPresenter
import app.ui.binding.ActivityChangePasswordBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.AccountActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.ChangePasswordActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.GiapMigrationInfoActivity
import com.calnovo.baseapplication.common.presentation.profile.view.activity.InternationalStoresActivity
import com.calnovo.baseapplication.common.presentation.profile.view.fragment.PreferencesFragment
import com.calnovo.baseapplication.common.presentation.web.view.activity.WebViewActivity
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.gigya.android.sdk.Gigya
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.AnalyticsRecorder
import stubs.ZendeskActivity

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : ProfileScreens() {

    /**
     * Reads which account sub-screen an AccountActivity intent targets; the tests compare it with
     * the AccountScreen name as a string, such as "ACCOUNT".
     */
    private fun Intent.accountScreen() = getStringExtra(AccountActivity.EXTRA_ACCOUNT_SCREEN)

    /**
     * Reads the address a WebViewActivity intent will load, used to check each link row's target.
     */
    private fun Intent.url() = getStringExtra(WebViewActivity.EXTRA_URL)

    @Test
    fun profileTabListsTheRowsOfASignedOutAndASignedInUserAndEachRowReachesItsResult() {
        // Null opens the tab's top-level list rather than one AccountScreen; signed out, it has no
        // e-mail, payment or followed rows.
        val signedOut = open(null)
        assertEquals(listOf("Sign in", "Preferences", "Support", "About", "Store | United States"), signedOut.texts())
        // Showing the tab records a screen hit named More then profile with the analytics stub.
        assertTrue(AnalyticsRecorder.hits.any { it.kind == "screen" && it.names == listOf("More", "profile") })
        signedOut.tap("Sign in")
        // Sign-in is started for a result, so it appears under nextStartedActivityForResult and
        // not through nextStarted.
        assertEquals(AppNavigator.ACTION_SIGN_IN, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // After signIn the tab is rebuilt with open, so the new list reflects the signed-in user;
        // the user's e-mail heads it.
        signIn()
        val signedIn = open(null)
        assertEquals(listOf("reader@example.com", "Payment information", "Followed publications", "Preferences", "Support", "About",
            "Store | United States"), signedIn.texts())
        signedIn.tap("reader@example.com")
        assertEquals("ACCOUNT", nextStarted().accountScreen())
        signedIn.tap("Payment information")
        // Payment information opens the payment summary and names "settings" as the screen it came
        // from.
        nextStarted().let { assertEquals(listOf(AppNavigator.ACTION_PAYMENT_SUMMARY, "settings"), listOf(it.action, it.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"))) }
        signedIn.tap("Followed publications")
        nextStarted().let {
            // Followed publications opens the issue list for the signed-in user's ID, 501, marked
            // as the followed list.
            assertEquals(listOf(AppNavigator.ACTION_ISSUE_LIST, "followed_publications", 501, true), listOf(it.action,
                it.getStringExtra(AppNavigator.EXTRA_LIST_OF), it.getIntExtra(AppNavigator.EXTRA_USER_ID, 0), it.getBooleanExtra(AppNavigator.EXTRA_IS_FOLLOWED_LIST, false)))
        }
        // Each tap is read back at once with nextStarted, so the three results line up with the
        // three labels in order.
        assertEquals(listOf("PREFERENCES", "SUPPORT", "ABOUT"), listOf("Preferences", "Support", "About").map { signedIn.tap(it); nextStarted().accountScreen() })
        signedIn.tap("Store")
        // The store row opens the store chooser rather than an account sub-screen.
        assertEquals(InternationalStoresActivity::class.java.name, nextStarted().component!!.className)

        // with GIAP migration on, the first payment row tells where the payment information went
        val giap = show(PreferencesFragment.createPresenter(null, fragment, configured(R.bool.giap_migration_info to true)))
        // With giap_migration_info set to true, the list holds two rows labelled Payment
        // information, at indexes 1 and 2.
        assertEquals(listOf("reader@example.com", "Payment information", "Payment information"), giap.texts().take(3))
        // Clicking by index picks the first of the two rows with the same label, the one that
        // leads to the migration info screen.
        giap[1].performClick()
        assertEquals(GiapMigrationInfoActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun profileTabOnAFirstLaunchWithTheBackendUnreachableShowsTheNetworkError() {
        // The backend goes offline before the activity exists, so the profile tab's first load
        // fails.
        backend.offline = true
        // EXTRA_SELECTED_TAB makes HomeActivity open straight on the profile tab.
        activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SELECTED_TAB, R.id.tab_profile)).setup().get()
        // await takes a lambda that returns null until the result is ready, as its takeIf uses
        // show, and then hands back that value.
        assertEquals(app.getString(R.string.network_error), await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun accountRowsOpenTheirScreensAndSignOutLogsOutAtTheBackendAndReturnsHome() {
        signIn()
        // Registers session 501 with the fake backend, so the test can see sign-out remove it.
        backend.sessions += 501
        // Stores the current Gigya logout count, so a later comparison shows whether sign-out
        // called Gigya.
        val gigyaLogouts = Gigya.getInstance().logouts
        // The USER_ID screen lists only the signed-in user's ID.
        assertEquals(listOf("501"), open(AccountScreen.USER_ID).texts())
        val rows = open(AccountScreen.ACCOUNT)
        assertEquals(listOf("reader@example.com", "User ID", "Change password", "Sign out"), rows.texts())
        rows.tap("User ID")
        assertEquals("USER_ID", nextStarted().accountScreen())
        rows.tap("Change password")
        assertEquals(ChangePasswordActivity::class.java.name, nextStarted().component!!.className)

        rows.tap("Sign out")
        // Sign out first asks for confirmation; pressing the positive button runs the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val home = nextStarted()
        // Home is started with FLAG_ACTIVITY_CLEAR_TOP and without a selected-tab extra.
        assertEquals(listOf(HomeActivity::class.java.name, true, false), listOf(home.component!!.className,
            home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0, home.hasExtra(HomeActivity.EXTRA_SELECTED_TAB)))
        assertFalse(isSignedIn())
        // The backend no longer holds the user's session after the logout request.
        assertFalse(501L in backend.sessions)
        // Gigya is not configured
        assertEquals(gigyaLogouts, Gigya.getInstance().logouts)

        // where it is, its session ends too
        signIn()
        (PreferencesFragment.createPresenter(AccountScreen.ACCOUNT, fragment, configured(R.bool.has_gigya to true)) as AccountPresenter).signOut()
        // The Gigya logout is awaited, and the test passes once the count is exactly one more than
        // the stored value.
        await { Gigya.getInstance().logouts.takeIf { it == gigyaLogouts + 1 } }
        assertFalse(isSignedIn())
    }

    @Test
    fun aFailedLogoutShowsTheErrorAndKeepsTheSession() {
        signIn()
        val rows = open(AccountScreen.ACCOUNT)
        // Shutting the backend down after the screen is built makes only the logout request fail.
        backend.shutdown()
        rows.tap("Sign out")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A failed logout shows unexpected_error, not network_error, and the user stays signed in.
        assertEquals(app.getString(R.string.unexpected_error), await { ShadowToast.getTextOfLatestToast() })
        assertTrue(isSignedIn())
    }

    @Test
    fun aboutRowsOpenTheirPagesAndTheEleventhTapOnTheVersionTogglesTestModeWhichPersists() {
        val rows = open(AccountScreen.ABOUT)
        assertEquals(listOf("Terms of service", "Privacy policy", "Third-party libraries", "California privacy rights",
            "Do not sell my personal information", "Version 1.48.2 | Powered by Calnovo Pro v1.48.2"), rows.texts())
        // The first five rows each open a WebViewActivity; the third loads a bundled raw file
        // rather than a web page.
        assertEquals(listOf("https://www.example.com/terms", "https://www.example.com/privacy", "file:///android_res/raw/third_party_licenses.html",
            "https://www.example.com/ccpa", "https://www.example.com/do-not-sell"), rows.take(5).map { it.performClick(); nextStarted().url() })
        // A separate ConfigurationRepository reads the stored test-mode flag, independently of the
        // About screen's own state.
        val configuration = ConfigurationRepository(app, ResourcesRepository(app))

        // Ten taps on the version row leave the mode unchanged; the eleventh tap flips it.
        repeat(10) { rows.last().performClick() }
        assertFalse(configuration.isTestModeEnabled())
        rows.last().performClick()
        assertTrue(configuration.isTestModeEnabled())
        assertEquals("Test mode is on", ShadowToast.getTextOfLatestToast())

        // a new About screen reads the stored mode, so its eleventh tap turns it off
        val again = open(AccountScreen.ABOUT)
        // The new screen counts from zero again, so it needs eleven taps, and it flips the stored
        // on state to off.
        repeat(11) { again.last().performClick() }
        assertFalse(configuration.isTestModeEnabled())
        assertEquals("Test mode is off", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun preferencesMenuOpensEachPreferenceAndSendsASignedOutUserFromNotificationsToSignIn() {
        val signedOut = open(AccountScreen.PREFERENCES)
        // Signed out, Notifications is still listed, but tapping it leads to sign-in.
        assertEquals(listOf("Library", "Downloads", "Reader", "Notifications"), signedOut.texts())
        signedOut.tap("Notifications")
        // The sign-in started from Notifications uses request code 1009.
        shadowOf(activity).nextStartedActivityForResult.let { assertEquals(listOf(AppNavigator.ACTION_SIGN_IN, 1009), listOf(it.intent.action, it.requestCode)) }
        // The other three rows open their AccountScreen whether or not a user is signed in.
        assertEquals(listOf("LIBRARY_STORAGE", "DOWNLOAD_OPTIONS", "READER"), listOf("Library", "Downloads", "Reader").map { signedOut.tap(it); nextStarted().accountScreen() })

        signIn()
        open(AccountScreen.PREFERENCES).tap("Notifications")
        assertEquals("NOTIFICATIONS", nextStarted().accountScreen())
        val notifications = open(AccountScreen.NOTIFICATIONS)
        assertEquals(listOf("Notifications", "New issue e-mails | An e-mail when a new issue of a publication you follow is out.",
            "Offers and news | E-mails about offers and news."), notifications.texts())
        // Row 2 is Offers and news; the switch is read on a freshly opened screen, which shows
        // that the click stored the change and did not only redraw it.
        notifications[2].findViewById<CompoundButton>(R.id.switchBtn).performClick()
        assertTrue(open(AccountScreen.NOTIFICATIONS)[2].findViewById<CompoundButton>(R.id.switchBtn).isChecked)
    }

    @Test
    fun readerAndDownloadPreferencesAreSavedAndReadBack() {
        val downloads = open(AccountScreen.DOWNLOAD_OPTIONS)
        assertEquals(listOf("Downloads", "Download over mobile data | Issues download over mobile data as well as Wi-Fi."), downloads.texts())
        // Mobile-data downloads start off; apply checks this before the click turns them on.
        downloads[1].findViewById<CompoundButton>(R.id.switchBtn).apply { assertFalse(isChecked) }.performClick()
        assertTrue(open(AccountScreen.DOWNLOAD_OPTIONS)[1].findViewById<CompoundButton>(R.id.switchBtn).isChecked)

        val reader = open(AccountScreen.READER)
        assertEquals(listOf("Reader", "Page thumbnails | Show the page thumbnails below the pages.", "Reading mode | How issues open. | Pages"), reader.texts())
        // Page thumbnails start on; the click turns them off.
        reader[1].findViewById<CompoundButton>(R.id.switchBtn).apply { assertTrue(isChecked) }.performClick()
        reader[2].performClick()
        // Row 2 opens a choice dialog; picking item 1 gives Text as the reading mode, as the
        // read-back row shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val readBack = open(AccountScreen.READER)
        assertFalse(readBack[1].findViewById<CompoundButton>(R.id.switchBtn).isChecked)
        assertEquals("Reading mode | How issues open. | Text", readBack[2].text())
    }

    @Test
    fun supportRowsAndContactUsByConfigurationOrTheNetworkError() {
        val rows = open(AccountScreen.SUPPORT)
        assertEquals(listOf("How to navigate", "FAQs and help", "Visit our website", "Contact us"), rows.texts())
        rows.tap("How to navigate")
        assertEquals("HOW_TO_NAVIGATE", nextStarted().accountScreen())
        rows.tap("Visit our website")
        assertEquals("https://www.example.com/", nextStarted().url())
        rows.tap("FAQs and help")
        nextStarted().let {
            // FAQs and help opens the Zendesk help centre, and the request sent with it limits the
            // categories to 1001 and 1002.
            assertEquals("Help centre", it.getStringExtra(ZendeskActivity.EXTRA_SCREEN))
            assertTrue(it.getStringExtra(ZendeskActivity.EXTRA_REQUEST)!!.contains("categories: 1001, 1002"))
        }
        rows.tap("Contact us")
        assertEquals(ZendeskActivity.CONTACT_US, nextStarted().getStringExtra(ZendeskActivity.EXTRA_SCREEN))

        // With zendesk_show_contact_us off, Contact us opens contact_us_url in the web view, with
        // the app version added as a query parameter.
        val zendeskOff = R.bool.zendesk_show_contact_us to false
        show(PreferencesFragment.createPresenter(AccountScreen.SUPPORT, fragment, configured(zendeskOff)) as SupportPresenter).tap("Contact us")
        assertTrue(nextStarted().url()!!.startsWith("https://www.example.com/contact?app_version=1.48.2&"))
        // When the address is also empty, Contact us falls back to e-mail: the started intent
        // carries a SENDTO mailto intent in EXTRA_INTENT, and its body includes the app version.
        show(PreferencesFragment.createPresenter(AccountScreen.SUPPORT, fragment, configured(zendeskOff, R.string.contact_us_url to ""))).tap("Contact us")
        val email = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:support@example.com"), listOf(email.action, email.dataString))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version: 1.48.2"))

        // With no active network, Contact us shows the network error toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open(AccountScreen.SUPPORT).tap("Contact us")
        assertEquals(app.getString(R.string.network_error), await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun howToNavigateListsTheReadersGestures() {
        // Only the text before " | " is compared, which is each gesture's title without its
        // description.
        assertEquals(listOf("Tap", "Swipe", "Page mode", "Text mode", "Text tools", "Bookmarks", "Pages overview"),
            open(AccountScreen.HOW_TO_NAVIGATE).texts().map { it.substringBefore(" | ") })
    }

    @Test
    fun syncLibraryFetchesTheUsersLibraryAndLeadsToHelpAndTheLibraryTab() {
        signIn()
        open(AccountScreen.LIBRARY_STORAGE).let { rows ->
            assertEquals(listOf("Library", "Storage", "Sync library"), rows.texts().map { it.substringBefore(" | ") })
            // Sync library starts another activity, which start then builds from that intent so
            // its rows can be read.
            rows.tap("Sync library")
        }
        val rows = start(nextStarted())
        assertEquals(listOf("Sync now", "FAQs and help", "Go to the library"), rows.texts())
        rows.tap("Sync now")
        // The sync answers later; the first row's text changes to the synced count, 3 issues from
        // the fake backend.
        await { rows().first().text().takeIf { it == "Library synced: 3 issues" } }
        rows.tap("FAQs and help")
        assertEquals(ZendeskActivity::class.java.name, nextStarted().component!!.className)
        rows.tap("Go to the library")
        shadowOf(activity).nextStartedActivityForResult.let {
            // Go to the library returns to HomeActivity on the library tab, started for a result
            // with request code 1008.
            assertEquals(listOf(R.id.tab_library, 1008), listOf(it.intent.getIntExtra(HomeActivity.EXTRA_SELECTED_TAB, 0), it.requestCode))
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        rows().tap("Sync now")
        // Offline, Sync now shows the network error right away, and the toast is read without
        // await.
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun choosingAnInternationalStoreMakesItCurrent() {
        val stores = start(Intent(app, InternationalStoresActivity::class.java))
        assertEquals(listOf("United States", "Deutschland"), stores.texts())
        // Only the current store, United States, has its radio checked.
        assertEquals(listOf(true, false), stores.map { it.findViewById<CompoundButton>(R.id.radio).isChecked })
        stores.tap("Deutschland")
        // Picking a store finishes the chooser, and the profile tab's last row then names the new
        // store.
        assertTrue(activity.isFinishing)
        assertEquals("Store | Deutschland", open(null).last().text())
    }

    @Test
    fun changePasswordNeedsTheCurrentPasswordAndTheNewOneTwice() {
        signIn()
        activity = Robolectric.setupActivity(ChangePasswordActivity::class.java)
        // Binds the form to the first child of the content view, which is the layout the activity
        // set.
        val form = ActivityChangePasswordBinding.bind((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Fills all three fields and presses confirm, so each case below sends a complete form.
        fun change(old: String, new: String, again: String) = with(form) {
            oldPasswordField.setText(old)
            newPasswordField.setText(new)
            confirmPasswordField.setText(again)
            confirmButton.performClick()
        }
        // Mismatched new passwords are rejected on the confirm field at once, without await, even
        // though the current password is correct.
        change("harbour-tide-7", "new-pass-1", "new-pass-2")
        assertEquals("Enter the same new password twice.", form.confirmPasswordTip.error)
        change("wrong", "new-pass-1", "new-pass-1")
        // A wrong current password only shows an error after the request returns, so the test
        // awaits the error.
        assertEquals("The current password is wrong.", await { form.oldPasswordTip.error })
        change("harbour-tide-7", "new-pass-1", "new-pass-1")
        // Valid input finishes the activity; the test waits for this before it reads the success
        // toast.
        await { activity.isFinishing.takeIf { it } }
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
    }
}
