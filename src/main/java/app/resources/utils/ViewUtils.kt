/*
 * Top-level wrappers that forward to the UI kit's show, hide and snackbar helpers.
 */
package app.resources.utils

import android.app.Activity
import android.view.View
import app.lib.ui.kit.extensions.LoadingDialogUtils
import app.lib.ui.kit.extensions.hide
import app.lib.ui.kit.extensions.show

fun showView(view: View) = view.show()

fun hideView(view: View) = view.hide()

/**
 * The arguments pass unchanged to makeSnackbar.
 */
fun showSnackbar(activity: Activity, message: String, duration: Int, maxLines: Int) =
    LoadingDialogUtils.makeSnackbar(activity, message, duration, maxLines)
