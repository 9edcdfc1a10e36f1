package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.lib.base.common.data.network.checkout.model.subscription.SubscriptionState
import app.lib.base.common.presentation.issue.model.IssueDetailView
import app.lib.iap.GiapPurchaseManager
import app.lib.iap.di.GiapActivityModule
import app.magazine.profile.IssueDetailInteractor
import app.navigation.AppNavigator
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.model.response.SubscriptionDto
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The subscriptions a publication offers (those in the given state, or else the publication's own,
 * loaded here). Picking one buys it through Google Play; once the order is placed the host, a
 * PurchaseListener (the parent fragment, else one beside the dialog such as the storefront that
 * showed it, else the activity), is told and the dialog closes. A purchase that Play does not
 * complete is shown as an error. A signed-out user signs in first (the host forwards the sign-in's
 * result here), and the pick is bought once that succeeds.
 */
class MultisubscriptionDialogFragment : DialogFragment() {

    /**
     * Cancelled in onDestroy, so a load or order still running then is dropped.
     */
    private val scope = MainScope()
    /**
     * Created in onCreateDialog before any load can fill it; show must not run before that.
     */
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Row n of the adapter is subscriptions[n]; show sets both together.
     */
    private var subscriptions: List<SubscriptionDto> = emptyList()
    /**
     * Kept only in this instance, for buy to retry once sign-in succeeds.
     */
    private var pickedBeforeSignIn: SubscriptionDto? = null

    /**
     * requireActivity throws if the dialog is no longer attached.
     */
    private val component get() = (requireActivity().application as CalnovoApplication).applicationComponent

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        // With no state passed in, the publication's subscriptions are fetched on IO; on failure a
        // toast shows and the list stays empty.
        val state = requireArguments().getSerializable(SUBSCRIPTION_STATE) as SubscriptionState?
        state?.let { show(it.subscriptions) } ?: scope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    component.issueDetailInteractor().getIssueDetail(requireArguments().getInt(PUBLICATION_ID), null)
                }
            }.onSuccess { show(it.subscriptions.orEmpty()) }.onFailure { showError(R.string.unexpected_error) }
        }
        // No row starts checked (-1).
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.subscription_options_title)
            // a single-choice list, which stays open while the purchase goes on
            .setSingleChoiceItems(adapter, -1) { _, position -> buy(subscriptions[position]) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * Each row reads "name · first price"; the price part is empty when there are no prices.
     */
    private fun show(subscriptions: List<SubscriptionDto>) {
        this.subscriptions = subscriptions
        // addAll appends to the rows, so this runs once per dialog.
        adapter.addAll(subscriptions.map { "${it.product.name} · ${it.prices?.firstOrNull()?.price.orEmpty()}" })
    }

    /**
     * A signed-out user is sent to sign in, and the pick is remembered for onActivityResult.
     */
    private fun buy(subscription: SubscriptionDto) {
        val activity = requireActivity()
        if (!component.userManagerRepository().isUserLogged()) {
            pickedBeforeSignIn = subscription
            return AppNavigator(activity).navigateToSignInForResult(getString(R.string.sign_in_button), getString(R.string.an_screen_product_page))
        }
        // A new purchase manager is built for each pick, bound to the current activity.
        val purchaseManager = GiapActivityModule(activity).provideGiapPurchaseManager(component.newsstandsApiRepository(),
            component.newsstandsDatabaseRepository(), component.userManagerRepository())
        // The listener is set before launchPurchase, so the result of that purchase reaches it.
        purchaseManager.setPurchasesListener { responseCode, purchaseToken ->
            if (responseCode != GiapPurchaseManager.OK) {
                showError(R.string.error_google_iap_description)
                return@setPurchasesListener
            }
            scope.launch {
                // The order is placed with the product id and the token Play returned, then the
                // first PurchaseListener among parent fragment, siblings and activity is told.
                runCatching { withContext(Dispatchers.IO) { purchaseManager.placeOrder(subscription.product.id, purchaseToken) } }
                    .onSuccess {
                        (listOf(parentFragment) + parentFragmentManager.fragments + activity)
                            .firstNotNullOfOrNull { it as? PurchaseListener }?.onPurchaseCompleted()
                        // Closing comes only after the host has been told; the order may finish
                        // after state has been saved.
                        dismissDialog()
                    }
                    .onFailure { showError(R.string.unexpected_error) }
            }
        }
        purchaseManager.launchPurchase(subscription.product.id)
    }

    /**
     * Only a successful sign-in, while the dialog is still added, retries the remembered pick; any
     * other result leaves it waiting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the storefront forwards its results to the dialog it showed last, also once that has closed
        if (isAdded && requestCode == AppNavigator.REQUEST_SIGN_IN && resultCode == Activity.RESULT_OK) pickedBeforeSignIn?.let(::buy)
    }

    /**
     * The application context keeps the toast showing after the dialog closes.
     */
    private fun showError(message: Int) = Toast.makeText(requireActivity().applicationContext, message, Toast.LENGTH_LONG).show()

    /**
     * Dismissing allows state loss, so this works even after the host's state is saved.
     */
    fun dismissDialog() = dismissAllowingStateLoss()

    /**
     * Stopping the scope first means no coroutine resumes on a destroyed fragment.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "MultisubscriptionDialogFragment"
        private const val PUBLICATION_ID = "PUBLICATION_ID"
        private const val SUBSCRIPTION_STATE = "SUBSCRIPTION_STATE"

        /** Without a [subscriptionState], the publication's subscriptions are loaded. */
        fun newInstance(
            issueDetailView: IssueDetailView?,
            publicationId: Int,
            subscriptionState: SubscriptionState?,
            billingCountryCode: String?
        ) = MultisubscriptionDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(PUBLICATION_ID, publicationId)
                // The state is put whole as a Serializable, so its subscriptions need no second
                // load.
                putSerializable(SUBSCRIPTION_STATE, subscriptionState)
            }
        }
    }
}
