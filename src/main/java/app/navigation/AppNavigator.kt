package app.navigation

import android.app.Activity
import javax.inject.Inject

/**
 * Starts the app's screens and the outside targets (web pages, e-mail, sharing, the stand-ins) from
 * the screen that [activity] shows. Each screen's issue adds the targets its presenters call.
 */
class AppNavigator @Inject constructor(private val activity: Activity)
