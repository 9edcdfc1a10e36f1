/*
 * Turns an integer settings type code into a SettingsItem holding a localized title, a drawable id
 * and the type itself. Each call looks the strings up again through the given Resources and
 * returns a new item, so nothing is cached.
 */
package app.settings.factory

import android.content.res.Resources
import com.audiencemedia.app2365.R

class SettingsItemFactory(val res: Resources) {

    /**
     * Maps a settings type code to its row; codes 1 and 5 give section headers with no icon (0).
     */
    fun getSettingsItem(type: Int): SettingsItem {
        // Unmapped codes such as 8 or 0 fall to the final branch. It returns a placeholder title,
        // icon 0 and type 99 rather than the input code, so callers that check the type see 99.
        return when (type) {
            1 -> {
                val title = res.getString(R.string.support_title)
                SettingsItem(title, 0, type)
            }
            2 -> {
                val title = res.getString(R.string.faq_s_help_item)
                SettingsItem(title, R.drawable.help, type)
            }
            3 -> {
                val title = res.getString(R.string.how_to_navigate_item)
                SettingsItem(title, R.drawable.navigate, type)
            }
            4 -> {
                val title = res.getString(R.string.legal_information_item)
                SettingsItem(title, R.drawable.info, type)
            }
            5 -> {
                val title = res.getString(R.string.settings_title)
                SettingsItem(title, 0, type)
            }
            6 -> {
                val title = res.getString(R.string.preferences_item)
                SettingsItem(title, R.drawable.ic_settings, type)
            }
            7 -> {
                val title = res.getString(R.string.payment_information_item)
                SettingsItem(title, R.drawable.ic_payment_black_24_px, type)
            }
            9 -> {
                val title = res.getString(R.string.international_stores_item)
                SettingsItem(title, R.drawable.ic_store_black_24_px, type)
            }
            // Like the section headers, this row carries icon 0. Its title is the powered-by
            // string with a version suffix appended.
            10 -> {
                val title = res.getString(R.string.powered_by_calnovo_pro) + " v1.48.2"
                SettingsItem(title, 0, type)
            }
            11 -> {
                val title = res.getString(R.string.authentication_sign_in_tab)
                SettingsItem(title, R.drawable.ic_account_circle_black_24_px, type)
            }
            // Codes 11 and 12 yield the same title and icon, so only the stored type tells these
            // rows apart.
            12 -> {
                val title = res.getString(R.string.authentication_sign_in_tab)
                SettingsItem(title, R.drawable.ic_account_circle_black_24_px, type)
            }
            13 -> {
                val title = res.getString(R.string.contact_us_item)
                SettingsItem(title, R.drawable.contact_us_icon, type)
            }
            14 -> {
                val title = res.getString(R.string.auth_restore_purchases_button)
                SettingsItem(title, R.drawable.ic_baseline_restore_24px, type)
            }
            15 -> {
                val title = res.getString(R.string.external_url_title)
                SettingsItem(title, R.drawable.external_url, type)
            }
            else -> SettingsItem("Unknown SettingsItemFactory type", 0, 99)
        }
    }
}
