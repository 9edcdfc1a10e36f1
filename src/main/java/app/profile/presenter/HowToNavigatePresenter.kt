/*
 * Lists the reader navigation help topics as preference rows. getItems asks the reader
 * customization interactor for the available options. It maps each one, in the order returned, to
 * a row with a title, description and icon taken from resources. Nothing is cached, so every
 * getItems call rereads the options and the strings.
 */
package app.profile.presenter

import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.ProfileIcon.IconResource
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption.*

class HowToNavigatePresenter(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {
    // This screen has no analytics screen id.
    override val screenId: Int? = null

    // The mapping keeps the interactor's order and count. For example, [SWIPE, BOOKMARK] yields
    // two rows with swipe first, and an empty option list yields an empty screen.
    private fun getHowToNavigateOptions(): List<ProfileItem> =
        readerCustomizationInteractor.getHowToNavigateOptions()
            .map { howToNavigateOption ->
                getHowToNavigateItem(
                    howToNavigateOption
                )
            }

    // The when has no else branch and must cover every enum constant, so a new HowToNavigateOption
    // stops compilation until it gets a row here.
    private fun getHowToNavigateItem(howToNavigateOption: ReaderCustomizationInteractor.HowToNavigateOption): ProfileItem =
        when (howToNavigateOption) {
            // Each branch passes a title string, a description string and an icon. No click action
            // is given to these rows.
            TAP_ON -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.tap_on_title),
                resourcesRepository.getString(R.string.tap_on_description),
                IconResource(R.drawable.ic_how_to_nav_tap_on_screen)
            )
            // The swipe description is read from the swipe_desc key.
            SWIPE -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.swipe_title),
                resourcesRepository.getString(R.string.swipe_desc),
                IconResource(R.drawable.ic_how_to_nav_swipe_right_to_left)
            )
            PDF_MODE -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.pdf_mode_title),
                resourcesRepository.getString(R.string.pdf_mode_description),
                IconResource(R.drawable.ic_how_to_nav_pdf_mode)
            )
            TEXT_MODE -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.text_mode_title),
                resourcesRepository.getString(R.string.text_mode_description),
                IconResource(R.drawable.ic_how_to_nav_text_mode)
            )
            TEXT_TOOLS -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.text_tools_title),
                resourcesRepository.getString(R.string.text_tools_description),
                IconResource(R.drawable.ic_how_to_nav_text_tools)
            )
            BOOKMARK -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.bookmark_title),
                resourcesRepository.getString(R.string.bookmark_description),
                IconResource(R.drawable.ic_how_to_nav_bookmarks)
            )
            // The content overview option takes its text from the pages_overview strings.
            CONTENT_OVERVIEW -> PreferenceNavigationItem(
                resourcesRepository.getString(R.string.pages_overview_title),
                resourcesRepository.getString(R.string.pages_overview_description),
                IconResource(R.drawable.ic_how_to_nav_content_overview)
            )
        }

    // Unlike the account screen, this list never holds nulls, because each option maps to exactly
    // one row.
    override suspend fun getItems(): List<ProfileItem> = getHowToNavigateOptions()
}
