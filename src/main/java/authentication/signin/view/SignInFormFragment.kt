/*
 * Shows the email-and-password sign-in form and acts as the view side of a presenter pair. Clicks
 * and the keyboard Done action are gathered here, and the field text is handed to SignInPresenter.
 * The presenter reports back through the SignInView callbacks, which set field errors, toggle
 * loading, or forward outcomes to onAuthenticationFragmentInteraction. Dependencies are injected
 * in onCreate by one of two Dagger components chosen by a configuration flag, so the presenter
 * exists before onViewCreated wires listeners, reads arguments and restored state, and asks the
 * presenter whether to show the extra sign-up option list.
 */
package authentication.signin.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.common.domain.model.texts.LegalTextKey
import app.authentication.signup.presenter.SignInPresenter
import app.core.base.common.presentation.authentication.view.adapter.AuthOptionsAdapter
import app.core.base.common.presentation.shared.di.component.AuthenticationComponent
import app.core.base.common.presentation.shared.di.component.SignInFormComponent
import app.core.base.common.presentation.shared.di.module.AuthenticationModule
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.core.base.common.presentation.shared.di.module.GigyaAuthenticationModule
import app.core.base.common.presentation.shared.util.AuthViewUtils
import app.ui.base.BaseBindingFragment
import app.ui.binding.SignInFormBinding
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.hideLoading
import app.lib.ui.kit.extensions.show
import app.lib.ui.kit.extensions.showLoading
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.authentication.view.custom.AuthOptionListener
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.tracking.analytics.core.AnalyticsTracker
import javax.inject.Inject

class SignInFormFragment : BaseBindingFragment<SignInFormBinding>(), SignInView, View.OnClickListener, AuthOptionListener {

    @Inject
    lateinit var injectedPresenter: SignInPresenter
    /**
     * Read from the SIGN_IN_SOURCESCREEN argument in onViewCreated and stays empty when that key
     * is absent. It is sent with the sign-up click event and passed to the options adapter, and
     * the private setter keeps changes inside this fragment.
     */
    override var sourceScreen: String = ""
        private set
    /**
     * Holds the adapter last built by showZenithSignUp; each call replaces it.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    /**
     * Routes the SignInView presenter contract to the injected instance, so it can only be read
     * after initializeInjector has run in onCreate.
     */
    override val presenter: SignInPresenter get() = injectedPresenter
    /**
     * Pairs each LegalTextKey with the id of the view showing that text, for the overrides that
     * setTexts applies to the fragment view.
     */
    override val textViewRefs: Map<LegalTextKey, Int> = mapOf(
        LegalTextKey.SignInTitle to R.id.sign_in_title,
        LegalTextKey.SignInDescription to R.id.sign_in_description,
        LegalTextKey.SignInButton to R.id.sign_in_button,
        LegalTextKey.EmailTip to R.id.email_tip,
        LegalTextKey.PasswordTip to R.id.password_tip,
        LegalTextKey.ForgotButton to R.id.forgot_button
    )

    override fun attachBinding(list: MutableList<SignInFormBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(SignInFormBinding.inflate(layoutInflater, container, attachToRoot))
        // Screen tracking is triggered from here, so it fires each time this binding is inflated
        // rather than once per fragment instance.
        trackScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view callback, since onViewCreated already calls the
        // presenter.
        initializeInjector()
    }

    override fun initializeInjector() {
        activity?.let {
            // The configuration flag picks the component: one built with GigyaAuthenticationModule
            // or one with AuthenticationModule, both also taking FragmentModule and injecting into
            // this fragment. When activity is null, neither runs and the presenter stays
            // uninitialized.
            if ((it.application as CalnovoApplication).applicationComponent.configurationRepository().hasGigya()) {
                SignInFormComponent.builder()
                    .applicationComponent((it.application as CalnovoApplication)
                        .applicationComponent)
                    .gigyaAuthenticationModule(GigyaAuthenticationModule(this))
                    .fragmentModule(FragmentModule(this))
                    .build()
                    .inject(this)
            }
            else {
                AuthenticationComponent.builder()
                    .applicationComponent((it.application as CalnovoApplication)
                        .applicationComponent)
                    .authenticationModule(AuthenticationModule(this))
                    .fragmentModule(FragmentModule(this))
                    .build()
                    .inject(this)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()
        // Restores the password visibility saved in onSaveInstanceState; on a fresh start the key
        // is absent and the field keeps its own default.
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_PASSWORD_VISIBILITY")) {
            binding.passwordField.mShowPassword = savedInstanceState.getBoolean("KEY_PASSWORD_VISIBILITY")
        }
        val args = arguments
        if (args != null) {
            if (args.containsKey("SIGN_IN_SOURCESCREEN"))
                // A key that is present but holds a null value makes !! throw here.
                sourceScreen = args.getString("SIGN_IN_SOURCESCREEN")!!
            if (args.containsKey("email_sign_in"))
                binding.emailField.setText(args.getString("email_sign_in"))
        }
        // On tablets the close button is hidden, so only the other actions remain.
        if (UIUtilsSDK.isTablet(context)) {
            binding.closeButton.hide()
        }
        setTexts()
        // Called last, after sourceScreen is set, so a showZenithSignUp reply builds its adapter
        // with the argument value.
        presenter.checkIsAllowedZenithSignUp()
    }

    private fun setTexts() {
        // Guards requireView, which throws when the fragment has no view.
        if (view != null) {
            overrideTexts(requireView(), presenter.getTextsToOverride())
        }
    }

    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFormFragment)
            forgotButton.setOnClickListener(this@SignInFormFragment)
            signInButton.setOnClickListener(this@SignInFormFragment)
            passwordField.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // "Done" on the keyboard submits the form
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Going through performClick reuses onClick, so Done also closes the
                        // keyboard and starts signInProcess.
                        signInButton.performClick()
                    }
                    // Returning false leaves the action unconsumed, so the editor's default Done
                    // handling still runs after the click.
                    return false
                }
            })
        }
    }

    override fun onClick(v: View) {
        // Every click first dismisses the keyboard using the clicked view, then dispatches by id;
        // ids not listed are ignored.
        activity?.let { AuthViewUtils.closeKeyBoard(it, v) }
        when (v.id) {
            R.id.close_button -> {
                closeAuthenticationScreen()
            }
            R.id.forgot_button -> {
                navigateToForgotPassword()
            }
            R.id.sign_in_button -> {
                signInProcess()
            }
        }
    }

    private fun navigateToSignUpForm() {
        val eventparam = HashMap<String, String>()
        // Tracks the sign-up click with sourceScreen as its parameter before navigating;
        // navigation is skipped when no interaction listener is attached.
        eventparam[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
        AnalyticsTracker.trackEvent(getString(R.string.an_click_sign_up), eventparam)
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    /**
     * Whatever option string the adapter passes, the result is the same sign-up navigation.
     */
    override fun onAuthOptionSelected(authOption: String) = navigateToSignUpForm()

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun signInProcess() {
        // Errors from the previous attempt are cleared first, so only the presenter's new verdict
        // through incorrectEmail or emptyPassword shows.
        clearInputFieldsError()
        AnalyticsTracker.trackEvent(getString(R.string.an_click_sign_in))
        presenter.signInProcess(binding.emailField.text.toString(),
                binding.passwordField.text.toString())
        // The keyboard is closed here as well because this method is also reached from the retry
        // listeners, not only from onClick.
        activity?.let { AuthViewUtils.closeKeyBoard(it, binding.signInButton) }
    }

    private fun clearInputFieldsError() {
        binding.emailTip.error = null
        binding.passwordTip.error = null
    }

    override fun showLoading() {
        activity?.showLoading()

    }

    override fun showLoading(loading: Boolean) {
        activity?.showLoading()
    }

    override fun hideLoading() {
        activity?.hideLoading()
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun emptyPassword() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    /**
     * AuthViewUtils turns the internal error code and message into the value handed on; if
     * activity is null, null is passed instead.
     */
    override fun onAuthenticationFailed(internalError: String, message: String) {
        onAuthenticationFragmentInteraction?.authenticationError(
                activity?.let { AuthViewUtils.getErrorFromResource(it, internalError, message) })
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onNetworkError() {
        // The retry listener reruns the whole sign-in, re-reading both fields and clearing errors,
        // so any edits made in between are used.
        onAuthenticationFragmentInteraction?.networkError(View.OnClickListener { signInProcess() })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener { signInProcess() })
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // unsafeBinding may be null when state is saved after the view is gone, and visibility
        // then falls back to false.
        val showPassword = unsafeBinding?.passwordField?.mShowPassword ?: false
        outState.putBoolean("KEY_PASSWORD_VISIBILITY", showPassword)
    }

    override fun showZenithSignUp() {
        withBinding {
            fragmentSigninFormExtraAuthOptionsRv.apply {
                // A new adapter is built on every call from the presenter's sign-up option, with
                // this fragment as listener for onAuthOptionSelected and the current sourceScreen.
                adapter = AuthOptionsAdapter(context, presenter.getSignUpOption(),
                        this@SignInFormFragment, sourceScreen).also {
                    authOptionsAdapter = it
                }

                layoutManager = LinearLayoutManager(activity)
            }
            fragmentSigninFormExtraAuthOptionsRv.show()
        }
    }

    override fun hideZenithSignUp() = binding.fragmentSigninFormExtraAuthOptionsRv.hide()

    override fun trackScreen(vararg params: String) {
        // Sends the authentication section and sign-in screen names as the tracked screen.
        AnalyticsTracker.trackScreen(getString(R.string.an_authentication), getString(R.string.an_sign_in))
    }
}
