/*
 * Tests PaymentSummaryActivity, and AddPaymentMethodActivity reached from it, against a local
 * NewsstandBackend. It covers how a card or PayPal account is shown, deletion (refused, confirmed,
 * failed and retried), the call-to-action and error views, and a saved method coming back as
 * RESULT_OK. The stored user is switched between taps with signIn, and the tests rely on each
 * request being made for whoever is stored at that moment. Every tap and launch is followed by
 * settle, which idles the main looper until the progress bar is gone.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.network.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.AnalyticsRecorder
import stubs.BraintreeClient
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class PaymentSummaryActivityTest {

    private val backend = NewsstandBackend()
    private val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication

    @Before
    fun startBackend() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopBackend() {
        // The billing stub's flag is static, so it is reset here and every test starts with
        // payments declined.
        BraintreeClient.acceptsPaymentMethods = false
        backend.shutdown()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun showsTheUsersCardOrPayPalAccountWithItsBillingAddress() {
        signIn(501)
        // User 501 has a Visa card, shown fully masked with its billing address.
        assertEquals(listOf("Visa card", "Card holder", "Ada Marsh", "Card number", "•••• •••• •••• ••••",
            "12 Quay Street", "Portland", "ME", "US"), launch().paymentInformation())

        signIn(503)
        // User 503 has a PayPal account with a masked e-mail address.
        assertEquals(listOf("PayPal", "E-mail address", "p*****@example.com", "4 Elm Road", "Austin", "TX", "US"),
            launch().paymentInformation())
    }

    @Test
    fun deletingIsRefusedWhileASubscriptionRenewsAndOtherwiseConfirmed() {
        signIn(501)
        launch().tap(R.id.btn_delete)
        // User 501's subscription renews, so deleting is refused with a dialog naming the
        // newsstand, and the profile stays at the backend.
        assertEquals(app.getString(R.string.payment_summary_auto_renewable_subscription, "Newsstand"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNotNull(profileAtBackend(501))

        signIn(503)
        val summary = launch()
        summary.tap(R.id.btn_delete)
        // The tap records an analytics event with the source screen and method type before any
        // confirmation.
        assertEquals(AnalyticsRecorder.Hit("event", listOf("ClickDeletePaymentMethod"),
            mapOf("source_screen" to "settings", "payment_method_type" to "paypal")), AnalyticsRecorder.hits.last())
        // The positive button deletes the method. Afterwards the call to action replaces the
        // summary.
        confirm(summary)
        assertNull(profileAtBackend(503))
        assertTrue(summary.shows(R.id.payment_method_call_to_action_id))
        assertFalse(summary.shows(R.id.payment_summary_view_id))
    }

    @Test
    fun aFailedDeletionOrSubscriptionCheckOffersARetryThatDeletes() {
        signIn(503)
        val summary = launch()
        signIn(999) // unknown at the backend: the subscriptions check fails
        summary.tap(R.id.btn_delete)
        assertEquals(app.getString(R.string.unexpected_error), summary.snackbarText())
        signIn(502) // holds no payment method: deleting 503's fails
        summary.tap(R.id.btn_delete)
        confirm(summary)
        assertEquals(app.getString(R.string.unexpected_error), summary.snackbarText())
        // After the failed deletion the summary is still shown.
        assertTrue(summary.shows(R.id.payment_summary_view_id))

        signIn(503)
        // The snackbar's retry deletes again, now as 503, and succeeds.
        summary.tapSnackbarRetry()
        assertNull(profileAtBackend(503))
        assertTrue(summary.shows(R.id.payment_method_call_to_action_id))
    }

    @Test
    fun noMethodShowsTheCallToActionAndAFailedFetchTheErrorViewWhoseButtonFetchesAgain() {
        signIn(502)
        val noMethod = launch()
        assertTrue(noMethod.shows(R.id.payment_method_call_to_action_id))
        assertFalse(noMethod.shows(R.id.payment_summary_view_id))

        signIn(999)
        val failed = launch()
        assertTrue(failed.shows(R.id.error_view_id))
        assertFalse(failed.shows(R.id.payment_summary_view_id))
        signIn(501)
        // The error view's button fetches again, now for user 501, whose card replaces the error
        // view.
        failed.tap(R.id.empty_state_view_cta_b)
        assertFalse(failed.shows(R.id.error_view_id))
        assertTrue(failed.paymentInformation().contains("Ada Marsh"))
    }

    @Test
    fun aMethodSavedOnTheAddScreenIsFetchedAgainAndBackReturnsOk() {
        signIn(503)
        val summary = launch()
        summary.tap(R.id.btn_update)
        val started = shadowOf(summary).nextStartedActivityForResult
        // The update button opens the add screen for a result with request code 1003.
        assertEquals(1003, started.requestCode)
        val add = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, started.intent).setup().get()
        // The add screen opens on the PayPal form. radio_cards switches it to the card fields
        // filled below.
        assertTrue(add.shows(R.id.paypal_form_container))
        add.tap(R.id.radio_cards)
        mapOf(R.id.card_number_field to "4111111111111234", R.id.first_name_field to "Ben", R.id.last_name_field to "Ortiz",
            R.id.address_field to "9 Pier Lane", R.id.city_field to "Salem", R.id.province_field to "MA", R.id.country_field to "US")
            .forEach { (id, text) -> add.requireViewById<EditText>(id).setText(text) }

        add.tap(R.id.save_payment_method_button) // the billing stand-in declines until a test accepts
        assertEquals(app.getString(R.string.add_payment_declined), add.snackbarText())
        // A declined save leaves the add screen open with a snackbar.
        assertFalse(add.isFinishing)
        BraintreeClient.acceptsPaymentMethods = true
        // This is clicked directly rather than through tap, because a successful save finishes the
        // screen, so the wait is on isFinishing.
        add.requireViewById<View>(R.id.save_payment_method_button).performClick()
        idleUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // Hands the add screen's OK back to the summary, which then fetches the method again.
        shadowOf(summary).receiveResult(started.intent, Activity.RESULT_OK, null)
        idleUntil { !summary.shows(R.id.progress_bar) }
        // The new card shows only the last four digits of 4111111111111234.
        assertEquals(listOf("Visa card", "Card holder", "Ben Ortiz", "Card number", "•••• •••• •••• 1234",
            "9 Pier Lane", "Salem", "MA", "US"), summary.paymentInformation())
        summary.onBackPressed()
        // Backing out of the summary after a change returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(summary).resultCode)
    }

    private fun signIn(userId: Int) = app.applicationComponent.userManagerRepository().saveUser(userId, "", false)

    private fun profileAtBackend(userId: Int) = runBlocking { app.applicationComponent.newsstandsApiRepository().getPaymentProfile(userId) }

    /** Starts the summary as the profile's payment row does, by its action. */
    private fun launch(): PaymentSummaryActivity {
        val intent = Intent("com.audiencemedia.app2365.PAYMENT_SUMMARY").setPackage(app.packageName)
            .putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", "settings")
        assertEquals(PaymentSummaryActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // settle waits for the first fetch, so callers see its result.
        return Robolectric.buildActivity(PaymentSummaryActivity::class.java, intent).setup().get().also { it.settle() }
    }

    private fun confirm(summary: PaymentSummaryActivity) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        summary.settle()
    }

    /** Taps the view and waits for the request it starts, while the progress bar shows. */
    private fun Activity.tap(id: Int) {
        requireViewById<View>(id).performClick()
        settle()
    }

    private fun Activity.settle() = idleUntil { !shows(R.id.progress_bar) }

    /**
     * isShown is false if the view or any ancestor is hidden, so a view inside a hidden container
     * counts as not shown.
     */
    private fun Activity.shows(id: Int) = requireViewById<View>(id).isShown

    /** The snackbar is shown a main-looper message after the loading ends. */
    private fun Activity.snackbarText(): String {
        // Waits until the snackbar view exists before reading its text.
        idleUntil { findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        return requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }

    private fun Activity.tapSnackbarRetry() = tap(com.google.android.material.R.id.snackbar_action)

    private fun Activity.paymentInformation() = requireViewById<View>(R.id.payment_information_view_id).shownTexts()

    /**
     * Collects the texts of shown TextViews depth-first. Hidden subtrees are skipped, so rows for
     * the other method type drop out.
     */
    private fun View.shownTexts(): List<String> = when {
        !isShown -> emptyList()
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        this is TextView -> listOf(text.toString())
        else -> emptyList()
    }
}
