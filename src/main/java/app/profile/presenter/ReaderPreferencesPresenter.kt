/*
 * Supplies the reader preferences screen: a section header, a thumbnail navigation toggle and a
 * default reading mode chooser, each backed by preferencesInteractor. Changing a control writes
 * straight through that interactor's save methods. The reading mode choices come from the
 * interactor's configured mode strings, and a chosen Int is converted back to ReadMode before it
 * is saved. All three items are created once when the presenter is constructed, and getItems
 * returns those same instances.
 */
package app.profile.presenter

import app.magazine.profile.PreferencesInteractor
import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.view.ReadingModeItem
import app.profile.view.ReadingModeOption
import app.profile.view.SectionItem
import app.profile.view.ThumbnailNavigationItem
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.audiencemedia.app2365.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

/**
 * Only resourcesRepository and preferencesInteractor are kept as properties; the other
 * dependencies go to BaseSupportPresenter.
 */
class ReaderPreferencesPresenter(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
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

    override val screenId: Int = R.string.an_screen_reader_preferences

    companion object {
        /**
         * Compared against each entry of preferencesInteractor.readingModes; the text mode is
         * identified by the string "html", not "text".
         */
        private const val PDF = "pdf"
        private const val TEXT = "html"
    }

    /**
     * Order follows readingModes, entries matching neither constant are dropped, and repeated
     * entries yield repeated options. An empty or fully unknown list gives no options. Although
     * lazy, it is first read while defaultReadingMode is initialised, so it is resolved during
     * construction.
     */
    private val defaultReadingModeOptions: List<ReadingModeOption> by lazy {
        preferencesInteractor.readingModes.mapNotNull { readingMode ->
            when (readingMode) {
                PDF -> ReadingModeOption(
                    resourcesRepository.getString(R.string.pdf_reading_mode),
                    ReadMode.PDF.value
                )
                TEXT -> ReadingModeOption(
                    resourcesRepository.getString(R.string.text_reading_mode),
                    ReadMode.TEXT.value
                )
                else -> null
            }
        }
    }

    private val titleSection = SectionItem(
        (resourcesRepository.getString(R.string.profile_preferences_reader))
    )
    /**
     * The initial checked state is read once here, so it reflects the stored value as of when this
     * presenter was created.
     */
    private val thumbNav = ThumbnailNavigationItem(
        (resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title)),
        (resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description)),
        { isChecked -> preferencesInteractor.saveEnableThumbnailNavigation(isChecked) },
        preferencesInteractor.getEnableThumbnailNavigation()
    )
    /**
     * Both selectedOption and options are fixed at construction. Each selection is saved as a
     * ReadMode.
     */
    private val defaultReadingMode = ReadingModeItem(
        (resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title)),
        (resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description)),
        { option -> preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(option)) },
        options = defaultReadingModeOptions,
        selectedOption = preferencesInteractor.getDefaultReadingMode()
    )

    /**
     * Any Int other than the PDF or TEXT values falls back to PDF. For example, an option equal to
     * ReadMode.TEXT.value saves TEXT, while any unexpected value saves PDF.
     */
    private fun mapOptionToReadMode(option: Int): ReadMode {
        return when (option) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }
    }

    /**
     * Always returns the same three items in this order, with none of them ever null.
     */
    override suspend fun getItems(): List<ProfileItem> {
        return listOfNotNull(
            titleSection,
            thumbNav,
            defaultReadingMode,
        )
    }

}
