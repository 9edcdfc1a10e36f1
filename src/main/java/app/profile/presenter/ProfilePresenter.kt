/*
 * Builds the rows of a profile screen, picking each row from the login state and configuration
 * flags, and wires each row's click to analytics tracking and navigation. Rows whose content never
 * changes are lazy properties, created on first use and then reused. The user and store rows are
 * rebuilt on every getItems call, because their titles, descriptions or icons come from suspend
 * lookups. getItems returns a list of fixed length in which null marks a hidden row, so each row
 * keeps its position.
 */
package app.profile.presenter

import android.util.SparseArray
import app.magazine.profile.NewsstandsInteractor
import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileIcon
import app.profile.contract.ProfileIcon.IconResource
import app.profile.contract.ProfileIcon.NewsstandIcon
import app.profile.contract.ProfileItem
import app.profile.contract.screen.AccountScreen.ABOUT
import app.profile.contract.screen.AccountScreen.ACCOUNT
import app.profile.contract.screen.AccountScreen.PREFERENCES
import app.profile.contract.screen.AccountScreen.SUPPORT
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import app.resources.data.repository.RegionsRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

class ProfilePresenter(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    private val userRepository: UserManagerRepository,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val appNavigator: AppNavigator,
    private val regionsRepository: RegionsRepository,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId: Int? = null

    /**
     * Offered only to logged-out users; opening sign-in for a result passes a reason string and
     * the settings source screen.
     */
    private val signInItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_signin),
            iconResource = IconResource(R.drawable.ic_account),
            onClickAction = {
                appNavigator.navigateToSignInForResult(
                    reason = resourcesRepository.getString(R.string.start_reading),
                    sourceScreen = resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
                )
            })
    }

    /**
     * Uses the same title string as paymentProfileItem but a different icon and destination. When
     * migration is enabled and more than Google IAP is supported, a logged-in user sees both rows
     * with the same title.
     */
    private val giapMigrationInfoItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_paymentinformation),
            iconResource = IconResource(R.drawable.ic_restore_purchases),
            onClickAction = {
                appNavigator.navigateToGiapMigrationInfo()
            }
        )
    }

    private val paymentProfileItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_paymentinformation),
            iconResource = IconResource(R.drawable.ic_subscriptions),
            onClickAction = {
                appNavigator.navigateToPaymentSummary(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
            })
    }

    private val restorePurchasesItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_restore_purchases),
            iconResource = IconResource(R.drawable.ic_restore_purchases),
            onClickAction = {
                trackClick(R.string.an_click_restore_purchases)
                if (userRepository.isUserLogged()) {
                    appNavigator.navigateToRestorePurchases()
                } else {
                    appNavigator.navigateToSignInForResult(
                        resourcesRepository.getString(R.string.start_reading),
                        resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
                    )
                }
            })
    }

    /**
     * Before navigating, the click records the view's source screen in a SparseArray keyed by a
     * string resource id and sends it as extra info. The followed list is then opened for the
     * current user id.
     */
    private val favoritesItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_favorites),
            iconResource = IconResource(R.drawable.ic_favorite),
            onClickAction = {
                SparseArray<String>().apply {
                    // Report the view's source screen as the storefront
                    put(
                        R.string.an_storefront, view.getSourceScreen()
                    )
                }.let { trackClick(R.string.an_click_favorites_list, info = it) }

                appNavigator.navigateToFollowedList(
                    listOf = "followed_publications",
                    screenTitle = resourcesRepository.getString(R.string.profile_favorites),
                    contextType = "issue",
                    0,
                    userId = userRepository.getUserId(),
                    isFollowedList = true
                )
            })
    }

    /**
     * Preferences, support and about follow one pattern: track a click, then open an account
     * sub-screen with a title and an AccountScreen constant.
     */
    private val preferencesItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_preferences),
            iconResource = IconResource(R.drawable.ic_settings),
            onClickAction = {
                trackClick(R.string.an_click_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PREFERENCES
                )
            })
    }

    private val supportItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_support),
            iconResource = IconResource(R.drawable.ic_help),
            onClickAction = {
                trackClick(R.string.an_click_support)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_support),
                    SUPPORT
                )
            })
    }

    private val aboutItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_about),
            iconResource = IconResource(R.drawable.ic_info),
            onClickAction = {
                trackClick(R.string.an_click_about)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_about),
                    ABOUT
                )
            })
    }

    // Splits a locale such as "en_US" into (country, language)
    private fun getCountryAndLanguageCodeFromLocale(locale: String): Pair<String, String> {
        var country = ""
        var language = ""
        // With no underscore, both parts stay empty strings. Only the first two parts are read:
        // "en_US" gives country "US" and language "en", and "sr_Latn_RS" gives country "Latn".
        if (locale.contains("_")) {
            val split = locale.split("_".toRegex()).toTypedArray()
            country = split[1]
            language = split[0]
        }
        return country to language
    }

    /**
     * True only when Google IAP is enabled and both the alternative and third-party IAP are
     * disabled. In that case getItems hides the payment row.
     */
    private fun isOnlyGoogleIapSupported(): Boolean {
        return configurationRepository.isGoogleIapEnabled() && !configurationRepository.isAlternativeIapEnabled()
                && !configurationRepository.isThirdPartyIapEnabled()
    }

    /**
     * Login state is read once, so every row in a single call agrees on it. Logged out, the list
     * is signIn, null, null, null, preferences, support, about, then the store row or null.
     */
    override suspend fun getItems(): List<ProfileItem?> {
        val logged = userRepository.isUserLogged()
        return listOf(
            if (!logged) signInItem else userProfileItem(),
            if (logged && configurationRepository.isGiapMigrationEnabled()) giapMigrationInfoItem else null,
            if (logged && !isOnlyGoogleIapSupported()) paymentProfileItem else null,
            if (logged && configurationRepository.isFollowedPublicationsEnabled()) favoritesItem else null,
            preferencesItem,
            supportItem,
            aboutItem,
            getStoreItem()
        )
    }

    /**
     * The current newsstand's locale is split into country and language, and both are used to look
     * up the region icon.
     */
    private suspend fun getNewsstandIcon(): ProfileIcon {
        val newsstand = newsstandsInteractor.getCurrentNewsstand()
        getCountryAndLanguageCodeFromLocale(newsstand.localeCode).let { locale ->
            return NewsstandIcon(regionsRepository.getRegionIcon(locale.first, locale.second))
        }
    }

    private suspend fun getNewsstandName(): String {
        return newsstandsInteractor.getCurrentNewsstand().name
    }

    /**
     * Both suspend lookups run only when the international store is enabled. They are evaluated in
     * argument order, first the name and then the icon, and each fetches the current newsstand
     * separately.
     */
    private suspend fun getStoreItem(): ProfileItem? {
        return if (configurationRepository.isInternationalStoreEnabled()) PreferenceNavigationItem(
            title = resourcesRepository.getString(R.string.profile_store),
            description = getNewsstandName(),
            onClickAction = {
                trackClick(R.string.an_click_international_stores)
                appNavigator.navigateToInternationalStore()
            },
            iconResource = getNewsstandIcon()) else null
    }

    /**
     * Accounts for which hasSocialAccount returns true get the generic account label; all other
     * accounts are titled with their email.
     */
    private suspend fun getUserProfileItemTitle(): String {
        return if (hasSocialAccount()) resourcesRepository.getString(R.string.profile_account)
        else getEmail()
    }

    /**
     * Sends a screen event made of two string resource ids. It is separate from getItems, so
     * building the rows records no screen view.
     */
    fun trackProfileScreenEvent() {
        calnovoAnalyticsRepository.trackEvent(R.string.an_more, R.string.an_screen_profile)
    }

    /**
     * Rebuilt on each getItems call, so the title matches the current account. The click always
     * opens the ACCOUNT screen under the fixed account label, not under the row's own title.
     */
    private suspend fun userProfileItem(): ProfileItem {
        return PreferenceNavigationItem(title = getUserProfileItemTitle(),
            iconResource = IconResource(R.drawable.ic_account),
            onClickAction = {
                trackClick(R.string.an_click_user_profile)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_account),
                    ACCOUNT
                )
            })
    }
}
