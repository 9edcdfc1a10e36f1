/*
 * Checks on the device that the new password is non-empty and matches its confirmation. It then
 * asks the profile interactor, in a background task, to change the old password to the new one.
 * Success toasts and closes the screen. An HTTP error marks the old password as wrong, and any
 * other error toasts a network error.
 */
package com.calnovo.baseapplication.common.presentation.profile.view.activity

import android.os.Bundle
import android.widget.Toast
import app.lib.ui.kit.extensions.hideLoading
import app.lib.ui.kit.extensions.showLoading
import app.main.core.presentation.presenter.base.BasePresenter
import app.ui.binding.ActivityChangePasswordBinding
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.profile.di.DaggerProfileComponent
import retrofit2.HttpException

/**
 * Changes the signed-in user's password at the backend: the current one, then the new one twice.
 */
class ChangePasswordActivity : BaseActivity() {

    override val presenter = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built in each onCreate; the task takes its interactor and coroutine dispatchers from it.
        val component = DaggerProfileComponent.builder().applicationComponent(applicationComponent).activityModule(activityModule).build()
        binding.cancelButton.setOnClickListener { finish() }
        binding.confirmButton.setOnClickListener {
            with(binding) {
                val newPassword = newPasswordField.text.toString()
                // Both errors are cleared first, so a message from the previous attempt does not
                // linger.
                oldPasswordTip.error = null
                confirmPasswordTip.error = null
                // For example, new "abc" with confirmation "abd" shows the mismatch error and
                // sends nothing. The old password is not checked here and is sent as typed.
                if (newPassword.isEmpty() || newPassword != confirmPasswordField.text.toString()) {
                    confirmPasswordTip.error = getString(R.string.change_password_mismatch)
                    return@setOnClickListener
                }
                // Both callbacks call hideLoading, so the indicator is removed whether the change
                // succeeds or fails.
                showLoading()
                presenter.runTask({ component.userProfileInteractor().changePassword(oldPasswordField.text.toString(), newPassword) }, onSuccess = {
                    hideLoading()
                    Toast.makeText(this@ChangePasswordActivity, R.string.change_password_done, Toast.LENGTH_LONG).show()
                    finish()
                }, onError = {
                    hideLoading()
                    if (it is HttpException) oldPasswordTip.error = getString(R.string.change_password_wrong)
                    else Toast.makeText(this@ChangePasswordActivity, R.string.network_error, Toast.LENGTH_LONG).show()
                }, coroutineDispatchers = component.coroutineDispatchers())
            }
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
