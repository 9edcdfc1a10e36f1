package app.settings.presentation

import app.main.core.presentation.presenter.base.BasePresenter
import app.navigation.AppNavigator
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.network.repository.NewsstandsApiRepository
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import java.io.IOException

/**
 * Shows, deletes and updates the signed-in user's payment method at the backend. Every request
 * shows the loading state, and hideLoading comes before the result callback that follows it.
 */
class PaymentSummaryPresenter(
    private val view: PaymentSummaryView,
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val userManagerRepository: UserManagerRepository,
    private val resourcesRepository: ResourcesRepository,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * Uses the stored user id; with no user stored, that is 0 and the request is still sent.
     */
    fun fetchUserPaymentProfile() {
        view.showLoading(true)
        // A null profile means the user has no payment method yet, so the call to action is shown
        // rather than an error.
        runTask({ newsstandsApiRepository.getPaymentProfile(userManagerRepository.getUserId()) }, { paymentProfile ->
            view.hideLoading()
            if (paymentProfile == null) view.showPaymentMethodCallToAction() else view.onPaymentProfileReceived(paymentProfile)
        }, { error ->
            view.hideLoading()
            // Only an IOException counts as a network failure; anything else is reported as
            // unexpected.
            if (error is IOException) view.onNetworkError() else view.onUnexpectedError()
        }, coroutineDispatchers)
    }

    /**
     * A method that pays for a renewing subscription may not be deleted, so the user is told why;
     * otherwise deletion asks for confirmation. A failed check is reported as a failed deletion,
     * whose retry deletes.
     */
    fun fetchAutoRenewableSubscriptions() {
        view.showLoading(true)
        runTask({ newsstandsApiRepository.hasAutoRenewingSubscriptions(userManagerRepository.getUserId()) }, { renewing ->
            view.hideLoading()
            if (renewing) view.showAutoRenewableSubscriptionAlert() else view.showDeleteConfirmationDialog()
        }, ::onDeletePaymentMethodError, coroutineDispatchers)
    }

    /**
     * [paymentMethodType] is the method's analytics value; the delete click has already tracked
     * it, and the backend deletes by id.
     */
    fun deletePaymentMethod(paymentProfileId: Long, paymentMethodType: String) {
        // The profile is deleted by paymentProfileId together with the stored user id.
        view.showLoading(true)
        runTask({ newsstandsApiRepository.deletePaymentProfile(userManagerRepository.getUserId(), paymentProfileId) }, {
            view.hideLoading()
            view.onPaymentMethodDeleted()
        }, ::onDeletePaymentMethodError, coroutineDispatchers)
    }

    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) =
        appNavigator.navigateToUpdatePaymentInfo(action, sourceScreen, paymentMethodType)

    fun trackClickPaymentMethod(event: String, sourceScreen: String, paymentMethodType: String = "") {
        // Parameter keys come from string resources, so the tracked key names are kept there.
        val params = mutableMapOf(resourcesRepository.getString(R.string.an_param_source_screen) to sourceScreen)
        // An empty type, the default, leaves the parameter out instead of sending an empty value.
        if (paymentMethodType.isNotEmpty()) {
            params[resourcesRepository.getString(R.string.an_param_payment_method_type)] = paymentMethodType
        }
        AnalyticsTracker.trackEvent(event, params)
    }

    /**
     * Shared by the renewal check and the deletion, so both end with hideLoading and the deletion
     * errors.
     */
    private fun onDeletePaymentMethodError(error: Throwable) {
        view.hideLoading()
        if (error is IOException) view.onDeletePaymentMethodNetworkError() else view.onDeletePaymentMethodUnexpectedError()
    }
}
