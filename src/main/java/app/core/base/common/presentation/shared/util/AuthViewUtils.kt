package app.core.base.common.presentation.shared.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Text helpers of the account screens.
 */
object AuthViewUtils {

    /**
     * Keeps the first character of the name and the whole domain: "reader@example.com" becomes
     * "r*****@example.com". Text without an "@" is masked the same way as a whole.
     */
    fun maskEmail(email: String): String {
        val name = email.substringBefore('@')
        // coerceAtLeast keeps repeat from getting -1 when the name is empty, so "@example.com" and
        // "" come back unchanged. A one-letter name gets no stars.
        return name.take(1) + "*".repeat((name.length - 1).coerceAtLeast(0)) + email.substring(name.length)
    }

    /**
     * The view must be attached for its window token to identify the window.
     */
    fun closeKeyBoard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The message for a refused authentication: the app's own text for the backend's error code
     * (a string named authentication_error_<code>) where a build has one, else the backend's.
     */
    fun getErrorFromResource(activity: Activity, internalError: String, message: String): String? {
        // getIdentifier returns 0 when no such string exists. For code "x1" it looks up
        // authentication_error_x1.
        val stringId = activity.resources.getIdentifier("authentication_error_$internalError", "string", activity.packageName)
        return if (stringId != 0) activity.getString(stringId) else message
    }
}
