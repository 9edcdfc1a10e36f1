/*
 * Builds the rows for three kinds of account screen from the interactors. USER_ID gets a single
 * row, NOTIFICATIONS gets a section and one switch for each e-mail kind the interactor reports,
 * and every other screen gets the library rows. BaseSupportPresenter.loadItems calls getItems,
 * drops the nulls and hands the rest to the view, so a switch that is left out here simply does
 * not appear.
 */
package app.profile.presenter

import app.magazine.profile.PreferencesInteractor
import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.screen.AccountScreen
import app.profile.view.SectionItem
import app.profile.view.ThumbnailNavigationItem
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers

/**
 * The account screens that show what the app already holds: the library's storage (and its sync),
 * the e-mail notification switches the configuration offers, and the signed-in user's id.
 */
class AccountDetailsPresenter(
    view: PreferencesView,
    private val accountScreen: AccountScreen,
    private val resourcesRepository: ResourcesRepository,
    private val preferencesInteractor: PreferencesInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Null makes loadItems skip its screen tracking event, so none of these screens reports a
     * screen view.
     */
    override val screenId: Int? = null

    /**
     * with puts the preferences interactor's members in scope for the row builders below,
     * including the flags, getters and save functions.
     */
    override suspend fun getItems(): List<ProfileItem?> = with(preferencesInteractor) {
        // Any screen other than USER_ID and NOTIFICATIONS falls into the else branch, so the
        // library rows appear for LIBRARY_STORAGE and for any other value passed in.
        when (accountScreen) {
            // The row's title is the id's toString text, and the row has no description, icon or
            // tap action.
            AccountScreen.USER_ID -> listOf(PreferenceNavigationItem(settingsInteractor.getUserId().toString()))
            // A switch row is built only when its flag is set, and loadItems drops the null
            // otherwise. With both flags off, the screen shows only the section title. Each switch
            // starts from the stored value and passes every toggle to its save function.
            AccountScreen.NOTIFICATIONS -> listOf(
                SectionItem(text(R.string.profile_preferences_notifications)),
                if (hasDeliveryEmailNotification) ThumbnailNavigationItem(text(R.string.profile_preferences_delivery_email_title),
                    text(R.string.profile_preferences_delivery_email_description), ::saveDeliveryEmailNotification,
                    getDeliveryEmailNotification()) else null,
                if (hasMarketingEmailNotification) ThumbnailNavigationItem(text(R.string.profile_preferences_marketing_email_title),
                    text(R.string.profile_preferences_marketing_email_description), ::saveMarketingEmailNotification,
                    getMarketingEmailNotification()) else null
            )
            else -> listOf(
                SectionItem(text(R.string.profile_preferences_library)),
                PreferenceNavigationItem(text(R.string.profile_preferences_library_storage), getLibraryStorage()),
                PreferenceNavigationItem(text(R.string.sync_library_title), onClickAction = appNavigator::navigateToSyncLibrary)
            )
        }
    }

    /**
     * Resolves a string resource through the resources repository, and every title and description
     * above goes through it.
     */
    private fun text(id: Int) = resourcesRepository.getString(id)
}
