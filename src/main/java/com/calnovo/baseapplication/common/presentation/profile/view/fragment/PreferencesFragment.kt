/*
 * Shows profile rows driven by one BaseSupportPresenter, which createPresenter picks from the
 * AccountScreen argument, or for the profile tab when there is none. onViewCreated builds a
 * profile component and the presenter, and onResume asks it to load items on every resume. The
 * presenter answers through the PreferencesView, AboutView and SignOutDialogView methods here:
 * they swap in a new adapter, show loading, toast, or open a dialog. onDestroyView ends the
 * presenter, so each new view gets a new one.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.lib.ui.kit.extensions.hideLoading
import app.lib.ui.kit.extensions.showLoading
import app.profile.contract.PreferencesView
import app.profile.contract.ProfileItem
import app.profile.contract.screen.AccountScreen
import app.profile.presenter.AboutPresenter
import app.profile.presenter.AccountDetailsPresenter
import app.profile.presenter.AccountPresenter
import app.profile.presenter.BaseSupportPresenter
import app.profile.presenter.HowToNavigatePresenter
import app.profile.presenter.PreferencesMenuPresenter
import app.profile.presenter.PreferencesPresenter
import app.profile.presenter.ProfilePresenter
import app.profile.presenter.ReaderPreferencesPresenter
import app.profile.presenter.SupportPresenter
import app.profile.view.about.AboutView
import app.profile.view.screen.SignOutDialogView
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentNavigationListBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.profile.di.DaggerProfileComponent
import com.calnovo.baseapplication.common.presentation.profile.di.ProfileComponent
import com.calnovo.baseapplication.common.presentation.profile.view.adapter.ProfileItemsAdapter

/**
 * The profile tab (no account screen argument) and each account screen: the rows of the screen's
 * presenter, reloaded whenever the screen shows again.
 */
class PreferencesFragment : BaseBindingFragment<FragmentNavigationListBinding>(), PreferencesView, AboutView, SignOutDialogView {

    /**
     * Set in onViewCreated; onResume and the view callbacks rely on that having run first.
     */
    private lateinit var presenter: BaseSupportPresenter

    override fun attachBinding(list: MutableList<FragmentNavigationListBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        // Adds the fragment's single binding, inflated against the container with attachToRoot
        // passed through as given.
        list += FragmentNavigationListBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.preferencesRecycler.layoutManager = LinearLayoutManager(context)
        // A fresh component for each view, with an ActivityModule for the host activity.
        val component = DaggerProfileComponent.builder().applicationComponent(applicationComponent())
            .activityModule(ActivityModule(requireActivity())).build()
        // A missing argument means the profile tab; a present one must be an AccountScreen name,
        // or valueOf throws.
        presenter = createPresenter(arguments?.getString(EXTRA_ACCOUNT_SCREEN)?.let(AccountScreen::valueOf), this, component)
    }

    override fun onResume() {
        super.onResume()
        // Rows are reloaded on every resume, so changes made on screens opened from here show on
        // return; only the profile tab's presenter also records a screen event.
        presenter.loadItems()
        (presenter as? ProfilePresenter)?.trackProfileScreenEvent()
    }

    override fun onDestroyView() {
        // Called in onDestroyView rather than onDestroy, matching the presenter being created per
        // view.
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Each call installs a new adapter that replaces every row; nothing is diffed.
     */
    override fun showItems(items: List<ProfileItem>) = withBinding { preferencesRecycler.adapter = ProfileItemsAdapter(items) }

    /**
     * The same profile screen name is returned on every account screen too.
     */
    override fun getSourceScreen() = getString(R.string.an_screen_profile)

    /**
     * Loading is shown on the host activity, not inside this list.
     */
    override fun showLoading() = requireActivity().showLoading()

    override fun hideLoading() = requireActivity().hideLoading()

    override fun onNetworkError() = toast(R.string.network_error)

    override fun onUnexpectedError() = toast(R.string.unexpected_error)

    /**
     * Formats the about-version string with the versionName the package manager reports for this
     * app's own package.
     */
    override fun getVersion(): String = getString(R.string.profile_about_version,
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName)

    override fun showTestModeEnabled() = toast(R.string.profile_about_test_mode_enabled)

    override fun showTestModeDisabled() = toast(R.string.profile_about_test_mode_disabled)

    override fun showSignOutDialog() {
        // Expects the ACCOUNT screen's presenter: the positive button casts it to
        // AccountPresenter, which throws on any other screen. Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.profile_account_signout_question)
            .setPositiveButton(R.string.profile_account_signout) { _, _ -> (presenter as AccountPresenter).signOut() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * A long toast on the fragment's context; callers pass a string resource id.
     */
    private fun toast(id: Int) = Toast.makeText(requireContext(), id, Toast.LENGTH_LONG).show()

    companion object {
        const val EXTRA_ACCOUNT_SCREEN = "EXTRA_ACCOUNT_SCREEN"

        // Stores the screen by name; onViewCreated turns it back with valueOf before calling
        // createPresenter.
        fun newInstance(accountScreen: AccountScreen) =
            PreferencesFragment().apply { arguments = Bundle().apply { putString(EXTRA_ACCOUNT_SCREEN, accountScreen.name) } }

        /**
         * The presenter of [accountScreen], or of the profile tab for null, driving [view].
         */
        fun createPresenter(accountScreen: AccountScreen?, view: PreferencesView, component: ProfileComponent): BaseSupportPresenter = with(component) {
            // Used as an expression, this when must cover every AccountScreen, so a new screen
            // value needs a branch here before the code compiles. Each presenter takes its own set
            // of dependencies from the component.
            when (accountScreen) {
                null -> ProfilePresenter(view, resourcesRepository(), userManagerRepository(), newsstandsInteractor(), configurationRepository(),
                    settingsInteractor(), calnovoAnalyticsRepository(), appNavigator(), regionsRepository(), coroutineDispatchers())
                AccountScreen.ABOUT -> AboutPresenter(view, configurationRepository(), resourcesRepository(), calnovoAnalyticsRepository(),
                    settingsInteractor(), authenticationTrackingInteractor(), appNavigator(), coroutineDispatchers())
                AccountScreen.ACCOUNT -> AccountPresenter(view, configurationRepository(), resourcesRepository(), settingsInteractor(),
                    userProfileInteractor(), calnovoAnalyticsRepository(), appNavigator(), coroutineDispatchers())
                AccountScreen.PREFERENCES -> PreferencesMenuPresenter(view, configurationRepository(), resourcesRepository(), settingsInteractor(),
                    preferencesInteractor(), calnovoAnalyticsRepository(), appNavigator(), coroutineDispatchers())
                AccountScreen.SUPPORT -> SupportPresenter(view, configurationRepository(), resourcesRepository(), settingsInteractor(),
                    zendeskNavigator(), calnovoAnalyticsRepository(), deviceMetadataMapper(), appNavigator(), coroutineDispatchers())
                AccountScreen.HOW_TO_NAVIGATE -> HowToNavigatePresenter(view, resourcesRepository(), configurationRepository(), settingsInteractor(),
                    calnovoAnalyticsRepository(), appNavigator(), readerCustomizationInteractor(), coroutineDispatchers())
                AccountScreen.DOWNLOAD_OPTIONS -> PreferencesPresenter(view, resourcesRepository(), configurationRepository(), settingsInteractor(),
                    calnovoAnalyticsRepository(), appNavigator(), preferencesInteractor(), coroutineDispatchers())
                AccountScreen.READER -> ReaderPreferencesPresenter(view, resourcesRepository(), configurationRepository(), settingsInteractor(),
                    calnovoAnalyticsRepository(), appNavigator(), preferencesInteractor(), coroutineDispatchers())
                // Three screens share AccountDetailsPresenter, which is also handed the screen
                // itself.
                AccountScreen.LIBRARY_STORAGE, AccountScreen.NOTIFICATIONS, AccountScreen.USER_ID -> AccountDetailsPresenter(view, accountScreen,
                    resourcesRepository(), preferencesInteractor(), settingsInteractor(), appNavigator(), configurationRepository(),
                    calnovoAnalyticsRepository(), coroutineDispatchers())
            }
        }
    }
}
