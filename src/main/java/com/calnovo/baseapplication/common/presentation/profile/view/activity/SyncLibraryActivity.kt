/*
 * Shows three actions handled by SyncLibraryPresenter (start sync, FAQ and help, go to library),
 * with an optional status row above them. When launchSyncService is called, the library sync
 * interactor starts. The status row then moves from running to either done with a count or failed.
 * Each status change rebuilds the whole list.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.contract.PreferenceNavigationItem
import app.profile.presenter.SyncLibraryPresenter
import app.profile.view.SectionItem
import app.profile.view.SupportView
import app.ui.binding.FragmentNavigationListBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.profile.di.DaggerProfileComponent
import com.calnovo.baseapplication.common.presentation.profile.view.adapter.ProfileItemsAdapter

/**
 * Syncs the user's library from the backend, with help and the way back to the library tab.
 */
class SyncLibraryActivity : BaseActivity(), SupportView {

    private lateinit var binding: FragmentNavigationListBinding
    /**
     * Lazy, so applicationComponent and activityModule are read on first use rather than when the
     * activity object is constructed; the presenter below takes its dependencies from it.
     */
    private val component by lazy {
        DaggerProfileComponent.builder().applicationComponent(applicationComponent).activityModule(activityModule).build()
    }
    override val presenter by lazy {
        with(component) { SyncLibraryPresenter(this@SyncLibraryActivity, settingsInteractor(), appNavigator(), zendeskNavigator(), coroutineDispatchers()) }
    }

    /** What the last sync did, shown above the buttons. */
    private var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sync_library_title)
        binding = FragmentNavigationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.preferencesRecycler.layoutManager = LinearLayoutManager(this)
        showRows()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onNetworkError() = Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()

    override fun launchSyncService() {
        showRows(getString(R.string.sync_library_running))
        // onSynced receives the synced items, and their count fills the done message; for example,
        // three items format the string with 3.
        applicationComponent.librarySyncInteractor().start(component.coroutineDispatchers(),
            onSynced = { showRows(getString(R.string.sync_library_done, it.size)) },
            onError = { showRows(getString(R.string.sync_library_failed)) })
    }

    /**
     * Defaults to the stored status, so a call with no argument keeps it. A null status becomes a
     * null entry, which listOfNotNull drops, leaving only the three action rows.
     */
    private fun showRows(newStatus: String? = status) {
        status = newStatus
        binding.preferencesRecycler.adapter = ProfileItemsAdapter(listOfNotNull(
            status?.let(::SectionItem),
            PreferenceNavigationItem(getString(R.string.sync_library_start)) { presenter.startLibrarySync() },
            PreferenceNavigationItem(getString(R.string.profile_support_faq)) { presenter.goToFaqsAndHelp() },
            PreferenceNavigationItem(getString(R.string.sync_library_go_to_library)) { presenter.goToLibrary() }
        ))
    }
}
