/*
 * Signs in with an access token passed in the launching intent. onCreate reads the token, builds
 * the Dagger component that injects the presenter, then calls login, which hands the token and two
 * integer resource ids to the presenter. The presenter answers through the view callbacks. On
 * success the screen sets RESULT_OK and closes without a transition animation. On a network,
 * unexpected or authentication failure it shows a dialog whose Retry calls login again and whose
 * Cancel finishes the activity. The stored token is reused on every retry.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import app.resources.base.common.presentation.injection.activity.component.DaggerAuth0AuthenticationComponent
import app.resources.base.common.presentation.injection.activity.module.ActivityModule
import app.resources.base.common.presentation.injection.activity.module.Auth0AuthenticationModule
import app.lib.ui.kit.extensions.LoadingDialogUtils
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import javax.inject.Inject

/**
 * Activity to signIn with an Auth0 access token
 */
class Auth0AuthenticationActivity : BaseActivity(), Auth0AuthenticationView {

    @Inject
    lateinit var auth0AuthenticationPresenter: Auth0AuthenticationPresenter
    /**
     * Stays empty if the intent carries no AUTH0_AUTHENTICATION_KEY extra, and login then still
     * sends the empty string.
     */
    private var accessToken: String = ""
    /**
     * Holds only the most recent error dialog; each error callback replaces it with a new one.
     */
    private lateinit var alertDialog: AlertDialog

  override fun getSourceScreen(): String = getString(R.string.an_value_auth0_sign_in_source_screen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.run {
            if (containsKey("AUTH0_AUTHENTICATION_KEY")) {
                // getString returns null when the key maps to null or to a value that is not a
                // String, and the !! then throws.
                accessToken = intent.extras?.getString("AUTH0_AUTHENTICATION_KEY")!!
            }
        }
        // Injection must come before login, because login reads the lateinit presenter, which
        // throws if it is still unset.
        initializeInjector()
        login()
    }

    override fun showLoading(isLoading: Boolean) {
        LoadingDialogUtils.showLoadingDialog(this, false)
    }

    override fun hideLoading() {
        LoadingDialogUtils.hideLoadingDialog(this)
    }

    override fun onAuthenticationSuccess() {
        // RESULT_OK tells the caller that sign-in succeeded. The Cancel paths set no result, so
        // the caller gets Android's default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
        // Passing 0 for both animations suppresses the exit transition after finish.
        overridePendingTransition(0, 0)
    }

    /**
     * Retry dismisses the dialog and repeats login with the same token. Cancel cancels the dialog
     * and closes the activity. Because the dialog is cancelable, a back press closes it without
     * retrying or finishing, which leaves this screen open with no request running.
     */
    override fun onNetworkError() {
        alertDialog =
                AlertDialog.Builder(this)
                        .setTitle(R.string.title_error_dialog_authentication)
                        .setMessage(R.string.network_error)
                        .setCancelable(true)
                        .setPositiveButton(
                                getString(R.string.retry),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    login()
                                })
                        .setNegativeButton(
                                getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.cancel()
                                    finish()
                                })
                        .create()
        alertDialog.show()
    }

    /**
     * Same Retry and Cancel behaviour as onNetworkError, but with the generic unexpected-error
     * text.
     */
    override fun onUnexpectedError() {
        alertDialog =
                AlertDialog.Builder(this)
                        .setTitle(R.string.title_error_dialog_authentication)
                        .setMessage(R.string.unexpected_error)
                        .setCancelable(true)
                        .setPositiveButton(
                                getString(R.string.retry),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    login()
                                })
                        .setNegativeButton(
                                getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.cancel()
                                    finish()
                                })
                        .create()
        alertDialog.show()
    }

    /**
     * Shows the message passed in, with the same Retry and Cancel actions as the other error
     * dialogs. If message is null, the dialog shows only its title.
     */
    override fun onAuthenticationFailure(errorCode: String?, message: String?) {
        alertDialog =
                AlertDialog.Builder(this)
                        .setTitle(R.string.title_error_dialog_authentication)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(
                                getString(R.string.retry),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    login()
                                })
                        .setNegativeButton(
                                getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.cancel()
                                    finish()
                                })
                        .create()
        alertDialog.show()
    }

    /**
     * Builds the component from the application-level component plus modules bound to this
     * activity, then fills the injected presenter field.
     */
    fun initializeInjector() {
        DaggerAuth0AuthenticationComponent.builder()
                .applicationComponent(applicationComponent)
                .auth0AuthenticationModule(Auth0AuthenticationModule(this))
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * Called from onCreate and from every Retry button. Each call starts a new sign-in with the
     * stored token and the project and application ids read from integer resources, passed in that
     * order.
     */
    fun login() {
        auth0AuthenticationPresenter.signInProcess(
                resources.getInteger(R.integer.zenith_project_id),
                resources.getInteger(R.integer.zenith_application_id),
                accessToken)
    }
}
