/*
 * Builds the support section of the profile preferences screen as a list of tappable navigation
 * items for a how-to guide, FAQs, an optional external link and contacting support. Each item is
 * created lazily on first access, then reused, and carries a click action that picks the
 * destination. getItems hands all four items to the base presenter in a fixed order, with a null
 * slot when the configuration disables the external link. The FAQ and contact actions first fetch
 * device metadata through runTask; only in its success callback do they check connectivity and
 * choose a destination, passing the metadata along or reporting a network error to the view.
 */
package app.profile.presenter

import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.screen.AccountScreen
import app.zendesk.navigation.ZendeskNavigator
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.common.presentation.profile.model.mapping.DeviceMetadataMapper

class SupportPresenter(
  view: PreferencesView,
  private val configurationRepository: ConfigurationRepository,
  private val resourcesRepository: ResourcesRepository,
  private val settingsInteractor: SettingsInteractor,
  private val zendeskNav: ZendeskNavigator,
  calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
  private val deviceMetadataMapper: DeviceMetadataMapper,
  appNavigator: AppNavigator,
  coroutineDispatchers: CoroutineDispatchers
) : BaseSupportPresenter(
  view,
  appNavigator,
  configurationRepository,
  settingsInteractor,
  calnovoAnalyticsRepository,
  coroutineDispatchers
) {

  /**
   * Analytics screen identifier (getScreenId for Java callers).
   */
  override val screenId: Int = R.string.an_screen_support
  /**
   * The title string is resolved once, when getItems first touches this item; the click action
   * resolves it again on every tap to title the opened screen.
   */
  private val howToNavigateItem: ProfileItem by lazy {
    PreferenceNavigationItem(
        title = resourcesRepository.getString(R.string.profile_support_howtonavigate),
        onClickAction = {
          navigateToScreen(
              title = resourcesRepository.getString(R.string.profile_support_howtonavigate),
              accountScreen = AccountScreen.HOW_TO_NAVIGATE
          )
        }
    )
  }
  /**
   * Opens the help center only after device metadata has been fetched, so the help screen receives
   * it as its last argument.
   */
  private val faqsItem: ProfileItem by lazy {
    PreferenceNavigationItem(
        title = resourcesRepository.getString(R.string.profile_support_faq),
        onClickAction = {
          runTask(
              action = { settingsInteractor.getDeviceMetadata() },
              onSuccess = {
                if (settingsInteractor.isConnectedToInternet()) {
                  // Destination settings are passed as resource ids rather than resolved values,
                  // leaving their lookup to the navigator.
                  zendeskNav.navigateToHelp(
                      R.string.zendesk_label,
                      R.string.zendesk_url,
                      R.string.application_name,
                      R.string.zendesk_application_id,
                      R.string.zendesk_oauth_client_id,
                      R.array.zendesk_category_list,
                      R.bool.zendesk_show_contact_us,
                      it
                  )
                } else {
                  // Metadata is fetched even when offline, because connectivity is checked only
                  // after the fetch succeeds; an offline tap ends here instead of opening help.
                  view.onNetworkError()
                }
              },
              coroutineDispatchers = coroutineDispatchers
          )
        }
    )
  }
  // Null when the configuration does not enable the external link
  private val externalLinkItem: ProfileItem? by lazy {
    // Checked once per presenter because of lazy, so a configuration change after first access
    // neither adds nor removes this item.
    if (configurationRepository.isExternalUrlEnabled()) {
      PreferenceNavigationItem(
          title = resourcesRepository.getString(R.string.external_url_title),
          onClickAction = {
            appNavigator.navigateToExternalUrl(
                R.string.external_url_title, R.string.external_url
            )
          }
      )
    } else null
  }
  private val contactUsItem: ProfileItem by lazy {
    PreferenceNavigationItem(
        title = resourcesRepository.getString(R.string.profile_support_contactus),
        onClickAction = {
          runTask(
              action = { settingsInteractor.getDeviceMetadata() },
              onSuccess = {
                when {
                  // Destinations are tried in order: the Zendesk contact screen if the
                  // show-contact-us flag is set, else a contact URL if one exists, else an email
                  // composer. For example, with the flag false and no URL, the email branch opens
                  // with the metadata mapped into the message body.
                  resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us) -> {
                    // Only the Zendesk branch checks connectivity; the URL and email branches
                    // navigate without checking.
                    if (settingsInteractor.isConnectedToInternet()) {
                      zendeskNav.navigateToContactUs(
                          R.string.zendesk_url,
                          R.string.application_name,
                          R.string.zendesk_application_id,
                          R.string.zendesk_oauth_client_id,
                          it
                      )
                    } else {
                      view.onNetworkError()
                    }
                  }
                  // Only this branch records a click event, and the metadata is mapped into query
                  // parameters appended to the contact URL.
                  settingsInteractor.hasContactUsUrl() -> {
                    trackClick(R.string.an_click_contact_us)
                    appNavigator.navigateToContactUsUrl(
                        resourceNameId = R.string.contact_us_item,
                        url = R.string.contact_us_url,
                        queryParams = deviceMetadataMapper.mapDeviceMetadataToQueryParams(it)
                    )
                  }
                  else -> appNavigator.navigateToContactUsEmail(
                      emailAddress = R.string.contact_us_email,
                      chooserTitleId = R.string.send_email_dialog,
                      subjectId = R.string.application_name,
                      errorMsgId = R.string.unexpected_error,
                      emailText = deviceMetadataMapper.mapDeviceMetadataToEmailContent(it)
                  )
                }
              },
              coroutineDispatchers = coroutineDispatchers
          )
        }
    )
  }

  /**
   * The list type admits null, so consumers must skip the external-link slot when it is disabled;
   * the order here is the order shown.
   */
  override suspend fun getItems(): List<ProfileItem?> =
    listOf(howToNavigateItem, faqsItem, externalLinkItem, contactUsItem)
}
