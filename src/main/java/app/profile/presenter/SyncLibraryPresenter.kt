/*
 * Handles three support actions for a view: opening FAQs and help, jumping to the library tab, and
 * starting a library sync. The FAQ action fetches device metadata through runTask and, on success,
 * checks connectivity before opening help or reporting a network error. The library and sync
 * actions run immediately without a background task.
 */
package app.profile.presenter

import app.magazine.profile.SettingsInteractor
import app.navigation.AppNavigator
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import app.main.core.presentation.presenter.base.BasePresenter
import app.profile.view.SupportPresenterContract
import app.profile.view.SupportView
import app.zendesk.navigation.ZendeskNavigator
import com.audiencemedia.app2365.R

class SyncLibraryPresenter(
  private val view: SupportView,
  private val settingsInteractor: SettingsInteractor,
  private val appNav: AppNavigator,
  private val zendeskNav: ZendeskNavigator,
  private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), SupportPresenterContract {

  /**
   * Offline taps still fetch metadata first; the network error is shown only after that fetch
   * succeeds.
   */
  override fun goToFaqsAndHelp() {
    runTask(
        action = { settingsInteractor.getDeviceMetadata() },
        onSuccess = {
          if (settingsInteractor.isConnectedToInternet()) {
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
            view.onNetworkError()
          }
        },
        coroutineDispatchers = coroutineDispatchers
    )
  }

  override fun goToLibrary() {
    appNav.navigateToHomeAndSelectLibraryTab(1008)
  }

  override fun startLibrarySync() {
    // The sync service is launched only when online; otherwise the view reports a network error
    // and no sync starts.
    if (settingsInteractor.isConnectedToInternet()) {
      view.launchSyncService()
    } else {
      view.onNetworkError()
    }
  }
}
