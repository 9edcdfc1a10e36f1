/*
 * Runs the sign-up form's checks and its request. The checks are local and synchronous: the
 * platform e-mail pattern, the isValid extension for names, and a caller-supplied regex for
 * passwords. doSignUp and the consent check suspend because they reach the API and the database.
 */
package app.magazine.profile

import android.util.Patterns
import app.core.base.common.domain.model.texts.LegalTextKey
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.extensions.isValid
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import javax.inject.Inject

/**
 * Signs up at the backend; rules, options and texts come from the configuration resources, where an
 * empty override text keeps the default.
 */
class SignUpInteractorImpl @Inject constructor(
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository,
    private val resourcesRepository: ResourcesRepository
) : SignUpInteractor {

    /**
     * Returns a resource id, not the pattern, so it must be resolved to a string before being
     * passed to validatePassword.
     */
    override fun passwordValidationRule() = R.string.password_validation_rule

    override suspend fun doSignUp(email: String, password: String, optOutMarketing: Boolean, accountId: String?,
                                  firstName: String?, lastName: String?) {
        val user = newsstandsApiRepository.signUp(email, password, optOutMarketing, accountId, firstName, lastName)
        // Runs only after signUp returns, so if the API throws, no user is stored.
        userManagerRepository.saveUser(user.id, user.email, false)
    }

    /**
     * True only when the locale code exactly equals an entry of explicit_consent_locales, so case
     * and format must agree.
     */
    override suspend fun currentNewsstandRequiresExplicitConsent() =
        newsstandsDatabaseRepository.getCurrentNewsstand().localeCode in
            resourcesRepository.getStringArray(R.array.explicit_consent_locales)

    override fun overrideLegalText() = R.string.sign_up_legal_text_override.takeIf { configured(it) }

    override fun overrideOptInText() = R.string.sign_up_opt_in_override.takeIf { configured(it) }

    /**
     * Goes through every LegalTextKey, keeps those whose override string is non-empty, and maps
     * each kept key to that string. With none configured, the map is empty.
     */
    override fun overrideTexts() = LegalTextKey.values().filter { configured(it.overrideText) }
        .associateWith { resourcesRepository.getString(it.overrideText) }

    override fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    override fun validateFirstName(firstName: String) = firstName.isValid()

    override fun validateLastName(lastName: String) = lastName.isValid()

    /**
     * Regex.matches requires the whole password to match, not just a part. For example, rule
     * ".{8,}" accepts "abcdefgh" but rejects "abc". The rule is compiled again on every call.
     */
    override fun validatePassword(password: String, rule: String) = Regex(rule).matches(password)

    /**
     * A plain, case-sensitive comparison, so two empty strings match and this alone does not
     * reject an empty password.
     */
    override fun matchPasswords(password: String, repeatPassword: String) = password == repeatPassword

    /**
     * AuthViewTypeMapper.toAuthViewType turns such entries into row types, and anything other than
     * "sign_in" becomes the sign-up row.
     */
    override fun getProperAuthOptions() = resourcesRepository.getStringArray(R.array.sign_up_auth_options)

    private fun configured(text: Int) = resourcesRepository.getString(text).isNotEmpty()
}
