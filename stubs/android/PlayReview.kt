// Stand-in for the Play Store's in-app review, which cannot be had here: it records each request
// and shows nothing.
package stubs

import java.util.concurrent.atomic.AtomicInteger

object PlayReview {

    val requests = AtomicInteger()

    fun requestReview() {
        requests.incrementAndGet()
    }
}
