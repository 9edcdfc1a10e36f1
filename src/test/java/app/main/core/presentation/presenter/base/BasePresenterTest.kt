/*
 * Checks how BasePresenter.runTask hands work between threads. Main and io are separate
 * StandardTestDispatchers, and nothing runs until its own scheduler is advanced. Advancing one
 * scheduler at a time shows on which dispatcher the action ran and on which each callback ran.
 */
package app.main.core.presentation.presenter.base

import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, as the app runs: on a plain JVM, loading the main dispatcher breaks
// android.os.Build for the Robolectric tests that follow in the same JVM.
@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {

    private val main = StandardTestDispatcher()
    private val io = StandardTestDispatcher()
    private val dispatchers = CoroutineDispatchers(main, io)
    private val presenter = BasePresenter()
    private val delivered = mutableListOf<String>()

    @Test
    fun actionRunsOnIoAndItsResultIsDeliveredOnMain() {
        presenter.runTask({ delivered += "action"; 42 }, { delivered += "success $it" }, coroutineDispatchers = dispatchers)

        // Running main first shows the action does not start there. Running io then runs only the
        // action, and its result waits for main.
        main.scheduler.runCurrent()
        assertTrue(delivered.isEmpty())
        io.scheduler.runCurrent()
        assertEquals(listOf("action"), delivered)
        main.scheduler.runCurrent()
        assertEquals(listOf("action", "success 42"), delivered)
    }

    @Test
    fun aThrownErrorGoesToOnErrorOnMain() {
        presenter.runTask<Int>({ throw IllegalStateException("offline") }, { delivered += "success" },
            { delivered += "error ${it.message}" }, dispatchers)

        main.scheduler.runCurrent()
        // The thrown error reaches neither callback until main runs, and onSuccess is never
        // called.
        io.scheduler.runCurrent()
        assertTrue(delivered.isEmpty())
        main.scheduler.runCurrent()
        assertEquals(listOf("error offline"), delivered)
    }
}
