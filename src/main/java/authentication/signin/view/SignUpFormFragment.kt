/*
 * Shows the sign-up form and lets SignUpPresenter check and submit it. onCreate injects the
 * presenter through a component built with this fragment as its view. onViewCreated hides the name
 * fields when the configuration says so, wires the button, and asks the presenter for the
 * publisher, the extra options and the consent rule. Submitting clears old errors and passes the
 * field texts to the presenter. Its callbacks put errors under the matching fields or forward
 * results and failures to the hosting activity.
 */
package authentication.signin.view

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authentication.signup.presenter.SignUpPresenter
import app.core.base.common.presentation.authentication.view.adapter.AuthOptionsAdapter
import app.core.base.common.presentation.shared.di.component.SignUpComponent
import app.core.base.common.presentation.shared.di.module.SignUpModule
import app.core.base.common.presentation.shared.util.AuthViewUtils
import app.core.shared.common.presentation.di.dagger.module.FragmentModule
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.hideLoading
import app.lib.ui.kit.extensions.show
import app.lib.ui.kit.extensions.showLoading
import app.main.base.common.presentation.authentication.view.mapper.AuthViewTypeMapper
import app.ui.base.BaseBindingFragment
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.common.presentation.authentication.view.custom.AuthOptionListener
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * The sign-up form: e-mail, password and its confirmation, first and last name when the
 * configuration asks for them, the marketing choice, the legal texts with their links and the extra
 * sign-up options. SignUpPresenter checks and sends it; the host hears how it went.
 */
class SignUpFormFragment : Fragment(R.layout.sign_up_form), SignUpContract, AuthOptionListener {

    /**
     * Set in onCreate by the component; reading it earlier fails because it is lateinit.
     */
    @Inject
    lateinit var presenter: SignUpPresenter

    private val host get() = activity as? BaseBindingFragment.OnAuthenticationFragmentInteraction
    /**
     * Read from resources on each access, so signUp and onViewCreated agree on whether names are
     * asked.
     */
    private val asksNames get() = resources.getBoolean(R.bool.sign_up_asks_names)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the presenter exists when the view asks it for data.
        SignUpComponent.builder()
            .applicationComponent((requireActivity().application as CalnovoApplication).applicationComponent)
            .signUpModule(SignUpModule(this))
            .fragmentModule(FragmentModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!asksNames) {
            view.findViewById<View>(R.id.first_name_tip).hide()
            view.findViewById<View>(R.id.last_name_tip).hide()
        }
        view.findViewById<View>(R.id.sign_up_button).setOnClickListener { signUp() }
        // Made once the view exists, as the contract methods that show results call requireView.
        presenter.checkExistsPublisherName()
        presenter.getSignUpExtraOptions()
        presenter.checkCurrentNewsstandRequiresExplicitConsent()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Names that the form does not ask for are sent as null, so they are not checked.
     */
    private fun signUp() {
        // Clears every field's error first, so only problems found by this attempt are shown.
        tips.forEach { tip(it).error = null }
        activity?.let { AuthViewUtils.closeKeyBoard(it, requireView()) }
        // The marketing flag is the box negated, true when it is unticked. The fifth argument is
        // always null.
        presenter.signUpProcess(text(R.id.email_field), text(R.id.password_field), text(R.id.confirm_password_field),
            !requireView().findViewById<CheckBox>(R.id.marketing_check_box).isChecked, null,
            text(R.id.first_name_field).takeIf { asksNames }, text(R.id.last_name_field).takeIf { asksNames })
    }

    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString()

    private fun tip(id: Int) = requireView().findViewById<TextInputLayout>(id)

    private fun showError(tipId: Int, message: Int) {
        tip(tipId).error = getString(message)
    }

    /**
     * Empty when no arguments or no source screen were given.
     */
    override fun getSourceScreen() = arguments?.getString(AuthenticationActivity.EXTRA_FORM_SOURCE_SCREEN).orEmpty()

    /**
     * Where consent must be given explicitly, the marketing box starts unticked.
     */
    override fun checkConsent(consent: Boolean) {
        requireView().findViewById<CheckBox>(R.id.marketing_check_box).isChecked = !consent
    }

    override fun showPublisherLegalInformation(legalText: Int, optInText: Int) {
        // The publisher name fills the format argument of both texts.
        val publisher = presenter.getPublisherName()
        showLegalTexts(getString(legalText, publisher), getString(optInText, publisher), true)
    }

    override fun showLegalInformation(legalText: Int, optInText: Int) =
        showLegalTexts(getString(legalText), getString(optInText), false)

    /**
     * The legal text is HTML whose links name the page they open: terms, privacy or cookies.
     */
    private fun showLegalTexts(legalText: String, optInText: String, publisher: Boolean) {
        requireView().findViewById<CheckBox>(R.id.marketing_check_box).text = optInText
        // Wrapped in a SpannableString because fromHtml's declared type, Spanned, offers no way to
        // add or remove spans.
        val text = SpannableString(HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // getSpans returns an array copy, so removing links inside the loop does not disturb it.
        // Each link is replaced by a clickable span over the same range, which routes to
        // openLegalPage instead of opening the URL.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { link ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openLegalPage(link.url, publisher)
            }, text.getSpanStart(link), text.getSpanEnd(link), 0)
            text.removeSpan(link)
        }
        requireView().findViewById<TextView>(R.id.legal_text).apply {
            this.text = text
            // Without this movement method the clickable spans receive no clicks.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Order matters: privacy and cookies links win in every build. Any other link, such as terms
     * or an unknown name, opens the publisher's terms in a publisher build and the general terms
     * otherwise.
     */
    private fun openLegalPage(page: String, publisher: Boolean) = when {
        page == "privacy" -> presenter.openSignUpPrivacyPolicy(getSourceScreen())
        page == "cookies" -> presenter.openSignUpCookies()
        publisher -> presenter.openSignUpPublisherTermsAndConditions()
        else -> presenter.openSignUpTermsOfService(getSourceScreen())
    }

    override fun showLoading() {
        activity?.showLoading()
    }

    override fun hideLoading() {
        activity?.hideLoading()
    }

    override fun onSuccess() {
        host?.authenticationSuccess()
    }

    override fun onAuthenticationFailed(errorCode: String, errorMessage: String) {
        // Passes null to the host when the fragment is not attached to an activity.
        host?.authenticationError(activity?.let { AuthViewUtils.getErrorFromResource(it, errorCode, errorMessage) })
    }

    override fun onNetworkError() {
        // The retry reruns signUp, which reads the fields as they are at that moment.
        host?.networkError { signUp() }
    }

    override fun onUnexpectedError() {
        host?.unexpectedError { signUp() }
    }

    override fun incorrectEmail() = showError(R.id.email_tip, R.string.authentication_email_incorrect)

    override fun firstNameEmpty() = showError(R.id.first_name_tip, R.string.authentication_first_name_empty)

    override fun lastNameEmpty() = showError(R.id.last_name_tip, R.string.authentication_last_name_empty)

    override fun incorrectPasswordFormat() = showError(R.id.password_tip, R.string.authentication_password_rules_mismatch)

    override fun passwordsMismatch() = showError(R.id.confirm_password_tip, R.string.authentication_passwords_mismatch)

    override fun addExtraSignUpOptions(options: List<String>) {
        requireView().findViewById<RecyclerView>(R.id.sign_up_extra_auth_options_rv).apply {
            // This fragment is the listener, so a chosen option arrives in onAuthOptionSelected.
            adapter = AuthOptionsAdapter(context, options, this@SignUpFormFragment, getSourceScreen())
            layoutManager = LinearLayoutManager(context)
            show()
        }
    }

    override fun hideExtraSignUpOptions() = requireView().findViewById<View>(R.id.sign_up_extra_auth_options_rv).hide()

    /**
     * The sign-in option goes back to the sign-in form.
     */
    override fun onAuthOptionSelected(authOption: String) {
        // Other options are ignored here.
        if (authOption == AuthViewTypeMapper.SIGN_IN) parentFragmentManager.popBackStack()
    }

    private companion object {
        /**
         * Every error holder, cleared together at the start of signUp, including the name fields
         * even when they are hidden.
         */
        val tips = listOf(R.id.first_name_tip, R.id.last_name_tip, R.id.email_tip, R.id.password_tip, R.id.confirm_password_tip)
    }
}
