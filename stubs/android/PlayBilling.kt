// Stand-in for Google Play billing, which cannot be had here. It answers unpaid: every purchase
// flow ends with ERROR and nothing is owned, unless a test's own call sets [paid]. A purchase that
// completes gets a token, which the backend replacement checks before it accepts the order, as the
// real backend checks a purchase with Play.
package stubs

import android.app.Activity
import java.util.Collections

object PlayBilling {

    const val OK = 0
    const val ERROR = 6

    /** Set only by a test's own call. */
    @Volatile
    var paid = false

    /** The product ids asked for, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val tokens = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Answers [listener] as Play's purchases-updated listener: a response code and, when paid, a
     * purchase token. Play would show its purchase screen over [activity].
     */
    fun launchBillingFlow(activity: Activity, productId: String, listener: (responseCode: Int, purchaseToken: String?) -> Unit) {
        requests += productId
        if (paid) {
            val token = "purchase-$productId-${tokens.size}"
            tokens += token
            listener(OK, token)
        } else {
            listener(ERROR, null)
        }
    }

    fun isPurchased(purchaseToken: String?) = purchaseToken in tokens
}
