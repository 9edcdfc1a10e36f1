/*
 * Drives the sign-up screen by checking the form fields locally and then asking SignUpInteractor
 * to create the account through BasePresenter's runTask. Outcomes go back to SignUpContract as
 * success, field-specific, network, authentication or unexpected error callbacks. The loading
 * indicator is shown before each task and hidden in both its success and error callbacks. The
 * presenter also picks legal and opt-in text resources from the authentication configuration,
 * opens legal pages through AppNavigator and records tracking events for legal-link clicks.
 */
package app.authentication.signup.presenter

import android.util.Log
import android.util.SparseArray
import app.magazine.profile.AuthenticationConfigurationInteractor
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignUpInteractor
import authentication.signin.view.SignUpContract
import app.main.base.common.presentation.authentication.view.mapper.AuthViewTypeMapper
import app.navigation.AppNavigator
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import app.main.core.presentation.presenter.base.BasePresenter
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.audiencemedia.app2365.R
import com.calnovo.api.webservice.exception.GigyaException
import com.calnovo.common.domain.exception.CalnovoErrorType
import com.calnovo.common.domain.exception.CalnovoException
import java.io.IOException

class SignUpPresenter(private var signUpContract: SignUpContract,
                      private val signUpInteractor: SignUpInteractor,
                      private val authenticationTrackingInteractor: AuthenticationTrackingInteractor,
                      private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
                      private val resourcesRepository: ResourcesRepository,
                      private val navigator: AppNavigator,
                      private val coroutineDispatchers: CoroutineDispatchers) : BasePresenter() {

  /**
   * Resolved on first read, which is the password check in validateFields. The interactor supplies
   * a resource id, which ResourcesRepository turns into the rule string. The string is then reused
   * for every later validation.
   */
  private val passwordValidationRule: String by lazy {
    resourcesRepository.getString(signUpInteractor.passwordValidationRule())
  }

  fun signUpProcess(email: String, password: String, passwordConfirmation: String,
                    optOutMarketing: Boolean, accountId: String?, firstName: String?,
                    lastName: String?) {
    // validateFields has already told the contract which field failed, so this returns without
    // showing progress or starting the task.
    if (!validateFields(email, password, passwordConfirmation, firstName, lastName)) {
      return
    }
    showProgress()
    // On success the sign-up is tracked with the contract's source screen before the contract is
    // told and loading is hidden. On error loading is hidden first, so every error path ends with
    // the indicator gone.
    runTask(action = {
      signUpInteractor.doSignUp(email, password, optOutMarketing, accountId, firstName,
          lastName)
    }, onSuccess = {
      authenticationTrackingInteractor.trackSignUpAction(signUpContract.getSourceScreen())
      handleSuccess()
      hideProgress()
    }, onError = {
      hideProgress()
      if (it is CalnovoException) {
        // CalnovoException is checked before GigyaException. Anything that is neither is reported as
        // an unexpected error.
        handleCalnovoException(it)
      } else if (it is GigyaException) {
        handleGigyaException(it)
      } else {
        notifyUnexpectedError()
      }
    }, coroutineDispatchers = coroutineDispatchers)
  }

  fun checkCurrentNewsstandRequiresExplicitConsent() {
    showProgress()
    // The boolean from the interactor is passed to the contract unchanged.
    runTask(action = {
      signUpInteractor.currentNewsstandRequiresExplicitConsent()
    }, onSuccess = { consent ->
      hideProgress()
      signUpContract.checkConsent(consent)
    }, onError = {
      hideProgress()
      // Assume explicit consent is required when the check fails
      signUpContract.checkConsent(true)
    }, coroutineDispatchers = coroutineDispatchers)
  }

  fun checkExistsPublisherName() {
    if (authenticationConfigurationInteractor.existsPublisherName()) {
      // With both custom URLs the combined terms-and-privacy text is chosen. With only a custom
      // privacy URL the privacy text is chosen. With only a custom terms URL, or neither, the
      // terms text is chosen. A non-null override from the interactor replaces this default.
      val defaultLegalText =
          if (authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() && authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()) {
            R.string.sign_up_terms_and_conditions_privacy_policy_publisher
          } else if (authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()) {
            R.string.sign_up_privacy_policy_publisher
          } else {
            R.string.sign_up_terms_and_conditions_publisher
          }
      signUpContract.showPublisherLegalInformation(
          signUpInteractor.overrideLegalText() ?: defaultLegalText,
          signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher)
    } else {
      // Without a publisher name the custom URL flags are not consulted, and the defaults apply
      // only when the interactor returns no override.
      signUpContract.showLegalInformation(
          signUpInteractor.overrideLegalText() ?: R.string.sign_up_terms_and_conditions_and_cookies,
          signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in)
    }
  }

  internal fun hideProgress() {
    signUpContract.hideLoading()
  }

  internal fun notifyUnexpectedError() {
    signUpContract.onUnexpectedError()
  }

  fun openSignUpCookies() {
    navigator.navigateToCookiesPolicy(R.string.legal_notices_item, R.string.cookies_url)
  }

  /**
   * sourceScreen is used only for the tracking event, which is sent after navigation has been
   * requested.
   */
  fun openSignUpPrivacyPolicy(sourceScreen: String) {
    navigator.navigateToPrivacyPolicy(R.string.legal_notices_item,
        authenticationConfigurationInteractor.getPrivacyPolicyUrl())
    trackOpenPrivacyPolicyEvent(sourceScreen)
  }

  fun openSignUpTermsOfService(sourceScreen: String) {
    navigator.navigateToTermsOfService(R.string.legal_notices_item,
        authenticationConfigurationInteractor.getTermsOfServiceUrl())
    trackOpenTermsOfServiceEvent(sourceScreen)
  }

  /**
   * Opens the same page as openSignUpTermsOfService but records no tracking event.
   */
  fun openSignUpPublisherTermsAndConditions() {
    navigator.navigateToTermsOfService(R.string.legal_notices_item,
        authenticationConfigurationInteractor.getTermsOfServiceUrl())
  }

  fun getTextsToOverride() = signUpInteractor.overrideTexts()

  private fun handleGigyaException(exception: GigyaException) {
    // The contract is told only when both the error code and the validation error code match these
    // values. It receives errorType as the code and the localized message, or an empty string if
    // that is null. Any other Gigya error leads to no contract call.
    if (exception.errorCode == 400009) {
      when (exception.validationErrorCode) {
        400003 -> notifyAuthenticationFailedError(exception.errorType, exception.localizedMessage ?: "")
        else -> {
        }
      }
    }
  }

  private fun handleSuccess() {
    signUpContract.onSuccess()
  }

  private fun handleCalnovoException(calnovoException: CalnovoException) {
    // ApiError passes its code and message on, with nulls turned into empty strings. NetworkError
    // maps to the network callback, and any other subtype to the unexpected-error callback.
    when (calnovoException) {
      is CalnovoErrorType.ApiError -> try {
        notifyAuthenticationFailedError(calnovoException.errorCode ?: "",
            calnovoException.errorMessage ?: "")
      } catch (e: IOException) {
        Log.e(LogTag.TAG, "onError: ${e.message}", e)
        notifyUnexpectedError()
      }
      is CalnovoErrorType.NetworkError -> {
        notifyNetworkError()
      }
      else -> {
        notifyUnexpectedError()
      }
    }
  }

  private fun notifyAuthenticationFailedError(errorCode: String, errorMessage: String) {
    signUpContract.onAuthenticationFailed(errorCode, errorMessage)
  }

  private fun notifyEmptyFirstName() {
    signUpContract.firstNameEmpty()
  }

  private fun notifyEmptyLastName() {
    signUpContract.lastNameEmpty()
  }

  private fun notifyIncorrectEmail() {
    signUpContract.incorrectEmail()
  }

  private fun notifyIncorrectPasswordFormat() {
    signUpContract.incorrectPasswordFormat()
  }

  private fun notifyNetworkError() {
    signUpContract.onNetworkError()
  }

  private fun notifyPasswordMissmatch() {
    signUpContract.passwordsMismatch()
  }

  private fun showProgress() {
    signUpContract.showLoading()
  }

  private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
    // Keys are resource ids of parameter names, so the tracking layer resolves both the event name
    // and the parameter name from resources.
    val values = SparseArray<String>()
    values.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
    authenticationTrackingInteractor.trackClickOnConditionsLink(R.string.an_click_privacy_policy,
        values)
  }

  private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
    val values = SparseArray<String>()
    values.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
    authenticationTrackingInteractor.trackClickOnConditionsLink(
        R.string.an_click_terms_and_conditions, values)
  }

  /**
   * Checks run in a fixed order: email, first name, last name, password format, then password
   * match. Each failure notifies the contract and stops, so only one error is shown per attempt.
   * For example, a bad email together with mismatched passwords reports only incorrectEmail. A
   * null first or last name skips that check entirely.
   */
  private fun validateFields(email: String, password: String, repeatPassword: String,
                             firstName: String?, lastName: String?): Boolean {

    if (!signUpInteractor.validateEmail(email)) {
      notifyIncorrectEmail()
      return false
    }
    if (firstName != null && !signUpInteractor.validateFirstName(firstName)) {
      notifyEmptyFirstName()
      return false
    }
    if (lastName != null && !signUpInteractor.validateLastName(lastName)) {
      notifyEmptyLastName()
      return false
    }
    // Reading passwordValidationRule here loads the rule string the first time this line is
    // reached.
    if (!signUpInteractor.validatePassword(password, passwordValidationRule)) {
      notifyIncorrectPasswordFormat()
      return false
    }
    if (!signUpInteractor.matchPasswords(password, repeatPassword)) {
      notifyPasswordMissmatch()
      return false
    }
    return true
  }

  fun getSignUpExtraOptions() {
    // An empty list hides the extra sign-up options section instead of adding nothing to it.
    val properAuthOptions = signUpInteractor.getProperAuthOptions()
    if (properAuthOptions.isNotEmpty()) {
      signUpContract.addExtraSignUpOptions(properAuthOptions)
    } else {
      signUpContract.hideExtraSignUpOptions()
    }
  }

  /**
   * Delegates to AuthViewTypeMapper so the view can turn an option string from
   * getSignUpExtraOptions into a view type.
   */
  fun toViewType(authOption: String): Int {
    return AuthViewTypeMapper.toAuthViewType(authOption)
  }

  /**
   * Pass-throughs to the configuration interactor, so the view reads the same flags that
   * checkExistsPublisherName uses.
   */
  fun hasCustomPrivacyPolicyUrl(): Boolean {
    return authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()
  }

  fun hasCustomTermsOfServiceUrl(): Boolean {
    return authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()
  }

  fun getPublisherName() = authenticationConfigurationInteractor.getPublisherName()
}
