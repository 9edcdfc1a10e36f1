/*
 * Callbacks the Auth0 sign-in presenter drives: a loader toggle, one outcome per attempt, and the
 * source screen used for tracking.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

interface Auth0AuthenticationView {

    /**
     * The screen tracked as the sign-in's source.
     */
    fun getSourceScreen(): String

    fun showLoading(isLoading: Boolean)

    fun hideLoading()

    fun onAuthenticationSuccess()

    fun onNetworkError()

    fun onUnexpectedError()

    fun onAuthenticationFailure(errorCode: String?, message: String?)
}
