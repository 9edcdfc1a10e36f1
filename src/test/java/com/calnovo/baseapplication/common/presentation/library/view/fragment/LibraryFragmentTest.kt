/*
 * Runs HomeActivity on its library tab under Robolectric against a local NewsstandBackend. It
 * covers the signed-out prompt, bulk archive through the action mode, and the archive, unarchive,
 * download, delete and remove items of the long-press options sheet. Before each test,
 * NetworkModule is pointed at the backend through a system property; afterwards the property is
 * cleared. Results arrive asynchronously, so each step reads the attached rows' titles and uses
 * waitFor until they match the list it expects. Tabs are chosen by position: after archiving, the
 * issues appear at position 3, and after a download, at position 2.
 */
package com.calnovo.baseapplication.common.presentation.library.view.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.recyclerview.widget.RecyclerView
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.network.di.NetworkModule
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.Reader
import java.util.concurrent.TimeUnit
import testing.waitFor

/** Wide enough for the action mode to show all its items as buttons. */
@Config(qualifiers = "w640dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {

    private val backend = NewsstandBackend()
    private val application get() = RuntimeEnvironment.getApplication() as CalnovoApplication
    private lateinit var activity: HomeActivity

    @Before
    fun startBackend() {
        // The property must be set before the activity builds its network stack, or requests would
        // not reach this backend.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
        // Reader.downloadedIssues is static and outlives a test. Clearing it keeps an earlier
        // download out of the downloaded tab.
        Reader.downloadedIssues.clear()
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /** Opens the home screen on its library tab, as reader@example.com unless signed out. */
    private fun openLibrary(signedIn: Boolean = true) {
        if (signedIn) application.applicationComponent.userManagerRepository().saveUser(501, "reader@example.com", false)
        activity = Robolectric.buildActivity(HomeActivity::class.java,
            Intent().putExtra(HomeActivity.EXTRA_SELECTED_TAB, R.id.tab_library)).setup().get()
    }

    /**
     * Only rows the RecyclerView has attached count. That is enough for the short lists these
     * tests show.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.library_issues).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun shown() = rows().map { it.findViewById<TextView>(R.id.tv_issue_name).text.toString() }

    /**
     * This throws if no attached row has that title, which fails the test at once.
     */
    private fun row(name: String) = rows().first { it.findViewById<TextView>(R.id.tv_issue_name).text == name }

    private fun showTab(position: Int, expected: List<String>) {
        activity.findViewById<TabLayout>(R.id.library_tabs).getTabAt(position)!!.select()
        waitFor(expected, ::shown)
    }

    /** Long-presses the issue and taps an item of its options sheet. */
    private fun choose(name: String, item: Int) {
        row(name).performLongClick()
        // Lets the long-press deliver its posted work so the sheet exists before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper()
        val library = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The sheet is a child fragment of the fragment in fragment_container. The item id names
        // the row of the sheet to tap.
        library.childFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG)!!.requireView().findViewById<View>(item).performClick()
    }

    /**
     * Walks the view tree depth-first and collects every action button in it.
     */
    private fun View.actionItems(): List<ActionMenuItemView> = when (this) {
        is ActionMenuItemView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).actionItems() }
        else -> emptyList()
    }

    /**
     * The whole decor view is searched because the action mode bar lies outside the fragment. The
     * 640dp width makes the items buttons, so they can be found here.
     */
    private fun actionItem(id: Int) = activity.window.decorView.actionItems().first { it.itemData.itemId == id }

    @Test
    fun aSignedOutUserSeesTheSignInPrompt() {
        application.applicationComponent.userManagerRepository().clearUser()
        openLibrary(signedIn = false)
        // The sign-in view appears only after loading, so the test waits for it before checking
        // that the content is gone.
        waitFor(View.VISIBLE) { activity.findViewById<View>(R.id.library_sign_in).visibility }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.library_content).visibility)
    }

    @Test
    fun bulkArchiveThenUnarchiveFromTheSheetMovesIssuesBetweenIssuesAndArchived() {
        openLibrary()
        waitFor(listOf("June 2024", "July 2024"), ::shown)

        activity.findViewById<View>(R.id.library_select).performClick()
        // Gives the select click 100 ms of main-looper time to start the action mode before rows
        // are tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        row("June 2024").performClick()
        row("July 2024").performClick()
        // With two issues selected, download and archive are enabled and delete is not.
        assertEquals(listOf(true, true, false), listOf(R.id.action_download, R.id.action_archive, R.id.action_delete).map { actionItem(it).itemData.isEnabled })
        actionItem(R.id.action_archive).performClick()
        waitFor(emptyList(), ::shown)
        // The archived tab shows both moved issues next to Summer 2024, which the backend already
        // held there.
        showTab(3, listOf("June 2024", "Summer 2024", "July 2024"))

        choose("July 2024", R.id.bottom_sheet_item_unarchive)
        waitFor(listOf("June 2024", "Summer 2024"), ::shown)
        // The unarchived issue is back on the first tab, alone, since June 2024 stays archived.
        showTab(0, listOf("July 2024"))
    }

    @Test
    fun downloadDeleteAndRemoveFromTheSheet() {
        openLibrary()
        waitFor(listOf("June 2024", "July 2024"), ::shown)
        choose("July 2024", R.id.bottom_sheet_item_download)
        showTab(2, listOf("July 2024"))
        choose("July 2024", R.id.bottom_sheet_item_delete)
        waitFor(emptyList(), ::shown)

        showTab(0, listOf("June 2024", "July 2024"))
        choose("July 2024", R.id.bottom_sheet_item_remove)
        // Remove takes July 2024 off the first tab. The backend's own library for user 501 is then
        // read directly to check what it still holds.
        waitFor(listOf("June 2024"), ::shown)
        val library = runBlocking { application.applicationComponent.newsstandsApiRepository().getLibrary(1, 501) }
        assertEquals(listOf(100, 101), library.map { it.id })
    }
}
