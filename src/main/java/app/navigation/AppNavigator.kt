package app.navigation

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.common.presentation.profile.view.activity.AddPaymentMethodActivity
import javax.inject.Inject

/**
 * Starts the app's screens and the outside targets (web pages, e-mail, sharing, the stand-ins) from
 * the screen that [activity] shows. Each screen's issue adds the targets its presenters call.
 */
class AppNavigator @Inject constructor(private val activity: Activity) {

    /**
     * Opens the sign-in screen (the activity that handles [ACTION_SIGN_IN]); it returns RESULT_OK
     * under [requestCode] once the user is signed in.
     */
    fun navigateToSignInForResult(reason: String, sourceScreen: String, requestCode: Int = REQUEST_SIGN_IN) {
        activity.startActivityForResult(Intent(ACTION_SIGN_IN).setPackage(activity.packageName)
            .putExtra(EXTRA_SIGN_IN_REASON, reason)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen), requestCode)
    }

    /**
     * Opens the form that adds or replaces the payment method ([action] says which); it returns
     * RESULT_OK under [REQUEST_UPDATE_PAYMENT_INFO] once the method is stored.
     */
    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) {
        activity.startActivityForResult(Intent(activity, AddPaymentMethodActivity::class.java)
            .putExtra(AddPaymentMethodActivity.EXTRA_ACTION, action)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            .putExtra(AddPaymentMethodActivity.EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType), REQUEST_UPDATE_PAYMENT_INFO)
    }

    companion object {
        const val ACTION_SIGN_IN = "com.audiencemedia.app2365.SIGN_IN"
        const val EXTRA_SIGN_IN_REASON = "EXTRA_SIGN_IN_REASON"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
        const val REQUEST_SIGN_IN = 1001
        const val REQUEST_UPDATE_PAYMENT_INFO = 1003
    }
}
