/*
 * Checks the tab helpers of CalnovoBottomNavigationView on a bar given three menu items, ids 11,
 * 12 and 13, in order 0 to 2. The helpers list tab ids, tell whether an id is in the bar, and
 * select a tab by id.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalnovoBottomNavigationViewTest {

    private val bar = CalnovoBottomNavigationView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()).apply {
        menu.add(0, 11, 0, "Store")
        menu.add(0, 12, 1, "Library")
        menu.add(0, 13, 2, "Profile")
    }

    @Test
    fun listsTheTabsInMenuOrder() {
        // Ids come back in menu order.
        assertEquals(listOf(11, 12, 13), bar.getTabIds())
    }

    @Test
    fun onlyShownTabsAreInTheBar() {
        assertTrue(bar.actionIsShownInBottomBar(12))
        // An id with no menu item is reported as not shown.
        assertFalse(bar.actionIsShownInBottomBar(99))
    }

    @Test
    fun selectsATabByItsMenuId() {
        bar.selectTabByMenuId(13)

        assertEquals(13, bar.getCurrentTabMenuId())
        // An unknown id must leave the current selection at 13.
        bar.selectTabByMenuId(99)
        assertEquals(13, bar.getCurrentTabMenuId())
    }
}
