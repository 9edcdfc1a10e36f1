package authentication.signin.view

/**
 * The sign-up form, as SignUpPresenter drives it.
 */
interface SignUpContract {

    fun getSourceScreen(): String

    /**
     * [consent] says whether marketing needs the user's explicit consent.
     */
    fun checkConsent(consent: Boolean)

    /**
     * The legal and opt-in texts (string resources) of a publisher's build, which name the publisher.
     */
    fun showPublisherLegalInformation(legalText: Int, optInText: Int)

    /**
     * Like showPublisherLegalInformation, but the texts take no publisher name.
     */
    fun showLegalInformation(legalText: Int, optInText: Int)

    fun showLoading()

    fun hideLoading()

    fun onSuccess()

    fun onAuthenticationFailed(errorCode: String, errorMessage: String)

    fun onNetworkError()

    fun onUnexpectedError()

    fun incorrectEmail()

    fun firstNameEmpty()

    fun lastNameEmpty()

    fun incorrectPasswordFormat()

    fun passwordsMismatch()

    fun addExtraSignUpOptions(options: List<String>)

    fun hideExtraSignUpOptions()
}
