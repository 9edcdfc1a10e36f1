package app.settings.presentation

import app.settings.factory.PaymentProfile

/**
 * The payment summary screen. The presenter calls hideLoading before each result callback, which
 * then hides what does not belong to that result.
 */
interface PaymentSummaryView {

    /**
     * The presenter only ever passes true, and hideLoading ends the loading state.
     */
    fun showLoading(isLoading: Boolean)

    fun hideLoading()

    fun showDeleteConfirmationDialog()

    fun showAutoRenewableSubscriptionAlert()

    /**
     * Nullable, but this presenter sends a null result to showPaymentMethodCallToAction instead.
     */
    fun onPaymentProfileReceived(paymentProfile: PaymentProfile?)

    fun onNetworkError()

    fun onUnexpectedError()

    fun onDeletePaymentMethodNetworkError()

    fun onDeletePaymentMethodUnexpectedError()

    fun onPaymentMethodDeleted()

    fun showPaymentMethodCallToAction()
}
