/*
 * Shows and hides a loading dialog per activity and builds snackbars over an activity's content
 * view. Dialogs sit in a WeakHashMap keyed by activity, so showLoadingDialog reuses one dialog
 * until hideLoadingDialog removes and dismisses it. The snackbar helpers return null when the
 * activity has no content view.
 */
package app.lib.ui.kit.extensions

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

object LoadingDialogUtils {

    /**
     * At most one loading dialog per activity.
     */
    private val dialogs = WeakHashMap<Activity, Dialog>()

    fun isLargeScreen(context: Context) = UIUtilsSDK.isTablet(context)

    fun showLoadingDialog(activity: Activity, cancelable: Boolean) {
        // The first call builds a dialog holding only a spinner; later calls for the same activity
        // reapply cancelable and show that dialog again.
        dialogs.getOrPut(activity) { AlertDialog.Builder(activity).setView(ProgressBar(activity)).create() }
            .apply { setCancelable(cancelable); show() }
    }

    fun hideLoadingDialog(activity: Activity) {
        // Removing before dismissing means the next show builds a fresh dialog; hiding when none
        // is shown does nothing.
        dialogs.remove(activity)?.dismiss()
    }

    /**
     * True shows the loading dialog, false hides it.
     */
    fun showLoading(activity: AppCompatActivity, loading: Boolean) =
        if (loading) showLoadingDialog(activity, false) else hideLoadingDialog(activity)

    fun hideLoading(activity: AppCompatActivity) = hideLoadingDialog(activity)

    /**
     * A snackbar over the activity's content, its text cut to [maxLines]; null while the activity
     * has no content view.
     */
    fun makeSnackbar(activity: Activity, message: String, duration: Int, maxLines: Int): Snackbar? =
        activity.findViewById<View>(android.R.id.content)?.let { content ->
            Snackbar.make(content, message, duration).apply {
                // R here is Material's, whose snackbar_text is the message view; if it is not
                // found, the line limit stays as it was.
                view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = maxLines
            }
        }

    /**
     * Adds the action only when actionText is given, and returns the snackbar without showing it,
     * or null when makeSnackbar returns null.
     */
    fun showSnackbar(
        activity: Activity, message: String, duration: Int, maxLines: Int,
        actionText: String?, listener: View.OnClickListener?
    ) = makeSnackbar(activity, message, duration, maxLines)?.apply { actionText?.let { setAction(it, listener) } }
}
