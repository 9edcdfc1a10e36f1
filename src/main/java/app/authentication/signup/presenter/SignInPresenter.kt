/*
 * Runs the sign-in form's logic: it checks the entered fields locally, then calls signInInteractor
 * through BasePresenter's runTask and turns the outcome into view calls. Once signInProcess has
 * called showLoading, both the success and the error path call hideLoading before reporting the
 * result. The other three methods feed the view configuration, the sign-up option and override
 * texts.
 */
package app.authentication.signup.presenter

import app.magazine.profile.AuthenticationConfigurationInteractor
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignInInteractor
import app.magazine.profile.SignUpInteractor
import app.main.base.common.presentation.authentication.view.mapper.AuthViewTypeMapper
import app.main.core.presentation.presenter.base.BasePresenter
import authentication.signin.view.SignInView
import com.calnovo.common.domain.exception.CalnovoErrorType
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers

/**
 * Signs in with e-mail and password. The fields are checked first, one problem per attempt, and
 * nothing is sent while one fails.
 */
class SignInPresenter(
    private val view: SignInView,
    private val signInInteractor: SignInInteractor,
    private val signUpInteractor: SignUpInteractor,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val authenticationTrackingInteractor: AuthenticationTrackingInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * Shows or hides the Zenith sign-up entry from a single configuration check, and returns
     * whatever the chosen view call returns.
     */
    fun checkIsAllowedZenithSignUp() =
        if (authenticationConfigurationInteractor.isZenithSignUpAllowed()) view.showZenithSignUp() else view.hideZenithSignUp()

    fun getSignUpOption() = listOf(AuthViewTypeMapper.SIGN_UP)

    fun getTextsToOverride() = signUpInteractor.overrideTexts()

    fun signInProcess(email: String, password: String) {
        // The email goes first: with a malformed email and an empty password, only incorrectEmail
        // is shown.
        if (!signUpInteractor.validateEmail(email)) {
            view.incorrectEmail()
            return
        }
        // Only emptiness is checked, so a password made of spaces reaches the backend.
        if (password.isEmpty()) {
            view.emptyPassword()
            return
        }
        view.showLoading()
        // An ApiError reaches onAuthenticationFailed with a null code or message turned into an
        // empty string. Any error type other than ApiError or NetworkError ends in
        // onUnexpectedError.
        runTask(action = {
            signInInteractor.signIn(email, password)
        }, onSuccess = {
            authenticationTrackingInteractor.trackSignInAction(view.sourceScreen)
            // The loader goes first: on success the host closes the screen.
            view.hideLoading()
            view.onSuccess()
        }, onError = {
            view.hideLoading()
            when (it) {
                is CalnovoErrorType.ApiError -> view.onAuthenticationFailed(it.errorCode ?: "", it.errorMessage ?: "")
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
