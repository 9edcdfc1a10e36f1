/*
 * Builds the rows of the About screen in the profile section, and wires each row's tap to an
 * analytics event followed by navigation. The rows are created once as fields, so their titles are
 * read when the presenter is constructed. getItems checks configuration again on every call to
 * decide which rows appear and in what order. The version row keeps a tap counter that flips test
 * mode through the settings interactor, and it reports the result to the view only when the view
 * is an AboutView.
 */
package app.profile.presenter

import android.util.SparseArray
import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SettingsInteractor
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import app.profile.view.AppVersionRow
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.view.about.AboutView
import app.navigation.AppNavigator
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository

/**
 * The view is a plain constructor parameter, not a property. It is handed to the base presenter
 * and captured by the version row's click lambda, which casts it on each tap.
 */
class AboutPresenter(
    view: PreferencesView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val settingsInteractor: SettingsInteractor,
    private val authenticationTrackingInteractor: AuthenticationTrackingInteractor,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId: Int = R.string.an_screen_about
    /**
     * This row is listed when no custom URLs are set or when a custom terms URL is set. Its tap
     * opens getTermsOfServiceUrl(), so the custom URL only decides whether the row is shown.
     */
    private val termsAndConditions = PreferenceNavigationItem(
            resourcesRepository.getString(R.string.profile_about_terms_of_service),
            onClickAction = {
                trackOpenTermsOfServiceEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
                appNavigator.navigateToTermsOfService(
                    R.string.profile_about_terms_of_service,
                    configurationRepository.getTermsOfServiceUrl()
                )
            }
        )

    private val privacyPolicy = PreferenceNavigationItem(
        resourcesRepository.getString(R.string.profile_about_privacy_policy),
        onClickAction = {
            trackOpenPrivacyPolicyEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
            appNavigator.navigateToPrivacyPolicy(
                R.string.profile_about_privacy_policy,
                configurationRepository.getPrivacyPolicyUrl()
            )
        }
    )

    private val thirdParty = PreferenceNavigationItem(
        resourcesRepository.getString(R.string.profile_about_third_party_libraries),
        onClickAction = {
            trackOpenThirdPartiesLibrariesEvent()
            appNavigator.navigateToThirdPartyLibraries()
        }
    )

    /**
     * The title comes from configuration at construction, but the tap passes fixed string resource
     * ids for title and URL. The row is listed only while getCcpaUrl() is non-empty.
     */
    private val ccpa = PreferenceNavigationItem(
        configurationRepository.getCcpaTitle(),
        onClickAction = {
            calnovoAnalyticsRepository.trackClick(
                id = R.string.an_click_ccpa
            )
            appNavigator.navigateToCCPA(
                R.string.ccpa_title,
                R.string.ccpa_url
            )
        },
    )

    private val doNotSellMyData = PreferenceNavigationItem(
        configurationRepository.getDoNotSellTitle(),
        onClickAction = {
            calnovoAnalyticsRepository.trackClick(
                id = R.string.an_click_do_not_sell_data
            )
            appNavigator.navigateToDoNotSellMyData(
                R.string.do_not_sell_data_title,
                R.string.do_not_sell_data_url
            )
        },
    )

    /**
     * Counts taps since the last toggle and is reset only by a toggle, so separate runs of taps
     * add up for as long as the presenter lives.
     */
    private var clicksOnVersion = 0

    // Repeated taps on the version row toggle test mode.
    private val appVersion = AppVersionRow(
        (view as? AboutView)?.getVersion() ?: "",
        resourcesRepository.getString(R.string.powered_by_calnovo_pro) + " v1.48.2"
    ) {
        // The check runs before the increment, so the toggle fires on the eleventh tap. Taps one
        // to ten raise the counter from 0 to 10, and the next tap sees 10, flips test mode and
        // resets the counter to 0.
        if (clicksOnVersion == 10) {
            val isTestMode = settingsInteractor.isTestModeEnabled()
            if (!isTestMode) {
                settingsInteractor.enableTestMode()
                (view as? AboutView)?.showTestModeEnabled()
            } else {
                settingsInteractor.disableTestMode()
                (view as? AboutView)?.showTestModeDisabled()
            }
            clicksOnVersion = 0
        } else clicksOnVersion++
    }

    override suspend fun getItems(): List<ProfileItem> {
        val items = mutableListOf<ProfileItem>()

        // Custom URLs narrow the legal rows. With a custom terms URL set and an empty custom
        // privacy URL, only terms is listed; with both empty, both rows are listed.
        if (hasCustomTermsOfServiceUrl() || hasCustomPrivacyPolicyUrl()) {
            if (hasCustomTermsOfServiceUrl()) {
                items += termsAndConditions
            }
            if (hasCustomPrivacyPolicyUrl()) {
                items += privacyPolicy
            }
        } else {
            items += termsAndConditions
            items += privacyPolicy
        }
        items += thirdParty

        if (hasCCPA()) items += ccpa

        if (hasDoNotSellMyData()) items += doNotSellMyData

        // The version row always comes last, after the optional CCPA and do-not-sell rows.
        items += appVersion

        return items
    }

    /**
     * Terms taps are tracked through the authentication tracking interactor, while privacy taps go
     * straight to the analytics repository. Both attach the source screen under the SDK's
     * parameter key.
     */
    private fun trackOpenTermsOfServiceEvent(screenName: String) {
        val params = SparseArray<String>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen, screenName)
        authenticationTrackingInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, params)
    }

    private fun trackOpenPrivacyPolicyEvent(screenName: String) {
        val params = SparseArray<String>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen, screenName)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, params)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }

    /**
     * Each call reads configuration afresh, and getItems may call it twice while building one
     * list.
     */
    private fun hasCustomTermsOfServiceUrl(): Boolean {
        val customTermsOfServiceUrl = configurationRepository.getCustomTermsOfServiceUrl()
        return customTermsOfServiceUrl.isNotEmpty()
    }

    private fun hasCustomPrivacyPolicyUrl(): Boolean {
        val customPrivacyPolicyUrl = configurationRepository.getCustomPrivacyPolicyUrl()
        return customPrivacyPolicyUrl.isNotEmpty()
    }

    private fun hasCCPA(): Boolean = configurationRepository.getCcpaUrl().isNotEmpty()

    private fun hasDoNotSellMyData(): Boolean = configurationRepository.getDoNotSellMyDataUrl().isNotEmpty()
}
