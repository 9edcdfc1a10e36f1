/*
 * Lets the user request a password-reset e-mail. The send button reads the e-mail field, checks
 * its format locally, then runs the backend request through a BasePresenter. Success writes a
 * confirmation into the form, and failures are handed to the hosting activity by type. Network and
 * unexpected failures give the host a retry that reruns the whole send and reads the field again.
 */
package authentication.signin.view

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.base.common.presentation.shared.util.AuthViewUtils
import app.lib.ui.kit.extensions.hideLoading
import app.lib.ui.kit.extensions.showLoading
import app.main.core.presentation.presenter.base.BasePresenter
import app.ui.base.BaseBindingFragment
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.common.domain.exception.CalnovoErrorType
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.google.android.material.textfield.TextInputLayout

/**
 * Asks the backend to send a password-reset e-mail to the typed address, and says when it is sent.
 */
class ForgotPasswordFragment : Fragment(R.layout.forgot_password_form) {

    /**
     * Runs the request off the main thread; nothing reaches the form after it is destroyed.
     */
    private val tasks = BasePresenter()
    /**
     * Null when the activity does not implement the callbacks, in which case the error branches
     * below do nothing.
     */
    private val host get() = activity as? BaseBindingFragment.OnAuthenticationFragmentInteraction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.send_button).setOnClickListener { sendResetEmail() }
    }

    override fun onDestroy() {
        tasks.onDestroy()
        super.onDestroy()
    }

    private fun sendResetEmail() {
        val email = requireView().findViewById<EditText>(R.id.email_field).text.toString()
        val emailTip = requireView().findViewById<TextInputLayout>(R.id.email_tip)
        val message = requireView().findViewById<TextView>(R.id.forgot_password_message)
        // Clears an earlier error first, so a later valid attempt does not keep the old message.
        emailTip.error = null
        // Only a matching address reaches the backend. For example, text without an @ sets the
        // error and returns before the loading indicator is shown.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailTip.error = getString(R.string.authentication_email_incorrect)
            return
        }
        activity?.showLoading()
        val newsstandsApiRepository = (requireActivity().application as CalnovoApplication).applicationComponent.newsstandsApiRepository()
        // Loading is hidden in both outcomes. An API error with a null code or message passes
        // empty strings to the error lookup.
        tasks.runTask(action = { newsstandsApiRepository.resetPassword(email) }, onSuccess = {
            activity?.hideLoading()
            message.text = getString(R.string.forgot_password_sent, email)
        }, onError = {
            activity?.hideLoading()
            when (it) {
                is CalnovoErrorType.ApiError ->
                    host?.authenticationError(AuthViewUtils.getErrorFromResource(requireActivity(), it.errorCode ?: "", it.errorMessage ?: ""))
                is CalnovoErrorType.NetworkError -> host?.networkError { sendResetEmail() }
                else -> host?.unexpectedError { sendResetEmail() }
            }
        }, coroutineDispatchers = CoroutineDispatchers())
    }
}
