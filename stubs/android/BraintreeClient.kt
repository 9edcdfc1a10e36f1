// Stand-in for Braintree's tokenising of cards and PayPal accounts, a billing service that is not
// rebuilt here. Like every billing stand-in it answers unpaid: each payment method is declined
// unless a test's own call sets acceptsPaymentMethods. An accepted method gets a one-use nonce
// with what the backend keeps of it (the card's brand and last four digits).
package stubs

import java.util.UUID

object BraintreeClient {

    /** Set only by a test's own call. */
    @Volatile
    var acceptsPaymentMethods = false

    class PaymentMethodNonce(val nonce: String, val type: String, val lastFour: String)

    class DeclinedException : Exception("The payment method was declined")

    fun tokenizeCard(number: String, expirationMonth: String, expirationYear: String, cvv: String): PaymentMethodNonce {
        val type = when (number.firstOrNull()) {
            '3' -> "American Express"
            '4' -> "Visa"
            '5' -> "MasterCard"
            else -> "Card"
        }
        return nonce(type, number.takeLast(4))
    }

    fun tokenizePayPalAccount(email: String) = nonce("PayPal", "")

    private fun nonce(type: String, lastFour: String): PaymentMethodNonce {
        if (!acceptsPaymentMethods) throw DeclinedException()
        return PaymentMethodNonce(UUID.randomUUID().toString(), type, lastFour)
    }
}
