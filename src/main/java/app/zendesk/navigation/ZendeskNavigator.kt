/*
 * Starts ZendeskActivity with a screen name and a request text built from string resources plus
 * the device metadata. Both public methods go through open. open adds the URL, application and
 * client entries in a fixed order, then any extra entries, and the device last.
 */
package app.zendesk.navigation

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.common.presentation.profile.model.DeviceMetadata
import stubs.ZendeskActivity
import javax.inject.Inject

/**
 * Opens Zendesk's help centre and contact form, set up from the app's resources, with the device
 * metadata that support sees.
 */
class ZendeskNavigator @Inject constructor(private val activity: Activity) {

    /**
     * Category names are joined with ", ", so an array of two names gives "first, second". The
     * contact-us flag is sent as "true" or "false".
     */
    fun navigateToHelp(labelId: Int, urlId: Int, applicationNameId: Int, applicationId: Int, oauthClientId: Int,
                       categoryListId: Int, showContactUsId: Int, deviceMetadata: DeviceMetadata) =
        open(activity.getString(labelId), urlId, applicationNameId, applicationId, oauthClientId, deviceMetadata,
            "categories" to activity.resources.getStringArray(categoryListId).joinToString(),
            "contact us" to activity.resources.getBoolean(showContactUsId).toString())

    fun navigateToContactUs(urlId: Int, applicationNameId: Int, applicationId: Int, oauthClientId: Int, deviceMetadata: DeviceMetadata) =
        open(ZendeskActivity.CONTACT_US, urlId, applicationNameId, applicationId, oauthClientId, deviceMetadata)

    private fun open(screen: String, urlId: Int, applicationNameId: Int, applicationId: Int, oauthClientId: Int,
                     deviceMetadata: DeviceMetadata, vararg more: Pair<String, String>) {
        val request = listOf(
            "url" to activity.getString(urlId),
            "application" to activity.getString(applicationNameId),
            "application id" to activity.getString(applicationId),
            "oauth client id" to activity.getString(oauthClientId),
            *more,
            "device" to deviceMetadata.toString()
        )
        // The request travels as one string with a "key: value" line per entry, joined by
        // newlines, so it starts with a "url: …" line followed by an "application: …" line.
        activity.startActivity(Intent(activity, ZendeskActivity::class.java)
            .putExtra(ZendeskActivity.EXTRA_SCREEN, screen)
            .putExtra(ZendeskActivity.EXTRA_REQUEST, request.joinToString("\n") { (key, value) -> "$key: $value" }))
    }
}
