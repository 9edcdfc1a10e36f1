package app.profile.presenter

import android.util.SparseArray
import app.magazine.profile.SettingsInteractor
import app.main.core.presentation.presenter.base.BasePresenter
import app.navigation.AppNavigator
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.screen.AccountScreen
import com.audiencemedia.app2365.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import java.io.IOException

/**
 * A profile or settings list: the subclass gives its rows and analytics screen id, this shows the
 * rows on [view] and gives the rows' clicks their tracking and navigation.
 */
abstract class BaseSupportPresenter(
    protected val view: PreferencesView,
    private val appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    private val settingsInteractor: SettingsInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /** The analytics screen this list reports when shown; null reports none. */
    abstract val screenId: Int?

    /** The rows in display order; null rows are not shown. */
    abstract suspend fun getItems(): List<ProfileItem?>

    /**
     * Reports the screen, then builds the rows off the main thread and shows them, or the view's
     * error when a row cannot be built.
     */
    fun loadItems() {
        // Tracked before the rows are built, so the event is sent even when building them fails; a
        // null screenId sends nothing.
        screenId?.let { calnovoAnalyticsRepository.trackEvent(R.string.an_more, it) }
        // Dropping nulls here lets subclasses return null for rows that don't apply. An
        // IOException shows the network error; any other failure shows the unexpected error.
        runTask({ getItems().filterNotNull() }, onSuccess = view::showItems,
            onError = { if (it is IOException) view.onNetworkError() else view.onUnexpectedError() },
            coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Passes the click straight to analytics; this presenter adds nothing to info.
     */
    fun trackClick(id: Int, info: SparseArray<String>? = null) = calnovoAnalyticsRepository.trackClick(id, info)

    fun navigateToScreen(title: String, accountScreen: AccountScreen) = appNavigator.navigateToAccountScreen(title, accountScreen)

    fun hasSocialAccount() = settingsInteractor.hasSocialAccount()

    fun getEmail() = settingsInteractor.getEmail()

    fun stopLibrarySync() = settingsInteractor.stopLibrarySync()
}
