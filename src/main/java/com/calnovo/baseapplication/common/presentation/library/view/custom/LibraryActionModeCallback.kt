/*
 * Drives the contextual action bar for bulk operations on selected library items. One shared menu
 * is inflated, then a per-tab setup pass decides which of download, archive, unarchive and delete
 * are visible, enabled and tinted, and binds each to a lambda that forwards to the listener.
 * Enabled state lives in a map written by the setters and only reaches the menu when a setup pass
 * runs, so callers set flags first and then call onSelectedItemsChanged or wait for
 * onPrepareActionMode. Clicks run whichever lambda the most recent setup pass stored for that item
 * id.
 */
package com.calnovo.baseapplication.common.presentation.library.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.extensions.tintIcon
import com.calnovo.baseapplication.common.presentation.library.view.model.LibraryTab
import com.calnovo.sdk.R as SdkR

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTabId: LibraryTab,
    private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * Keyed by the Properties constants; a key that was never set reads as disabled through the
     * getters below.
     */
    private val enabledIconsMap = linkedMapOf<Int, Boolean>()

    /**
     * Replaced on every setup pass and null until the first one runs; a click while null still
     * returns true from onActionItemClicked but does nothing.
     */
    private var downloadActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null

    /**
     * Each getter falls back to false, so an item is disabled until its setter has been called
     * with true.
     */
    val isDownloadMenuItemEnabled
        get() = enabledIconsMap[Properties.ACTION_PROPERTY_DOWNLOAD] ?: false

    val isDeleteMenuItemEnabled
        get() = enabledIconsMap[Properties.ACTION_PROPERTY_DELETE] ?: false

    val isArchiveMenuItemEnabled
        get() = enabledIconsMap[Properties.ACTION_PROPERTY_ARCHIVE] ?: false

    val isUnarchiveMenuItemEnabled
        get() = enabledIconsMap[Properties.ACTION_PROPERTY_UNARCHIVE] ?: false

    /**
     * The setters only record state; the menu item changes on the next setupActionMode call.
     */
    fun setDownloadMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[Properties.ACTION_PROPERTY_DOWNLOAD] = enabled
    }

    fun setDeleteMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[Properties.ACTION_PROPERTY_DELETE] = enabled
    }

    fun setArchiveMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[Properties.ACTION_PROPERTY_ARCHIVE] = enabled
    }

    fun setUnarchiveMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[Properties.ACTION_PROPERTY_UNARCHIVE] = enabled
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    /**
     * Re-applies the tab-specific setup each time the framework prepares the mode, so flags set
     * before this point are shown.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Lets callers push changed enabled flags into an already shown menu without waiting for the
     * framework to prepare the mode again.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    private fun setupActionMode(menu: Menu) {
        // Every branch touches all four items and reassigns all four lambdas, so no item keeps a
        // binding left over from another branch.
        when (libraryTabId) {
            LibraryTab.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTab.BOOKMARKS -> setUpBookmarksActionMode(menu)
            LibraryTab.DOWNLOADED ->  setUpDownloadedActionMode(menu)
            LibraryTab.ARCHIVED -> setUpArchivedActionMode(menu)
        }

    }

    /**
     * Downloaded tab: archive, unarchive and delete follow their flags, and download is hidden.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        with(menu) {
            menu.findItem(R.id.action_download).apply {
                isVisible = false
                // A no-op instead of null, so a click on this hidden item is consumed silently.
                downloadActionListener =  {}
            }

            menu.findItem(R.id.action_archive).apply {
                setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
                archiveActionListener = { libraryActionModeListener.onBulkArchivedClicked() }
            }

            menu.findItem(R.id.action_unarchive).apply {
                setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
                unArchiveActionListener = { libraryActionModeListener.onBulkUnArchivedClicked() }
            }

            menu.findItem(SdkR.id.action_delete).apply {
                setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
                deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
            }
        }
    }

    /**
     * Bookmarks tab: only delete is offered. It is the only branch that sets an item visible
     * explicitly.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        with(menu) {
            menu.findItem(R.id.action_download).apply {
                isVisible = false
                downloadActionListener =  {}
            }

            menu.findItem(R.id.action_archive).apply {
                isVisible = false
                archiveActionListener = {}
            }

            menu.findItem(R.id.action_unarchive).apply {
                isVisible = false
                unArchiveActionListener = {}
            }

            menu.findItem(SdkR.id.action_delete).apply {
                isVisible = true
                setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
                deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
            }
        }
    }

    /**
     * Archived tab: download, unarchive and delete follow their flags, and archive is hidden.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        with(menu) {
            menu.findItem(R.id.action_download).apply {
                setupMenuItem(this, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
                downloadActionListener = { libraryActionModeListener.onBulkDownloadClicked() }
            }

            menu.findItem(R.id.action_archive).apply {
                isVisible = false
                archiveActionListener = {}
            }

            menu.findItem(R.id.action_unarchive).apply {
                setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
                unArchiveActionListener = { libraryActionModeListener.onBulkUnArchivedClicked() }
            }

            menu.findItem(SdkR.id.action_delete).apply {
                setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
                deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
            }
        }
    }

    /**
     * Issues tab: download, archive and delete follow their flags, and unarchive is hidden.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        with(menu) {
            menu.findItem(R.id.action_download).apply {
                setupMenuItem(this, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
                downloadActionListener = { libraryActionModeListener.onBulkDownloadClicked() }
            }

            menu.findItem(R.id.action_archive).apply {
                setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
                archiveActionListener = { libraryActionModeListener.onBulkArchivedClicked() }
            }

            menu.findItem(R.id.action_unarchive).apply {
                isVisible = false
                unArchiveActionListener = {}
            }

            menu.findItem(SdkR.id.action_delete).apply {
                setupMenuItem(this, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
                deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
            }
        }
    }

    /**
     * For example, isEnabled false disables the item and tints its icon with tertiary_label. If
     * context is null or tintIcon yields null, the icon stays as it was but the enabled state
     * still changes.
     */
    private fun setupMenuItem(item: MenuItem, drawableId: Int, isEnabled: Boolean) {
        val colorId = if (isEnabled)
            SdkR.color.secondary_label else SdkR.color.tertiary_label
        item.isEnabled = isEnabled
        context?.tintIcon(drawableId, colorId)?.let { item.icon = it }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // All four known ids return true even when the bound lambda is null or a no-op; any other
        // id returns false.
        return when (item.itemId) {
            R.id.action_download -> {
                downloadActionListener?.invoke()
                true
            }
            SdkR.id.action_delete -> {
                deleteActionListener?.invoke()
                true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                true
            }
            else -> false
        }
    }

    /**
     * Only forwards to the listener. The map and lambdas are not cleared, so flags persist if this
     * instance is reused.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    interface LibraryActionModeListener {
        fun onDestroyActionMode()
        fun onBulkDownloadClicked()
        fun onBulkDeleteClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
    }

    /**
     * These values are 0, 1, 2 and 3 and serve only as distinct map keys; nothing here combines
     * them as bit flags.
     */
    object Properties {
        private const val ACTION_PROPERTY_INIT = 0b0
        const val ACTION_PROPERTY_DOWNLOAD = ACTION_PROPERTY_INIT
        const val ACTION_PROPERTY_DELETE = ACTION_PROPERTY_INIT + 0b1
        const val ACTION_PROPERTY_ARCHIVE = ACTION_PROPERTY_INIT + 0b10
        const val ACTION_PROPERTY_UNARCHIVE = ACTION_PROPERTY_INIT + 0b11
    }
}
