package app.magazine.profile

import app.core.base.common.domain.model.texts.LegalTextKey

/**
 * The rules, texts and request of the sign-up form.
 */
interface SignUpInteractor {

    /**
     * The string resource that holds the pattern a new password must match.
     */
    fun passwordValidationRule(): Int

    /**
     * Creates the account at the backend and signs it in on the device.
     */
    suspend fun doSignUp(email: String, password: String, optOutMarketing: Boolean, accountId: String?,
                         firstName: String?, lastName: String?)

    /**
     * Whether the current newsstand asks for marketing consent to be given explicitly.
     */
    suspend fun currentNewsstandRequiresExplicitConsent(): Boolean

    /**
     * A legal text that the configuration puts in place of the default one, or null.
     */
    fun overrideLegalText(): Int?

    fun overrideOptInText(): Int?

    /**
     * The texts that the configuration puts in place of the authentication forms' own.
     */
    fun overrideTexts(): Map<LegalTextKey, String>

    fun validateEmail(email: String): Boolean

    /**
     * First and last names follow the same rule.
     */
    fun validateFirstName(firstName: String): Boolean

    fun validateLastName(lastName: String): Boolean

    /**
     * [rule] is the pattern string itself, read from passwordValidationRule()'s resource.
     */
    fun validatePassword(password: String, rule: String): Boolean

    /**
     * Compares both entries exactly as typed, with no trimming or case folding.
     */
    fun matchPasswords(password: String, repeatPassword: String): Boolean

    /**
     * The extra sign-up options of this configuration.
     */
    fun getProperAuthOptions(): List<String>
}
