/*
 * Robolectric tests of MessageMenus.showMessageMenu. Each test shows the menu on a view in a
 * started activity, takes the list inside the latest popup window, and checks either the item
 * titles or the listener calls that item clicks make. The listener stores each call as "action id"
 * in calls, which gathers every call made during one test.
 */
package zendesk.commonui

import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageMenusTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : MessageActionListener {
        override fun retryMessage(messageId: String) { calls += "retry $messageId" }
        override fun deleteMessage(messageId: String) { calls += "delete $messageId" }
        override fun copyMessage(messageId: String) { calls += "copy $messageId" }
    }

    /** Shows the menu on a view of a running activity and returns the popup's list of items. */
    private fun show(allowed: Set<MessageMenus.MessageAction>): ListView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = FrameLayout(activity)
        activity.setContentView(anchor)
        ShadowLooper.idleMainLooper()
        MessageMenus.showMessageMenu(anchor, allowed, listener, "m1")
        // Runs the main-looper work that showing the menu posted, before the popup is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
    }

    private fun titles(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    @Test
    fun onlyTheAllowedActionsShow() {
        assertEquals(listOf("Copy", "Delete"), titles(show(setOf(MessageMenus.MessageAction.COPY, MessageMenus.MessageAction.DELETE))))
        assertEquals(listOf("Retry"), titles(show(setOf(MessageMenus.MessageAction.RETRY))))
    }

    @Test
    fun eachItemCallsTheListenerWithTheMessageId() {
        // Each click goes to a freshly shown menu that allows every action, so positions 0 to 2
        // should give copy, retry and delete.
        MessageMenus.MessageAction.values().indices.forEach { position ->
            val list = show(MessageMenus.MessageAction.values().toSet())
            list.performItemClick(null, position, list.adapter.getItemId(position))
        }

        assertEquals(listOf("copy m1", "retry m1", "delete m1"), calls)
    }
}
