package app.profile.presenter

import app.magazine.profile.PreferencesInteractor
import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.view.SectionItem
import app.profile.view.ThumbnailNavigationItem
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

/**
 * Presenter for the download preferences screen: a section title followed by one toggle for
 * downloading over mobile data.
 */
class PreferencesPresenter(
    view: PreferencesView,
    resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {
    override val screenId: Int
        get() = R.string.an_screen_download_preferences

    private val titleSection: SectionItem =
        SectionItem(resourcesRepository.getString(R.string.profile_preferences_download))

    /**
     * The starting state is read once, when the presenter is built, so a later change made
     * elsewhere is not shown until a new presenter exists. The toggle reads and saves the
     * cellular download setting, and each change is saved at once.
     */
    private val downloadUsingCellular: ThumbnailNavigationItem = ThumbnailNavigationItem(
        resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
        resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
        { preferencesInteractor.saveDownloadUsingCellular(it) },
        preferencesInteractor.getDownloadUsingCellular()
    )

    /**
     * Both items are built when the presenter is built, so every call returns the same instances.
     */
    override suspend fun getItems(): List<ProfileItem> = listOf(
        titleSection,
        downloadUsingCellular
    )
}
