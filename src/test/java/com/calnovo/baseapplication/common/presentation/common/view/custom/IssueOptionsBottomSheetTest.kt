/*
 * Shows IssueOptionsBottomSheet for sample issues inside a fresh activity, then checks which
 * option rows are visible and what each row does. A listener records every callback as a string in
 * calls, so one final assertion checks the order and arguments of all callbacks. A second test
 * inflates a CalnovoBottomSheetElement from an attribute set that carries only a title.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.shared.common.presentation.library.model.AccessType
import app.core.shared.common.presentation.library.model.DownloadStatus
import app.core.shared.common.presentation.library.model.IssueItem
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IssueOptionsBottomSheetTest {

    /**
     * Shared by every show call in a test, so it collects callbacks from all the sheets shown.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : IssueOptionsListener {
        override fun onItemDownloaded(issueItem: IssueItem) { calls += "download ${issueItem.issueId}" }
        override fun onItemDeleted(issueItem: IssueItem) { calls += "delete ${issueItem.issueId}" }
        override fun onItemArchived(issueItem: IssueItem, isArchived: Boolean) { calls += "archive ${issueItem.issueId} $isArchived" }
        override fun onItemRemoved(issueItem: IssueItem) { calls += "remove ${issueItem.issueId}" }
    }
    /**
     * The five option rows, in the order their titles are collected.
     */
    private val items = listOf(R.id.bottom_sheet_item_download, R.id.bottom_sheet_item_delete, R.id.bottom_sheet_item_archive,
        R.id.bottom_sheet_item_unarchive, R.id.bottom_sheet_item_remove)

    private fun show(issue: IssueItem): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The listener is attached before show, so clicks in the shown sheet reach it.
        val sheet = IssueOptionsBottomSheet.newInstance(issue, LibraryTab.ISSUES).apply { setIssueOptionsListener(listener) }
        sheet.show(activity.supportFragmentManager, IssueOptionsBottomSheet.TAG)
        // Runs the pending fragment transaction so that requireView returns the sheet's inflated
        // view.
        ShadowLooper.idleMainLooper()
        return activity to sheet.requireView()
    }

    /**
     * Titles of the visible rows only, in the order of items; each row holds its own tv_title.
     */
    private fun View.shownTitles() = items.map { findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

    @Test
    fun aDownloadedSubscribedIssueOffersDeleteNotDownloadNorRemoveAndEachItemCallsTheListenerThenDismisses() {
        val downloaded = IssueItem(100, "Harbour Weekly", "June 2024", "48 MB", DownloadStatus.Downloaded, AccessType.Subscribed, false)
        val sheet = show(downloaded).second
        // The size row is expected to prefix the issue's size with "Size: ".
        assertEquals(listOf("Harbour Weekly", "June 2024", "Size: 48 MB"),
            listOf(R.id.tv_title, R.id.tv_sub_title, R.id.bs_size_value).map { sheet.findViewById<TextView>(it).text.toString() })
        // A downloaded, subscribed issue with false as its last flag is expected to offer only
        // Delete and Archive.
        assertEquals(listOf("Delete", "Archive"), sheet.shownTitles())

        // A purchased issue that is not downloaded, with its last flag true. It is expected to
        // offer Download, Unarchive and Remove instead.
        val other = IssueItem(101, "Trail Monthly", "Summer 2024", "36 MB", DownloadStatus.NotDownloaded, AccessType.Purchased, true)
        assertEquals(listOf("Download", "Unarchive", "Remove from library"), show(other).second.shownTitles())
        // Each pair shows a new sheet in a new activity, so each click lands on a freshly shown
        // sheet.
        listOf(downloaded to R.id.bottom_sheet_item_delete, downloaded to R.id.bottom_sheet_item_archive,
            other to R.id.bottom_sheet_item_download, other to R.id.bottom_sheet_item_unarchive, other to R.id.bottom_sheet_item_remove
        ).forEach { (issue, item) ->
            val (activity, view) = show(issue)
            view.findViewById<View>(item).performClick()
            // Runs due tasks and advances the main looper's clock by 50 ms, so work posted with a
            // short delay also runs before the lookup.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The sheet must have dismissed itself after the click.
            assertNull(activity.supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG))
        }
        // Archive reports true and unarchive reports false, each with its issue's id passed
        // through.
        assertEquals(listOf("delete 100", "archive 100 true", "download 101", "archive 101 false", "remove 101"), calls)
    }

    @Test
    fun anElementDeclaredWithATitleButNoIconInflatesWithoutAnIcon() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only actionTitle is set, so the element has no icon attribute to load.
        val element = CalnovoBottomSheetElement(activity,
            Robolectric.buildAttributeSet().addAttribute(app.ui.core.R.attr.actionTitle, "Share").build())
        assertEquals("Share", element.findViewById<TextView>(R.id.tv_title).text.toString())
        // With no icon given, the ImageView must hold no drawable.
        assertNull(element.findViewById<ImageView>(R.id.iv_icon).drawable)
    }
}
