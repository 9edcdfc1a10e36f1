/*
 * Gathers what the settings screens act on from configuration, resources, the user store and the
 * platform, mostly through one-line delegations. getDeviceMetadata and isConnectedToInternet query
 * Android directly. stopLibrarySync cancels the running LibrarySyncInteractor job, after which
 * that job reports nothing.
 */
package app.magazine.profile

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.resources.domain.repository.user.UserManagerRepository
import com.audiencemedia.app2365.R
import com.calnovo.baseapplication.common.presentation.profile.model.DeviceMetadata
import com.calnovo.configuration.domain.repository.ConfigurationRepository
import com.calnovo.configuration.domain.repository.resources.ResourcesRepository
import javax.inject.Inject

/**
 * The device and account facts the settings screens act on: test mode, connectivity, the device
 * metadata sent to support, the signed-in user, and the library sync.
 */
class SettingsInteractor @Inject constructor(
    private val context: Context,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val userManagerRepository: UserManagerRepository,
    private val librarySyncInteractor: LibrarySyncInteractor
) {

    fun isTestModeEnabled() = configurationRepository.isTestModeEnabled()

    fun enableTestMode() = configurationRepository.enableTestMode()

    fun disableTestMode() = configurationRepository.disableTestMode()

    /**
     * A null versionName or release becomes an empty string. The device field joins manufacturer
     * and model with a space, so "Maker" and "X1" give "Maker X1".
     */
    fun getDeviceMetadata() = DeviceMetadata(
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
        Build.VERSION.RELEASE.orEmpty(),
        "${Build.MANUFACTURER} ${Build.MODEL}",
        userManagerRepository.getUserId()
    )

    /**
     * activeNetworkInfo is deprecated, hence the suppression. It is null when no network is
     * active, and that reads as false here.
     */
    @Suppress("DEPRECATION")
    fun isConnectedToInternet() =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * An empty contact_us_url string means no contact-us page is configured.
     */
    fun hasContactUsUrl() = resourcesRepository.getString(R.string.contact_us_url).isNotEmpty()

    fun getUserId() = userManagerRepository.getUserId()

    fun getEmail() = userManagerRepository.getEmail()

    fun hasSocialAccount() = userManagerRepository.hasSocialAccount()

    fun stopLibrarySync() = librarySyncInteractor.stop()
}
