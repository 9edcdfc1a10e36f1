/*
 * Shows the user's saved payment method and lets them add, edit or delete it, then tells the
 * caller whether it was updated. The presenter fetches, deletes and navigates, and calls back
 * through the view methods. Those methods switch among four panels: the progress bar, the summary,
 * the add-payment call to action and the error view. The id and type of the shown profile are kept
 * in fields, so the delete, retry and navigation calls can hand them back to the presenter. A
 * successful return from the edit screen sets a flag, and that flag becomes this screen's result
 * when the user leaves.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import app.resources.utils.hideView
import app.resources.utils.showSnackbar
import app.resources.utils.showView
import app.settings.di.component.PaymentSummaryComponent
import app.settings.di.module.PaymentSummaryModule
import app.settings.factory.PaymentProfile
import app.settings.presentation.PaymentSummaryPresenter
import app.settings.presentation.PaymentSummaryView
import app.core.base.common.presentation.shared.util.AuthViewUtils
import app.navigation.AppNavigator
import app.ui.binding.PaymentSummaryActivityBinding
import com.audiencemedia.app2365.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.common.presentation.view.CalnovoToolbar
import javax.inject.Inject

class PaymentSummaryActivity : BaseActivity(), PaymentSummaryView {
    /**
     * Filled in onCreate. A delete-error snackbar is shown only while this is non-null.
     */
    private var rootView: View? = null
    @Inject
    public override lateinit var presenter: PaymentSummaryPresenter
    private lateinit var binding: PaymentSummaryActivityBinding
    private lateinit var toolbar: CalnovoToolbar
    private var isPaymentUpdated = false
    /**
     * -1 together with an empty type means no profile is shown. onPaymentProfileReceived sets both
     * values and onPaymentMethodDeleted resets them.
     */
    private var userPaymentProfileId: Long = -1
    /**
     * Read from the launching intent and left empty when the extra is absent. It is passed to
     * every navigation and tracking call.
     */
    private var sourceScreen = ""
    /**
     * Holds a localized analytics resource string, not the raw provider name.
     */
    private var userPaymentProfileType = ""
    /**
     * Lazy, so the dialog is built on its first show and the same instance is reused after that.
     */
    private val renewableSubscriptionsDialog by lazy {
        AlertDialog.Builder(this).setMessage(getString(R.string.payment_summary_auto_renewable_subscription,
                getString(R.string.application_name))).setPositiveButton(getString(android.R.string.ok),
                { dialog, _ -> dialog.dismiss() }).create()
    }
    /**
     * The confirm lambda reads the id and type fields when it is clicked, not when the dialog is
     * built, so a profile loaded later is the one deleted.
     */
    private val deletionDialog by lazy {
        AlertDialog.Builder(this).setMessage(getString(R.string.payment_summary_delete)).setPositiveButton(
                getString(R.string.confirm), { _, _ ->
                    presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
                }).
                setNegativeButton(getString(R.string.cancel), { dialog, _ -> dialog.dismiss() }).create()
    }

    /**
     * Sends the same two resource strings on every call, whatever params holds.
     */
    fun trackScreen(vararg params: String) { AnalyticsTracker.trackScreen(getString(R.string.an_more), getString(R.string.an_payment_info)) }

    /**
     * Hides every content panel behind the progress bar. The resulting view state is the same for
     * either isLoading value.
     */
    override fun showLoading(isLoading: Boolean) {
        showView(binding.progressBar)
        hideView(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hideView(binding.paymentSummaryViewId.paymentSummaryRoot)
        hideView(binding.errorViewId.errorView)
    }

    /**
     * Reveals only the summary. The call to action and the error view stay hidden until a later
     * callback shows one of them.
     */
    override fun hideLoading() {
        hideView(binding.progressBar)
        showView(binding.paymentSummaryViewId.paymentSummaryRoot)
    }

    override fun showDeleteConfirmationDialog() { deletionDialog.show() }

    override fun showAutoRenewableSubscriptionAlert() { renewableSubscriptionsDialog.show() }

    /**
     * A null profile hides the call to action and error view but leaves the summary panel
     * unchanged. The provider check ignores case, so "paypal" takes the PayPal layout, while any
     * other value, such as "Visa", takes the card layout. Billing fields are filled in both cases.
     */
    override fun onPaymentProfileReceived(paymentProfile: PaymentProfile?) {
        hideView(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hideView(binding.errorViewId.errorView)
        paymentProfile?.let {
            userPaymentProfileId = paymentProfile.id
            if (paymentProfile.provider.equals("PayPal", ignoreCase = true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(paymentProfile)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(paymentProfile)
            }
            setupBillingInfoFields(paymentProfile)
        }
    }

    override fun onNetworkError() { showErrorView() }

    override fun onUnexpectedError() { showErrorView() }

    /**
     * Delete errors use a snackbar instead of the error view, so the summary stays visible.
     */
    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    /**
     * Returns to the no-profile state, so a later add action sends an empty type.
     */
    override fun onPaymentMethodDeleted() {
        userPaymentProfileId = -1
        userPaymentProfileType = ""
        hideView(binding.paymentSummaryViewId.paymentSummaryRoot)
        showView(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
    }
    override fun showPaymentMethodCallToAction() {
        hideView(binding.progressBar)
        hideView(binding.paymentSummaryViewId.paymentSummaryRoot)
        showView(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
    }

    /**
     * Leaves the progress bar as it is.
     */
    private fun showErrorView() {
        hideView(binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot)
        hideView(binding.paymentSummaryViewId.paymentSummaryRoot)
        showView(binding.errorViewId.errorView)
    }

    /**
     * The snackbar stays up until it is dismissed, and its Retry action repeats the delete with
     * the current fields. If showSnackbar returns null, nothing is shown.
     */
    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        rootView?.let {
            showSnackbar(this, message, Snackbar.LENGTH_INDEFINITE,
                    resources.getInteger(R.integer.snackbar_max_lines))
                    ?.setAction(getString(R.string.retry), { _ ->
                        presenter.deletePaymentMethod(userPaymentProfileId,
                                userPaymentProfileType)
                    })
                    ?.show()
        }
    }

    /**
     * Must run before any use of the lateinit presenter. PaymentSummaryModule receives this
     * activity as the view.
     */
    private fun setupComponent() {
        PaymentSummaryComponent.builder().applicationComponent(applicationComponent).
                activityModule(activityModule).paymentSummaryModule(PaymentSummaryModule(this)).build().
                inject(this)
    }

    /**
     * Shared by both layouts and run after the provider-specific setup.
     */
    private fun setupBillingInfoFields(paymentProfile: PaymentProfile) {
        val paymentInformationViewBinding = binding.paymentSummaryViewId.paymentInformationViewId
        paymentInformationViewBinding.tvAddress.text = paymentProfile.address
        paymentInformationViewBinding.tvCity.text = paymentProfile.city
        paymentInformationViewBinding.tvState.text = paymentProfile.provinceCode
        paymentInformationViewBinding.tvCountry.text = paymentProfile.countryCode
    }

    /**
     * Shows secondRow again because the PayPal layout hides it. For example, last4 "1234" fills
     * the card mask format with 1234, while "0000" uses the all-mask string instead.
     */
    private fun setupCreditCardFields(paymentProfile: PaymentProfile) {
        val paymentInformationViewBinding = binding.paymentSummaryViewId.paymentInformationViewId
        showView(paymentInformationViewBinding.secondRow)
        paymentInformationViewBinding.tvPaymentMethod?.text = getString(R.string.payment_summary_credit_card,
                paymentProfile.provider)
        paymentInformationViewBinding.tvFirstRowLabel?.text = getString(R.string.payment_summary_card_holder)
        val fullName = "${paymentProfile.firstName} ${paymentProfile.lastName}"
        paymentInformationViewBinding.tvFirstRowItem.text = fullName
        paymentInformationViewBinding.tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
        // "0000" shows the fully masked card number instead of the last digits
        if ("0000" == paymentProfile.last4)
            paymentInformationViewBinding.tvSecondRowItem?.text = getString(R.string.payment_summary_credit_all_card_mask)
        else paymentInformationViewBinding.tvSecondRowItem?.text = getString(R.string.payment_summary_credit_card_mask,
                paymentProfile.last4)
    }

    /**
     * Hides the card-number row and puts the masked PayPal email in the first row.
     */
    private fun setupPaypalFields(paymentProfile: PaymentProfile) {
        val paymentInformationViewBinding = binding.paymentSummaryViewId.paymentInformationViewId
        hideView(paymentInformationViewBinding.secondRow)
        paymentInformationViewBinding.tvPaymentMethod.text = getString(R.string.payment_info_paypal)
        paymentInformationViewBinding.tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
        // With no PayPal email the row is left empty, not holding an earlier card holder name.
        paymentInformationViewBinding.tvFirstRowItem.text = paymentProfile.emailPaypal?.let {
            AuthViewUtils.maskEmail(it)
        }
    }

    /**
     * Looks up the toolbar by id in the content set by onCreate, so it must run after
     * setContentView.
     */
    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.showNavigationIcon(true)
        toolbar.showTitle(true)
        toolbar.setTitleText(getString(R.string.payment_info_title))
    }

    /**
     * The delete button does not open the confirmation dialog itself. The dialogs appear only when
     * the presenter calls showDeleteConfirmationDialog or showAutoRenewableSubscriptionAlert.
     */
    private fun setListeners() {
        binding.paymentMethodCallToActionId.addPaymentButton.
                setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionAddPaymentMethod", sourceScreen,
                    userPaymentProfileType)
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
        }
        binding.paymentSummaryViewId.btnUpdate.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionEditPaymentMethod", sourceScreen,
                    userPaymentProfileType)
        }
        binding.paymentSummaryViewId.btnDelete.setOnClickListener {
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
        }
        // Retries the profile fetch from the error view.
        binding.errorViewId.emptyStateViewCtaB.setOnClickListener {
            presenter.fetchUserPaymentProfile()
        }
    }

    /**
     * Order matters here. Injection comes before setListeners and the fetch, which both use the
     * presenter, and the binding is set as content before setToolbar searches it. sourceScreen is
     * read last, but before any click can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        setupComponent()
        binding = PaymentSummaryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        setListeners()
        presenter.fetchUserPaymentProfile()
        trackScreen()
        if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
            sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN") ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_UPDATE_PAYMENT_INFO with RESULT_OK counts as an update. Any other result
        // keeps the flag, so a later cancelled return does not undo an earlier successful update.
        isPaymentUpdated = if (requestCode == AppNavigator.REQUEST_UPDATE_PAYMENT_INFO
                && resultCode == Activity.RESULT_OK) {
            // Fetches again so the summary shows the method that was just saved.
            presenter.fetchUserPaymentProfile()
            true
        } else isPaymentUpdated
    }

    /**
     * The result is set just before leaving, so the caller learns whether a
     * REQUEST_UPDATE_PAYMENT_INFO request succeeded during this visit.
     */
    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) setResult(Activity.RESULT_OK)
        else setResult(Activity.RESULT_CANCELED)
    }

    /**
     * The result is set before super, so it is the result the caller receives when back closes the
     * screen.
     */
    override fun onBackPressed() {
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    /**
     * For the home item, this sets the result and returns true without calling super. Every other
     * item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            returnIfPaymentUpdated()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
