/*
 * Builds the account section of the profile settings and handles signing out. getItems returns the
 * email, user id, change-password and sign-out rows in display order. The last three are built
 * lazily on first request and then reused, while the email row is rebuilt on every call because it
 * depends on suspend lookups. Each clickable row records an analytics click before it navigates or
 * asks the view to show its sign-out dialog. signOut is a separate entry point: it runs the logout
 * task and keeps the loading indicator up until the task succeeds or fails.
 */
package app.profile.presenter

import app.magazine.profile.SettingsInteractor
import app.magazine.profile.UserProfileInteractor
import app.navigation.AppNavigator
import app.profile.contract.PreferenceNavigationItem
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.ProfileIcon.IconResource
import app.profile.contract.screen.AccountScreen
import app.profile.view.screen.SignOutDialogView
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.audiencemedia.app2365.R
import com.gigya.android.sdk.Gigya
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

/**
 * Several dependencies only pass through to BaseSupportPresenter; only the ones this class uses
 * directly are kept as private fields.
 */
class AccountPresenter(
    view: PreferencesView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    settingsInteractor: SettingsInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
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

    /**
     * The getter returns the same string resource id on every read; it is the analytics screen id
     * for this screen.
     */
    override val screenId: Int
        get() = R.string.an_screen_account

    // Only shown when the build allows changing the password.
    private val changePasswordItem: PreferenceNavigationItem? by lazy {
        // takeIf turns a false flag into null, so the let block is skipped. For example, with
        // allow_change_password false this property is null and the third list slot is null.
        resourcesRepository.getBoolean(R.bool.allow_change_password).takeIf { it }
            ?.let {
                PreferenceNavigationItem(
                    description = resourcesRepository.getString(R.string.profile_account_changepassword),
                    onClickAction = {
                        trackClick(R.string.an_click_change_password_user_profile)
                        appNavigator.navigateToChangePassword()
                    })
            }
    }

    /**
     * The user id label is read twice: once as the row text and once as the title passed to
     * navigateToScreen together with AccountScreen.USER_ID.
     */
    private val userIdItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(
            description = resourcesRepository.getString(R.string.profile_account_userid),
            onClickAction = {
                trackClick(R.string.an_click_user_id)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_account_userid),
                    AccountScreen.USER_ID
                )
            })
    }

    /**
     * If the view does not implement SignOutDialogView, a click is only tracked and no dialog
     * appears.
     */
    private val signOutItem: PreferenceNavigationItem by lazy {
        PreferenceNavigationItem(
            description = resourcesRepository.getString(R.string.profile_account_signout),
            onClickAction = {
                trackClick(R.string.an_click_sign_out_user_profile)
                (view as? SignOutDialogView)?.showSignOutDialog()
            })
    }

    // Accounts signed in through a social provider get no email row.
    private suspend fun getEmailItem(): ProfileItem? =
        if (hasSocialAccount()) null
        else PreferenceNavigationItem(getEmail(), null, IconResource(R.drawable.ic_account_circle_black_24_px))

    /**
     * The list may hold nulls (no email row for social accounts, no change-password row when
     * disabled); loadItems drops them before the view gets the list. The order here is the
     * display order.
     */
    override suspend fun getItems(): List<ProfileItem?> = listOf(
        getEmailItem(),
        userIdItem,
        changePasswordItem,
        signOutItem
    )

    fun signOut() {
        // Inside with, the loading and error calls target the view.
        with(view) {
            showLoading()
            // The task logs the user out first and then stops library sync. Gigya logout, hiding
            // the loader and navigation happen only in the success callback.
            runTask({
                userProfileInteractor.logoutUser()
                stopLibrarySync()
            }, onSuccess = {
                if (userProfileInteractor.hasGigya()) {
                    // The Gigya session is cleared only when the interactor reports Gigya is in
                    // use, and only after the task succeeded.
                    Gigya.getInstance().logout()
                }
                hideLoading()
                appNavigator.navigate(-1)
            }, onError = {
                hideLoading()
                onUnexpectedError()
            }, coroutineDispatchers = coroutineDispatchers)
        }
    }
}
