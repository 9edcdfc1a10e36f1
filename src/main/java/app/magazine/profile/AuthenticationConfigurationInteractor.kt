package app.magazine.profile

import com.audiencemedia.app2365.R
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import javax.inject.Inject

/**
 * What the configuration says about signing in and up: the publisher, its legal pages and whether
 * a new account may be made here.
 */
class AuthenticationConfigurationInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository
) {

    /**
     * An empty publisher_name string means no publisher is configured.
     */
    fun existsPublisherName() = getPublisherName().isNotEmpty()

    fun getPublisherName() = resourcesRepository.getString(R.string.publisher_name)

    /**
     * An empty custom URL counts as none, and these checks read the configuration on each call.
     */
    fun hasCustomPrivacyPolicyUrl() = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()

    fun hasCustomTermsOfServiceUrl() = configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()

    fun getPrivacyPolicyUrl() = configurationRepository.getPrivacyPolicyUrl()

    fun getTermsOfServiceUrl() = configurationRepository.getTermsOfServiceUrl()

    /**
     * A boolean resource of the app, not a backend setting.
     */
    fun isZenithSignUpAllowed() = resourcesRepository.getBoolean(R.bool.zenith_sign_up_allowed)
}
