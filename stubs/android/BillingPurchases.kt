// Stand-in for Google Play billing, which cannot be had here: its purchase history and its purchase
// flow. It answers unpaid: nothing is owned and every purchase flow ends with ERROR, unless a test's
// own call adds a purchase or sets [paid]. A purchase that completes is owned from then on and gets
// a token, which the backend replacement checks before it accepts the order, as the real backend
// checks a purchase with Play.
package stubs

import android.app.Activity
import java.util.Collections

object BillingPurchases {

    const val OK = 0
    const val ERROR = 6

    /** The product ids the user owns at the store. */
    val owned: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Set only by a test's own call: purchase flows complete. */
    @Volatile
    var paid = false

    private val tokens = Collections.synchronizedSet(mutableSetOf<String>())

    fun queryPurchases(): List<String> = owned.toList()

    /**
     * Answers [listener] as Play's purchases-updated listener: a response code and, when paid, a
     * purchase token. Play would show its purchase screen over [activity].
     */
    fun launchBillingFlow(activity: Activity, productId: String, listener: (responseCode: Int, purchaseToken: String?) -> Unit) {
        // Answers the listener within this call; Play answers later, once its purchase screen
        // closes.
        if (paid) {
            val token = "purchase-$productId-${tokens.size}"
            tokens += token
            owned += productId
            listener(OK, token)
        } else {
            listener(ERROR, null)
        }
    }

    fun isPurchased(purchaseToken: String?) = purchaseToken in tokens
}
