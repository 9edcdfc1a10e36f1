package app.lib.iap

import android.app.Activity
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.api.webservice.model.request.OrderRequestDto
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import stubs.BillingPurchases

/**
 * The app's in-app purchases: a product is bought through Google Play (BillingPurchases, the stand-in in
 * stubs/, here), whose answer goes to the purchases listener; an order then entitles the signed-in
 * user, paid with Play's purchase token, or with none for what costs nothing.
 */
class GiapPurchaseManager(
    private val activity: Activity,
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository
) {

    /**
     * One listener at a time; setting another replaces it.
     */
    private var purchasesListener: ((responseCode: Int, purchaseToken: String?) -> Unit)? = null

    fun setPurchasesListener(listener: (responseCode: Int, purchaseToken: String?) -> Unit) {
        purchasesListener = listener
    }

    /**
     * The id goes to Play as text, e.g. 42 becomes "42". The answer goes to whichever listener is
     * set when it arrives.
     */
    fun launchPurchase(productId: Int) =
        BillingPurchases.launchBillingFlow(activity, productId.toString()) { code, token -> purchasesListener?.invoke(code, token) }

    suspend fun placeOrder(productId: Int, purchaseToken: String?) {
        val order = OrderRequestDto().apply {
            userId = userManagerRepository.getUserId().toLong()
            newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
            // Without a token the order carries no payment handler or nonce.
            purchaseToken?.let {
                paymentHandler = PAYMENT_HANDLER_GOOGLE
                paymentMethodNonce = it
            }
        }
        newsstandsApiRepository.placeOrder(productId, order)
    }

    companion object {
        const val OK = BillingPurchases.OK
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        private const val PAYMENT_HANDLER_GOOGLE = "google_play"
    }
}
