package app.profile.view

/**
 * The library sync screen.
 */
interface SupportView {

    /**
     * The only error callback the sync screen has.
     */
    fun onNetworkError()

    /**
     * Starts the sync of the user's library and shows its outcome.
     */
    fun launchSyncService()
}

/**
 * What the library sync screen's buttons ask of its presenter.
 */
interface SupportPresenterContract {

    fun goToFaqsAndHelp()

    fun goToLibrary()

    fun startLibrarySync()
}
