/*
 * Collects either a card or a PayPal e-mail, plus billing details. On save it tokenises the chosen
 * method with BraintreeClient in a background task, then has the newsstands API repository store
 * the nonce and a PaymentProfile for the current user id. Success sets RESULT_OK and finishes.
 * Failure hides the progress bar and shows a snackbar chosen by the error's type. The radio
 * buttons decide which form is visible and which values save() tokenises.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.show
import app.main.core.presentation.presenter.base.BasePresenter
import app.resources.utils.showSnackbar
import app.settings.factory.PaymentProfile
import app.ui.binding.AddPaymentMethodBinding
import app.ui.binding.CardFormExpiresCvvBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.common.presentation.view.CalnovoToolbar
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.google.android.material.snackbar.Snackbar
import stubs.BraintreeClient
import java.io.IOException
import java.util.Calendar

/**
 * Adds or replaces the user's payment method: a card or a PayPal account, with its billing
 * address. Save tokenises the method with Braintree, stores it at the backend as the user's
 * payment method and returns RESULT_OK.
 */
class AddPaymentMethodActivity : BaseActivity() {

    private lateinit var binding: AddPaymentMethodBinding
    /**
     * Inflated into the card form's root, so the expiry spinners and the CVV field live inside
     * binding.cardFormViewId.
     */
    private lateinit var expiresCvv: CardFormExpiresCvvBinding
    /**
     * Runs the save task; this activity's onDestroy calls its onDestroy before super.
     */
    private val tasks = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            attachToActivity(this@AddPaymentMethodActivity)
            showNavigationIcon(true)
            // The title reads "update" only when EXTRA_ACTION equals ACTION_EDIT; any other or
            // missing action shows the add call to action.
            setTitleText(getString(if (intent.getStringExtra(EXTRA_ACTION) == ACTION_EDIT) R.string.payment_summary_update
                else R.string.payment_call_to_action_button))
        }
        expiresCvv = CardFormExpiresCvvBinding.inflate(layoutInflater, binding.cardFormViewId.root)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Months as two-digit text, "01" to "12", which save() passes on exactly as shown.
        expiresCvv.spinnerExpiresOnMonth.adapter = spinnerAdapter((1..12).map { "%02d".format(it) })
        // The current year and the ten after it, eleven entries in all; a card expiring later
        // cannot be picked.
        expiresCvv.spinnerExpiresOnYear.adapter = spinnerAdapter((year..year + 10).map { it.toString() })
        binding.radioCards.setOnClickListener { selectPayPal(false) }
        binding.radioPaypal.setOnClickListener { selectPayPal(true) }
        // PayPal is preselected only when the extra equals the PayPal payment-type string; a
        // missing or different value opens on the card form.
        selectPayPal(intent.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE) == getString(R.string.an_value_payment_method_type_paypal))
        findViewById<Button>(R.id.save_payment_method_button).setOnClickListener { save() }
    }

    override fun onDestroy() {
        tasks.onDestroy()
        super.onDestroy()
    }

    /** The two radio buttons sit in separate rows, so each one clears the other. */
    private fun selectPayPal(payPal: Boolean) {
        binding.radioCards.isChecked = !payPal
        binding.radioPaypal.isChecked = payPal
        if (payPal) binding.cardFormContainer.hide() else binding.cardFormContainer.show()
        if (payPal) binding.paypalFormContainer.show() else binding.paypalFormContainer.hide()
    }

    private fun save() {
        // Every field is read whichever method is chosen, but only the chosen method's values are
        // tokenised, and the e-mail is kept only for PayPal.
        val payPal = binding.radioPaypal.isChecked
        val payPalEmail = binding.paypalFormViewId.paypalEmailField.value()
        val cardNumber = binding.cardFormViewId.cardNumberField.value()
        val month = expiresCvv.spinnerExpiresOnMonth.selectedItem.toString()
        val year = expiresCvv.spinnerExpiresOnYear.selectedItem.toString()
        val cvv = expiresCvv.cardCvvField.value()
        val billing = binding.billingInfoFormViewId
        // The nonce's type and last four digits fill these in.
        val paymentProfile = PaymentProfile(0, "", billing.firstNameField.value(), billing.lastNameField.value(), null,
            payPalEmail.takeIf { payPal }, billing.addressField.value(), billing.cityField.value(),
            billing.provinceField.value(), billing.countryField.value())
        // Left showing on success because the activity finishes; only the error callback hides it.
        binding.progressBar.show()
        tasks.runTask({
            // The nonce supplies the token sent to the backend, plus the provider type and last
            // four digits copied into the profile.
            val nonce = if (payPal) BraintreeClient.tokenizePayPalAccount(payPalEmail)
            else BraintreeClient.tokenizeCard(cardNumber, month, year, cvv)
            applicationComponent.newsstandsApiRepository().savePaymentProfile(applicationComponent.userManagerRepository().getUserId(),
                nonce.nonce, paymentProfile.copy(provider = nonce.type, last4 = nonce.lastFour))
        }, {
            setResult(Activity.RESULT_OK)
            finish()
        }, { error ->
            binding.progressBar.hide()
            // An IOException, such as a lost connection, reads as a network error; anything that
            // is neither a decline nor I/O gets the generic message.
            val message = when (error) {
                is BraintreeClient.DeclinedException -> R.string.add_payment_declined
                is IOException -> R.string.network_error
                else -> R.string.unexpected_error
            }
            showSnackbar(this, getString(message), Snackbar.LENGTH_LONG, resources.getInteger(R.integer.snackbar_max_lines))?.show()
        }, CoroutineDispatchers())
    }

    /**
     * Trimmed text, so a field holding only spaces reads as empty.
     */
    private fun TextView.value() = text.toString().trim()

    private fun spinnerAdapter(items: List<String>) = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)

    companion object {
        const val EXTRA_ACTION = "EXTRA_ACTION"
        const val EXTRA_PAYMENT_METHOD_TYPE = "EXTRA_PAYMENT_METHOD_TYPE"
        const val ACTION_EDIT = "ActionEditPaymentMethod"
    }
}
