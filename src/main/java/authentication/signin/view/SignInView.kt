package authentication.signin.view

import android.view.View
import android.widget.TextView
import app.authentication.signup.presenter.SignInPresenter
import app.core.base.common.domain.model.texts.LegalTextKey
import com.google.android.material.textfield.TextInputLayout

/**
 * The sign-in form, as SignInPresenter drives it.
 */
interface SignInView {

    /**
     * The screen the user came from, sent with the tracked sign-in.
     */
    val sourceScreen: String
    val presenter: SignInPresenter

    /**
     * The view that shows each text a configuration may replace.
     */
    val textViewRefs: Map<LegalTextKey, Int>

    fun initializeInjector()

    fun showLoading()

    fun showLoading(loading: Boolean)

    fun hideLoading()

    fun incorrectEmail()

    fun emptyPassword()

    fun onAuthenticationFailed(internalError: String, message: String)

    fun onSuccess()

    fun onNetworkError()

    fun onUnexpectedError()

    fun showZenithSignUp()

    fun hideZenithSignUp()

    /**
     * Puts each text on the view that textViewRefs names for its key inside [view]: the hint of a
     * text field's layout, the text of any other text view.
     */
    fun overrideTexts(view: View, texts: Map<LegalTextKey, String>) {
        // Keys with no entry in textViewRefs, or whose view is not inside view, are skipped, and
        // so is a view of neither kind. An EditText counts as a TextView and gets text.
        texts.forEach { (key, text) ->
            when (val target = textViewRefs[key]?.let { view.findViewById<View>(it) }) {
                is TextInputLayout -> target.hint = text
                is TextView -> target.text = text
            }
        }
    }
}
