/*
 * Builds the top-level preferences menu as a list of navigation rows for a PreferencesView, on top
 * of BaseSupportPresenter, which supplies trackClick, navigateToScreen and the shared
 * collaborators. Each row is a lazily built PreferenceNavigationItem whose click handler records
 * an analytics click and then opens one AccountScreen under the shared preferences title. getItems
 * assembles the rows in a fixed order and adds the notifications row only when an email
 * notification option exists.
 */
package app.profile.presenter

import app.magazine.profile.PreferencesInteractor
import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.screen.AccountScreen
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

/**
 * The view, configuration, settings, analytics, navigator and dispatchers are passed straight to
 * the base presenter; only the resources repository and preferencesInteractor are kept here, for
 * titles and login and notification checks.
 */
class PreferencesMenuPresenter(
    view: PreferencesView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    settingsInteractor: SettingsInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers,
) :
    BaseSupportPresenter(
        view,
        appNavigator,
        configurationRepository,
        settingsInteractor,
        calnovoAnalyticsRepository,
        coroutineDispatchers
    ) {

    /**
     * Analytics string resource that identifies this screen to the base presenter.
     */
    override val screenId: Int = R.string.an_preferences

    /**
     * Lazy, so the title string is resolved on the first getItems call rather than at
     * construction, and the same instance is returned on every later call.
     */
    private val libraryStorageItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_preferences_library)) {
            trackClick(R.string.an_click_library_preferences)
            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                AccountScreen.LIBRARY_STORAGE
            )
        }
    }

    /**
     * Built the same way as the library row; only the title, the analytics event and the target
     * AccountScreen differ.
     */
    private val downloadOptionsItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_preferences_download)) {
            trackClick(R.string.an_click_download_preferences)
            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                AccountScreen.DOWNLOAD_OPTIONS
            )
        }
    }

    /**
     * Opens AccountScreen.READER, whose list of rows comes from ReaderPreferencesPresenter.
     */
    private val readerItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_preferences_reader)) {
            trackClick(R.string.an_click_reader_preferences)
            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                AccountScreen.READER
            )
        }
    }

    /**
     * Unlike the other rows, what a click does depends on the login state at the moment of the
     * click.
     */
    private val notificationsItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(title = resourcesRepository.getString(R.string.profile_preferences_notifications)) {
            // Checked inside the click handler, so signing in after the list was built still leads
            // to the notifications screen. A signed-out user gets the sign-in flow instead, with
            // no click tracked.
            if (preferencesInteractor.isUserLogged) {
                trackClick(R.string.an_click_notification_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    AccountScreen.NOTIFICATIONS
                )
            } else {
                // 1009 is the request code for the sign-in result
                appNavigator.navigateToSignInForResult(
                    resourcesRepository.getString(R.string.start_reading),
                    resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                    1009
                )
            }
        }
    }

    /**
     * Returns library, download, reader and then notifications. If both
     * hasDeliveryEmailNotification and hasMarketingEmailNotification are false, the last entry is
     * null and listOfNotNull drops it, leaving three rows.
     */
    override suspend fun getItems(): List<ProfileItem> {
        return listOfNotNull(
            libraryStorageItem,
            downloadOptionsItem,
            readerItem,
            if (preferencesInteractor.hasDeliveryEmailNotification || preferencesInteractor.hasMarketingEmailNotification) notificationsItem else null
        )
    }

}
