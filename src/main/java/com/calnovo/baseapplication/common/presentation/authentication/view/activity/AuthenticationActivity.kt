package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.AppNavigator
import app.ui.base.BaseBindingFragment
import app.ui.binding.ActivityAuthenticationBinding
import authentication.signin.view.ForgotPasswordFragment
import authentication.signin.view.SignInFormFragment
import authentication.signin.view.SignUpFormFragment
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity

/**
 * The authentication screen that AppNavigator.navigateToSignInForResult starts: it shows the
 * sign-in form, and the sign-up and forgot-password forms that the sign-in form leads to, and
 * returns RESULT_OK to its caller once the user is signed in. Back leaves without a result.
 */
class AuthenticationActivity : BaseActivity(), BaseBindingFragment.OnAuthenticationFragmentInteraction {

    private lateinit var binding: ActivityAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller says why the user is asked to sign in.
        title = intent.getStringExtra(AppNavigator.EXTRA_SIGN_IN_REASON) ?: getSignInTitle()
        // This runs only on first creation. After recreation the fragment manager restores the
        // forms and the back stack, so adding again would stack a second sign-in form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, withSourceScreen(SignInFormFragment())).commit()
        }
    }

    /**
     * This is empty when the caller gives no source screen.
     */
    override fun getSourceScreen() = intent.getStringExtra(AppNavigator.EXTRA_SOURCE_SCREEN).orEmpty()

    override fun goToSignUpFormFragment() = show(SignUpFormFragment())

    override fun goToForgotPasswordFragment() = show(ForgotPasswordFragment())

    /**
     * The form replaces the current one, which Back brings again.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, withSourceScreen(fragment))
            .addToBackStack(null).commit()
    }

    /**
     * This replaces any arguments the fragment had. Every form, the first one included, gets the
     * same source screen under EXTRA_FORM_SOURCE_SCREEN.
     */
    private fun withSourceScreen(fragment: Fragment) =
        fragment.apply { arguments = bundleOf(EXTRA_FORM_SOURCE_SCREEN to getSourceScreen()) }

    override fun authenticationSuccess() {
        // The result is set before finish so the caller sees RESULT_OK. Leaving any other way
        // gives the default RESULT_CANCELED.
        setResult(RESULT_OK)
        finish()
    }

    override fun authenticationError(error: String?) {
        AlertDialog.Builder(this).setTitle(R.string.title_error_dialog_authentication).setMessage(error)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun networkError(retry: View.OnClickListener) = showRetryDialog(R.string.network_error, retry)

    override fun unexpectedError(retry: View.OnClickListener) = showRetryDialog(R.string.unexpected_error, retry)

    /**
     * Retry hands the fragment container to the form's listener as the clicked view.
     */
    private fun showRetryDialog(message: Int, retry: View.OnClickListener) {
        AlertDialog.Builder(this).setTitle(R.string.title_error_dialog_authentication).setMessage(message)
            .setPositiveButton(R.string.retry) { _, _ -> retry.onClick(binding.fragmentContainer) }
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun closeAuthenticationScreen() = finish()

    companion object {
        /**
         * The argument under which each form gets the source screen (the sign-in form's own key).
         */
        const val EXTRA_FORM_SOURCE_SCREEN = "SIGN_IN_SOURCESCREEN"
    }
}
