package app.main.core.presentation.presenter.base

import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BasePresenter : app.resources.ids.presentation.mvp.base.BasePresenter {

    /**
     * Under SupervisorJob, a task that fails does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Runs [action] on the io dispatcher, then hands its result to [onSuccess], or what it threw to
     * [onError], on the main dispatcher. After [onDestroy] neither is called.
     */
    fun <T> runTask(
        action: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = {},
        coroutineDispatchers: CoroutineDispatchers
    ) {
        scope.launch(coroutineDispatchers.main) {
            val result = runCatching { withContext(coroutineDispatchers.io) { action() } }
            // runCatching swallows cancellation too, so this rethrows it and no callback runs
            // after onDestroy.
            ensureActive()
            result.fold(onSuccess, onError)
        }
    }

    override fun onDestroy() {
        // Tasks started after this never run.
        scope.cancel()
    }
}
