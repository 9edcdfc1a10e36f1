package app.core.base.common.domain.model.texts

import com.audiencemedia.app2365.R

/**
 * The texts of the sign-in form that a configuration may replace, each with the string resource
 * that holds its replacement (empty keeps the form's own text).
 */
enum class LegalTextKey(val overrideText: Int) {
    /**
     * Each entry's resource is read as its replacement text. Adding an overridable text takes a
     * new entry and a matching string resource.
     */
    SignInTitle(R.string.override_sign_in_title),
    SignInDescription(R.string.override_sign_in_description),
    SignInButton(R.string.override_sign_in_button),
    EmailTip(R.string.override_email_tip),
    PasswordTip(R.string.override_password_tip),
    ForgotButton(R.string.override_forgot_button)
}
