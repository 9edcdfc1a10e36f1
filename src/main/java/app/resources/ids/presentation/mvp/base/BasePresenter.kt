package app.resources.ids.presentation.mvp.base

/**
 * What every MVP presenter is; the class app.main.core.presentation.presenter.base.BasePresenter
 * gives it coroutine work.
 */
interface BasePresenter {
    /** Stops the presenter's work; its view hears nothing more of it. */
    fun onDestroy()
}
