/*
 * Answers configuration questions for the rest of the app. Each flag or text getter goes through
 * flag or text to ResourcesRepository, so those values come from the app's resources and are fixed
 * for a build. Test mode lives in a private SharedPreferences file named configuration and can
 * change at run time. Every getter reads afresh on each call; nothing is cached here.
 */
package com.calnovo.configuration.domain.repository

import android.content.Context
import com.audiencemedia.app2365.R
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's configuration: flags, URLs and texts from res/values (bools.xml, strings.xml), and
 * test mode, which is kept on the device.
 */
@Singleton
class ConfigurationRepository @Inject constructor(
    context: Context,
    private val resourcesRepository: ResourcesRepository
) {

    private val preferences = context.getSharedPreferences("configuration", Context.MODE_PRIVATE)

    fun isNewsstandDisabled() = flag(R.bool.newsstand_disabled)

    fun isSharingEnabled() = flag(R.bool.sharing_enabled)

    fun isGoogleIapEnabled() = flag(R.bool.supports_google_iap)

    fun isAlternativeIapEnabled() = flag(R.bool.alternative_iap_enabled)

    fun isThirdPartyIapEnabled() = flag(R.bool.third_party_iap_enabled)

    /**
     * Reads the same flag as isGoogleIapEnabled, so Google purchases are handled exactly when
     * Google IAP is on.
     */
    fun shouldHandleGooglePurchase() = isGoogleIapEnabled()

    fun isGiapMigrationEnabled() = flag(R.bool.giap_migration_info)

    fun isFollowedPublicationsEnabled() = flag(R.bool.has_follow_publication)

    fun isRecommendationsEnabled() = flag(R.bool.yusp_recommendations)

    fun isCategoriesEnabled() = flag(R.bool.show_categories)

    fun isInternationalStoreEnabled() = flag(R.bool.has_multi_newsstand)

    fun isExternalUrlEnabled() = flag(R.bool.external_url_enabled)

    fun hasGigya() = flag(R.bool.has_gigya)

    /**
     * A custom terms URL, when set, replaces the default one.
     */
    fun getTermsOfServiceUrl() = getCustomTermsOfServiceUrl().ifEmpty { text(R.string.terms_of_service_url) }

    /**
     * ifEmpty falls back only on an empty string, so a custom URL made only of spaces is kept.
     */
    fun getPrivacyPolicyUrl() = getCustomPrivacyPolicyUrl().ifEmpty { text(R.string.privacy_policy_url) }

    fun getCustomTermsOfServiceUrl() = text(R.string.custom_terms_of_service_url)

    fun getCustomPrivacyPolicyUrl() = text(R.string.custom_privacy_policy_url)

    fun getCcpaTitle() = text(R.string.ccpa_title)

    fun getCcpaUrl() = text(R.string.ccpa_url)

    fun getDoNotSellTitle() = text(R.string.do_not_sell_data_title)

    fun getDoNotSellMyDataUrl() = text(R.string.do_not_sell_data_url)

    /**
     * Off until enableTestMode has written the key; apply() saves in the background, but the new
     * value reads back at once.
     */
    fun isTestModeEnabled() = preferences.getBoolean(TEST_MODE, false)

    fun enableTestMode() = preferences.edit().putBoolean(TEST_MODE, true).apply()

    fun disableTestMode() = preferences.edit().putBoolean(TEST_MODE, false).apply()

    private fun flag(id: Int) = resourcesRepository.getBoolean(id)

    private fun text(id: Int) = resourcesRepository.getString(id)

    private companion object {
        const val TEST_MODE = "test_mode"
    }
}
