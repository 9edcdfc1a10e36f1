/*
 * Runs an Auth0 sign-in for its view. The loader turns on, the interactor exchanges the token
 * inside runTask, and the outcome is tracked and reported back through the Auth0AuthenticationView
 * callbacks.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import app.magazine.profile.AuthenticationTrackingInteractor
import app.magazine.profile.SignInInteractor
import app.main.core.presentation.presenter.base.BasePresenter
import com.calnovo.common.domain.exception.CalnovoErrorType
import com.calnovo.core.kotlin.coroutines.CoroutineDispatchers

/**
 * Signs in at the backend with an Auth0 access token. The loader is hidden before any result
 * reaches the view, which finishes on success.
 */
class Auth0AuthenticationPresenter(
    private val view: Auth0AuthenticationView,
    private val signInInteractor: SignInInteractor,
    private val authenticationTrackingInteractor: AuthenticationTrackingInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * projectId, applicationId and the access token go unchanged to signInWithAuth0.
     */
    fun signInProcess(projectId: Int, applicationId: Int, accessToken: String) {
        view.showLoading(true)
        // Tracking happens only on success, using the view's source screen. An ApiError passes its
        // own code and message to the view, a NetworkError gets the network callback, and any
        // other error falls to onUnexpectedError.
        runTask(action = {
            signInInteractor.signInWithAuth0(projectId, applicationId, accessToken)
        }, onSuccess = {
            authenticationTrackingInteractor.trackSignInAction(view.getSourceScreen())
            view.hideLoading()
            view.onAuthenticationSuccess()
        }, onError = {
            view.hideLoading()
            when (it) {
                is CalnovoErrorType.ApiError -> view.onAuthenticationFailure(it.errorCode, it.errorMessage)
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
