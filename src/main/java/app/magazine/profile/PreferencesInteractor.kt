/*
 * Keeps five user settings in a private SharedPreferences file, four as booleans and the reading
 * mode as an int, each read back with its own default. It also exposes what the configuration
 * offers and the sign-in state. Writes use apply(), so the disk write is queued while later reads
 * in this process already see the new value.
 */
package app.magazine.profile

import android.content.Context
import android.text.format.Formatter
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import javax.inject.Inject

/**
 * The user's reader, download and e-mail preferences, kept on the device, and which of them the
 * configuration offers.
 */
class PreferencesInteractor @Inject constructor(
    private val context: Context,
    private val resourcesRepository: ResourcesRepository,
    private val userManagerRepository: UserManagerRepository
) {

    /**
     * The platform caches SharedPreferences by file name, so every instance of this class shares
     * the same data.
     */
    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * These getters have no backing field, so each access asks the repository again.
     */
    val isUserLogged: Boolean get() = userManagerRepository.isUserLogged()

    val hasDeliveryEmailNotification: Boolean get() = resourcesRepository.getBoolean(R.bool.has_delivery_email_notification)

    val hasMarketingEmailNotification: Boolean get() = resourcesRepository.getBoolean(R.bool.has_marketing_email_notification)

    /** The reader's modes by name ("pdf", "html"), as configured. */
    val readingModes: List<String> get() = context.resources.getStringArray(R.array.reading_modes).toList()

    fun saveEnableThumbnailNavigation(enabled: Boolean) = save(THUMBNAIL_NAVIGATION, enabled)

    /**
     * The defaults are: thumbnail navigation and delivery e-mail on, cellular downloads and
     * marketing e-mail off, and reading mode PDF.
     */
    fun getEnableThumbnailNavigation() = preferences.getBoolean(THUMBNAIL_NAVIGATION, true)

    /**
     * Stores the mode's int value, not its name. getDefaultReadingMode therefore returns a raw
     * int, not a ReadMode.
     */
    fun saveDefaultReadingMode(readMode: ReadMode) = preferences.edit().putInt(READING_MODE, readMode.value).apply()

    fun getDefaultReadingMode() = preferences.getInt(READING_MODE, ReadMode.PDF.value)

    fun saveDownloadUsingCellular(enabled: Boolean) = save(DOWNLOAD_USING_CELLULAR, enabled)

    fun getDownloadUsingCellular() = preferences.getBoolean(DOWNLOAD_USING_CELLULAR, false)

    fun saveDeliveryEmailNotification(enabled: Boolean) = save(DELIVERY_EMAIL, enabled)

    fun getDeliveryEmailNotification() = preferences.getBoolean(DELIVERY_EMAIL, true)

    fun saveMarketingEmailNotification(enabled: Boolean) = save(MARKETING_EMAIL, enabled)

    fun getMarketingEmailNotification() = preferences.getBoolean(MARKETING_EMAIL, false)

    /** Where the library's downloads are kept, and the space left there. */
    fun getLibraryStorage(): String = context.filesDir.let {
        // usableSpace is the number of bytes this app may still write there. formatShortFileSize
        // turns it into a short figure, for example about 1.5 GB for 1,500,000,000 bytes.
        context.getString(R.string.library_storage_description, Formatter.formatShortFileSize(context, it.usableSpace), it.path)
    }

    private fun save(key: String, enabled: Boolean) = preferences.edit().putBoolean(key, enabled).apply()

    /**
     * These key names are part of the stored data. Renaming one loses the user's saved value, and
     * the setting falls back to its default.
     */
    private companion object {
        const val THUMBNAIL_NAVIGATION = "thumbnail_navigation"
        const val READING_MODE = "reading_mode"
        const val DOWNLOAD_USING_CELLULAR = "download_using_cellular"
        const val DELIVERY_EMAIL = "delivery_email"
        const val MARKETING_EMAIL = "marketing_email"
    }
}
