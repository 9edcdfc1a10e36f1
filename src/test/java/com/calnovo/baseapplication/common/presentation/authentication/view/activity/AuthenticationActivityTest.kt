/*
 * Drives the sign-in, sign-up, Auth0 and forgot-password screens end to end under Robolectric,
 * against a local NewsstandBackend whose address is published as a system property before each
 * test. Each test starts a screen as a caller would, fills EditTexts by id, taps buttons, and
 * waits with settle for the loading dialog to close. Results are read from the stored user, the
 * activity's result code, the errors on TextInputLayouts, the last titled AlertDialog, and the
 * backend's request count and reset-email list. The backend's offline flag makes requests fail,
 * which exercises the retry buttons.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authentication.signup.presenter.SignUpPresenter
import app.magazine.profile.AuthenticationConfigurationInteractor
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignUpInteractor
import app.magazine.profile.SignUpInteractorImpl
import app.navigation.AppNavigator
import authentication.signin.view.SignUpFormFragment
import backend.NewsstandBackend
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.exception.GigyaException
import com.calnovo.baseapplication.common.presentation.web.view.activity.WebViewActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.network.di.NetworkModule
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend with its
     * own offline flag and recorded requests.
     */
    private val backend = NewsstandBackend()
    /**
     * Getters, so each access reads the current application and its component rather than
     * capturing them when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val user get() = app.applicationComponent.userManagerRepository()

    @Before
    fun startBackend() {
        // Publishes the address returned by start under NetworkModule's base-URL property before
        // any screen is created.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        // Cleared so that a later test does not inherit this backend's address.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun theCatalogueUserSignsInAndTheCallerGetsOk() {
        // The screen comes back already settled, so the form can be filled at once.
        val screen = signInScreen()
        screen.signIn("reader@example.com", "harbour-tide-7")
        assertSignedIn(screen, 501, "reader@example.com")
    }

    @Test
    fun aNewAddressSignsUpAndSignsInWhileATakenOneIsRefused() {
        val screen = signInScreen()
        screen.openSignUp()
        // Clicking every ClickableSpan in the legal text should start one WebViewActivity per
        // link. The sequence drains started activities until none remain, and comparing sets
        // ignores their order.
        val legal = screen.requireViewById<TextView>(R.id.legal_text)
        (legal.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.forEach { it.onClick(legal) }
        assertEquals(listOf(R.string.terms_of_service_url, R.string.privacy_policy_url, R.string.cookies_url).map(app::getString).toSet(),
            generateSequence { shadowOf(screen).nextStartedActivity?.getStringExtra(WebViewActivity.EXTRA_URL) }.toSet())

        // This address is expected to be taken, so sign-up must fail with the backend's message
        // and nobody gets signed in.
        screen.fillSignUp("reader@example.com", "long-enough-1", "long-enough-1")
        screen.tap(R.id.sign_up_button)
        assertEquals("An account with this e-mail address already exists.", errorDialog()?.message())
        // Dismissed so that the next errorDialog lookup cannot find this stale dialog.
        errorDialog()?.dismiss()

        // Only the e-mail changes; the names and both passwords stay as they were filled.
        screen.requireViewById<EditText>(R.id.email_field).setText("fresh@example.com")
        screen.tap(R.id.sign_up_button)
        assertSignedIn(screen, 504, "fresh@example.com")
    }

    @Test
    fun theAuth0ScreenSignsInWithAKnownTokenAndRefusesAnUnknownOne() {
        // An unknown token must produce an error dialog and leave the user signed out. A second
        // screen then signs in with a token expected to belong to user 501.
        auth0Screen("expired-token")
        assertEquals("The sign-in link is not valid any more.", errorDialog()?.message())
        assertFalse(user.isUserLogged())

        val screen = auth0Screen("a0-harbour-reader")
        assertSignedIn(screen, 501, "reader@example.com")
    }

    @Test
    fun forgotPasswordOfflineOffersARetryThatSendsTheResetEmailToTheTypedAddress() {
        val screen = signInScreen()
        screen.tap(R.id.forgot_button)
        screen.requireViewById<EditText>(R.id.email_field).setText("reader@example.com")
        // Going offline after the address is typed makes the send itself fail with the network
        // error, so no reset e-mail is recorded.
        backend.offline = true
        screen.tap(R.id.send_button)
        assertEquals(app.getString(R.string.network_error), errorDialog()?.message())
        assertEquals(emptyList<String>(), backend.passwordResetEmails)
        backend.offline = false
        // The dialog's positive button is the retry, and it must resend to the address still in
        // the field.
        errorDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the retried request's loading dialog to close before the results are read.
        settle()
        assertEquals(listOf("reader@example.com"), backend.passwordResetEmails)
        assertEquals(app.getString(R.string.forgot_password_sent, "reader@example.com"),
            screen.requireViewById<TextView>(R.id.forgot_password_message).text.toString())
    }

    @Test
    fun eachFormStopsAtItsFirstWrongFieldWithoutARequest() {
        val screen = signInScreen()
        // Snapshot of the request count. Validation errors must stop each submit before any
        // request is made.
        val requests = backend.requestCount
        screen.signIn("reader@", "")
        // Only the first wrong field is reported: an invalid e-mail together with an empty
        // password shows just the e-mail error.
        assertEquals(listOf(app.getString(R.string.authentication_email_incorrect)), screen.fieldErrors())
        screen.signIn("reader@example.com", "")
        assertEquals(listOf(app.getString(R.string.authentication_password_rules_mismatch)), screen.fieldErrors())
        assertEquals(requests, backend.requestCount)

        screen.openSignUp()
        val signUpRequests = backend.requestCount
        // Each row fixes one more field than the row before. So each submit reports exactly the
        // next failing field: e-mail, then password rules, then the confirmation.
        mapOf(listOf("fresh@", "short", "other") to R.string.authentication_email_incorrect,
            listOf("fresh@example.com", "short", "other") to R.string.authentication_password_rules_mismatch,
            listOf("fresh@example.com", "long-enough-1", "long-enough-2") to R.string.authentication_passwords_mismatch
        ).forEach { (fields, message) ->
            screen.fillSignUp(fields[0], fields[1], fields[2])
            screen.tap(R.id.sign_up_button)
            assertEquals(listOf(app.getString(message)), screen.fieldErrors())
        }
        // Across the three submits, no request may be sent and nobody may end up signed in.
        assertEquals(signUpRequests, backend.requestCount)
        assertFalse(user.isUserLogged())
    }

    @Test
    fun aRefusedPasswordShowsTheBackendsMessageAndOfflineARetryThatSignsIn() {
        val screen = signInScreen()
        // A wrong password must show the backend's own message text, not a local one.
        screen.signIn("reader@example.com", "wrong-password")
        assertEquals("The e-mail address or the password is not correct.", errorDialog()?.message())
        assertFalse(user.isUserLogged())

        // Offline, the correct credentials fail with the network error. Back online, the dialog's
        // positive button retries them and the sign-in completes.
        backend.offline = true
        screen.signIn("reader@example.com", "harbour-tide-7")
        assertEquals(app.getString(R.string.network_error), errorDialog()?.message())
        backend.offline = false
        errorDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertSignedIn(screen, 501, "reader@example.com")
    }

    @Test
    fun onlyGigyasHandledValidationErrorReachesTheSignUpForm() {
        val screen = signInScreen()
        val form = screen.openSignUp()
        screen.fillSignUp("fresh@example.com", "long-enough-1", "long-enough-1")
        val component = app.applicationComponent
        // A real interactor built from the component. Below, it is wrapped by delegation so that
        // only doSignUp is replaced.
        val signUpInteractor = SignUpInteractorImpl(component.newsstandsApiRepository(), component.newsstandsDatabaseRepository(),
            component.userManagerRepository(), component.resourcesRepository())
        // Each GigyaException maps to the message expected in a dialog, or to null when no titled
        // dialog may appear. Only the first combination should surface its text. The second
        // differs from it in the second code, and the third in the first code and the field name.
        mapOf(GigyaException(400009, 400003, "invalid_email", "The address is not accepted.") to "The address is not accepted.",
            GigyaException(400009, 400006, "invalid_email", "Other field") to null,
            GigyaException(403042, 400003, "invalid_login", "Other error") to null
        ).forEach { (error, shown) ->
            form.presenter = SignUpPresenter(form, object : SignUpInteractor by signUpInteractor {
                // Every other SignUpInteractor call goes to signUpInteractor through Kotlin
                // delegation.
                override suspend fun doSignUp(email: String, password: String, optOutMarketing: Boolean, accountId: String?,
                                              firstName: String?, lastName: String?) = throw error
            }, AuthenticationTrackingInteractor(component.calnovoAnalyticsRepository()),
                AuthenticationConfigurationInteractor(component.configurationRepository(), component.resourcesRepository()),
                component.resourcesRepository(), AppNavigator(screen), CoroutineDispatchers())
            screen.tap(R.id.sign_up_button)
            assertEquals(shown, errorDialog()?.message())
            errorDialog()?.dismiss()
        }
    }

    /** Starts the authentication screen as a caller does, for a result. */
    private fun signInScreen(): AuthenticationActivity {
        // A bare Activity acts as the caller, so its shadow can capture the for-result start made
        // by AppNavigator.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator(caller).navigateToSignInForResult("Sign in to start reading", "settings")
        val started = shadowOf(caller).nextStartedActivityForResult
        // The request code and the resolved class name check that the navigator's intent reaches
        // AuthenticationActivity through the manifest.
        assertEquals(1001, started.requestCode)
        assertEquals(AuthenticationActivity::class.java.name, app.packageManager.resolveActivity(started.intent, 0)!!.activityInfo.name)
        // The screen is built from the very intent the caller sent, so it sees the same extras.
        return Robolectric.buildActivity(AuthenticationActivity::class.java, started.intent).setup().get().also { settle() }
    }

    /**
     * The token travels as an extra under this key. settle lets the screen's work on it finish
     * before its dialog or result is read.
     */
    private fun auth0Screen(token: String) = Robolectric.buildActivity(Auth0AuthenticationActivity::class.java,
        Intent().putExtra("AUTH0_AUTHENTICATION_KEY", token)).setup().get().also { settle() }

    private fun assertSignedIn(screen: Activity, userId: Int, email: String) {
        // Waits until the screen finishes before reading the result it set and the user it stored.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(userId, user.getUserId())
        assertEquals(email, user.getEmail())
    }

    private fun Activity.signIn(email: String, password: String) {
        requireViewById<EditText>(R.id.email_field).setText(email)
        requireViewById<EditText>(R.id.password_field).setText(password)
        tap(R.id.sign_in_button)
    }

    /** Taps the sign-in form's sign-up option and returns the sign-up form. */
    private fun Activity.openSignUp(): SignUpFormFragment {
        // The first child of the extra-options list is taken to be the sign-up option.
        requireViewById<RecyclerView>(R.id.fragment_signin_form_extra_auth_options_rv).getChildAt(0).performClick()
        settle()
        // Expects the sign-up form to occupy fragment_container afterwards; the cast fails the
        // test otherwise.
        return (this as AuthenticationActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as SignUpFormFragment
    }

    private fun Activity.fillSignUp(email: String, password: String, confirmation: String) {
        mapOf(R.id.first_name_field to "Ada", R.id.last_name_field to "Marsh", R.id.email_field to email,
            R.id.password_field to password, R.id.confirm_password_field to confirmation)
            .forEach { (id, text) -> requireViewById<EditText>(id).setText(text) }
    }

    /**
     * Collects errors from the five tip layouts. Layouts missing from the current form give null
     * from findViewById, and layouts without an error give null too; mapNotNull drops both.
     */
    private fun Activity.fieldErrors() = listOf(R.id.first_name_tip, R.id.last_name_tip, R.id.email_tip, R.id.password_tip,
        R.id.confirm_password_tip).mapNotNull { findViewById<TextInputLayout>(it)?.error?.toString() }

    /** Taps the view and waits for what it starts, while the loading dialog shows. */
    private fun Activity.tap(id: Int) {
        requireViewById<View>(id).performClick()
        settle()
    }

    /** The shown dialog with a title (the loading dialog has none). */
    private fun errorDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && !shadowOf(it).title.isNullOrEmpty() }

    /**
     * Null when the dialog has no message.
     */
    private fun AlertDialog.message() = shadowOf(this).message?.toString()

    /**
     * Holds once no untitled AlertDialog is showing. A titled error dialog therefore does not hold
     * up the wait.
     */
    private fun settle() = idleUntil {
        ShadowDialog.getShownDialogs().none { it.isShowing && it is AlertDialog && shadowOf(it).title.isNullOrEmpty() }
    }
}
