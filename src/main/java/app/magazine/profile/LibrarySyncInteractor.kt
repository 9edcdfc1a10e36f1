package app.magazine.profile

import app.resources.domain.repository.user.UserManagerRepository
import com.calnovo.api.webservice.model.response.LibraryIssueDto
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import com.calnovo.database.repository.NewsstandsDatabaseRepository
import com.calnovo.network.repository.NewsstandsApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fetches the signed-in user's library from the backend, one sync at a time; it outlives the
 * screen that starts it, and signing out stops it.
 */
@Singleton
class LibrarySyncInteractor @Inject constructor(
    private val newsstandsApiRepository: NewsstandsApiRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserManagerRepository
) {

    private var sync: Job? = null

    /**
     * Starts a sync unless one runs; its library issues, or what it threw, arrive on main. A stopped
     * sync reports nothing.
     */
    fun start(coroutineDispatchers: CoroutineDispatchers, onSynced: (List<LibraryIssueDto>) -> Unit, onError: (Throwable) -> Unit) {
        // A finished or never-started sync lets a new one start. While one is running, this call
        // does nothing, and its callbacks are dropped.
        if (sync?.isActive == true) return
        // The sync runs in its own scope, not a screen's, so only stop() cancels it.
        sync = CoroutineScope(coroutineDispatchers.main).launch {
            val result = runCatching {
                withContext(coroutineDispatchers.io) {
                    newsstandsApiRepository.getLibrary(newsstandsDatabaseRepository.getCurrentNewsstand().id, userManagerRepository.getUserId())
                }
            }
            // runCatching also catches the cancellation, so this rethrows it and a stopped sync
            // reaches neither callback.
            ensureActive()
            result.fold(onSynced, onError)
        }
    }

    fun stop() {
        sync?.cancel()
    }
}
