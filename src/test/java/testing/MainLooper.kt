package testing

import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Lets the main looper and the backend calls run until [done] holds; fails after about ten seconds. */
fun idleUntil(done: () -> Boolean) {
    // Each of the 500 rounds advances the looper clock 10 ms and then sleeps 10 ms of real time.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        // The real sleep gives threads outside the main looper, such as network calls, wall-clock
        // time to finish.
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Lets the main looper and the backend calls run until [actual] gives [expected]. */
fun <T> waitFor(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 5000
    do {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    } while (actual() != expected && System.currentTimeMillis() < end)
    // Checked once more after the loop, so a timeout fails showing the last value seen.
    assertEquals(expected, actual())
}
