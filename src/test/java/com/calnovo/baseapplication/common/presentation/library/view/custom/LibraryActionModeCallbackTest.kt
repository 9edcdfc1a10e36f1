/*
 * Runs LibraryActionModeCallback inside a real AppCompatActivity's action mode once per
 * LibraryTab. For each tab it checks which bulk-action items are visible, that delete alone is
 * enabled and tinted, and that every click and the mode's end reach the listener. The listener and
 * the names map use the same words for the same actions, so an expected list can be compared with
 * both the visible items and the recorded calls. Delete is enabled and onSelectedItemsChanged
 * refreshes the menu before anything is read.
 */
package com.calnovo.baseapplication.common.presentation.library.view.custom

import android.graphics.BlendModeColorFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import com.calnovo.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
class LibraryActionModeCallbackTest {

    /**
     * Holds one word per listener call, in call order. It is cleared before each tab's clicks so
     * the lists never mix.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : LibraryActionModeCallback.LibraryActionModeListener {
        override fun onDestroyActionMode() { calls += "end" }
        override fun onBulkDownloadClicked() { calls += "download" }
        override fun onBulkDeleteClicked() { calls += "delete" }
        override fun onBulkArchivedClicked() { calls += "archive" }
        override fun onBulkUnArchivedClicked() { calls += "unarchive" }
    }
    private val names = mapOf(R.id.action_download to "download", R.id.action_archive to "archive",
        R.id.action_unarchive to "unarchive", SdkR.id.action_delete to "delete")

    @Test
    fun eachTabShowsItsItemsDimsTheDisabledOnesAndPassesEachClickOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val expected = mapOf(LibraryTab.ISSUES to listOf("download", "archive", "delete"), LibraryTab.BOOKMARKS to listOf("delete"),
            LibraryTab.DOWNLOADED to listOf("archive", "unarchive", "delete"), LibraryTab.ARCHIVED to listOf("download", "unarchive", "delete"))
        expected.forEach { (tab, shown) ->
            val callback = LibraryActionModeCallback(activity, tab, listener)
            val mode = activity.startActionMode(callback)!!
            callback.setDeleteMenuItemEnabled(true)
            callback.onSelectedItemsChanged(mode.menu)
            // A hidden item drops out here. For DOWNLOADED the download item is hidden, so the
            // list is archive, unarchive, delete.
            val items = names.keys.map { mode.menu.findItem(it) }.filter { it.isVisible }
            assertEquals(shown, items.map { names[it.itemId] })
            items.forEach { item ->
                val enabled = item.itemId == SdkR.id.action_delete
                assertEquals(enabled, item.isEnabled)
                // An enabled icon must be tinted secondary_label and a disabled one
                // tertiary_label.
                assertEquals(ContextCompat.getColor(activity, if (enabled) SdkR.color.secondary_label else SdkR.color.tertiary_label), tint(item.icon!!))
            }

            calls.clear()
            items.forEach { assertTrue(callback.onActionItemClicked(mode, it)) }
            // An item with id 1 is none of the bulk actions, so the callback must return false and
            // record nothing.
            assertFalse(callback.onActionItemClicked(mode, mode.menu.add(0, 1, 0, "other")))
            mode.finish()
            // Finishing the mode calls onDestroyActionMode, which adds "end" after the clicks. For
            // BOOKMARKS the calls are delete, end.
            assertEquals(shown + "end", calls)
        }
    }

    /** The colour the icon is drawn in: its tint's filter. */
    private fun tint(icon: android.graphics.drawable.Drawable) = ReflectionHelpers.getField<BlendModeColorFilter>(icon, "mBlendModeFilter").color
}
